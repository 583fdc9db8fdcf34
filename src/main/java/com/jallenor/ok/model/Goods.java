/*
 * Carries one product's listing data, including its name, image, state, ordering values and two
 * prices, as a plain getter and setter holder with no logic. Each field name starts with a capital
 * letter while its accessors use the usual bean names, so anything that binds by field name sees
 * the capitalized spelling.
 */
package com.jallenor.ok.model;

public class Goods {

    private String ProductUrl;
    /**
     * The product id is a long, but the region id is an int, so the two ids have different ranges.
     */
    private long ProductId;
    private int RegionId;
    private String Name;
    private String SubName;
    private String MainImg;
    private int State;
    private int OrderMainType;
    private int OrderSonType;
    private int OrderBy;
    private int UserCount;
    /**
     * Typed as Object, so any value type can be stored, and callers must check its runtime type
     * before using it.
     */
    private Object Recommend;
    /**
     * Both prices are doubles, so values such as 0.1 are not exact, and sums can pick up rounding
     * error.
     */
    private double OriginalPrice;
    private double UnitPrice;

    public String getProductUrl() {
        return ProductUrl;
    }

    public void setProductUrl(String productUrl) {
        ProductUrl = productUrl;
    }

    public long getProductId() {
        return ProductId;
    }

    public void setProductId(long productId) {
        ProductId = productId;
    }

    public int getRegionId() {
        return RegionId;
    }

    public void setRegionId(int regionId) {
        RegionId = regionId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSubName() {
        return SubName;
    }

    public void setSubName(String subName) {
        SubName = subName;
    }

    public String getMainImg() {
        return MainImg;
    }

    public void setMainImg(String mainImg) {
        MainImg = mainImg;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public int getOrderMainType() {
        return OrderMainType;
    }

    public void setOrderMainType(int orderMainType) {
        OrderMainType = orderMainType;
    }

    public int getOrderSonType() {
        return OrderSonType;
    }

    public void setOrderSonType(int orderSonType) {
        OrderSonType = orderSonType;
    }

    public int getOrderBy() {
        return OrderBy;
    }

    public void setOrderBy(int orderBy) {
        OrderBy = orderBy;
    }

    public int getUserCount() {
        return UserCount;
    }

    public void setUserCount(int userCount) {
        UserCount = userCount;
    }

    /**
     * Returns whatever object was stored, or null if none was set.
     */
    public Object getRecommend() {
        return Recommend;
    }

    public void setRecommend(Object recommend) {
        Recommend = recommend;
    }

    public double getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        OriginalPrice = originalPrice;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        UnitPrice = unitPrice;
    }
}
