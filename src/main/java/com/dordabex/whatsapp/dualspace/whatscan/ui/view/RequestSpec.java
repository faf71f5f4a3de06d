package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.LinkedHashMap;
import java.util.Map;

/** What a request is made of, gathered by its Builder. */
public class RequestSpec {
    public static class Builder {
        /** The URL as given; httpUrl, when set, is used instead. */
        public String urlString;
        public RequestUrl httpUrl;
        public CachePolicy cachePolicy;
        public Object tag;
        public String method = "GET";
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Builder url(String url) {
            this.urlString = url;
            return this;
        }

        public Builder get() {
            this.method = "GET";
            return this;
        }
    }
}
