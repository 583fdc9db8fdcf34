/*
 * Holds twenty-three lists of CheckItem entries, one per customer or tenant attribute, and lets
 * them be passed between Android components as a Parcelable. Callers fill the lists either through
 * the setters or by unmarshalling. On the Parcel path, writeToParcel runs on the sending side and
 * CREATOR.createFromParcel runs on the receiving side, which in turn calls the protected
 * constructor. Both sides walk the same fixed field order, and that shared order is the only thing
 * tying each marshalled list back to its field.
 */
package com.jallenor.ok.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SelectList implements Parcelable {

    /**
     * Each field may be null, since nothing here initialises them, and a null written to a Parcel
     * comes back as null rather than as an empty list. The declaration order matches the read and
     * write order below, which makes a mismatch between the two easier to spot.
     */
    private List<CheckItem> customerInvalidCauseTypeList;
    private List<CheckItem> customerIncomingTypeList;
    private List<CheckItem> customerOriginTypeList;
    private List<CheckItem> customerCustomerSourceList;
    private List<CheckItem> customerClueTypeList;
    private List<CheckItem> customerFollowSpeedList;
    private List<CheckItem> customerBuyHouseSeniorityList;
    private List<CheckItem> tenantBusinessTypeList;
    private List<CheckItem> customerClueAvailabilityTypeList;
    private List<CheckItem> customerStarList;
    private List<CheckItem> genderList;
    private List<CheckItem> customerRealestateobjectiveList;
    private List<CheckItem> customerIntendedRenovationList;
    private List<CheckItem> customerIntendedStoreyList;
    private List<CheckItem> customerIntendedHouseFormList;
    private List<CheckItem> customerIntendedHouseTypeList;
    private List<CheckItem> siteList;
    private List<CheckItem> customerBlackTypeList;
    private List<CheckItem> customerCorePropertyTypeList;
    private List<CheckItem> customerPaymentMethodTypeList;
    private List<CheckItem> customerExpectedBuyingCycleTypeList;
    private List<CheckItem> customerDecisionMakerTypeList;
    private List<CheckItem> customerReasonNotBuyingTypeList;

    /**
     * Leaves every list null until a setter assigns it, so each getter on an unset field returns
     * null.
     */
    public SelectList() {
    }

    /**
     * Rebuilds the object by reading the lists in exactly the order writeToParcel wrote them. The
     * Parcel holds no field names, so position alone decides which field receives which list. Each
     * createTypedArrayList reads a count and then that many CheckItem entries through
     * CheckItem.CREATOR, returning null for a count of -1 and a new ArrayList otherwise. For
     * example, a written list of two items comes back as a two-element ArrayList, an empty list
     * comes back empty, and a null field comes back null.
     */
    protected SelectList(Parcel in) {
        // This first read must match the first write. A new field needs its read and its write
        // inserted at the same position in both methods; otherwise every later field is shifted
        // and filled from another field's data.
        customerInvalidCauseTypeList = in.createTypedArrayList(CheckItem.CREATOR);
        customerIncomingTypeList = in.createTypedArrayList(CheckItem.CREATOR);
        customerOriginTypeList = in.createTypedArrayList(CheckItem.CREATOR);
        customerCustomerSourceList = in.createTypedArrayList(CheckItem.CREATOR);
        customerClueTypeList = in.createTypedArrayList(CheckItem.CREATOR);
        customerFollowSpeedList = in.createTypedArrayList(CheckItem.CREATOR);
        customerBuyHouseSeniorityList = in.createTypedArrayList(CheckItem.CREATOR);
        tenantBusinessTypeList = in.createTypedArrayList(CheckItem.CREATOR);
        customerClueAvailabilityTypeList = in.createTypedArrayList(CheckItem.CREATOR);
        customerStarList = in.createTypedArrayList(CheckItem.CREATOR);
        genderList = in.createTypedArrayList(CheckItem.CREATOR);
        customerRealestateobjectiveList = in.createTypedArrayList(CheckItem.CREATOR);
        customerIntendedRenovationList = in.createTypedArrayList(CheckItem.CREATOR);
        customerIntendedStoreyList = in.createTypedArrayList(CheckItem.CREATOR);
        customerIntendedHouseFormList = in.createTypedArrayList(CheckItem.CREATOR);
        customerIntendedHouseTypeList = in.createTypedArrayList(CheckItem.CREATOR);
        siteList = in.createTypedArrayList(CheckItem.CREATOR);
        customerBlackTypeList = in.createTypedArrayList(CheckItem.CREATOR);
        customerCorePropertyTypeList = in.createTypedArrayList(CheckItem.CREATOR);
        customerPaymentMethodTypeList = in.createTypedArrayList(CheckItem.CREATOR);
        customerExpectedBuyingCycleTypeList = in.createTypedArrayList(CheckItem.CREATOR);
        customerDecisionMakerTypeList = in.createTypedArrayList(CheckItem.CREATOR);
        customerReasonNotBuyingTypeList = in.createTypedArrayList(CheckItem.CREATOR);
    }

    /**
     * Android finds this public static field by the exact name CREATOR when it unmarshals the
     * class, so the field must keep that name and must not be null.
     */
    public static final Creator<SelectList> CREATOR = new Creator<SelectList>() {
        @Override
        public SelectList createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes the Parcel from its current
            // read position.
            return new SelectList(in);
        }

        @Override
        public SelectList[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills it
            // when it reads arrays of SelectList.
            return new SelectList[size];
        }
    };

    /**
     * Getters return the stored reference itself, and setters store the caller's reference without
     * copying. Changes made later to a list that was set, or to a list obtained from a getter,
     * therefore show up in this object.
     */
    public List<CheckItem> getCustomerInvalidCauseTypeList() {
        return customerInvalidCauseTypeList;
    }

    /**
     * Any List implementation may be set, but after a Parcel round trip the getter returns an
     * ArrayList built by createTypedArrayList. Null is accepted and survives the round trip as
     * null.
     */
    public void setCustomerInvalidCauseTypeList(List<CheckItem> customerInvalidCauseTypeList) {
        this.customerInvalidCauseTypeList = customerInvalidCauseTypeList;
    }

    public List<CheckItem> getCustomerIncomingTypeList() {
        return customerIncomingTypeList;
    }

    public void setCustomerIncomingTypeList(List<CheckItem> customerIncomingTypeList) {
        this.customerIncomingTypeList = customerIncomingTypeList;
    }

    public List<CheckItem> getCustomerOriginTypeList() {
        return customerOriginTypeList;
    }

    public void setCustomerOriginTypeList(List<CheckItem> customerOriginTypeList) {
        this.customerOriginTypeList = customerOriginTypeList;
    }

    public List<CheckItem> getCustomerCustomerSourceList() {
        return customerCustomerSourceList;
    }

    public void setCustomerCustomerSourceList(List<CheckItem> customerCustomerSourceList) {
        this.customerCustomerSourceList = customerCustomerSourceList;
    }

    public List<CheckItem> getCustomerClueTypeList() {
        return customerClueTypeList;
    }

    public void setCustomerClueTypeList(List<CheckItem> customerClueTypeList) {
        this.customerClueTypeList = customerClueTypeList;
    }

    public List<CheckItem> getCustomerFollowSpeedList() {
        return customerFollowSpeedList;
    }

    public void setCustomerFollowSpeedList(List<CheckItem> customerFollowSpeedList) {
        this.customerFollowSpeedList = customerFollowSpeedList;
    }

    public List<CheckItem> getCustomerBuyHouseSeniorityList() {
        return customerBuyHouseSeniorityList;
    }

    public void setCustomerBuyHouseSeniorityList(List<CheckItem> customerBuyHouseSeniorityList) {
        this.customerBuyHouseSeniorityList = customerBuyHouseSeniorityList;
    }

    public List<CheckItem> getTenantBusinessTypeList() {
        return tenantBusinessTypeList;
    }

    public void setTenantBusinessTypeList(List<CheckItem> tenantBusinessTypeList) {
        this.tenantBusinessTypeList = tenantBusinessTypeList;
    }

    public List<CheckItem> getCustomerClueAvailabilityTypeList() {
        return customerClueAvailabilityTypeList;
    }

    public void setCustomerClueAvailabilityTypeList(List<CheckItem> customerClueAvailabilityTypeList) {
        this.customerClueAvailabilityTypeList = customerClueAvailabilityTypeList;
    }

    public List<CheckItem> getCustomerStarList() {
        return customerStarList;
    }

    public void setCustomerStarList(List<CheckItem> customerStarList) {
        this.customerStarList = customerStarList;
    }

    public List<CheckItem> getGenderList() {
        return genderList;
    }

    public void setGenderList(List<CheckItem> genderList) {
        this.genderList = genderList;
    }

    public List<CheckItem> getCustomerRealestateobjectiveList() {
        return customerRealestateobjectiveList;
    }

    public void setCustomerRealestateobjectiveList(List<CheckItem> customerRealestateobjectiveList) {
        this.customerRealestateobjectiveList = customerRealestateobjectiveList;
    }

    public List<CheckItem> getCustomerIntendedRenovationList() {
        return customerIntendedRenovationList;
    }

    public void setCustomerIntendedRenovationList(List<CheckItem> customerIntendedRenovationList) {
        this.customerIntendedRenovationList = customerIntendedRenovationList;
    }

    public List<CheckItem> getCustomerIntendedStoreyList() {
        return customerIntendedStoreyList;
    }

    public void setCustomerIntendedStoreyList(List<CheckItem> customerIntendedStoreyList) {
        this.customerIntendedStoreyList = customerIntendedStoreyList;
    }

    public List<CheckItem> getCustomerIntendedHouseFormList() {
        return customerIntendedHouseFormList;
    }

    public void setCustomerIntendedHouseFormList(List<CheckItem> customerIntendedHouseFormList) {
        this.customerIntendedHouseFormList = customerIntendedHouseFormList;
    }

    public List<CheckItem> getCustomerIntendedHouseTypeList() {
        return customerIntendedHouseTypeList;
    }

    public void setCustomerIntendedHouseTypeList(List<CheckItem> customerIntendedHouseTypeList) {
        this.customerIntendedHouseTypeList = customerIntendedHouseTypeList;
    }

    public List<CheckItem> getSiteList() {
        return siteList;
    }

    public void setSiteList(List<CheckItem> siteList) {
        this.siteList = siteList;
    }

    public List<CheckItem> getCustomerBlackTypeList() {
        return customerBlackTypeList;
    }

    public void setCustomerBlackTypeList(List<CheckItem> customerBlackTypeList) {
        this.customerBlackTypeList = customerBlackTypeList;
    }

    public List<CheckItem> getCustomerCorePropertyTypeList() {
        return customerCorePropertyTypeList;
    }

    public void setCustomerCorePropertyTypeList(List<CheckItem> customerCorePropertyTypeList) {
        this.customerCorePropertyTypeList = customerCorePropertyTypeList;
    }

    public List<CheckItem> getCustomerPaymentMethodTypeList() {
        return customerPaymentMethodTypeList;
    }

    public void setCustomerPaymentMethodTypeList(List<CheckItem> customerPaymentMethodTypeList) {
        this.customerPaymentMethodTypeList = customerPaymentMethodTypeList;
    }

    public List<CheckItem> getCustomerExpectedBuyingCycleTypeList() {
        return customerExpectedBuyingCycleTypeList;
    }

    public void setCustomerExpectedBuyingCycleTypeList(List<CheckItem> customerExpectedBuyingCycleTypeList) {
        this.customerExpectedBuyingCycleTypeList = customerExpectedBuyingCycleTypeList;
    }

    public List<CheckItem> getCustomerDecisionMakerTypeList() {
        return customerDecisionMakerTypeList;
    }

    public void setCustomerDecisionMakerTypeList(List<CheckItem> customerDecisionMakerTypeList) {
        this.customerDecisionMakerTypeList = customerDecisionMakerTypeList;
    }

    public List<CheckItem> getCustomerReasonNotBuyingTypeList() {
        return customerReasonNotBuyingTypeList;
    }

    /**
     * This is the last field in both Parcel orders. A field added after it needs its write at the
     * end of writeToParcel and its read at the end of the Parcel constructor.
     */
    public void setCustomerReasonNotBuyingTypeList(List<CheckItem> customerReasonNotBuyingTypeList) {
        this.customerReasonNotBuyingTypeList = customerReasonNotBuyingTypeList;
    }

    /**
     * Returning 0 declares that the marshalled data carries no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 23 lists in fixed field order, and the Parcel constructor reads them back in the
     * same order. Each writeTypedList writes the list size, or -1 for null, followed by every
     * element through CheckItem's own writeToParcel, so a three-item list takes one count plus
     * three entries. The flags argument is not passed on to the list writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(customerInvalidCauseTypeList);
        dest.writeTypedList(customerIncomingTypeList);
        dest.writeTypedList(customerOriginTypeList);
        dest.writeTypedList(customerCustomerSourceList);
        dest.writeTypedList(customerClueTypeList);
        dest.writeTypedList(customerFollowSpeedList);
        dest.writeTypedList(customerBuyHouseSeniorityList);
        dest.writeTypedList(tenantBusinessTypeList);
        dest.writeTypedList(customerClueAvailabilityTypeList);
        dest.writeTypedList(customerStarList);
        dest.writeTypedList(genderList);
        dest.writeTypedList(customerRealestateobjectiveList);
        dest.writeTypedList(customerIntendedRenovationList);
        dest.writeTypedList(customerIntendedStoreyList);
        dest.writeTypedList(customerIntendedHouseFormList);
        dest.writeTypedList(customerIntendedHouseTypeList);
        dest.writeTypedList(siteList);
        dest.writeTypedList(customerBlackTypeList);
        dest.writeTypedList(customerCorePropertyTypeList);
        dest.writeTypedList(customerPaymentMethodTypeList);
        dest.writeTypedList(customerExpectedBuyingCycleTypeList);
        dest.writeTypedList(customerDecisionMakerTypeList);
        // This is the final write, and its matching read is the last one in the Parcel
        // constructor. Anything written after it would be left unread by createFromParcel.
        dest.writeTypedList(customerReasonNotBuyingTypeList);
    }
}
