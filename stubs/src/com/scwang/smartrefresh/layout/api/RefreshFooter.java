// Replaces SmartRefreshLayout's RefreshFooter (an AAR, not served here): the view SmartRefreshLayout shows when pulled up.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    void setPrimaryColors(int... colors);

    /** 0 pull to load, 1 release to load, 2 loading, 3 no more data. */
    void setState(int state);
}
