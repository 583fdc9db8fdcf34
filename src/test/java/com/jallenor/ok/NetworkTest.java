/*
 * Robolectric tests of the Kalle network layer: that a logged-in request is answered for that
 * user, how the response converter maps failures, successes and raw strings, and in which order
 * NetConfig looks up the access token compared with AppConfig. Each request's callback adds its
 * response to a list, and await idles until that list is non-empty and returns its first entry.
 */
package com.jallenor.ok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.imooc.lib_network.okhttp.control.NetConfig;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.model.user.User;
import com.jallenor.ok.utils.AppConfig;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    private static <T> SimpleResponse<T, String> await(List<SimpleResponse<T, String>> box) {
        // If no response ever arrives, the list stays empty and the wait does not finish.
        ServerSupport.idleUntil(() -> !box.isEmpty());
        return box.get(0);
    }

    @Test
    public void loggedInRequestCarriesTheTokenAndGetsThatUser() {
        // After this login, the reply to the user info request has the logged-in account's mobile.
        ServerSupport.login("13800000002");

        List<SimpleResponse<User, String>> box = new ArrayList<>();
        Kalle.get(HttpConstants.HOST + HttpConstants.USER_INFO).perform(new SimpleCallback<User>() {
            @Override
            public void onResponse(SimpleResponse<User, String> response) {
                box.add(response);
            }
        });
        SimpleResponse<User, String> response = await(box);
        assertTrue(response.isSucceed());
        assertEquals("13800000002", response.succeed().getMobile());
    }

    @Test
    public void converterKeepsTheMessageAndGivesNoDataOnFailure() {
        // The connection is made without logging in, so the first request is refused.
        ServerSupport.connect();

        List<SimpleResponse<User, String>> failed = new ArrayList<>();
        Kalle.get(HttpConstants.HOST + HttpConstants.USER_INFO).perform(new SimpleCallback<User>() {
            @Override
            public void onResponse(SimpleResponse<User, String> response) {
                failed.add(response);
            }
        });
        SimpleResponse<User, String> failure = await(failed);
        assertFalse(failure.isSucceed());
        // On failure succeed() is null and failed() holds the server's message.
        assertNull(failure.succeed());
        assertEquals("请重新登录", failure.failed());

        List<SimpleResponse<User, String>> ok = new ArrayList<>();
        Kalle.post(HttpConstants.HOST + HttpConstants.LOGIN).param("Account", "13800000001").param("Password", "123456")
                .perform(new SimpleCallback<User>() {
                    @Override
                    public void onResponse(SimpleResponse<User, String> response) {
                        ok.add(response);
                    }
                });
        SimpleResponse<User, String> success = await(ok);
        assertTrue(success.isSucceed());
        // On success failed() still holds the server's message, which contains "成功".
        assertTrue(success.failed().contains("成功"));

        List<SimpleResponse<String, String>> text = new ArrayList<>();
        Kalle.get(HttpConstants.HOST + HttpConstants.GET_API).perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                text.add(response);
            }
        });
        // With String as the result type, the converter hands back the raw JSON body, which starts
        // with a Code of 0.
        assertTrue(await(text).succeed().startsWith("{\"Code\":0"));
    }

    @Test
    public void tokenLookupPrefersTheStaticFieldThenMmkvThenTheStoredToken() {
        NetConfig config = NetConfig.getInstance();
        // The static field and the MMKV key "acctoken" are both cleared first, so saveToken's
        // value is the only one either lookup can find.
        NetConfig.accessToken = null;
        MMKV.defaultMMKV().putString("acctoken", "");
        config.saveToken("stored");
        assertEquals("stored", config.getAccessToken());
        assertEquals("stored", AppConfig.getInstance().getToken());

        MMKV.defaultMMKV().putString("acctoken", "fromMmkv");
        // NetConfig still answers "stored" after MMKV changes while AppConfig answers the MMKV
        // value; only after the static field is cleared below does NetConfig read MMKV.
        assertEquals("stored", config.getAccessToken());
        assertEquals("fromMmkv", AppConfig.getInstance().getToken());

        NetConfig.accessToken = null;
        assertEquals("fromMmkv", config.getAccessToken());
        // A non-null static field wins over MMKV.
        NetConfig.accessToken = "field";
        assertEquals("field", config.getAccessToken());
    }
}
