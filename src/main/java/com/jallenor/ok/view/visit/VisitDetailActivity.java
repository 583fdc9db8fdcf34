/*
 * Screen that inflates the activity_visit_detail layout after the base activity's onCreate and
 * sets up no views itself.
 */
package com.jallenor.ok.view.visit;

import android.os.Bundle;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.ok.R;

public class VisitDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_detail);
    }
}
