/*
 * Keeps the Context passed to its constructor in mContext, along with a fixed log tag, and defines
 * no further behavior.
 */
package com.jallenor.ok.view.chat;

import android.content.Context;

public class NotificationClickEventReceiver {
    private final String TAG = "NotificationClickEvent";
    private Context mContext;

    public NotificationClickEventReceiver(Context context) {
        mContext = context;
    }
}
