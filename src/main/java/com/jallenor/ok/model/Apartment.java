/*
 * Department tree node read from public fields, with Children nesting nodes of the same type. The
 * private check flag is selection state kept beside the data; getters return fields unchanged.
 */
package com.jallenor.ok.model;

import java.util.List;

/**
 * 部门树节点
 */
public class Apartment {
    public String Id;
    public String Name;
    public String Status;
    public List<Apartment> Children;
    private boolean check;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getStatus() {
        return Status;
    }

    public List<Apartment> getChildren() {
        return Children;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
