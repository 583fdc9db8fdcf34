/*
 * Settings screen that shows the cache size and app version and routes each row to its action:
 * password change, cache clearing, web pages for about, privacy and service terms, logout, and
 * account closing. Logout and account closing both go through logout(), which clears the push
 * alias and every stored token, then restarts at the login screen on a fresh task. Closing the
 * account differs only in the extra long toast shown after logout.
 */
package com.jallenor.ok.view.setting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.imooc.lib_commin_ui.base.BaseActivity;
import com.imooc.lib_commin_ui.config.AppManager;
import com.imooc.lib_network.okhttp.control.NetConfig;
import com.lxj.xpopup.XPopup;
import com.jallenor.ok.OKApplication;
import com.jallenor.ok.R;
import com.jallenor.ok.constant.Constant;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.utils.CacheUtil;
import com.jallenor.ok.utils.UserManager;
import com.jallenor.ok.view.login.LoginActivity;
import com.jallenor.ok.view.main.MainActivity;
import com.jallenor.ok.view.web.WebViewActivity;
import com.jallenor.ok.widget.ConfirmPopupView;
import com.tencent.mmkv.MMKV;

public class SystemSettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_back;
    private TextView tv_title;
    private TextView tv_cache_size;
    private TextView tv_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setting);
        tv_back = findViewById(R.id.tv_back);
        tv_title = findViewById(R.id.tv_center_title);
        tv_cache_size = findViewById(R.id.tv_cache_size);
        tv_version = findViewById(R.id.tv_version);
        tv_version.setText("V2.1.2");
        tv_title.setText("设置");
        tv_back.setText("取消");
        findViewById(R.id.tv_right_text).setVisibility(View.GONE);
        tv_back.setOnClickListener(this::onClick);
        findViewById(R.id.view_modify_psw).setOnClickListener(this::onClick);
        findViewById(R.id.view_clear_cache).setOnClickListener(this::onClick);
        findViewById(R.id.view_about).setOnClickListener(this::onClick);
        findViewById(R.id.view_protocol).setOnClickListener(this::onClick);
        findViewById(R.id.view_service_protocol).setOnClickListener(this::onClick);
        findViewById(R.id.view_close_account).setOnClickListener(this::onClick);
        findViewById(R.id.logout).setOnClickListener(this::onClick);
        // Cache size is read once on entry. If getTotalCacheSize throws, the error is only printed
        // and the label keeps its layout text.
        try {
            tv_cache_size.setText(CacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.logout:
                new XPopup.Builder(SystemSettingActivity.this)
                        .asCustom(new ConfirmPopupView(this, "", "退出当前账号", () -> {
                            logout();
                        })).show();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.view_modify_psw:
                startActivity(new Intent(this, ModifyPswActivity.class));
                break;
            case R.id.view_clear_cache:
                // After clearing, the size is read again so the label shows the new total; a
                // failure there is likewise only printed.
                CacheUtil.clearAllCache(this);
                try {
                    tv_cache_size.setText(CacheUtil.getTotalCacheSize(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.view_about:
                Intent aboutIntent = new Intent(this, WebViewActivity.class);
                aboutIntent.putExtra("url", Constant.ABOUT_US);
                startActivity(aboutIntent);
                break;
            case R.id.view_protocol:
                Intent protocolIntent = new Intent(this, WebViewActivity.class);
                protocolIntent.putExtra("url", "http://m.portal.example/privacy.html");
                startActivity(protocolIntent);
                break;
            case R.id.view_service_protocol:
                Intent serviceIntent = new Intent(this, WebViewActivity.class);
                serviceIntent.putExtra("url", "http://m.portal.example/serverAgument.html");
                startActivity(serviceIntent);
                break;
            case R.id.view_close_account:
                new XPopup.Builder(SystemSettingActivity.this)
                        .asCustom(new ConfirmPopupView(this, "", "注销后您账号的所有信息将被删除，是否继续操作", () -> {
                            logout();
                            Toast.makeText(OKApplication.getInstance(), "注销申请已提交，将在15个工作日内审核完成", Toast.LENGTH_LONG).show();
                        })).show();
                break;
        }
    }

    private void logout(){
        // The push alias is the user id as a string. removeAlias runs asynchronously and its
        // callbacks only log, so logout goes on without waiting for the result.
        String deviceId = AppConfig.getInstance().getUser().getId()+"";
        PushServiceFactory.getCloudPushService().removeAlias(deviceId, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.e("onSuccess",s);
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.e("onFailed",s1);
            }
        });
        // The token is blanked in three places: AppConfig, the static NetConfig field used by
        // requests, and the "acctoken" MMKV key. After this, no later request or launch finds the
        // old token.
        AppConfig.getInstance().saveToken("");
        NetConfig.accessToken = "";
        MMKV.defaultMMKV().putString("acctoken","");
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the login screen cannot
        // return to signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        UserManager.getInstance().setUser(null);
        finish();
        // MainActivity is also finished through AppManager in addition to this activity.
        AppManager.get().finishActivity(MainActivity.class);
    }
}
