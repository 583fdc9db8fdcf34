/*
 * Account and password login screen acting as the view for UserLoginPresenter. A tap on the login
 * button checks both fields locally, showing a toast for the first empty one, then passes them to
 * the presenter. The presenter calls back here to show or hide progress, clear the password on
 * failure, or finish. On finish, the "apiPath" extra this screen received is forwarded to
 * MainActivity, and this screen closes so back does not return to it.
 */
package com.jallenor.ok.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.ok.R;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.view.login.inter.IUserLoginView;
import com.jallenor.ok.view.login.presenter.UserLoginPresenter;
import com.jallenor.ok.view.main.MainActivity;

/**
 * 账号密码登录. On success opens the main screen with the "apiPath" extra this screen got.
 */
public class LoginActivity extends BaseActivity implements IUserLoginView {
    private EditText et_account;
    private EditText et_password;
    private TextView tv_login;
    private View pb_loading;
    private UserLoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        et_account = findViewById(R.id.et_account);
        et_password = findViewById(R.id.et_password);
        tv_login = findViewById(R.id.tv_login);
        pb_loading = findViewById(R.id.pb_loading);
        presenter = new UserLoginPresenter(this);
        tv_login.setOnClickListener(v -> login());
    }

    private void login() {
        // The account is trimmed, so spaces alone count as empty; the password is not trimmed, so
        // a password of only spaces passes this check.
        if (TextUtils.isEmpty(getUserName())) {
            ToastUtil.show("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(getPassword())) {
            ToastUtil.show("请输入密码");
            return;
        }
        presenter.login(getUserName(), getPassword(), 1);
    }

    @Override
    public String getUserName() {
        return et_account.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return et_password.getText().toString();
    }

    @Override
    public void showLoadingView() {
        pb_loading.setVisibility(View.VISIBLE);
        // Disabling the button keeps a second tap from starting another login while one is in
        // progress; hideLoadingView re-enables it.
        tv_login.setEnabled(false);
    }

    @Override
    public void hideLoadingView() {
        pb_loading.setVisibility(View.GONE);
        tv_login.setEnabled(true);
    }

    @Override
    public void showLoginFailedView() {
        // Only the password is cleared; the account stays so the user can retry.
        et_password.setText("");
    }

    @Override
    public void finishActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // The extra is copied as received, so when this screen got no apiPath, MainActivity gets
        // null and skips its update check.
        intent.putExtra("apiPath", getIntent().getSerializableExtra("apiPath"));
        startActivity(intent);
        finish();
    }
}
