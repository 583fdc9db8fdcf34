/*
 * Sends a login request and, on success, stores the returned user, its token and the API host that
 * later requests use. The presenter holds only its view and drives it through a fixed order: show
 * loading, then either hide loading and finish the screen, or hide loading and show the failure
 * view. Which token is saved and which host is picked both depend on the login type in the
 * response. The view must also be an Android Context, because failure toasts cast it to one.
 */
package com.jallenor.ok.view.login.presenter;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.imooc.lib_network.okhttp.control.NetConfig;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.jallenor.ok.OKApplication;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.model.user.User;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.utils.UserManager;
import com.jallenor.ok.utils.Utils;
import com.jallenor.ok.view.login.inter.IUserLoginPresenter;
import com.jallenor.ok.view.login.inter.IUserLoginView;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class UserLoginPresenter implements IUserLoginPresenter, DisposeDataListener<User> {
    private IUserLoginView mIView;

    public UserLoginPresenter(IUserLoginView mIView) {
        this.mIView = mIView;
    }

    @Override
    public void login(String account, String password, int type) {
        mIView.showLoadingView();
        // The request is tagged with this presenter, so Kalle can look it up or cancel it by that
        // tag.
        Kalle.post(HttpConstants.HOST + HttpConstants.LOGIN)
                .param("Account", account)
                .param("Password", password)

                .param("AuthorizeType", 1)
                .param("Type", type)
                .param("os","Android")
                .param("brand", Build.BRAND+"#"+Build.MODEL+"#"+ Build.VERSION.RELEASE+"#2.1.2")
                .param("productFlavors", Utils.getChannelName(OKApplication.getInstance()))
                .tag(this)
                .perform(new SimpleCallback<User>() {
                    @Override
                    public void onResponse(SimpleResponse<User, String> response) {
                        if (response.isSucceed()) {
                            mIView.hideLoadingView();
                            // The user is stored before the token and host are saved, so it is
                            // already set when finishActivity runs.
                            UserManager.getInstance().setUser(response.succeed());
                            MMKV mmkv = MMKV.defaultMMKV();
                            // When the login type is 2, the access token is saved and also kept
                            // under the "acctoken" key, along with the user role. For any other
                            // type, the plain token is saved under that same key.
                            if(response.succeed().getLoginType()==2){
                                NetConfig.getInstance().saveAccessToken(response.succeed().getAccessToken());
                                mmkv.putString("acctoken", response.succeed().getAccessToken());
                                AppConfig.getInstance().saveUserRole(response.succeed().getUserRoleMainType());
                            }else {
                                NetConfig.getInstance().saveToken(response.succeed().getToken());
                                mmkv.putString("acctoken", response.succeed().getToken());
                            }
                            if(response.succeed().getLoginType()==2){
                                // The static HOST is reassigned, so every later request built from
                                // HttpConstants.HOST goes to the chosen URL. The same URL is also
                                // saved to NetConfig and to the "host" key in MMKV.
                                HttpConstants.HOST= AppConfig.getInstance().getApiPath().getSaasApiUrl();
                                NetConfig.getInstance().saveHost(AppConfig.getInstance().getApiPath().getSaasApiUrl());
                                MMKV.defaultMMKV().encode("host", AppConfig.getInstance().getApiPath().getSaasApiUrl());
                            }else {
                                HttpConstants.HOST=AppConfig.getInstance().getApiPath().getApiUrl();
                                NetConfig.getInstance().saveHost(AppConfig.getInstance().getApiPath().getApiUrl());
                                MMKV.defaultMMKV().encode("host", AppConfig.getInstance().getApiPath().getApiUrl());
                            }

                            mIView.finishActivity();
                        } else {
                            // The cast throws ClassCastException if the view is not a Context.
                            Toast.makeText((Context) mIView, response.failed(), Toast.LENGTH_SHORT).show();
                            mIView.hideLoadingView();
                            mIView.showLoginFailedView();
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        // Any exception shows the same network-error toast, whatever its cause.
                        ToastUtil.show("您的网络异常，请稍后重试");
                        mIView.hideLoadingView();
                        mIView.showLoginFailedView();
                    }
                });
    }

    @Override
    public void onSuccess(User s) {
        mIView.hideLoadingView();
        UserManager.getInstance().setUser(s);
        NetConfig.getInstance().saveToken(s.getToken());
        mIView.finishActivity();
    }

    @Override
    public void onFailure(Object reasonObj) {
        // The failure reason's toString text is shown as the toast message.
        Toast.makeText((Context) mIView, reasonObj.toString(), Toast.LENGTH_SHORT).show();
        mIView.hideLoadingView();
        mIView.showLoginFailedView();
    }
}
