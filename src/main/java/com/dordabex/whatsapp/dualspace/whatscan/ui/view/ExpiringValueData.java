/*
 * Carries a string value and an int code, along with an expiry timestamp set one day after
 * construction. toString renders all three fields.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public class ExpiringValueData {
    public String value = null;
    public int code;
    public long expiredTime;

    public ExpiringValueData(String value, int code) {
        this.value = value;
        this.code = code;
        // System.currentTimeMillis is wall-clock epoch time, and 86400000 ms is 24 hours, so the
        // deadline is an absolute epoch-millisecond value.
        this.expiredTime = System.currentTimeMillis() + 86400000;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ValueData{value='");
        UrlBuilder.appendParts(builder, this.value, '\'', ", code=");
        builder.append(this.code);
        builder.append(", expired=");
        builder.append(this.expiredTime);
        builder.append('}');
        return builder.toString();
    }
}
