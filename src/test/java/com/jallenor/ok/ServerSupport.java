package com.jallenor.ok;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.imooc.lib_network.okhttp.control.NetConfig;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.model.ApiPath;
import com.jallenor.ok.server.ApiServer;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.view.login.presenter.UserLoginPresenter;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.function.BooleanSupplier;

/**
 * Test helpers: the API server replacement, pointed at the way the splash does it, and waiting on the main looper.
 */
public final class ServerSupport {
    private static ApiServer server;

    private ServerSupport() {
    }

    /** Starts the server once and points the app's login host at it. */
    public static ApiServer server() {
        if (server == null) {
            server = ApiServer.start();
        }
        OKApplication.getInstance().setLogin_host(server.baseUrl());
        return server;
    }

    /**
     * A fresh process with no token (the app's config singletons outlive a test), then the API paths fetched
     * from the server as the splash does, so HOST and the saved paths lead to it. The client sends one request
     * at a time: those an earlier test's screens left queued go first, and answer, under their own token.
     */
    public static ApiPath connect() {
        server();
        ApiPath[] result = new ApiPath[1];
        Kalle.get(OKApplication.getInstance().getLogin_host() + HttpConstants.GET_API)
                .perform(new SimpleCallback<ApiPath>() {
                    @Override
                    public void onResponse(SimpleResponse<ApiPath, String> response) {
                        result[0] = response.succeed();
                    }
                });
        idleUntil(() -> result[0] != null);
        NetConfig.accessToken = null;
        NetConfig.getInstance().saveToken("");
        AppConfig.getInstance().saveApiPath(result[0]);
        HttpConstants.HOST = result[0].getSaasApiUrl();
        return result[0];
    }

    /** Logs in through the app's presenter, as the login screen does. */
    public static void login(String account) {
        connect();
        LoginTest.LoginView view = new LoginTest.LoginView();
        new UserLoginPresenter(view).login(account, "123456", 1);
        idleUntil(() -> view.finished);
    }

    /** Runs the main looper until the condition holds (answers arrive from a background thread). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A new server holding only data.json's records, for tests that change its data or use some of it up. */
    public static void restartServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
        server();
    }
}
