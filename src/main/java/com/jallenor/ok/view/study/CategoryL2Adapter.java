/*
 * Renders each second-level category as a title plus a two-column grid of its leaves, built by the
 * nested CategoryL3Adapter. Tapping a leaf flips its checked flag on the shared CategoryItem,
 * which CategoryActivity later reads on reset and confirm.
 */
package com.jallenor.ok.view.study;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.CategoryItem;
import com.jallenor.ok.widget.FullyGridLayoutManager;

import java.util.List;

    public class CategoryL2Adapter extends BaseQuickAdapter<CategoryItem, BaseViewHolder> {
        public CategoryL2Adapter(List<CategoryItem> data) {
            super(R.layout.item_category_l2, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CategoryItem item) {
            helper.setText(R.id.tv_name,item.getName());
            RecyclerView tabs_l3 = helper.getView(R.id.rc_category_l3);
            // A new layout manager and leaf adapter are made on each bind, so a recycled row shows
            // only the leaves of the item now bound.
            tabs_l3.setLayoutManager(new FullyGridLayoutManager(mContext,2));
            CategoryL3Adapter categoryL3Adapter = new CategoryL3Adapter(item.getMediumBasicClassList());
            tabs_l3.setAdapter(categoryL3Adapter);
            categoryL3Adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Indexes the bound item's own child list by the tapped position, e.g. tapping
                    // the second leaf toggles index 1 of that list.
                    CategoryItem category = item.getMediumBasicClassList().get(position);
                    category.setChecked(!category.isChecked());
                    categoryL3Adapter.notifyDataSetChanged();
                }
            });
        }
        public class CategoryL3Adapter extends BaseQuickAdapter<CategoryItem, BaseViewHolder> {
            public CategoryL3Adapter(List<CategoryItem> data) {
                super(R.layout.item_category_l3, data);
            }

            @Override
            protected void convert(BaseViewHolder helper, CategoryItem item) {
                helper.setText(R.id.tv_name,item.getName());
                // The checked flag drives the selected look of both the cell and its text.
                helper.itemView.setSelected(item.isChecked());
                ((TextView)helper.getView(R.id.tv_name)).setSelected(item.isChecked());
            }
        }
    }
