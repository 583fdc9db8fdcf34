/*
 * Tag name and color string; the color is not parsed or checked here.
 */
package com.jallenor.ok.model;

/**
 * 学习资料标签, color as "#RRGGBB".
 */
public class MediumTag {
    public String name;
    public String color;

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}
