/*
 * Builds one HTTP client from builder settings and sets up per-app-id configuration entries in
 * CacheRegistry. The constructor copies three timeouts as milliseconds and can add a built-in
 * RequestInterceptor, placed ahead of the caller's interceptors. Every handler and factory created
 * here wraps that single client. initTnc() stores the config's app id as processId and initialises
 * that id's entry once. initForProcess() starts and refreshes the context entry keyed by the
 * current processId, which is 0 until initTnc() has run.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.component.utils.r;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class NetworkManager {
    public int processId;
    /**
     * Set only when retryOnConnectionFailure is true. When it stays null, initTnc() skips copying
     * the id to it.
     */
    public RequestInterceptor loggingInterceptor;
    public HttpClient client;

    public NetworkManager(NetworkManagerBuilder manBuilder) {
        super();
        HttpClient.Builder builder = new HttpClient.Builder();
        // The builder holds timeouts as ints. They are widened to long and always read as
        // milliseconds.
        long connectTimeout = (long) manBuilder.connectTimeout;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.connectTimeout = connectTimeout;
        builder.connectTimeUnit = unit;
        builder.writeTimeout = (long) manBuilder.writeTimeout;
        builder.writeTimeUnit = unit;
        builder.readTimeout = (long) manBuilder.readTimeout;
        builder.readTimeUnit = unit;
        if (manBuilder.retryOnConnectionFailure) {
            RequestInterceptor interceptor = new RequestInterceptor();
            this.loggingInterceptor = interceptor;
            builder.interceptors.add(interceptor);
        }

        List<Interceptor> interceptors = manBuilder.interceptors;
        // A null or empty list adds nothing, and the caller's interceptors keep their list order.
        if (interceptors != null && interceptors.size() > 0) {
            for (Interceptor interceptor : manBuilder.interceptors) {
                builder.interceptors.add(interceptor);
            }
        }

        this.client = new DefaultHttpClient(builder);
    }

    public CallFactory createCallFactory() {
        return new CallFactory(this.client);
    }

    public void initForProcess(Context context, boolean proxyDebug) {
        // Set before any check, so it is true even when no entry gets started.
        NetworkFlags.enabled = true;
        String process = r.a(context);
        // && binds tighter than ||, so the first test below reads valid || (!r.c(context) &&
        // proxyDebug).
        boolean valid = process != null && (process.endsWith(":push") || process.endsWith(":pushservice"));

        if (valid || !r.c(context) && proxyDebug) {
            CacheRegistry.getInstance().getOrCreateContextEntry(this.processId, context).start();
            CacheRegistry.getInstance().getOrCreateContextEntry(this.processId, context).refresh(false);
        }

        // When r.c returns true, the entry is started and refreshed here. If the first test also
        // passed, start and refresh run twice.
        if (!r.c(context)) {
            return;
        }

        CacheRegistry.getInstance().getOrCreateContextEntry(this.processId, context).start();
        CacheRegistry.getInstance().getOrCreateContextEntry(this.processId, context).refresh(false);
    }

    public void initTnc(Context context, boolean fromService, TncConfig config) {
        // The new id is also copied to the built-in interceptor when one exists, keeping both
        // keyed alike.
        this.processId = config.getAppId();
        RequestInterceptor interceptor = this.loggingInterceptor;
        if (interceptor != null) {
            interceptor.processId = this.processId;
        }

        // fromService and config are overwritten on every call, even after the entry is
        // initialised. Everything inside the synchronized block runs once per id.
        CacheRegistry.getInstance().getOrCreateIdEntry(this.processId).fromService = fromService;
        CacheRegistry.getInstance().getOrCreateIdEntry(this.processId).config = config;

        IdEntry manager = CacheRegistry.getInstance().getOrCreateIdEntry(this.processId);
        boolean mainProcess = r.c(context);
        // Locking on the entry makes checking and setting initialized atomic, so concurrent calls
        // for the same id initialise it once.
        synchronized (manager) {
            if (manager.initialized) {
                return;
            }

            manager.context = context;
            manager.isMainProcess = mainProcess;
            manager.localSettings = new TncLocalSettings(context, mainProcess, manager.appId);

            if (mainProcess) {
                // Probe values are read from private SharedPreferences only when r.c is true.
                // Missing keys fall back to 0 and to the long default shown.
                SharedPreferences prefs = manager.context.getSharedPreferences(manager.getPrefsName(), 0);
                manager.probeCmd = prefs.getInt("tnc_probe_cmd", 0);
                manager.probeVersion = prefs.getLong("tnc_probe_version", 19700101000L);
            }

            StringBuilder sb = new StringBuilder();
            sb.append("initTnc, isMainProc: ");
            sb.append(mainProcess);
            sb.append(" probeCmd: ");
            sb.append(manager.probeCmd);
            sb.append(" probeVersion: ");
            sb.append(manager.probeVersion);
            TncLogger.log("TNCManager", sb.toString());

            manager.controller = CacheRegistry.getInstance().getOrCreateContextEntry(manager.appId, manager.context);
            // Set last. If anything above throws, the entry stays uninitialised and a later call
            // retries the setup.
            manager.initialized = true;
        }
    }

    public UrlRequest createRequestHandler() {
        return new UrlRequest(this.client);
    }

    public EventHandler createEventHandler() {
        return new EventHandler(this.client);
    }

    /**
     * Defaults are the built-in interceptor on, an empty interceptor list and 10,000 ms for each
     * timeout.
     */
    public static final class NetworkManagerBuilder {
        public boolean retryOnConnectionFailure;
        public final List<Interceptor> interceptors;
        public int connectTimeout;
        public int readTimeout;
        public int writeTimeout;

        public NetworkManagerBuilder() {
            super();
            this.retryOnConnectionFailure = true;
            this.interceptors = new ArrayList<>();
            this.connectTimeout = 10000;
            this.readTimeout = 10000;
            this.writeTimeout = 10000;
        }

        /**
         * Converts a duration to whole milliseconds as an int, using unit only as the label in
         * error messages. It rejects negatives, a null TimeUnit, results above Integer.MAX_VALUE
         * and positive values that truncate to 0. For example, 3 SECONDS returns 3000, while 500
         * MICROSECONDS becomes 0 ms and throws "too small". toMillis saturates on overflow, so
         * huge inputs reach the "too large" branch.
         */
        public static int checkDuration(String unit, long num, TimeUnit type) {
            if (num < 0) {
                throw new IllegalArgumentException(StringUtils.concat(unit, " < 0"));
            }

            Objects.requireNonNull(type, "unit == null");
            long millis = type.toMillis(num);
            if (millis <= Integer.MAX_VALUE) {
                if (millis == 0 && num > 0) {
                    throw new IllegalArgumentException(StringUtils.concat(unit, " too small."));
                }

                return (int) millis;
            }

            throw new IllegalArgumentException(StringUtils.concat(unit, " too large."));
        }
    }
}
