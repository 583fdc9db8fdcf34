/*
 * Lists Cases rows with the item_cases layout, alternating between two background images by row
 * position; no fields of the item are bound here.
 */
package com.jallenor.ok.view.study;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.Cases;

import java.util.List;

    public class CasesAdapter extends BaseQuickAdapter<Cases, BaseViewHolder> {
        public CasesAdapter(List<Cases> data) {
            super(R.layout.item_cases, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Cases item) {
            // Even layout positions (0, 2, 4…) take bg_case_item_0 and odd ones take
            // bg_case_item_1, giving striped rows.
            if(helper.getLayoutPosition() % 2 ==0){
                helper.itemView.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_case_item_0));
            }else {
                helper.itemView.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_case_item_1));
            }
        }
    }
