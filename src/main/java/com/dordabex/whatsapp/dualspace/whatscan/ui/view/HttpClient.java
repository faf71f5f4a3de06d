/*
 * Fixed client settings built from a Builder: timeouts are converted to milliseconds and
 * interceptors are copied. newCall wraps a request, together with this client, in a RealHttpCall.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Makes calls with the builder's timeouts and interceptors. */
public class HttpClient {
    public final long connectTimeoutMs;
    public final long readTimeoutMs;
    public final long writeTimeoutMs;
    public final List<Interceptor> interceptors;
    /**
     * Each client gets its own dispatcher.
     */
    public final HttpDispatcher dispatcher = new HttpDispatcher();

    public HttpClient(Builder builder) {
        // Example: connectTimeout 15 with TimeUnit.SECONDS gives 15000; an unset timeout stays 0.
        this.connectTimeoutMs = builder.connectTimeUnit.toMillis(builder.connectTimeout);
        this.readTimeoutMs = builder.readTimeUnit.toMillis(builder.readTimeout);
        this.writeTimeoutMs = builder.writeTimeUnit.toMillis(builder.writeTimeout);
        // The list is copied, so interceptors added to the builder afterwards do not reach this
        // client.
        this.interceptors = new ArrayList<>(builder.interceptors);
    }

    public HttpCall newCall(HttpRequest request) {
        return new RealHttpCall(this, request);
    }

    public static class Builder {
        public long connectTimeout;
        public TimeUnit connectTimeUnit = TimeUnit.MILLISECONDS;
        public long writeTimeout;
        public TimeUnit writeTimeUnit = TimeUnit.MILLISECONDS;
        public long readTimeout;
        public TimeUnit readTimeUnit = TimeUnit.MILLISECONDS;
        public final List<Interceptor> interceptors = new ArrayList<>();
    }
}
