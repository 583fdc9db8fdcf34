/*
 * Carries an integer flag and an optional text payload as one read-only value; the one-argument
 * constructor leaves the content null.
 */
package com.jallenor.ok.widget.chat.utils;

public class ImageEvent {
    private int mFlag;
    private String content;

    public ImageEvent(int flag) {
        mFlag = flag;
    }

    public ImageEvent(int flag, String content) {
        mFlag = flag;
        this.content = content;
    }

    public int getFlag() {
        return mFlag;
    }

    public String getContent() {
        return content;
    }
}
