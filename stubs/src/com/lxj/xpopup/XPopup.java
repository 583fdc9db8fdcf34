// Replaces XPopup 2.x (an AAR, not served here): the Builder the screens use to set up and create popups.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

public class XPopup {

    public static class Builder {

        private final Context context;
        private View atView;
        private boolean dismissOnTouchOutside = true;
        private boolean dismissOnBackPressed = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View anchor) {
            atView = anchor;
            return this;
        }

        /** This replacement never opens the soft input by itself, so the option changes nothing. */
        public Builder autoOpenSoftInput(boolean autoOpen) {
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            dismissOnBackPressed = dismiss;
            return this;
        }

        /** Gives the options to the popup and returns that same popup (not shown yet). */
        public BasePopupView asCustom(BasePopupView popup) {
            popup.setOptions(atView, dismissOnTouchOutside, dismissOnBackPressed);
            return popup;
        }

        public LoadingPopupView asLoading(String title) {
            return (LoadingPopupView) asCustom(new LoadingPopupView(context, title));
        }
    }
}
