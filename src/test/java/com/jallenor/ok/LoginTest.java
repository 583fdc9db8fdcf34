/*
 * Logs in through UserLoginPresenter against the test server, with a fake view that records the
 * presenter's callbacks as flags. Each test connects with ServerSupport.connect, calls login with
 * account, password and login type, and waits until the view is finished or failed. Then it checks
 * what was stored: the user, the token in NetConfig and MMKV, and the host. It also checks the
 * toast and logged-out state after a wrong password.
 */
package com.jallenor.ok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;

import com.imooc.lib_network.okhttp.control.NetConfig;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.model.ApiPath;
import com.jallenor.ok.model.user.User;
import com.jallenor.ok.utils.UserManager;
import com.jallenor.ok.view.login.inter.IUserLoginView;
import com.jallenor.ok.view.login.presenter.UserLoginPresenter;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** The presenter's view; the presenter casts it to a Context for its toasts. */
    static class LoginView extends ContextWrapper implements IUserLoginView {
        /**
         * Set by the presenter's callbacks and read by each test's wait and asserts.
         */
        boolean loading;
        boolean failed;
        boolean finished;

        LoginView() {
            super(RuntimeEnvironment.getApplication());
        }

        /**
         * Both return null because the tests give the credentials to login directly.
         */
        @Override public String getUserName() { return null; }
        @Override public String getPassword() { return null; }
        @Override public void showLoadingView() { loading = true; }
        @Override public void hideLoadingView() { loading = false; }
        @Override public void showLoginFailedView() { failed = true; }
        @Override public void finishActivity() { finished = true; }
    }

    @Test
    public void rightPasswordSavesUserTokenAndHost() {
        // The returned ApiPath holds the URLs that the login must store as host.
        ApiPath apiPath = ServerSupport.connect();
        LoginView view = new LoginView();
        // Login type 1 is used with the 138 account, and type 2 with the 139 SAAS account.
        new UserLoginPresenter(view).login("13800000001", "123456", 1);
        ServerSupport.idleUntil(() -> view.finished || view.failed);

        assertTrue(view.finished);
        assertFalse(view.loading);
        User user = UserManager.getInstance().getUser();
        assertEquals("13800000001", user.getMobile());
        // The user's token must be the same in NetConfig and in MMKV's "acctoken".
        assertEquals(user.getToken(), NetConfig.getInstance().getToken());
        assertEquals(user.getToken(), MMKV.defaultMMKV().getString("acctoken", ""));
        assertEquals(apiPath.getApiUrl(), HttpConstants.HOST);
        assertEquals(apiPath.getApiUrl(), NetConfig.getInstance().getHost());
    }

    @Test
    public void saasAccountSavesItsAccessTokenAndTheSaasHost() {
        ApiPath apiPath = ServerSupport.connect();
        LoginView view = new LoginView();
        new UserLoginPresenter(view).login("13900000001", "123456", 2);
        ServerSupport.idleUntil(() -> view.finished || view.failed);

        User user = UserManager.getInstance().getUser();
        // For type 2 "acctoken" holds the access token, and the saved "host" is the SAAS API URL.
        assertEquals(2, user.getLoginType());
        assertEquals(user.getAccessToken(), MMKV.defaultMMKV().getString("acctoken", ""));
        assertEquals(user.getAccessToken(), NetConfig.getInstance().getAccessToken());
        assertEquals(apiPath.getSaasApiUrl(), MMKV.defaultMMKV().decodeString("host"));
    }

    @Test
    public void wrongPasswordShowsTheServersReason() {
        ServerSupport.connect();
        LoginView view = new LoginView();
        new UserLoginPresenter(view).login("13800000001", "wrong", 1);
        ServerSupport.idleUntil(() -> view.finished || view.failed);

        // The view must report a failure, toast the server's reason and leave no user logged in.
        assertTrue(view.failed);
        assertFalse(view.finished);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().hasLogin());
    }
}
