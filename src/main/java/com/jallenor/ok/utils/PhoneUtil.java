/*
 * Treats any non-null, non-empty string as a legal phone number; the format is not checked.
 */
package com.jallenor.ok.utils;

import android.text.TextUtils;

/**
 * 手机号码检测（仅判断非空）
 */
public class PhoneUtil {

    public static boolean isLegal(String phone) {
        return !TextUtils.isEmpty(phone);
    }
}
