// Replaces XPopup's PartShadowPopupView (an AAR, not served here): a panel below its atView anchor, dimming only below it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeImpl(View parent, FrameLayout.LayoutParams selfParams, FrameLayout.LayoutParams implParams) {
        selfParams.topMargin = anchorSpan(parent)[1];
        implParams.width = LayoutParams.MATCH_PARENT;
        implParams.gravity = Gravity.TOP;
    }
}
