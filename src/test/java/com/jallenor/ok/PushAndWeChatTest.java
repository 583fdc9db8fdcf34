package com.jallenor.ok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.jpush.PushService;
import com.jallenor.ok.view.main.MainActivity;
import com.jallenor.ok.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The handlers the host calls: the push receiver and service, and the WeChat entry with its server endpoint. */
@RunWith(RobolectricTestRunner.class)
public class PushAndWeChatTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anOpenedNotificationBringsUpTheMainScreen() {
        ServerSupport.login("13800000001");
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_OPENED).setPackage(app.getPackageName())
                .putExtra("title", "回访提醒").putExtra("summary", "今天有客户待回访").putExtra("extraMap", "{\"id\":\"7\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
        assertFalse(StartTest.open(MainActivity.class, started).isFinishing());
    }

    @Test
    public void theJPushServiceIsRegisteredAndRuns() {
        Intent intent = new Intent().setClassName(app, PushService.class.getName());
        assertNotNull(app.getPackageManager().resolveService(intent, 0));
        Robolectric.buildService(PushService.class, intent).create().startCommand(0, 1).destroy();
    }

    @Test
    public void weChatsAnswerIsHandedOnAndTheEntryCloses() {
        ServerSupport.login("13800000001");
        // A share's answer (type 2), as WeChat opens <package>.wxapi.WXEntryActivity; a sign-in's answer (type 1)
        // would go on to WeChat's own host, which no test reaches.
        Intent fromWeChat = new Intent().setClassName(app, app.getPackageName() + ".wxapi.WXEntryActivity")
                .putExtra(BaseResp.EXTRA_TYPE, 2);
        assertNotNull(app.getPackageManager().resolveActivity(fromWeChat, 0));
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup().get().isFinishing());
    }

    @Test
    public void theOpenidIsStoredOnTheUserAndAnEmptyOneRefused() {
        ServerSupport.login("13800000001");
        assertTrue(addUserAuthorization("wx-openid-7").failed().contains("成功"));
        SimpleResponse<Object, String> user = call(Kalle.get(HttpConstants.HOST + HttpConstants.USER_INFO)::perform);
        assertEquals("wx-openid-7", ((Map<?, ?>) user.succeed()).get("OpenId"));

        SimpleResponse<Object, String> empty = addUserAuthorization("");
        assertFalse(empty.isSucceed());
        assertNull(empty.succeed());
    }

    /** Posts an openid as WXEntryActivity does once WeChat has named the user. */
    private static SimpleResponse<Object, String> addUserAuthorization(String openid) {
        return call(Kalle.post(HttpConstants.HOST + HttpConstants.ADD_USER_AUTH)
                .param("openid", openid).param("SystemType", 2)::perform);
    }

    private interface Perform<T> {
        void perform(SimpleCallback<T> callback);
    }

    private static <T> SimpleResponse<T, String> call(Perform<T> request) {
        Object[] box = new Object[1];
        request.perform(new SimpleCallback<T>() {
            @Override
            public void onResponse(SimpleResponse<T, String> response) {
                box[0] = response;
            }
        });
        ServerSupport.idleUntil(() -> box[0] != null);
        @SuppressWarnings("unchecked")
        SimpleResponse<T, String> response = (SimpleResponse<T, String>) box[0];
        return response;
    }
}
