// Replaces AndroidTagView's TagView (an AAR, not served here): one rounded tag chip of a TagContainerLayout.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/**
 * A TextView with fixed colours and padding, unlike the library's TagView, which draws itself
 * using its container's settings.
 */
public class TagView extends TextView {

    TagView(Context context, String text) {
        super(context);
        float d = getResources().getDisplayMetrics().density;
        setText(text);
        setTextColor(0xff333333);
        setPadding((int) (10 * d), (int) (4 * d), (int) (10 * d), (int) (4 * d));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xfff0f0f0);
        background.setCornerRadius(12 * d);
        setBackground(background);
    }

    public interface OnTagClickListener {

        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }
}
