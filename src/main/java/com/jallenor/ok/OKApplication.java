/*
 * Sets up process-wide services when the app process starts: screen size adaptation, the default
 * pull-to-refresh header and footer, the network and audio helpers, MMKV storage and the push SDK.
 * On Android 8.0 and later it also creates one notification channel group holding three
 * high-importance channels. onCreate stores the instance in a static field that getInstance
 * returns. Call order matters in onCreate: MMKV.initialize runs before defaultMMKV is read. The
 * object also carries a mutable login host string with a getter and setter.
 */
package com.jallenor.ok;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.imooc.lib_audio.app.AudioHelper;
import com.imooc.lib_network.okhttp.CommonModule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.jallenor.ok.view.chat.NotificationClickEventReceiver;
import com.tencent.mmkv.MMKV;

import me.jessyan.autosize.AutoSizeConfig;

public class OKApplication extends Application {

    /**
     * Set in onCreate and never cleared. getInstance returns null until the framework has run
     * onCreate.
     */
    private static OKApplication mApplication;
    private static boolean isForeground;
    private static int activityCounter;
    private long lastBackTimeStamp;
    /**
     * Base address used for login, held only in memory. A value set through setLogin_host lasts
     * until the process ends, and the next start begins again from this default.
     */
    private String login_host = "https://appapi.example/appapi1_2/";

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any library setup below, so getInstance already returns this object
        // during those calls.
        mApplication =this;

        AutoSizeConfig.getInstance().setCustomFragment(false).setUseDeviceSize(true);
        // These creators run each time a SmartRefreshLayout needs a header or footer and none was
        // set on it. Both tint the layout with main_bg and half_black.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.main_bg, R.color.half_black);//全局设置主题颜色
            return new ClassicsHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.main_bg, R.color.half_black);//全局设置主题颜色
            ClassicsFooter footer = new ClassicsFooter(context);
            // REFRESH_FOOTER_NOTHING is static, so this text applies to every ClassicsFooter, and
            // it is reassigned on each footer creation.
            ClassicsFooter.REFRESH_FOOTER_NOTHING = "---全部加载完毕---";
            return footer;
        });
        CommonModule.init(this);
        AudioHelper.init(this);

        //配置通知点击监听器
        NotificationClickEventReceiver mNotificationClickEvent = new NotificationClickEventReceiver(getApplicationContext());

        //腾讯缓存
        MMKV.initialize(this);
        MMKV defaultMMKV = MMKV.defaultMMKV();
        // decodeBool gives false for a missing key. On a fresh install, and for as long as "agree"
        // is not stored as true, the ok_cache SharedPreferences entries are copied into the
        // default MMKV store.
        if(!defaultMMKV.decodeBool("agree")){
            //将sharePreference内的数据拷贝到MMKV中
            SharedPreferences ok_cache = getSharedPreferences("ok_cache", Context.MODE_PRIVATE);
            defaultMMKV.importFromSharedPreferences(ok_cache);
        }

        PushServiceFactory.init(this);
        // Channels and channel groups exist only from Android 8.0 (API 26), so this block is
        // skipped on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup("quankeGroup", "quankeChannelGroup");
            notificationManager.createNotificationChannelGroup(notificationChannelGroup);

            // The vibration pattern alternates wait and vibrate durations in milliseconds: wait
            // 100, vibrate 200, wait 300, vibrate 400, and so on to the end of the array.
            NotificationChannel channelQk = new NotificationChannel("quanke_push", "quanke_pushChannel", NotificationManager.IMPORTANCE_HIGH);
            channelQk.setDescription("获客提醒");
            channelQk.enableLights(true);
            channelQk.setLightColor(Color.RED);
            channelQk.enableVibration(true);
            channelQk.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            channelQk.setSound(Uri.parse("android.resource://" + getPackageName() + "/2131689472"), Notification.AUDIO_ATTRIBUTES_DEFAULT);
            channelQk.setGroup("quankeGroup");
            notificationManager.createNotificationChannel(channelQk);

            // Uses the same lights, vibration, sound and group as the first channel; only the id,
            // name and description differ.
            NotificationChannel channelQKKE = new NotificationChannel("129928", "圈客客户进线", NotificationManager.IMPORTANCE_HIGH);
            channelQKKE.setDescription("进线后提醒经纪人接待");
            channelQKKE.enableLights(true);
            channelQKKE.setLightColor(Color.RED);
            channelQKKE.enableVibration(true);
            channelQKKE.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            channelQKKE.setSound(Uri.parse("android.resource://" + getPackageName() + "/2131689472"), Notification.AUDIO_ATTRIBUTES_DEFAULT);
            channelQKKE.setGroup("quankeGroup");
            notificationManager.createNotificationChannel(channelQKKE);

            // Reuses the previous channel's name and description under another id, so both
            // channels appear with the same label in the system's notification settings.
            NotificationChannel channelHuawei = new NotificationChannel("push_oplus_category_service", "圈客客户进线", NotificationManager.IMPORTANCE_HIGH);
            channelHuawei.setDescription("进线后提醒经纪人接待");
            channelHuawei.enableLights(true);
            channelHuawei.setLightColor(Color.RED);
            channelHuawei.enableVibration(true);
            channelHuawei.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            channelHuawei.setSound(Uri.parse("android.resource://" + getPackageName() + "/2131689472"), Notification.AUDIO_ATTRIBUTES_DEFAULT);
            channelHuawei.setGroup("quankeGroup");
            notificationManager.createNotificationChannel(channelHuawei);

        }
    }


    public static OKApplication getInstance() {
        return mApplication;
    }



    public String getLogin_host() {
        return login_host;
    }

    public void setLogin_host(String login_host) {
        this.login_host = login_host;
    }
}
