/*
 * Form type for smart customer acquisition: an id, a main type name and the list of form fields
 * under it. Each has a getter and a setter, and setFieldList stores the list reference as given.
 */
package com.jallenor.ok.model;

import java.util.List;

/**
 * 智能获客表单类型及其字段
 */
public class FieldType {
    private String id;
    private String mainTypeName;
    private List<FormItem> fieldList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMainTypeName() {
        return mainTypeName;
    }

    public void setMainTypeName(String mainTypeName) {
        this.mainTypeName = mainTypeName;
    }

    public List<FormItem> getFieldList() {
        return fieldList;
    }

    public void setFieldList(List<FormItem> fieldList) {
        this.fieldList = fieldList;
    }
}
