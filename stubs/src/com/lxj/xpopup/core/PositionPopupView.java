// Replaces XPopup's PositionPopupView (an AAR, not served here): a popup at a fixed place (here the centre) of the Activity.
package com.lxj.xpopup.core;

import android.content.Context;

public class PositionPopupView extends BasePopupView {

    public PositionPopupView(Context context) {
        super(context);
    }
}
