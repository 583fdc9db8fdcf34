// Replaces SmartRefreshLayout's OnLoadMoreListener (an AAR, not served here): the screens' pull-up callbacks.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
