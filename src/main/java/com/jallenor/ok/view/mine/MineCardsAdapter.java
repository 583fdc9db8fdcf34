/*
 * Binds each card's title and a nested four-column grid of its items, and passes a tapped item to
 * the one listener set on this adapter.
 */
package com.jallenor.ok.view.mine;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.MineCard;
import com.jallenor.ok.model.MineItem;
import com.jallenor.ok.widget.FullyGridLayoutManager;

import java.util.List;

public class MineCardsAdapter extends BaseQuickAdapter<MineCard, BaseViewHolder> {
    private OnItemClickListener onItemClickListener;


    public MineCardsAdapter(List<MineCard> data) {
        super(R.layout.item_mine_card, data);

    }

    public interface OnItemClickListener {
        void onItemClick(MineItem mineItem);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCard item) {
        helper.setText(R.id.tv_title, item.getTitle());

        RecyclerView rcItem = helper.getView(R.id.rc_item);
        rcItem.setLayoutManager(new FullyGridLayoutManager(mContext, 4));
        // A new inner adapter is made every time a card is bound, over that card's own item list.
        MineItemAdapter mineItemAdapter = new MineItemAdapter(item.getItems());
        rcItem.setAdapter(mineItemAdapter);
        // The inner position indexes the card's items; taps do nothing until
        // setOnItemClickListener has been called.
        mineItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            MineItem mineItem = item.getItems().get(position);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(mineItem);
            }
        });
    }
}
