// Replaces SmartRefreshLayout's RefreshHeader (an AAR, not served here): the view SmartRefreshLayout shows when pulled down.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    void setPrimaryColors(int... colors);

    /** 0 pull to refresh, 1 release to refresh, 2 refreshing. */
    void setState(int state);
}
