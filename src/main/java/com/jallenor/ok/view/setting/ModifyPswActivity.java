/*
 * Changes the logged-in user's password after SMS verification. Requesting a code starts a
 * 60-second countdown that disables the code button, then sends the user's stored mobile number to
 * the SMS endpoint. Confirming checks the three fields locally and posts the code, the new
 * password twice and the same mobile number. The countdown timer is an inner class that writes
 * straight to the code button and is cancelled when the activity is destroyed.
 */
package com.jallenor.ok.view.setting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.utils.UserManager;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class ModifyPswActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_password;
    private EditText et_re_password;
    private TextView title;
    private TextView tv_code;
    private EditText et_code;
    /**
     * Created on the first code request and reused for later ones.
     */
    private MyCountDownTimer mMyCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_psw);
        et_code = findViewById(R.id.et_code);
        et_password = findViewById(R.id.et_password);
        et_re_password = findViewById(R.id.et_re_password);
        tv_code = findViewById(R.id.tv_code);
        title = findViewById(R.id.tv_center_title);
        title.setText("修改密码");
        findViewById(R.id.tv_back).setOnClickListener(this::onClick);
        findViewById(R.id.tv_confirm).setOnClickListener(this::onClick);
        tv_code.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_confirm:
                modifyPsw();
                break;
            case R.id.tv_code:
                getSmsCode();
                break;

        }
    }

    /**
     * The checks run in order, and the first one that fails shows a toast and stops. No request is
     * sent until the code and both password fields are filled and match.
     */
    private void modifyPsw() {
        String code = et_code.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        String re_password = et_re_password.getText().toString().trim();
        if(TextUtils.isEmpty(code)) {
            ToastUtil.show("请输入验证码");
            return;
        }
        if(TextUtils.isEmpty(password)) {
            ToastUtil.show("请输入新密码");
            return;
        }
        if(TextUtils.isEmpty(re_password)) {
            ToastUtil.show("请再次输入新密码");
            return;
        }
        // The comparison uses the trimmed values, so surrounding spaces are ignored.
        if(!password.equals(re_password)) {
            ToastUtil.show("两次输入密码不一致");
            return;
        }
        Kalle.post(HttpConstants.HOST + HttpConstants.UPDATE_PASSWORD)
                .tag(this)
                .param("Type", 1)
                .param("VerificationCode", code)
                .param("Password", password)
                .param("Mobile", UserManager.getInstance().getUser().getMobile())
                .param("ConfirmPassword", re_password)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        // The server's message is shown for every response. The screen closes only
                        // when that message contains the text 成功.
                        ToastUtil.show(response.failed());
                        if(response.failed().contains("成功")) {
                            finish();
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        ToastUtil.show(getString(R.string.net_err));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls that would touch tv_code after the
        // activity is gone.
        if (mMyCountDownTimer != null) {
            mMyCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 通过网络获取短信验证码
     */
    private void getSmsCode() {
        if (mMyCountDownTimer == null) {
            mMyCountDownTimer = new MyCountDownTimer(60000, 1000);
        }
        //开始倒计时
        mMyCountDownTimer.start();
        // The Type parameter is 8 when the login type is 2, and 2 otherwise.
        int type =  UserManager.getInstance().getUser().getLoginType() == 2 ? 8 : 2;
        Kalle.post(HttpConstants.HOST + HttpConstants.SMS_CODE)
                .param("Mobile", UserManager.getInstance().getUser().getMobile())
                .param("Type", type)
                .tag(this)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        if (response.isSucceed()) {
                            ToastUtil.show("验证码发送成功");
                        } else {
                            ToastUtil.show(response.failed());
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        ToastUtil.show(getString(R.string.net_err));
                    }
                });
    }

    /**
     * 倒计时
     */
    class MyCountDownTimer extends CountDownTimer {
        /**
         * Tracks whether the button has already been locked, so the background and clickability
         * change once per countdown, not on every tick.
         */
        private boolean isStart = false;

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Resets the flag so the next countdown locks the button again on its first tick.
            isStart = false;
            tv_code.setText(getString(R.string.get_verification_code));
            tv_code.setClickable(true);
            tv_code.setBackground(getResources().getDrawable(R.drawable.bg_main_red_button));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!isStart) {
                isStart = true;
                tv_code.setClickable(false);
                tv_code.setBackground(getResources().getDrawable(R.drawable.bg_main_gray_button));
            }
            // The remaining time is shown in whole seconds, rounded down; for example, 59999 ms
            // left shows as 59.
            tv_code.setText(getString(R.string.count_down, millisUntilFinished / 1000));
        }
    }
}
