/*
 * A span that runs a View.OnClickListener when its text is tapped and draws that text in a
 * highlight color, with an optional underline. The one-argument form uses the application's
 * app_color_blue_2 color and no underline.
 */
package com.jallenor.ok.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jallenor.ok.OKApplication;
import com.jallenor.ok.R;

/*
    用于textview设置部分文字添加点击事件
*/
public class MyClickSpan extends ClickableSpan {
    private View.OnClickListener mClickListener;
    /**
     * Resolved through the application instance each time a span is built, so OKApplication must
     * already be set up. The three-argument constructor overwrites it, because field initializers
     * run before the constructor body.
     */
    private int mHighLightColor = ContextCompat.getColor(OKApplication.getInstance(), R.color.app_color_blue_2);
    private boolean mUnderLine = false;

    public MyClickSpan(int highLightColor, boolean underLine, View.OnClickListener listener) {
        mHighLightColor = highLightColor;
        mUnderLine = underLine;
        mClickListener = listener;
    }

    public MyClickSpan(View.OnClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void onClick(View widget) {
        // A null listener makes a tap do nothing.
        if (mClickListener != null) {
            mClickListener.onClick(widget);
        }

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mHighLightColor);
        ds.setUnderlineText(mUnderLine);

    }
}
