/*
 * Carries one estate project for display: name, main image, property usage, area, average price,
 * promotion plan and entry time, plus a recording URL with its playback progress and length. It is
 * Serializable, so whole instances can be passed wherever Java serialization is used. Two getters
 * turn a missing text into an empty string, and the entry time prefers createTime over AddTime.
 */
package com.jallenor.ok.model.customer;

import android.text.TextUtils;

import java.io.Serializable;

public class EstateProject implements Serializable {
    /**
     - List 项目名 MainImg图片 PropertyUsage物业用途 Aprice均价
     */
    private String ProjectName;
    private String MainImg;
    private String PropertyUsage;
    private String ProjectRegionName;
    private String Aprice;
    private String ExtensionPlanName;
    private String AddTime;
    private String createTime;
    private String durationStr;

    private String RecordUrl;
    private int    current;  //录音进度
    private int    duration; //录音时长
    private int    isPlaying;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getRecordUrl() {
        return RecordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        RecordUrl = recordUrl;
    }

    /**
     * 项目名称
     * @return
     */
    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    /**
     * 主图
     * @return
     */
    public String getMainImg() {
        return MainImg;
    }

    public void setMainImg(String mainImg) {
        MainImg = mainImg;
    }

    /**
     * 物业用途
     * @return
     */
    public String getPropertyUsage() {
        return PropertyUsage;
    }

    public void setPropertyUsage(String propertyUsage) {
        PropertyUsage = propertyUsage;
    }

    /**
     * 项目片区
     * @return
     */
    public String getProjectRegionName() {
        // Returns "" instead of null, so callers can show or concatenate the area without a null
        // check.
        return ProjectRegionName==null?"":ProjectRegionName;
    }

    public void setProjectRegionName(String projectRegionName) {
        ProjectRegionName = projectRegionName;
    }

    /**
     * 均价
     * @return
     */
    public String getAprice() {
        return Aprice;
    }

    public void setAprice(String aprice) {
        Aprice = aprice;
    }

    /**
     * 入盘时间
     * @return
     */
    public String getAddTime() {
        // Prefers createTime when it has text and falls back to AddTime, so a createTime of ""
        // with AddTime set returns AddTime. setAddTime does not touch createTime, so once
        // createTime is set, a value given to setAddTime is hidden here.
        if(!TextUtils.isEmpty(createTime)){
            return createTime;
        }
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    /**
     * 推广方案
     * @return
     */
    public String getExtensionPlanName() {
        // Follows the same null-to-empty rule as the area name.
        return ExtensionPlanName==null?"":ExtensionPlanName;
    }

    public void setExtensionPlanName(String extensionPlanName) {
        ExtensionPlanName = extensionPlanName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDurationStr() {
        // This text is independent of the numeric duration field; neither setter updates the
        // other.
        return durationStr;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr;
    }

}
