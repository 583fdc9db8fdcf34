/*
 * Holds two banner lists. getItem returns adItemList whenever it is non-null and falls back to
 * Item otherwise, so an empty adItemList hides an Item list that has entries.
 */
package com.jallenor.ok.model;

import java.util.List;

public class BannerData {
    private List<Banner> Item;
    private List<Banner> adItemList;

    public List<Banner> getItem() {
        if (adItemList != null) {
            return adItemList;
        }

        return Item;
    }

    public void setItem(List<Banner> item) {
        Item = item;
    }

    public List<Banner> getAdItemList() {
        return adItemList;
    }

    public void setAdItemList(List<Banner> adItemList) {
        this.adItemList = adItemList;
    }
}
