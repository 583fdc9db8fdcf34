/*
 * Shows each ImageItem as a row with its name beside its value.
 */
package com.jallenor.ok.view.customer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.customer.ImageItem;

import java.util.List;

public class CustomerImageAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {

    public CustomerImageAdapter(List<ImageItem> data) {
        super(R.layout.item_customer_image, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ImageItem customer) {
        // Both texts are set on every bind, so recycled rows never keep old values.
        helper.setText(R.id.tv_key, customer.getName())
                .setText(R.id.tv_value, customer.getValue());


    }

}
