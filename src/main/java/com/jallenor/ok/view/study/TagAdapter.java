/*
 * Puts each Tag's text into item_study_tag and copies its isSelected flag onto the TextView's
 * selected state, so the selected styling follows the selection that LibsCenterActivity keeps in
 * the Tag objects.
 */
package com.jallenor.ok.view.study;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;

import java.util.List;

public class TagAdapter extends BaseQuickAdapter<Tag, BaseViewHolder> {
    public TagAdapter(@Nullable List<Tag> data) {
        super(R.layout.item_study_tag, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Tag item) {
        helper.setText(R.id.tv_tag,item.getText());
        TextView tvTag = helper.getView(R.id.tv_tag);
        tvTag.setSelected(item.isSelected());
    }


}
