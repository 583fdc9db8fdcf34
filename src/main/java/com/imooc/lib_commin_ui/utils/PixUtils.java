/*
 * Rounds to nearest by adding 0.5 before truncating; 10 dp at density 1.5 gives 15.
 */
package com.imooc.lib_commin_ui.utils;

import android.content.Context;

/**
 * describe：尺寸转换
 */
public class PixUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
