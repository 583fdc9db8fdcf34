/*
 * Binds each VerbalTrick to an item_chat_verbal_trick row by putting its content into tv_content,
 * and registers tv_copy as a child view so taps on it reach the host's item-child click listener.
 */
package com.jallenor.ok.view.chat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.VerbalTrick;

import java.util.List;

/**
 * ai话术库adapter
 */
public class AiVerbalTrickAdapter extends BaseQuickAdapter<VerbalTrick, BaseViewHolder> {
    public AiVerbalTrickAdapter(List<VerbalTrick> data) {
        super(R.layout.item_chat_verbal_trick, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VerbalTrick item) {
        helper.setText(R.id.tv_content,item.getContent());
        helper.addOnClickListener(R.id.tv_copy);
    }
}
