/*
 * Shows the example cases layout; it reads no extras and wires no views.
 */
package com.jallenor.ok.view.study;

import android.os.Bundle;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.ok.R;

public class ExampleCasesActivity extends BaseActivity {
 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_example_case);
 }
}
