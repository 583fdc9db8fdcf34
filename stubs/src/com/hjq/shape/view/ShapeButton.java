// Replaces hjq ShapeView's ShapeButton (an AAR, not served here): a Button whose shape background comes from XML and code.
package com.hjq.shape.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.builder.TextColorBuilder;

public class ShapeButton extends Button {

    private final ShapeDrawableBuilder shapeDrawableBuilder;
    private final TextColorBuilder textColorBuilder;

    /** Reads app:shape_radius, app:shape_strokeWidth (dimensions), app:shape_solidColor, app:shape_strokeColor. */
    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only these four attributes are read, each looked up by name; the ShapeView library's
        // ShapeButton also reads many others, such as pressed and disabled colours, gradients and
        // shadows, which this stub ignores.
        TypedArray a = attr(context, attrs, "shape_radius");
        float radius = a.getDimension(0, 0);
        a.recycle();
        a = attr(context, attrs, "shape_strokeWidth");
        int strokeWidth = a.getDimensionPixelSize(0, 0);
        a.recycle();
        a = attr(context, attrs, "shape_solidColor");
        int solidColor = a.getColor(0, 0);
        a.recycle();
        a = attr(context, attrs, "shape_strokeColor");
        int strokeColor = a.getColor(0, 0);
        a.recycle();
        shapeDrawableBuilder = new ShapeDrawableBuilder(this, radius, strokeWidth, solidColor, strokeColor);
        textColorBuilder = new TextColorBuilder(this);
        if (strokeWidth > 0 || solidColor != 0) {
            shapeDrawableBuilder.intoBackground();
        }
    }

    private static TypedArray attr(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return context.obtainStyledAttributes(attrs, new int[]{id});
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }

    public TextColorBuilder getTextColorBuilder() {
        return textColorBuilder;
    }
}
