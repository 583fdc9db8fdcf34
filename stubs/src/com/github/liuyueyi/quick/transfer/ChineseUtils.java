// Replacement of quick-transfer's ChineseUtils (not served as a jar): hands the script conversion to the platform's ICU transliterators.
package com.github.liuyueyi.quick.transfer;

import android.icu.text.Transliterator;

public class ChineseUtils {

    public static String hk2s(String text) {
        return Transliterator.getInstance("Traditional-Simplified").transliterate(text);
    }

    public static String s2hk(String text) {
        return Transliterator.getInstance("Simplified-Traditional").transliterate(text);
    }
}
