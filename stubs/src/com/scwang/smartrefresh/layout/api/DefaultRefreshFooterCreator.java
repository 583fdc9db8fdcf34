// Replaces SmartRefreshLayout's DefaultRefreshFooterCreator (an AAR, not served here): OKApplication sets the global footer.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {

    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
