/*
 * Groups the ad SDK's process state: two flags and four helpers. The helpers are built once with
 * the controller and never replaced, so each accessor always returns the same object. The helpers
 * either write to the Android log under one fixed tag or keep a set of web views.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/** The ad SDK's state and its logger, messenger and web view registry. */
public class AdColonyController {
    /**
     * Plain public fields with no synchronization, set and read directly by other classes.
     */
    public boolean disabled;
    public boolean suspended;
    private final Logger logger = new Logger();
    private final Messenger messenger = new Messenger();
    private final WebViewRegistry webViewRegistry = new WebViewRegistry();
    private final SessionManager sessionManager = new SessionManager();

    public Logger logger() {
        return logger;
    }

    public Messenger messenger() {
        return messenger;
    }

    public WebViewRegistry webViewRegistry() {
        return webViewRegistry;
    }

    public SessionManager sessionManager() {
        return sessionManager;
    }

    public static class Logger {
        /**
         * Level, type and immediate are ignored, so every message is logged at warning level.
         */
        public void log(int level, int type, String message, boolean immediate) {
            Log.w("AdColony", message);
        }
    }

    public static class Messenger {
        /** Reports that the message of the given type could not be carried out. */
        public void sendFailure(String type, String message) {
            Log.w("AdColony", type + " failed: " + message);
        }
    }

    public static class SessionManager {
        /**
         * Only logs the session id; no click is counted or sent.
         */
        public void reportClick(String adSessionId) {
            Log.i("AdColony", "click in ad session " + adSessionId);
        }
    }

    public static class WebViewRegistry {
        /**
         * A HashSet holds each view once according to WebContainerChild's equals and hashCode. It
         * is not synchronized.
         */
        public final Set<WebContainerChild> webViews = new HashSet<>();

        public void release(WebContainerChild webView) {
            // Removing a view that is not registered does nothing.
            webViews.remove(webView);
        }
    }
}
