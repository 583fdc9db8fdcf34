/*
 * Drives the entry points that outside services call: a push SDK 'opened' broadcast, the push
 * service, and the WeChat callback activity. The broadcast test sends the intent to the app's own
 * package, idles the main looper so the receiver runs, then opens MainActivity from the intent it
 * started. The service and WeChat tests first confirm the manifest resolves the component, then
 * run it through its lifecycle.
 */
package com.jallenor.ok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.jallenor.ok.jpush.PushService;
import com.jallenor.ok.view.main.MainActivity;
import com.jallenor.ok.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The handlers the host calls: the push receiver and service, and the WeChat entry. */
@RunWith(RobolectricTestRunner.class)
public class PushAndWeChatTest {

    /**
     * Shared context for sending broadcasts, resolving components and reading started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anOpenedNotificationBringsUpTheMainScreen() {
        ServerSupport.login("13800000001");
        // setPackage keeps the broadcast within this app; extraMap carries JSON text.
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_OPENED).setPackage(app.getPackageName())
                .putExtra("title", "回访提醒").putExtra("summary", "今天有客户待回访").putExtra("extraMap", "{\"id\":\"7\"}"));
        // Broadcasts are delivered on the main looper, which must be idled before the started
        // activity can be read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        // The flags must be exactly NEW_TASK plus CLEAR_TOP, with no others set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
        assertFalse(StartTest.open(MainActivity.class, started).isFinishing());
    }

    @Test
    public void theJPushServiceIsRegisteredAndRuns() {
        Intent intent = new Intent().setClassName(app, PushService.class.getName());
        // A null here would mean the manifest declares no such service.
        assertNotNull(app.getPackageManager().resolveService(intent, 0));
        // Runs create, one start command (flags 0, start id 1) and destroy; any exception fails
        // the test.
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
        // The entry activity handles the answer and finishes itself during setup.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup().get().isFinishing());
    }
}
