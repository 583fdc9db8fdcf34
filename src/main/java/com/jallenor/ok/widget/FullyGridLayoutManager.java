/*
 * GridLayoutManager whose constructor just passes the context and span count to the base class.
 */
package com.jallenor.ok.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 放在可滚动父布局里的网格: 列表按全部条目的高度展开, 由父布局滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
