/*
 * Titled group of entries for the mine page; with no setters, the title and list reference stay as
 * constructed.
 */
package com.jallenor.ok.model;

import java.util.List;

/**
 * 我的页面的一组入口
 */
public class MineCard {
    private String title;
    private List<MineItem> items;

    public MineCard(String title, List<MineItem> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<MineItem> getItems() {
        return items;
    }
}
