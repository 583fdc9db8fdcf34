// Replacement of Kalle's Request (not served as a jar): method, full URL, live headers and the form body of a POST.
package com.yanzhenjie.kalle;

public class Request {
    private final String method;
    private final String url;
    private final String body;
    private final Headers headers = new Headers();

    /** body is the url-encoded form of a POST, null for a GET (whose params are in the url). */
    public Request(String method, String url, String body) {
        this.method = method;
        this.url = url;
        this.body = body;
    }

    public String method() {
        return method;
    }

    public String url() {
        return url;
    }

    public String body() {
        return body;
    }

    /** The request's own header container: what an interceptor adds here is sent. */
    public Headers headers() {
        return headers;
    }
}
