// Replaces MPAndroidChart's PieChart (an AAR, not served here): a plain stand-in view; the app sets no chart data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
