/*
 * Observable, serializable follow-up reminder (through BaseModel) naming the customer it concerns,
 * with contact data, content and time. Times arrive as strings and are not parsed here.
 * ReturnVisitType is an integer code paired with a ready display name in ReturnVisitTypeName. The
 * fields are public, and each getter returns one unchanged.
 */
package com.jallenor.ok.model.home;

import com.jallenor.ok.model.BaseModel;

/**
 * 回访提醒; ReturnVisitTime is "yyyy-MM-dd HH:mm", ReturnVisitDate its day.
 */
public class ReturnVisit extends BaseModel {
    public long Id;
    public long CustomerId;
    public String FullName;
    public String Mobile;
    public String Content;
    public String ReturnVisitTime;
    public String ReturnVisitDate;
    public int ReturnVisitType;
    public String ReturnVisitTypeName;

    public long getId() {
        return Id;
    }

    public long getCustomerId() {
        return CustomerId;
    }

    public String getFullName() {
        return FullName;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getContent() {
        return Content;
    }

    public String getReturnVisitTime() {
        return ReturnVisitTime;
    }

    public String getReturnVisitDate() {
        return ReturnVisitDate;
    }

    public int getReturnVisitType() {
        return ReturnVisitType;
    }

    public String getReturnVisitTypeName() {
        return ReturnVisitTypeName;
    }
}
