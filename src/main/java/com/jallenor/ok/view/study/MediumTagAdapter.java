/*
 * Draws each MediumTag as a ShapeButton labelled with the tag name. Its stroke and text both take
 * the tag's colour string, parsed by Color.parseColor, which throws IllegalArgumentException when
 * the string is not a recognised colour format.
 */
package com.jallenor.ok.view.study;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeButton;
import com.jallenor.ok.R;
import com.jallenor.ok.model.MediumTag;

import java.util.List;

public class MediumTagAdapter extends BaseQuickAdapter<MediumTag, BaseViewHolder> {
    public MediumTagAdapter(@Nullable List<MediumTag> data) {
        super(R.layout.item_medium_tag, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MediumTag item) {
        ShapeButton shapeButton = helper.getView(R.id.tag);
        shapeButton.setText(item.getName());
        // The builders change stored settings, and intoBackground and intoTextColor then apply
        // them to the button.
        shapeButton.getShapeDrawableBuilder().setStrokeColor(Color.parseColor(item.getColor())).intoBackground();
        shapeButton.getTextColorBuilder().setTextColor(Color.parseColor(item.getColor())).intoTextColor();
    }
}
