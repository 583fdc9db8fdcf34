/*
 * Holds a flat record whose fields cover start and end times, calling and called ids, durations, a
 * recording URL, status and block codes, and black, white and delete flags, all through plain
 * getters and setters. No method derives one field from another, so paired fields such as duration
 * and durationInt, or blockStatus and blockStatusStr, are set separately and can disagree. Many
 * fields are typed Object and several flags are boxed Boolean, so callers must check runtime types
 * and null before use.
 */
package com.jallenor.ok.model;

public class BlackList {
    private String endTime;
    private Object city;
    private String callType;
    private String startTime;
    private String id;
    private String callingid;
    private String duration;
    /**
     * Primitive int like blockStatus, durationInt and current, so each reads 0 until set.
     */
    private int status;
    private String recordUrl;
    private int durationInt;
    private int current;
    private Object recStatus;
    private Object addTime;
    private String blockStatusStr;
    private int blockStatus;
    /**
     * Primitive boolean that defaults to false; it is read through isChecked and set through
     * setChecked, unlike the getX pattern used by the boxed flags.
     */
    private boolean isChecked;

    /**
     * Static constants with distinct values 0, 1 and 2, available to callers without an instance.
     */
    public static final int IDLE = 0x0000;
    public static final int STARTED = 0x0001;
    public static final int PAUSED = 0x0002;

    public Object getSaleUserName() {
        return saleUserName;
    }

    public void setSaleUserName(Object saleUserName) {
        this.saleUserName = saleUserName;
    }

    private Object saleUserName;

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    /**
     * Boxed Boolean, as is isDelete, so each flag has three states: true, false, and null when
     * never set.
     */
    private Boolean isBlack;
    private Boolean isWhite;

    /**
     * Returns the boxed value as stored; assigning a null result to a primitive boolean throws
     * NullPointerException on unboxing.
     */
    public Boolean getBlack() {
        return isBlack;
    }

    /**
     * The accessor names drop the is prefix, so the field isBlack is reached through getBlack and
     * setBlack, and isWhite the same way.
     */
    public void setBlack(Boolean black) {
        isBlack = black;
    }

    public Boolean getWhite() {
        return isWhite;
    }

    public void setWhite(Boolean white) {
        isWhite = white;
    }

    /**
     * Each Object-typed field accepts any value type, so callers must check the runtime type
     * before casting, for example before treating a time as a String.
     */
    private Object opHangupTime;
    private Object transferId;
    private Object serviceSn;
    private Object province;
    private Object calledid;
    private Object recordUrl400;
    private Object account;
    private Object tenantId;
    private String createTime;
    private Object updateTime;
    private Object createUserId;
    private Object updateUserId;
    /**
     * Stored as Boolean; getDelete and setDelete pass null through unchanged.
     */
    private Boolean isDelete;
    private Object accessTime;
    private Object opAnswerTime;
    private Object voiceMail;
    private Object inOrOut;
    private Object extension;


    public Object getAccessTime() {
        return accessTime;
    }

    public void setAccessTime(Object accessTime) {
        this.accessTime = accessTime;
    }


    public Object getOpAnswerTime() {
        return opAnswerTime;
    }

    public void setOpAnswerTime(Object opAnswerTime) {
        this.opAnswerTime = opAnswerTime;
    }

    public Object getVoiceMail() {
        return voiceMail;
    }

    public void setVoiceMail(Object voiceMail) {
        this.voiceMail = voiceMail;
    }

    public Object getServiceSn() {
        return serviceSn;
    }

    public void setServiceSn(Object serviceSn) {
        this.serviceSn = serviceSn;
    }


    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Object getRecStatus() {
        return recStatus;
    }

    public void setRecStatus(Object recStatus) {
        this.recStatus = recStatus;
    }


    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Object getExtension() {
        return extension;
    }

    public void setExtension(Object extension) {
        this.extension = extension;
    }

    public Object getInOrOut() {
        return inOrOut;
    }

    public void setInOrOut(Object inOrOut) {
        this.inOrOut = inOrOut;
    }

    public Object getOpHangupTime() {
        return opHangupTime;
    }

    public void setOpHangupTime(Object opHangupTime) {
        this.opHangupTime = opHangupTime;
    }

    public Object getTransferId() {
        return transferId;
    }

    public void setTransferId(Object transferId) {
        this.transferId = transferId;
    }

    /**
     * Duration is kept as text here and separately as durationInt; setting one leaves the other as
     * it was.
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public Object getProvince() {
        return province;
    }

    public void setProvince(Object province) {
        this.province = province;
    }

    public Object getAccount() {
        return account;
    }

    public void setAccount(Object account) {
        this.account = account;
    }

    /**
     * callingid is a String but calledid is an Object, so the two ids need different handling when
     * read.
     */
    public String getCallingid() {
        return callingid;
    }

    public void setCallingid(String callingid) {
        this.callingid = callingid;
    }

    public Object getCalledid() {
        return calledid;
    }

    public void setCalledid(Object calledid) {
        this.calledid = calledid;
    }

    /**
     * recordUrl is a String while recordUrl400 is an Object; they are separate fields and neither
     * falls back to the other.
     */
    public String getRecordUrl() {
        return recordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public Object getRecordUrl400() {
        return recordUrl400;
    }

    public void setRecordUrl400(Object recordUrl400) {
        this.recordUrl400 = recordUrl400;
    }

    public Object getAddTime() {
        return addTime;
    }

    public void setAddTime(Object addTime) {
        this.addTime = addTime;
    }

    public Object getTenantId() {
        return tenantId;
    }

    public void setTenantId(Object tenantId) {
        this.tenantId = tenantId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public Object getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Object createUserId) {
        this.createUserId = createUserId;
    }

    public Object getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(Object updateUserId) {
        this.updateUserId = updateUserId;
    }

    public Boolean getDelete() {
        return isDelete;
    }

    public void setDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * current defaults to 0 and is only stored and returned, with no bounds applied.
     */
    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }


    public int getDurationInt() {
        return durationInt;
    }

    public void setDurationInt(int durationInt) {
        this.durationInt = durationInt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Text form of the block state, stored apart from the int blockStatus; updating blockStatus
     * does not change this string.
     */
    public String getBlockStatusStr() {
        return blockStatusStr;
    }

    public void setBlockStatusStr(String blockStatusStr) {
        this.blockStatusStr = blockStatusStr;
    }

    public int getBlockStatus() {
        return blockStatus;
    }

    public void setBlockStatus(int blockStatus) {
        this.blockStatus = blockStatus;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
