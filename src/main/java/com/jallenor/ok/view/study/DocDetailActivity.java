/*
 * Shows the document detail layout; no extras are read and no views are wired.
 */
package com.jallenor.ok.view.study;

import android.os.Bundle;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.ok.R;

public class DocDetailActivity extends BaseActivity {
 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_doc_detail);
 }
}
