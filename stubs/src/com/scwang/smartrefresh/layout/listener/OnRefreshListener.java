// Replaces SmartRefreshLayout's OnRefreshListener (an AAR, not served here): the screens' pull-down callbacks.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
