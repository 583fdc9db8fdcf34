/*
 * Binds filter chips, showing each item's description or, when that is empty, its name, and marks
 * the chip selected from the item's checked flag.
 */
package com.jallenor.ok.view.customer;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.customer.FilterItem;

import java.util.List;

public class FilterItemAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {

    public FilterItemAdapter(List<FilterItem> list) {
        super(R.layout.item_filter, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterItem item) {
        TextView textView = helper.getView(R.id.filter);
        // The description is set first; the name overwrites it only when the description is null
        // or empty.
        textView.setText(item.getDesction());
        if(TextUtils.isEmpty(item.getDesction())){
            textView.setText(item.getName());
        }
        // Both branches set the state, so a recycled view never keeps another item's selection.
        if (item.isChecked()) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
    }
}
