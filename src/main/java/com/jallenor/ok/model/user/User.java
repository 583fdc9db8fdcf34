/*
 * Holds the profile and session data of a user and moves it between Android components as a
 * Parcelable. Two generations of fields live side by side: capitalised ones such as FullName,
 * HeadImg and CustomerSum, and camel-case ones such as realName, avatar, tenantName, orgName and
 * customerCount. Several getters return the camel-case value when it is non-empty and otherwise
 * fall back to the capitalised one. isTeamControl and getCustomerSum choose their field from the
 * LoginType of the user held by AppConfig, not from this object. writeToParcel and the Parcel
 * constructor must list the same fields in the same order, and the nested Role follows the same
 * rule.
 */
package com.jallenor.ok.model.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jallenor.ok.model.BaseModel;
import com.jallenor.ok.utils.AppConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息实体
 */

public class User extends BaseModel implements Parcelable {

    /**
     * ecode and emsg are carried through the Parcel like every other field but are not read by any
     * getter here.
     */
    public int ecode;
    public String emsg;
    public long Id;
    public long UserId;
    public int RoleType;
    public String Mobile;
    public String Token;
    public String NickName;
    public String FullName;
    public String HeadImg;
    public int Gender;
    public int CompanyId;
    public String CompanyName;
    public int BrokerCompanyId;
    public int BrokerStoreId;
    public int RoleId;
    public int Isrz;
    /**
     * Not written by writeToParcel or read by the Parcel constructor, so a User rebuilt from a
     * Parcel has TelePhone as null.
     */
    public Object TelePhone;
    public boolean MobileDisplayBl;
    public double RotateStartUserAmountTotal;
    public String BrokerCompanyName;
    public String UserName;
    public String UserDes;
    private String BusinessGood;
    private String personalIntroduce;
    public boolean IsTeamControl;
    public boolean IsCompanyControl;
    public String BrokerStoreName;
    public int CustomerSum;
    private boolean AIAuth;
    private boolean OrderLook;

    private int LoginType;//设置登录类型0：什么都能看;1:能看新客和已接手的数据;2:只能看新客信息
    private String accessToken;
    private String refreshToken;
    private String apiUrl;
    /**
     * realName, avatar, tenantName and orgName win over FullName, HeadImg, BrokerCompanyName and
     * BrokerStoreName in the matching getters whenever they are non-null and non-empty.
     */
    private String realName;
    private String avatar; //头像
    private String tenantName; //公司名称
    private String orgName;
    private String phone;
    /**
     * Returned by isTeamControl instead of IsTeamControl while the AppConfig user's LoginType is
     * 2.
     */
    private boolean isLookTeam;
    private boolean isHideNumber;
    /**
     * Returned by getCustomerSum instead of CustomerSum while the AppConfig user's LoginType is 2.
     */
    private int customerCount;
    private String dataScopeName;

    /**
     * May be null; getUserRoleList hides that from callers, while the Parcel code keeps a null
     * list as null.
     */
    private List<Role> userRoleList;

    /*	1=内置用户,2 = 普通用户
     */
    private int UserRoleMainType;

    /**
     * 所属组织编码
     */
    private String OrgCode;

    /**
     * 是否分配客户
     */
    private boolean isAllocation;

    /**
     * 是否完善
     */
    private boolean isPerfect;

    /**
     * 数据范围。
     */
    private int dataScope;

    /**
     * 当前角色名称
     */
    private String roleName;

    /**
     * 企业部门
     */
    private String CorporateDepartment;

    /**
     * 按钮权限
     */
    private List<String> buttons;

    /**
     * 预约客户数
     */
    private int customerStatus;

    private boolean IsShowTaoke;//是否显示套客按钮，boolean
    private boolean IsShowFx;   //是否显示分享，boolean
    private boolean IsShwoQb;   //是否显示钱包，boolean


    /**
     * Leaves every field at its Java default; restoring from a Parcel goes through the protected
     * constructor instead.
     */
    public User() {

    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getPersonalIntroduce() {
        return personalIntroduce;
    }

    public void setPersonalIntroduce(String personalIntroduce) {
        this.personalIntroduce = personalIntroduce;
    }

    public String getBusinessGood() {
        return BusinessGood;
    }

    public void setBusinessGood(String businessGood) {
        BusinessGood = businessGood;
    }

    public String getUserDes() {
        return UserDes;
    }

    public void setUserDes(String userDes) {
        UserDes = userDes;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so tenantName "" with BrokerCompanyName "A"
     * returns "A". setBrokerCompanyName has no visible effect here while tenantName is non-empty.
     */
    public String getBrokerCompanyName() {
        if (!TextUtils.isEmpty(tenantName)) {
            return tenantName;
        }
        return BrokerCompanyName;
    }

    /**
     * With tenantName empty, the first call can only yield BrokerCompanyName, and
     * getBrokerStoreName yields orgName or BrokerStoreName. Java string concatenation turns null
     * into the text "null": BrokerCompanyName "X" with no store name gives "Xnull".
     */
    public String getBrokerName() {
        if (!TextUtils.isEmpty(tenantName)) {
            return tenantName;
        }
        return getBrokerCompanyName() + getBrokerStoreName();
    }

    public void setBrokerCompanyName(String brokerCompanyName) {
        BrokerCompanyName = brokerCompanyName;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public int getRoleType() {
        return RoleType;
    }

    public void setRoleType(int roleType) {
        RoleType = roleType;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    /**
     * setFullName writes only FullName, so once realName is non-empty this getter keeps returning
     * realName no matter what setFullName stores.
     */
    public String getFullName() {
        if (!TextUtils.isEmpty(realName)) {
            return realName;
        }
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    /**
     * Same precedence as getFullName: a non-empty avatar hides whatever setHeadImg stored.
     */
    public String getHeadImg() {
        if (!TextUtils.isEmpty(avatar)) {
            return avatar;
        }
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public int getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(int companyId) {
        CompanyId = companyId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public int getBrokerCompanyId() {
        return BrokerCompanyId;
    }

    public void setBrokerCompanyId(int brokerCompanyId) {
        BrokerCompanyId = brokerCompanyId;
    }

    public int getBrokerStoreId() {
        return BrokerStoreId;
    }

    public void setBrokerStoreId(int brokerStoreId) {
        BrokerStoreId = brokerStoreId;
    }

    public int getRoleId() {
        return RoleId;
    }

    public void setRoleId(int roleId) {
        RoleId = roleId;
    }

    public Object getTelePhone() {
        return TelePhone;
    }

    public void setTelePhone(Object telePhone) {
        TelePhone = telePhone;
    }

    public int getIsrz() {
        return Isrz;
    }

    public void setIsrz(int isrz) {
        Isrz = isrz;
    }

    public boolean isMobileDisplayBl() {
        return MobileDisplayBl;
    }

    public void setMobileDisplayBl(boolean mobileDisplayBl) {
        MobileDisplayBl = mobileDisplayBl;
    }

    public double getRotateStartUserAmountTotal() {
        return RotateStartUserAmountTotal;
    }

    public void setRotateStartUserAmountTotal(double rotateStartUserAmountTotal) {
        RotateStartUserAmountTotal = rotateStartUserAmountTotal;
    }

    /**
     * The LoginType checked belongs to the user returned by AppConfig, not to this instance, so
     * the same object can answer differently depending on which user AppConfig currently holds.
     */
    public boolean isTeamControl() {
        // While that LoginType is 2, setTeamControl has no visible effect; setLookTeam controls
        // the result instead.
        if (AppConfig.getInstance().getUser().getLoginType() == 2) {
            return isLookTeam;
        }
        return IsTeamControl;
    }

    public void setTeamControl(boolean teamControl) {
        IsTeamControl = teamControl;
    }

    /**
     * orgName takes precedence when non-empty; this result also feeds getBrokerName.
     */
    public String getBrokerStoreName() {
        if (!TextUtils.isEmpty(orgName)) {
            return orgName;
        }
        return BrokerStoreName;
    }

    public void setBrokerStoreName(String brokerStoreName) {
        BrokerStoreName = brokerStoreName;
    }

    /**
     * Like isTeamControl, this reads the AppConfig user's LoginType: when it is 2 the result comes
     * from setCustomerCount and setCustomerSum is ignored.
     */
    public int getCustomerSum() {
        if (AppConfig.getInstance().getUser().getLoginType() == 2) {
            return customerCount;
        }
        return CustomerSum;
    }

    public void setCustomerSum(int customerSum) {
        CustomerSum = customerSum;
    }

    public boolean isAIAuth() {
        return AIAuth;
    }

    public void setAIAuth(boolean AIAuth) {
        this.AIAuth = AIAuth;
    }

    public boolean isCompanyControl() {
        return IsCompanyControl;
    }

    public void setCompanyControl(boolean companyControl) {
        IsCompanyControl = companyControl;
    }

    public boolean isOrderLook() {
        return OrderLook;
    }

    public void setOrderLook(boolean orderLook) {
        OrderLook = orderLook;
    }

    public int getLoginType() {
        return LoginType;
    }

    public void setLoginType(int loginType) {
        LoginType = loginType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isLookTeam() {
        return isLookTeam;
    }

    public void setLookTeam(boolean lookTeam) {
        isLookTeam = lookTeam;
    }

    public boolean isHideNumber() {
        return isHideNumber;
    }

    public void setHideNumber(boolean hideNumber) {
        isHideNumber = hideNumber;
    }

    public int getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
    }

    public String getDataScopeName() {
        return dataScopeName;
    }

    public void setDataScopeName(String dataScopeName) {
        this.dataScopeName = dataScopeName;
    }

    /**
     * A null list yields a fresh empty ArrayList that is not stored, so adding to it does not
     * change this user; a non-null list is returned as is, so edits to it do.
     */
    public List<Role> getUserRoleList() {
        if (userRoleList == null) {
            return new ArrayList<>();
        }
        return userRoleList;
    }

    public void setUserRoleList(List<Role> userRoleList) {
        this.userRoleList = userRoleList;
    }

    public int getUserRoleMainType() {
        return UserRoleMainType;
    }

    public void setUserRoleMainType(int userRoleMainType) {
        UserRoleMainType = userRoleMainType;
    }

    public String getOrgCode() {
        return OrgCode;
    }

    public void setOrgCode(String orgCode) {
        OrgCode = orgCode;
    }

    public boolean isAllocation() {
        return isAllocation;
    }

    public void setAllocation(boolean allocation) {
        isAllocation = allocation;
    }

    public boolean isPerfect() {
        return isPerfect;
    }

    public void setPerfect(boolean perfect) {
        isPerfect = perfect;
    }

    public int getDataScope() {
        return dataScope;
    }

    public void setDataScope(int dataScope) {
        this.dataScope = dataScope;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getCorporateDepartment() {
        return CorporateDepartment;
    }

    public void setCorporateDepartment(String corporateDepartment) {
        CorporateDepartment = corporateDepartment;
    }

    /**
     * Unlike getUserRoleList, this returns null as is when no buttons were set.
     */
    public List<String> getButtons() {
        return buttons;
    }

    public void setButtons(List<String> buttons) {
        this.buttons = buttons;
    }

    public int getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(int customerStatus) {
        this.customerStatus = customerStatus;
    }

    public boolean isShowTaoke() {
        return IsShowTaoke;
    }

    public void setShowTaoke(boolean showTaoke) {
        IsShowTaoke = showTaoke;
    }

    public boolean isShowFx() {
        return IsShowFx;
    }

    public void setShowFx(boolean showFx) {
        IsShowFx = showFx;
    }

    public boolean isShwoQb() {
        return IsShwoQb;
    }

    public void setShwoQb(boolean shwoQb) {
        IsShwoQb = shwoQb;
    }

    /**
     * Prints raw fields without the fallbacks the getters apply, so FullName here may differ from
     * getFullName(). Only a subset of fields appears.
     */
    @Override
    public String toString() {
        return "User{" +
                "Id=" + Id +
                ", UserId=" + UserId +
                ", RoleType=" + RoleType +
                ", Mobile='" + Mobile + '\'' +
                ", Token='" + Token + '\'' +
                ", NickName='" + NickName + '\'' +
                ", FullName='" + FullName + '\'' +
                ", IsTeamControl=" + IsTeamControl +
                ", IsCompanyControl=" + IsCompanyControl +
                ", OrderLook=" + OrderLook +
                ", LoginType=" + LoginType +
                ", isLookTeam=" + isLookTeam +
                ", userRoleList=" + userRoleList +
                '}';
    }

    /**
     * Zero means the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each value is written at a fixed position that the Parcel constructor reads back by position
     * alone. Adding, removing or reordering a field here without the same change there shifts
     * every later read. Booleans go out as single bytes, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ecode);
        dest.writeString(this.emsg);
        dest.writeLong(this.Id);
        dest.writeLong(this.UserId);
        dest.writeInt(this.RoleType);
        dest.writeString(this.Mobile);
        dest.writeString(this.Token);
        dest.writeString(this.NickName);
        dest.writeString(this.FullName);
        dest.writeString(this.HeadImg);
        dest.writeInt(this.Gender);
        dest.writeInt(this.CompanyId);
        dest.writeString(this.CompanyName);
        dest.writeInt(this.BrokerCompanyId);
        dest.writeInt(this.BrokerStoreId);
        dest.writeInt(this.RoleId);
        dest.writeInt(this.Isrz);
        dest.writeByte(this.MobileDisplayBl ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.RotateStartUserAmountTotal);
        dest.writeString(this.BrokerCompanyName);
        dest.writeString(this.UserName);
        dest.writeString(this.UserDes);
        dest.writeString(this.BusinessGood);
        dest.writeString(this.personalIntroduce);
        dest.writeByte(this.IsTeamControl ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsCompanyControl ? (byte) 1 : (byte) 0);
        dest.writeString(this.BrokerStoreName);
        dest.writeInt(this.CustomerSum);
        dest.writeByte(this.AIAuth ? (byte) 1 : (byte) 0);
        dest.writeByte(this.OrderLook ? (byte) 1 : (byte) 0);
        dest.writeInt(this.LoginType);
        dest.writeString(this.accessToken);
        dest.writeString(this.refreshToken);
        dest.writeString(this.apiUrl);
        dest.writeString(this.realName);
        dest.writeString(this.avatar);
        dest.writeString(this.tenantName);
        dest.writeString(this.orgName);
        dest.writeString(this.phone);
        dest.writeByte(this.isLookTeam ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHideNumber ? (byte) 1 : (byte) 0);
        dest.writeInt(this.customerCount);
        dest.writeString(this.dataScopeName);
        // writeTypedList writes -1 for a null list, which createTypedArrayList turns back into
        // null; each non-null element is written through Role.writeToParcel.
        dest.writeTypedList(this.userRoleList);
        dest.writeInt(this.UserRoleMainType);
        dest.writeString(this.OrgCode);
        dest.writeByte(this.isAllocation ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPerfect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.dataScope);
        dest.writeString(this.roleName);
        dest.writeString(this.CorporateDepartment);
        // Same null handling as the role list: a null list is written as -1 and restored as null
        // by createStringArrayList.
        dest.writeStringList(this.buttons);
        dest.writeInt(this.customerStatus);
        dest.writeByte(this.IsShowTaoke ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsShowFx ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsShwoQb ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a byte of 0 restores false and
     * any other value restores true.
     */
    protected User(Parcel in) {
        this.ecode = in.readInt();
        this.emsg = in.readString();
        this.Id = in.readLong();
        this.UserId = in.readLong();
        this.RoleType = in.readInt();
        this.Mobile = in.readString();
        this.Token = in.readString();
        this.NickName = in.readString();
        this.FullName = in.readString();
        this.HeadImg = in.readString();
        this.Gender = in.readInt();
        this.CompanyId = in.readInt();
        this.CompanyName = in.readString();
        this.BrokerCompanyId = in.readInt();
        this.BrokerStoreId = in.readInt();
        this.RoleId = in.readInt();
        this.Isrz = in.readInt();
        this.MobileDisplayBl = in.readByte() != 0;
        this.RotateStartUserAmountTotal = in.readDouble();
        this.BrokerCompanyName = in.readString();
        this.UserName = in.readString();
        this.UserDes = in.readString();
        this.BusinessGood = in.readString();
        this.personalIntroduce = in.readString();
        this.IsTeamControl = in.readByte() != 0;
        this.IsCompanyControl = in.readByte() != 0;
        this.BrokerStoreName = in.readString();
        this.CustomerSum = in.readInt();
        this.AIAuth = in.readByte() != 0;
        this.OrderLook = in.readByte() != 0;
        this.LoginType = in.readInt();
        this.accessToken = in.readString();
        this.refreshToken = in.readString();
        this.apiUrl = in.readString();
        this.realName = in.readString();
        this.avatar = in.readString();
        this.tenantName = in.readString();
        this.orgName = in.readString();
        this.phone = in.readString();
        this.isLookTeam = in.readByte() != 0;
        this.isHideNumber = in.readByte() != 0;
        this.customerCount = in.readInt();
        this.dataScopeName = in.readString();
        // Rebuilds each element through Role.CREATOR, which must match Role.writeToParcel.
        this.userRoleList = in.createTypedArrayList(Role.CREATOR);
        this.UserRoleMainType = in.readInt();
        this.OrgCode = in.readString();
        this.isAllocation = in.readByte() != 0;
        this.isPerfect = in.readByte() != 0;
        this.dataScope = in.readInt();
        this.roleName = in.readString();
        this.CorporateDepartment = in.readString();
        this.buttons = in.createStringArrayList();
        this.customerStatus = in.readInt();
        this.IsShowTaoke = in.readByte() != 0;
        this.IsShowFx = in.readByte() != 0;
        this.IsShwoQb = in.readByte() != 0;
    }

    /**
     * Android uses this static field to rebuild User objects from a Parcel; newArray only
     * allocates an array whose slots are null.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Describes one role of the user. It is both Serializable and Parcelable, and boxed fields let
     * mainType and isDefault be null, which the Parcel code encodes explicitly.
     */
    public static class Role implements Serializable, Parcelable {

        private Integer mainType;
        private String mainTypeName;
        private Boolean isDefault;

        private String AccessToken;
        private String refreshToken;

        public Integer getMainType() {
            return mainType;
        }

        public void setMainType(Integer mainType) {
            this.mainType = mainType;
        }

        public String getMainTypeName() {
            return mainTypeName;
        }

        public void setMainTypeName(String mainTypeName) {
            this.mainTypeName = mainTypeName;
        }

        /**
         * May return null; unboxing the result straight into a boolean throws
         * NullPointerException.
         */
        public Boolean getDefault() {
            return isDefault;
        }

        public void setDefault(Boolean aDefault) {
            isDefault = aDefault;
        }


        public String getAccessToken() {
            return AccessToken;
        }

        public void setAccessToken(String accessToken) {
            AccessToken = accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public Role() {

        }

        /**
         * Leaves out both tokens and prints only the type, type name and default flag.
         */
        public String toString() {
            return "Role{" +
                    "mainType=" + mainType +
                    ", mainTypeName='" + mainTypeName + '\'' +
                    ", isDefault=" + isDefault +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes mainType as a presence byte followed by the int only when present: mainType 3
         * gives byte 1 then int 3, null gives a single 0 byte.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (this.mainType == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.mainType);
            }
            dest.writeString(this.mainTypeName);
            // 0 = null, 1 = true, 2 = false
            dest.writeByte(this.isDefault == null ? (byte) 0 : this.isDefault ? (byte) 1 : (byte) 2);
            // The tokens are written last; the Parcel constructor must read them in this same
            // order.
            dest.writeString(this.AccessToken);
            dest.writeString(this.refreshToken);
        }

        /**
         * Mirrors writeToParcel field for field; the presence byte decides whether an int follows,
         * so reading the int unconditionally would misalign the fields after it.
         */
        protected Role(Parcel in) {
            if (in.readByte() == 0) {
                this.mainType = null;
            } else {
                this.mainType = in.readInt();
            }
            this.mainTypeName = in.readString();
            byte tmpIsDefault = in.readByte();
            // Byte 0 restores null and byte 1 restores true; every other value, including the 2
            // used for false, restores false.
            this.isDefault = tmpIsDefault == 0 ? null : tmpIsDefault == 1;
            this.AccessToken = in.readString();
            this.refreshToken = in.readString();
        }

        /**
         * Used by createTypedArrayList in the User Parcel constructor to rebuild each Role.
         */
        public static final Parcelable.Creator<Role> CREATOR = new Parcelable.Creator<Role>() {
            @Override
            public Role createFromParcel(Parcel source) {
                return new Role(source);
            }

            @Override
            public Role[] newArray(int size) {
                return new Role[size];
            }
        };
    }


}
