/*
 * Binds tab label strings to item views, highlighting the first item.
 */
package com.jallenor.ok.view.home;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;

import java.util.List;

public class HomeTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeTabAdapter(List<String> data) {
        super(R.layout.item_home_tabs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_tab, item);
        View selectId = helper.getView(R.id.view_tab_id);
        TextView textView = (TextView) helper.getView(R.id.tv_tab);
        // Only layout position 0 shows the indicator with black text; all others hide it and use
        // gray, so the first tab is always the highlighted one.
        if (helper.getLayoutPosition() == 0) {

            selectId.setVisibility(View.VISIBLE);
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {

            selectId.setVisibility(View.GONE);
            textView.setTextColor(mContext.getResources().getColor(R.color.tab_gray));
        }
    }
}
