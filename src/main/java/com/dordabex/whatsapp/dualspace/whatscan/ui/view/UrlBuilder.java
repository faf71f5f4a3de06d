/*
 * Offers one chained append helper that returns the same builder; for example, "a", '=', "b"
 * appends "a=b".
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class UrlBuilder {
    /** Appends value, then quote, then next. */
    public static StringBuilder appendParts(StringBuilder builder, String value, char quote, String next) {
        return builder.append(value).append(quote).append(next);
    }
}
