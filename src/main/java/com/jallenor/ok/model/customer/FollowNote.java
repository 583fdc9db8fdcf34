/*
 * Records one follow-up on a customer: who followed up, when, what was noted, the next contact
 * date, state, type and follow-up speed. It also holds two message strings and the salesperson's
 * mobile. Several values arrive under two field names, and the getters choose between them: the
 * add time prefers createTime and the salesperson name prefers saleUserFullName. Remarks are never
 * returned as null. It is Serializable, so a note can be handed whole to code that uses Java
 * serialization.
 */
package com.jallenor.ok.model.customer;

import android.text.TextUtils;

import java.io.Serializable;

public class FollowNote implements Serializable {
    /**
     * Identifiers are long, so values beyond the int range fit; they default to 0 until set.
     */
    private long Id;
    private long CustomerId;
    private long SaleUserId;

    private String AddTime;
    private String createTime;
    private String createUserName;
    private String NextContactDate;
    private String Remarks;
    private int State;
    private int Type;
    private int FollowSpeed;
    private String FollowSpeedName;
    private String SaleFullName;

    private String saleUserFullName;/*跟进人*/
    private int followUpType;
    private String msg1;
    private String msg2;

    private String SaleMobile;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public long getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(long customerId) {
        CustomerId = customerId;
    }

    public long getSaleUserId() {
        return SaleUserId;
    }

    public void setSaleUserId(long saleUserId) {
        SaleUserId = saleUserId;
    }

    public String getAddTime() {
        // createTime wins whenever it has text; with createTime null and AddTime set, AddTime is
        // returned. setAddTime never changes createTime, so it has no visible effect once
        // createTime holds text.
        if(!TextUtils.isEmpty(createTime)){
            return createTime;
        }
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNextContactDate() {
        return NextContactDate;
    }

    public void setNextContactDate(String nextContactDate) {
        NextContactDate = nextContactDate;
    }

    public String getRemarks() {
        // Turns null or empty remarks into "", so the result can be shown directly.
        if(TextUtils.isEmpty(Remarks)){
            return "";
        }
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getFollowSpeed() {
        return FollowSpeed;
    }

    public void setFollowSpeed(int followSpeed) {
        FollowSpeed = followSpeed;
    }

    public String getFollowSpeedName() {
        return FollowSpeedName;
    }

    public void setFollowSpeedName(String followSpeedName) {
        FollowSpeedName = followSpeedName;
    }

    public String getSaleFullName() {
        // saleUserFullName wins when it has text, otherwise SaleFullName is used, so
        // saleUserFullName "" with SaleFullName "A" returns "A". A non-empty saleUserFullName
        // hides whatever setSaleFullName stored.
        if(!TextUtils.isEmpty(saleUserFullName)){
            return saleUserFullName;
        }
        return SaleFullName;
    }

    public void setSaleFullName(String saleFullName) {
        SaleFullName = saleFullName;
    }

    public String getSaleMobile() {
        return SaleMobile;
    }

    public void setSaleMobile(String saleMobile) {
        SaleMobile = saleMobile;
    }

    public String getSaleUserFullName() {
        return saleUserFullName;
    }

    public void setSaleUserFullName(String saleUserFullName) {
        this.saleUserFullName = saleUserFullName;
    }

    public int getFollowUpType() {
        return followUpType;
    }

    public void setFollowUpType(int followUpType) {
        this.followUpType = followUpType;
    }

    public String getMsg1() {
        return msg1;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    public String getMsg2() {
        return msg2;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }
}
