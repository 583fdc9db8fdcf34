// Stands in for JMessage (JPush IM, an AAR not served here; IM delivery is a service not rebuilt): a message's content with its extras, as ConversationAdapter reads them.
package cn.jpush.im.android.api.content;

public abstract class MessageContent {
    public abstract String getStringExtra(String key);
}
