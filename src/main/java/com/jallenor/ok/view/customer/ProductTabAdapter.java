/*
 * Binds product tabs, showing each tab's name and showing its indicator only when the tab is
 * selected; selection lives on the ProductTab items, so changing it needs a rebind.
 */
package com.jallenor.ok.view.customer;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.ProductTab;

import java.util.List;

public class ProductTabAdapter extends BaseQuickAdapter<ProductTab, BaseViewHolder> {

    public ProductTabAdapter(List<ProductTab> list) {
        super(R.layout.item_product_type, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductTab item) {
        helper.setText(R.id.tv_name, item.getName());
        View view = helper.getView(R.id.indicator);
        // Both branches set visibility, so a recycled view drops an indicator left from an earlier
        // tab.
        if (item.isSelected()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
