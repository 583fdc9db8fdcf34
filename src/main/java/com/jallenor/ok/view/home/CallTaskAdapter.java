/*
 * Binds return-visit records into item_call_task rows, showing the time, the name with the number
 * passed through hideMobile, and the visit type followed by its content.
 */
package com.jallenor.ok.view.home;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.home.ReturnVisit;
import com.jallenor.ok.utils.StringConvert;

import java.util.List;

public class CallTaskAdapter extends BaseQuickAdapter<ReturnVisit, BaseViewHolder> {

    public CallTaskAdapter(@Nullable List<ReturnVisit> data) {
        super(R.layout.item_call_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnVisit item) {
        helper.setText(R.id.tv_time, item.getReturnVisitTime())
                .setText(R.id.tv_name, item.getFullName() +" "+ StringConvert.hideMobile(item.getMobile()))
                .setText(R.id.tv_content, item.getReturnVisitTypeName()+ " "+item.getContent())
                .addOnClickListener(R.id.iv_call)
                .addOnClickListener(R.id.iv_delete);

        View view = helper.getView(R.id.space);

        // The spacer is hidden only on the last row; with 5 items, position 4 hides it and
        // positions 0 to 3 show it. The else branch resets rows that are recycled from the last
        // position.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }

    }
}
