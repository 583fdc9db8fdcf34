// Replacement of Kalle's SimpleUrlRequest (not served as a jar): a GET whose params go into the query string.
package com.yanzhenjie.kalle.simple;

import com.yanzhenjie.kalle.Request;

public class SimpleUrlRequest {
    public static class Api extends RequestApi<Api> {
        public Api(String url) {
            super(url);
        }

        @Override
        Request request() {
            if (params.length() == 0) {
                return new Request("GET", url, null);
            }
            return new Request("GET", url + (url.contains("?") ? "&" : "?") + params, null);
        }
    }
}
