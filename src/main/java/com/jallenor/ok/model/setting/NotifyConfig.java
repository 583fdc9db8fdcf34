/*
 * Holds one record of boolean switches keyed by an Id and a UserId, plus two timestamps kept as
 * text. Its accessors only store and return values, in an order that differs from the field order.
 */
package com.jallenor.ok.model.setting;

public class NotifyConfig {
    /**
     * Id and UserId are ints, so an unset record reads 0 for both. Nothing here ties UserId to any
     * other object.
     */
    private int Id;//编号
    private int UserId;//用户编号
    /**
     * Each switch is a primitive boolean that defaults to false, so a freshly built config has
     * every switch false and no separate unset state.
     */
    private boolean SystemNotice;//系统通知
    private boolean CustomerNotice;//客户动态
    private boolean ReturnVisitNotice;//回访提醒
    private boolean VersionUpdate;//版本更新
    /**
     * AddTime and UpdateTime are stored as given. No code here updates UpdateTime when a switch
     * changes.
     */
    private String AddTime;//创建时间
    private String UpdateTime;//修改时间

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public boolean isSystemNotice() {
        return SystemNotice;
    }

    public void setSystemNotice(boolean systemNotice) {
        SystemNotice = systemNotice;
    }

    public boolean isCustomerNotice() {
        return CustomerNotice;
    }

    public void setCustomerNotice(boolean customerNotice) {
        CustomerNotice = customerNotice;
    }

    public boolean isReturnVisitNotice() {
        return ReturnVisitNotice;
    }

    public void setReturnVisitNotice(boolean returnVisitNotice) {
        ReturnVisitNotice = returnVisitNotice;
    }

    public boolean isVersionUpdate() {
        return VersionUpdate;
    }

    public void setVersionUpdate(boolean versionUpdate) {
        VersionUpdate = versionUpdate;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
