// Stands in for JMessage (JPush IM, an AAR not served here; IM delivery is a service not rebuilt): a prompt message's text.
package cn.jpush.im.android.api.content;

public abstract class PromptContent extends MessageContent {
    public abstract String getPromptText();
}
