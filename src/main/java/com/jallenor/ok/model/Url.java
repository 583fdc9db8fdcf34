/*
 * Extends BaseModel with a single public Url string and its accessors.
 */
package com.jallenor.ok.model;

/**
 * 描述: 【Url】模型
 */
public class Url extends BaseModel{
    public String Url;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
