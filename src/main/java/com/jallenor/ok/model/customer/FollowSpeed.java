/*
 * Describes one follow-up speed option whose data comes in one of two shapes: a named speed, or an
 * enum entry with value, name and description. The getters pick between the shapes. The name
 * prefers value, the speed name prefers Desction, and the speed number depends on the current
 * user's login type.
 */
package com.jallenor.ok.model.customer;

import android.text.TextUtils;

import com.jallenor.ok.utils.AppConfig;

import java.io.Serializable;

public class FollowSpeed implements Serializable {
    private String Name;//名称

    private int FollowSpeed;
    private String FollowSpeedName;

    private int EnumValue;
    private String EnumName;
    private String Desction;

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        // Returns value when it has text, else Name.
        if(!TextUtils.isEmpty(value)){
            return value;
        }
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Reads the login type from the AppConfig singleton on every call, so the result can change
     * with the logged-in user, and a user must be present when this is called.
     */
    public int getFollowSpeed() {
        // login type 2 reads the speed from EnumValue
        if(AppConfig.getInstance().getUser().getLoginType()==2){
            return EnumValue;
        }
        return FollowSpeed;
    }

    public void setFollowSpeed(int followSpeed) {
        FollowSpeed = followSpeed;
    }

    public String getFollowSpeedName() {
        // Returns Desction when it has text, otherwise FollowSpeedName, which lets enum-shaped and
        // named-shaped data share one display getter.
        if(!TextUtils.isEmpty(Desction)){
            return Desction;
        }
        return FollowSpeedName;
    }

    public void setFollowSpeedName(String followSpeedName) {
        FollowSpeedName = followSpeedName;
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

    public int getEnumValue() {
        return EnumValue;
    }

    public void setEnumValue(int enumValue) {
        EnumValue = enumValue;
    }
}
