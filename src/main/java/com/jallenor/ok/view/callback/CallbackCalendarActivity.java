/*
 * Shows a month calendar of return-visit reminders and the list of reminders for one chosen day.
 * Each month shown triggers getCalendar, which fetches that month's reminders, caches them in
 * currentMonth and marks their days. Selecting a day fills the list from that cache without a new
 * request. Deleting a row asks for confirmation, calls the server, removes the row, then reloads
 * the month with del set to true to refresh the selected day. The input button on the empty list
 * closes the screen with RESULT_OK.
 */
package com.jallenor.ok.view.callback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.imooc.lib_commin_ui.base.BaseActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.model.callback.MonthAlarm;
import com.jallenor.ok.model.callback.MonthAlarmWarp;
import com.jallenor.ok.model.home.ReturnVisit;
import com.jallenor.ok.utils.StringConvert;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.widget.ConfirmPopupView;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallbackCalendarActivity extends BaseActivity implements View.OnClickListener {

    private CalendarView calendarView;
    private TextView tv_date, title;
    private RecyclerView rc_task;
    /**
     * Shared with alarmAdapter, which is built on this same list, so it is edited in place and the
     * adapter notified rather than the list replaced.
     */
    private List<ReturnVisit> callTasks = new ArrayList<>();
    private CalendarAlarmAdapter alarmAdapter;
    /**
     * Holds the last successful month response. Until the first one arrives it is null, and a day
     * selection then leaves the list empty.
     */
    private List<MonthAlarm> currentMonth;
    private SimpleDateFormat simpleDateFormat;
    /**
     * The selected day as yyyy-MM-dd with zero-padded month and day, the form compared by equals
     * with getReturnVisitDate. lastSelectYear and lastSelectMonth choose the month reloaded after
     * a delete.
     */
    private String lastSelectDate;
    private int lastSelectMonth, lastSelectYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_callback_canlendar);

        title = findViewById(R.id.tv_center_title);
        title.setText("回访日历");
        findViewById(R.id.tv_back).setOnClickListener(this);
        tv_date = findViewById(R.id.tv_date);
        rc_task = findViewById(R.id.rc_task);
        calendarView = findViewById(R.id.calendarView);
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        alarmAdapter = new CalendarAlarmAdapter(callTasks);
        rc_task.setLayoutManager(new LinearLayoutManager(this));
        rc_task.setAdapter(alarmAdapter);
        rc_task.setNestedScrollingEnabled(false);
        tv_date.setText(calendarView.getCurMonth() + "月");
        // The current year is captured once, so the header shows m月 within this year and y年m月 for
        // any other year.
        int year = calendarView.getCurYear();
        calendarView.setOnMonthChangeListener((y, m) -> {
            if (y == year) {
                tv_date.setText(m + "月");
            } else {
                tv_date.setText(y + "年" + m + "月");
            }
            getCalendar(y, m, false);
        });

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Clearing before refilling means a day without reminders shows the empty view
                // instead of the previous day's rows.
                callTasks.clear();
                lastSelectYear = calendar.getYear();
                lastSelectMonth = calendar.getMonth();
                lastSelectDate = calendar.getYear() + "-"
                        + StringConvert.convertMonth(calendar.getMonth())
                        + "-" + StringConvert.convertMonth(calendar.getDay());
                if (currentMonth != null) {
                    for (MonthAlarm monthAlarm : currentMonth) {
                        if (monthAlarm.getReturnVisitDate().equals(lastSelectDate)) {
                            callTasks.addAll(monthAlarm.getReturnVisitList());
                        }
                    }
                }
                alarmAdapter.notifyDataSetChanged();
            }
        });

        // The selection defaults to today, so a delete made before any tap reloads the current
        // month.
        lastSelectYear = calendarView.getCurYear();
        lastSelectMonth = calendarView.getCurMonth();
        lastSelectDate = calendarView.getCurYear() + "-" + StringConvert.convertMonth(calendarView.getCurMonth())
                + "-" + StringConvert.convertMonth(calendarView.getCurDay());
        getCalendar(calendarView.getCurYear(), calendarView.getCurMonth(), false);

        alarmAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            delete(position);
        });
    }

    private void getCalendar(int year, int month, boolean del) {
        // A new loading popup is made for each request and dismissed in both the response and
        // exception callbacks.
        LoadingPopupView loadingPopupView = (LoadingPopupView) new XPopup.Builder(CallbackCalendarActivity.this).asLoading("正在加载");
        loadingPopupView.show();
        Kalle.get(HttpConstants.HOST + HttpConstants.MONTH_ALARM).tag(CallbackCalendarActivity.this).param("Years", year)
                .param("Month", month).perform(new SimpleCallback<MonthAlarmWarp>() {
            @Override
            public void onResponse(SimpleResponse<MonthAlarmWarp, String> response) {
                // The empty view is reset on every response, replacing any network-error view left
                // by an earlier failure.
                View emptyView = LayoutInflater.from(CallbackCalendarActivity.this).inflate(R.layout.layout_empty_task, null);
                emptyView.findViewById(R.id.view_input).setOnClickListener(CallbackCalendarActivity.this::onClick);
                alarmAdapter.setEmptyView(emptyView);
                loadingPopupView.dismiss();
                if (response.isSucceed()) {
                    Map<String, Calendar> map = new HashMap<>();
                    // Replaces the cache even when a different month arrives, so later day
                    // selections search only the month loaded last.
                    currentMonth = response.succeed().getList();
                    // Today's date, taken from the calendar's current date rather than from the
                    // selection.
                    String date = calendarView.getCurYear() + "-" + StringConvert.convertMonth(calendarView.getCurMonth())
                            + "-" + StringConvert.convertMonth(calendarView.getCurDay());
                    if (currentMonth != null && !currentMonth.isEmpty()) {
                        for (MonthAlarm monthAlarm : currentMonth) {
                            try {
                                // Dates parse to midnight, so today's entries are not after now
                                // and get the past-date colour; only later days get the first
                                // colour.
                                int cor;
                                // 未来日期与已过日期使用不同的标记颜色
                                if (simpleDateFormat.parse(monthAlarm.getReturnVisitDate()).after(new Date()))
                                    cor = 0xff598bf3;
                                else
                                    cor = 0xff6d7586;
                                // The yyyy-MM-dd string is split on "-" to get the year, month and
                                // day for the mark.
                                String[] s = monthAlarm.getReturnVisitDate().split("-");
                                Calendar calendar = getSchemeCalendar(Integer.parseInt(s[0]), Integer.parseInt(s[1]), Integer.parseInt(s[2]),
                                        cor, "");
                                // Keyed by the mark's toString, as setSchemeDate's map expects.
                                map.put(calendar.toString(), calendar);
                                // After a delete, the list is refreshed for the selected day;
                                // otherwise only when the response holds today. If no entry
                                // matches, callTasks keeps its current rows, and rows already
                                // taken out by removeTask stay removed.
                                if (del) {
                                    if (monthAlarm.getReturnVisitDate().equals(lastSelectDate)) {
                                        callTasks.clear();
                                        callTasks.addAll(monthAlarm.getReturnVisitList());
                                        alarmAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    if (date.equals(monthAlarm.getReturnVisitDate())) {
                                        callTasks.clear();
                                        callTasks.addAll(monthAlarm.getReturnVisitList());
                                        alarmAdapter.notifyDataSetChanged();
                                    }
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    // Applied even when the month has no reminders, with an empty map.
                    calendarView.setSchemeDate(map);
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                loadingPopupView.dismiss();
                // On failure, the list shows a network-error view whose refresh button reloads
                // through onClick.
                View emptyView = LayoutInflater.from(CallbackCalendarActivity.this).inflate(R.layout.view_net_error, null);
                emptyView.findViewById(R.id.refresh).setOnClickListener(CallbackCalendarActivity.this::onClick);
                alarmAdapter.setEmptyView(emptyView);
                alarmAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refresh:
                // Refresh reloads the calendar's current month, not necessarily the month on
                // screen.
                getCalendar(calendarView.getCurYear(), calendarView.getCurMonth(), false);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.view_input:
                // Reached from the input button on the empty list view; the screen closes with
                // RESULT_OK.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Builds a day mark with the given colour and text; getCalendar always passes empty text.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    private void delete(int position) {
        // The delete request is sent only after the user confirms in the popup.
        new XPopup.Builder(this).asCustom(new ConfirmPopupView(this, "", "是否删除此提醒",
                () -> {
                    delServer(position);
                })).show();
    }

    /**
     * position is the list index at tap time. The task there is captured before the request is
     * sent, and its current row is removed when the server answers.
     */
    private void delServer(final int position) {
        LoadingPopupView loadingPopupView = (LoadingPopupView) new XPopup.Builder(CallbackCalendarActivity.this).asLoading("正在加载");
        loadingPopupView.show();
        // Captured before the request, so the row can later be found by equals even if positions
        // have shifted.
        ReturnVisit task = callTasks.get(position);
        Kalle.get(HttpConstants.HOST + HttpConstants.DEL_ALARM).tag(this)
                .param("id", task.getId())
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        loadingPopupView.dismiss();
                        if (response.isSucceed()) {
                            removeTask(task);
                            getCalendar(lastSelectYear, lastSelectMonth, true);
                        } else {
                            // A failure whose message contains "成功" is handled like a success. In
                            // every failure case RESULT_OK is set and the message is shown as a
                            // toast.
                            if (response.failed().contains("成功")) {
                                removeTask(task);
                                getCalendar(lastSelectYear, lastSelectMonth, true);
                            }
                            setResult(RESULT_OK);
                            ToastUtil.show(response.failed());
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        // On a network error the list is left unchanged.
                        loadingPopupView.dismiss();
                        ToastUtil.show(getString(R.string.net_err));
                    }
                });
    }

    private void removeTask(ReturnVisit task) {
        // Looks the task up again because the list may have been refilled while the request ran.
        // If the task is gone, the index is -1 and nothing is removed.
        int index = callTasks.indexOf(task);
        if (index >= 0) {
            callTasks.remove(index);
            alarmAdapter.notifyItemRemoved(index);
        }
    }
}
