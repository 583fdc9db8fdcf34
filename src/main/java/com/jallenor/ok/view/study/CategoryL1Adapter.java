/*
 * Renders a top-level category row with its name. The checked flag sets the selected state on both
 * the row and the name view, and the check marker shows only on the checked entry.
 */
package com.jallenor.ok.view.study;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.CategoryItem;

import java.util.List;

    public class CategoryL1Adapter extends BaseQuickAdapter<CategoryItem, BaseViewHolder> {
        public CategoryL1Adapter(List<CategoryItem> data) {
            super(R.layout.item_category_l1, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CategoryItem item) {
            helper.setText(R.id.tv_name,item.getName());
            helper.itemView.setSelected(item.isChecked());
            ((TextView)helper.getView(R.id.tv_name)).setSelected(item.isChecked());
            // GONE rather than INVISIBLE, so unchecked rows keep no space for the marker.
            helper.getView(R.id.view_check).setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
        }
    }
