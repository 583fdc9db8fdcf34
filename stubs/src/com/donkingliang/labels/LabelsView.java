// Replaces donkingliang's LabelsView (an AAR, not served here): a wrapping row of selectable text labels, one per data item.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import stubs.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads only app:selectType from the layout and gives every label fixed colours, padding and
 * corner radius. The library also reads label colours, text size, spacing, maxSelect and
 * minSelect, and none of these are applied here.
 */
public class LabelsView extends FlowLayout {

    /** app:selectType values. */
    private static final int NONE = 1;
    private static final int SINGLE = 2;
    private static final int SINGLE_IRREVOCABLY = 3;
    private static final int MULTI = 4;

    private final int selectType;
    private final List<Object> datas = new ArrayList<>();
    private OnLabelClickListener clickListener;
    private OnLabelSelectChangeListener selectChangeListener;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs, 8);
        int id = context.getResources().getIdentifier("selectType", "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        selectType = a.getInt(0, NONE);
        a.recycle();
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, (label, position, data) -> data);
    }

    /** Replaces all labels (none selected); the provider gives each label's text. */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        datas.clear();
        for (int i = 0; i < labels.size(); i++) {
            TextView label = newLabel();
            label.setText(provider.getLabelText(label, i, labels.get(i)));
            int position = i;
            label.setOnClickListener(v -> onLabelClick(label, position));
            datas.add(labels.get(i));
            addView(label);
        }
    }

    /** The data of the selected labels, in label order. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                selected.add((T) datas.get(i));
            }
        }
        return selected;
    }

    /** Selects exactly these positions. */
    public void setSelects(int... positions) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
        for (int position : positions) {
            getChildAt(position).setSelected(true);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        clickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        selectChangeListener = listener;
    }

    private void onLabelClick(TextView label, int position) {
        if (selectType != NONE) {
            if (label.isSelected()) {
                if (selectType != SINGLE_IRREVOCABLY) {
                    changeSelect(label, position, false);
                }
            } else {
                if (selectType != MULTI) {
                    for (int i = 0; i < getChildCount(); i++) {
                        if (getChildAt(i).isSelected()) {
                            changeSelect((TextView) getChildAt(i), i, false);
                        }
                    }
                }
                changeSelect(label, position, true);
            }
        }
        if (clickListener != null) {
            clickListener.onLabelClick(label, datas.get(position), position);
        }
    }

    private void changeSelect(TextView label, int position, boolean select) {
        label.setSelected(select);
        if (selectChangeListener != null) {
            selectChangeListener.onLabelSelectChange(label, datas.get(position), select, position);
        }
    }

    private TextView newLabel() {
        float d = getResources().getDisplayMetrics().density;
        TextView label = new TextView(getContext());
        label.setPadding((int) (12 * d), (int) (6 * d), (int) (12 * d), (int) (6 * d));
        label.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xff598bf3, 0xff666666}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, round(0xffe6eeff, 0xff598bf3, d));
        background.addState(new int[]{}, round(0xfff5f5f5, 0xfff5f5f5, d));
        label.setBackground(background);
        return label;
    }

    private static GradientDrawable round(int fill, int stroke, float d) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        drawable.setStroke((int) d, stroke);
        drawable.setCornerRadius(4 * d);
        return drawable;
    }

    public interface LabelTextProvider<T> {

        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelSelectChangeListener {

        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    public interface OnLabelClickListener {

        void onLabelClick(TextView label, Object data, int position);
    }
}
