/*
 * Complaint and report form. Submit takes the trimmed text from et_report and, if it is not empty,
 * posts it as the content parameter to the system report endpoint. A response counts as success
 * when isSucceed() is true or its failed() text contains 成功; the screen then closes and a
 * thank-you toast appears. Any other response shows the server's message, and network exceptions
 * show the net_err string, leaving the form open.
 */
package com.jallenor.ok.view.chat;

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

/**
 * 投诉举报
 */
public class ReportActivity extends BaseActivity implements View.OnClickListener {


    private TextView tv_title;
    private EditText et_report;
    private TextView tv_submit;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_report);
        super.onCreate(savedInstanceState);

        tv_title = findViewById(R.id.tv_center_title);
        tv_title.setText("举报");
        findViewById(R.id.tv_back).setOnClickListener(this);
        et_report = findViewById(R.id.et_report);
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this::onClick);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Trimming first means input made only of spaces is rejected here as empty.
                String report=et_report.getText().toString().trim();
                if (TextUtils.isEmpty(report)){
                    ToastUtil.show("请填写举报描述");
                }else {
                    report(report);
                }
                break;
        }
    }
    private void report(String content){
        Kalle.post(HttpConstants.HOST+HttpConstants.SYSTEM_REPORT).param("content",content)
                .perform(new com.yanzhenjie.kalle.simple.SimpleCallback<Object>() {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.SimpleResponse<Object, String> response) {
                        // The || short-circuits, so failed() is read only when isSucceed() is
                        // false.
                        if (response.isSucceed() || response.failed().contains("成功")) {
                            finish();
                            ToastUtil.show("提交成功，感谢您的反馈");
                        }else {
                            ToastUtil.show(response.failed());
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        // Default exception handling runs first, then the generic network-error
                        // string is shown.
                        super.onException(e);
                        ToastUtil.show(getString(R.string.net_err));
                    }
                });
    }
}
