/*
 * Robolectric tests of CallbackCalendarActivity. Each test first posts call-back reminders with
 * Kalle and waits for the reply, then opens the screen. To check the month grid, it finds the week
 * row holding a day and draws that row into a Canvas that records only rectangles. It then checks
 * whether a mark's left edge falls in the day's column; tapping the centre of that column picks
 * the day and fills the reminder list. Test days are moved 10 or 5 days toward the middle of the
 * month, so they always stay in today's month.
 */
package com.jallenor.ok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.haibin.calendarview.CalendarView;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.view.callback.CallbackCalendarActivity;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CallbackCalendarTest {

    /** Sets a call-back reminder for the customer as the reminder screen does. */
    static void addReminder(long customerId, String time, String content) {
        // A one-element array lets the anonymous callback set a flag the enclosing method can
        // read.
        boolean[] done = new boolean[1];
        Kalle.post(HttpConstants.HOST + HttpConstants.ADD_ALARM).param("CustomerId", customerId)
                .param("ReturnVisitTime", time).param("Content", content).param("ReturnVisitType", 1).param("id", 0)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        // This is assertTrue(message, condition), so the test fails unless the
                        // request succeeded, reporting the response's failed() text.
                        assertTrue(response.failed(), response.isSucceed());
                        done[0] = true;
                    }
                });
        // Blocks until the callback has run, so the reminder exists before the screen loads.
        ServerSupport.idleUntil(() -> done[0]);
    }

    /** Records where a week row draws its scheme marks: the left edge of each rectangle and its colour. */
    static class MarkRecorder extends Canvas {
        final List<float[]> marks = new ArrayList<>();

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            // Only the left edge and paint colour are kept; the colour int is stored in a float
            // slot.
            marks.add(new float[]{left, paint.getColor()});
        }

        /**
         * Circles and text are not recorded, so only rectangles count as marks.
         */
        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
        }
    }

    /** The week row of the month grid that holds the day, and the day's column. */
    static View rowOf(CalendarView calendarView, Calendar day) {
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from Sunday = 1, so offset counts the blank cells before the first,
        // counting Sunday as column 0. Example: a month starting on Wednesday gives offset 3, and
        // day 10 lands in row (9 + 3) / 7 = 1.
        int offset = first.get(Calendar.DAY_OF_WEEK) - 1;
        // Child 1 of the CalendarView is taken as the container of week rows.
        ViewGroup rows = (ViewGroup) calendarView.getChildAt(1);
        return rows.getChildAt((day.get(Calendar.DAY_OF_MONTH) - 1 + offset) / 7);
    }

    /** What the day's list shows of each reminder: its type and content. */
    static List<String> contents(View root) {
        List<String> out = new ArrayList<>();
        for (View row : MyCustomersTest.rows(root, R.id.rc_task)) {
            out.add(MyCustomersTest.text(row, R.id.tv_content));
        }
        return out;
    }

    /** Whether the week row draws a scheme mark in the day's column. */
    static boolean marked(View row, float column) {
        MarkRecorder recorder = new MarkRecorder();
        row.draw(recorder);
        float cell = row.getWidth() / 7f;
        // A mark belongs to column c when its left edge lies in [c × cell, (c + 1) × cell), with
        // cell one seventh of the row width.
        return recorder.marks.stream().anyMatch(m -> m[0] >= column * cell && m[0] < (column + 1) * cell);
    }

    static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and instant make a tap at x.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
    }

    @Test
    public void remindersShowOnTheirDaysAndPickingADayListsThem() {
        ServerSupport.login("13800000002");
        long customerId = MyCustomersTest.firstCustomer().getId();
        Calendar today = Calendar.getInstance();
        Calendar other = (Calendar) today.clone();
        other.add(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) < 15 ? 10 : -10);
        // %tF prints the Calendar's date as yyyy-MM-dd.
        addReminder(customerId, String.format(Locale.US, "%tF 09:30", today), "带看样板间");
        addReminder(customerId, String.format(Locale.US, "%tF 15:00", other), "确认首付");

        CallbackCalendarActivity activity = Robolectric.buildActivity(CallbackCalendarActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // On opening, the list holds today's reminders only.
        ServerSupport.idleUntil(() -> contents(root).contains("电话回访 带看样板间"));
        assertFalse(contents(root).contains("电话回访 确认首付"));

        CalendarView calendarView = activity.findViewById(R.id.calendarView);
        View row = rowOf(calendarView, other);
        MarkRecorder recorder = new MarkRecorder();
        row.draw(recorder);
        float cell = row.getWidth() / 7f;
        // Uses the same Sunday-first column numbering as rowOf.
        float column = other.get(Calendar.DAY_OF_WEEK) - 1;
        // Days to come are marked blue, days gone by grey.
        int colour = other.before(today) ? 0xff6d7586 : 0xff598bf3;
        assertTrue(recorder.marks.stream().anyMatch(m -> m[0] >= column * cell && m[0] < (column + 1) * cell && (int) m[1] == colour));

        // Tapping the middle of the column selects that day, swapping the list to its reminders.
        tap(row, (column + 0.5f) * cell);
        assertTrue(contents(root).contains("电话回访 确认首付"));
        assertFalse(contents(root).contains("电话回访 带看样板间"));
        View picked = MyCustomersTest.rows(root, R.id.rc_task).get(contents(root).indexOf("电话回访 确认首付"));
        // The time field shows the full date and clock time sent with the reminder.
        assertEquals(String.format(Locale.US, "%tF 15:00", other), MyCustomersTest.text(picked, R.id.tv_time));
    }

    @Test
    public void deletingADaysLastReminderClearsItsMark() {
        ServerSupport.login("13800000002");
        Calendar today = Calendar.getInstance();
        Calendar day = (Calendar) today.clone();
        day.add(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) < 15 ? 5 : -5);
        addReminder(MyCustomersTest.firstCustomer().getId(), String.format(Locale.US, "%tF 11:00", day), "寄送资料");

        CallbackCalendarActivity activity = Robolectric.buildActivity(CallbackCalendarActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        CalendarView calendarView = activity.findViewById(R.id.calendarView);
        View row = rowOf(calendarView, day);
        float column = day.get(Calendar.DAY_OF_WEEK) - 1;
        // Wait until the loaded reminder draws its mark before tapping.
        ServerSupport.idleUntil(() -> marked(row, column));
        tap(row, (column + 0.5f) * row.getWidth() / 7f);
        assertTrue(contents(root).contains("电话回访 寄送资料"));

        MyCustomersTest.rows(root, R.id.rc_task).get(contents(root).indexOf("电话回访 寄送资料")).findViewById(R.id.iv_delete).performClick();
        // tv_confirm belongs to the confirmation popup the delete icon opens.
        root.findViewById(R.id.tv_confirm).performClick();
        ServerSupport.idleUntil(() -> !contents(root).contains("电话回访 寄送资料"));
        // With the day's last reminder gone, its column draws no mark.
        ServerSupport.idleUntil(() -> !marked(row, column));
    }
}
