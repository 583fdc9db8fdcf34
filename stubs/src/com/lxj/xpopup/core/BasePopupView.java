// Replaces XPopup's BasePopupView (an AAR, not served here): a popup shown as an overlay over the Activity's content.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    /** The anchor given by XPopup.Builder.atView, or null. */
    protected View atView;
    private boolean dismissOnTouchOutside = true;
    private boolean dismissOnBackPressed = true;
    private FrameLayout implContainer;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setFocusableInTouchMode(true);
    }

    /** Called by XPopup.Builder.asCustom. */
    public void setOptions(View atView, boolean dismissOnTouchOutside, boolean dismissOnBackPressed) {
        this.atView = atView;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.dismissOnBackPressed = dismissOnBackPressed;
    }

    /** Adds the popup on top of the Activity's content; the first time, inflates getImplLayoutId() and runs onCreate(). */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (implContainer == null) {
            implContainer = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    super.onMeasure(limit(widthSpec, getMaxWidth()), limit(heightSpec, getMaxHeight()));
                }
            };
            addView(implContainer);
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), implContainer, true);
            }
            onCreate();
        }
        ViewGroup parent = findActivity(getContext()).findViewById(android.R.id.content);
        FrameLayout.LayoutParams selfParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams implParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        placeImpl(parent, selfParams, implParams);
        implContainer.setLayoutParams(implParams);
        parent.addView(this, selfParams);
        showing = true;
        requestFocus();
        onShow();
        return this;
    }

    /** Removes the popup and calls onDismiss(); does nothing when it is not showing. */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    /** Sets where the popup and its layout sit inside the Activity's content view; centred by default. */
    protected void placeImpl(View parent, FrameLayout.LayoutParams selfParams, FrameLayout.LayoutParams implParams) {
    }

    /** The anchor's top and bottom relative to the parent's top. */
    protected int[] anchorSpan(View parent) {
        int[] p = new int[2];
        int[] a = new int[2];
        parent.getLocationInWindow(p);
        atView.getLocationInWindow(a);
        return new int[]{a[1] - p[1], a[1] - p[1] + atView.getHeight()};
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** 0 means no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** 0 means no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && dismissOnTouchOutside) {
            Rect r = new Rect();
            implContainer.getHitRect(r);
            if (!r.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        // The popup takes every touch, so the screen below it gets none.
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static int limit(int spec, int max) {
        if (max <= 0 || MeasureSpec.getSize(spec) <= max) {
            return spec;
        }
        return MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : MeasureSpec.getMode(spec));
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
