/*
 * Entry with an int icon and a title, fixed at construction. redCount starts at 0 and is the only
 * mutable value, changed through setRedCount.
 */
package com.jallenor.ok.model;

/**
 * 我的页面的入口: icon, title and its red-dot count.
 */
public class MineItem {
    private int icon;
    private String title;
    private int redCount;

    public MineItem(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getRedCount() {
        return redCount;
    }

    public void setRedCount(int redCount) {
        this.redCount = redCount;
    }
}
