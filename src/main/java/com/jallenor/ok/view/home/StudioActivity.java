/*
 * Runs a sales workbench screen with three headline counts for personal or team scope, an
 * unclaimed customer pool list, and a week calendar of callback reminders. refresh starts three
 * independent requests: one for counts, one for panel data and one for the customer pool. Each
 * request updates shared lists and adapters in its own callback, and the shared boardLoadingPopup
 * is dismissed only by the panel request. The calendar listener and the panel response both fill
 * callTasks from homeData, so a selection made before the panel arrives shows an empty task list.
 * Claim and delete actions capture the item at tap time and remove its current row only after the
 * server answers.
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
import com.jallenor.ok.model.BaseList;
import com.jallenor.ok.model.home.Customer;
import com.jallenor.ok.model.home.HomeData;
import com.jallenor.ok.model.home.HomeDataRoot;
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

public class StudioActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Scope selector, where 0 is personal and 1 is team. It is sent as DataType and picks the
     * target screen for count taps, and it starts at 0 to match the tv_personal selection made in
     * initViews.
     */
    private int type;
    private boolean isShrink;
    /**
     * Backing list for poolAdapter. It is mutated in place, never reassigned, so the adapter keeps
     * seeing the same instance.
     */
    List<Customer> customers = new ArrayList<>();
    private CalendarView calendarView;
    private RecyclerView rc_customer, rc_task;
    CustomPoolAdapter poolAdapter;
    private TextView tv_today_count, tv_week_count, tv_total_count, tv_un_receive, tv_task, tv_personal, tv_team, title;
    private LoadingPopupView boardLoadingPopup;
    private CallTaskAdapter taskAdapter;
    /**
     * Backing list for taskAdapter. It is refilled with clear and addAll so the adapter's
     * reference stays valid.
     */
    private List<ReturnVisit> callTasks = new ArrayList<>();
    /**
     * Formats the startTime and endTime extras passed to the customer list screens as yyyy-MM-dd.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Fixed when the activity is created, and used as the end of the today and week ranges.
     */
    private Date today = new Date();
    /**
     * Stays null until the panel request succeeds. The calendar listener checks for null before
     * reading it.
     */
    private HomeData homeData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studio);
        // Must run before refresh, because refresh's callbacks write into the views and adapters
        // created here.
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

    private void refresh() {
        // Stored in a field so getPanelInfo's callbacks can dismiss it. getStudioData shows its
        // own separate popup.
        boardLoadingPopup = new XPopup.Builder(this).asLoading("正在加载");
        boardLoadingPopup.show();
        getStudioData(type);
        getPanelInfo();
        // Resets paging so the refresh load starts at the first page.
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
        // The customer is captured at click time, and its current row is removed when the
        // response arrives.
        poolAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A local popup for each claim, separate from the boardLoadingPopup field it shadows.
            LoadingPopupView boardLoadingPopup = new XPopup.Builder(StudioActivity.this).asLoading("领取中..");
            boardLoadingPopup.show();
            Customer customer = customers.get(position);
            RequestCenter.getInstance().getCustomer(customer.getId(), new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    // The row is looked up again because the list may have been reloaded while the
                    // request was pending. If the customer is gone, nothing is removed, but the
                    // toast still shows.
                    int index = customers.indexOf(customer);
                    if (index >= 0) {
                        customers.remove(index);
                        poolAdapter.notifyItemRemoved(index);
                    }
                    boardLoadingPopup.dismiss();
                    ToastUtil.show("领取成功");
                }

                @Override
                public void onFailure(Object reasonObj) {
                    ToastUtil.show(reasonObj.toString());
                    boardLoadingPopup.dismiss();
                }
            });
        });
        calendarView = findViewById(R.id.calendarView);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // A selection replaces the visible tasks with that day's tasks. With no homeData
                // yet, the list just becomes empty.
                callTasks.clear();
                if (homeData != null) {
                    // getWeek is used directly as the index into the day list. For example,
                    // selecting a Wednesday gives 3 and reads the fourth entry.
                    callTasks.addAll(homeData.getList().get(calendar.getWeek()).getReturnVisitList());
                }
                // Keeps the header count in step with the list that was just filled.
                tv_task.setText(getString(R.string.callback_task, callTasks.size()));
                taskAdapter.notifyDataSetChanged();
            }
        });
        tv_task = findViewById(R.id.tv_task);
        rc_task = findViewById(R.id.rc_task);
        rc_task.setLayoutManager(new LinearLayoutManager(this));
        taskAdapter = new CallTaskAdapter(callTasks);
        rc_task.setAdapter(taskAdapter);
        tv_un_receive = findViewById(R.id.tv_un_receive);
        // iv_call asks for confirmation and then dials the task's mobile, passing its customer id
        // along. iv_delete asks for confirmation and then calls deleteTask.
        taskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_call:
                    // The mobile and customer id are read from callTasks again when the confirm
                    // action runs.
                    ConfirmPopupView confirmPopupView = new ConfirmPopupView(this, "拨打电话", "是否呼叫" + callTasks.get(position).getMobile(), () -> {
                        CallUtil.callPhone(this, callTasks.get(position).getMobile(), callTasks.get(position).getCustomerId());
                    });
                    new XPopup.Builder(this).asCustom(confirmPopupView).show();
                    break;
                case R.id.iv_delete:
                    ConfirmPopupView confirmPopupView1 = new ConfirmPopupView(this, "", "是否删除此提醒", () -> {
                        deleteTask(position);
                    });
                    new XPopup.Builder(this).asCustom(confirmPopupView1).show();
                    break;
            }
        });
        // Tapping a row opens the customer's detail screen, with customerId passed as the "id"
        // extra.
        taskAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(StudioActivity.this, CustomerDetailActivity.class);
            intent.putExtra("id", callTasks.get(position).getCustomerId());
            startActivity(intent);
        });
    }

    /**
     * position comes from the delete dialog. The task at that index is captured, and its current
     * row is removed once the server answers.
     */
    private void deleteTask(int position) {
        LoadingPopupView loadingPopupView = new XPopup.Builder(this).asLoading("正在加载");
        loadingPopupView.show();
        // The task is captured before the request so that removeTask can find it by identity
        // later.
        ReturnVisit task = callTasks.get(position);
        Kalle.get(HttpConstants.HOST + HttpConstants.DEL_ALARM).tag(this)
                .param("id", task.getId())
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        loadingPopupView.dismiss();
                        if (response.isSucceed()) {
                            removeTask(task);
                        } else {
                            // A failure whose message contains 成功 is still treated as deleted and
                            // removes the row. The message is shown as a toast either way.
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
                        // On a network exception the row stays and only the net_err text is shown.
                        ToastUtil.show(getString(R.string.net_err));
                    }
                });
    }

    /**
     * Removes the task by equals lookup and animates only that row. It does nothing if the task is
     * no longer listed, for example after a panel reload refilled callTasks.
     */
    private void removeTask(ReturnVisit task) {
        int index = callTasks.indexOf(task);
        if (index >= 0) {
            callTasks.remove(index);
            taskAdapter.notifyItemRemoved(index);
        }
    }

    /**
     * One handler serves the header, the scope tabs, the three count panels, and the refresh
     * button inside the pool's empty or error view.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // This id belongs to the button in the empty and error views inflated by
            // loadCustomerPool, not to a view in this layout.
            case R.id.refresh:
                refresh();
                break;
            case R.id.tv_add_alarm:
                // Request code 1001 makes onActivityResult reload the panel data when the user
                // comes back.
                startActivityForResult(new Intent(this, CustomerPoolActivity.class), 1001);
                break;
            case R.id.tv_personal:
                tv_personal.setSelected(true);
                tv_team.setSelected(false);
                // Switching scope reloads only the counts. The pool list and calendar tasks stay
                // as they are.
                type = 0;
                getStudioData(type);
                break;
            case R.id.tv_team:
                tv_personal.setSelected(false);
                tv_team.setSelected(true);
                type = 1;
                getStudioData(type);
                break;
            case R.id.tv_data:
                Intent intent = new Intent(this, WebViewActivity.class);
                // Appends the current token as a "token" query parameter to the configured panel
                // URL before opening it in the web view.
                String url = UrlUtils.setParam(AppConfig.getInstance().getApiPath().getTaokePanel(), "token", AppConfig.getInstance().getToken());
                intent.putExtra("url", url);
                intent.putExtra("controlNavBar", true);
                startActivity(intent);
                break;
            // The total count opens the list with no date extras, so it is not limited to a range.
            case R.id.view_total:
                Intent intent3;
                if (type == 0) {
                    intent3 = new Intent(this, CustomerPoolActivity.class);
                } else {
                    intent3 = new Intent(this, TeamCustomerManagerActivity.class);
                    // The "" + prefix turns the numeric ids into String extras.
                    intent3.putExtra("BrokerCompanyId", "" + AppConfig.getInstance().getUser().getBrokerCompanyId());
                    intent3.putExtra("BrokerStoreId", "" + AppConfig.getInstance().getUser().getBrokerStoreId());
                }
                startActivity(intent3);
                break;
            case R.id.view_today:
                Intent intent4;
                if (type == 0) {
                    intent4 = new Intent(this, CustomerPoolActivity.class);
                } else {
                    intent4 = new Intent(this, TeamCustomerManagerActivity.class);
                    intent4.putExtra("BrokerCompanyId", "" + AppConfig.getInstance().getUser().getBrokerCompanyId());
                    intent4.putExtra("BrokerStoreId", "" + AppConfig.getInstance().getUser().getBrokerStoreId());
                }
                // Start and end are the same day string, so the list covers only today.
                intent4.putExtra("startTime", dateFormat.format(today));
                intent4.putExtra("endTime", dateFormat.format(today));
                startActivity(intent4);
                break;
            case R.id.view_week:
                java.util.Calendar instance = java.util.Calendar.getInstance();
                // Moves seven days back. The default lenient Calendar normalises values below 1,
                // so day-of-year 3 becomes -4, which rolls back into late December of the previous
                // year.
                instance.set(java.util.Calendar.DAY_OF_YEAR, instance.get(java.util.Calendar.DAY_OF_YEAR) - 7);
                Intent intent5;
                if (type == 0) {
                    intent5 = new Intent(this, CustomerPoolActivity.class);
                } else {
                    intent5 = new Intent(this, TeamCustomerManagerActivity.class);
                    intent5.putExtra("BrokerCompanyId", "" + AppConfig.getInstance().getUser().getBrokerCompanyId());
                    intent5.putExtra("BrokerStoreId", "" + AppConfig.getInstance().getUser().getBrokerStoreId());
                }
                intent5.putExtra("startTime", dateFormat.format(instance.getTime()));
                intent5.putExtra("endTime", dateFormat.format(today));
                startActivity(intent5);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code triggers the reload, including a return from NetErrorActivity, which
        // uses the same request code.
        if (requestCode == 1001) {
            getPanelInfo();
        }
    }

    /**
     * Fills the three count labels for the given scope under its own loading popup. On failure or
     * exception the previous counts are left unchanged.
     */
    private void getStudioData(int type) {
        LoadingPopupView loadingPopupView = new XPopup.Builder(this).asLoading("正在加载");
        loadingPopupView.show();
        Kalle.get(HttpConstants.HOST + HttpConstants.STUDIO_DATA).param("DataType", type).perform(new SimpleCallback<HomeDataV2.WorkStationBean.DataBean>() {
            @Override
            public void onResponse(SimpleResponse<HomeDataV2.WorkStationBean.DataBean, String> response) {
                if (response.isSucceed()) {
                    // Each count gets the 人 suffix. For example, a todayCount of 12 shows as
                    // "12人".
                    tv_today_count.setText(response.succeed().getTodayCount() + "人");
                    tv_week_count.setText(response.succeed().getWeekCount() + "人");
                    tv_total_count.setText(response.succeed().getTotalCount() + "人");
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
     * Loads the unclaimed customer pool. In refresh mode it replaces the list, and in load-more
     * mode it appends.
     */
    private void loadCustomerPool(int loadMode) {
        // PageSize of Integer.MAX_VALUE asks for the whole pool in one page. pageIndex is sent
        // under both PageIndex and page.
        Kalle.post(HttpConstants.HOST + HttpConstants.CUSTOMER_POOL).tag(this)
                .param("PageSize", Integer.MAX_VALUE)
                .param("PageIndex", pageIndex)
                .param("page", pageIndex)
                .param("SaleUserId", 0)
                .param("RoleType", 3)
                .perform(new SimpleCallback<BaseList<Customer>>() {
                    @Override
                    public void onResponse(SimpleResponse<BaseList<Customer>, String> response) {
                        // A fresh empty view is inflated on every response and wired to the
                        // refresh case in onClick. It is shown whenever the list ends up empty.
                        View view = LayoutInflater.from(OKApplication.getInstance()).inflate(R.layout.empty_view, null);
                        view.findViewById(R.id.refresh).setOnClickListener(StudioActivity.this::onClick);
                        poolAdapter.setEmptyView(view);
                        if (response.isSucceed()) {
                            // 1: refresh, 2: load more
                            switch (loadMode) {
                                case Constant.TYPE_REFRESH:
                                    customers.clear();
                                    customers.addAll(response.succeed().getDataList());
                                    // The unreceived label is set from the size of this response
                                    // only on refresh, so load-more pages do not change it.
                                    tv_un_receive.setText(getString(R.string.un_received, response.succeed().getDataList().size()));
                                    break;
                                case Constant.TYPE_LOAD_MORE:
                                    customers.addAll(response.succeed().getDataList());
                                    break;
                            }
                            poolAdapter.notifyDataSetChanged();
                            // Paging advances after each successful load, whatever the mode.
                            pageIndex++;
                            if (response.succeed().getDataList().size() < pageSize) {
                            }
                        } else {
                            ToastUtil.show(response.failed());
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        // On an exception the network-error view replaces the empty view, and its
                        // refresh button leads to the same onClick case.
                        View view = LayoutInflater.from(StudioActivity.this).inflate(R.layout.view_net_error, null);
                        view.findViewById(R.id.refresh).setOnClickListener(StudioActivity.this::onClick);
                        poolAdapter.setEmptyView(view);
                        poolAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Fills homeData, today's callback tasks and the calendar marks from the panel response. It
     * also dismisses the popup shown by refresh.
     */
    private void getPanelInfo() {
        Kalle.get(HttpConstants.HOST + HttpConstants.DATA_PANEL).tag(this)
                .perform(new SimpleCallback<HomeDataRoot>() {
                    @Override
                    public void onResponse(SimpleResponse<HomeDataRoot, String> response) {
                        if (response.isSucceed() && response.succeed().getSaleUserPanel() != null) {
                            homeData = response.succeed().getSaleUserPanel();
                            java.util.Calendar instance = java.util.Calendar.getInstance();
                            instance.setTime(new Date());
                            int week = instance.get(java.util.Calendar.DAY_OF_WEEK);
                            // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), and the week's list
                            // starts on Sunday, as getWeek in the select listener does. For
                            // example, Monday gives 2 and index 1, while Sunday gives index 0.
                            callTasks.clear();
                            callTasks.addAll(homeData.getList().get(week - 1).getReturnVisitList());
                            tv_task.setText(getString(R.string.callback_task, callTasks.size()));
                            taskAdapter.notifyDataSetChanged();
                            setSchemeData(homeData.getList());
                        }
                        // The popup is dismissed even when the call fails or returns no panel, so
                        // the refresh spinner always ends.
                        boardLoadingPopup.dismiss();
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        // Opens the network-error screen with request code 1001, so returning from
                        // it runs getPanelInfo again through onActivityResult.
                        startActivityForResult(new Intent(StudioActivity.this, NetErrorActivity.class), 1001);
                        boardLoadingPopup.dismiss();
                    }
                });
    }

    /**
     * Marks each day that has visits with one coloured scheme, taken from the date of that day's
     * first visit in yyyy-MM-dd form.
     */
    private void setSchemeData(List<HomeData.ListBean> data) {
        java.util.Calendar instance = java.util.Calendar.getInstance();
        Map<String, Calendar> schemes = new HashMap<>();
        for (HomeData.ListBean b : data) {
            // Days with no visits get no mark, and they are skipped before any parsing.
            if (b.getReturnVisitList().isEmpty()) continue;
            String date = b.getReturnVisitList().get(0).getReturnVisitDate();
            // The date is split on dashes into year, month and day, and each part is parsed as an
            // int.
            String[] split = date.split("-");
            int year = Integer.parseInt(split[0]);
            int month = Integer.parseInt(split[1]);
            int day = Integer.parseInt(split[2]);
            // The calendar is reset to now on each pass, so todayKey is the same for every day in
            // the loop.
            instance.setTime(new Date());
            // The full date is compared with today. A visit before today is grey and one from
            // today on is blue.
            int todayKey = instance.get(java.util.Calendar.YEAR) * 10000 + (instance.get(java.util.Calendar.MONTH) + 1) * 100 + instance.get(java.util.Calendar.DAY_OF_MONTH);
            // Dates are packed as year*10000 + month*100 + day so they compare as plain ints. For
            // example, day 5 of month 3 becomes year*10000 + 305.
            int color = year * 10000 + month * 100 + day < todayKey ? 0xffb3b3b3 : 0xff4897f9;
            // The key is the scheme Calendar's own toString. Two visits on the same date give the
            // same key, and the later one overwrites the earlier.
            schemes.put(getSchemeCalendar(year, month, day, color, "").toString(),
                    getSchemeCalendar(year, month, day, color, ""));
        }
        // Replaces all existing marks with the schemes built in this pass.
        calendarView.setSchemeDate(schemes);
    }

    /**
     * Builds the library's Calendar for one marked day. The month is passed exactly as parsed,
     * from 1 to 12.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        // Text is always empty here, so the mark carries only its colour.
        calendar.setScheme(text);
        return calendar;
    }
}
