/*
 * Binds point-task rows and restyles only the btn_go button, choosing the style from the row's
 * layout position without reading the PointsTask. Position 1 gets a light orange fill, position 2
 * gets grey, and every other position gets solid orange with white text.
 */
package com.jallenor.ok.view.points;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.PointsTask;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<PointsTask, BaseViewHolder> {
    public TaskAdapter(@Nullable List<PointsTask> data) {
        super(R.layout.item_point_task, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PointsTask pointsTask) {
        TextView tv_go = baseViewHolder.getView(R.id.btn_go);
        // Mutating first keeps one row's colours from leaking into other buttons that share the
        // background resource.
        GradientDrawable drawable = (GradientDrawable) tv_go.getBackground().mutate();
        // Every branch sets the text colour, stroke and fill, so a recycled row never keeps the
        // look of the position it showed before.
        switch (baseViewHolder.getLayoutPosition()) {
            case 1:
                tv_go.setTextColor(Color.parseColor("#FA5A40"));
                drawable.setStroke(1, Color.parseColor("#FCBC96"));
                drawable.setColor(Color.parseColor("#FFEDD8"));
                break;
            case 2:
                tv_go.setTextColor(Color.parseColor("#999999"));
                drawable.setStroke(1, Color.parseColor("#E4E3E3"));
                drawable.setColor(Color.parseColor("#F7F7F7"));
                break;
            default:
                tv_go.setTextColor(Color.parseColor("#FFFFFF"));
                drawable.setStroke(1, Color.parseColor("#FC785E"));
                drawable.setColor(Color.parseColor("#FC785E"));
        }
    }
}
