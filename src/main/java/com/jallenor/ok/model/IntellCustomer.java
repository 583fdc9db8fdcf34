/*
 * Smart-acquisition customer record with public fields and matching getters. examineStatus is an
 * integer review code, with its values listed beside it. createTime, totalStart and totalEnd are
 * kept as the strings received, so any comparison or arithmetic on them needs parsing by the
 * caller.
 */
package com.jallenor.ok.model;

/**
 * 智能获客客户
 */
public class IntellCustomer {
    public String id;
    public int examineStatus;//1待审核 2驳回 3通过 4失效
    public String mainTypeName;
    public String fullName;
    public String createTime;
    public String totalStart;
    public String totalEnd;
    public String remark;
    public String mobile;

    public String getId() {
        return id;
    }

    public int getExamineStatus() {
        return examineStatus;
    }

    public String getMainTypeName() {
        return mainTypeName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTotalStart() {
        return totalStart;
    }

    public String getTotalEnd() {
        return totalEnd;
    }

    public String getRemark() {
        return remark;
    }

    public String getMobile() {
        return mobile;
    }
}
