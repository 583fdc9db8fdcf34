/*
 * Turns a single-callback OnConfirmListener into ConfirmCancelPopupView's two-callback
 * ConfirmListener, so confirm is forwarded and cancel is swallowed.
 */
package com.jallenor.ok.widget;

import android.content.Context;

/**
 * The confirm/cancel dialog for callers that only act on confirm.
 */
public class ConfirmPopupView extends ConfirmCancelPopupView {

    public ConfirmPopupView(Context context, String title, String message, OnConfirmListener listener) {
        super(context, title, message, new ConfirmListener() {
            @Override
            public void onConfirm() {
                // A null listener throws here, when confirm is pressed, not when the view is
                // built.
                listener.onConfirm();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
