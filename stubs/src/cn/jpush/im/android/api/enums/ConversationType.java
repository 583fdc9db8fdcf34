// Stands in for JMessage (JPush IM, an AAR not served here; IM delivery is a service not rebuilt): one-to-one or group conversations.
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single, group
}
