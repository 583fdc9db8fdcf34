/*
 * RecyclerView adapter on BaseQuickAdapter that inflates one item_visit_message row per Message;
 * convert binds no fields, so rows show the layout as inflated.
 */
package com.jallenor.ok.view.visit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.Message;

import java.util.List;

public class VisitMessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    public VisitMessageAdapter(List<Message> data) {
        super(R.layout.item_visit_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {

    }
}
