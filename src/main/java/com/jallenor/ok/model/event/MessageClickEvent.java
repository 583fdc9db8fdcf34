/*
 * Holds one int type code, set in the constructor and read-only afterwards.
 */
package com.jallenor.ok.model.event;

public class MessageClickEvent {

    private int type;

    public MessageClickEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
