/*
 * Describes an ad as a flat record of ids, name, type, body, position, region and a ShowClient
 * value, plus a list of ItemBean entries that each hold image and link URLs and an OrderBy value.
 * The accessors only store and return fields. Each item's AdId is a separate field and is not kept
 * in step with the outer AdId.
 */
package com.jallenor.ok.model;

import java.util.List;

public class AdModel {

    private int AdId;
    private String Name;
    private int Type;
    private String Body;
    private int AdPositionId;
    private String AdPositionName;
    private int RegionId;
    /**
     * RegionName is an Object while RegionId is an int, so a caller must check the runtime type
     * before using the name as text.
     */
    private Object RegionName;
    private int ShowClient;
    /**
     * Kept by reference, so a null list stays null and edits to a returned list change this ad.
     */
    private List<ItemBean> Item;

    public int getAdPositionId() {
        return AdPositionId;
    }

    public void setAdPositionId(int adPositionId) {
        // The parameter name differs in case from the field, so the bare assignment targets the
        // field without needing this.
        AdPositionId = adPositionId;
    }

    public int getAdId() {
        return AdId;
    }

    public void setAdId(int AdId) {
        this.AdId = AdId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getBody() {
        return Body;
    }

    public void setBody(String Body) {
        this.Body = Body;
    }

    public String getAdPositionName() {
        return AdPositionName;
    }

    public void setAdPositionName(String AdPositionName) {
        this.AdPositionName = AdPositionName;
    }

    public int getRegionId() {
        return RegionId;
    }

    public void setRegionId(int RegionId) {
        this.RegionId = RegionId;
    }

    public Object getRegionName() {
        return RegionName;
    }

    public void setRegionName(Object RegionName) {
        this.RegionName = RegionName;
    }

    public int getShowClient() {
        return ShowClient;
    }

    public void setShowClient(int ShowClient) {
        this.ShowClient = ShowClient;
    }

    public List<ItemBean> getItem() {
        return Item;
    }

    public void setItem(List<ItemBean> Item) {
        this.Item = Item;
    }

    public static class ItemBean {

        private int AdItemId;
        private int AdId;
        private String ImageUrl;
        private String LinkUrl;
        /**
         * Stored as given; getItem returns items in their stored order, so sorting by OrderBy is
         * up to the caller.
         */
        private int OrderBy;

        public int getAdItemId() {
            return AdItemId;
        }

        public void setAdItemId(int AdItemId) {
            this.AdItemId = AdItemId;
        }

        public int getAdId() {
            return AdId;
        }

        public void setAdId(int AdId) {
            this.AdId = AdId;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }

        public int getOrderBy() {
            return OrderBy;
        }

        public void setOrderBy(int OrderBy) {
            this.OrderBy = OrderBy;
        }
    }
}
