/*
 * Singleton holding network settings in the "ok_cache" store. It keeps the login token, an access
 * token and an API host. On first use it derives the app root and cache paths, so
 * CommonModule.init must already have supplied a context. Tokens are also kept in the static
 * accessToken for fast reads.
 */
package com.imooc.lib_network.okhttp.control;

import android.text.TextUtils;

import com.imooc.lib_network.okhttp.CommonModule;
import com.imooc.lib_network.okhttp.utils.FileUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;

public class NetConfig extends BaseConfig
{
    private static NetConfig instance;

    private static final String TOKEN = "token";

    /**
     * Same key string as TOKEN, so saveToken and saveAccessToken write to one stored entry.
     */
    private static final String ACCESS_TOKEN = "token";


    private static final String HOST = "host";

    private static final String USER = "user";

    public static String PATH_APP_ROOT;

    public static String PATH_APP_CACHE;

    public static String accessToken;

    public NetConfig()
    {
        super("ok_cache");
    }

    public static synchronized NetConfig getInstance()
    {
        if (instance == null)
        {
            instance = new NetConfig();
            // Root is the app root path plus "qk", and the cache is a "Cache" folder inside it.
            PATH_APP_ROOT = FileUtils.getAppRootPath(CommonModule.getAppContext()).getAbsolutePath() + File.separator + "qk";
            PATH_APP_CACHE = PATH_APP_ROOT + File.separator + "Cache";
        }
        return instance;
    }

    public void saveToken(String token)
    {
        commitString(TOKEN, token);
        NetConfig.accessToken = token;
    }

    public String getToken()
    {
        return getString(TOKEN, "");
    }

    public void saveAccessToken(String accessToken)
    {
            commitString(TOKEN, accessToken);
            NetConfig.accessToken = accessToken;
    }
    public String getAccessToken()
    {
        // Lookup order is the static field, then the MMKV "acctoken" entry, then the stored
        // "token" value. Only the last result is cached in the field.
        if (!TextUtils.isEmpty(accessToken)){
            return accessToken;
        }
        MMKV kv = MMKV.defaultMMKV();
        if (!TextUtils.isEmpty(kv.getString("acctoken",""))){
            return kv.getString("acctoken","");
        }
        accessToken=getString(ACCESS_TOKEN, "");
        return accessToken;
    }

    public void saveHost(String host)
    {
        commitString(HOST, host);
    }

    public String getHost()
    {
        // The literal "host" matches HOST, so saveHost overrides this default URL.
        return getString("host", "https://appapi.sample-host.example/appapi1_2/");
    }


}
