/*
 * Wraps a single boolean flag that reads false until setRead is called.
 */
package com.jallenor.ok.model.message;

public class UnreadMessage {
    private boolean Read;//是否已读

    public boolean isRead() {
        return Read;
    }

    public void setRead(boolean read) {
        Read = read;
    }
}
