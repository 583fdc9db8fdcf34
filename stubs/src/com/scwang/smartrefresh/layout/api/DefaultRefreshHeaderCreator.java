// Replaces SmartRefreshLayout's DefaultRefreshHeaderCreator (an AAR, not served here): OKApplication sets the global header.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
