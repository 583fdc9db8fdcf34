/*
 * A positioned loading popup that inflates load_pop; its onCreate and getMinimumWidth overrides
 * only call through to the XPopup base class.
 */
package com.jallenor.ok.widget;

import android.content.Context;

import com.lxj.xpopup.core.PositionPopupView;
import com.jallenor.ok.R;

public class LoadPop extends PositionPopupView {

    public LoadPop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    public int getMinimumWidth() {
        return super.getMinimumWidth();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.load_pop;
    }
}
