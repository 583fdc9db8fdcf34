/*
 * Loads one message by the "id" extra and shows its title, time and content. getDetail runs once
 * from onCreate. A network exception closes the screen, while a server-side failure only shows a
 * toast and keeps it open.
 */
package com.jallenor.ok.view.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.model.Message;
import com.jallenor.ok.utils.ToastUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class MessageDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView title, tv_time,tv_content;
    private long id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        title = findViewById(R.id.tv_center_title);
        tv_time = findViewById(R.id.tv_time);
        tv_content=findViewById(R.id.tv_content);
        findViewById(R.id.tv_back).setOnClickListener(this);
        // A missing extra gives 0, and that value is still sent as the Id parameter.
        id = getIntent().getLongExtra("id", 0);
        getDetail();
    }

    private void getDetail() {
        Kalle.get(HttpConstants.HOST + HttpConstants.MESSAGE_DETAIL)
                .tag(this)
                .param("Id", id)
                .perform(new SimpleCallback<Message>() {
                    @Override
                    public void onResponse(SimpleResponse<Message, String> response) {
                        if (response.isSucceed()) {
                            title.setText(response.succeed().getTitle());
                            tv_time.setText(response.succeed().getAddTime());
                            tv_content.setText(response.succeed().getContent());
                        } else {
                            ToastUtil.show(response.failed());
                        }
                    }

                    @Override
                    public void
                    onException(Exception e) {
                        super.onException(e);
                        // The screen closes before the toast is shown; the toast uses the app-wide
                        // ToastUtil, so it is not tied to this activity.
                        finish();
                        ToastUtil.show(getString(R.string.net_err));
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {
            // Only the on-screen back view sets RESULT_OK, so the caller can tell this exit apart
            // from other ways of leaving.
            setResult(RESULT_OK);
            finish();
        }
    }

}
