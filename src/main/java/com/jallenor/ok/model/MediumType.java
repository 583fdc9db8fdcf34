/*
 * Groups six lists that describe medium categories: five hold Tag entries and one holds
 * CategoryItem entries. The class only stores and returns the lists, with no filtering or merging.
 */
package com.jallenor.ok.model;

import com.jallenor.ok.view.study.Tag;

import java.util.List;

public class MediumType {

    /**
     * None of the lists is initialized, so each getter returns null until its setter runs.
     */
    private List<Tag> mainTypeList;
    private List<Tag> typeList;
    private List<Tag> audienceTypeList;
    private List<Tag> recommendList;
    private List<Tag> validityTypeList;
    /**
     * This list alone holds CategoryItem rather than Tag.
     */
    private List<CategoryItem> mediumBasicClassList;

    /**
     * Returns the stored list itself, so changes made by the caller are visible through this
     * object.
     */
    public List<Tag> getMainTypeList() {
        return mainTypeList;
    }

    public void setMainTypeList(List<Tag> mainTypeList) {
        this.mainTypeList = mainTypeList;
    }

    public List<Tag> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<Tag> typeList) {
        this.typeList = typeList;
    }

    public List<Tag> getAudienceTypeList() {
        return audienceTypeList;
    }

    public void setAudienceTypeList(List<Tag> audienceTypeList) {
        this.audienceTypeList = audienceTypeList;
    }

    public List<Tag> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<Tag> recommendList) {
        this.recommendList = recommendList;
    }

    public List<Tag> getValidityTypeList() {
        return validityTypeList;
    }

    public void setValidityTypeList(List<Tag> validityTypeList) {
        this.validityTypeList = validityTypeList;
    }

    public List<CategoryItem> getMediumBasicClassList() {
        return mediumBasicClassList;
    }

    public void setMediumBasicClassList(List<CategoryItem> mediumBasicClassList) {
        this.mediumBasicClassList = mediumBasicClassList;
    }
}
