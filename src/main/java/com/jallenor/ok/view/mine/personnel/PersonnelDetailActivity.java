/*
 * Shows one user's profile, fetched by the userId extra, and lets permitted users turn the account
 * and huoke flags on or off. getData fills the views and stores the result in person, which every
 * action depends on. Calling, copying the number and status changes all do nothing until it has
 * loaded. Each radio button calls updateStatus with 1 for on or 2 for off, and a failed update
 * reloads the profile so the buttons show the stored state again. The editing area appears only
 * when the logged-in user holds the update permission.
 */
package com.jallenor.ok.view.mine.personnel;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.lxj.xpopup.XPopup;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.model.Person;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.utils.CallUtil;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.utils.Utils;
import com.jallenor.ok.widget.ConfirmPopupView;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

import java.util.List;

public class PersonnelDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_avatar;
    private TextView tv_name;
    private TextView tv_title;
    private TextView tv_mobile;
    private TextView tv_job_number;
    private TextView tv_apartment;
    private RadioButton rb_account_on;
    private RadioButton rb_account_off;
    private RadioButton rb_huoke_on;
    private RadioButton rb_huoke_off;
    private String id;
    /**
     * Null until getData succeeds; onClick and updateStatus check it before use.
     */
    private Person person;
    private RadioGroup rg_huoke ;
    private RadioGroup rg_account ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnel_detail);

        findViewById(R.id.tv_back).setOnClickListener(this);
        TextView tv_back = findViewById(R.id.tv_center_title);
        tv_back.setText("人员信息");

        id = getIntent().getStringExtra("userId");
        // Started before the views are looked up. The response is handled in a later callback, by
        // which time onCreate has assigned them.
        getData();

        iv_avatar = findViewById(R.id.iv_avatar);
        tv_name = findViewById(R.id.tv_name);
        tv_title = findViewById(R.id.tv_title);
        tv_mobile = findViewById(R.id.tv_mobile);
        tv_job_number = findViewById(R.id.tv_job_number);
        tv_apartment = findViewById(R.id.tv_apartment);
        rb_account_on = findViewById(R.id.rb_account_on);
        rb_account_off = findViewById(R.id.rb_account_off);
        rb_huoke_on = findViewById(R.id.rb_huoke_on);
        rb_huoke_off = findViewById(R.id.rb_huoke_off);
        rg_huoke = findViewById(R.id.rg_huoke);
        rg_account = findViewById(R.id.rg_account);
        rb_account_on.setOnClickListener(this);
        rb_account_off.setOnClickListener(this);
        rb_huoke_on.setOnClickListener(this);
        rb_huoke_off.setOnClickListener(this);
        tv_mobile.setOnClickListener(this);
        findViewById(R.id.iv_call).setOnClickListener(this);

        // Hides the editing area right away if the user lacks the permission, before any data
        // arrives.
        checkUpdatePermission();
    }
    /**
     * A value of 0 leaves that field out of the request, so each button changes one field. For
     * example, updateStatus(2, 0) sends Status=2 with the person's id and then checks the
     * account-off button.
     */
    private void updateStatus(final int status, int customerStatus){
        // Without a loaded person there is no id to send, so taps made before the profile arrives
        // are ignored.
        if(person==null){
            return;
        }
        SimpleBodyRequest.Api api = Kalle.post(HttpConstants.HOST + HttpConstants.UPDATE_Personal_info)
                .tag(this);

        if(status!=0){
            api.param("Status",status);
        }
        if(customerStatus!=0){
            api.param("CustomerStatus",customerStatus);
        }
        // The record id comes from the loaded person, not from the userId extra used to fetch it.
        api.param("id",person.getId());
        api.perform(new SimpleCallback<Object>() {
            @Override
            public void onResponse(SimpleResponse<Object, String> response) {
                if(response.isSucceed()){
                    // Rechecks the chosen button once the server accepts, and leaves the other
                    // group untouched when its code is 0.
                    if(status==1){
                        rb_account_on.setChecked(true);
                    }else if(status==2) {
                        rb_account_off.setChecked(true);
                    }
                    if(customerStatus==1){
                        rb_huoke_on.setChecked(true);
                    }else if(customerStatus==2){
                        rb_huoke_off.setChecked(true);
                    }
                }else {
                    ToastUtil.show(response.failed());
                    // The tap has already moved the radio selection, so reloading returns the
                    // buttons to the stored values.
                    getData();
                }
            }
        });
    }
    private void getData() {
        SimpleUrlRequest.Api api = Kalle.get(HttpConstants.HOST + HttpConstants.GET_Personal_info)
                .tag(this)
                .param("id", id);
        api.perform(new SimpleCallback<Person>() {
            @Override
            public void onResponse(SimpleResponse<Person, String> response) {
                if(response.isSucceed()){
                    person = response.succeed();
                    ImageLoaderManager.getInstance().displayImageWithRadius(iv_avatar,person.getAvatar(),15);
                    tv_name.setText(person.getRealName());
                    tv_title.setText(person.getDataScopeName());
                    tv_mobile.setText(person.getMobile());
                    tv_job_number.setText(person.getStaffNo());
                    tv_apartment.setText(person.getCorporateDepartment());

                    // Status 1 is on and any other value is off; the customer status follows the
                    // same rule.
                    if(person.getStatus()==1){
                        rb_account_on.setChecked(true);
                    }else {
                        rb_account_off.setChecked(true);
                    }
                    if(person.getCustomerStatus()==1){
                        rb_huoke_on.setChecked(true);
                    }else {
                        rb_huoke_off.setChecked(true);
                    }
                    // Sex 1 adds the male icon and 2 the female icon to the right of the name; any
                    // other value adds none.
                    if(person.getSex()==1){
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_male);
                        tv_name.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                    }else if(person.getSex()==2){
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_female);
                        tv_name.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                    }
                }else {
                    ToastUtil.show(response.failed());
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_call:
                // The call and copy actions need the loaded mobile number, so they do nothing
                // before getData succeeds.
                if(person==null){
                    break;
                }
                ConfirmPopupView confirmPresenter = (ConfirmPopupView) new XPopup.Builder(this)
                        .asCustom(new ConfirmPopupView(this, "拨打电话", "是否呼叫" + person.getMobile(), () -> {
                            CallUtil.callPhone(this,person.getMobile());
                        }));
                confirmPresenter.show();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_mobile:
                if(person==null){
                    break;
                }
                // Copies the number to the clipboard and confirms with a message.
                Utils.setCopyText(this,person.getMobile());
                ToastUtil.show("复制成功");
                break;
            case R.id.rb_account_on:
                updateStatus(1,0);
                break;
            case R.id.rb_account_off:
                updateStatus(2,0);
                break;
            case R.id.rb_huoke_on:
                updateStatus(0,1);
                break;
            case R.id.rb_huoke_off:
                updateStatus(0,2);
                break;
        }
    }
    /**
     * 检查是否有权限
     */
    private void checkUpdatePermission() {
        // The list of permitted buttons comes from the logged-in user in AppConfig and must not be
        // null here. The editing area is visible only when the list holds the sysUser:update
        // entry.
        List<String> buttons = AppConfig.getInstance().getUser().getButtons();
        if (buttons.contains("sysUser:update")) {
            findViewById(R.id.view_update).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.view_update).setVisibility(View.GONE);
        }
    }
}
