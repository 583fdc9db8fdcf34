// Replaces XPopup's BottomPopupView (an AAR, not served here): a full-width sheet at the bottom of the Activity.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeImpl(View parent, FrameLayout.LayoutParams selfParams, FrameLayout.LayoutParams implParams) {
        implParams.width = LayoutParams.MATCH_PARENT;
        implParams.gravity = Gravity.BOTTOM;
    }
}
