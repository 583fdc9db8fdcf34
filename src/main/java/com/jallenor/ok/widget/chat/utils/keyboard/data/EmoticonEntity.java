/*
 * Holds one emoticon's event type, icon reference and text content as a mutable bean. Each field
 * can be set through a constructor or a setter, and any field that a shorter constructor omits
 * stays at its default of 0 or null.
 */
package com.jallenor.ok.widget.chat.utils.keyboard.data;

public class EmoticonEntity {

    private long           mEventType;
    private String           mIconUri;
    private String           mContent;

    public long getEventType() {
        return mEventType;
    }

    public void setEventType(long eventType) {
        this.mEventType = eventType;
    }

    public String getIconUri() {
        return mIconUri;
    }

    public void setIconUri(String iconUri) {
        this.mIconUri = iconUri;
    }
    /**
     * Stores the int as its decimal string, so 5 becomes "5", and getIconUri then returns that
     * text rather than a number.
     */
    public void setIconUri(int iconUri) {
        this.mIconUri = iconUri+"";
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public EmoticonEntity(long eventType, String iconUri, String content) {
        mEventType = eventType;
        mIconUri = iconUri;
        mContent = content;
    }

    public EmoticonEntity(String iconUri, String content) {
        this.mIconUri = iconUri;
        this.mContent = content;
    }

    public EmoticonEntity(String content) {
        this.mContent = content;
    }
    public EmoticonEntity() {
    }
}
