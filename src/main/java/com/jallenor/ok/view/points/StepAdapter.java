/*
 * Draws a horizontal progress track in which each item is a node between a left and a right
 * connector. Each row is styled from its position and the step field alone, never from the Step
 * data. Positions below step are complete and drawn all orange. The position equal to step has an
 * orange left connector and grey elsewhere, and later positions are all grey. setStep only stores
 * the new value, so rows already bound keep their colours until they are rebound.
 */
package com.jallenor.ok.view.points;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.Step;

import java.util.List;

public class StepAdapter extends BaseQuickAdapter<Step, BaseViewHolder> {

    private int step = 2;

    public StepAdapter(@Nullable List<Step> data) {
        super(R.layout.item_step, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Step step) {
        View viewStepLeft = baseViewHolder.getView(R.id.view_step_left);
        View viewStepRight = baseViewHolder.getView(R.id.view_step_right);
        // INVISIBLE, not GONE, so the hidden connector still takes up its space and the nodes stay
        // aligned with each other.
        if (baseViewHolder.getLayoutPosition() == 0) {
            viewStepLeft.setVisibility(View.INVISIBLE);
        } else {
            viewStepLeft.setVisibility(View.VISIBLE);
        }
        // With four items, the last position is 3, and only that node loses its right connector.
        if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {
            viewStepRight.setVisibility(View.INVISIBLE);
        } else {
            viewStepRight.setVisibility(View.VISIBLE);
        }
        // mutate() gives this view its own copy of the shape, so changing its stroke and fill does
        // not recolour other nodes that share the same background resource.
        GradientDrawable drawable = (GradientDrawable) baseViewHolder.getView(R.id.view_step).getBackground().mutate();
        if (baseViewHolder.getLayoutPosition() >= this.step) {
            drawable.setStroke(1, Color.parseColor("#999999"));
            drawable.setColor(Color.parseColor("#F3F3F3"));
            viewStepLeft.setBackgroundColor(Color.parseColor("#E5E5E5"));
            viewStepRight.setBackgroundColor(Color.parseColor("#E5E5E5"));
            // For example, with step 2, position 2 turns its left connector orange so the track
            // reaches the current node, while its right connector stays grey.
            if (baseViewHolder.getLayoutPosition() == this.step) {
                viewStepLeft.setBackgroundColor(Color.parseColor("#FC7D4B"));
                viewStepRight.setBackgroundColor(Color.parseColor("#E5E5E5"));
            }
        } else {
            drawable.setStroke(1, Color.parseColor("#FC7D4B"));
            drawable.setColor(Color.parseColor("#FC7D4B"));
            viewStepLeft.setBackgroundColor(Color.parseColor("#FC7D4B"));
            viewStepRight.setBackgroundColor(Color.parseColor("#FC7D4B"));
        }
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
