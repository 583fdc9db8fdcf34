// Replacement of Kalle's Response (not served as a jar): status code, headers and body text of an HTTP reply.
package com.yanzhenjie.kalle;

public class Response {
    private final int code;
    private final Headers headers;
    private final String body;

    public Response(int code, Headers headers, String body) {
        this.code = code;
        this.headers = headers;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public Headers headers() {
        return headers;
    }

    public String body() {
        return body;
    }
}
