/*
 * Binds each Reply to an item_reply row that shows only its content text; the owner handles taps
 * through the adapter's item click listener.
 */
package com.jallenor.ok.widget.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.Reply;

import java.util.List;

public class ReplyListAdapter extends BaseQuickAdapter<Reply, BaseViewHolder> {

    public ReplyListAdapter(List<Reply> data) {
        super(R.layout.item_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Reply item) {
        helper.setText(com.jallenor.ok.R.id.tv_content, item.getContent());
    }
}
