// Replacement of the Kalle HTTP client (not served as a jar): the entry points the app calls.
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

public class Kalle {
    private static KalleConfig sConfig;

    public static void setConfig(KalleConfig config) {
        sConfig = config;
    }

    public static KalleConfig getConfig() {
        return sConfig;
    }

    public static SimpleUrlRequest.Api get(String url) {
        return new SimpleUrlRequest.Api(url);
    }

    public static SimpleBodyRequest.Api post(String url) {
        return new SimpleBodyRequest.Api(url);
    }
}
