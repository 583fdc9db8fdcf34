// Replaces AndroidX Core's NestedScrollView (an AAR, not on Maven's class path): the platform ScrollView (a FrameLayout) does the vertical scrolling.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
