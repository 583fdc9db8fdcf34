// Replaces SmartRefreshLayout's ClassicsFooter (an AAR, not served here): the text footer OKApplication's creator returns.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ClassicsFooter extends ClassicsHeader implements RefreshFooter {

    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    private static final String[] TEXTS = {"上拉加载更多", "释放立即加载", "正在加载..."};

    public ClassicsFooter(Context context) {
        super(context);
    }

    @Override
    public void setState(int state) {
        // The no-more-data text is read now: the app reassigns it after creating the footer.
        setText(state == 3 ? REFRESH_FOOTER_NOTHING : TEXTS[state]);
    }
}
