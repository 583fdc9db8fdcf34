/*
 * Draws one dot per page of the attached ViewPager, reading the adapter's count at each measure
 * and draw, and paints the current item's dot opaque white and the rest half-transparent.
 * setViewPager registers it as a page-change listener, so each page selection redraws; scroll
 * callbacks are ignored, so the fill jumps rather than slides. Without a pager or adapter the
 * count is 0 and only the padding is measured.
 */
package com.imooc.lib_commin_ui.pager_indictor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 圆点指示器: one dot per page of the ViewPager it follows, the current page's dot filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three dp in pixels; at density 2 the radius is 6.
        radius = 3 * getResources().getDisplayMetrics().density;
        fillPaint.setColor(0xFFFFFFFF);
        pagePaint.setColor(0x80FFFFFF);
    }

    public void setViewPager(ViewPager view) {
        viewPager = view;
        view.addOnPageChangeListener(this);
        // A new layout is needed because the measured width depends on the page count.
        requestLayout();
        invalidate();
    }

    /** The number of dots: the pages the pager's adapter has now. */
    private int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot gets a cell four radii wide; 5 pages with a 6-pixel radius need 120 by 12
        // pixels before padding.
        int width = (int) (count() * radius * 4) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** The dots are centred in the view, two diameters apart. */
    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float step = radius * 4;
        // Left is the first dot's centre, half a cell into the centred row; a 200-pixel view with
        // 120 pixels of cells gives 40 + 12 = 52.
        float left = (getWidth() - count * step) / 2 + step / 2;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, cy, radius, i == viewPager.getCurrentItem() ? fillPaint : pagePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
