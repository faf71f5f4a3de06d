/*
 * Builds and sends HTTP GET requests from the url, headers and tag inherited from BaseRequest.
 * enqueue runs the call on the client dispatcher's executor and reports to a RequestListener,
 * while execute blocks and returns the response. Both assemble the request the same way and copy
 * the response's headers and body text into a NetResponse. Unless rawUrl is set, the url is
 * rebuilt from its scheme, host and path, and the url's query parameters are merged into
 * queryParams, shared state that keeps growing across calls.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UrlRequest extends BaseRequest {
    /**
     * Starts as DEFAULT_CONFIG, a policy built with noCache set, and is attached to every request
     * either method builds.
     */
    public CachePolicy config = DEFAULT_CONFIG;
    public static final CachePolicy DEFAULT_CONFIG;

    /**
     * When true, the url string goes to the request builder as is, and queryParams, including
     * values added by addQueryParam, are not sent.
     */
    public boolean rawUrl = false;
    public Map<String, String> queryParams;

    static {
        CachePolicy.Builder builder = new CachePolicy.Builder();
        builder.noCache = true;
        DEFAULT_CONFIG = new CachePolicy(builder);
    }

    public UrlRequest(HttpClient client) {
        super(client);
        queryParams = new HashMap<>();
    }

    public void enqueue(RequestListener listener) {
        try {
            RequestSpec.Builder req = new RequestSpec.Builder();
            if(rawUrl) {
                req.url(url);
            } else {
                RequestUrl.Builder builder = new RequestUrl.Builder();
                Uri uri = Uri.parse(url);
                builder.scheme(uri.getScheme());
                builder.host(uri.getHost());

                // Only the scheme, host, encoded path and query are carried over, so a port, user
                // info or fragment in url is not in the rebuilt request; a path of "/a/b" is
                // passed as "a/b".
                String path = uri.getEncodedPath();
                if (!TextUtils.isEmpty(path)) {
                    if (path.startsWith("/")) {
                        path = path.substring(1);
                    }
                    builder.addPath(path);
                }
                // The url's parameters are written into queryParams, so for a key present in both,
                // the url's value wins: with addQueryParam("p", "1") and a url ending "?p=2", the
                // request sends p=2. Repeated names keep only the first value Uri decodes.
                Set<String> parameterNames = uri.getQueryParameterNames();
                if( parameterNames != null && parameterNames.size() >0){
                    for (String p:parameterNames) {
                        queryParams.put(p,uri.getQueryParameter(p));
                    }
                }

                for (Map.Entry<String,String> entry: queryParams.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // Entries with a null or empty key are skipped. A null value is sent as an
                    // empty string, and keys and values are URL-encoded as UTF-8 first.
                    if(!TextUtils.isEmpty(key)){
                        builder.addQueryParameter(URLEncoder.encode(key, "UTF-8"), URLEncoder.encode(value==null?"":value, "UTF-8"));
                    }
                }

                req.httpUrl = builder.build();
            }
            addHeaders(req);
            req.cachePolicy = config;
            req.tag = tag;
            req.get();
            HttpRequest request = new HttpRequest(req);
            HttpCall httpCall = client.newCall(request);
            HttpCallback requestCallback = new HttpCallback() {
                @Override
                public void onResponse(HttpCall call, HttpResponse response) throws IOException {
                    if (listener != null) {
                        HashMap<String, String> headers = new HashMap<>();
                        HttpHeaders hs = response.headers();
                        for (int i = 0; i < hs.size(); i++) {
                            headers.put(hs.name(i), hs.value(i));
                        }
                        HttpBody body = response.body();
                        // A missing body is reported as an empty string, and the last two
                        // NetResponse arguments are always passed as 0.
                        String responseBody = body == null ? "" : body.string();

                        NetResponse networkResponse = new NetResponse(response.isSuccessful(), response.code(), response.message(), headers, responseBody, 0L, 0L);
                        listener.onSuccess(UrlRequest.this, networkResponse);
                    }
                }

                @Override
                public void onFailure(HttpCall call, IOException e) {
                    if (listener != null) {
                        listener.onFailure(UrlRequest.this, e);
                    }
                }
            };

            // Runs the call on the dispatcher's executor.
            RealHttpCall realCall = (RealHttpCall) httpCall;
            ((HttpDispatcher) realCall.dispatcher).executor.submit(new AsyncCallTask(realCall, requestCallback));
        } catch (Throwable t) {
            // Any throwable while building or submitting the request, including a failed cast of
            // the call or dispatcher, reaches the listener as an IOException carrying only the
            // original message.
            if (listener != null) {
                listener.onFailure(UrlRequest.this, new IOException(t.getMessage()));
            }
        }
    }

    /**
     * Returns null instead of throwing when anything fails or the call yields no response, so
     * callers must check for null; the failure is only printed.
     */
    public NetResponse execute() {
        NetResponse resp = null;

        try {
            RequestSpec.Builder req = new RequestSpec.Builder();

            if(rawUrl) {
                req.url(url);
            } else {
                RequestUrl.Builder builder = new RequestUrl.Builder();
                Uri uri = Uri.parse(url);
                builder.scheme(uri.getScheme());
                builder.host(uri.getHost());

                String path = uri.getEncodedPath();
                if (!TextUtils.isEmpty(path)) {
                    if (path.startsWith("/")) {
                        path = path.substring(1);
                    }
                    builder.addPath(path);
                }
                Set<String> parameterNames = uri.getQueryParameterNames();
                if( parameterNames != null && parameterNames.size() >0){
                    for (String p:parameterNames) {
                        queryParams.put(p,uri.getQueryParameter(p));
                    }
                }

                for (Map.Entry<String,String> entry: queryParams.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if(!TextUtils.isEmpty(key)){
                        builder.addQueryParameter(URLEncoder.encode(key, "UTF-8"), URLEncoder.encode(value==null?"":value, "UTF-8"));
                    }
                }

                req.httpUrl = builder.build();
            }
            addHeaders(req);
            req.cachePolicy = config;
            req.tag = tag;
            req.get();

            HttpRequest request = new HttpRequest(req);
            RealHttpCall call = (RealHttpCall) client.newCall(request);
            HttpResponse response = call.execute();
            if (response != null) {
                HashMap<String, String> headers = new HashMap<>();
                HttpHeaders hs = response.headers();
                for (int i = 0; i < hs.size(); i++) {
                    headers.put(hs.name(i), hs.value(i));
                }
                HttpBody body = response.body();
                String responseBody = body != null ? body.string() : "";

                resp = new NetResponse(response.isSuccessful(), response.code(), response.message(), headers, responseBody, 0L, 0L);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return resp;
    }

    public void addQueryParam(String key, String value){
        queryParams.put(key,value);
    }
}
