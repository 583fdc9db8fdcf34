// Replaces CalendarView 3.x's WeekView (an AAR, not served here): draws one row of seven days through its subclass's hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public abstract class WeekView extends View {

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurMonthTextPaint = new Paint();

    /** Seven days from Sunday; null for a day outside the shown month. */
    Calendar[] days;
    CalendarView calendarView;

    public WeekView(Context context) {
        super(context);
        // Text size and every paint colour are fixed values here; in CalendarView these come from
        // the CalendarView's XML attributes and setters, so those attributes have no effect on
        // this stub.
        float textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint p : new Paint[]{mSelectTextPaint, mSchemeTextPaint, mCurDayTextPaint, mCurMonthTextPaint}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(textSize);
            p.setColor(0xff333333);
        }
        mSelectTextPaint.setColor(Color.WHITE);
        mCurDayTextPaint.setColor(0xffef4444);
        mSchemePaint.setColor(0xff598bf3);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xff598bf3);
    }

    protected abstract void onPreviewHook();

    /** Returns true when the selection drawing also stands for the scheme (onDrawScheme is then skipped). */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight();
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2;
        onPreviewHook();
        for (int i = 0; i < 7; i++) {
            Calendar day = days[i];
            if (day == null) {
                continue;
            }
            int x = i * mItemWidth;
            Calendar scheme = calendarView.schemeOf(day);
            if (scheme != null) {
                day.setSchemeColor(scheme.getSchemeColor());
            }
            boolean selected = calendarView.isSelected(day);
            boolean drawnSelected = selected && onDrawSelected(canvas, day, x, scheme != null);
            if (scheme != null && !drawnSelected) {
                onDrawScheme(canvas, day, x);
            }
            onDrawText(canvas, day, x, scheme != null, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            Calendar day = days[Math.min(6, (int) event.getX() / mItemWidth)];
            if (day != null) {
                calendarView.select(day, true);
            }
        }
        return true;
    }
}
