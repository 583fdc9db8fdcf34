/*
 * Holds the data and state of one form field shown in a multi-type list: the list adapter reads
 * the field's kind through getItemType, and the user's entries come back through value, inputMsg,
 * images and the legal flag. Every other member is a plain field with a getter and setter, so any
 * consistency between them is up to the callers.
 */
package com.jallenor.ok.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class FormItem implements MultiItemEntity {

    /**
     * Field kinds returned by getItemType; only the date-time kind is negative, and the rest run
     * from 1 to 10.
     */
    public final static int TYPE_DATE_TIME = -1;
    public final static int TYPE_TEXT = 1;
    public final static int TYPE_DIALOG = 2;
    public final static int TYPE_DROP_SELECT = 3;
    public final static int TYPE_DROP_AREA = 4;
    public final static int TYPE_DATE = 5;
    public final static int TYPE_MULTI_SELECT = 6;
    public final static int TYPE_TIME = 7;
    public final static int TYPE_SINGLE_SELECT = 8;

    public final static int TYPE_ESTATE = 9;
    public final static int TYPE_UPLOAD = 10;

    /**
     * Drives both getType and getItemType, so changing it also changes which item kind the adapter
     * sees.
     */
    private int type;
    /**
     * Starts out true, so an item counts as valid until something calls setLegal(false).
     */
    private boolean legal = true;
    private int multiple;
    private boolean isMust;
    private List<CheckItem> enumListInput;
    private List<CheckItem> enumList;
    private String priceAdd;
    private String verify;
    /**
     * Starts out as an empty list, so getImages is non-null on a new item; setImages can later
     * replace it with null.
     */
    private ArrayList<String> images = new ArrayList<>();
    private int mainType;
    private String mainTypeName;
    private String intellInRuleId;


    @Override
    public int getItemType() {
        // Reads the same field as getType, so setType is the only way to change the adapter's item
        // kind.
        return type;
    }

    public List<CheckItem> getEnumList() {
        return enumList;
    }

    public void setEnumList(List<CheckItem> enumList) {
        this.enumList = enumList;
    }


    public List<CheckItem> getEnumListInput() {
        return enumListInput;
    }

    public void setEnumListInput(List<CheckItem> enumListInput) {
        this.enumListInput = enumListInput;
    }

    public String getIntellInRuleId() {
        return intellInRuleId;
    }

    public void setIntellInRuleId(String intellInRuleId) {
        this.intellInRuleId = intellInRuleId;
    }

    public int getMainType() {
        return mainType;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public String getMainTypeName() {
        return mainTypeName;
    }

    public void setMainTypeName(String mainTypeName) {
        this.mainTypeName = mainTypeName;
    }

    private String code;
    private String text;
    private String value;
    private String unit;
    private String msg, inputMsg;
    private int contentType;
    private String orderNo;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    /**
     * The parameter is called name, but it is stored in text and read back by getText.
     */
    public void setText(String name) {
        this.text = name;
    }


    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }


    // The user's own input message takes precedence over the default message
    public String getMsg() {
        // TextUtils.isEmpty treats both null and "" as empty, so an inputMsg of "" still falls
        // back to msg; for example, msg "default" with inputMsg "" returns "default".
        if (!TextUtils.isEmpty(inputMsg))
            return inputMsg;
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getPriceAdd() {
        return priceAdd;
    }

    public void setPriceAdd(String priceAdd) {
        this.priceAdd = priceAdd;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isMust() {
        return isMust;
    }

    public void setMust(boolean must) {
        isMust = must;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isLegal() {
        return legal;
    }

    public void setLegal(boolean legal) {
        this.legal = legal;
    }

    public ArrayList<String> getImages() {
        // Returns the stored list itself, so adding to it changes this item's images directly.
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public String getInputMsg() {
        return inputMsg;
    }

    public void setInputMsg(String inputMsg) {
        this.inputMsg = inputMsg;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }
}
