// Replaces MPAndroidChart's LineChart (an AAR, not served here): a plain stand-in view; the app sets no chart data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
