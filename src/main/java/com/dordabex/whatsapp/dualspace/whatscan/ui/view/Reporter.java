package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public interface Reporter {
    void report(String type, String message);
}
