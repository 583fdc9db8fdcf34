// Replaces AndroidX RecyclerView (an AAR, not on Maven's class path): binds every item of its adapter into a child view and lays them out by its layout manager, scrolling when they overflow.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    static final int VERTICAL = 1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final List<ViewHolder> mHolders = new ArrayList<>();
    // Child i is laid out at mOffsets[2i], mOffsets[2i+1] (before scrolling).
    private int[] mOffsets = new int[0];
    // Along the scroll axis, padding included.
    private int mContentSize;
    private int mPendingPosition = -1;
    private final int mTouchSlop;
    private float mLastTouch;
    private boolean mDragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        // No check that the layout manager already belongs to another RecyclerView; AndroidX
        // throws IllegalArgumentException in that case.
        layout.mRecyclerView = this;
        rebuild();
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mViews.remove(this);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mViews.add(this);
        }
        rebuild();
    }

    /** Scrolls so that the item starts at the top (left) edge, as far as the content allows. */
    public void scrollToPosition(int position) {
        mPendingPosition = position;
        requestLayout();
    }

    /** Drops all children and makes a new, bound view holder for every item. */
    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        mHolders.clear();
        if (mAdapter != null && mLayout != null) {
            // Every item gets its own holder, and no holder is ever recycled; AndroidX creates
            // holders only for the items in view and recycles them while scrolling.
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                int type = mAdapter.getItemViewType(i);
                ViewHolder holder = mAdapter.onCreateViewHolder(this, type);
                holder.mItemViewType = type;
                holder.mPosition = i;
                addView(holder.itemView);
                mHolders.add(holder);
                mAdapter.onBindViewHolder(holder, i);
            }
        }
        requestLayout();
    }

    /** Binds the item again into its row's holder; rebuilds when the rows no longer match the items. */
    @SuppressWarnings("unchecked")
    void rebind(int position) {
        if (mHolders.size() != mAdapter.getItemCount() || position < 0 || position >= mHolders.size()
                || mHolders.get(position).mItemViewType != mAdapter.getItemViewType(position)) {
            rebuild();
            return;
        }
        mAdapter.onBindViewHolder(mHolders.get(position), position);
        requestLayout();
    }

    private boolean isVertical() {
        return !(mLayout instanceof LinearLayoutManager) || ((LinearLayoutManager) mLayout).mOrientation != HORIZONTAL;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int n = getChildCount();
        mOffsets = new int[2 * n];
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (!isVertical()) {
            int x = getPaddingLeft();
            int cross = 0;
            for (int i = 0; i < n; i++) {
                View child = getChildAt(i);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                child.measure(getChildMeasureSpec(unspecified, lp.leftMargin + lp.rightMargin, lp.width),
                        getChildMeasureSpec(heightSpec, padV + lp.topMargin + lp.bottomMargin, lp.height));
                mOffsets[2 * i] = x + lp.leftMargin;
                mOffsets[2 * i + 1] = getPaddingTop() + lp.topMargin;
                x += lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
                cross = Math.max(cross, lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin);
            }
            mContentSize = x + getPaddingRight();
            setMeasuredDimension(resolveSize(mContentSize, widthSpec), resolveSize(cross + padV, heightSpec));
            return;
        }
        int spans = mLayout instanceof GridLayoutManager ? ((GridLayoutManager) mLayout).mSpanCount : 1;
        int inner = MeasureSpec.getSize(widthSpec) - padH;
        int y = getPaddingTop();
        int rowHeight = 0;
        int span = 0;
        int widest = 0;
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (span == spans) {
                y += rowHeight;
                rowHeight = 0;
                span = 0;
            }
            int widthMeasure = spans == 1 ? getChildMeasureSpec(widthSpec, padH + lp.leftMargin + lp.rightMargin, lp.width)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(inner / spans, MeasureSpec.EXACTLY),
                            lp.leftMargin + lp.rightMargin, lp.width);
            child.measure(widthMeasure, getChildMeasureSpec(unspecified, lp.topMargin + lp.bottomMargin, lp.height));
            mOffsets[2 * i] = getPaddingLeft() + inner * span / spans + lp.leftMargin;
            mOffsets[2 * i + 1] = y + lp.topMargin;
            rowHeight = Math.max(rowHeight, lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin);
            widest = Math.max(widest, lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin);
            span++;
        }
        mContentSize = y + rowHeight + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + padH, widthSpec), resolveSize(mContentSize, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(mOffsets[2 * i], mOffsets[2 * i + 1],
                    mOffsets[2 * i] + child.getMeasuredWidth(), mOffsets[2 * i + 1] + child.getMeasuredHeight());
        }
        if (mPendingPosition >= 0 && mPendingPosition < getChildCount()) {
            View child = getChildAt(mPendingPosition);
            scrollTo(isVertical() ? 0 : child.getLeft(), isVertical() ? child.getTop() : 0);
        }
        mPendingPosition = -1;
        scrollByClamped(0);
    }

    private int maxScroll() {
        return Math.max(0, mContentSize - (isVertical() ? getHeight() : getWidth()));
    }

    private void scrollByClamped(int delta) {
        int now = isVertical() ? getScrollY() : getScrollX();
        int to = Math.max(0, Math.min(maxScroll(), now + delta));
        scrollTo(isVertical() ? 0 : to, isVertical() ? to : 0);
    }

    @Override
    protected int computeVerticalScrollRange() {
        return isVertical() ? mContentSize : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return isVertical() ? super.computeHorizontalScrollRange() : mContentSize;
    }

    private float touchAt(MotionEvent ev) {
        return isVertical() ? ev.getY() : ev.getX();
    }

    /** A move past the touch slop starts a drag if the content can scroll that way. */
    private void checkDrag(float at) {
        float delta = mLastTouch - at;
        int direction = delta > 0 ? 1 : -1;
        if (Math.abs(delta) > mTouchSlop
                && (isVertical() ? canScrollVertically(direction) : canScrollHorizontally(direction))) {
            mDragging = true;
            mLastTouch = at;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastTouch = touchAt(ev);
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            checkDrag(touchAt(ev));
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float at = touchAt(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastTouch = at;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (!mDragging) {
                checkDrag(at);
            } else {
                scrollByClamped((int) (mLastTouch - at));
                mLastTouch = at;
            }
        } else {
            // Lifting the finger stops the scroll at once here; AndroidX goes on with a fling at
            // the release velocity.
            mDragging = false;
        }
        return true;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // These are plain MarginLayoutParams; AndroidX hands out RecyclerView.LayoutParams from
        // its layout manager, so a cast of an item's params to that class throws here.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = -1;
        int mItemViewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        /** Holders are never reused here, so every one already behaves as not recyclable. */
        public final void setIsRecyclable(boolean recyclable) {
        }

        /** The item's position in the list as last shown. */
        public final int getLayoutPosition() {
            return mPosition;
        }
    }

    /** A changed item is bound again in its row; every other notify call rebuilds all rows of the RecyclerViews showing this adapter. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> mViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(mViews)) {
                view.rebuild();
            }
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView view : new ArrayList<>(mViews)) {
                view.rebind(position);
            }
        }

        public final void notifyItemInserted(int position) {
            // Inserts and removals rebuild and rebind every row here, with no item animation;
            // AndroidX updates only the affected positions.
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }
}
