/*
 * Mutable toolbar settings: a title as resource id or text, and whether and which navigation icon
 * is shown.
 */
package com.jallenor.ok.view.chat.pickerimage.view;

import com.jallenor.ok.R;

public class ToolBarOptions {

    // 默认没有则无
    public int titleId = 0;
    public String titleString;

    // 默认是 back icon
    public int navigateId = R.mipmap.icon_back;
    public boolean isNeedNavigate = true;

}
