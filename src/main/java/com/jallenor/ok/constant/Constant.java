/*
 * Holds the app's fixed constants: two work-mode ids, numeric codes for permission-gated actions,
 * the Android permission arrays those actions request, flags that tell a pull-to-refresh from a
 * load-more, ARouter route paths, and the page URLs for the about and statistics screens.
 */
package com.jallenor.ok.constant;

import android.Manifest;

/**
 * 保存固定常量:
 * 用于决定模式,功能,
 * 用于区别活动序号;
 * 接口网址;
 */
public class Constant {

    /***************************** 设定模式,决定工作模式*/
    public static final int MODE_U = 1;
    public static final int MODE_SAAS = 2;

    /********************************* 操作功能按钮,区分编号*/
    public static final int WRITE_READ_EXTERNAL_CODE = 1;  //读写存储权限
    /**
     * Codes 1 to 3 are distinct, so a permission result can be matched back to the action that
     * asked for it.
     */
    public static final int HARDWEAR_CAMERA_CODE = 2;      //相机权限
    public static final int CALL_PHONE_CODE = 3;           //打电话

    /************************* 刷新/加载更多区分*/
    public static final int TYPE_REFRESH = 0x01;
    /**
     * TYPE_REFRESH and TYPE_LOAD_MORE are separate bits (0x01, 0x02), so they differ both as plain
     * values and as flags.
     */
    public static final int TYPE_LOAD_MORE = 0x02;

    /**************** 操作权限约定 */
    public static final String[] WRITE_READ_EXTERNAL_PERMISSION = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Each array holds the standard Android permission strings to request together for one action.
     */
    public static final String[] HARDWEAR_CAMERA_PERMISSION = {
            Manifest.permission.CAMERA
    };
    public static final String[] CALL_PHONE_PERMISSION = {
            Manifest.permission.CALL_PHONE
    };

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";   //微信应用ID

    /**************ARouter 路由路径*/
    public class Router {
        /**
         * Each route is a two-segment path, "/group/name", which is the form ARouter uses to group
         * and look up its destinations.
         */
        public static final String ROUTER_WEB_ACTIVIYT = "/webview/web_activity";
        public static final String ROUTER_CAPTURE_ACTIVIYT = "/qrcode/capture_activity";
        public static final String ROUTER_MUSIC_ACTIVIYT = "/audio/music_activity";
    }

    /***************关于我们,软件介绍网址*/
    public static String ABOUT_US = "http://m.app-host.example/aboutus.html";

    /***************统计规则说明*/
    public static String STATISTICS_US = "https://stats.app-host.example/m/CustomerStatistics.html";

}
