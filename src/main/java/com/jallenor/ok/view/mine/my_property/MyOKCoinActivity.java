/*
 * Screen that on creation only inflates the activity_my_ok_coin layout, with no data binding.
 */
package com.jallenor.ok.view.mine.my_property;

import android.os.Bundle;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.ok.R;

public class MyOKCoinActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ok_coin);
    }
}
