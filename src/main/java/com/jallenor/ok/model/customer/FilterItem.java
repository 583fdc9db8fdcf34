/*
 * Represents one selectable filter option, which can come from an enum (value, name, description)
 * or from a region (name, id, parent), with a checked flag for selection state. The name getter
 * never returns null, and the region id getter prefers id.
 */
package com.jallenor.ok.model.customer;

import android.text.TextUtils;

public class FilterItem {
    private String EnumValue;
    private String EnumName;
    private String Desction;

    private String Name;
    private String RegionId;
    private CityBean Parent;

    private String id;
    private boolean checked;

    public FilterItem() {
    }

    /**
     * Fills only Desction; checked keeps its default false and every other field stays null.
     */
    public FilterItem(String desction) {
        Desction = desction;
        this.checked = checked;
    }

    public String getName() {
        // A null or empty name gives "", and any other name is trimmed, so " 2 rooms " becomes "2
        // rooms".
        if(TextUtils.isEmpty(Name)){
            return "";
        }
        return Name.trim();
    }

    public void setName(String name) {
        Name = name;
    }

    public String getRegionId() {
        // Returns id when it has text, otherwise RegionId, the same fallback CityBean uses.
        if(!TextUtils.isEmpty(id)){
            return id;
        }
        return RegionId;
    }

    public void setRegionId(String regionId) {
        RegionId = regionId;
    }

    public CityBean getParent() {
        return Parent;
    }

    public void setParent(CityBean parent) {
        Parent = parent;
    }

    public String getDesction() {
        return Desction;
    }

    public void setDesction(String desction) {
        Desction = desction;
    }

    public String getEnumName() {
        return EnumName;
    }

    public void setEnumName(String enumName) {
        EnumName = enumName;
    }

    public String getEnumValue() {
        return EnumValue;
    }

    public void setEnumValue(String enumValue) {
        EnumValue = enumValue;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
