// Replaces hjq ShapeView's ShapeDrawableBuilder (an AAR, not served here): builds a view's rounded, stroked background.
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {

    private final View view;
    private final float radius;
    private final int strokeWidth;
    private final int solidColor;
    private int strokeColor;

    public ShapeDrawableBuilder(View view, float radius, int strokeWidth, int solidColor, int strokeColor) {
        this.view = view;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.solidColor = solidColor;
        this.strokeColor = strokeColor;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    /** Sets the view's background to the shape. */
    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(solidColor);
        drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }
}
