/*
 * Binds a list of QAItem to the item_qa row layout through BaseQuickAdapter, which inflates one
 * row per item in the given list.
 */
package com.jallenor.ok.view.study;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.QAItem;

import java.util.List;

    public class CaliberAdapter extends BaseQuickAdapter<QAItem, BaseViewHolder> {
        public CaliberAdapter(List<QAItem> data) {
            super(R.layout.item_qa, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, QAItem item) {
        }
    }
