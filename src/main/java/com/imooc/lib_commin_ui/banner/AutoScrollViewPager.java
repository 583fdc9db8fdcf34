package com.imooc.lib_commin_ui.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 自动轮播的ViewPager: after startAutoScroll it turns to the next page every interval, back to the
 * first page after the last.
 */
public class AutoScrollViewPager extends ViewPager {

    private long interval = 3000;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            }
            postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turns the first page after delayTimeInMills, then every interval.
     */
    public void startAutoScroll(int delayTimeInMills) {
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, delayTimeInMills);
    }

    public void stopAutoScroll() {
        removeCallbacks(scrollTask);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
