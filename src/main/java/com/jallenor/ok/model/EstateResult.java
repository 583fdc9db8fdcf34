/*
 * Immutable pair of an estate id and region name, set once in the constructor and read by getters.
 */
package com.jallenor.ok.model;

/**
 * 选择楼盘的结果 (EventBus)
 */
public class EstateResult {
    private String id;
    private String regionName;

    public EstateResult(String id, String regionName) {
        this.id = id;
        this.regionName = regionName;
    }

    public String getId() {
        return id;
    }

    public String getRegionName() {
        return regionName;
    }
}
