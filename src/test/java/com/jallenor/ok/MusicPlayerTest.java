/*
 * One Robolectric test that resolves the player screen through the lib_audio module's generated
 * ARouter tables, then plays a shadowed 65-second file and checks the button text and time label
 * as the main looper's clock advances. The route meta found under
 * Constant.Router.ROUTER_MUSIC_ACTIVIYT gives the activity class, which is built with the file's
 * URL as its "url" extra. Views are reached by position under the content root, with child 0 as
 * the time label and child 2 as the play button.
 */
package com.jallenor.ok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$lib_audio;
import com.alibaba.android.arouter.routes.ARouter$$Root$$lib_audio;
import com.jallenor.ok.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {

    @Test
    public void theAudioRouteOpensThePlayerWhichPlaysPausesAndResumes() throws Exception {
        ServerSupport.login("13800000001");
        // The lib_audio module's root names its groups; the audio group holds the player's path.
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$lib_audio().loadInto(groups);
        Map<String, RouteMeta> atlas = new HashMap<>();
        // The root only maps group names to classes, so the group is instantiated by reflection
        // through its no-argument constructor before it fills the atlas.
        groups.get("audio").getConstructor().newInstance().loadInto(atlas);
        Map<String, RouteMeta> providers = new HashMap<>();
        new ARouter$$Providers$$lib_audio().loadInto(providers);
        // The module registers no providers.
        assertTrue(providers.isEmpty());
        RouteMeta meta = atlas.get(Constant.Router.ROUTER_MUSIC_ACTIVIYT);
        assertEquals(RouteType.ACTIVITY, meta.getType());
        assertEquals("audio", meta.getGroup());

        String url = "http://127.0.0.1/record.mp3";
        // ShadowMediaPlayer needs media info for a data source before a player prepares it; the
        // 65000 ms duration gives the "01:05" total and 0 is the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(65000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), meta.getDestination()).putExtra("url", url);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(meta.getDestination().asSubclass(Activity.class), intent).setup();
        Activity player = controller.get();
        ViewGroup root = (ViewGroup) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        TextView time = (TextView) root.getChildAt(0);
        Button play = (Button) root.getChildAt(2);

        // 2100 ms of playback shows as 00:02, the extra 100 ms being dropped, and the button then
        // shows 暂停 while it plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("暂停", play.getText().toString());
        assertEquals("00:02 / 01:05", time.getText().toString());

        play.performClick();
        assertEquals("播放", play.getText().toString());
        // While paused, five more seconds pass and the position stays at 00:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("00:02 / 01:05", time.getText().toString());

        play.performClick();
        assertEquals("暂停", play.getText().toString());
        // 70 seconds covers the 63 seconds left, so playback completes, the label reaches 01:05
        // and the button returns to 播放.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertEquals("播放", play.getText().toString());
        assertEquals("01:05 / 01:05", time.getText().toString());
        // Closed, so that it stops taking the audio events of later tests' players.
        controller.destroy();
    }
}
