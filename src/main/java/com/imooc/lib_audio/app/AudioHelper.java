package com.imooc.lib_audio.app;

import android.content.Context;

/**
 * 音频库入口: keeps the application context for the player.
 */
public class AudioHelper {
    private static Context mContext;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }
}
