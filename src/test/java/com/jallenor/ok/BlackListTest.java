/*
 * Robolectric tests of BlackListActivity against the test server run through ServerSupport, each
 * logged in as an account with different server data. The helpers read the shown numbers, open the
 * filter popup and choose a day in CustomDatePicker's dialog by the position of its children. The
 * first test covers listing, a date filter and its reset, playback with a faked recording length,
 * tab switching and moving a call out. The second covers batch mode.
 */
package com.jallenor.ok;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallenor.ok.view.mine.BlackListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The blacklist screen: intercepted calls by status and date, their recordings, and moving them out. */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest {

    /**
     * Each row contributes the characters of tv_mobile from index 7, so an 11-digit number like
     * 13800000003 shows as 0003. A row without that view adds an empty entry.
     */
    private static String numbers(RecyclerView rows) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView mobile = rows.getChildAt(i).findViewById(R.id.tv_mobile);
            shown.append(mobile == null ? "" : mobile.getText().toString().substring(7)).append(' ');
        }
        return shown.toString().trim();
    }

    /** Opens the filter popup: the last view over the screen's content. */
    private static View filter(BlackListActivity screen) {
        screen.findViewById(R.id.tv_filter).performClick();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Assumes the popup was added as the last child of the content view.
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** Picks a day in the picker dialog that the filter's date field opened. */
    private static void pick(View field, int year, int month, int day) {
        field.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The dialog's content child is CustomDatePicker's LinearLayout, with the date picker at
        // 0, the time picker at 1 and the confirm button at 2.
        ViewGroup content = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((DatePicker) content.getChildAt(0)).updateDate(year, month - 1, day);
        // DatePicker months count from 0, hence month - 1 above. Clicking confirm runs the
        // picker's onClick, which clamps the day and passes it back to the filter.
        content.getChildAt(2).performClick();
    }

    @Test
    public void listFilterPlayAndMoveToTheWhiteList() {
        ServerSupport.login("13800000001");
        BlackListActivity screen = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rc_blacklist);
        // Loading is asynchronous, so each check waits in idleUntil instead of asserting right
        // after setup.
        ServerSupport.idleUntil(() -> rows.getChildCount() == 3);
        assertEquals("0003 0002 0001", numbers(rows));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.audio_view).getVisibility());
        // The middle row shows no play icon, while the audio bar itself is visible.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.iv_play_pause).getVisibility());

        View filter = filter(screen);
        pick(filter.findViewById(R.id.tv_start_time), 2026, 12, 2);
        pick(filter.findViewById(R.id.tv_end_time), 2026, 12, 10);
        assertEquals("2026-12-02", ((TextView) filter.findViewById(R.id.tv_start_time)).getText().toString());
        filter.findViewById(R.id.view_submit).performClick();
        // Only the call dated inside the picked range remains.
        ServerSupport.idleUntil(() -> numbers(rows).equals("0002"));

        filter = filter(screen);
        filter.findViewById(R.id.view_reset).performClick();
        filter.findViewById(R.id.view_submit).performClick();
        ServerSupport.idleUntil(() -> rows.getChildCount() == 3);
        String record = ServerSupport.server().baseUrl() + "rec/c1.wav";
        // Registers a 65000 ms duration for that recording URL so the shadow MediaPlayer can
        // prepare it; 65000 ms is 1 min 5 s, shown below as 01:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(record), new ShadowMediaPlayer.MediaInfo(65000, 0));
        // The last row plays in the whole list; the shorter tab then plays its own row.
        rows.getChildAt(2).findViewById(R.id.iv_play_pause).performClick();
        ((RecyclerView) screen.findViewById(R.id.rc_type)).getChildAt(1).performClick();
        ServerSupport.idleUntil(() -> numbers(rows).equals("0001"));

        rows.getChildAt(0).findViewById(R.id.iv_play_pause).performClick();
        TextView total = screen.findViewById(R.id.time_total);
        ServerSupport.idleUntil(() -> total.getText().toString().equals("01:05"));

        rows.getChildAt(0).findViewById(R.id.tv_del).performClick();
        // Moving the only row out of this tab leaves it empty once the server confirms.
        ServerSupport.idleUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()) && rows.getChildCount() == 0);
        ((RecyclerView) screen.findViewById(R.id.rc_type)).getChildAt(3).performClick();
        ServerSupport.idleUntil(() -> numbers(rows).equals("0003 0001"));
        // The fourth tab lists the moved call with the status 已拉白.
        assertEquals("已拉白", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void batchModeDefersTheCheckedCallsAndIsRefusedWhereItDoesNotApply() {
        ServerSupport.login("13900000001");
        BlackListActivity screen = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rc_blacklist);
        ServerSupport.idleUntil(() -> rows.getChildCount() == 1);
        // Entering batch mode turns the toggle into its cancel label.
        screen.findViewById(R.id.tv_all).performClick();
        assertEquals("取消批量处理", ((TextView) screen.findViewById(R.id.tv_all)).getText().toString());
        screen.findViewById(R.id.tv_delay).performClick();
        // With nothing checked, the delay action only shows a toast.
        assertEquals("请选择要操作的记录", ShadowToast.getTextOfLatestToast());

        ((CheckBox) screen.findViewById(R.id.cb_all)).setChecked(true);
        screen.findViewById(R.id.tv_delay).performClick();
        // Checking all and deferring marks the single call 暂不处理.
        ServerSupport.idleUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast())
                && ((TextView) rows.getChildAt(0).findViewById(R.id.tv_status)).getText().toString().equals("暂不处理"));

        ((RecyclerView) screen.findViewById(R.id.rc_type)).getChildAt(3).performClick();
        ServerSupport.idleUntil(() -> rows.getChildCount() == 0);
        screen.findViewById(R.id.tv_all).performClick();
        // In the fourth tab, batch mode is refused with a toast.
        assertEquals("此栏目不支持批量处理", ShadowToast.getTextOfLatestToast());
    }
}
