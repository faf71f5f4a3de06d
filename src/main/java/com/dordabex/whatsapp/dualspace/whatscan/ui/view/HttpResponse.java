/*
 * Holds a received response's status, message, headers and body, with a success test on the
 * status. The fields are set once in the constructor and only read after that.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** A response: status code and message, headers and body. */
public class HttpResponse {
    private final int code;
    private final String message;
    private final HttpHeaders headers;
    private final HttpBody body;

    public HttpResponse(int code, String message, HttpHeaders headers, HttpBody body) {
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public HttpHeaders headers() {
        return headers;
    }

    public HttpBody body() {
        return body;
    }

    /** Whether the code is in 200..299. */
    public boolean isSuccessful() {
        // 204 gives true; 199 and 304 give false.
        return code >= 200 && code < 300;
    }
}
