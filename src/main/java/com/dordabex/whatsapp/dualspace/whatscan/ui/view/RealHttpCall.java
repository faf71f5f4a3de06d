package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Sends its request over HttpURLConnection. */
public class RealHttpCall implements HttpCall {
    public final HttpClient client;
    public final HttpRequest request;
    public final HttpDispatcher dispatcher;

    public RealHttpCall(HttpClient client, HttpRequest request) {
        this.client = client;
        this.request = request;
        this.dispatcher = client.dispatcher;
    }

    /** Sends the request and reads the whole response. */
    public HttpResponse execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setConnectTimeout((int) client.connectTimeoutMs);
            connection.setReadTimeout((int) client.readTimeoutMs);
            connection.setRequestMethod(request.method);
            connection.setUseCaches(request.cachePolicy == null || !request.cachePolicy.noCache);
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            int code = connection.getResponseCode();
            List<String> names = new ArrayList<>();
            List<String> values = new ArrayList<>();
            for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                if (field.getKey() == null) continue;
                for (String value : field.getValue()) {
                    names.add(field.getKey());
                    values.add(value);
                }
            }
            InputStream in = code >= HttpURLConnection.HTTP_BAD_REQUEST ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            return new HttpResponse(code, connection.getResponseMessage(), new HttpHeaders(names, values), new HttpBody(body.toByteArray()));
        } finally {
            connection.disconnect();
        }
    }
}
