/*
 * Snapshots a RequestSpec.Builder: the parsed httpUrl, when set, wins over urlString, and the
 * headers are copied in the builder's order, so later changes to the builder's header map do not
 * reach this request.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.LinkedHashMap;
import java.util.Map;

/** A request ready to send. */
public class HttpRequest {
    public final String url;
    public final String method;
    public final Map<String, String> headers;
    public final CachePolicy cachePolicy;
    public final Object tag;

    public HttpRequest(RequestSpec.Builder spec) {
        this.url = spec.httpUrl != null ? spec.httpUrl.toString() : spec.urlString;
        this.method = spec.method;
        this.headers = new LinkedHashMap<>(spec.headers);
        this.cachePolicy = spec.cachePolicy;
        this.tag = spec.tag;
    }
}
