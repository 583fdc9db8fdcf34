/*
 * Screen that inflates the activity_create_visit layout in onCreate, after the base activity's own
 * setup, and wires no views of its own.
 */
package com.jallenor.ok.view.visit;

import android.os.Bundle;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.ok.R;
import com.jallenor.ok.view.visit.form.FormAdapter;

public class CreateVisitActivity extends BaseActivity {

    private FormAdapter formAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_visit);

    }


}
