/*
 * Binds each row from the item_question layout and colours it by row position only, never reading
 * the Question item. Each bind replaces the colour of two shape backgrounds: the whole row and its
 * number label.
 */
package com.jallenor.ok.view.exam;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.Question;

import java.util.List;

public class ExamAdapter extends BaseQuickAdapter<Question, BaseViewHolder> {
    public ExamAdapter(List<Question> data) {
        super(R.layout.item_question, data);
    }

    /**
     * Both backgrounds must be GradientDrawable (a shape drawable), or the casts throw. mutate()
     * gives this view its own drawable state, so setColor does not also recolour other views that
     * share the same background resource.
     */
    @Override
    protected void convert(BaseViewHolder helper, Question item) {
        //获得答题块背景
        GradientDrawable drawable =(GradientDrawable) helper.itemView.getBackground().mutate();
        //获得序号背景
        GradientDrawable drawable2 = (GradientDrawable) ((TextView) helper.getView(R.id.tv_no)).getBackground().mutate();
        // Row views are recycled, so every branch sets both colours; otherwise a row reused at
        // another position would keep the previous row's tint. For example, with four rows,
        // positions 1 and 3 fall through to the last branch.
        if(helper.getLayoutPosition() == 0){
            drawable2.setColor(Color.parseColor("#FF2E5E"));
            drawable.setColor(Color.parseColor("#FDF3F3"));
        } else if(helper.getLayoutPosition() == 2){
            drawable2.setColor(Color.parseColor("#3571F5"));
            drawable.setColor(Color.parseColor("#E8F0FE"));
        }else {
            drawable2.setColor(Color.parseColor("#313131"));
            drawable.setColor(Color.parseColor("#F9F9F9"));
        }
    }
}
