/*
 * Shows and saves the user's notification preferences. On creation it fetches the server's
 * settings and hands them to the data-bound layout; the endpoint depends on login type, and a
 * network failure closes the screen. The push switch and the personalize checkbox are kept in
 * local AppConfig instead. Tapping save posts the four server-side checkbox states in one request;
 * only if that succeeds is the personalize choice stored locally.
 */
package com.jallenor.ok.view.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.databinding.ActivityNotifySettingBinding;
import com.jallenor.ok.model.setting.NotifyConfig;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.utils.UserManager;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class NotifySettingActivity extends BaseActivity implements View.OnClickListener {
    private TextView title;
    private TextView tv_right_text;
    private Switch view_switch;
    private ActivityNotifySettingBinding binding;
    private volatile boolean goSet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      // Data binding sets the content view, so the later findViewById calls look up views in that
      // same bound layout.
      binding = DataBindingUtil.setContentView(this, R.layout.activity_notify_setting);
        title = findViewById(R.id.tv_center_title);
        title.setText("通知设置");
        tv_right_text = findViewById(R.id.tv_right_text);
        tv_right_text.setText("保存");
        tv_right_text.setOnClickListener(this::onClick);
        view_switch = findViewById(R.id.view_switch);
        findViewById(R.id.tv_back).setOnClickListener(this::onClick);
        // The request is asynchronous, and the loading popup covers the screen until a response or
        // exception arrives.
        getConfig();
        // The switch's initial state is set before the listener is attached, so loading the stored
        // value does not trigger a write.
        view_switch.setChecked(AppConfig.getInstance().getPush());
        view_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Each toggle is stored locally straight away; save does not send it to the server.
            AppConfig.getInstance().setPush(isChecked);
        });
        binding.cbPersonalize.setChecked(AppConfig.getInstance().getPersonalize());
    }

    private void updateConfig(int type, boolean isOpen) {
        LoadingPopupView loadingPopup = (LoadingPopupView) new XPopup.Builder(this).asLoading("正在加载");
        loadingPopup.show();
        Kalle.post(HttpConstants.HOST + HttpConstants.UPDATE_CONFIG)
                .tag(this)
                .param("Type", type)
                .param("bl", isOpen)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        loadingPopup.dismiss();
                        if (!response.isSucceed()) {
                            if(type == 1) {
                                goSet = false;
                                binding.cbSys.setChecked(!isOpen);
                            }
                            ToastUtil.show(response.failed());
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        loadingPopup.dismiss();
                        ToastUtil.show(getString(R.string.net_err));
                    }
                });
    }

    /**
     * All four flags are sent together from the checkbox states at the moment save is tapped. The
     * endpoint depends on the login type.
     */
    private void updateConfig() {
        LoadingPopupView loadingPopup = (LoadingPopupView) new XPopup.Builder(this).asLoading("正在加载");
        loadingPopup.show();
        String url = "";
        if(UserManager.getInstance().getUser().getLoginType() == 2) {
            url = HttpConstants.HOST + HttpConstants.UPDATE_CONFIG_ALL_3;
        }else {
            url = HttpConstants.HOST + HttpConstants.UPDATE_CONFIG_ALL;
        }

        Kalle.post(url)
                .tag(this)
                .param("SystemNotice", binding.cbSys.isChecked())
                .param("CustomerNotice", binding.cbCustomer.isChecked())
                .param("ReturnVisitNotice", binding.cbAlarm.isChecked())
                .param("VersionUpdate", binding.cbUpdate.isChecked())
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        loadingPopup.dismiss();
                        if (!response.isSucceed()) {
                            ToastUtil.show(response.failed());
                        } else {
                            // The personalize choice is stored only after the server accepts the
                            // save, so a failed save leaves the earlier local value.
                            AppConfig.getInstance().setPersonalize(binding.cbPersonalize.isChecked());
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        loadingPopup.dismiss();
                        ToastUtil.show(getString(R.string.net_err));
                    }
                });
    }

    private void getConfig() {
        LoadingPopupView loadingPopup = (LoadingPopupView) new XPopup.Builder(this).asLoading("正在加载");
        loadingPopup.show();
        String url = "";
        if(UserManager.getInstance().getUser().getLoginType() == 2) {
            url = HttpConstants.HOST + HttpConstants.GET_CONFIG;
        }else {
            url = HttpConstants.HOST + HttpConstants.GET_NOTIFY_CONFIG;
        }

        Kalle.get(url)
                .tag(this)
                .perform(new SimpleCallback<NotifyConfig>() {
                    @Override
                    public void onResponse(SimpleResponse<NotifyConfig, String> response) {
                        loadingPopup.dismiss();
                        if (response.isSucceed()) {
                          // Giving the config to the binding lets the layout fill its checkboxes
                          // from the server values.
                          binding.setConfig(response.succeed());
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        loadingPopup.dismiss();
                        ToastUtil.show(getString(R.string.net_err));
                        // The screen closes on a network error instead of staying open without the
                        // server's settings.
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right_text:
               updateConfig();
                break;
        }
    }


    private void checkNotifySetting() {
        boolean isOpen = NotificationManagerCompat.from(this).areNotificationsEnabled();
        binding.cbSys.setChecked(isOpen);

    }

    /**
     * 可能获取不到
     */
    private void goSetting() {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            intent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }

}
