/*
 * Holds one checkable option with a description, an enum name and value, a checked flag and a long
 * id. It is Parcelable so Android can pass it between components. The Parcel constructor reads the
 * five values in the same order writeToParcel writes them, with the flag packed into a single
 * byte.
 */
package com.jallenor.ok.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckItem implements Parcelable {

    private String desction;
    private String enumName;
    private String enumValue;
    /**
     * Primitive boolean even though its accessors use Boolean; the getter boxes it, so it never
     * returns null.
     */
    private boolean enumChcek;
    private long id;

    public CheckItem() {
    }

    protected CheckItem(Parcel in) {
        desction = in.readString();
        enumName = in.readString();
        enumValue = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes 1 or 0.
        enumChcek = in.readByte() != 0;
        id = in.readLong();
    }

    public static final Creator<CheckItem> CREATOR = new Creator<CheckItem>() {
        @Override
        public CheckItem createFromParcel(Parcel in) {
            return new CheckItem(in);
        }

        @Override
        public CheckItem[] newArray(int size) {
            return new CheckItem[size];
        }
    };

    public String getDesction() {
        return desction;
    }

    public void setDesction(String desction) {
        this.desction = desction;
    }

    public String getEnumName() {
        return enumName;
    }

    public void setEnumName(String enumName) {
        this.enumName = enumName;
    }

    public String getEnumValue() {
        return enumValue;
    }

    public void setEnumValue(String enumValue) {
        this.enumValue = enumValue;
    }

    public Boolean getEnumChcek() {
        return enumChcek;
    }

    /**
     * Unboxes the argument into the primitive field, so passing null throws NullPointerException.
     */
    public void setEnumChcek(Boolean enumChcek) {
        this.enumChcek = enumChcek;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desction);
        dest.writeString(enumName);
        dest.writeString(enumValue);
        dest.writeByte((byte) (enumChcek ? 1 : 0));
        dest.writeLong(id);
    }
}
