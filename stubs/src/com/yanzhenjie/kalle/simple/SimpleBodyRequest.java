// Replacement of Kalle's SimpleBodyRequest (not served as a jar): a POST whose params are a url-encoded form body.
package com.yanzhenjie.kalle.simple;

import com.yanzhenjie.kalle.Request;

import java.util.List;

public class SimpleBodyRequest {
    public static class Api extends RequestApi<Api> {
        public Api(String url) {
            super(url);
        }

        /** Each value is sent under the same key: key=a&key=b. */
        public Api param(String key, List<String> values) {
            for (String value : values) {
                param(key, value);
            }
            return this;
        }

        public Api param(String key, Object value) {
            return param(key, String.valueOf(value));
        }

        @Override
        Request request() {
            return new Request("POST", url, params.toString());
        }
    }
}
