// Replaces AndroidX FragmentPagerAdapter (an AAR, not on Maven's class path): pager pages that are fragments, added to the ViewPager and kept created when off screen.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager mFragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Builds the tag from the position itself; AndroidX builds it from getItemId(position),
        // which returns the position unless overridden, and this stub has no getItemId to
        // override.
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            mFragmentManager.setDetached(fragment, false);
        } else {
            fragment = getItem(position);
            mFragmentManager.beginTransaction().add(container.getId(), fragment, tag).commit();
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mFragmentManager.setDetached((Fragment) object, true);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
