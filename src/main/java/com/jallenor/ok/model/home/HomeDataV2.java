/*
 * Holds a nested tree of data objects. The outer class keeps four parts, and each part is either a
 * nested static class or a list of one. Every part is read and replaced only through plain getters
 * and setters, with no checks or other logic. Callers fill the tree from the top down and read it
 * back the same way. Any object part left unset reads as null, and any primitive field left unset
 * reads as zero or false.
 */
package com.jallenor.ok.model.home;

import com.jallenor.ok.model.Goods;

import java.util.List;

/**
 * No constructor sets the reference-typed fields, so they start as null. A caller must null-check
 * each part before walking into it: for example, getWorkStation().getData() throws
 * NullPointerException when WorkStation was never set.
 */
public class HomeDataV2 {
    private HotCluePackageBean HotCluePackage;
    private WorkStationBean WorkStation;
    private TaokePoolBean TaokePool;
    /**
     * The setter keeps the list reference it is given, and the getter hands that same list back.
     * Adding to or clearing the returned list therefore changes this object's contents too.
     */
    private List<ListModuleMenuBean> ListModuleMenu;

    public HotCluePackageBean getHotCluePackage() {
        return HotCluePackage;
    }

    public void setHotCluePackage(HotCluePackageBean HotCluePackage) {
        this.HotCluePackage = HotCluePackage;
    }

    public WorkStationBean getWorkStation() {
        return WorkStation;
    }

    public void setWorkStation(WorkStationBean WorkStation) {
        this.WorkStation = WorkStation;
    }

    public TaokePoolBean getTaokePool() {
        return TaokePool;
    }

    public void setTaokePool(TaokePoolBean TaokePool) {
        this.TaokePool = TaokePool;
    }

    public List<ListModuleMenuBean> getListModuleMenu() {
        return ListModuleMenu;
    }

    public void setListModuleMenu(List<ListModuleMenuBean> ListModuleMenu) {
        this.ListModuleMenu = ListModuleMenu;
    }

    /**
     * Wraps a single list of Goods items. ListData stays null until it is set, and callers must
     * tell that case apart from an empty list.
     */
    public static class HotCluePackageBean {
        private List<Goods> ListData;

        public List<Goods> getListData() {
            return ListData;
        }

        public void setListData(List<Goods> ListData) {
            this.ListData = ListData;
        }
    }

    public static class WorkStationBean {
        private DataBean Data;

        public DataBean getData() {
            return Data;
        }

        public void setData(DataBean Data) {
            this.Data = Data;
        }

        /**
         * The four counts are primitive ints, so an unset count reads as 0 and cannot be told
         * apart from a real zero. In HomeDataV3 the same counts are boxed and stay null instead.
         */
        public static class DataBean {
            private int TodayCount;
            private int WeekCount;
            private int TotalCount;
            private int UnReceivedCount;

            public int getTodayCount() {
                return TodayCount;
            }

            public void setTodayCount(int TodayCount) {
                this.TodayCount = TodayCount;
            }

            public int getWeekCount() {
                return WeekCount;
            }

            public void setWeekCount(int WeekCount) {
                this.WeekCount = WeekCount;
            }

            public int getTotalCount() {
                return TotalCount;
            }

            public void setTotalCount(int TotalCount) {
                this.TotalCount = TotalCount;
            }

            public int getUnReceivedCount() {
                return UnReceivedCount;
            }

            public void setUnReceivedCount(int UnReceivedCount) {
                this.UnReceivedCount = UnReceivedCount;
            }
        }
    }


    public static class TaokePoolBean {
        private VIPInfoBean VIPInfo;
        private List<ListCustomoerBannerBean> ListCustomoerBanner;

        public VIPInfoBean getVIPInfo() {
            return VIPInfo;
        }

        public void setVIPInfo(VIPInfoBean VIPInfo) {
            this.VIPInfo = VIPInfo;
        }

        public List<ListCustomoerBannerBean> getListCustomoerBanner() {
            return ListCustomoerBanner;
        }

        public void setListCustomoerBanner(List<ListCustomoerBannerBean> ListCustomoerBanner) {
            this.ListCustomoerBanner = ListCustomoerBanner;
        }

        public static class VIPInfoBean {
            /**
             * IsVip defaults to false and Price to 0.0 until set. Price is a double, so a decimal
             * amount such as 0.1 is held only approximately.
             */
            private boolean IsVip;
            private double Price;

            public boolean isIsVip() {
                return IsVip;
            }

            public void setIsVip(boolean IsVip) {
                this.IsVip = IsVip;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }
        }

        public static class ListCustomoerBannerBean {
            private String Content;
            /**
             * AddTime is kept as raw text. Nothing here parses or validates it, so any comparison
             * or sorting by time needs parsing by the caller.
             */
            private String AddTime;

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getAddTime() {
                return AddTime;
            }

            public void setAddTime(String AddTime) {
                this.AddTime = AddTime;
            }
        }
    }


    /**
     * Each menu entry links to its parent only through the integer ParentId, so building a tree
     * means matching ParentId against other entries' Id. Nothing here checks that the parent
     * exists or that the links form no cycle.
     */
    public static class ListModuleMenuBean {

        /**
         * MenuTypeName and StateName are stored separately from the numeric MenuType and State. No
         * code keeps each name in step with its number when either one is set.
         */
        private String MenuTypeName;//类型名称
        private String StateName;//状态名称

        private int Id;
        private String Name;//模块名称
        private int MenuType;//模块类型
        private String PageUrl;//页面地址
        /**
         * OrderBy is only stored and this class never sorts, so the list keeps whatever order it
         * was given unless a caller sorts it.
         */
        private int OrderBy;//排序
        private int ParentId;//父级Id
        private int State;//状态
        private int AddUserId;//添加者Id
        private String AddTime;//添加时间
        private int UpdateUserId;//修改者Id
        private String UpdateTime;//修改时间

        public String getMenuTypeName() {
            return MenuTypeName;
        }

        public void setMenuTypeName(String menuTypeName) {
            MenuTypeName = menuTypeName;
        }

        public String getStateName() {
            return StateName;
        }

        public void setStateName(String stateName) {
            StateName = stateName;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getMenuType() {
            return MenuType;
        }

        public void setMenuType(int menuType) {
            MenuType = menuType;
        }

        public String getPageUrl() {
            return PageUrl;
        }

        public void setPageUrl(String pageUrl) {
            PageUrl = pageUrl;
        }

        public int getOrderBy() {
            return OrderBy;
        }

        public void setOrderBy(int orderBy) {
            OrderBy = orderBy;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int parentId) {
            ParentId = parentId;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        public int getAddUserId() {
            return AddUserId;
        }

        public void setAddUserId(int addUserId) {
            AddUserId = addUserId;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String addTime) {
            AddTime = addTime;
        }

        public int getUpdateUserId() {
            return UpdateUserId;
        }

        public void setUpdateUserId(int updateUserId) {
            UpdateUserId = updateUserId;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }
    }
}
