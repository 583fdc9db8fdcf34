/*
 * Date or date-and-time picker shown in a plain Dialog, with a platform DatePicker, a 24-hour
 * TimePicker and a confirm button stacked vertically. Every time going in through setSelectedTime
 * or show, and coming out through onClick, is clamped to the begin and end timestamps. The time
 * picker stays hidden, and only the date is read, until setCanShowPreciseTime(true) is called.
 * That flag also picks the pattern show(String) parses, so set it before calling that overload.
 */
package com.jallenor.ok.widget.time_picker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * 日期(和时间)选择对话框: 在 beginTimestamp 到 endTimestamp 之间选择, 点"确定"后回调选中的时间戳
 */
public class CustomDatePicker implements View.OnClickListener {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Callback mCallback;
    private final long mBeginTime;
    private final long mEndTime;
    private final Dialog mPickerDialog;
    private final DatePicker mDatePicker;
    private final TimePicker mTimePicker;
    private boolean mCanShowPreciseTime;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        mCallback = callback;
        mBeginTime = beginTimestamp;
        mEndTime = endTimestamp;

        mDatePicker = new DatePicker(context);
        // The date wheels cannot leave the range; the clamps below cover the time of day, which
        // these bounds do not.
        mDatePicker.setMinDate(beginTimestamp);
        mDatePicker.setMaxDate(endTimestamp);
        mTimePicker = new TimePicker(context);
        mTimePicker.setIs24HourView(true);
        mTimePicker.setVisibility(View.GONE);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(this);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(mDatePicker);
        content.addView(mTimePicker);
        content.addView(confirm);
        mPickerDialog = new Dialog(context);
        mPickerDialog.setContentView(content);
        // Starts on the begin time; with precise time off, the hidden time picker still holds that
        // hour and minute.
        setSelectedTime(beginTimestamp, false);
    }

    @Override
    public void onClick(View v) {
        Calendar selected = Calendar.getInstance();
        // clear() zeroes every field first, so seconds and milliseconds are always 0 and the
        // date-only branch gives local midnight.
        selected.clear();
        if (mCanShowPreciseTime) {
            selected.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth(),
                    mTimePicker.getHour(), mTimePicker.getMinute());
        } else {
            selected.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        }
        // Example: begin is 10:00 on some day and the user picks that day without precise time.
        // Midnight is before begin, so begin itself is reported.
        long timestamp = Math.max(mBeginTime, Math.min(mEndTime, selected.getTimeInMillis()));
        mCallback.onTimeSelected(timestamp);
        mPickerDialog.dismiss();
    }

    public void show(long timestamp) {
        setSelectedTime(timestamp, false);
        mPickerDialog.show();
    }

    /**
     * @param dateStr 精确到分时为 "yyyy-MM-dd HH:mm", 否则为 "yyyy-MM-dd"
     */
    public void show(String dateStr) {
        // An unparseable string becomes 0, which the clamp in setSelectedTime moves up to the
        // begin time for any non-negative begin.
        show(DateFormatUtils.str2Long(dateStr, mCanShowPreciseTime));
    }

    public void setSelectedTime(long timestamp, boolean showAnim) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Math.max(mBeginTime, Math.min(mEndTime, timestamp)));
        mDatePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // TimePicker.setHour and setMinute, like getHour and getMinute in onClick, need API level
        // 23 or later.
        mTimePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setMinute(calendar.get(Calendar.MINUTE));
    }

    public void setCancelable(boolean cancelable) {
        mPickerDialog.setCancelable(cancelable);
    }

    /**
     * @param canShowPreciseTime true 时可选时和分, 否则只选日期
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
        mTimePicker.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
    }

    /**
     * 系统的日期和时间选择器不循环滚动, 无需设置
     */
    public void setScrollLoop(boolean canLoop) {
    }

    /**
     * 系统的日期和时间选择器无滚动动画, 无需设置
     */
    public void setCanShowAnim(boolean canShowAnim) {
    }
}
