// Replaces SmartRefreshLayout's ClassicsHeader (an AAR, not served here): the text header OKApplication's creator returns.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Only the state text is shown, while the library's header also has an arrow, a progress icon and
 * a last-update line.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {

    private static final String[] TEXTS = {"下拉可以刷新", "释放立即刷新", "正在刷新..."};

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setState(0);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        setBackgroundColor(colors[0]);
        if (colors.length > 1) {
            setTextColor(colors[1]);
        }
    }

    @Override
    public void setState(int state) {
        setText(TEXTS[state]);
    }
}
