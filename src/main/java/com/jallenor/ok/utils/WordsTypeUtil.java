/*
 * Converts text between simplified and traditional Chinese with ChineseUtils. autoTrans picks the
 * direction from the locale code that getLocal derives from the app's current configuration, and
 * leaves non-Chinese text unchanged.
 */
package com.jallenor.ok.utils;

import android.content.res.Configuration;

import com.github.liuyueyi.quick.transfer.ChineseUtils;
import com.jallenor.ok.OKApplication;

import java.util.Locale;

/**
 * 简繁体中文转换
 */
public class WordsTypeUtil {

    public static String changeT_S(String text) {
        return ChineseUtils.hk2s(text);
    }

    public static String changeS_T(String text) {
        return ChineseUtils.s2hk(text);
    }

    public static String autoTrans(String text) {
        int local = getLocal();
        switch (local) {
            case 1:
                return ChineseUtils.hk2s(text); // 转为简体中文
            case 2:
                return ChineseUtils.s2hk(text); // 转换为繁体中文
            case 3:
                return text; // 非中文，不转换
            default:
                return text;
        }
    }

    /**
     * Returns 1 for simplified Chinese, 2 for traditional and 3 for any other language. A script
     * subtag decides first. Without one, only country CN counts as simplified, so zh-TW, zh-HK and
     * a bare zh all give 2.
     */
    public static int getLocal() {
        Configuration configuration = OKApplication.getInstance().getResources().getConfiguration();
        Locale locale = configuration.locale;
        if (locale.getLanguage().equals("zh")) {
            // 简体中文
            if (locale.toLanguageTag().contains("zh-Hans")) {
                return 1;
            } else if (locale.toLanguageTag().contains("zh-Hant")) {
                // 正體中文
                return 2;
            } else {
                switch (locale.getCountry()) {
                    case "CN":
                        // 简体中文
                        return 1;
                    default:
                        // 正體中文
                        return 2;
                }
            }
        } else {
            return 3;
        }
    }

}
