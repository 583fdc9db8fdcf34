/*
 * Adapter for the system-message list that fills each item_sys_message row from a Message. Title,
 * add time and content go into text views, and the unread marker's visibility is driven by the
 * message's read flag.
 */
package com.jallenor.ok.view.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.Message;

import java.util.List;

/**
 * System notices: title, time and content, with a dot while the notice is unread.
 */
public class SysMessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    public SysMessageAdapter(List<Message> messageList) {
        super(R.layout.item_sys_message, messageList);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getAddTime())
                .setText(R.id.tv_content, item.getContent())
                .setGone(R.id.unread, !item.isRead());
    }
}
