// Replaces AndroidX PagerAdapter (an AAR, not on Maven's class path): makes and drops the pages a ViewPager shows.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    ViewPager mViewPager;

    public abstract int getCount();

    /** Adds the page's view to the container and returns the object that stands for the page. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);

    /** Pages that still exist are kept; pages past the new count are dropped and missing ones made. */
    public void notifyDataSetChanged() {
        if (mViewPager != null) {
            mViewPager.populate();
        }
    }
}
