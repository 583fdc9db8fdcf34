/*
 * An activity shell that only runs the base class onCreate; it sets no layout and loads nothing.
 */
package com.jallenor.ok.view.mine.my_team;

import android.os.Bundle;

import com.imooc.lib_commin_ui.base.BaseActivity;

public class TransCustomerActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
