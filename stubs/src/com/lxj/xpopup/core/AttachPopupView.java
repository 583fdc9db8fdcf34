// Replaces XPopup's AttachPopupView (an AAR, not served here): a popup placed just below (or above) its atView anchor.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    /** True places the popup above the anchor. */
    protected boolean isShowUpToTarget() {
        return false;
    }

    @Override
    protected void placeImpl(View parent, FrameLayout.LayoutParams selfParams, FrameLayout.LayoutParams implParams) {
        int[] span = anchorSpan(parent);
        if (isShowUpToTarget()) {
            implParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            implParams.bottomMargin = parent.getHeight() - span[0];
        } else {
            implParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            implParams.topMargin = span[1];
        }
    }
}
