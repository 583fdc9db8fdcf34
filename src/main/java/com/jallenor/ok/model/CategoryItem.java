/*
 * Learning category node whose mediumBasicClassList nests child categories of the same type,
 * giving the levels of the tree. checked is a private selection flag held beside the public
 * fields.
 */
package com.jallenor.ok.model;

import java.util.List;

/**
 * 学习分类 (三级)
 */
public class CategoryItem {
    public String id;
    public String name;
    public int type;
    public List<CategoryItem> mediumBasicClassList;
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public List<CategoryItem> getMediumBasicClassList() {
        return mediumBasicClassList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
