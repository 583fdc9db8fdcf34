/*
 * Binds ReturnVisit reminders to item_calendar_alarm rows, masking the contact's mobile with
 * StringConvert.hideMobile. Taps on the delete icon are reported as item-child clicks.
 */
package com.jallenor.ok.view.callback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.home.ReturnVisit;
import com.jallenor.ok.utils.StringConvert;

import java.util.List;

public class CalendarAlarmAdapter extends BaseQuickAdapter<ReturnVisit, BaseViewHolder> {

    public CalendarAlarmAdapter(List<ReturnVisit> data) {
        super(R.layout.item_calendar_alarm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnVisit item) {
        // The hour text is the visit time with the visit date removed. A time written as the date,
        // a space and a clock time therefore shows just the space and clock time. replaceAll
        // treats the date as a regular expression.
        helper.setText(R.id.tv_time, item.getReturnVisitTime())
                .setText(R.id.tv_hour, item.getReturnVisitTime().replaceAll(item.getReturnVisitDate(), ""))
                .setText(R.id.tv_name, item.getFullName() + " " + StringConvert.hideMobile(item.getMobile()))
                .setText(R.id.tv_content, item.getReturnVisitTypeName() + " " + item.getContent()).addOnClickListener(R.id.iv_delete);
    }
}
