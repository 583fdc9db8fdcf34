/*
 * Small helpers: copy plain text to the system clipboard, build a time-based transaction tag for
 * WeChat sharing, and read the CHANNEL manifest meta-data.
 */
package com.jallenor.ok.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 剪贴板, 微信分享标识, 渠道名
 */
public class Utils {

    public static void setCopyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" is only a description for the clip; the copied content is the text
        // argument.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static String buildTransaction(String type) {
        // A null type gives just the milliseconds, and type "img" at 123 ms gives "img123". Two
        // calls with the same type in the same millisecond return equal tags.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * The CHANNEL meta-data of the manifest; "" when it is missing.
     */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing key or a non-string value makes getString return null, so the method falls
            // through to the empty result.
            if (info.metaData != null && info.metaData.getString("CHANNEL") != null) {
                return info.metaData.getString("CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }
}
