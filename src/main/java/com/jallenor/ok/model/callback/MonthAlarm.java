/*
 * Pairs one date string with the list of ReturnVisit entries for that date. Setters store values
 * unchanged and getters return them as stored, so the date stays plain text with no parsing or
 * format check.
 */
package com.jallenor.ok.model.callback;

import com.jallenor.ok.model.home.ReturnVisit;

import java.util.List;

public class MonthAlarm {
    private String ReturnVisitDate;
    private List<ReturnVisit> ReturnVisitList;

    /**
     * 日期
     * @return
     */
    public String getReturnVisitDate() {
        return ReturnVisitDate;
    }

    public void setReturnVisitDate(String returnVisitDate) {
        ReturnVisitDate = returnVisitDate;
    }

    /**
     * 提醒列表
     * @return
     */
    public List<ReturnVisit> getReturnVisitList() {
        return ReturnVisitList;
    }

    public void setReturnVisitList(List<ReturnVisit> returnVisitList) {
        ReturnVisitList = returnVisitList;
    }
}
