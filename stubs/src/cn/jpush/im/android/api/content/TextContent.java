// Stands in for JMessage (JPush IM, an AAR not served here; IM delivery is a service not rebuilt): a text message's text.
package cn.jpush.im.android.api.content;

public abstract class TextContent extends MessageContent {
    public abstract String getText();
}
