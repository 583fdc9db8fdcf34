/*
 * Binds each ReturnVisit to an item_alarm row showing time, type name and content. Taps on the
 * delete icon are reported through the adapter's item-child click listener.
 */
package com.jallenor.ok.view.callback;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.home.ReturnVisit;

import java.util.List;

public class AlarmAdapter extends BaseQuickAdapter<ReturnVisit, BaseViewHolder> {

    public AlarmAdapter(List<ReturnVisit> data) {
        super(R.layout.item_alarm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnVisit item) {
        helper.setText(R.id.tv_time, item.getReturnVisitTime()).setText(R.id.tv_type, item.getReturnVisitTypeName()).setText(R.id.tv_content, item.getContent()).addOnClickListener(R.id.iv_delete);
        // Both branches are needed because rows are recycled: a row that hid empty content must be
        // shown again when it is rebound to an item with content.
        if (TextUtils.isEmpty(item.getContent())) {
            helper.setGone(R.id.tv_content, false);
        } else {
            helper.setVisible(R.id.tv_content, true);
        }
    }
}
