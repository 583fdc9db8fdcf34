/*
 * Fills rows of return-visit reminders from a list of ReturnVisit items, one row per item.
 */
package com.jallenor.ok.view.customer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.home.ReturnVisit;

import java.util.List;

public class CustomerAlarmAdapter extends BaseQuickAdapter<ReturnVisit, BaseViewHolder> {

    public CustomerAlarmAdapter(List<ReturnVisit> data) {
        super(R.layout.item_customer_alarm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnVisit item) {
        // Joins time, type name and content with full-width commas, and reports taps on the delete
        // icon as child clicks.
        helper.setText(R.id.tv_time_type, item.getReturnVisitTime() + "，" + item.getReturnVisitTypeName() + "，" + item.getContent())
                .addOnClickListener(R.id.iv_delete);
    }
}
