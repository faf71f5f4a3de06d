package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public interface Releasable {
    void release();
}
