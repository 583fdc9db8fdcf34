// Stands in for JMessage (JPush IM, an AAR not served here; IM delivery is a service not rebuilt): a conversation as ConversationAdapter shows it; no conversation exists without the IM service.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.enums.ConversationType;

public abstract class Conversation {
    public abstract Message getLatestMessage();

    public abstract String getTitle();

    public abstract ConversationType getType();

    /** UserInfo for a single conversation, GroupInfo for a group. */
    public abstract Object getTargetInfo();

    public abstract int getUnReadMsgCnt();

    public abstract String getExtra();

    public abstract boolean updateConversationExtra(String extra);
}
