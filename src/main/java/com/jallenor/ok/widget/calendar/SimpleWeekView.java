/*
 * Draws one week row of a calendar. onPreviewHook sets the circle radius, onDrawSelected paints a
 * circle behind the selected day, onDrawScheme paints a short bar near the bottom of the cell in
 * the scheme's color, and onDrawText writes the day with the paint that matches its state. The
 * current day gets its own fill circle and a fixed label instead of its number.
 */
package com.jallenor.ok.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.jallenor.ok.R;

/**
 * 带背景矩形的周视图
 */

public class SimpleWeekView extends WeekView {
    private int mRadius;
    private Paint mCurrentDayPaint = new Paint();
    private Paint underLinePaint = new Paint();
    private int mPadding; //距离底部的偏移量
    private int mW; //小矩形线长度
    private int mH; //小矩形线高度
    public SimpleWeekView(Context context) {
        super(context);
        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(context.getResources().getColor(R.color.calendar_toady));

        mPadding = dipToPx(getContext(), 2);
        mH= dipToPx(getContext(), 2);
        mW= dipToPx(getContext(), 8);

        underLinePaint.setAntiAlias(true);
        underLinePaint.setStyle(Paint.Style.FILL);
        underLinePaint.setColor(0xff0000ff);

    }

    @Override
    protected void onPreviewHook() {
        // Divides before multiplying, so a 99x120 item gives 99 / 5 = 19, then 38.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setTextAlign(Paint.Align.CENTER);
        mSchemePaint.setFakeBoldText(true);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, calendar.isCurrentDay()?mCurrentDayPaint:mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // The color is taken from each day's scheme before drawing, so the constructor's blue is
        // replaced on every call.
        underLinePaint.setColor(calendar.getSchemeColor());
        //画一个长方形,参数：开始x，开始y，结束x，结束y，画笔
        canvas.drawRect(mItemWidth / 2 + x - mW/2, mItemHeight - mH*2 +mPadding, x + mItemWidth / 2 + mW/2, mItemHeight -mH+mPadding, underLinePaint);

    }/**
     * 绘制日历文本
     *
     * @param canvas       canvas
     * @param calendar     日历日历calendar
     * @param x            日历Card x起点坐标
     * @param hasScheme    是否有标记
     * @param isSelected   是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        float baselineY = mTextBaseLine;
        // Skipped when the day is selected, because onDrawSelected has already drawn its circle.
        if (calendar.isCurrentDay() && !isSelected) canvas.drawCircle(cx, mItemHeight / 2, mRadius, mCurrentDayPaint);
        String day = calendar.isCurrentDay()?"今":String.valueOf(calendar.getDay());
        if (isSelected) {
            canvas.drawText(day, cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(day, cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : mSchemeTextPaint);
        } else {
            canvas.drawText(day, cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }

    private static int dipToPx(Context context, float dip) {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel: 2dp at density
        // 2.75 is 5.5, which becomes 6.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
