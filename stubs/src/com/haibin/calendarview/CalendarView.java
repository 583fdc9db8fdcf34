// Replaces CalendarView 3.x (an AAR, not served here): a month grid or a one-week strip of days, swiped to page, tapped to select.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    /**
     * Fixed labels with Sunday first, while the library takes the first day of the week from
     * app:week_start.
     */
    private static final String[] WEEK_BAR = {"日", "一", "二", "三", "四", "五", "六"};

    /** app:calendar_show_mode: 1 (only_week_view) shows one week; anything else a month. */
    private final boolean weekMode;
    /** app:week_view: the WeekView subclass drawing the rows. */
    private final String weekViewClass;
    private final LinearLayout rows;
    private final int rowHeight;
    private final int touchSlop;
    private final Calendar today = Calendar.of(java.util.Calendar.getInstance());
    private Calendar selected = today;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private float downX;
    private boolean paging;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = attr(context, attrs, "calendar_show_mode");
        weekMode = a.getInt(0, 0) == 1;
        a.recycle();
        a = attr(context, attrs, "week_view");
        weekViewClass = a.getString(0);
        a.recycle();
        // Fixed at 50dp here, while the library takes the row height from app:calendar_height.
        rowHeight = (int) (50 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LinearLayout bar = new LinearLayout(context);
        for (String name : WEEK_BAR) {
            TextView text = new TextView(context);
            text.setText(name);
            text.setGravity(Gravity.CENTER);
            bar.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rows = new LinearLayout(context);
        rows.setOrientation(VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showRows();
    }

    private static TypedArray attr(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return context.obtainStyledAttributes(attrs, new int[]{id});
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public int getCurYear() {
        return today.getYear();
    }

    /** 1-based. */
    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    /** Replaces all marks; keys are Calendar.toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates;
        for (int i = 0; i < rows.getChildCount(); i++) {
            rows.getChildAt(i).invalidate();
        }
    }

    Calendar schemeOf(Calendar day) {
        return schemes.get(day.toString());
    }

    boolean isSelected(Calendar day) {
        return day.toString().equals(selected.toString());
    }

    void select(Calendar day, boolean isClick) {
        selected = day;
        for (int i = 0; i < rows.getChildCount(); i++) {
            rows.getChildAt(i).invalidate();
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, isClick);
        }
    }

    /** Builds the rows of the selected day's week, or of its month. */
    private void showRows() {
        rows.removeAllViews();
        java.util.Calendar c = selected.toJava();
        if (weekMode) {
            c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
            Calendar[] days = new Calendar[7];
            for (int i = 0; i < 7; i++) {
                days[i] = Calendar.of(c);
                c.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
            addRow(days);
            return;
        }
        c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int month = c.get(java.util.Calendar.MONTH);
        // Cells outside the month stay null and get no day, while the library by default also
        // shows the days of the neighbouring months.
        while (c.get(java.util.Calendar.MONTH) == month) {
            Calendar[] days = new Calendar[7];
            do {
                days[c.get(java.util.Calendar.DAY_OF_WEEK) - 1] = Calendar.of(c);
                c.add(java.util.Calendar.DAY_OF_MONTH, 1);
            } while (c.get(java.util.Calendar.MONTH) == month && c.get(java.util.Calendar.DAY_OF_WEEK) != java.util.Calendar.SUNDAY);
            addRow(days);
        }
    }

    /**
     * Month mode also builds its rows from the app:week_view class, while the library draws a
     * month with the separate app:month_view class.
     */
    private void addRow(Calendar[] days) {
        WeekView row;
        try {
            row = weekViewClass == null ? new DefaultWeekView(getContext())
                    : (WeekView) Class.forName(weekViewClass).getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        row.days = days;
        row.calendarView = this;
        rows.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
    }

    /** Moves one week (week strip) or one month forward or back; the selection moves along. */
    private void page(int step) {
        java.util.Calendar c = selected.toJava();
        if (weekMode) {
            c.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
        } else {
            c.add(java.util.Calendar.MONTH, step);
            c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        Calendar day = Calendar.of(c);
        boolean monthChanged = day.getMonth() != selected.getMonth() || day.getYear() != selected.getYear();
        selected = day;
        showRows();
        select(day, false);
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(day.getYear(), day.getMonth());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            paging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            paging = true;
        }
        return paging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        onInterceptTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && paging) {
            page(ev.getX() < downX ? 1 : -1);
            paging = false;
        }
        return true;
    }

    /**
     * This stub never calls onCalendarOutOfRange, because it keeps no minimum or maximum date,
     * unlike the library.
     */
    public interface OnCalendarSelectListener {

        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {

        void onMonthChange(int year, int month);
    }

    /** The rows' look when the layout names no app:week_view: a filled circle on the selected day, a dot for a scheme. */
    private static class DefaultWeekView extends WeekView {

        DefaultWeekView(Context context) {
            super(context);
        }

        @Override
        protected void onPreviewHook() {
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2.5f, mSelectedPaint);
            return false;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
            mSchemePaint.setColor(calendar.getSchemeColor());
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight * 0.85f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }
}
