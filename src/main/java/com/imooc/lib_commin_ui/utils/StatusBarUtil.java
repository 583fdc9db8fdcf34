package com.imooc.lib_commin_ui.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * describe：状态栏工具
 */
public class StatusBarUtil {

    /**
     * 状态栏亮色模式: dark icons and text on a light status bar (API 23+).
     */
    public static void statusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
