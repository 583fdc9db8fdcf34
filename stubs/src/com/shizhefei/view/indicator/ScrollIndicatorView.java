// Replaces shizhefei ViewPagerIndicator's ScrollIndicatorView (an AAR, not served here): a horizontally scrolling tab strip.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class ScrollIndicatorView extends HorizontalScrollView {

    private final LinearLayout tabs;
    private OnTransitionTextListener transitionListener;
    private ColorBar scrollBar;
    private int selected;

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        transitionListener = listener;
        setSelection(selected);
    }

    public void setScrollBar(ColorBar bar) {
        scrollBar = bar;
        invalidate();
    }

    /** Builds one tab per page; a tab click calls onTabClick with its index. */
    void setTabs(IndicatorViewPager.IndicatorFragmentPagerAdapter adapter, IndicatorViewPager onTabClick) {
        tabs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = adapter.getViewForTab(i, null, tabs);
            int index = i;
            tab.setOnClickListener(v -> onTabClick.onTabClick(index));
            tabs.addView(tab);
        }
        setSelection(Math.min(selected, Math.max(0, adapter.getCount() - 1)));
    }

    void setSelection(int position) {
        selected = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (transitionListener != null) {
                transitionListener.onTransition(tabs.getChildAt(i), i == position);
            }
            tabs.getChildAt(i).setSelected(i == position);
        }
        if (position < tabs.getChildCount()) {
            View tab = tabs.getChildAt(position);
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar != null && selected < tabs.getChildCount()) {
            View tab = tabs.getChildAt(selected);
            // The bar is drawn under the selected tab only and jumps there on selection, unlike
            // the library, which slides it along with the page scroll.
            scrollBar.draw(canvas, tab.getLeft(), tab.getRight(), getHeight());
        }
    }
}
