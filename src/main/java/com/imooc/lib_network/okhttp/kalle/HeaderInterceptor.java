/*
 * Kalle interceptor that adds fixed and per-request headers to every outgoing request before
 * passing it on. The headers are an app id, a seconds timestamp with an MD5 signature over it, the
 * stored token, and a bearer access token from NetConfig. It also adds content type and device
 * details: platform, brand and model, OS release and a fixed app version. Because it calls
 * NetConfig.getInstance, CommonModule.init must have run before the first request.
 */
package com.imooc.lib_network.okhttp.kalle;

import android.os.Build;

import com.imooc.lib_network.okhttp.control.NetConfig;
import com.imooc.lib_network.okhttp.utils.EntryUtils;
import com.yanzhenjie.kalle.Headers;
import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.connect.http.Chain;

import java.io.IOException;

/**
 * describe：
 * 拦截器--筛选和配置请求头
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Headers headers = request.headers();
        headers.add("appid", "YOUR_APP_ID");
        // Whole seconds. The same value is used for the timestamp header and the signed value.
        long timestamp = System.currentTimeMillis() / 1000;
        headers.add("timestamp", "" + timestamp);
        headers.add("sign", getSign(timestamp));
        // The token header and the bearer value can match, since both NetConfig getters fall back
        // to the same "token" key.
        headers.add("token", getToken());
        headers.add("authorization", "Bearer " + getAccessToken());
        headers.add("content-type", "application/json");
        headers.add("Platform", "Android");
        headers.add("ModelNum", Build.BRAND+" "+Build.MODEL);
        headers.add("SystemVersion", Build.VERSION.RELEASE);
        headers.add("AppVersion",  "2.1.2");
        return chain.proceed(request);
    }

    private static String getToken() {
        return NetConfig.getInstance().getToken();

    }
    private static String getAccessToken() {
        return NetConfig.getInstance().getAccessToken();
    }

    private static String getSign(long timestamp) {
        // Hashes the fixed prefix joined with the decimal seconds. For example, timestamp
        // 1700000000 appends "1700000000" to the prefix.
        return EntryUtils.MD5("YOUR_SIGN_SECRET" + timestamp);
    }
}
