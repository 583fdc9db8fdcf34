// Replaces SmartRefreshLayout's ClassicsFooter (an AAR, not served here): the text footer OKApplication's creator returns.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {

    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    private static final String[] TEXTS = {"上拉加载更多", "释放立即加载", "正在加载..."};

    public ClassicsFooter(Context context) {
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
        // The no-more-data text is read now: the app reassigns it after creating the footer.
        setText(state == 3 ? REFRESH_FOOTER_NOTHING : TEXTS[state]);
    }
}
