/*
 * Product category tab with its product list and a private selected flag. The no-argument
 * constructor leaves the name and list null; the named one sets only the name, so productList
 * stays null until filled.
 */
package com.jallenor.ok.model;

import java.util.List;

/**
 * 商品分类标签
 */
public class ProductTab {
    public String name;
    public List<Goods> productList;
    private boolean selected;

    public ProductTab() {
    }

    public ProductTab(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Goods> getProductList() {
        return productList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
