/*
 * Represents one message row for a multi-type list, carrying customer, project, sales-user and
 * content details as plain fields on top of BaseModel. The list decides each row's layout by
 * calling getItemType, which reads GroupType, so the group type set on a message picks its row
 * kind. Apart from that override, every member is a direct getter or setter.
 */
package com.jallenor.ok.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Message extends BaseModel implements MultiItemEntity {
    /**
     * Kinds 1 to 3 that GroupType is expected to hold, since getItemType returns GroupType.
     */
    public static final int TYPE_SYSTEM_MESSAGE = 1;
    public static final int TYPE_CUSTOMER_MESSAGE = 2;
    public static final int TYPE_ALARM_MESSAGE = 3;

    /**
     * Written by setItemType; getItemType reads GroupType, not this field.
     */
    private int itemType;
    /**
     * A client-side flag stored beside the message data; its getter and setter only read and write
     * it.
     */
    private boolean showMobile;

    /**
     * Capitalized field names sit beside bean-style accessors, so anything that binds by field
     * name sees, for example, Id and FullName.
     */
    private long Id;
    private String FullName;
    private String Mobile;
    private long ProjectId;
    private long CustomerId;
    /**
     * Stored as Read, but exposed through isRead and setRead.
     */
    private boolean Read;
    private int GroupType;
    private String AddTime;
    private long SaleUserId;
    private String ProjectName;
    private String MainImg;
    private String PropertyUsage;
    /**
     * RegionId is a long here.
     */
    private long RegionId;
    private String RegionName;
    /**
     * Aprice and the two measure bounds are doubles; nothing here checks that MinMeasure is no
     * larger than MaxMeasure.
     */
    private double Aprice;
    private double MinMeasure;
    private double MaxMeasure;
    private int CustomerSource;
    private String CustomerSourceName;
    private String GroupTypeName;
    private String Content;
    private String Title;
    private String SaleUserName;
    private String SaleUserHeadImg;
    private String TypeName;

    // The list item type is the message's group type
    @Override
    public int getItemType() {
        // For example, after setGroupType(3) this returns 3, which matches TYPE_ALARM_MESSAGE; the
        // itemType field plays no part in the result.
        return GroupType;
    }


    public boolean isShowMobile() {
        return showMobile;
    }

    public void setShowMobile(boolean showMobile) {
        this.showMobile = showMobile;
    }

    /**
     * Changes only itemType; to change the value getItemType returns, call setGroupType.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public long getProjectId() {
        return ProjectId;
    }

    public void setProjectId(long ProjectId) {
        this.ProjectId = ProjectId;
    }

    public long getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(long CustomerId) {
        this.CustomerId = CustomerId;
    }

    public boolean isRead() {
        return Read;
    }

    public void setRead(boolean Read) {
        this.Read = Read;
    }

    public int getGroupType() {
        return GroupType;
    }

    /**
     * This setter also sets the list item kind, because getItemType returns GroupType.
     */
    public void setGroupType(int GroupType) {
        this.GroupType = GroupType;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public long getSaleUserId() {
        return SaleUserId;
    }

    public void setSaleUserId(long SaleUserId) {
        this.SaleUserId = SaleUserId;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String ProjectName) {
        this.ProjectName = ProjectName;
    }

    public String getMainImg() {
        return MainImg;
    }

    public void setMainImg(String MainImg) {
        this.MainImg = MainImg;
    }

    public String getPropertyUsage() {
        return PropertyUsage;
    }

    public void setPropertyUsage(String PropertyUsage) {
        this.PropertyUsage = PropertyUsage;
    }

    public long getRegionId() {
        return RegionId;
    }

    public void setRegionId(long RegionId) {
        this.RegionId = RegionId;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String RegionName) {
        this.RegionName = RegionName;
    }

    public double getAprice() {
        return Aprice;
    }

    public void setAprice(double Aprice) {
        this.Aprice = Aprice;
    }

    public double getMinMeasure() {
        return MinMeasure;
    }

    public void setMinMeasure(double MinMeasure) {
        this.MinMeasure = MinMeasure;
    }

    public double getMaxMeasure() {
        return MaxMeasure;
    }

    public void setMaxMeasure(double MaxMeasure) {
        this.MaxMeasure = MaxMeasure;
    }

    public int getCustomerSource() {
        return CustomerSource;
    }

    public void setCustomerSource(int CustomerSource) {
        this.CustomerSource = CustomerSource;
    }

    public String getCustomerSourceName() {
        return CustomerSourceName;
    }

    public void setCustomerSourceName(String CustomerSourceName) {
        this.CustomerSourceName = CustomerSourceName;
    }

    public String getGroupTypeName() {
        return GroupTypeName;
    }

    public void setGroupTypeName(String GroupTypeName) {
        this.GroupTypeName = GroupTypeName;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getSaleUserName() {
        return SaleUserName;
    }

    public void setSaleUserName(String SaleUserName) {
        this.SaleUserName = SaleUserName;
    }

    public String getSaleUserHeadImg() {
        return SaleUserHeadImg;
    }

    public void setSaleUserHeadImg(String SaleUserHeadImg) {
        this.SaleUserHeadImg = SaleUserHeadImg;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }
}
