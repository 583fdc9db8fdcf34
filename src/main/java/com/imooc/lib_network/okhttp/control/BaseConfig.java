/*
 * Backs subclasses with a private SharedPreferences file named in the constructor; writes use
 * commit, which blocks until the value is stored, and reads fall back to the given default.
 */
package com.imooc.lib_network.okhttp.control;

import android.content.Context;
import android.content.SharedPreferences;

import com.imooc.lib_network.okhttp.CommonModule;

/**
 * describe：配置存储, one SharedPreferences file per name; needs CommonModule.init first.
 */
public class BaseConfig {
    private final SharedPreferences mPreferences;

    public BaseConfig(String name) {
        mPreferences = CommonModule.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    protected void commitString(String key, String value) {
        mPreferences.edit().putString(key, value).commit();
    }

    protected String getString(String key, String def) {
        return mPreferences.getString(key, def);
    }
}
