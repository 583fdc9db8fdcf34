/*
 * Lets the user create or edit a timed follow-up reminder for one customer, send it to the server
 * and mirror it as a five-minute event in the device calendar. onCreate reads the customer and an
 * optional existing reminder ("alarm") from the intent, loads the visit-type labels, sets up the
 * date picker and fills the list of the customer's reminders. The picker callback writes
 * lastSelected and lastSelectedStamp, which submit later reads. Submitting and revealing the
 * mobile number both go through CustomerOwnershipUtil.checkAuth, whose listener runs the action.
 * Deleting a list row asks for confirmation, calls the server, then removes the calendar event and
 * the row.
 */
package com.jallenor.ok.view.callback;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.imooc.lib_commin_ui.base.BaseActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.databinding.ActivityNewAlarmBinding;
import com.jallenor.ok.model.customer.FollowSpeed;
import com.jallenor.ok.model.home.Customer;
import com.jallenor.ok.model.home.ReturnVisit;
import com.jallenor.ok.utils.CalendarReminderUtils;
import com.jallenor.ok.utils.CustomerOwnershipUtil;
import com.jallenor.ok.utils.StringConvert;
import com.jallenor.ok.utils.StringUtil;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.widget.ConfirmPopupView;
import com.jallenor.ok.widget.OwnershipPopupView;
import com.jallenor.ok.widget.time_picker.CustomDatePicker;
import com.jallenor.ok.widget.time_picker.DateFormatUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

public class NewAlarmActivity extends BaseActivity implements View.OnClickListener {
    private ActivityNewAlarmBinding binding;
    private CustomDatePicker mDatePicker;
    private TextView tv_follow_time, title, tv_mobile, tag1, tag2, tag3;
    private ImageView iv_hide_see;
    /**
     * Chosen time as "yyyy-MM-dd HH:mm" text. It stays empty until the picker reports a time or an
     * edit is loaded, and submit refuses to run while it is empty.
     */
    private String lastSelected;
    /**
     * Epoch millis of the same time as lastSelected; used as the calendar event start.
     */
    private long lastSelectedStamp;
    private EditText et_content;
    private Customer customer;
    private RecyclerView rc_task;
    /**
     * Backing list of the adapter. delServer removes entries by position from both this list and
     * customer.getReturnVisitList(), so the two must keep the same order.
     */
    private List<ReturnVisit> returnVisitList = new ArrayList<>();
    private AlarmAdapter alarmAdapter;
    private CustomerOwnershipUtil ownershipUtil;
    private boolean isRole;
    /**
     * Non-null means editing. It selects the update URL, supplies the id sent to the server and
     * makes replaceCalendarEvent delete the old calendar event first.
     */
    private ReturnVisit returnVisit;
    private LabelsView label_view;
    private SimpleDateFormat dateFormat;
    /**
     * Both submit and delServer check these before touching the calendar.
     */
    private static String[] PERMISSIONS = {
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR};

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding holds the customer and the three tags; the other views are looked up by id.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_alarm);
        title = findViewById(R.id.tv_center_title);
        title.setText("新增回访闹钟");
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.view_submit).setOnClickListener(this);
        tv_follow_time = findViewById(R.id.tv_follow_time);
        et_content = findViewById(R.id.et_content);
        tv_follow_time.setOnClickListener(this);
        tv_mobile = findViewById(R.id.tv_mobile);
        iv_hide_see = findViewById(R.id.iv_hide_see);
        iv_hide_see.setOnClickListener(this::onClick);
        findViewById(R.id.tag_view).setVisibility(View.GONE);
        rc_task = findViewById(R.id.rc_task);
        binding.viewGiveUp.setOnClickListener(this::onClick);
        label_view = findViewById(R.id.labels);
        // Same pattern as the reminder times handled here, so lastSelected can be sent as
        // ReturnVisitTime and parsed back by the picker.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        customer = (Customer) getIntent().getSerializableExtra("customer");
        returnVisit = (ReturnVisit) getIntent().getSerializableExtra("alarm");
        // getTags and initDatePicker both read returnVisit, so they must run after it is read from
        // the intent.
        getTags();
        initDatePicker();
        if (returnVisit != null) {
            tv_follow_time.setText(returnVisit.getReturnVisitTime());
            et_content.setText(returnVisit.getContent());
            // Pre-filling lastSelected and its millis lets an edit pass the time check in submit()
            // without picking a new time, and keeps the calendar event at that time.
            lastSelected = returnVisit.getReturnVisitTime();
            lastSelectedStamp = DateFormatUtils.str2Long(lastSelected, true);
            title.setText("编辑回访闹钟");
        }
        if (customer != null) {
            binding.setCustomer(customer);
            tv_mobile.setText(StringConvert.hideMobile(customer.getMobile()));

            // When the passed customer already carries its reminders they are copied; otherwise
            // getDetail fetches them and later notifies alarmAdapter, which is created just below.
            if (customer.getReturnVisitList() != null) {
                returnVisitList.addAll(customer.getReturnVisitList());
            } else {
                getDetail();
            }
            alarmAdapter = new AlarmAdapter(returnVisitList);
            rc_task.setLayoutManager(new LinearLayoutManager(this));
            rc_task.setAdapter(alarmAdapter);
            // A tap on an item's child view starts the confirmed delete of that position.
            alarmAdapter.setOnItemChildClickListener((adapter, view, position) -> delete(position));
            binding.tag1.setText(StringConvert.convertLevel(customer.getStar()));
            binding.tag2.setText(customer.getCustomerSourceName());
            binding.tag3.setText(customer.getFollowSpeedName());
            if (TextUtils.isEmpty(customer.getCustomerSourceName())) {
                binding.tag2.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(customer.getFollowSpeedName())) {
                binding.tag3.setVisibility(View.GONE);
            }
        }

        // Must be read before ownershipUtil is built, because it is passed into its constructor.
        isRole = getIntent().getBooleanExtra("isRole", false);
        // Only an allowed result runs the requested action: type 1 toggles mobile visibility, and
        // type 6 submits. Any other result closes the screen with result 1000. The types match the
        // checkAuth calls in onClick.
        ownershipUtil = new CustomerOwnershipUtil(this, isRole, (type, result, position) -> {
            if (result == CustomerOwnershipUtil.OwnershipListener.ALLOW) {
                switch (type) {

                    case CustomerOwnershipUtil.TYPE_LOOK:
                        // Each allowed TYPE_LOOK flips the flag: shown becomes masked with the see
                        // icon, masked becomes the full number with the hide icon.
                        if (customer.isShowMobile()) {
                            customer.setShowMobile(false);
                            iv_hide_see.setImageResource(R.mipmap.icon_see_red);
                            tv_mobile.setText(StringConvert.hideMobile(customer.getMobile()));
                        } else {
                            customer.setShowMobile(true);
                            iv_hide_see.setImageResource(R.mipmap.icon_hiden_red);
                            tv_mobile.setText(customer.getMobile());
                        }

                        break;
                    case CustomerOwnershipUtil.TYPE_ADD_ALARM:
                        submit();
                        break;
                }
            }else {
                setResult(CustomerOwnershipUtil.RESULT_REFRESH);
                finish();
            }
        });
    }
    private void delete(int position) {
        // delServer runs only when the user confirms, and with the same position that was tapped.
        ConfirmPopupView confirmPopupView = (ConfirmPopupView) new XPopup.Builder(this).asCustom(new ConfirmPopupView(this, "", "是否删除此提醒", () -> delServer(position)));
        confirmPopupView.show();
    }

    private void delServer(int position) {
        // Without calendar access the permission is requested and nothing is deleted; the user has
        // to tap delete again once it is granted.
        if (!EasyPermissions.hasPermissions(this, PERMISSIONS)) {
            EasyPermissions.requestPermissions(this, "APP需要访问日历权限", 0, PERMISSIONS);
            return;
        }
        // The event title is rebuilt as type name, hyphen, time (for example "A-" followed by the
        // time), the same shape submit uses, so deleteCalendarEvent can find the event by its
        // title.
        ReturnVisit returnVisit = customer.getReturnVisitList().get(position);
        String eventTitle = returnVisit.getReturnVisitTypeName() + "-" + returnVisit.getReturnVisitTime();
        LoadingPopupView loadingPopup = new XPopup.Builder(this).asLoading("正在加载");
        loadingPopup.show();
        Kalle.get(HttpConstants.HOST + HttpConstants.DEL_ALARM).tag(this).param("id", customer.getReturnVisitList().get(position).getId()).perform(new SimpleCallback<Object>() {
            @Override
            public void onResponse(SimpleResponse<Object, String> response) {
                loadingPopup.dismiss();
                if (response.isSucceed()) {
                    CalendarReminderUtils.deleteCalendarEvent(NewAlarmActivity.this, eventTitle);
                    customer.getReturnVisitList().remove(position);
                    // the adapter shows its own copy of the list
                    returnVisitList.remove(position);
                    alarmAdapter.notifyItemRemoved(position);
                } else {
                    // A failure message containing a digit opens the ownership popup with that
                    // message; closing the popup leaves with the refresh result.
                    if (StringUtil.containsDigit(response.failed())) {
                        OwnershipPopupView ownershipPopupView = (OwnershipPopupView) new XPopup.Builder(NewAlarmActivity.this).asCustom(new OwnershipPopupView(NewAlarmActivity.this, () -> {
                            setResult(CustomerOwnershipUtil.RESULT_REFRESH);
                            finish();
                        }));
                        ownershipPopupView.setTime(response.failed());
                        ownershipPopupView.show();
                    }
                    // A failure message containing "成功" is handled like success and removes the
                    // event and row. This check runs even after the digit case above.
                    if (response.failed().contains("成功")) {
                        CalendarReminderUtils.deleteCalendarEvent(NewAlarmActivity.this, eventTitle);
                        customer.getReturnVisitList().remove(position);
                        returnVisitList.remove(position);
                        alarmAdapter.notifyItemRemoved(position);
                    }
                    // This failure branch still reports OK to the caller.
                    setResult(RESULT_OK);
                    ToastUtil.show(response.failed());
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                loadingPopup.dismiss();
                ToastUtil.show(getString(R.string.net_err));
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_back:
            case R.id.view_give_up:
                finish();
                break;
            case R.id.tv_follow_time:
                // With no time chosen yet, the picker opens one hour ahead of now; at 14:20 it
                // opens at 15:20.
                if (TextUtils.isEmpty(lastSelected)) {
                    Calendar selectedDate = Calendar.getInstance();
                    Date date = new Date();
                    selectedDate.setTime(date);
                    selectedDate.add(Calendar.HOUR, 1);
                    long selTg = selectedDate.getTimeInMillis();
                    mDatePicker.show(selTg);
                } else {
                    // Otherwise it reopens at the previously chosen time text.
                    mDatePicker.show(lastSelected);
                }
                break;
            case R.id.view_submit:
                // Submit is not called directly; checkAuth's listener runs submit when the result
                // for TYPE_ADD_ALARM is allowed. Position is -1 because no list row is involved.
                ownershipUtil.checkAuth(CustomerOwnershipUtil.TYPE_ADD_ALARM, -1, customer.getId());
                break;
            case R.id.iv_hide_see:
                ownershipUtil.checkAuth(CustomerOwnershipUtil.TYPE_LOOK, -1, customer.getId());
                break;
        }
    }

    private void submit() {
        // Checks run in order: calendar permission, then visit type, then time. The first one that
        // fails stops the submit with its own message.
        if (!EasyPermissions.hasPermissions(this, PERMISSIONS)) {
            EasyPermissions.requestPermissions(this, "APP需要访问日历权限", 0, PERMISSIONS);
            return;
        }
        List<FollowSpeed> list = label_view.getSelectLabelDatas();
        if (list == null || list.size() == 0) {
            ToastUtil.show("请选择回访类型");
            return;
        }
        if (TextUtils.isEmpty(lastSelected)) {
            ToastUtil.show("请选择跟进时间");
            return;
        }
        // Only the first selected label is used as the visit type.
        FollowSpeed followSpeed = list.get(0);
        // Calendar title in the form type text, hyphen, time; a later edit or delete rebuilds a
        // title in this form to find the event.
        String title = followSpeed.getDesction() + "-" + lastSelected;
        String description = et_content.getText().toString().trim();
        // Passed unchanged to addCalendarEvent as its last argument.
        int i = 0;
        long startTime = lastSelectedStamp;
        // calendar event lasts five minutes
        long endTime = lastSelectedStamp + 5 * 60 * 1000;
        LoadingPopupView loadingPopup = new XPopup.Builder(this).asLoading("正在提交");
        loadingPopup.show();
        // A new reminder goes to ADD_ALARM with id 0; an edit goes to UPDATE_ALARM with the
        // existing reminder's id.
        String url = returnVisit == null ? HttpConstants.ADD_ALARM :  HttpConstants.UPDATE_ALARM;
        Kalle.post(HttpConstants.HOST + url).tag(this)
                .param("CustomerId", customer.getId())
                .param("ReturnVisitTime", lastSelected)
                .param("Content", et_content.getText().toString().trim())
                .param("ReturnVisitType", followSpeed.getEnumValue())
                .param("id", returnVisit == null ? 0L : returnVisit.getId())
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        loadingPopup.dismiss();
                        if (response.isSucceed()) {
                            replaceCalendarEvent(title, description, startTime, endTime, i);
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            // A failure whose message contains "成功" is treated as success: the
                            // calendar is updated, OK is returned and the message is shown.
                            if (response.failed().contains("成功")) {
                                replaceCalendarEvent(title, description, startTime, endTime, i);
                                setResult(Activity.RESULT_OK);
                                finish();
                                ToastUtil.show(response.failed());
                            } else if (StringUtil.containsDigit(response.failed())) {
                                OwnershipPopupView ownershipPopupView = (OwnershipPopupView) new XPopup.Builder(NewAlarmActivity.this).asCustom(new OwnershipPopupView(NewAlarmActivity.this, () -> {
                                    setResult(CustomerOwnershipUtil.RESULT_REFRESH);
                                    finish();
                                }));
                                ownershipPopupView.setTime(response.failed());
                                ownershipPopupView.show();
                            } else {
                                ToastUtil.show(response.failed());
                            }
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        loadingPopup.dismiss();
                        ToastUtil.show(getString(R.string.net_err));
                    }
                });
    }

    private void replaceCalendarEvent(String title, String description, long startTime, long endTime, int i) {
        // The old event is found by the stored type name and time of the reminder being edited, so
        // it is removed even when the user changed the type or the time.
        if (returnVisit != null) {
            CalendarReminderUtils.deleteCalendarEvent(this, returnVisit.getReturnVisitTypeName() + "-" + returnVisit.getReturnVisitTime());
        }
        // The new event always uses the title, times and description from submit.
        long eventId = CalendarReminderUtils.addCalendarEvent(this, title, description, startTime, endTime, i);
        Log.e("eventId", "eventId:" + eventId);
    }

    private void getTags() {
        // Fills the label view with the visit types from the server and shows each one by its
        // description.
        LoadingPopupView loadingPopup = new XPopup.Builder(this).asLoading("正在加载");
        loadingPopup.show();
        Kalle.get(HttpConstants.HOST + HttpConstants.VISIT_TYPE).tag(this)
                .perform(new SimpleCallback<List<FollowSpeed>>() {
                    @Override
                    public void onResponse(SimpleResponse<List<FollowSpeed>, String> response) {
                        loadingPopup.dismiss();
                        if (response.isSucceed()) {
                            label_view.setLabels(response.succeed(), (label, position, data) -> data.getDesction());
                            // When editing, the label whose enum value equals the stored type is
                            // preselected. The loop returns at the first match, and if nothing
                            // matches no label is selected.
                            if (returnVisit != null) {
                                int index = 0;
                                for (FollowSpeed followSpeed : response.succeed()) {
                                    if (followSpeed.getEnumValue() == returnVisit.getReturnVisitType()) {
                                        label_view.setSelects(new int[]{index});
                                        return;
                                    }
                                    index++;
                                }

                            }
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        loadingPopup.dismiss();
                        ToastUtil.show(getString(R.string.net_err));
                    }
                });
    }

    /**
     * Fetches the full customer (TeamType 1) when the intent copy has no reminder list.
     */
    private void getDetail() {
        LoadingPopupView loadingPopup = new XPopup.Builder(this).asLoading("正在加载");
        loadingPopup.show();
        Kalle.get(HttpConstants.HOST + HttpConstants.CUSTOMER_DETAIL)
                .tag(this)
                .param("Id", customer.getId())
                .param("TeamType", 1)
                .perform(new SimpleCallback<Customer>() {
                    @Override
                    public void onResponse(SimpleResponse<Customer, String> response) {
                        if (response.isSucceed()) {
                            // The server copy replaces customer, so later deletes read its
                            // reminder list, which this callback has just copied into
                            // returnVisitList.
                            customer = response.succeed();
                            binding.setCustomer(response.succeed());
                            returnVisitList.clear();
                            returnVisitList.addAll(customer.getReturnVisitList());
                            alarmAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(response.failed());
                        }
                        loadingPopup.dismiss();
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        ToastUtil.show("您的网络异常，请重试");
                        loadingPopup.dismiss();
                    }
                });
    }

    private void initDatePicker() {
        // Only times from now up to one year ahead can be picked.
        long beginTimestamp = System.currentTimeMillis();
        Calendar nextYear = Calendar.getInstance();
        Date date = new Date();
        nextYear.setTime(date);
        nextYear.add(Calendar.YEAR, 1);
        long endTimestamp = nextYear.getTimeInMillis();
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Both fields are set together, so the text and the millis always describe the
                // same minute.
                lastSelectedStamp = timestamp;
                lastSelected = dateFormat.format(new Date(timestamp));
                tv_follow_time.setText(lastSelected);

            }
        }, beginTimestamp, endTimestamp);
        // 允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(true);
        // 显示时和分
        mDatePicker.setCanShowPreciseTime(true);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不显示滚动动画
        mDatePicker.setCanShowAnim(false);
        // When editing, the picker starts at the stored reminder time instead of its default.
        if (returnVisit != null) {
            mDatePicker.setSelectedTime(DateFormatUtils.str2Long(returnVisit.getReturnVisitTime(), true), false);
        }
    }
}
