/*
 * Edits an existing customer passed in the intent as "customer", or creates a new one when that
 * extra is absent, using a data-bound form. onCreate wires the views, loads the area list with
 * getArea, and builds an ownership checker whose callback is the only path into submit(). submit()
 * runs a few checks, then setData() copies the form controls into the shared customer object and
 * returns false on the first bad input; only after that is the request sent. Success closes the
 * screen with RESULT_OK; a failure shows a toast, or a popup that closes the screen with the
 * refresh result.
 */
package com.jallenor.ok.view.customer;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.api.RequestCenter;
import com.jallenor.ok.databinding.ActivityEditFixBinding;
import com.jallenor.ok.model.customer.CityBean;
import com.jallenor.ok.model.home.Customer;
import com.jallenor.ok.utils.CustomerOwnershipUtil;
import com.jallenor.ok.utils.StringUtil;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.widget.OwnershipPopupView;
import com.jallenor.ok.widget.SelectPopView;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.List;

/**
 * Holds one Customer for the screen's lifetime. The bound form, the area popup and setData all
 * write into it, and submit sends it.
 */
public class EditActivity extends BaseActivity implements View.OnClickListener {
    private View plus;
    private TextView title;
    private LinearLayout form_container;
    private SelectPopView selectPopView;
    private View view_area;
    private ActivityEditFixBinding binding;
    private CustomerOwnershipUtil ownershipUtil;
    /**
     * Stays null until getArea succeeds. The area tap checks it to choose between fetching again
     * and showing the popup.
     */
    private List<CityBean> cityBeans;
    private boolean isRole;
    private Customer customer;
    /**
     * True only when no customer came in the intent. editCustomer receives it to tell a new record
     * from an update.
     */
    private boolean add_mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and gives typed access to its views, while the title
        // bar views are still looked up with findViewById.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_edit_fix);
        plus = findViewById(R.id.plus);
        title = findViewById(R.id.tv_center_title);
        findViewById(R.id.tv_back).setOnClickListener(this::onClick);
        form_container = findViewById(R.id.form_container);
        plus.setOnClickListener(this);
        // A missing extra means the add case; when the extra is present, the cast expects it to be
        // a Customer.
        customer = (Customer) getIntent().getSerializableExtra("customer");
        if (customer != null) {
            title.setText("编辑客户");
            // In edit mode the phone number cannot be changed; only a new record lets the user
            // type it.
            binding.etMobile.setEnabled(false);
        }else {
            title.setText("录入客户");
            add_mode=true;
            customer = new Customer();
            // A new record starts with fixed source and incoming type values before the form fills
            // in the rest.
            customer.setCustomerSource(100);
            customer.setIncomingType(24);
            binding.etMobile.setEnabled(true);
        }
        if (customer != null) {
            // Binding the object fills the form from its current values, so in edit mode the
            // stored answers appear on screen.
            binding.setCustomer(customer);
        }
        binding.submit.setOnClickListener(this::onClick);
        binding.viewArea.setOnClickListener(this::onClick);
        binding.etRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the whole remark text after every edit, so twelve characters show as
                // "12/100".
                binding.tvInputProgress.setText(binding.etRemarks.getText().toString().length() + "/100");
            }
        });
        // Started before the ownership checker exists. The response only sets cityBeans, so that
        // order does not affect the checker.
        getArea();
        // Defaults to false when the caller passes no flag. It is read here because the checker
        // below takes it.
        isRole = getIntent().getBooleanExtra("isRole", false);
        // Submit does not post directly. It asks ownershipUtil with type 5, and this callback
        // calls submit() only when the result is allowed and the type is 5. Any other result ends
        // the screen with result 1000 instead of RESULT_OK.
        ownershipUtil = new CustomerOwnershipUtil(this, isRole, (type, result, position) -> {
            if (result == CustomerOwnershipUtil.OwnershipListener.ALLOW) {
                if (type == CustomerOwnershipUtil.TYPE_EDIT) {
                    submit();
                }
            } else {
                setResult(CustomerOwnershipUtil.RESULT_REFRESH);
                finish();
            }
        });
        // Each "other" option below shows its free-text field only while it is checked. setData
        // reads and requires that text only in the same case, so a hidden field's text is never
        // sent.
        binding.rbCertOther.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.etCertOther.setVisibility(View.VISIBLE);
            }else
                binding.etCertOther.setVisibility(View.GONE);

        });
        binding.rbGoalOther.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.etGoalOther.setVisibility(View.VISIBLE);
            }else
                binding.etGoalOther.setVisibility(View.GONE);

        });
        binding.rbPointOther.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.etPointOther.setVisibility(View.VISIBLE);
            }else
                binding.etPointOther.setVisibility(View.GONE);

        });
        binding.rbNumOther.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.etNumOther.setVisibility(View.VISIBLE);
            }else
                binding.etNumOther.setVisibility(View.GONE);

        });
        binding.rbReasonOther.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.etReasonOther.setVisibility(View.VISIBLE);
            }else
                binding.etReasonOther.setVisibility(View.GONE);

        });
        // Here the yes answer, not an "other" option, reveals the field that names the project
        // already seen.
        binding.rbVisitYes.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.etVisitOther.setVisibility(View.VISIBLE);
            }else
                binding.etVisitOther.setVisibility(View.GONE);

        });
    }


    private void getArea() {
        Kalle.get(HttpConstants.HOST+HttpConstants.GET_AREA).tag(this).perform(new SimpleCallback<List<CityBean>>() {
            @Override
            public void onResponse(SimpleResponse<List<CityBean>, String> response) {
                // A response that is not a success leaves cityBeans null, so the next area tap
                // calls this method again.
                if (response.isSucceed()) {
                    cityBeans=response.succeed();
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // A thrown error, unlike an unsuccessful response, closes the whole screen and
                // then shows the network error toast.
                EditActivity.this.finish();
                ToastUtil.show(getString(R.string.net_err));
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plus:
                // This works one way only: the extra section is revealed and the plus button is
                // hidden, and no control here collapses it again.
                binding.viewPlus.setVisibility(View.VISIBLE);
                plus.setVisibility(View.GONE);
                break;
            case R.id.submit:
                // Only starts the permission check, with position -1. The real save waits for the
                // checker's callback.
                ownershipUtil.checkAuth(CustomerOwnershipUtil.TYPE_EDIT, -1, customer.getId());
                break;

            case R.id.tv_back:
                finish();
                break;
            case R.id.view_area:
                InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard so it does not cover the popup that follows.
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The area popup is built once, on the first tap after cityBeans has loaded, then
                // reused. A later getArea response does not reach a popup that already exists.
                if (cityBeans == null) {
                    // Nothing is shown on this tap. Once the fetch succeeds, a later tap opens the
                    // popup.
                    getArea();
                    break;
                }
                if (selectPopView == null)
                    selectPopView = (SelectPopView) new XPopup.Builder(this)
                            .asCustom(new SelectPopView(this, cityBeans, data -> {
                                // The region id is stored as text. The visible name goes into
                                // intendedRegionName later, through setData.
                                customer.setIntendedRegion(data.getRegionId() + "");
                                binding.viewArea.setText(data.getName());
                            })).show();
                else selectPopView.show();
                break;
        }
    }


    /**
     * Runs only from the ownership callback once permission is allowed. Each failed check shows a
     * toast and returns without sending anything.
     */
    private void submit() {
        if (TextUtils.isEmpty(customer.getFullName())) {
            ToastUtil.show("请输入用户姓名");
            return;
        }
        if (TextUtils.isEmpty(customer.getMobile())) {
            ToastUtil.show("请输入电话");
            return;
        }
        // Gender is required here, so setData always finds male or female checked and stores 1 or
        // 2.
        if (!(binding.rbMale.isChecked() || binding.rbFemale.isChecked())) {
            ToastUtil.show("请选择用户性别");
            return;
        }

        // An empty WeChat id passes. A non-empty one needs at least 6 characters: "abc12" (5) is
        // rejected and "abc123" is accepted.
        if (TextUtils.isEmpty(customer.getWeiXin()) || customer.getWeiXin().length() >= 6) {

        } else {
            ToastUtil.show("微信号不应少于6位");
            return;
        }
        // setData shows its own toast for the first invalid field it meets. Fields copied before
        // that point stay changed on the customer.
        if (!setData()) {
            return;
        }
        // Shown before the request goes out; each result path below then closes the screen or the
        // popup.
        LoadingPopupView loadingPopupView = (LoadingPopupView) new XPopup.Builder(EditActivity.this).asLoading("正在提交");
        loadingPopupView.show();
        RequestCenter.getInstance().editCustomer(add_mode,customer, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                loadingPopupView.dismiss();
                // RESULT_OK tells the caller that the save went through.
                EditActivity.this.setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(Object reasonObj) {
                    // A reason text that contains any digit goes to the ownership popup through
                    // setTime. Confirming that popup ends the screen with the refresh result.
                    if (StringUtil.containsDigit(reasonObj.toString())) {
                        OwnershipPopupView view = (OwnershipPopupView) new XPopup.Builder(EditActivity.this).asCustom(new OwnershipPopupView(EditActivity.this, () -> {
                            setResult(CustomerOwnershipUtil.RESULT_REFRESH);
                            finish();
                        }));
                        view.setTime(reasonObj.toString());
                        view.show();
                    } else {
                        // Any other reason is shown as a toast, and the user stays on the form to
                        // try again.
                        ToastUtil.show(reasonObj.toString());
                        loadingPopupView.dismiss();
                    }

            }
        });

    }


    /**
     * Copies the form into the customer in screen order. Returns true only if every required
     * "other" text is filled and every number field parses. Text fields are trimmed before they
     * are stored.
     */
    private boolean setData() {
        customer.setFullName(binding.etName.getText().toString().trim());
        customer.setMobile(binding.etMobile.getText().toString().trim());
        customer.setWeiXin(binding.etWechat.getText().toString().trim());
        customer.setIntendedRegionName(binding.viewArea.getText().toString().trim());
        customer.setIntendedProject(binding.etIntendedProject.getText().toString().trim());
        // If neither option is checked, gender keeps its previous value.
        if (binding.rbMale.isChecked()) {
            customer.setGender(1);
        } else if (binding.rbFemale.isChecked()) {
            customer.setGender(2);
        }
        // Levels A to E map to star 0 to 4. With none checked, the stored star is left as it was.
        if (binding.rbLevelA.isChecked()) {
            customer.setStar(0);
        } else if (binding.rbLevelB.isChecked()) {
            customer.setStar(1);
        } else if (binding.rbLevelC.isChecked()) {
            customer.setStar(2);
        } else if (binding.rbLevelD.isChecked()) {
            customer.setStar(3);
        } else if (binding.rbLevelE.isChecked()) {
            customer.setStar(4);
        }

        // An empty field is sent as 0. Non-empty text that is not a number, such as ".", shows a
        // toast and stops the save.
        try {
        String b1 = binding.etMinBudget.getText().toString().trim();
        if (TextUtils.isEmpty(b1))
            b1 = "0";
        // A blank field becomes "0" and stores 0.0, while "120.5" stores 120.5. Min and max are
        // each stored as entered.
        customer.setBudgetMoneyMin(Double.parseDouble(b1));


        String b2 = binding.etMaxBudget.getText().toString().trim();
        if (TextUtils.isEmpty(b2))
            b2 = "0";
        customer.setBudgetMoneyMax(Double.parseDouble(b2));


        String m1 = binding.etMinMeasure.getText().toString().trim();
        if (TextUtils.isEmpty(m1))
            m1 = "0";
        // Area bounds follow the same rule as the budget: a blank field becomes 0.0 and any other
        // text must parse.
        customer.setIntendedMeasureMin(Double.parseDouble(m1));

        String m2 = binding.etMaxMeasure.getText().toString().trim();
        if (TextUtils.isEmpty(m2))
            m2 = "0";
        customer.setIntendedMeasureMax(Double.parseDouble(m2));
        } catch (NumberFormatException e) {
            ToastUtil.show("请输入正确的数字");
            return false;
        }


        // Each checked box appends its label and a comma. Checking house and office builds
        // "住宅,写字楼,", and the substring below drops the final comma to give "住宅,写字楼".
        StringBuilder s_to = new StringBuilder();
        if (binding.cbTypeHouse.isChecked())
            s_to.append("住宅,");
        if (binding.cbTypeApartment.isChecked())
            s_to.append("公寓,");
        if (binding.cbTypeOffice.isChecked())
            s_to.append("写字楼,");
        if (binding.cbTypeShop.isChecked())
            s_to.append("商铺,");
        if (binding.cbTypeVilla.isChecked())
            s_to.append("别墅,");
        // An empty builder has length 0 and skips the setter, so with nothing checked the customer
        // keeps its earlier value.
        if (s_to.length() > 1)
            customer.setIntendedHouseForm(s_to.substring(0, s_to.length() - 1));


        StringBuilder s_tn = new StringBuilder();
        if (binding.rbNum1.isChecked())
            s_tn.append("1房,");
        if (binding.rbNum2.isChecked())
            s_tn.append("2房,");
        if (binding.rbNum3.isChecked())
            s_tn.append("3房,");
        if (binding.rbNum4.isChecked())
            s_tn.append("4房,");
        if (binding.rbNumVilla.isChecked())
            s_tn.append("别墅,");
        // The "other" choice adds its label to the list and also needs its own text. Empty text
        // stops the save here.
        if (binding.rbNumOther.isChecked()) {
            s_tn.append("其他,");
            customer.setIntendedHouseTypeOther(binding.etNumOther.getText().toString());
            if (TextUtils.isEmpty(customer.getIntendedHouseTypeOther())) {
                ToastUtil.show("请输入意向户型");
                return false;
            }
        }
        if (s_tn.length() > 1)
            customer.setIntendedHouseTypeForm(s_tn.substring(0, s_tn.length() - 1));


        // Fitment and floor choices use the same comma-join rule as the house forms, including
        // keeping the old value when nothing is checked.
        StringBuilder s_fitment = new StringBuilder();
        if (binding.cbFitmentLv1.isChecked())
            s_fitment.append("毛坯,");
        if (binding.cbFitmentLv2.isChecked())
            s_fitment.append("简装,");
        if (binding.cbFitmentLv3.isChecked())
            s_fitment.append("精装,");
        if (binding.cbFitmentLv4.isChecked())
            s_fitment.append("豪装,");
        if (s_fitment.length() > 1)
            customer.setIntendedRenovation(s_fitment.substring(0, s_fitment.length() - 1));


        StringBuilder s_floor = new StringBuilder();
        if (binding.cbFloorTop.isChecked())
            s_floor.append("高,");
        if (binding.cbFloorMid.isChecked())
            s_floor.append("中,");
        if (binding.cbFloorLow.isChecked())
            s_floor.append("低,");
        if (binding.cbFloorNotTop.isChecked())
            s_floor.append("不要顶,");
        if (binding.cbFloorNotLow.isChecked())
            s_floor.append("不要底,");
        if (s_floor.length() > 1)
            customer.setIntendedStorey(s_floor.substring(0, s_floor.length() - 1));


        // Each check is separate, so if more than one were checked, the last match in this order
        // would win. "Other" sets 99 and needs its text.
        if (binding.rbCertYes.isChecked())
            customer.setBuyHouseSeniority(1);
        if (binding.rbCertXiangou.isChecked())
            customer.setBuyHouseSeniority(3);
        if (binding.rbCertXiandai.isChecked())
            customer.setBuyHouseSeniority(4);
        if (binding.rbCertWait.isChecked())
            customer.setBuyHouseSeniority(2);
        if (binding.rbCertOther.isChecked()) {
            customer.setBuyHouseSeniority(99);
            customer.setBuyHouseSeniorityOther(binding.etCertOther.getText().toString());
            if (TextUtils.isEmpty(customer.getBuyHouseSeniorityOther())) {
                ToastUtil.show("请输入购房资质");
                return false;
            }
        }


        // Purchase goals build a comma list the same way. The "other" choice is appended last and
        // requires etGoalOther.
        StringBuilder s_goal = new StringBuilder();
        if (binding.cbGoalSelf.isChecked())
            s_goal.append("自住,");
        if (binding.cbGoalInvest.isChecked())
            s_goal.append("投资,");
        if (binding.cbGoalImprove.isChecked())
            s_goal.append("改善,");
        if (binding.cbGoalWait.isChecked())
            s_goal.append("待定,");
        if (binding.rbGoalOther.isChecked()) {
            s_goal.append("其他,");
            customer.setRealestateobjectiveOther(binding.etGoalOther.getText().toString());
            if (TextUtils.isEmpty(customer.getRealestateobjectiveOther())) {
                ToastUtil.show("请输入购房目的");
                return false;
            }
        }
        if (s_goal.length() > 1)
            customer.setRealestateobjectiveFrom(s_goal.substring(0, s_goal.length() - 1));


        // Core focus points build a comma list the same way. "Other" adds its label and requires
        // etPointOther.
        StringBuilder s_point = new StringBuilder();
        if (binding.rbPointShape.isChecked())
            s_point.append("户型,");
        if (binding.rbPointPrice.isChecked())
            s_point.append("价格,");
        if (binding.rbPointSchool.isChecked())
            s_point.append("学校,");
        if (binding.rbPointArea.isChecked())
            s_point.append("区域,");
        if (binding.rbPointBrand.isChecked())
            s_point.append("开发商品牌,");
        if (binding.rbPointProperty.isChecked())
            s_point.append("物业品牌,");
        if (binding.rbPointEnv.isChecked())
            s_point.append("配套,");
        if (binding.rbPointOther.isChecked()) {
            s_point.append("其他,");
            customer.setCorePropertyOther(binding.etPointOther.getText().toString());
            if (TextUtils.isEmpty(customer.getCorePropertyOther())) {
                ToastUtil.show("请输入核心关注点");
                return false;
            }
        }
        if (s_point.length() > 1)
            customer.setCorePropertyForm(s_point.substring(0, s_point.length() - 1));


        // Payment, buying cycle, pre-sale home and decision maker each map the checked option to a
        // fixed code. A question left unanswered keeps its earlier value.
        if (binding.rbPayOnce.isChecked())
            customer.setPaymentMethodType(1);
        if (binding.rbPayLoan.isChecked())
            customer.setPaymentMethodType(2);
        if (binding.rbBuyOne.isChecked())
            customer.setExpectedBuyingCycleType(1);
        if (binding.rbBuyThree.isChecked())
            customer.setExpectedBuyingCycleType(2);
        if (binding.rbBuyHalf.isChecked())
            customer.setExpectedBuyingCycleType(3);
        if (binding.rbBuyYear.isChecked())
            customer.setExpectedBuyingCycleType(4);
        if (binding.rbBuyOveryear.isChecked())
            customer.setExpectedBuyingCycleType(5);
        if (binding.rbSellYes.isChecked())
            customer.setIsPreSaleHome(1);
        if (binding.rbSellNo.isChecked())
            customer.setIsPreSaleHome(2);
        // Yes stores 1 and requires the project name; no stores 2.
        if (binding.rbVisitYes.isChecked()) {
            customer.setIsSeenProject(1);
            customer.setSeenProjectName(binding.etVisitOther.getText().toString());
            if (TextUtils.isEmpty(customer.getSeenProjectName())) {
                ToastUtil.show("请输入其他楼盘");
                return false;
            }
        }
        if (binding.rbVisitNo.isChecked())
            customer.setIsSeenProject(2);
        if (binding.rbDecisionMe.isChecked())
            customer.setDecisionMakerType(1);
        if (binding.rbDecisionFamily.isChecked())
            customer.setDecisionMakerType(2);
        if (binding.rbDecisionOther.isChecked())
            customer.setDecisionMakerType(3);
        if (binding.rbReasonProject.isChecked())
            customer.setReasonNotBuyingType(1);
        if (binding.rbReasonMoney.isChecked())
            customer.setReasonNotBuyingType(2);
        if (binding.rbReasonWait.isChecked())
            customer.setReasonNotBuyingType(3);
        // The "other" reason stores 99, the same code used for the "other" certificate choice, and
        // requires its text.
        if (binding.rbReasonOther.isChecked()) {
            customer.setReasonNotBuyingType(99);
            customer.setReasonNotBuyingTypeOther(binding.etReasonOther.getText().toString());
            if (TextUtils.isEmpty(customer.getReasonNotBuyingTypeOther())) {
                ToastUtil.show("请输入未购买原因");
                return false;
            }
        }
        // Reached only when every number parsed and no required "other" text was missing.
        return true;
    }


}
