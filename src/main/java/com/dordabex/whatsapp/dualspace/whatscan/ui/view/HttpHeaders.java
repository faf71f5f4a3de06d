/*
 * Header fields held as two parallel lists; index i pairs the name and the value at i.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.List;

/** Header fields in order; a name repeats once per value. */
public class HttpHeaders {
    private final List<String> names;
    private final List<String> values;

    /**
     * The lists are kept, not copied; size counts names only, so values must have the same length.
     */
    public HttpHeaders(List<String> names, List<String> values) {
        this.names = names;
        this.values = values;
    }

    public int size() {
        return names.size();
    }

    public String name(int index) {
        return names.get(index);
    }

    public String value(int index) {
        return values.get(index);
    }
}
