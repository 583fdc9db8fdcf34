/*
 * Wraps a list of HomeAd items in one object. The list is null until it is set, and it is stored
 * and returned by reference.
 */
package com.jallenor.ok.model.user;

import com.jallenor.ok.model.HomeAd;

import java.util.List;

public class HomeAdWrapper {
    private List<HomeAd> adItemList;

    public List<HomeAd> getAdItemList() {
        return adItemList;
    }

    public void setAdItemList(List<HomeAd> adItemList) {
        this.adItemList = adItemList;
    }
}
