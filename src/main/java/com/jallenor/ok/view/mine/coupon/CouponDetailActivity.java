/*
 * Screen for coupon details; on creation it only inflates the activity_coupon_detail layout, with
 * no data binding.
 */
package com.jallenor.ok.view.mine.coupon;

import android.os.Bundle;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.ok.R;

public class CouponDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
    }
}
