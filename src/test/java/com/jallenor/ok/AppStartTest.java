/*
 * Robolectric tests of OKApplication start-up. The first checks that the application registers
 * itself as the singleton and creates the notification channels, the grouped one using the bundled
 * notify sound. The second seeds the ok_cache SharedPreferences and reruns onCreate. It shows the
 * mobile value is copied into default MMKV only until an agree flag is stored there.
 */
package com.jallenor.ok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationMakesTheNotificationChannels() {
        OKApplication app = (OKApplication) RuntimeEnvironment.getApplication();
        assertEquals(app, OKApplication.getInstance());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        NotificationChannel channel = manager.getNotificationChannel("quanke_push");
        assertNotNull(channel);
        assertEquals("quankeGroup", channel.getGroup());
        // The channel's sound URI must end with the raw resource id as its last path segment.
        assertTrue(channel.getSound().toString().endsWith("/" + R.raw.notify));
        assertNotNull(manager.getNotificationChannel("129928"));
        assertNotNull(manager.getNotificationChannel("push_oplus_category_service"));
    }

    @Test
    public void oldSettingsAreCopiedIntoMmkvUntilTheAgreementIsStored() {
        OKApplication app = (OKApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("ok_cache", Context.MODE_PRIVATE).edit().putString("mobile", "13800000001").commit();
        // Robolectric has already run onCreate once; calling it again makes the migration read the
        // value just committed.
        app.onCreate();
        assertEquals("13800000001", MMKV.defaultMMKV().decodeString("mobile"));

        MMKV.defaultMMKV().encode("agree", true);
        app.getSharedPreferences("ok_cache", Context.MODE_PRIVATE).edit().putString("mobile", "13800000002").commit();
        app.onCreate();
        // With agree stored, the second number is not copied, so MMKV still holds the first.
        assertEquals("13800000001", MMKV.defaultMMKV().decodeString("mobile"));
    }
}
