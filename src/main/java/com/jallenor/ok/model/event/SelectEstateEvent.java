/*
 * Carries one int position that is fixed at construction, with no checks on its value.
 */
package com.jallenor.ok.model.event;

public class SelectEstateEvent {

    private int position;

    public SelectEstateEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
