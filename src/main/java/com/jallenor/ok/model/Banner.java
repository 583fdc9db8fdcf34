/*
 * Banner record holding an id, image URL and link URL, read through plain getters.
 */
package com.jallenor.ok.model;

/**
 * 广告位图片
 */
public class Banner {
    public String Id;
    public String ImageUrl;
    public String LinkUrl;

    public String getId() {
        return Id;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }
}
