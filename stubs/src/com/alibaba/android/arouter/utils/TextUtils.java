// Replacement of ARouter's TextUtils (arouter-api is an AAR, not on Maven's class path).
package com.alibaba.android.arouter.utils;

public class TextUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
