/*
 * Wraps a response's raw bytes and decodes them as UTF-8 text on each string call.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.nio.charset.StandardCharsets;

/** A response body. */
public class HttpBody {
    private final byte[] bytes;

    public HttpBody(byte[] bytes) {
        this.bytes = bytes;
    }

    /** The body as UTF-8 text. */
    public String string() {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
