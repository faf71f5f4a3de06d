package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public class ExpiringValueData {
    public String value = null;
    public int code;
    /**
     * Absolute time in epoch milliseconds.
     */
    public long expiredTime;

    public ExpiringValueData(String str, int i) {
        this.value = str;
        this.code = i;
        // Expires 86,400,000 ms (24 hours) after creation.
        this.expiredTime = System.currentTimeMillis() + 86400000;
    }

    @Override
    public String toString() {
        // The output starts "ValueData{value='" and ends with "}".
        StringBuilder a = new StringBuilder("ValueData{value='");
        UrlBuilder.appendParts(a, this.value, '\'', ", code=");
        a.append(this.code);
        a.append(", expired=");
        a.append(this.expiredTime);
        a.append('}');
        return a.toString();
    }
}
