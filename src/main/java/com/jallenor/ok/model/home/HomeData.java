package com.jallenor.ok.model.home;

import com.jallenor.ok.model.BaseModel;
import com.jallenor.ok.model.callback.MonthAlarm;

import java.util.List;

/**
 * 首页销售数据, bound by FragmentHomeBinding; list holds one day per weekday, Monday first.
 */
public class HomeData extends BaseModel {
    public Double ConnectionRate;
    public String DayCustomerCount;
    public String CustomerCount;
    public String WeekCustomerCount;
    public List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    /**
     * 一天的回访提醒
     */
    public static class ListBean extends MonthAlarm {
    }
}
