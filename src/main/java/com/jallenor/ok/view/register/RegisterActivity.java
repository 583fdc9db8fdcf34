/*
 * Registration screen with personal and company tabs that share the same name, phone and SMS input
 * fields. currentType records the active tab, and switchType applies the selected tab text,
 * underline, SMS button visibility and hints from it. onCreate sets up the personal state
 * directly, without calling switchType. A tab click sets currentType and then calls switchType.
 */
package com.jallenor.ok.view.register;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.ok.R;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    public static final int TYPE_PERSONAL = 1;
    public static final int TYPE_COMPANY = 2;

    private View view_type_personal;
    private View view_type_company;
    private View view_get_sms;
    private View view_personal_line;
    private View view_company_line;

    private TextView tv_personal;
    private TextView tv_company;

    /**
     * This starting value must match the personal setup that onCreate applies by hand, or the
     * screen and the field will disagree until the first click.
     */
    private int currentType = TYPE_PERSONAL;

    private EditText et_name;
    private EditText et_phone;
    private EditText et_sms;
    private EditText et_invite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        view_type_personal = findViewById(R.id.view_type_personal);
        view_type_company = findViewById(R.id.view_type_company);
        tv_personal = findViewById(R.id.tv_personal);
        tv_company = findViewById(R.id.tv_company);
        view_personal_line = findViewById(R.id.view_personal_line);
        view_company_line = findViewById(R.id.view_company_line);

        // These two lines copy the personal branch of switchType. If the default type changes,
        // this setup has to change with it.
        tv_personal.setSelected(true);
        view_company_line.setVisibility(View.GONE);
        view_type_personal.setOnClickListener(this);
        view_type_company.setOnClickListener(this);

        view_get_sms = findViewById(R.id.view_get_sms);
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        et_sms = findViewById(R.id.et_sms);
        et_invite = findViewById(R.id.et_invite);
        et_name.setHint("请输入姓名");
        et_phone.setHint("请输入手机号");
        et_sms.setHint("请输入验证码");
        // The invite hint is set only here, because switchType leaves that field alone in both
        // modes.
        et_invite.setHint("请输入邀请手机号（没有可不填）");
    }

    @Override
    public void onClick(View v) {
        // A click on any other view matches neither case and does nothing.
        switch (v.getId()) {
            case R.id.view_type_personal:
                currentType = TYPE_PERSONAL;
                switchType();
                break;
            case R.id.view_type_company:
                currentType = TYPE_COMPANY;
                switchType();
                break;
        }
    }

    /**
     * Safe to call repeatedly: clicking the tab that is already active just applies the same state
     * again.
     */
    private void switchType() {
        if (currentType == TYPE_PERSONAL) {
            tv_personal.setSelected(true);
            tv_company.setSelected(false);
            view_company_line.setVisibility(View.GONE);
            view_personal_line.setVisibility(View.VISIBLE);
            view_get_sms.setVisibility(View.VISIBLE);
            // Each hint is first set to a single space and then to its final text, and only the
            // final text is shown.
            et_name.setHint(" ");
            et_phone.setHint(" ");
            et_sms.setHint(" ");
            et_name.setHint("请输入姓名");
            et_phone.setHint("请输入手机号");
            et_sms.setHint("请输入验证码");
        } else {
            tv_company.setSelected(true);
            tv_personal.setSelected(false);
            view_personal_line.setVisibility(View.GONE);
            view_company_line.setVisibility(View.VISIBLE);
            // In company mode the SMS button is hidden, and et_sms is reused for the contact's
            // form of address, as its hint shows.
            view_get_sms.setVisibility(View.GONE);
            et_name.setHint(" ");
            et_phone.setHint(" ");
            et_sms.setHint(" ");
            et_name.setHint("请输入公司名称");
            et_phone.setHint("请输入联系方式");
            et_sms.setHint("请输入您的称呼");
        }
    }
}
