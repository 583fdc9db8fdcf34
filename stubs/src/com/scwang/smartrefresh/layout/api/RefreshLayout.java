// Replaces SmartRefreshLayout's RefreshLayout (an AAR, not served here): the type the creators and listeners receive.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Sets the header/footer background (first id) and text colour (second id) from colour resources. */
    void setPrimaryColorsId(int... colorIds);
}
