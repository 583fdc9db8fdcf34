/*
 * Binds each MineItem to a row layout, setting its title and icon and showing a red badge with the
 * item's count only when that count is positive.
 */
package com.jallenor.ok.view.mine;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.MineItem;

import java.util.List;

public class MineItemAdapter extends BaseQuickAdapter<MineItem, BaseViewHolder> {
    public MineItemAdapter(List<MineItem> data) {
        super(R.layout.item_mine_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineItem item) {
        ((TextView) helper.getView(R.id.tv_item)).setText(item.getTitle());
        ((ImageView) helper.getView(R.id.icon)).setImageResource(item.getIcon());
        // Visibility is set in both branches because rows are recycled; without the else a reused
        // row could keep a previous item's badge.
        if(item.getRedCount() > 0) {
            helper.setVisible(R.id.tv_dot, true);
            helper.setText(R.id.tv_dot,String.valueOf(item.getRedCount()));
        } else {
            helper.setVisible(R.id.tv_dot, false);
        }
    }
}
