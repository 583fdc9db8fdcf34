/*
 * Pairs tab titles with fragments for an indicator view pager: each position takes its tab view
 * from tabTitles and its page from fragments by the same index.
 */
package com.jallenor.ok.view.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.jallenor.ok.R;

import java.util.List;

public class HomePagerAdapter extends  IndicatorViewPager.IndicatorFragmentPagerAdapter{

    private List<String> tabTitles;
    private List<Fragment> fragments;

    private LayoutInflater inflate;
    public HomePagerAdapter(FragmentManager fragmentManager, Context context, List<String> titles, List<Fragment> lists) {
        super(fragmentManager);
        inflate = LayoutInflater.from(context);
        tabTitles = titles;
        fragments = lists;
    }

    @Override
    public int getCount() {
        // The count comes from the titles, so fragments needs at least as many entries for
        // getFragmentForPage to succeed at every position.
        return tabTitles.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {

        // Reuses a recycled tab view when one is given; the tab layout's root must be a TextView
        // for the cast below.
        if (convertView == null) {
            convertView = inflate.inflate(R.layout.tab_home_title, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(tabTitles.get(position));
        return textView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // Returns the stored instance itself, so a position always maps to the same fragment
        // object.
        return fragments.get(position);
    }
}
