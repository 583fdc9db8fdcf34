/*
 * Binds each Reply to an item_add_reply row that shows its content and a pin toggle label, and
 * registers the delete and pin views so that taps on them reach the adapter's child-click
 * listener.
 */
package com.jallenor.ok.widget.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.Reply;

import java.util.List;

public class AddReplyAdapter extends BaseQuickAdapter<Reply, BaseViewHolder> {

    public AddReplyAdapter(List<Reply> data) {
        super(R.layout.item_add_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Reply item) {
        // An orderBy of 0 shows the pin label; any other value shows the unpin label.
        helper.setText(com.jallenor.ok.R.id.tv_content, item.getContent())
                .setText(R.id.tv_up, item.getOrderBy() == 0 ? "置顶" : "取消置顶")
                .addOnClickListener(R.id.tv_del)
                .addOnClickListener(R.id.tv_up);
    }
}
