/*
 * Region tree node whose Children nests the next level down, from province to city to district.
 * selected and currentChild are private state stored beside the data, and setChildren replaces the
 * child list reference outright.
 */
package com.jallenor.ok.model;

import java.util.List;

/**
 * 省 → 市 → 区
 */
public class Region {
    public long Id;
    public String Name;
    public List<Region> Children;
    private boolean selected;
    private int currentChild;

    public long getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public List<Region> getChildren() {
        return Children;
    }

    public void setChildren(List<Region> children) {
        Children = children;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCurrentChild(int currentChild) {
        this.currentChild = currentChild;
    }
}
