/*
 * Sets up networking once per process. init stores the application context and installs a global
 * Kalle configuration with a header interceptor, then a logger, a JSON converter given that
 * context, and 15-second read and connect timeouts. getAppContext returns null until init has run.
 * Other classes, such as NetConfig, depend on this.
 */
package com.imooc.lib_network.okhttp;

import android.content.Context;

import com.imooc.lib_network.okhttp.kalle.HeaderInterceptor;
import com.imooc.lib_network.okhttp.kalle.JsonConverter;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.KalleConfig;
import com.yanzhenjie.kalle.connect.http.LoggerInterceptor;
import com.yanzhenjie.kalle.urlconnect.URLConnectionFactory;

import java.util.concurrent.TimeUnit;

/**
 * describe：初始化配置
 */
public class CommonModule
{
    private static Context sAppContext;

    public static void init(Context context)
    {
        // Only the first context is kept; later calls still rebuild and replace the Kalle config.
        if (sAppContext==null)
            sAppContext=context.getApplicationContext();//得到这个应用程序的上下文

        Kalle.setConfig(KalleConfig.newBuilder()
                .connectFactory(URLConnectionFactory.newBuilder()
                        .build())
                .addInterceptor(new HeaderInterceptor())//拦截器
                .addInterceptor(new LoggerInterceptor("Kalle",false))
                .converter(new JsonConverter(sAppContext))
                .readTimeout(15, TimeUnit.SECONDS)
                .connectionTimeout(15,TimeUnit.SECONDS)
                .build());
    }

    public static Context getAppContext()
    {
        return sAppContext;
    }
}
