package com.jallenor.ok.view.net_error;

import android.os.Bundle;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.ok.R;

/**
 * 网络异常页: its retry button closes it, and the screen that opened it tries again.
 */
public class NetErrorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_net_error);
        findViewById(R.id.refresh).setOnClickListener(v -> finish());
    }
}
