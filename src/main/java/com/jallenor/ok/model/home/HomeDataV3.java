/*
 * Carries four counts, a Goods list and a ProductTab list in one flat object. Its getters and
 * setters only store and return values.
 */
package com.jallenor.ok.model.home;

import com.jallenor.ok.model.Goods;
import com.jallenor.ok.model.ProductTab;

import java.util.List;

public class HomeDataV3 {
    /**
     * The counts are boxed Integer, so an unset count is null rather than 0. Assigning
     * getTodayCount() to an int while it is null throws NullPointerException during unboxing.
     */
    private Integer todayCount;
    private Integer weekCount;
    private Integer totalCount;
    private Integer unReceivedCount;
    /**
     * Both lists are stored and returned by reference, and each stays null until it is set.
     */
    private List<Goods> ListData;
    private List<ProductTab> orderMainTypeList;

    public Integer getTodayCount() {
        return todayCount;
    }

    public void setTodayCount(Integer todayCount) {
        this.todayCount = todayCount;
    }

    public Integer getWeekCount() {
        return weekCount;
    }

    public void setWeekCount(Integer weekCount) {
        this.weekCount = weekCount;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Integer getUnReceivedCount() {
        return unReceivedCount;
    }

    public void setUnReceivedCount(Integer unReceivedCount) {
        this.unReceivedCount = unReceivedCount;
    }

    public List<Goods> getListData() {
        return ListData;
    }

    public void setListData(List<Goods> listData) {
        ListData = listData;
    }

    public List<ProductTab> getOrderMainTypeList() {
        return orderMainTypeList;
    }

    public void setOrderMainTypeList(List<ProductTab> orderMainTypeList) {
        this.orderMainTypeList = orderMainTypeList;
    }
}
