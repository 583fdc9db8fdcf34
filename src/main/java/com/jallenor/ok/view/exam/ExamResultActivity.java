/*
 * Shows the exam result layout; nothing is loaded or bound.
 */
package com.jallenor.ok.view.exam;

import android.os.Bundle;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.ok.R;

public class ExamResultActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_result);
    }
}
