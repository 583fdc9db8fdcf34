/*
 * Carries one int position that is set in the constructor and read-only afterwards, with no range
 * check.
 */
package com.jallenor.ok.model.event;

public class FormUploadEvent {

    private int position;

    public FormUploadEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
