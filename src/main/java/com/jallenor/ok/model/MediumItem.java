/*
 * Learning material entry: a name and subtitle, a join count, an image string and its tag list.
 * The fields are public, and the getters return them unchanged.
 */
package com.jallenor.ok.model;

import java.util.List;

/**
 * 学习资料
 */
public class MediumItem {
    public String name;
    public String subName;
    public int joinNum;
    public String img;
    public List<MediumTag> mediumBasicTagList;

    public String getName() {
        return name;
    }

    public String getSubName() {
        return subName;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public String getImg() {
        return img;
    }

    public List<MediumTag> getMediumBasicTagList() {
        return mediumBasicTagList;
    }
}
