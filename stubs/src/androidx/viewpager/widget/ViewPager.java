// Replaces AndroidX ViewPager (an AAR, not on Maven's class path): lays its adapter's pages side by side, one page wide, scrolled to the current page; a swipe turns the page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {
    private PagerAdapter mAdapter;
    // Page position -> the adapter's object for it.
    private final SparseArray<Object> mItems = new SparseArray<>();
    private final List<OnPageChangeListener> mListeners = new ArrayList<>();
    private int mCurItem;
    private int mOffscreenLimit = 1;
    private int mPageMargin;
    private final int mTouchSlop;
    private float mDownX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.mViewPager = null;
            for (int i = 0; i < mItems.size(); i++) {
                mAdapter.destroyItem(this, mItems.keyAt(i), mItems.valueAt(i));
            }
            mItems.clear();
        }
        mAdapter = adapter;
        mCurItem = 0;
        scrollTo(0, 0);
        if (adapter != null) {
            adapter.mViewPager = this;
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    /** Clamped to the pages there are; listeners hear of it only when the page changes. */
    public void setCurrentItem(int item) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        if (item == mCurItem) {
            return;
        }
        mCurItem = item;
        populate();
        scrollTo(item * (pageWidth() + mPageMargin), 0);
        // onPageScrollStateChanged is never called here, and the page jumps to its place; AndroidX
        // smooth-scrolls to it once laid out.
        for (OnPageChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onPageSelected(item);
            listener.onPageScrolled(item, 0f, 0);
        }
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    public void setPageMargin(int marginPixels) {
        mPageMargin = marginPixels;
        requestLayout();
    }

    /** Pages up to this many away from the current one are kept made. */
    public void setOffscreenPageLimit(int limit) {
        // No lower bound here; AndroidX raises a limit below 1 to 1.
        mOffscreenLimit = limit;
        if (mAdapter != null) {
            populate();
        }
    }

    /** Drops the pages out of reach of the current one and makes the missing ones within reach. */
    void populate() {
        // startUpdate, setPrimaryItem and finishUpdate are never called, since this PagerAdapter
        // has none; AndroidX calls them around these steps.
        int count = mAdapter.getCount();
        mCurItem = Math.max(0, Math.min(mCurItem, count - 1));
        int first = mCurItem - mOffscreenLimit;
        int last = Math.min(mCurItem + mOffscreenLimit, count - 1);
        for (int i = mItems.size() - 1; i >= 0; i--) {
            int position = mItems.keyAt(i);
            if (position < first || position > last) {
                mAdapter.destroyItem(this, position, mItems.valueAt(i));
                mItems.removeAt(i);
            }
        }
        for (int position = Math.max(0, first); position <= last; position++) {
            if (mItems.indexOfKey(position) < 0) {
                mItems.put(position, mAdapter.instantiateItem(this, position));
            }
        }
        requestLayout();
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int step = pageWidth() + mPageMargin;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + positionOf(child) * step;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        scrollTo(mCurItem * step, 0);
    }

    private int positionOf(View child) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mAdapter.isViewFromObject(child, mItems.valueAt(i))) {
                return mItems.keyAt(i);
            }
        }
        return -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        }
        // Pages never follow the finger during a move here; AndroidX drags them and settles by
        // distance and velocity.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mTouchSlop;
    }

    /** A swipe left shows the next page, a swipe right the previous one. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - mDownX;
            if (Math.abs(dx) > mTouchSlop) {
                setCurrentItem(dx < 0 ? mCurItem + 1 : mCurItem - 1);
            }
        }
        return true;
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
