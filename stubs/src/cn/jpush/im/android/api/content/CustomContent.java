// Stands in for JMessage (JPush IM, an AAR not served here; IM delivery is a service not rebuilt): a custom message's values.
package cn.jpush.im.android.api.content;

public abstract class CustomContent extends MessageContent {
    /** null when the message holds no such value. */
    public abstract Boolean getBooleanValue(String key);
}
