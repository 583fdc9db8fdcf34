/*
 * Screen for entering one custom quick reply and posting it to the server. Confirm sends the text
 * field's content through add(), while back and cancel close without saving. When the reply's
 * message contains 成功 it sets RESULT_OK before finishing, which is what lets the calling list
 * screen reload.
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
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

/**
 * 新增回复
 */
public class AddReplyActivity extends BaseActivity implements View.OnClickListener {
    private TextView title,tv_cancel,tv_confirm;
    private EditText et_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_reply);
        title=findViewById(R.id.tv_center_title);
        title.setText("新增自定义回复");
        findViewById(R.id.tv_back).setOnClickListener(this::onClick);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        et_content=findViewById(R.id.et_content);
        tv_cancel.setOnClickListener(this::onClick);
        tv_confirm.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        // Back and cancel share one branch, so both just finish with no result set.
        switch (v.getId()) {
            case R.id.tv_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                // Only a truly empty field is rejected; text made only of spaces passes this check
                // and is sent untrimmed.
                if (TextUtils.isEmpty(et_content.getText().toString())){
                    ToastUtil.show("请输入回复内容");
                    return;
                }
                add(et_content.getText().toString());
                break;
        }
    }
    private void add(String content){
        // Success is judged from the failed() text containing 成功 rather than from isSucceed(). Any
        // other text is shown to the user as the error, and the screen stays open for another try.
        Kalle.post(HttpConstants.HOST+HttpConstants.ADD_QUICK_REPLY)
                .param("Content", content).perform(new SimpleCallback<Object>() {
            @Override
            public void onResponse(SimpleResponse<Object, String> response) {
                if (response.failed().contains("成功")) {
                    ToastUtil.show("添加成功");
                    setResult(RESULT_OK);
                    finish();
                }else {
                    ToastUtil.show(response.failed());
                }
            }
        });
    }

}
