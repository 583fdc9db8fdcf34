package com.jallenor.ok.model;

/**
 * Holds a set of counts and reward totals, each kept as a String rather than a number. No parsing
 * or checking happens here, so a caller that needs arithmetic has to parse each value and deal
 * with null or non-numeric text.
 */
public class IntellData {

    /**
     * All fields stay null until set; no default such as "0" is supplied.
     */
    private String totalCount;
    private String examineCount;
    private String rebutCount;
    private String noCount;
    private String yesCount;
    private String receiveCount;
    /**
     * The reward totals are also Strings, so any decimal format they carry passes through
     * unchanged.
     */
    private String totalReward;
    private String examineReward;

    private String yesReward;

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getExamineCount() {
        return examineCount;
    }

    public void setExamineCount(String examineCount) {
        this.examineCount = examineCount;
    }

    public String getRebutCount() {
        return rebutCount;
    }

    public void setRebutCount(String rebutCount) {
        this.rebutCount = rebutCount;
    }

    public String getNoCount() {
        return noCount;
    }

    public void setNoCount(String noCount) {
        this.noCount = noCount;
    }

    public String getYesCount() {
        return yesCount;
    }

    public void setYesCount(String yesCount) {
        this.yesCount = yesCount;
    }

    public String getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(String receiveCount) {
        this.receiveCount = receiveCount;
    }

    public String getTotalReward() {
        return totalReward;
    }

    public void setTotalReward(String totalReward) {
        this.totalReward = totalReward;
    }

    public String getExamineReward() {
        return examineReward;
    }

    public void setExamineReward(String examineReward) {
        this.examineReward = examineReward;
    }

    public String getYesReward() {
        return yesReward;
    }

    public void setYesReward(String yesReward) {
        this.yesReward = yesReward;
    }
}
