/*
 * Shows an exam screen as a vertical list: onCreate fills a list with four default-constructed
 * Question objects, wraps it in ExamAdapter and attaches both to the RecyclerView, so the screen
 * always starts with exactly four rows.
 */
package com.jallenor.ok.view.exam;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.ok.R;
import com.jallenor.ok.model.Question;

import java.util.ArrayList;
import java.util.List;

public class ExamActivity extends BaseActivity {
    private RecyclerView rc_exam;
    private ExamAdapter examAdapter;
    private List<Question> questionList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);
        rc_exam=findViewById(R.id.rc_exam);
        // The row count comes only from this loop, so four rows are shown; with this count,
        // positions 0 and 2 get their own colours in ExamAdapter and rows 1 and 3 get the default
        // pair.
        for(int i=0;i<4;i++){
            questionList.add(new Question());
        }
        examAdapter=new ExamAdapter(questionList);
        // The adapter needs a layout manager to lay out rows; the default LinearLayoutManager
        // stacks them vertically.
        rc_exam.setLayoutManager(new LinearLayoutManager(this));
        rc_exam.setAdapter(examAdapter);
    }
}
