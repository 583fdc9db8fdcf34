/*
 * Drives a workbench screen showing personal or team customer counts, a pool of unclaimed
 * customers, and a week calendar of return-visit reminders. refresh() fires three separate
 * requests: getStudioData fills the counters, getPanelInfo fills calendarList and today's reminder
 * list, and loadCustomerPool fills the pool. Of these, only getPanelInfo dismisses
 * boardLoadingPopup. The customers and callTasks lists back the two adapters, so each change to
 * them is followed by an adapter notify. The type field decides both the counter query and which
 * screen the three counter tiles open.
 */
package com.jallenor.ok.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.imooc.lib_commin_ui.base.BaseActivity;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jallenor.ok.OKApplication;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.api.RequestCenter;
import com.jallenor.ok.constant.Constant;
import com.jallenor.ok.model.home.Customer;
import com.jallenor.ok.model.home.HomeData;
import com.jallenor.ok.model.home.HomeDataV2;
import com.jallenor.ok.model.home.ReturnVisit;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.utils.CallUtil;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.utils.UrlUtils;
import com.jallenor.ok.view.customer.CustomerDetailActivity;
import com.jallenor.ok.view.mine.my_team.TeamCustomerManagerActivity;
import com.jallenor.ok.view.net_error.NetErrorActivity;
import com.jallenor.ok.view.web.WebViewActivity;
import com.jallenor.ok.widget.ConfirmPopupView;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StudioActivityV3 extends BaseActivity implements View.OnClickListener {
    private TextView title;
    /**
     * tv_un_receive is written by both getStudioData and a pool refresh, so whichever response
     * arrives later sets its text.
     */
    private TextView tv_personal, tv_team, tv_today_count,
            tv_week_count, tv_total_count, tv_task, tv_un_receive;
    private RecyclerView rc_customer, rc_task;
    /**
     * Shares the customers list by reference, so edits to customers show up after a notify call.
     */
    CustomPoolAdapter poolAdapter;
    List<Customer> customers = new ArrayList<>();
    private CallTaskAdapter taskAdapter;
    /**
     * Backing list of taskAdapter, refilled from one calendarList entry at a time.
     */
    private List<ReturnVisit> callTasks = new ArrayList<>();
    /**
     * Shown by refresh() and dismissed only in getPanelInfo's callbacks, on success, failure or
     * exception.
     */
    private LoadingPopupView boardLoadingPopup;
    /**
     * 0 selects personal data and 1 team data. It starts at 0, matching tv_personal being selected
     * in initViews.
     */
    private int type;
    /**
     * Produces yyyy-MM-dd strings for the startTime and endTime extras sent to the customer list
     * screens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Taken once when the activity is constructed, so the today and week ranges use that moment
     * rather than the time of the click.
     */
    private Date today = new Date();
    /**
     * Indexed by weekday with Sunday at 0. It is filled only by a successful getPanelInfo, so a
     * selection before that finds it empty.
     */
    private List<HomeData.ListBean> calendarList = new ArrayList<>();
    private CalendarView calendarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studio);
        initViews();
        title = findViewById(R.id.tv_center_title);
        title.setText("工作台");
        findViewById(R.id.tv_back).setOnClickListener(this::onClick);
        findViewById(R.id.tv_data).setOnClickListener(this::onClick);
        findViewById(R.id.view_today).setOnClickListener(this::onClick);
        findViewById(R.id.view_total).setOnClickListener(this::onClick);
        findViewById(R.id.view_week).setOnClickListener(this::onClick);
        refresh();
    }

    /**
     * Reloads the whole board. It is run from onCreate and from the refresh button inside the
     * pool's empty or error view.
     */
    private void refresh() {
        boardLoadingPopup = new XPopup.Builder(this).asLoading("正在加载");
        boardLoadingPopup.show();
        getStudioData(type);
        getPanelInfo();
        // The refresh call replaces the list, and a successful response then increments pageIndex,
        // so it must restart at 1 here.
        pageIndex = 1;
        loadCustomerPool(Constant.TYPE_REFRESH);
    }

    private void initViews() {
        tv_personal = findViewById(R.id.tv_personal);
        tv_team = findViewById(R.id.tv_team);
        tv_personal.setOnClickListener(this::onClick);
        tv_team.setOnClickListener(this::onClick);
        findViewById(R.id.tv_add_alarm).setOnClickListener(this::onClick);
        tv_personal.setSelected(true);
        tv_today_count = findViewById(R.id.tv_today_count);
        tv_week_count = findViewById(R.id.tv_week_count);
        tv_total_count = findViewById(R.id.tv_total_count);
        rc_customer = findViewById(R.id.rc_customer);
        rc_customer.setLayoutManager(new LinearLayoutManager(this));
        poolAdapter = new CustomPoolAdapter(customers);
        rc_customer.setAdapter(poolAdapter);
        // The customer is captured at click time, and its current row is removed once the server
        // confirms.
        poolAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Each claim gets its own loading popup, dismissed in both success and failure.
            LoadingPopupView popupView = new XPopup.Builder(this).asLoading("领取中..");
            popupView.show();
            Customer customer = customers.get(position);
            RequestCenter.getInstance().getCustomer(customer.getId(), new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    // The row is looked up by object rather than by the clicked position, since
                    // rows can shift while the request is pending. A customer already removed
                    // gives -1 and is skipped.
                    int index = customers.indexOf(customer);
                    if (index >= 0) {
                        customers.remove(index);
                        poolAdapter.notifyItemRemoved(index);
                    }
                    popupView.dismiss();
                    ToastUtil.show("领取成功");
                }

                @Override
                public void onFailure(Object reasonObj) {
                    ToastUtil.show(reasonObj.toString());
                    popupView.dismiss();
                }
            });
        });
        calendarView = findViewById(R.id.calendarView);
        // Lets a tap on a calendar day replace the reminder list with that weekday's entry from
        // calendarList.
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                try {
                    callTasks.clear();
                    // getWeek() is used as the calendarList index. Any exception, such as a
                    // missing entry for that index, is printed and swallowed.
                    callTasks.addAll(calendarList.get(calendar.getWeek()).getReturnVisitList());
                    tv_task.setText(getString(R.string.callback_task, callTasks.size()));
                    taskAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });
        // Found after the calendar listener is attached, but that listener only reads it on a
        // later selection.
        tv_task = findViewById(R.id.tv_task);
        rc_task = findViewById(R.id.rc_task);
        rc_task.setLayoutManager(new LinearLayoutManager(this));
        taskAdapter = new CallTaskAdapter(callTasks);
        rc_task.setAdapter(taskAdapter);
        tv_un_receive = findViewById(R.id.tv_un_receive);
        taskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // The confirm message reads the mobile number when tapped. The callback reads
                // callTasks at the same position again when confirmed.
                case R.id.iv_call:
                    new XPopup.Builder(this)
                            .asCustom(new ConfirmPopupView(this,
                                    "拨打电话",
                                    "是否呼叫" + callTasks.get(position).getMobile(),
                                    () -> {
                                        CallUtil.callPhone(this,
                                                callTasks.get(position).getMobile(),
                                                callTasks.get(position).getCustomerId());
                                    }))
                            .show();
                    break;
                // Deletion runs only after the user confirms. deleteTask then resolves the row
                // again from the position.
                case R.id.iv_delete:
                    new XPopup.Builder(this)
                            .asCustom(new ConfirmPopupView(this,
                                    "",
                                    "是否删除此提醒",
                                    () -> {
                                        deleteTask(position);
                                    }))
                            .show();
                    break;
            }
        });
        // Opens the customer detail screen, passing the reminder's customer id as the "id" extra.
        taskAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, CustomerDetailActivity.class);
            intent.putExtra("id", callTasks.get(position).getCustomerId());
            startActivity(intent);
        });
    }

    /**
     * Sends a delete request for the reminder at the given row. It updates the list through
     * removeTask once the server answers.
     */
    private void deleteTask(int position) {
        LoadingPopupView loadingPopupView = new XPopup.Builder(StudioActivityV3.this).asLoading("正在加载");
        loadingPopupView.show();
        // The task is removed locally only after the server answers, never on an exception. The
        // task is captured now and its current row removed then.
        ReturnVisit task = callTasks.get(position);
        // Tagged with the activity, like the other tagged requests here, so they can be grouped by
        // this screen.
        Kalle.get(HttpConstants.HOST + HttpConstants.DEL_ALARM)
                .tag(this)
                .param("id", task.getId())
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        loadingPopupView.dismiss();
                        if (response.isSucceed()) {
                            removeTask(task);
                        } else {
                            // A failed response whose message contains 成功 is also treated as a
                            // deletion. Its message is still shown as a toast.
                            if (response.failed().contains("成功")) {
                                removeTask(task);
                            }
                            ToastUtil.show(response.failed());
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        loadingPopupView.dismiss();
                        ToastUtil.show(getString(R.string.net_err));
                    }
                });
    }

    /**
     * Removes the task by identity, so a task already gone or never present is ignored rather than
     * removing the wrong row.
     */
    private void removeTask(ReturnVisit task) {
        int index = callTasks.indexOf(task);
        if (index >= 0) {
            callTasks.remove(index);
            taskAdapter.notifyItemRemoved(index);
        }
    }

    @Override
    public void onClick(View v) {
        // One handler serves the title bar, the tabs, the counter tiles, the add-alarm button and
        // the refresh button of the pool's empty views.
        switch (v.getId()) {
            case R.id.refresh:
                refresh();
                break;
            case R.id.tv_add_alarm:
                // Request code 1001 makes onActivityResult reload the panel info on return,
                // whatever the result.
                startActivityForResult(new Intent(this, CustomerPoolActivity.class), 1001);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_data:
                Intent intent = new Intent(this, WebViewActivity.class);
                // Adds the current token as a "token" query parameter to the data panel URL before
                // opening it in the web view.
                intent.putExtra("url", UrlUtils.setParam(AppConfig.getInstance().getApiPath().getSaasApiDataPanlUrl(), "token", AppConfig.getInstance().getToken()));
                intent.putExtra("controlNavBar", true);
                startActivity(intent);
                break;
            case R.id.tv_personal:
                tv_personal.setSelected(true);
                tv_team.setSelected(false);
                // Storing type here makes later refreshes and the counter tiles follow the chosen
                // tab.
                type = 0;
                getStudioData(0);
                break;
            case R.id.tv_team:
                tv_personal.setSelected(false);
                tv_team.setSelected(true);
                type = 1;
                getStudioData(type);
                break;
            case R.id.view_today:
                Intent todayIntent;
                // Personal mode opens the pool screen. Team mode opens the team manager and passes
                // the user's company and store ids as strings.
                if (type == 0) {
                    todayIntent = new Intent(this, CustomerPoolActivity.class);
                } else {
                    todayIntent = new Intent(this, TeamCustomerManagerActivity.class);
                    todayIntent.putExtra("BrokerCompanyId", AppConfig.getInstance().getUser().getBrokerCompanyId() + "");
                    todayIntent.putExtra("BrokerStoreId", AppConfig.getInstance().getUser().getBrokerStoreId() + "");
                }
                // Start and end are the same formatted day, so the list covers only today.
                todayIntent.putExtra("startTime", dateFormat.format(today));
                todayIntent.putExtra("endTime", dateFormat.format(today));
                startActivity(todayIntent);
                break;
            case R.id.view_total:
                Intent totalIntent;
                // No date extras are sent, so the target screen gets no date range.
                if (type == 0) {
                    totalIntent = new Intent(this, CustomerPoolActivity.class);
                } else {
                    totalIntent = new Intent(this, TeamCustomerManagerActivity.class);
                    totalIntent.putExtra("BrokerCompanyId", AppConfig.getInstance().getUser().getBrokerCompanyId() + "");
                    totalIntent.putExtra("BrokerStoreId", AppConfig.getInstance().getUser().getBrokerStoreId() + "");
                }
                startActivity(totalIntent);
                break;
            case R.id.view_week:
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                // java.util.Calendar is lenient by default. When DAY_OF_YEAR is 3, setting it to
                // -4 rolls back to the 27th of December of the previous year.
                calendar.set(java.util.Calendar.DAY_OF_YEAR, calendar.get(java.util.Calendar.DAY_OF_YEAR) - 7);
                Intent weekIntent;
                if (type == 0) {
                    weekIntent = new Intent(this, CustomerPoolActivity.class);
                } else {
                    weekIntent = new Intent(this, TeamCustomerManagerActivity.class);
                    weekIntent.putExtra("BrokerCompanyId", AppConfig.getInstance().getUser().getBrokerCompanyId() + "");
                    weekIntent.putExtra("BrokerStoreId", AppConfig.getInstance().getUser().getBrokerStoreId() + "");
                }
                // The range runs from seven days before now to the stored today, both as
                // yyyy-MM-dd.
                weekIntent.putExtra("startTime", dateFormat.format(calendar.getTime()));
                weekIntent.putExtra("endTime", dateFormat.format(today));
                startActivity(weekIntent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1001 comes from both the add-alarm screen and NetErrorActivity, so returning from
        // either retries the reminder panel.
        if (requestCode == 1001) {
            getPanelInfo();
        }
    }

    /**
     * Fetches today, week, total and unreceived counts for the given DataType. It uses its own
     * loading popup, dismissed on response or exception.
     */
    private void getStudioData(int type) {
        LoadingPopupView loadingPopupView = new XPopup.Builder(StudioActivityV3.this).asLoading("正在加载");
        loadingPopupView.show();
        Kalle.get(HttpConstants.HOST + HttpConstants.STUDIO_DATA)
                .param("DataType", type) // 0 个人 1 团队
                .perform(new SimpleCallback<HomeDataV2.WorkStationBean.DataBean>() {
                    @Override
                    public void onResponse(SimpleResponse<HomeDataV2.WorkStationBean.DataBean, String> response) {
                        // On failure the counters keep their previous text and no message is
                        // shown.
                        if (response.isSucceed()) {
                            tv_today_count.setText(response.succeed().getTodayCount() + "人");
                            tv_week_count.setText(response.succeed().getWeekCount() + "人");
                            tv_total_count.setText(response.succeed().getTotalCount() + "人");
                            tv_un_receive.setText(getString(R.string.un_received, response.succeed().getUnReceivedCount()));
                        }
                        loadingPopupView.dismiss();
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        loadingPopupView.dismiss();
                    }
                });
    }

    /**
     * The type argument here is a refresh or load-more mode, not the personal or team type field.
     */
    private void loadCustomerPool(int type) {
        // Asks for page pageIndex with a page size of Integer.MAX_VALUE, so one page is meant to
        // hold the whole pool.
        Kalle.post(HttpConstants.HOST + HttpConstants.PUBLIC_POOL)
                .tag(this)
                .param("PageSize", Integer.MAX_VALUE)
                .param("PageIndex", pageIndex)
                .param("page", pageIndex)
                .param("SaleUserId", 0)
                .param("RoleType", 3)
                .perform(new SimpleCallback<List<Customer>>() {
                    @Override
                    public void onResponse(SimpleResponse<List<Customer>, String> response) {
                        // The empty view is rebuilt on every response, and its refresh button
                        // reloads the whole board through onClick.
                        View emptyView = LayoutInflater.from(OKApplication.getInstance()).inflate(R.layout.empty_view, null);
                        emptyView.findViewById(R.id.refresh).setOnClickListener(StudioActivityV3.this::onClick);
                        poolAdapter.setEmptyView(emptyView);
                        if (response.isSucceed()) {
                            // A refresh replaces the list and sets the unreceived count from its
                            // size. A load-more call appends only.
                            switch (type) {
                                case Constant.TYPE_REFRESH:
                                    customers.clear();
                                    customers.addAll(response.succeed());
                                    tv_un_receive.setText(getString(R.string.un_received, response.succeed().size()));
                                    break;
                                case Constant.TYPE_LOAD_MORE:
                                    customers.addAll(response.succeed());
                                    break;
                            }
                            poolAdapter.notifyDataSetChanged();
                            // Incremented only after success, so a failed load retries the same
                            // page.
                            pageIndex++;
                        } else {
                            ToastUtil.show(response.failed());
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        // On a network exception the pool's empty view becomes the error layout,
                        // whose refresh button also calls refresh().
                        View view = LayoutInflater.from(StudioActivityV3.this).inflate(R.layout.view_net_error, null);
                        view.findViewById(R.id.refresh).setOnClickListener(StudioActivityV3.this::onClick);
                        poolAdapter.setEmptyView(view);
                        poolAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Loads the week of reminders, selects today's entry for the task list, and marks reminder
     * dates on the calendar.
     */
    private void getPanelInfo() {
        Kalle.get(HttpConstants.HOST + HttpConstants.FOLLOW_UP)
                .tag(this)
                .perform(new SimpleCallback<List<HomeData.ListBean>>() {
                    @Override
                    public void onResponse(SimpleResponse<List<HomeData.ListBean>, String> response) {
                        if (response.isSucceed()) {
                            calendarList.clear();
                            calendarList.addAll(response.succeed());
                            java.util.Calendar calendar = java.util.Calendar.getInstance();
                            calendar.setTime(new Date());
                            // DAY_OF_WEEK maps Sunday to 1 and Monday through Saturday to 2
                            // through 7. Sunday reads index 0 and Wednesday (4) reads index 3,
                            // matching the select listener.
                            int week_of_day = calendar.get(java.util.Calendar.DAY_OF_WEEK);// 周日1 周一开始依次为2-7
                            callTasks.clear();
                            callTasks.addAll(calendarList.get(week_of_day - 1).getReturnVisitList());
                            tv_task.setText(getString(R.string.callback_task, callTasks.size()));
                            taskAdapter.notifyDataSetChanged();
                            // Runs after the task list is filled, so a parse error in
                            // setSchemeData leaves the list shown but skips dismissing
                            // boardLoadingPopup.
                            setSchemeData(calendarList);
                        }
                        boardLoadingPopup.dismiss();
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        startActivityForResult(new Intent(StudioActivityV3.this, NetErrorActivity.class), 1001);
                        boardLoadingPopup.dismiss();
                    }
                });
    }

    /**
     * Builds one calendar mark per weekday entry that has reminders, taking the date from that
     * entry's first reminder only.
     */
    private void setSchemeData(List<HomeData.ListBean> listBeans) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        Map<String, Calendar> schemeDates = new HashMap<>();
        for (HomeData.ListBean bean : listBeans) {
            // Entries with no reminders add no mark.
            if (!bean.getReturnVisitList().isEmpty()) {
                String date = bean.getReturnVisitList().get(0).getReturnVisitDate();
                // The date text must split on "-" into year, month and day numbers. Anything that
                // fails to parse throws from Integer.parseInt.
                String[] dayArray = date.split("-");
                int year = Integer.parseInt(dayArray[0]);
                int month = Integer.parseInt(dayArray[1]);
                int day = Integer.parseInt(dayArray[2]);
                calendar.setTime(new Date());
                // The full date (year, month and day) is compared with today's date.
                int currentDay = calendar.get(java.util.Calendar.DAY_OF_MONTH);
                // Packing each date as year*10000 + month*100 + day keeps date order in integer
                // order. For example, month 3 day 5 adds 305, which is below month 4 day 1 at 401.
                int currentDate = calendar.get(java.util.Calendar.YEAR) * 10000
                        + (calendar.get(java.util.Calendar.MONTH) + 1) * 100 + currentDay;
                boolean past = year * 10000 + month * 100 + day < currentDate;
                // Dates before today get the first color and today or later the second. The key is
                // the toString of an identical scheme Calendar, so it matches the stored value's
                // string.
                schemeDates.put(getSchemeCalendar(year, month, day, past ? 0xffb3b3b3 : 0xff4897f9, "")
                        .toString(), getSchemeCalendar(year, month, day, past ? 0xffb3b3b3 : 0xff4897f9, ""));
            }
        }
        // Replaces any earlier marks with this set.
        calendarView.setSchemeDate(schemeDates);
    }

    /**
     * Wraps the given date and color in a calendarview Calendar for setSchemeDate. The month is
     * stored exactly as passed, here 1-based from the parsed text.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }
}
