/*
 * Holds two strings, Source and ProjectName, and an int isSend that reads 0 until set. The fields
 * are declared below their accessors, which only store and return them.
 */
package com.jallenor.ok.model;

public class ConvExtra {


    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public int getIsSend() {
        return isSend;
    }

    public void setIsSend(int isSend) {
        this.isSend = isSend;
    }

    private String Source;
    private String ProjectName;
    private int isSend;
}
