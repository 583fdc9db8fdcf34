// Replaces PageIndicatorView (an AAR, not served here): a row of dots with the selected page's dot highlighted.
package com.rd;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Colours and dot size are fixed here, and piv_viewPager is the only piv_ attribute read, unlike
 * the library, which takes the selected and unselected colours and the radius from its attributes.
 */
public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    /** app:piv_viewPager: the id of a ViewPager whose page changes move the selection, or 0. */
    private final int viewPagerId;
    private int count;
    private int selection;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * getResources().getDisplayMetrics().density;
        int id = context.getResources().getIdentifier("piv_viewPager", "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        viewPagerId = a.getResourceId(0, 0);
        a.recycle();
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setSelection(int position) {
        selection = position;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPagerId != 0 && getRootView().findViewById(viewPagerId) instanceof ViewPager) {
            ((ViewPager) getRootView().findViewById(viewPagerId)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // Scroll offsets are ignored, so the highlighted dot jumps once the page is
                // selected instead of animating between dots as it does in the library.
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    setSelection(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(resolveSize((int) (radius * 4 * count), widthSpec), resolveSize((int) (radius * 2), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float start = (getWidth() - radius * 4 * count) / 2 + radius * 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? 0xff598bf3 : 0xffcccccc);
            canvas.drawCircle(start + i * radius * 4, getHeight() / 2f, radius, paint);
        }
    }
}
