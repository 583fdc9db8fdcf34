package com.jallenor.ok.utils;

import android.net.Uri;

/**
 * 链接参数
 */
public class UrlUtils {

    /**
     * Adds the query parameter, or replaces its value when the url already has it.
     */
    public static String setParam(String url, String name, String value) {
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String key : uri.getQueryParameterNames()) {
            if (!key.equals(name)) {
                for (String old : uri.getQueryParameters(key)) {
                    builder.appendQueryParameter(key, old);
                }
            }
        }
        return builder.appendQueryParameter(name, value).build().toString();
    }

    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
