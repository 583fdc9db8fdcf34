/*
 * Holds six team figures as strings with plain accessors, and does no conversion on them.
 */
package com.jallenor.ok.model.mine;

public class TeamData {
    /**
     * Every count is a String, so numeric use needs parsing. For example, Integer.parseInt on "12"
     * gives 12, but it throws NumberFormatException on null or on non-numeric text. Each field is
     * null until it is set.
     */
    private String TotalCount;//总成交
    private String TodayCount;//今日成交
    private String YdayCount;
    private String UnReceiveCount;//待接待
    private String GiveUpCount;//放弃接待
    private String UserCount;//员工数量

    public String getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(String totalCount) {
        TotalCount = totalCount;
    }

    public String getTodayCount() {
        return TodayCount;
    }

    public void setTodayCount(String todayCount) {
        TodayCount = todayCount;
    }

    public String getYdayCount() {
        return YdayCount;
    }

    public void setYdayCount(String ydayCount) {
        YdayCount = ydayCount;
    }

    public String getUnReceiveCount() {
        return UnReceiveCount;
    }

    public void setUnReceiveCount(String unReceiveCount) {
        UnReceiveCount = unReceiveCount;
    }

    public String getGiveUpCount() {
        return GiveUpCount;
    }

    public void setGiveUpCount(String giveUpCount) {
        GiveUpCount = giveUpCount;
    }

    public String getUserCount() {
        return UserCount;
    }

    public void setUserCount(String userCount) {
        UserCount = userCount;
    }
}
