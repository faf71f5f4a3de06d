/*
 * A base for requests: it holds the client, the target url, a tag and an insertion-ordered header
 * map.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.LinkedHashMap;
import java.util.Map;

/** A request sent through client to url, with its own headers and tag. */
public abstract class BaseRequest {
    public final HttpClient client;
    public String url;
    public Object tag;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public BaseRequest(HttpClient client) {
        this.client = client;
    }

    /** Copies this request's headers into the request being built. */
    public void addHeaders(RequestSpec.Builder request) {
        // A header name already in the builder takes this request's value.
        request.headers.putAll(headers);
    }
}
