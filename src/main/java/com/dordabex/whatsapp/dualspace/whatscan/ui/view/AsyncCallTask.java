/*
 * Executes the call synchronously on whatever thread runs this task, then hands the response or
 * the IOException to the callback.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.io.IOException;

/** Runs a call and hands its response, or its failure, to callback. */
public class AsyncCallTask implements Runnable {
    public final RealHttpCall call;
    public final HttpCallback callback;

    public AsyncCallTask(RealHttpCall call, HttpCallback callback) {
        this.call = call;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpResponse response;
        try {
            response = call.execute();
        } catch (IOException e) {
            callback.onFailure(call, e);
            return;
        }
        // An IOException thrown by onResponse is also sent to onFailure, so one call can see
        // onResponse and then onFailure. Other exceptions propagate.
        try {
            callback.onResponse(call, response);
        } catch (IOException e) {
            callback.onFailure(call, e);
        }
    }
}
