// Stands in for JMessage (JPush IM, an AAR not served here; IM delivery is a service not rebuilt): a message's time, kind and content.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;

public abstract class Message {
    public abstract long getCreateTime();

    public abstract ContentType getContentType();

    public abstract MessageContent getContent();
}
