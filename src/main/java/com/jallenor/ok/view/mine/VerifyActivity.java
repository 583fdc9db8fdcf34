/*
 * Collects five invoicing fields (code, address, mobile, bank name, bank card) on the enterprise
 * certification screen and posts them to the tenant invoicing endpoint. Submitting is refused
 * until every field has text. On success a toast is shown and the screen closes; on failure the
 * server's message is shown and the screen stays open.
 */
package com.jallenor.ok.view.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.utils.ToastUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class VerifyActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_submit;
    private EditText et_id, et_address,et_mobile,et_bank_name, et_bank_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        TextView tv_center_title = findViewById(R.id.tv_center_title);
        // The title is set in code rather than taken from the layout.
        tv_center_title.setText("企业认证");
        findViewById(R.id.tv_back).setOnClickListener(this);
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);

        et_id = findViewById(R.id.et_id);
        et_address = findViewById(R.id.et_address);
        et_mobile = findViewById(R.id.et_mobile);
        et_bank_name = findViewById(R.id.et_bank_name);
        et_bank_id = findViewById(R.id.et_bank_id);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Reads all five fields on each submit. TextUtils.isEmpty is true only for null or zero
     * length, so a field of spaces counts as filled.
     */
    private void submit() {
        String id = et_id.getText().toString();
        String address = et_address.getText().toString();
        String mobile = et_mobile.getText().toString();
        String name = et_bank_name.getText().toString();
        String bankId = et_bank_id.getText().toString();
        if (TextUtils.isEmpty(id)||TextUtils.isEmpty(address) ||TextUtils.isEmpty(mobile)||TextUtils.isEmpty(name)||TextUtils.isEmpty(bankId)){
            ToastUtil.show("请完善信息");
            return;
        }
        // Field-to-parameter mapping: et_id goes to InvoicingCode, et_bank_name to InvoicingBank
        // and et_bank_id to InvoicingBankcard.
        Kalle.post(HttpConstants.HOST+HttpConstants.UPDATE_TENANT_INVOICING)
                .param("InvoicingCode",id)
                .param("InvoicingAddress",address)
                .param("InvoicingMobile",mobile)
                .param("InvoicingBank",name)
                .param("InvoicingBankcard",bankId)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        if (response.isSucceed()){
                            ToastUtil.show("认证成功");
                            // The screen closes only on success, so after a failure the entered
                            // values stay in place for correction.
                            finish();
                        }else{
                            ToastUtil.show(response.failed());
                        }
                    }
                });
    }
}
