/*
 * Collects a follow-up note for one customer and posts it to the server. onCreate reads the
 * customer id, creation time and star level from the intent, loads status labels, and builds one
 * date picker shared by two time fields, with selectType choosing which field a pick fills. The
 * submit button first runs an ownership check through CustomerOwnershipUtil, and submit()
 * validates and sends the form only when that check allows it. Success returns RESULT_OK, while a
 * denied check, or a server failure whose message holds a digit, returns RESULT_REFRESH.
 */
package com.jallenor.ok.view.follow_note;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.imooc.lib_commin_ui.base.BaseActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.model.customer.FollowSpeed;
import com.jallenor.ok.utils.CustomerOwnershipUtil;
import com.jallenor.ok.utils.StringUtil;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.widget.OwnershipPopupView;
import com.jallenor.ok.widget.time_picker.CustomDatePicker;
import com.jallenor.ok.widget.time_picker.DateFormatUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/*
 * 写跟进页面
 * */
public class WriteFollowActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set up in onCreate; its callback is the only caller of submit().
     */
    private CustomerOwnershipUtil ownershipUtil;

    /**
     * Customer id from the intent, 0 when absent; sent as CustomerId and passed to the ownership
     * check.
     */
    private long id;
    /**
     * Customer creation time, in "yyyy-MM-dd HH:mm:ss" form; initDatePicker uses it as the
     * earliest pickable moment.
     */
    private String addTime;
    /**
     * Next contact time as "yyyy-MM-dd HH:mm". It stays null until the user picks one, and it also
     * reopens the picker at that moment.
     */
    private String lastSelected;

    /**
     * Subscription or deal time in the same format, sent as ClosingTime. It is still null when no
     * time was picked.
     */
    private String lastSelectedRenc;

    private int selectType = 1;//1：选择下次跟进时间 2：选择认筹时间
    private SimpleDateFormat dateFormat;//格式化选择的时间

    private LabelsView label_view;
    private TextView tv_follow_time;
    private TextView tv_center_title;
    private RadioButton rb_yes;

    private boolean renchouModel;//认筹标签被选中
    private boolean dealModel;//成交标签被选中

    private EditText et_content;
    private CustomDatePicker mDatePicker;

    //*认筹时间
    private TextView tv_renc_time;
    //*认筹时间标题
    private TextView tv_renc_title;
    //*客户等级
    private RadioGroup rg_star;
    //*客户等级描述
    private TextView tv_level_tip;

    //客户等级
    private int star;

    //佣金
    private EditText et_brokerage;
    /**
     * Passed to CustomerOwnershipUtil; false when the intent lacks it.
     */
    private boolean isRole;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_follow);
        // A missing extra gives 0, which then goes to the ownership check and the request
        // unchanged.
        id = getIntent().getLongExtra("id", 0);
        addTime = getIntent().getStringExtra("addTime");
        // star is used as a child index of rg_star, so it must lie between 0 and 4. Otherwise
        // getChildAt returns null and setChecked throws.
        star = getIntent().getIntExtra("star", 0);
        label_view = findViewById(R.id.labels);
        tv_follow_time = findViewById(R.id.tv_follow_time);
        et_content = findViewById(R.id.et_content);
        tv_follow_time.setOnClickListener(this);
        tv_renc_time = findViewById(R.id.tv_renc_time);
        tv_renc_title = findViewById(R.id.tv_renc_title);
        tv_level_tip = findViewById(R.id.tv_level_tip);
        rb_yes = findViewById(R.id.rb_yes);
        et_brokerage = findViewById(R.id.et_brokerage);
        tv_renc_time.setOnClickListener(this);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.view_give_up).setOnClickListener(this);
        findViewById(R.id.view_submit).setOnClickListener(this);
        tv_center_title = findViewById(R.id.tv_center_title);
        tv_center_title.setText("写跟进");
        getTags();
        initDatePicker();
        // The picker callback reads dateFormat only when a date is chosen, so creating it after
        // initDatePicker is early enough.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        rg_star = findViewById(R.id.rg_star);
        RadioButton radioButton = (RadioButton) rg_star.getChildAt(star);
        radioButton.setChecked(true);
        // The change listener is attached only after this initial check, so it does not fire for
        // it; this switch sets the matching tip text instead, and it leaves the tip's visibility
        // as the layout defines it.
        switch (star) {
            case 0:
                tv_level_tip.setText("高意向客户，成交欲望强");
                break;
            case 1:
                tv_level_tip.setText("意向较强客户，可约带看");
                break;
            case 2:
                tv_level_tip.setText("意向一般客户，挖掘需求不断邀约");
                break;
            case 3:
                tv_level_tip.setText("意向较低客户");
                break;
            case 4:
                tv_level_tip.setText("非房产客户，同行空号");
                break;
        }
        // Runs on user changes and also forces the tip visible, since the initial setup never
        // touches visibility.
        rg_star.setOnCheckedChangeListener((group, checkedId) -> {
            tv_level_tip.setVisibility(View.VISIBLE);
            switch (checkedId) {
                case R.id.rb_level_a:
                    tv_level_tip.setText("高意向客户，成交欲望强");
                    break;
                case R.id.rb_level_b:
                    tv_level_tip.setText("意向较强客户，可约带看");
                    break;
                case R.id.rb_level_c:
                    tv_level_tip.setText("意向一般客户，挖掘需求不断邀约");
                    break;
                case R.id.rb_level_d:
                    tv_level_tip.setText("意向较低客户");
                    break;
                case R.id.rb_level_e:
                    tv_level_tip.setText("非房产客户，同行空号");
                    break;
            }
        });
        isRole = getIntent().getBooleanExtra("isRole", false);
        // authType 4 matches checkAuth(CustomerOwnershipUtil.TYPE_WRITE, …) in onClick. Any result other than 1 closes the page
        // with result code 1000.
        ownershipUtil = new CustomerOwnershipUtil(this, isRole, ((authType, result, position) -> {
            // Only an ALLOW result for TYPE_WRITE submits. Any other result finishes with
            // RESULT_REFRESH, even when the form is incomplete.
            if (result == CustomerOwnershipUtil.OwnershipListener.ALLOW) {
                if (authType == CustomerOwnershipUtil.TYPE_WRITE) { //添加跟进
                    // Reads the level back from the checked radio index, 0 to 4, so star follows
                    // the user's choice. If no button is checked, star keeps its intent value.
                    for (int i = 0; i <= 4; i++) {
                        RadioButton radioButton1 = (RadioButton) rg_star.getChildAt(i);
                        if (radioButton1.isChecked()) {
                            star = i;
                        }
                    }
                    submit();
                }
            } else {
                setResult(CustomerOwnershipUtil.RESULT_REFRESH);
                finish();
            }
        }));

        // Label value 5 shows the subscription-time row and sets renchouModel. Label value 6 shows
        // the deal section plus the same time row, retitled for a deal time, and sets dealModel.
        // submit() uses both flags to decide whether lastSelectedRenc is required.
        label_view.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            FollowSpeed followSpeed = (FollowSpeed) data;
            if (followSpeed.getEnumValue() == 5) {
                findViewById(R.id.view_renchou).setVisibility(isSelect ? View.VISIBLE : View.GONE);
                this.renchouModel = isSelect;
            }
            if (followSpeed.getEnumValue() == 6) {
                findViewById(R.id.view_comlet).setVisibility(isSelect ? View.VISIBLE : View.GONE);
                findViewById(R.id.view_renchou).setVisibility(isSelect ? View.VISIBLE : View.GONE);
                tv_renc_time.setText(isSelect ? "请选择成交时间" : "请选择认筹/交订时间");
                tv_renc_title.setText(isSelect ? "成交时间" : "认筹/交订时间");
                this.dealModel = isSelect;
            }
        });
    }

    /**
     * Fetches the selectable status labels with a loading popup; tag(this) ties the request to
     * this activity. A failed response only dismisses the popup and leaves the label view empty,
     * while an exception also shows a network-error toast.
     */
    private void getTags() {
        LoadingPopupView loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                .asLoading("正在加载");
        loadingPopup.show();
        Kalle.get(HttpConstants.HOST + HttpConstants.CUSTOMER_TAGS)
                .tag(this)
                .perform(new SimpleCallback<List<FollowSpeed>>() {
                    @Override
                    public void onResponse(SimpleResponse<List<FollowSpeed>, String> response) {
                        loadingPopup.dismiss();
                        if (response.isSucceed()) {
                            label_view.setLabels(response.succeed(), (label, position, data) -> {
                                return data.getFollowSpeedName();
                            });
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
    public void onClick(View v) {
        // The back and give-up buttons close the page without a result. The two time fields share
        // one picker. The submit button starts the ownership check instead of submitting directly.
        switch (v.getId()) {
            case R.id.tv_back:
            case R.id.view_give_up:
                finish();
                break;
            case R.id.tv_follow_time:
                // Set before the picker opens, so its callback writes to the next-contact field.
                selectType = 1;
                // The first open starts one hour from now; later opens start at the previously
                // chosen time string.
                if (TextUtils.isEmpty(lastSelected)) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());//把当前时间赋给日历
                    calendar.add(Calendar.HOUR, 1);
                    mDatePicker.show(calendar.getTimeInMillis());
                } else {
                    mDatePicker.show(lastSelected);
                }
                break;
            case R.id.tv_renc_time:
                // The same picker is reused for the subscription/deal time, so the callback writes
                // to lastSelectedRenc.
                selectType = 2;
                if (TextUtils.isEmpty(lastSelectedRenc)) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());//把当前时间赋给日历
                    calendar.add(Calendar.HOUR, 1);
                    mDatePicker.show(calendar.getTimeInMillis());
                } else {
                    mDatePicker.show(lastSelectedRenc);
                }
                break;
            case R.id.view_submit:
                // submit() runs later, from the ownership callback, and only when the check allows
                // it.
                ownershipUtil.checkAuth(CustomerOwnershipUtil.TYPE_WRITE, -1, id);
                break;
        }
    }

    /**
     * Checks run in a fixed order, and each failure toasts and returns before any request: at
     * least one status label, then a next contact time, then the closing time when the deal label
     * or the subscription label is selected.
     */
    private void submit() {
        List<FollowSpeed> selectLabelDatas = label_view.getSelectLabelDatas();
        if (selectLabelDatas == null || selectLabelDatas.size() <= 0) {
            ToastUtil.show("请选择客户状态");
            return;
        }
        if (TextUtils.isEmpty(lastSelected)) {
            ToastUtil.show("请选择跟进时间");
            return;
        }
        if (dealModel && TextUtils.isEmpty(lastSelectedRenc)) {
            ToastUtil.show("请选择成交时间");
            return;
        }
        if (renchouModel && TextUtils.isEmpty(lastSelectedRenc)) {
            ToastUtil.show("请选择认筹/交订时间");
            return;
        }
        LoadingPopupView loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                .asLoading("提交中..");
        loadingPopup.show();
        // IsAddWeChat sends 1 when rb_yes is checked and 2 otherwise. Only the first selected
        // label's FollowSpeed is sent, and Star is the index read back in the ownership callback.
        Kalle.post(HttpConstants.HOST + HttpConstants.SUBMIT_CUSTOMER_NOTE).tag(this)
                .param("CustomerId", id)
                .param("IsAddWeChat", rb_yes.isChecked() ? 1 : 2)
                .param("NextContactDate", lastSelected)
                .param("ClosingTime", lastSelectedRenc)
                .param("ClosingCommission", et_brokerage.getText().toString())
                .param("Remarks", et_content.getText().toString())
                .param("FollowSpeed", selectLabelDatas.get(0).getFollowSpeed())
                .param("Star", star)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        // Success hands RESULT_OK back to the caller before closing.
                        if (response.isSucceed()) {
                            loadingPopup.dismiss();
                            setResult(RESULT_OK);
                            finish();
                            ToastUtil.show("添加成功");
                        } else {
                            loadingPopup.dismiss();
                            // A failure message containing a digit goes into OwnershipPopupView
                            // via setTime; confirming that popup finishes with RESULT_REFRESH. Any
                            // other message is shown as a toast.
                            if (StringUtil.containsDigit(response.failed())) {
                                OwnershipPopupView popupView = (OwnershipPopupView) new XPopup.Builder(WriteFollowActivity.this)
                                        .asCustom(new OwnershipPopupView(WriteFollowActivity.this, () -> {
                                            setResult(CustomerOwnershipUtil.RESULT_REFRESH);
                                            finish();
                                        }));
                                popupView.setTime(response.failed());
                                popupView.show();
                            } else {
                                ToastUtil.show(response.failed());
                            }
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        loadingPopup.dismiss();
                        ToastUtil.show("\"您的网络异常，请稍后重试\"");
                    }
                });

    }

    /**
     * Times can be picked from the customer's creation time, or from a fixed earliest date when
     * addTime is empty, up to one year after now.
     */
    private void initDatePicker() {
        long beginTimestamp;
        if (!TextUtils.isEmpty(addTime)) {
            beginTimestamp = DateFormatUtils.str2Long(addTime, "yyyy-MM-dd HH:mm:ss");
        } else {
            beginTimestamp = DateFormatUtils.str2Long("2010-01-01", false);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());//把当前时间赋给日历
        calendar.add(Calendar.YEAR, 1);
        long endTimestamp = calendar.getTimeInMillis();
        // The callback formats the chosen milliseconds and routes them by selectType. Type 1 fills
        // the next-contact field, and any other value fills the subscription/deal field.
        mDatePicker = new CustomDatePicker(this, millseconds -> {  // 日期发生变化时回调
            if (selectType == 1) {
                lastSelected = dateFormat.format(new Date(millseconds));
                tv_follow_time.setText(lastSelected);
            } else {
                lastSelectedRenc = dateFormat.format(new Date(millseconds));
                tv_renc_time.setText(lastSelectedRenc);
            }
        }, beginTimestamp, endTimestamp);
        mDatePicker.setCancelable(true);// 允许点击屏幕或物理返回键关闭
        mDatePicker.setCanShowPreciseTime(true);// 显示时和分
        mDatePicker.setScrollLoop(false);// 不允许循环滚动
        mDatePicker.setCanShowAnim(false);// 不允许动画
    }
}
