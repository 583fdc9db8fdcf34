/*
 * Builds Kalle GET and POST requests, adding each map entry or object property as a request
 * parameter; CommonOkHttpClient then runs the returned request.
 */
package com.imooc.lib_network.okhttp.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

import java.util.Map;

/**
 * describe：生成请求 on the Kalle transport
 */
public class CommonRequest {

    public static SimpleUrlRequest.Api createGetRequest(String url, RequestParams params) {
        SimpleUrlRequest.Api api = Kalle.get(url);
        // Entries are added in the order the params were put.
        for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
            api.param(entry.getKey(), entry.getValue());
        }
        return api;
    }

    public static SimpleBodyRequest.Api createPostRequest(String url, RequestParams params) {
        SimpleBodyRequest.Api api = Kalle.post(url);
        for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
            api.param(entry.getKey(), entry.getValue());
        }
        return api;
    }

    /**
     * The body's properties go out as the form's fields.
     */
    public static SimpleBodyRequest.Api createPostRequest(String url, Object body) {
        SimpleBodyRequest.Api api = Kalle.post(url);
        // The body must be a bean or map; JSON.toJSON turns it into a JSONObject keyed by property
        // names, while a plain value such as a String would fail this cast.
        JSONObject json = (JSONObject) JSON.toJSON(body);
        for (Map.Entry<String, Object> entry : json.entrySet()) {
            // Null properties are skipped rather than sent as the text null.
            if (entry.getValue() == null) continue;
            api.param(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return api;
    }
}
