/*
 * Keeps insertion order; putting an existing key replaces its value but keeps its first position.
 */
package com.imooc.lib_network.okhttp.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * describe：请求参数
 */
public class RequestParams {
    public final Map<String, String> urlParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParams.put(key, value);
    }
}
