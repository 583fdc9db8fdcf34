/*
 * Tests follow-up notes and call-back reminders opened from the customer detail, using
 * CustomerTest's helpers for the detail round trip. The reminder tests register CalendarProvider
 * under the calendar authority, so the app's calendar reads and writes land in its static EVENTS
 * map, where the tests count and inspect them. pickLabel waits for the server's labels, and
 * pickTime confirms the default time in the picker dialog. Because EVENTS is static, it carries
 * across tests unless it is emptied: one test deletes its only event, and another clears the map
 * in finally.
 */
package com.jallenor.ok;

import static com.jallenor.ok.CustomerTest.addAndOpen;
import static com.jallenor.ok.CustomerTest.child;
import static com.jallenor.ok.CustomerTest.findText;
import static com.jallenor.ok.CustomerTest.reload;
import static com.jallenor.ok.CustomerTest.shows;
import static com.jallenor.ok.CustomerTest.start;
import static com.jallenor.ok.CustomerTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallenor.ok.view.callback.NewAlarmActivity;
import com.jallenor.ok.view.customer.CustomerDetailActivity;
import com.jallenor.ok.view.follow_note.WriteFollowActivity;
import com.jallenor.ok.widget.time_picker.DateFormatUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.TreeMap;

/**
 * Follow-up notes and call-back reminders, opened from the customer's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowUpTest {

    /** The device's calendar, where reminders also go as events: one calendar, events kept by id. */
    public static class CalendarProvider extends ContentProvider {
        /**
         * Static so that tests can read it directly and it outlives each provider instance; the
         * TreeMap keeps events in id order.
         */
        static final Map<Long, ContentValues> EVENTS = new TreeMap<>();
        /**
         * Every insert takes an id from this counter, including inserts that are not events, and
         * it starts at 1 for each new provider instance.
         */
        private long nextId = 1;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Any calendars query gets a single calendar with id 1.
            if (uri.getPath().startsWith("/calendars")) {
                MatrixCursor calendars = new MatrixCursor(new String[]{"_id"});
                calendars.addRow(new Object[]{1});
                return calendars;
            }
            // Any other query lists every stored event, whatever the selection or projection.
            MatrixCursor events = new MatrixCursor(new String[]{"_id", "title", "description", "dtstart", "dtend"});
            EVENTS.forEach((id, e) -> events.addRow(new Object[]{id, e.get("title"), e.get("description"),
                    e.get("dtstart"), e.get("dtend")}));
            return events;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long id = nextId++;
            // Only inserts under /events are stored; others still get an id in the returned URI.
            if (uri.getPath().startsWith("/events")) {
                EVENTS.put(id, values);
            }
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes by the id at the end of the URI and reports 1 if that event existed,
            // otherwise 0.
            return EVENTS.remove(ContentUris.parseId(uri)) == null ? 0 : 1;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Changes nothing, so a stored event keeps the values it was inserted with.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** Taps a field that opens the date picker and confirms the time it offers. */
    static void pickTime(Activity activity, int field) {
        activity.findViewById(field).performClick();
        // Confirms the picker's default time by tapping the confirm text in the latest dialog.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    /** Taps the label with this text once the screen has loaded its labels. */
    static void pickLabel(Activity activity, String text) {
        // The labels come from the server, so the wait comes before the click.
        ServerSupport.idleUntil(() -> findText(activity.findViewById(R.id.labels), text) != null);
        findText(activity.findViewById(R.id.labels), text).performClick();
    }

    @Test
    public void aFollowUpNoteWithAStageShowsInTheDetailLog() {
        ServerSupport.login("13800000001");
        CustomerDetailActivity detail = addAndOpen("李一", "13522220001");
        WriteFollowActivity write = child(detail, R.id.tv_write_track, WriteFollowActivity.class);
        write.findViewById(R.id.view_submit).performClick();
        ServerSupport.idleUntil(() -> "请选择客户状态".equals(ShadowToast.getTextOfLatestToast()));
        pickLabel(write, "已带看");
        write.findViewById(R.id.view_submit).performClick();
        ServerSupport.idleUntil(() -> "请选择跟进时间".equals(ShadowToast.getTextOfLatestToast()));

        pickTime(write, R.id.tv_follow_time);
        ((EditText) write.findViewById(R.id.et_content)).setText("看了样板间");
        write.findViewById(R.id.view_submit).performClick();
        ServerSupport.idleUntil(write::isFinishing);

        reload(detail, write, "看了样板间");
        assertTrue(shows(detail, "已带看"));
    }

    @Test
    public void aReminderIsSetChangedAndDeletedFromTheDetail() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Registering under com.android.calendar makes the app's calendar URIs resolve to
        // CalendarProvider.
        Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
        ServerSupport.login("13800000001");
        CustomerDetailActivity detail = addAndOpen("李二", "13522220002");

        NewAlarmActivity alarm = child(detail, R.id.tv_add_alarm, NewAlarmActivity.class);
        alarm.findViewById(R.id.view_submit).performClick();
        ServerSupport.idleUntil(() -> "请选择回访类型".equals(ShadowToast.getTextOfLatestToast()));
        pickLabel(alarm, "电话回访");
        alarm.findViewById(R.id.view_submit).performClick();
        ServerSupport.idleUntil(() -> "请选择跟进时间".equals(ShadowToast.getTextOfLatestToast()));
        pickTime(alarm, R.id.tv_follow_time);
        ((EditText) alarm.findViewById(R.id.et_content)).setText("周末再约");
        alarm.findViewById(R.id.view_submit).performClick();
        ServerSupport.idleUntil(alarm::isFinishing);
        reload(detail, alarm, "周末再约");
        // Saving the reminder also wrote exactly one calendar event.
        assertEquals(1, CalendarProvider.EVENTS.size());

        RecyclerView reminders = detail.findViewById(R.id.rc_alarm);
        // Tapping the reminder row starts the edit screen for a result, preloaded with the saved
        // content; peeking leaves the record for reload.
        reminders.getChildAt(0).performClick();
        NewAlarmActivity change = start(NewAlarmActivity.class,
                shadowOf(detail).peekNextStartedActivityForResult().intent);
        assertEquals("周末再约", ((EditText) change.findViewById(R.id.et_content)).getText().toString());
        ((EditText) change.findViewById(R.id.et_content)).setText("改到周一");
        pickLabel(change, "上门拜访");
        change.findViewById(R.id.view_submit).performClick();
        ServerSupport.idleUntil(change::isFinishing);
        reload(detail, change, "改到周一");
        assertFalse(shows(detail, "周末再约"));
        // The changed reminder's calendar event stays at its time.
        String time = ((TextView) change.findViewById(R.id.tv_follow_time)).getText().toString();
        // The event's dtstart must equal the time shown on the edit screen, parsed with str2Long.
        assertEquals(DateFormatUtils.str2Long(time, true), (long) CalendarProvider.EVENTS.values().iterator().next().getAsLong("dtstart"));

        // Deleting asks for confirmation in a popup, and after it the reminder row and its
        // calendar event are both gone.
        reminders.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        tap(detail, "确定");
        ServerSupport.idleUntil(() -> !shows(detail, "改到周一"));
        assertTrue(CalendarProvider.EVENTS.isEmpty());
    }

    @Test
    public void aReminderIsAddedBesideARepeatingEventWithNoEnd() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
        // Seeds an event with no end time under id 100; the new reminder's event gets a smaller id
        // from the counter, so the two ids do not clash and both events remain.
        ContentValues weekly = new ContentValues();
        weekly.put("title", "周会");
        weekly.put("dtstart", 1700000000000L);
        weekly.putNull("dtend");
        CalendarProvider.EVENTS.put(100L, weekly);
        try {
            ServerSupport.login("13800000001");
            NewAlarmActivity alarm = child(addAndOpen("李三", "13522220003"), R.id.tv_add_alarm, NewAlarmActivity.class);
            pickLabel(alarm, "电话回访");
            pickTime(alarm, R.id.tv_follow_time);
            alarm.findViewById(R.id.view_submit).performClick();
            ServerSupport.idleUntil(alarm::isFinishing);
            assertEquals(2, CalendarProvider.EVENTS.size());
        } finally {
            // Clears the static map even on failure so the seeded event cannot leak into other
            // tests.
            CalendarProvider.EVENTS.clear();
        }
    }
}
