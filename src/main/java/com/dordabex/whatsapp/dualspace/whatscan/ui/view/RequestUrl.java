package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** A URL built from scheme, host, path segments and query parameters (given already encoded). */
public class RequestUrl {
    private final String url;

    private RequestUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }

    public static class Builder {
        private String scheme;
        private String host;
        private final StringBuilder path = new StringBuilder();
        private final List<String> query = new ArrayList<>();

        public Builder scheme(String scheme) {
            this.scheme = scheme;
            return this;
        }

        public Builder host(String host) {
            this.host = host;
            return this;
        }

        public Builder addPath(String segments) {
            path.append('/').append(segments);
            return this;
        }

        public Builder addQueryParameter(String name, String value) {
            query.add(name + "=" + value);
            return this;
        }

        public RequestUrl build() {
            StringBuilder url = new StringBuilder(scheme).append("://").append(host).append(path);
            if (!query.isEmpty()) {
                url.append('?').append(TextUtils.join("&", query));
            }
            return new RequestUrl(url.toString());
        }
    }
}
