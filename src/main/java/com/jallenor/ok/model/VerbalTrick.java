/*
 * Holds one private Content string, reachable only through its getter and setter.
 */
package com.jallenor.ok.model;

/**
 * 描述: 【VerbalTrick】模型
 */
public class VerbalTrick {
    private String Content;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
