package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** The client's own interceptor, told which process (app id) it works for. */
public class RequestInterceptor implements Interceptor {
    public int processId;
}
