/*
 * Multi-type RecyclerView adapter for FormItem rows: BaseMultiItemQuickAdapter reads each item's
 * getItemType and inflates the layout registered for that code here.
 */
package com.jallenor.ok.view.visit.form;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;

import java.util.List;

public class FormAdapter extends BaseMultiItemQuickAdapter<FormItem, BaseViewHolder> {

    public FormAdapter(List<FormItem> data) {
        super(data);
        // All four type codes map to item_form_edit, so every row inflates the same layout
        // whatever its type.
        addItemType(FormItem.TYPE_EDIT, R.layout.item_form_edit);
        addItemType(FormItem.TYPE_SINGLE_SELECT, R.layout.item_form_edit);
        addItemType(FormItem.TYPE_MULTI_SELECT, R.layout.item_form_edit);
        addItemType(FormItem.TYPE_PHOTO, R.layout.item_form_edit);
    }

    @Override
    protected void convert(BaseViewHolder helper, FormItem item) {

    }
}
