/*
 * Activity whose creation step only runs the shared base activity setup.
 */
package com.jallenor.ok.view.mine.coupon;

import android.os.Bundle;

import com.imooc.lib_commin_ui.base.BaseActivity;

public class ExchangeResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
