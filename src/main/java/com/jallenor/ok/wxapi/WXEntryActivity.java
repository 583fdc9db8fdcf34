/*
 * Receives WeChat SDK callbacks. For a successful login-authorization response, it turns the
 * returned code into an openid and registers that openid with the app's backend. onCreate and
 * onNewIntent both pass the launching intent through IWXAPI.handleIntent, which calls onResp. The
 * auth path chains two asynchronous Kalle requests: the WeChat access-token exchange, then a POST
 * of the openid. A loading popup stays shown across both requests, and every network outcome
 * finishes the activity, dismisses the popup and shows a toast.
 */
package com.jallenor.ok.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private MyHandler handler;
    /**
     * Created only on the auth path; the request callbacks dismiss it, so it must be assigned
     * before either request is sent.
     */
    private LoadingPopupView loadingPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        handler = new MyHandler(this);
        // Exceptions from handling the launch intent are only printed, so onCreate still
        // completes.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent consistent with the request now being
        // handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.getType()) {
            // 登录授权回调
            case 1:
                // A cancelled or failed auth skips the request and falls through to finish.
                if (resp.errCode != BaseResp.ErrCode.ERR_OK) break;
                String code = ((SendAuth.Resp) resp).code;
                loadingPopup = new XPopup.Builder(this).asLoading("正在加载");
                loadingPopup.show();
                Kalle.get("https://api.weixin.qq.com/sns/oauth2/access_token")
                        .param("appid", "YOUR_WECHAT_APP_ID")
                        .param("secret", "YOUR_WECHAT_APP_SECRET")
                        .param("code", code)
                        .param("grant_type", "authorization_code")
                        .perform(new SimpleCallback<String>() {
                            @Override
                            public void onResponse(SimpleResponse<String, String> response) {
                                WXAuth wx = new Gson().fromJson(response.succeed(), WXAuth.class);
                                // A null parse result or a body without an openid ends in the
                                // failure toast instead of the second request.
                                if (wx != null && wx.getOpenid() != null) addUserAuthorization(wx.getOpenid());
                                else {
                                    finish();
                                    loadingPopup.dismiss();
                                    ToastUtil.show("获取授权失败");
                                }
                            }

                            @Override
                            public void onException(Exception e) {
                                super.onException(e);
                                finish();
                                loadingPopup.dismiss();
                                ToastUtil.show("获取授权失败");
                            }
                        });
                // Returns instead of breaking, so the activity stays alive until a network
                // callback finishes it.
                return;
        }
        // Any response type other than 1, or a failed auth, closes the activity at once.
        finish();
    }


    /**
     * Posts the openid with SystemType 2. Only a successful response posts WxCallback(true) on the
     * default EventBus, but both outcomes close the activity and dismiss the popup.
     */
    private void addUserAuthorization(String openid) {
        Kalle.post(HttpConstants.HOST + HttpConstants.ADD_USER_AUTH)
                .param("openid", openid)
                .param("SystemType", 2)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        finish();
                        if (response.isSucceed()) EventBus.getDefault().post(new WxCallback(true));
                        loadingPopup.dismiss();
                        ToastUtil.show(response.isSucceed() ? "获取授权成功" : "获取授权失败");
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        finish();
                        loadingPopup.dismiss();
                        ToastUtil.show("获取授权失败");
                    }
                });
    }

    /**
     * Holds only a weak reference to the activity, so a queued message does not by itself keep the
     * activity from being collected.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<WXEntryActivity> wxEntryActivityWeakReference;

        public MyHandler(WXEntryActivity aty) {
            wxEntryActivityWeakReference = new WeakReference<WXEntryActivity>(aty);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            }
        }
    }
}
