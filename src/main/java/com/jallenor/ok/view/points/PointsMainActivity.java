/*
 * Builds the points screen from three lists that the constructor creates and onCreate fills with
 * blank placeholder items. Four steps go to a horizontal StepAdapter row, five tasks go to a
 * vertical TaskAdapter list, and two goods go to a two-column GoodsAdapter grid. It then colours
 * the first run of digits in the continuous-punch text orange and opens a PunchDialog through
 * XPopup as soon as the screen is created.
 */
package com.jallenor.ok.view.points;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.lxj.xpopup.XPopup;
import com.jallenor.ok.R;
import com.jallenor.ok.model.Goods;
import com.jallenor.ok.model.PointsTask;
import com.jallenor.ok.model.Step;
import com.jallenor.ok.view.home.GoodsAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PointsMainActivity extends BaseActivity {
    private RecyclerView rc_step;
    private RecyclerView rc_task;
    private RecyclerView rc_goods;
    private StepAdapter stepAdapter;
    private List<Step> steps;
    private List<PointsTask> tasks;

    private TaskAdapter taskAdapter;
    private GoodsAdapter goodsAdapter;
    private List<Goods> goods;

    private TextView tv_continuous_punch;
    private PunchDialog punchDialog;

    /**
     * The lists exist, empty, before onCreate runs, so onCreate only has to append placeholders
     * and hand each list to its adapter.
     */
    public PointsMainActivity() {
        super();
        steps = new ArrayList<>();
        tasks = new ArrayList<>();
        goods = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_main);

        rc_step = findViewById(R.id.rc_step);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        rc_step.setLayoutManager(linearLayoutManager);//设置布局管理器
        // StepAdapter styles rows by position and never reads the Step, so only the count matters.
        // With its default step of 2, positions 0 and 1 draw as done, 2 as current and 3 as
        // pending.
        for (int i = 0; i < 4; i++) {
            Step step = new Step();
            steps.add(step);
        }
        stepAdapter = new StepAdapter(steps);
        rc_step.setAdapter(stepAdapter);

        rc_task = findViewById(R.id.rc_task);
        linearLayoutManager = new LinearLayoutManager(this);
        rc_task.setLayoutManager(linearLayoutManager);//设置布局管理器
        // TaskAdapter styles its button by position, so of these five rows, position 1 and
        // position 2 each get their own style and positions 0, 3 and 4 share the default.
        for (int i = 0; i < 5; i++) {
            PointsTask task = new PointsTask();
            tasks.add(task);
        }
        taskAdapter = new TaskAdapter(tasks);
        rc_task.setAdapter(taskAdapter);

        rc_goods = findViewById(R.id.rc_goods);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rc_goods.setLayoutManager(gridLayoutManager);//设置布局管理器
        for (int i = 0; i < 2; i++) {
            // The local variable shadows the field of the same name, which is why the add goes
            // through this.goods.
            Goods goods = new Goods();
            this.goods.add(goods);
        }
        goodsAdapter = new GoodsAdapter(goods);
        rc_goods.setAdapter(goodsAdapter);


        tv_continuous_punch = findViewById(R.id.tv_continuous_punch);
        // Fills the resource's placeholder with 3, and the regex below then finds the first digit
        // run in the result. If the text has no digits, the view keeps the text from its layout.
        String content = getString(R.string.continuous_punch, 3);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#EF8134"));
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(builder);
        if (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            builder.setSpan(colorSpan,
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_continuous_punch.setText(builder);
        }

        // The cast relies on show() returning the same popup that asCustom was given.
        punchDialog = (PunchDialog) new XPopup.Builder(this)
                .asCustom(new PunchDialog(this))
                .show();
    }
}
