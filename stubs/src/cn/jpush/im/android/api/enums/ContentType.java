// Stands in for JMessage (JPush IM, an AAR not served here; IM delivery is a service not rebuilt): the kinds of message content ConversationAdapter tells apart.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, voice, location, file, video, eventNotification, custom, prompt
}
