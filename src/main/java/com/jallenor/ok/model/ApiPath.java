/*
 * Carries a set of endpoint strings and version-update settings. It is Parcelable so Android can
 * pass it between components, and it is also marked Serializable. The Parcel constructor and
 * writeToParcel handle the same 22 values, 20 strings and two booleans stored as single bytes, in
 * one fixed order, and CREATOR sends Parcel reads into that constructor. Field declarations are
 * scattered between the accessors, but only the sequence in those two methods defines the layout,
 * so any new field must be added to both at the same position.
 */
package com.jallenor.ok.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ApiPath implements Serializable, Parcelable {


    private String ApiUrl;

    /**
     * Declared before its field; Java lets a field be used anywhere in the class, whatever the
     * declaration order.
     */
    public String getSaasApiDataPanlUrl() {
        return saasApiDataPanlUrl;
    }

    public void setSaasApiDataPanlUrl(String saasApiDataPanlUrl) {
        this.saasApiDataPanlUrl = saasApiDataPanlUrl;
    }

    private String saasApiDataPanlUrl;
    private String Version;
    private String AndroidDownloadUrl;
    private String AndroidUpdateContent;
    /**
     * Primitive boolean, as is ForcedUpdate, so each defaults to false and is parcelled as one
     * byte rather than as a string.
     */
    private boolean VersionUpdate;
    private String OrderIndex;
    private String OrderMyCenter;
    private String ConsumptionIndex;
    private boolean ForcedUpdate;
    private String ShareIndex;
    private String saasApiUrl;
    private String saasMyWalletApiUrl;
    private String saasRegistrationTransferApiUrl;
    private String saasregisterApiUrl;
    private String saasProjectApiUrl;
    private String h5videourl;

    public String getSaasOrderIndex() {
        return SaasOrderIndex;
    }

    public void setSaasOrderIndex(String saasOrderIndex) {
        SaasOrderIndex = saasOrderIndex;
    }

    public String getSaasOrderMyCenter() {
        return SaasOrderMyCenter;
    }

    public void setSaasOrderMyCenter(String saasOrderMyCenter) {
        SaasOrderMyCenter = saasOrderMyCenter;
    }

    /**
     * SaasOrderIndex and SaasOrderMyCenter are separate fields from OrderIndex and OrderMyCenter,
     * so setting one pair leaves the other unchanged.
     */
    private String SaasOrderIndex;
    private String SaasOrderMyCenter;

    public String getOrderRegister() {
        return OrderRegister;
    }

    public void setOrderRegister(String orderRegister) {
        OrderRegister = orderRegister;
    }

    private String OrderRegister;


    /**
     * The no-argument constructor leaves every string null and both booleans false, for callers
     * that fill the object through setters.
     */
    public ApiPath() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. A Parcel has no field names, so
     * one read out of step shifts every later value into the wrong field.
     */
    protected ApiPath(Parcel in) {
        ApiUrl = in.readString();
        Version = in.readString();
        AndroidDownloadUrl = in.readString();
        AndroidUpdateContent = in.readString();
        // Any nonzero byte reads back as true; writeToParcel writes 1 for true and 0 for false, so
        // true becomes 1 and then reads back as true.
        VersionUpdate = in.readByte() != 0;
        OrderIndex = in.readString();
        OrderMyCenter = in.readString();
        OrderRegister = in.readString();
        ConsumptionIndex = in.readString();
        ForcedUpdate = in.readByte() != 0;
        ShareIndex = in.readString();
        // TaokePond and TaokePanel are declared further down the class but sit here in the stream,
        // between ShareIndex and saasApiUrl.
        TaokePond = in.readString();
        TaokePanel = in.readString();
        saasApiUrl = in.readString();
        saasApiDataPanlUrl = in.readString();
        saasRegistrationTransferApiUrl = in.readString();
        saasregisterApiUrl = in.readString();
        saasProjectApiUrl = in.readString();
        saasMyWalletApiUrl = in.readString();
        SaasOrderIndex = in.readString();
        SaasOrderMyCenter = in.readString();
        h5videourl = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild ApiPath instances from a Parcel and to allocate
     * typed arrays for them.
     */
    public static final Creator<ApiPath> CREATOR = new Creator<ApiPath>() {
        @Override
        public ApiPath createFromParcel(Parcel in) {
            return new ApiPath(in);
        }

        @Override
        public ApiPath[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new ApiPath[size];
        }
    };

    public String getApiUrl() {
        return ApiUrl;
    }

    public void setApiUrl(String apiUrl) {
        ApiUrl = apiUrl;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getAndroidDownloadUrl() {
        return AndroidDownloadUrl;
    }

    public void setAndroidDownloadUrl(String androidDownloadUrl) {
        AndroidDownloadUrl = androidDownloadUrl;
    }

    public String getAndroidUpdateContent() {
        return AndroidUpdateContent;
    }

    public void setAndroidUpdateContent(String androidUpdateContent) {
        AndroidUpdateContent = androidUpdateContent;
    }

    public boolean isVersionUpdate() {
        return VersionUpdate;
    }

    public void setVersionUpdate(boolean versionUpdate) {
        VersionUpdate = versionUpdate;
    }

    public String getOrderIndex() {
        return OrderIndex;
    }

    public void setOrderIndex(String orderIndex) {
        OrderIndex = orderIndex;
    }

    public String getOrderMyCenter() {
        return OrderMyCenter;
    }

    public void setOrderMyCenter(String orderMyCenter) {
        OrderMyCenter = orderMyCenter;
    }

    public String getConsumptionIndex() {
        return ConsumptionIndex;
    }

    public void setConsumptionIndex(String consumptionIndex) {
        ConsumptionIndex = consumptionIndex;
    }

    public boolean isForcedUpdate() {
        return ForcedUpdate;
    }

    public void setForcedUpdate(boolean forcedUpdate) {
        ForcedUpdate = forcedUpdate;
    }

    public String getShareIndex() {
        return ShareIndex;
    }

    public void setShareIndex(String shareIndex) {
        ShareIndex = shareIndex;
    }

    private String TaokePond;

    public String getTaokePond() {
        return TaokePond;
    }

    public void setTaokePond(String taokePond) {
        TaokePond = taokePond;
    }

    public String getTaokePanel() {
        return TaokePanel;
    }

    public void setTaokePanel(String taokePanel) {
        TaokePanel = taokePanel;
    }

    private String TaokePanel;

    public String getSaasApiUrl() {
        return saasApiUrl;
    }

    public void setSaasApiUrl(String saasApiUrl) {
        this.saasApiUrl = saasApiUrl;
    }

    public String getSaasRegistrationTransferApiUrl() {
        return saasRegistrationTransferApiUrl;
    }

    public void setSaasRegistrationTransferApiUrl(String saasRegisterTransferApiUrl) {
        this.saasRegistrationTransferApiUrl = saasRegisterTransferApiUrl;
    }

    public String getSaasregisterApiUrl() {
        return saasregisterApiUrl;
    }

    public void setSaasregisterApiUrl(String saasregisterApiUrl) {
        this.saasregisterApiUrl = saasregisterApiUrl;
    }

    public String getSaasProjectApiUrl() {
        return saasProjectApiUrl;
    }

    public void setSaasProjectApiUrl(String saasProjectApiUrl) {
        this.saasProjectApiUrl = saasProjectApiUrl;
    }

    public String getSaasMyWalletApiUrl() {
        return saasMyWalletApiUrl;
    }

    public String getH5videourl() {
        return h5videourl;
    }

    public void setH5videourl(String h5videourl) {
        this.h5videourl = h5videourl;
    }

    public void setSaasMyWalletApiUrl(String saasMyWalletApiUrl) {
        this.saasMyWalletApiUrl = saasMyWalletApiUrl;
    }

    /**
     * Writes in the same order the Parcel constructor reads. writeString accepts null, so unset
     * string fields are written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ApiUrl);
        dest.writeString(Version);
        dest.writeString(AndroidDownloadUrl);
        dest.writeString(AndroidUpdateContent);
        // Each boolean is packed into a byte, 1 for true and 0 for false, to match the readByte()
        // != 0 check on the reading side.
        dest.writeByte((byte) (VersionUpdate ? 1 : 0));
        dest.writeString(OrderIndex);
        dest.writeString(OrderMyCenter);
        dest.writeString(OrderRegister);
        dest.writeString(ConsumptionIndex);
        dest.writeByte((byte) (ForcedUpdate ? 1 : 0));
        dest.writeString(ShareIndex);
        dest.writeString(TaokePond);
        dest.writeString(TaokePanel);
        dest.writeString(saasApiUrl);
        dest.writeString(saasApiDataPanlUrl);
        dest.writeString(saasRegistrationTransferApiUrl);
        dest.writeString(saasregisterApiUrl);
        dest.writeString(saasProjectApiUrl);
        dest.writeString(saasMyWalletApiUrl);
        dest.writeString(SaasOrderIndex);
        dest.writeString(SaasOrderMyCenter);
        dest.writeString(h5videourl);
    }

    /**
     * Returns 0, telling Android the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
