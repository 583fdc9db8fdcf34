// Stands in for JMessage (JPush IM, an AAR not served here; IM delivery is a service not rebuilt): the avatar callback ConversationAdapter implements.
package cn.jpush.im.android.api.callback;

import android.graphics.Bitmap;

public abstract class GetAvatarBitmapCallback {
    /** code 0 with the bitmap on success; else the code and why. */
    public abstract void gotResult(int code, String message, Bitmap bitmap);
}
