/*
 * Drop-down filter panel for picking a start and an end date and handing both to a FilterListener.
 * Tapping a date field sets mode to record which field the shared CustomDatePicker is filling,
 * then opens it at the stored date, or at the current time if none. The picker callback rejects an
 * end earlier than the start with a toast, otherwise stores the date as yyyy-MM-dd text and shows
 * it. Reset clears both; submit passes the two strings, null if never picked or empty after reset,
 * to the listener and dismisses.
 */
package com.jallenor.ok.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.jallenor.ok.R;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.widget.time_picker.CustomDatePicker;
import com.jallenor.ok.widget.time_picker.DateFormatUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BlackListFilterPopView extends PartShadowPopupView implements View.OnClickListener {


    private TextView tv_start_time;
    private TextView tv_end_time;

    private SimpleDateFormat dateFormat;
    private String startSelected;
    private String endSelected;
    private CustomDatePicker mDatePicker;
    /**
     * 1 while the start field is being picked and 2 for the end; the callback treats any value
     * other than 1 as the end field.
     */
    private int mode;
    private BlackListFilterPopView.FilterListener filterListener;

    public BlackListFilterPopView(Context context, FilterListener filterListener) {
        super(context);
        this.filterListener = filterListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_end_time = findViewById(R.id.tv_end_time);
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);

        initDatePicker();
        // The picker is built before dateFormat is set; this works because its callback only reads
        // dateFormat when a date is chosen, after onCreate has returned.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        findViewById(R.id.view_reset).setOnClickListener(this);
        findViewById(R.id.view_submit).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_time:
                mode = 1;
                // startSelected is null before any pick and empty after reset; both cases open the
                // picker at the current time.
                if (TextUtils.isEmpty(startSelected)) {
                    mDatePicker.show(System.currentTimeMillis());
                } else {
                    mDatePicker.show(startSelected);
                }
                break;
            case R.id.tv_end_time:
                mode = 2;
                if (TextUtils.isEmpty(endSelected)) {
                    mDatePicker.show(System.currentTimeMillis());
                } else {
                    mDatePicker.show(endSelected);
                }
                break;
            case R.id.view_reset:
                reset();
                break;
            case R.id.view_submit:
                if (filterListener != null) {
                    filterListener.onFilter(startSelected, endSelected);
                }
                dismiss();
                break;
        }
    }

    private void reset() {
        startSelected = "";
        endSelected = "";
        tv_start_time.setText("");
        tv_end_time.setText("");
    }


    private void initDatePicker() {
        // The selectable range runs from the start of 2010 to one year after the current moment.
        long beginTimestamp = DateFormatUtils.str2Long("2010-01-01", false);

        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, 1);
        long endTimestamp = calendar.getTimeInMillis();

        mDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                try {
                    // The other field's stored text is parsed back to a date and compared with the
                    // picked one. If the stored end is a day earlier than the picked start,
                    // endDate.before(startDate) is true, so a toast shows and neither field
                    // changes.
                    if (mode == 1) {
                        if (!TextUtils.isEmpty(endSelected)) {
                            Date startDate = new Date(timestamp);
                            Date endDate = dateFormat.parse(endSelected);
                            if (endDate.before(startDate)) {
                                ToastUtil.show("结束时间不能早于开始时间");
                                return;
                            }
                        }
                        // Formatting keeps only the date, dropping the time of day, and this text
                        // is what later comparisons parse.
                        startSelected = dateFormat.format(new Date(timestamp));
                        tv_start_time.setText(startSelected);
                    } else {
                        if (!TextUtils.isEmpty(startSelected)) {
                            Date startDate = dateFormat.parse(startSelected);
                            Date endDate = new Date(timestamp);
                            if (endDate.before(startDate)) {
                                ToastUtil.show("结束时间不能早于开始时间");
                                return;
                            }
                        }
                        endSelected = dateFormat.format(new Date(timestamp));
                        tv_end_time.setText(endSelected);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }, beginTimestamp, endTimestamp);
        // 允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(true);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_blacklist_filter;
    }

    public interface FilterListener{
        void onFilter(String start,String end);
    }
}
