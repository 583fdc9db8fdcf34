/*
 * Holds a team's company, store, address and analysis-link fields with plain accessors. The one
 * exception is the company-name getter, which prefers the separate name field whenever that field
 * has text.
 */
package com.jallenor.ok.model.user;

import android.text.TextUtils;

public class TeamInfo {
    private int BrokerCompanyId;//公司编号
    private String BrokerCompanyName;//所属公司
    private int BrokerStoreId;//门店编号
    private String BrokerStoreName;//所属门店
    private String name;
    private String Address;//团队--地址信息

    private String TeamAnalysisUrl;//团队数据分析URL

    public int getBrokerCompanyId() {
        return BrokerCompanyId;
    }

    public void setBrokerCompanyId(int brokerCompanyId) {
        BrokerCompanyId = brokerCompanyId;
    }

    /**
     * TextUtils.isEmpty is true only for null or a zero-length string, so name wins whenever it
     * has any character. Name "A" with BrokerCompanyName "B" gives "A"; name null or "" gives "B";
     * name " " gives " ". While name is non-empty, setBrokerCompanyName has no visible effect
     * here.
     */
    public String getBrokerCompanyName() {
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return BrokerCompanyName;
    }

    public void setBrokerCompanyName(String brokerCompanyName) {
        BrokerCompanyName = brokerCompanyName;
    }

    public int getBrokerStoreId() {
        return BrokerStoreId;
    }

    public void setBrokerStoreId(int brokerStoreId) {
        BrokerStoreId = brokerStoreId;
    }

    public String getBrokerStoreName() {
        return BrokerStoreName;
    }

    public void setBrokerStoreName(String brokerStoreName) {
        BrokerStoreName = brokerStoreName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getTeamAnalysisUrl() {
        return TeamAnalysisUrl;
    }

    public void setTeamAnalysisUrl(String teamAnalysisUrl) {
        TeamAnalysisUrl = teamAnalysisUrl;
    }

    /**
     * Returns the raw name field, which may be null, without the fallback that
     * getBrokerCompanyName applies.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
