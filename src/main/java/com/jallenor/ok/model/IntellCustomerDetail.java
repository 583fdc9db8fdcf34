package com.jallenor.ok.model;

/**
 * Holds one FieldType as its content, which stays null until set.
 */
public class IntellCustomerDetail {

    private FieldType content;

    public FieldType getContent() {
        return content;
    }

    public void setContent(FieldType content) {
        this.content = content;
    }
}
