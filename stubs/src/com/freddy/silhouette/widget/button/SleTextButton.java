// Replaces Silhouette's SleTextButton (an AAR, not served here): a text button; its look comes from the layout's android: attributes.
package com.freddy.silhouette.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SleTextButton extends TextView {

    public SleTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
