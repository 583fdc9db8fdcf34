/*
 * Holds the full set of filter choices for a customer list. These are a date range, area and
 * budget ranges kept as text, and option lists for source, star rating, purpose, house type and
 * form, region, follow-up speed, clue availability, date cycle, sales users and other filters. It
 * is a plain holder: no method checks, parses or combines the values. Every getter returns exactly
 * what the matching setter stored, including null when nothing was set.
 */
package com.jallenor.ok.model.customer;

import com.jallenor.ok.model.user.User;

import java.util.List;

public class Filter {
    /**
     * The start and end of the add-time range are plain strings, with no check that the start
     * comes before the end.
     */
    private String StartAddTime;
    private String EndAddTime;

    /**
     * Area bounds are text, so a min of "120" and a max of "80" are stored as given, with no
     * numeric parsing or ordering check here.
     */
    private String IntendedMeasureMin;
    private String IntendedMeasureMax;

    /**
     * Budget bounds follow the same text-only rule as the area bounds.
     */
    private String BudgetMoneyMin;
    private String BudgetMoneyMax;

    /**
     * Each option list is returned as the same reference that was set. A caller that edits the
     * list it gets, for example by ticking an item's checked flag, therefore changes this Filter
     * too.
     */
    private List<FilterItem> CustomerSourceList;
    private List<FilterItem> CustomerStarList;
    private List<FilterItem> RealestateobjectiveList;
    private List<FilterItem> IntendedHouseTypeList;
    private List<FilterItem> IntendedHouseFormList;
    private List<FilterItem> RegionList;
    private List<FilterItem> CustomerFollowSpeedList;
    /**
     * Unlike the other option lists, sales users are held as User objects rather than FilterItem
     * entries.
     */
    private List<User> SaleUserList;

    private List<FilterItem> otherList; //"其他筛选"
    private List<FilterItem> ClueAvailabilityTypeList;
    private List<FilterItem> customerDateCycleTypeList;

    public List<FilterItem> getCustomerStarList() {
        return CustomerStarList;
    }

    public void setCustomerStarList(List<FilterItem> customerStarList) {
        CustomerStarList = customerStarList;
    }

    public List<FilterItem> getRealestateobjectiveList() {
        return RealestateobjectiveList;
    }

    public void setRealestateobjectiveList(List<FilterItem> realestateobjectiveList) {
        RealestateobjectiveList = realestateobjectiveList;
    }

    public List<FilterItem> getIntendedHouseTypeList() {
        return IntendedHouseTypeList;
    }

    public void setIntendedHouseTypeList(List<FilterItem> intendedHouseTypeList) {
        IntendedHouseTypeList = intendedHouseTypeList;
    }

    public List<FilterItem> getIntendedHouseFormList() {
        return IntendedHouseFormList;
    }

    public void setIntendedHouseFormList(List<FilterItem> intendedHouseFormList) {
        IntendedHouseFormList = intendedHouseFormList;
    }

    public List<FilterItem> getRegionList() {
        return RegionList;
    }

    public void setRegionList(List<FilterItem> regionList) {
        RegionList = regionList;
    }

    public List<FilterItem> getCustomerSourceList() {
        return CustomerSourceList;
    }

    public void setCustomerSourceList(List<FilterItem> customerSourceList) {
        CustomerSourceList = customerSourceList;
    }

    public String getStartAddTime() {
        return StartAddTime;
    }

    public void setStartAddTime(String startAddTime) {
        StartAddTime = startAddTime;
    }

    public String getEndAddTime() {
        return EndAddTime;
    }

    public void setEndAddTime(String endAddTime) {
        EndAddTime = endAddTime;
    }

    public String getIntendedMeasureMin() {
        return IntendedMeasureMin;
    }

    public void setIntendedMeasureMin(String intendedMeasureMin) {
        IntendedMeasureMin = intendedMeasureMin;
    }

    public String getIntendedMeasureMax() {
        return IntendedMeasureMax;
    }

    public void setIntendedMeasureMax(String intendedMeasureMax) {
        IntendedMeasureMax = intendedMeasureMax;
    }

    public String getBudgetMoneyMin() {
        return BudgetMoneyMin;
    }

    public void setBudgetMoneyMin(String budgetMoneyMin) {
        BudgetMoneyMin = budgetMoneyMin;
    }

    public String getBudgetMoneyMax() {
        return BudgetMoneyMax;
    }

    public void setBudgetMoneyMax(String budgetMoneyMax) {
        BudgetMoneyMax = budgetMoneyMax;
    }

    public List<User> getSaleUserList() {
        return SaleUserList;
    }

    public void setSaleUserList(List<User> saleUserList) {
        SaleUserList = saleUserList;
    }

    public List<FilterItem> getCustomerFollowSpeedList() {
        return CustomerFollowSpeedList;
    }

    public void setCustomerFollowSpeedList(List<FilterItem> customerFollowSpeedList) {
        CustomerFollowSpeedList = customerFollowSpeedList;
    }

    public List<FilterItem> getOtherList() {
        return otherList;
    }

    public void setOtherList(List<FilterItem> otherList) {
        this.otherList = otherList;
    }

    public List<FilterItem> getClueAvailabilityTypeList() {
        return ClueAvailabilityTypeList;
    }

    public void setClueAvailabilityTypeList(List<FilterItem> clueAvailabilityTypeList) {
        ClueAvailabilityTypeList = clueAvailabilityTypeList;
    }

    /**
     * No getter turns a null list into an empty one, so callers that iterate these lists must
     * handle null.
     */
    public List<FilterItem> getCustomerDateCycleTypeList() {
        return customerDateCycleTypeList;
    }

    public void setCustomerDateCycleTypeList(List<FilterItem> customerDateCycleTypeList) {
        this.customerDateCycleTypeList = customerDateCycleTypeList;
    }
}
