package com.jallenor.ok.model;

import java.util.List;

/**
 * 分页列表: DataList/TotalRecord from the agent API, Items/Total from the SaaS API.
 */
public class BaseList<T> {
    public List<T> DataList;
    public int TotalRecord;
    public int Total;
    public List<T> Items;

    public List<T> getDataList() {
        return DataList;
    }

    public int getTotalRecord() {
        return TotalRecord;
    }

    public int getTotal() {
        return Total;
    }

    public List<T> getItems() {
        return Items;
    }
}
