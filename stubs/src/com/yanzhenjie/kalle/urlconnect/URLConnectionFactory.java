// Replacement of Kalle's URLConnectionFactory (not served as a jar): does the HTTP exchange with HttpURLConnection.
package com.yanzhenjie.kalle.urlconnect;

import com.yanzhenjie.kalle.Headers;
import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.Response;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Does one HTTP exchange with HttpURLConnection. A request with a body is always sent as a UTF-8
 * url-encoded form, replacing any Content-Type header. The reply body is read as UTF-8 from the
 * error stream when the status is 400 or more, and the status line's null-keyed header is dropped.
 */
public class URLConnectionFactory {
    public static Builder newBuilder() {
        return new Builder();
    }

    public Response connect(Request request, int connectTimeout, int readTimeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url()).openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        connection.setRequestMethod(request.method());
        boolean form = request.body() != null;
        for (Map.Entry<String, List<String>> header : request.headers().entrySet()) {
            // A POST body is a form whatever Content-Type the interceptors added.
            if (form && header.getKey().equalsIgnoreCase("Content-Type")) {
                continue;
            }
            for (String value : header.getValue()) {
                connection.addRequestProperty(header.getKey(), value);
            }
        }
        if (form) {
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.body().getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = connection.getResponseCode();
        Headers headers = new Headers();
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if (header.getKey() != null) {
                headers.put(header.getKey(), header.getValue());
            }
        }
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        String body = "";
        if (in != null) {
            try (InputStream stream = in) {
                body = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        connection.disconnect();
        return new Response(code, headers, body);
    }

    public static class Builder {
        public URLConnectionFactory build() {
            return new URLConnectionFactory();
        }
    }
}
