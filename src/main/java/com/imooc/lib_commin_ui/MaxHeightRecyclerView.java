/*
 * Caps the measured height at half the screen's pixel height unless the parent fixes the height
 * exactly; an unspecified height becomes AT_MOST that half.
 */
package com.imooc.lib_commin_ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 最高为屏幕高度一半的 RecyclerView, 条目多时在其中滚动
 */
public class MaxHeightRecyclerView extends RecyclerView {

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        int heightMode = MeasureSpec.getMode(heightSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            // Example: on a 2000-pixel screen an AT_MOST limit of 600 gives at most 600, and a
            // limit of 1400 gives at most 1000.
            maxHeight = Math.min(maxHeight, MeasureSpec.getSize(heightSpec));
        }
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
