/*
 * Holds a session result in three parts: a return code and message, a ContentBean with three
 * identifier strings, and a CustomerBean with project details. Nothing here checks or links the
 * parts. Every accessor stores or returns its field as is, so a field that was never set stays
 * null, or 0 for the int fields.
 */
package com.jallenor.ok.model;

public class AISession {

    private ContentBean Content;
    /**
     * Primitive int, so an unset code reads as 0 and looks the same as a code that was set to 0.
     */
    private int RtnCode;
    /**
     * Typed Object, as is Page below, so any value type is accepted and callers must check the
     * runtime type before casting.
     */
    private Object RtnMsg;
    private Object Page;
    private CustomerBean Custom;

    public ContentBean getContent() {
        return Content;
    }

    public void setContent(ContentBean Content) {
        this.Content = Content;
    }

    public int getRtnCode() {
        return RtnCode;
    }

    public void setRtnCode(int RtnCode) {
        this.RtnCode = RtnCode;
    }

    public Object getRtnMsg() {
        return RtnMsg;
    }

    public void setRtnMsg(Object RtnMsg) {
        this.RtnMsg = RtnMsg;
    }

    public Object getPage() {
        return Page;
    }

    public void setPage(Object Page) {
        this.Page = Page;
    }

    public CustomerBean getCustom() {
        return Custom;
    }

    public void setCustom(CustomerBean Custom) {
        this.Custom = Custom;
    }

    /**
     * Static nested type, so instances can exist without an enclosing AISession; it only groups
     * the CustId, StaffId and SessionId strings.
     */
    public static class ContentBean {

        private String CustId;
        private String StaffId;
        private String SessionId;

        public String getCustId() {
            return CustId;
        }

        public void setCustId(String CustId) {
            this.CustId = CustId;
        }

        public String getStaffId() {
            return StaffId;
        }

        public void setStaffId(String StaffId) {
            this.StaffId = StaffId;
        }

        public String getSessionId() {
            return SessionId;
        }

        public void setSessionId(String SessionId) {
            this.SessionId = SessionId;
        }
    }

    public static class CustomerBean {

        /**
         * Kept as int, so a missing ProjectId reads as 0; Price is a String instead, so any
         * arithmetic on it needs parsing by the caller.
         */
        private int ProjectId;
        private String ProjectName;
        private String Price;
        private Object ExtensionPlanId;
        private String Address;
        private String Area;
        private String Img;

        public int getProjectId() {
            return ProjectId;
        }

        public void setProjectId(int ProjectId) {
            this.ProjectId = ProjectId;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public Object getExtensionPlanId() {
            return ExtensionPlanId;
        }

        public void setExtensionPlanId(Object ExtensionPlanId) {
            this.ExtensionPlanId = ExtensionPlanId;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public String getImg() {
            return Img;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }
    }
}
