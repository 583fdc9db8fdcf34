/*
 * Holds one region node: its identifiers, display name, parent node, depth layer, child count,
 * sort order and two flags. Most getters return stored values as they are. The region id falls
 * back between two fields, and the name comes back trimmed.
 */
package com.jallenor.ok.model.customer;

import com.alibaba.android.arouter.utils.TextUtils;

public class CityBean {
    private String RegionId;
    private int ParentId;
    private String Name;
    /**
     * Links to the parent as a full object alongside the numeric ParentId; the two are set
     * separately and nothing keeps them in step.
     */
    private CityBean Parent;
    private int Layer;
    private int ChildCount;
    private int OrderBy;
    private boolean State;
    private boolean ShootEstateBl;
    private String id;

    /**
     * Returns id when it has text, else RegionId: with id "12" and RegionId "7" the result is
     * "12", and with id empty it is "7". setRegionId only writes RegionId, so once id holds text a
     * new region id does not show here.
     */
    public String getRegionId() {
        if(!TextUtils.isEmpty(id)){
            return id;
        }
        return RegionId;
    }

    public void setRegionId(String regionId) {
        this.RegionId = regionId;
    }

    public String getName() {
        // Trims surrounding whitespace, so " Central " comes back as "Central"; Name must be set
        // first because trim is called on it directly.
        return Name.trim();
    }

    public void setName(String name) {
        Name = name;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public CityBean getParent() {
        return Parent;
    }

    public void setParent(CityBean parent) {
        Parent = parent;
    }

    public int getLayer() {
        return Layer;
    }

    public void setLayer(int layer) {
        Layer = layer;
    }

    public int getChildCount() {
        return ChildCount;
    }

    public void setChildCount(int childCount) {
        ChildCount = childCount;
    }

    public int getOrderBy() {
        return OrderBy;
    }

    public void setOrderBy(int orderBy) {
        OrderBy = orderBy;
    }

    public boolean isState() {
        return State;
    }

    public void setState(boolean state) {
        State = state;
    }

    public boolean isShootEstateBl() {
        return ShootEstateBl;
    }

    public void setShootEstateBl(boolean shootEstateBl) {
        ShootEstateBl = shootEstateBl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
