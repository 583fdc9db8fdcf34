/*
 * Startup gate. If the user agreement has not been accepted, a dialog asks for it, and refusing
 * closes this screen. On acceptance, or on later launches, the app starts crash reporting and
 * fetches the API host configuration. A successful fetch stores the SaaS host. Success or a
 * failure response then starts a two-second timer whose finish routes to the guide, login or main
 * screen. A thrown request error opens NetErrorActivity, and returning from it retries the fetch.
 */
package com.jallenor.ok.view.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.imooc.lib_network.okhttp.control.NetConfig;
import com.jallenor.ok.OKApplication;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.listener.UserAgreementListener;
import com.jallenor.ok.model.ApiPath;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.view.guide.GuideActivity;
import com.jallenor.ok.view.login.LoginActivity;
import com.jallenor.ok.view.main.MainActivity;
import com.jallenor.ok.view.net_error.NetErrorActivity;
import com.jallenor.ok.widget.UserAgreementDialog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.Serializable;

public class SplashActivity extends BaseActivity {
    private ApiPath apiPath;
    private MyCountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initSystemBarTint();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if ( !AppConfig.getInstance().getAgree()){
           UserAgreementDialog agreementDialog = new UserAgreementDialog(this, new UserAgreementListener() {
                    @Override
                    public void onAgree() {
                        getApiPath();
                        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);


                    }

                    @Override
                    public void onDisagree() {
                        finish();
                    }
                });
           agreementDialog.build().show();

        }else {
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

            // Only this already-agreed path copies a stored access token into the static
            // NetConfig.accessToken, and only when one exists.
            if (!TextUtils.isEmpty(NetConfig.getInstance().getAccessToken())) {
                NetConfig.accessToken = NetConfig.getInstance().getAccessToken();
            }
            //获取api地址
            getApiPath();
        }
    }

    /**
     * Asks the login host for the API path; HttpConstants.HOST, which other screens build their
     * request URLs from, is only known after this succeeds.
     */
    private void getApiPath() {
        Kalle.get(OKApplication.getInstance().getLogin_host() + HttpConstants.GET_API)
                .tag(this)
                .perform(new SimpleCallback<ApiPath>() {
                    @Override
                    public void onResponse(SimpleResponse<ApiPath, String> response) {
                        if (response.isSucceed()) {
                            apiPath = response.succeed();
                            AppConfig.getInstance().saveApiPath(apiPath);
                            // The same SaaS URL goes to the static HOST for requests in this run
                            // and is saved through NetConfig and under the MMKV key "host".
                            HttpConstants.HOST = response.succeed().getSaasApiUrl();
                            NetConfig.getInstance().saveHost(response.succeed().getSaasApiUrl());
                            MMKV.defaultMMKV().encode("host", response.succeed().getSaasApiUrl());
                        }else {
                            // After a failure response the timer still starts, so navigation goes
                            // ahead with apiPath unchanged, which is null on the first attempt.
                            ToastUtil.show("获取服务器地址失败，请稍后重试");
                        }
                        // Runs 2000 ms with 1000 ms ticks; onTick does nothing, so the splash
                        // stays about two seconds after the response and then onFinish routes.
                        countDownTimer = new MyCountDownTimer(2000, 1000);
                        countDownTimer.start();
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        startActivityForResult(new Intent(SplashActivity.this, NetErrorActivity.class),1000);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The timer is null until a response arrives; cancelling it keeps onFinish from starting
        // another screen after this activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取api地址
        getApiPath();
    }

    class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 时间间隔
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Guide comes first while AppConfig.getGuide() is false. Otherwise login opens when
            // the token is empty or no user is stored, else main. Each branch passes apiPath and
            // finishes the splash.
            Intent intent = new Intent();
            if (!AppConfig.getInstance().getGuide()) {
                intent.putExtra("apiPath", (Serializable) apiPath);
                intent.setClass(SplashActivity.this, GuideActivity.class);
                startActivity(intent);
                finish();
                return;
            }
            if (TextUtils.isEmpty(AppConfig.getInstance().getToken()) || AppConfig.getInstance().getUser() == null) {
                intent.putExtra("apiPath", (Serializable) apiPath);
                intent.setClass(SplashActivity.this, LoginActivity.class);
            } else {
                intent.putExtra("apiPath", (Serializable) apiPath);
                intent.setClass(SplashActivity.this, MainActivity.class);
            }
            startActivity(intent);
            finish();
        }
    }
}
