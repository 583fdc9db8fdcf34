// Replaces AndroidX CardView (an AAR, not on Maven's class path): a FrameLayout; its rounded corners and shadow are left out.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
