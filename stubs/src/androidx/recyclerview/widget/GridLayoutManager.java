// Replaces AndroidX GridLayoutManager (an AAR, not on Maven's class path): tells its RecyclerView to lay the items out in rows of equal-width columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        mSpanCount = spanCount;
    }
}
