/*
 * Entry of the organization tree that is either a person or a department, told apart by the Type
 * code. Ids, names and contact data are strings, while Type, Status, CustomerStatus and Sex are
 * integer codes. Each public field has a getter that returns it unchanged. Nothing here validates
 * the codes or maps them to text, so callers must handle values outside the ones noted beside the
 * fields.
 */
package com.jallenor.ok.model;

/**
 * 组织架构中的人员或部门 (Type 2 = 部门)
 */
public class Person {
    public String Id;
    public int Type;
    public String OrgId;
    public String OrgName;
    public String OrgCode;
    public String UserId;
    public int Status;//1在职
    public String DataScopeName;
    public String RealName;
    public String Avatar;
    public String Mobile;
    public String StaffNo;
    public String CorporateDepartment;
    public int CustomerStatus;
    public int Sex;//1男 2女

    public String getId() {
        return Id;
    }

    public int getType() {
        return Type;
    }

    public String getOrgId() {
        return OrgId;
    }

    public String getOrgName() {
        return OrgName;
    }

    public String getOrgCode() {
        return OrgCode;
    }

    public String getUserId() {
        return UserId;
    }

    public int getStatus() {
        return Status;
    }

    public String getDataScopeName() {
        return DataScopeName;
    }

    public String getRealName() {
        return RealName;
    }

    public String getAvatar() {
        return Avatar;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public String getCorporateDepartment() {
        return CorporateDepartment;
    }

    public int getCustomerStatus() {
        return CustomerStatus;
    }

    public int getSex() {
        return Sex;
    }
}
