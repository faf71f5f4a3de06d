/*
 * Sends one result to two receivers. On success the handler's onSignal runs before the listener's
 * onResult, while a failure reaches only the handler.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Hands a query result to both the signal handler and the listener, or a failure to the handler. */
public class SignalResultCallback<T> {
    public final SignalHandler signalHandler;
    public final ResultListener<T> listener;
    public final SignalRequestExtras info;

    public SignalResultCallback(SignalHandler signalHandler, ResultListener<T> listener, SignalRequestExtras info) {
        this.signalHandler = signalHandler;
        this.listener = listener;
        this.info = info;
    }

    public void onSuccess(String placementId, T result) {
        signalHandler.onSignal(placementId, result);
        // If onSignal throws, the listener never receives the result.
        listener.onResult(result);
    }

    public void onFailure(String message) {
        signalHandler.onFailure(message);
    }
}
