package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public interface ResultListener<T> {
    void onResult(T result);
}
