// Stands in for JMessage (JPush IM, an AAR not served here; IM delivery is a service not rebuilt): a chat user's nickname and avatar.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;

public abstract class UserInfo {
    public abstract String getNickname();

    public abstract void getAvatarBitmap(GetAvatarBitmapCallback callback);
}
