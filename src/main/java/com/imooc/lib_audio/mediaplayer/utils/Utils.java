/*
 * Truncates to whole seconds, so 65999 ms also gives 01:05.
 */
package com.imooc.lib_audio.mediaplayer.utils;

import java.util.Locale;

public class Utils {

    /**
     * 毫秒转成 "分:秒", 如 65000 -> "01:05"
     */
    public static String formatTime(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
