// Replaces shizhefei ViewPagerIndicator's IndicatorViewPager (an AAR, not served here): links a tab strip and a ViewPager.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class IndicatorViewPager {

    private final ScrollIndicatorView indicator;
    private final ViewPager viewPager;

    public IndicatorViewPager(ScrollIndicatorView indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Scroll offsets are ignored, so the tab styling and the bar change only when a page
            // is selected, not gradually during the swipe as in the library.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                indicator.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /** The pages become the ViewPager's fragments, the tabs the strip's views. */
    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        viewPager.setAdapter(adapter.pagerAdapter);
        indicator.setTabs(adapter, this);
        indicator.setSelection(viewPager.getCurrentItem());
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    void onTabClick(int position) {
        viewPager.setCurrentItem(position);
        indicator.setSelection(position);
    }

    public abstract static class IndicatorFragmentPagerAdapter {

        final FragmentPagerAdapter pagerAdapter;

        public IndicatorFragmentPagerAdapter(FragmentManager fm) {
            pagerAdapter = new FragmentPagerAdapter(fm) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);
    }
}
