/*
 * Name and value pair for one line of customer details, fixed at construction.
 */
package com.jallenor.ok.model.customer;

/**
 * 客户详情里的一项: 名称和值
 */
public class ImageItem {
    private String name;
    private String value;

    public ImageItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
