/*
 * Filter tag for study materials. Its display text and enumValue are public fields, while the
 * selected flag is private and changed only through its setter.
 */
package com.jallenor.ok.view.study;

/**
 * 学习资料的筛选标签
 */
public class Tag {
    public String text;
    public String enumValue;
    private boolean selected;

    public String getText() {
        return text;
    }

    public String getEnumValue() {
        return enumValue;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
