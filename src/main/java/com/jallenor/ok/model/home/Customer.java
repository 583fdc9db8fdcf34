/*
 * Holds one customer record as a flat set of fields with getters and setters, and extends
 * BaseModel. Most accessors pass values straight through, but a few reshape them: getAddTime
 * prefers joinDate over AddTime, getFollowSpeedTime substitutes fixed text for null, and four
 * String getters turn null into an empty string. Related records hang off it as lists of
 * FollowNote, EstateProject, ReturnVisit and the nested Mobile type. No setter validates its input
 * or touches any field but its own, so each value stays exactly as set.
 */
package com.jallenor.ok.model.home;

import android.text.TextUtils;

import com.jallenor.ok.model.BaseModel;
import com.jallenor.ok.model.customer.EstateProject;
import com.jallenor.ok.model.customer.FollowNote;

import java.io.Serializable;
import java.util.List;

/**
 * Field names mix capitalized and lower-case forms, and several fields sit below their accessors.
 * Java gives declaration order no meaning, and each accessor reads or writes only its own field.
 */
public class Customer extends BaseModel {

    /**
     * The identifier is a long, while CompanyId, CompanyUserId and QRcodeId are ints; getId and
     * setId pass it through unchanged with no range check.
     */
    private long Id;
    private int QRcodeId;
    /**
     * The single primary number is a String, and mobileList can hold further numbers. Setting
     * either one leaves the other untouched, so the two can disagree.
     */
    private String Mobile;
    /**
     * This field is typed as Object, so a reader must check the runtime type before casting. The
     * same holds for Email, IdCard, Address, FamilyIncome, PropertyHeld, Realestateconcerns,
     * CustomerFileList, CompanyName, SaleMobile and BirthDate, and the class constrains none of
     * them.
     */
    private Object OldMobile;
    private String FullName;
    /**
     * Gender is an int code with no range check. Like every int field here it reads 0 until set,
     * so 0 cannot be told apart from a value that was never set.
     */
    private int Gender;
    private String Wx;
    private Object Email;
    private Object IdCard;
    private int Occupation;
    private int FamilyStructure;
    /**
     * The region is held as a String even though most coded fields are ints, so compare it as
     * text.
     */
    private String RegionId;
    private Object Address;
    private int WorkArea;
    private int TravelMode;
    private int ChildAge;
    private Object FamilyIncome;
    private int OwnershipNumber;
    private Object PropertyHeld;
    private Object Realestateconcerns;
    private int Realestateobjective;
    /**
     * The region choice is stored as text, and its display name sits in IntendedRegionName further
     * down. The two are set separately, and nothing keeps them in step.
     */
    private String IntendedRegion;
    /**
     * Minimum and maximum area are independent doubles and nothing checks their order. For
     * example, setIntendedMeasureMin(120) followed by setIntendedMeasureMax(90) is stored as
     * given, and both read 0.0 until set.
     */
    private double IntendedMeasureMin;
    private double IntendedMeasureMax;
    /**
     * The budget range follows the same rule as the area pair: two unchecked doubles that default
     * to 0.0, so a 0.0 maximum may simply mean no value was set.
     */
    private double BudgetMoneyMin;
    private double BudgetMoneyMax;
    private int IntendedHouseType;
    private int BuyHouseSeniority;

    private String IntendedRemarks;
    /**
     * CustomerFile is a String and CustomerFileList is an Object, and neither accessor derives one
     * from the other.
     */
    private String CustomerFile;
    private Object CustomerFileList;
    /**
     * Payment method and expected buying cycle are int codes that read 0 until set, and this class
     * holds no text counterpart for either.
     */
    private int PaymentMethodType;
    private int ExpectedBuyingCycleType;
    private int CompanyUserId;
    private long ProjectId;
    private int CompanyId;
    /**
     * Both times are kept as raw Strings with no parsing. Note that getAddTime may return joinDate
     * instead of AddTime.
     */
    private String UpdateTime;
    private String AddTime;
    /**
     * State is an int with no range check, so setState accepts any value.
     */
    private int State;

    //使用filed更合适
    private String IntendedProject;
    /**
     * These three fields, like IntendedProject above, are free-text Strings, separate from the
     * int-coded IntendedHouseType and from intendedHouseTypeForm further down.
     */
    private String IntendedHouseForm;
    private String IntendedRenovation;
    private String IntendedStorey;

    /**
     * ProjectName and ProjectRegionName read back as empty strings when null, whereas getAprice
     * returns Aprice as stored, including null.
     */
    private String ProjectName;
    private String ProjectRegionName;     // 所在位置
    private String Aprice;  //均价 元/平方
    /**
     * CustomerType, IncomingType and the ids after them are ints that read 0 until set.
     * IncomingTypeName holds the matching text and is set separately.
     */
    private int CustomerType;
    private int IncomingType;
    private int OrderBy;
    private int ExtensionPlanId;
    private int BrokerCompanyId;
    private int BrokerStoreId;
    private Object CompanyName;
    /**
     * The sales user id is a long, yet SaleGender is an int code and SaleMobile is an Object, so
     * each needs its own handling.
     */
    private long SaleUserId;
    private String SaleFullName;
    private Object SaleMobile;
    private int SaleGender;
    private int CustomerSource;
    /**
     * This value is read back through a getter that swaps null for an empty string.
     */
    private String PropertyUsage;
    private String CustomerSourceName;
    private String ChannelName;   //渠道名称
    /**
     * The code, time and name for follow progress are set separately. Only the time getter
     * rewrites its value, substituting fixed text for null.
     */
    private int FollowSpeed;
    private String FollowSpeedTime;
    private String FollowSpeedName;

    //跟进计划提醒时间
    private String NextContactDate;
    /**
     * The list reference is stored and returned as is, so a change made through it by one holder
     * is seen by every other holder of this Customer.
     */
    private List<FollowNote> CustomerLogList;

    //带看活动
    private List<EstateProject> CustomerBrowseList;

    //项目动向
    private List<EstateProject>  CustomerDynamicList;

    //访问地址
    private String RecordUrl;

    //发送短信可重新返回地址
    private String BaiduReturnCallUrl;

    //电访电话
    private List<ReturnVisit>  ReturnVisitList;

    //星级
    private int Star;

    //备注
    private String Remarks;

    //推广计划名称
    private String ExtensionPlanName;

    //跟进类型
    private String IncomingTypeName;

    //是否隐藏号码
    private boolean HideNumber;

    //画像标签
    private String PortraitTagNames;

    //最新数据， 是否是NEW
    private boolean isNew;
    //创建时间
    private String createTime;
    //创建时间周期
    private String createTimeCycle;
    //加入时间
    private String joinDate;
    //线索有效性类型
    private  int clueAvailabilityType;

    //获取数据类型
    private String clueAvailabilityTypeName;
    //添加参与人数量
    private boolean isJoinNum;
    //补录专用
    private boolean isChecked;
    //补录专用
    private String durationStr;
    //微信
    private String weiXin;


    //置业目的
    private String realestateobjectiveFrom;
    //意向户型
    private String intendedHouseTypeForm;
    //意向户型其他
    private String intendedHouseTypeOther;

    //核心物业
    private String corePropertyForm;
    //核心物业其他
    private String corePropertyOther;

    //置业目的其他
    private String realestateobjectiveOther;
    //购房年限其他
    private String buyHouseSeniorityOther;

    //是否预售盘
    private int IsPreSaleHome;

    //是否参观项目
    private int IsSeenProject;

    //参观项目名称
    private String SeenProjectName;

    //决策人类型
    private int  DecisionMakerType;

    //流失原因
    private int ReasonNotBuyingType;

    /**
     * This free text sits next to the ReasonNotBuyingType code. Nothing ties it to a particular
     * code or clears it when the code changes.
     */
    private String ReasonNotBuyingTypeOther;

    //流失时间
    private String lossTime;

    //获取客户的多手机号码
    private List<Mobile> mobileList;

    /**
     * This accessor pair is placed above its backing field and returns the stored name, which
     * stays null until setIntendedRegionName is called.
     */
    public String getIntendedRegionName() {
        return IntendedRegionName;
    }

    public void setIntendedRegionName(String intendedRegionName) {
        IntendedRegionName = intendedRegionName;
    }

    // 选择区域
    private String IntendedRegionName;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public Object getOldMobile() {
        return OldMobile;
    }

    public void setOldMobile(Object oldMobile) {
        OldMobile = oldMobile;
    }

    /**
     * Returns Mobile as stored, possibly null; unlike several String getters here, it has no
     * empty-string fallback.
     */
    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public int getCustomerType() {
        return CustomerType;
    }

    public void setCustomerType(int customerType) {
        CustomerType = customerType;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    /**
     * Returns joinDate when TextUtils.isEmpty finds it non-null and non-empty, and AddTime
     * otherwise. For example, joinDate "" with AddTime "A" gives "A", while joinDate "J" gives "J"
     * whatever AddTime holds.
     */
    public String getAddTime() {
        if(!TextUtils.isEmpty(joinDate)){
            return joinDate;
        }
        // In this fallback path, the result is null when neither field was set.
        return AddTime;
    }

    /**
     * Writes AddTime only, so while joinDate is non-empty the new value stays hidden from
     * getAddTime.
     */
    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public int getStar() {
        return Star;
    }

    public void setStar(int star) {
        Star = star;
    }

    public int getCompanyUserId() {
        return CompanyUserId;
    }

    public void setCompanyUserId(int companyUserId) {
        CompanyUserId = companyUserId;
    }

    public int getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(int companyId) {
        CompanyId = companyId;
    }

    public int getQRcodeId() {
        return QRcodeId;
    }

    public void setQRcodeId(int qRcodeId) {
        QRcodeId = qRcodeId;
    }

    public long getSaleUserId() {
        return SaleUserId;
    }

    public void setSaleUserId(long saleUserId) {
        SaleUserId = saleUserId;
    }

    /**
     * Telephone is kept apart from Mobile and mobileList, and no accessor copies or compares them.
     */
    private String Telephone;

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public int getAgeType() {
        return AgeType;
    }

    public void setAgeType(int ageType) {
        AgeType = ageType;
    }

    /**
     * This int code is declared after its accessors and reads 0 until set.
     */
    private int AgeType;

    public int getCustomerSource() {
        return CustomerSource;
    }

    public void setCustomerSource(int customerSource) {
        CustomerSource = customerSource;
    }

    public String getCustomerSourceName() {
        return CustomerSourceName;
    }

    public void setCustomerSourceName(String customerSourceName) {
        CustomerSourceName = customerSourceName;
    }

    public int getFollowSpeed() {
        return FollowSpeed;
    }

    public void setFollowSpeed(int followSpeed) {
        FollowSpeed = followSpeed;
    }

    /**
     * Never returns null: a null FollowSpeedTime gives the fixed text "暂无", while an empty string
     * passes through unchanged.
     */
    public String getFollowSpeedTime() {
        return FollowSpeedTime == null ? "暂无" : FollowSpeedTime;
    }

    /**
     * Null may be stored here. Only the getter masks it, so the field itself still holds null.
     */
    public void setFollowSpeedTime(String followSpeedTime) {
        FollowSpeedTime = followSpeedTime;
    }

    public String getFollowSpeedName() {
        return FollowSpeedName;
    }

    public void setFollowSpeedName(String followSpeedName) {
        FollowSpeedName = followSpeedName;
    }

    public String getNextContactDate() {
        return NextContactDate;
    }

    public void setNextContactDate(String nextContactDate) {
        NextContactDate = nextContactDate;
    }

    public Object getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(Object birthDate) {
        BirthDate = birthDate;
    }

    /**
     * This field is Object-typed and declared after its accessors, so callers must cast it
     * themselves.
     */
    private Object BirthDate;

    public String getWx() {
        return Wx;
    }

    public void setWx(String wx) {
        Wx = wx;
    }

    public Object getEmail() {
        return Email;
    }

    public void setEmail(Object email) {
        Email = email;
    }

    public Object getIdCard() {
        return IdCard;
    }

    public void setIdCard(Object idCard) {
        IdCard = idCard;
    }

    public int getOccupation() {
        return Occupation;
    }

    public void setOccupation(int occupation) {
        Occupation = occupation;
    }

    public int getFamilyStructure() {
        return FamilyStructure;
    }

    public void setFamilyStructure(int familyStructure) {
        FamilyStructure = familyStructure;
    }

    public String getRegionId() {
        return RegionId;
    }

    public void setRegionId(String regionId) {
        RegionId = regionId;
    }

    public Object getAddress() {
        return Address;
    }

    public void setAddress(Object address) {
        Address = address;
    }

    public int getWorkArea() {
        return WorkArea;
    }

    public void setWorkArea(int workArea) {
        WorkArea = workArea;
    }

    public int getTravelMode() {
        return TravelMode;
    }

    public void setTravelMode(int travelMode) {
        TravelMode = travelMode;
    }

    public int getChildAge() {
        return ChildAge;
    }

    public void setChildAge(int childAge) {
        ChildAge = childAge;
    }

    public Object getFamilyIncome() {
        return FamilyIncome;
    }

    public void setFamilyIncome(Object familyIncome) {
        FamilyIncome = familyIncome;
    }

    public int getOwnershipNumber() {
        return OwnershipNumber;
    }

    public void setOwnershipNumber(int ownershipNumber) {
        OwnershipNumber = ownershipNumber;
    }

    public Object getPropertyHeld() {
        return PropertyHeld;
    }

    public void setPropertyHeld(Object propertyHeld) {
        PropertyHeld = propertyHeld;
    }

    public Object getRealestateconcerns() {
        return Realestateconcerns;
    }

    public void setRealestateconcerns(Object realestateconcerns) {
        Realestateconcerns = realestateconcerns;
    }

    public int getRealestateobjective() {
        return Realestateobjective;
    }

    public void setRealestateobjective(int realestateobjective) {
        Realestateobjective = realestateobjective;
    }

    public String getIntendedRegion() {
        return IntendedRegion;
    }

    public void setIntendedRegion(String intendedRegion) {
        IntendedRegion = intendedRegion;
    }

    public double getIntendedMeasureMin() {
        return IntendedMeasureMin;
    }

    public void setIntendedMeasureMin(double intendedMeasureMin) {
        IntendedMeasureMin = intendedMeasureMin;
    }
    public double getIntendedMeasureMax() {
        return IntendedMeasureMax;
    }

    public void setIntendedMeasureMax(double intendedMeasureMax) {
        IntendedMeasureMax = intendedMeasureMax;
    }

    public double getBudgetMoneyMin() {
        return BudgetMoneyMin;
    }

    public void setBudgetMoneyMin(double budgetMoneyMin) {
        BudgetMoneyMin = budgetMoneyMin;
    }

    public double getBudgetMoneyMax() {
        return BudgetMoneyMax;
    }

    public void setBudgetMoneyMax(double budgetMoneyMax) {
        BudgetMoneyMax = budgetMoneyMax;
    }

    public int getIntendedHouseType() {
        return IntendedHouseType;
    }

    public void setIntendedHouseType(int intendedHouseType) {
        IntendedHouseType = intendedHouseType;
    }

    public int getBuyHouseSeniority() {
        return BuyHouseSeniority;
    }

    public void setBuyHouseSeniority(int buyHouseSeniority) {
        BuyHouseSeniority = buyHouseSeniority;
    }

    public String getIntendedRemarks() {
        return IntendedRemarks;
    }

    public void setIntendedRemarks(String intendedRemarks) {
        IntendedRemarks = intendedRemarks;
    }

    public String getCustomerFile() {
        return CustomerFile;
    }

    public void setCustomerFile(String customerFile) {
        CustomerFile = customerFile;
    }

    public Object getCustomerFileList() {
        return CustomerFileList;
    }

    public void setCustomerFileList(Object customerFileList) {
        CustomerFileList = customerFileList;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public long getProjectId() {
        return ProjectId;
    }

    public void setProjectId(long projectId) {
        ProjectId = projectId;
    }

    /**
     * Null turns into "" on read only, and the field itself still holds null. So
     * setProjectName(null) followed by getProjectName() gives "".
     */
    public String getProjectName() {
        return ProjectName==null?"":ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public int getIncomingType() {
        return IncomingType;
    }

    public void setIncomingType(int incomingType) {
        IncomingType = incomingType;
    }

    public int getOrderBy() {
        return OrderBy;
    }

    public void setOrderBy(int orderBy) {
        OrderBy = orderBy;
    }

    public int getExtensionPlanId() {
        return ExtensionPlanId;
    }

    public void setExtensionPlanId(int extensionPlanId) {
        ExtensionPlanId = extensionPlanId;
    }

    public int getBrokerCompanyId() {
        return BrokerCompanyId;
    }

    public void setBrokerCompanyId(int brokerCompanyId) {
        BrokerCompanyId = brokerCompanyId;
    }

    public int getBrokerStoreId() {
        return BrokerStoreId;
    }

    public void setBrokerStoreId(int brokerStoreId) {
        BrokerStoreId = brokerStoreId;
    }

    public Object getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(Object companyName) {
        CompanyName = companyName;
    }

    public String getSaleFullName() {
        return SaleFullName;
    }

    public void setSaleFullName(String saleFullName) {
        SaleFullName = saleFullName;
    }

    public Object getSaleMobile() {
        return SaleMobile;
    }

    public void setSaleMobile(Object saleMobile) {
        SaleMobile = saleMobile;
    }

    public int getSaleGender() {
        return SaleGender;
    }

    public void setSaleGender(int saleGender) {
        SaleGender = saleGender;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public void setChannelName(String channelName) {
        ChannelName = channelName;
    }

    /**
     * Returns the stored list itself, or null if none was set. No empty list is substituted, so
     * callers must check for null before iterating.
     */
    public List<FollowNote> getCustomerLogList() {
        return CustomerLogList;
    }

    public void setCustomerLogList(List<FollowNote> customerLogList) {
        CustomerLogList = customerLogList;
    }

    public List<EstateProject> getCustomerBrowseList() {
        return CustomerBrowseList;
    }

    public void setCustomerBrowseList(List<EstateProject> customerBrowseList) {
        CustomerBrowseList = customerBrowseList;
    }

    public String getIntendedHouseForm() {
        return IntendedHouseForm;
    }

    public void setIntendedHouseForm(String intendedHouseForm) {
        IntendedHouseForm = intendedHouseForm;
    }

    public String getIntendedProject() {
        return IntendedProject;
    }

    public void setIntendedProject(String intendedProject) {
        IntendedProject = intendedProject;
    }

    public String getIntendedRenovation() {
        return IntendedRenovation;
    }

    public void setIntendedRenovation(String intendedRenovation) {
        IntendedRenovation = intendedRenovation;
    }

    public String getIntendedStorey() {
        return IntendedStorey;
    }

    public void setIntendedStorey(String intendedStorey) {
        IntendedStorey = intendedStorey;
    }

    public boolean isShowMobile() {
        return showMobile;
    }

    public void setShowMobile(boolean showMobile) {
        this.showMobile = showMobile;
    }

    /**
     * This flag is separate from HideNumber. Setting one never changes the other, so the two can
     * contradict each other.
     */
    private boolean showMobile;

    public String getMainImg() {
        return MainImg;
    }

    public void setMainImg(String mainImg) {
        MainImg = mainImg;
    }

    private String MainImg;

    /**
     * Follows the same null-to-empty rule as getProjectName and leaves the stored value untouched.
     */
    public String getPropertyUsage() {
        return PropertyUsage==null?"":PropertyUsage;
    }

    public void setPropertyUsage(String propertyUsage) {
        PropertyUsage = propertyUsage;
    }

    /**
     * Null also becomes "" here, so concatenating the result never produces the text "null".
     */
    public String getProjectRegionName() {
        return ProjectRegionName==null?"":ProjectRegionName;
    }

    public void setProjectRegionName(String projectRegionName) {
        ProjectRegionName = projectRegionName;
    }

    public String getAprice() {
        return Aprice;
    }

    public void setAprice(String aprice) {
        Aprice = aprice;
    }

    /**
     * Applies the null-to-empty rule again, so an empty stored name and a missing one read back
     * the same.
     */
    public String getExtensionPlanName() {
        return ExtensionPlanName==null?"":ExtensionPlanName;
    }

    public void setExtensionPlanName(String extensionPlanName) {
        ExtensionPlanName = extensionPlanName;
    }

    public String getRecordUrl() {
        return RecordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        RecordUrl = recordUrl;
    }

    /**
     * As with the other list getters, this returns the stored reference or null, never a copy.
     */
    public List<ReturnVisit> getReturnVisitList() {
        return ReturnVisitList;
    }

    public void setReturnVisitList(List<ReturnVisit> returnVisitList) {
        ReturnVisitList = returnVisitList;
    }

    /**
     * The dynamic list shares the EstateProject type with the browse list, but the two are stored
     * and set separately.
     */
    public List<EstateProject> getCustomerDynamicList() {
        return CustomerDynamicList;
    }

    public void setCustomerDynamicList(List<EstateProject> customerDynamicList) {
        CustomerDynamicList = customerDynamicList;
    }

    public String getIncomingTypeName() {
        return IncomingTypeName;
    }

    public void setIncomingTypeName(String incomingTypeName) {
        IncomingTypeName = incomingTypeName;
    }

    /**
     * Reads the HideNumber boolean, which is false until set.
     */
    public boolean isHideNumber() {
        return HideNumber;
    }

    public void setHideNumber(boolean hideNumber) {
        HideNumber = hideNumber;
    }

    public String getPortraitTagNames() {
        return PortraitTagNames;
    }

    public void setPortraitTagNames(String portraitTagNames) {
        PortraitTagNames = portraitTagNames;
    }

    /**
     * Backed by isNew, which reads false until setIsNew is called.
     */
    public boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(boolean New) {
        isNew = New;
    }

    public String getBaiduReturnCallUrl() {
        return BaiduReturnCallUrl;
    }

    public void setBaiduReturnCallUrl(String baiduReturnCallUrl) {
        BaiduReturnCallUrl = baiduReturnCallUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeCycle() {
        return createTimeCycle;
    }

    public void setCreateTimeCycle(String createTimeCycle) {
        this.createTimeCycle = createTimeCycle;
    }

    public String getJoinDate() {
        return joinDate;
    }

    /**
     * A non-empty value here overrides what getAddTime reports, while null or empty lets AddTime
     * show again.
     */
    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public int getClueAvailabilityType() {
        return clueAvailabilityType;
    }

    public void setClueAvailabilityType(int clueAvailabilityType) {
        this.clueAvailabilityType = clueAvailabilityType;
    }

    public String getClueAvailabilityTypeName() {
        return clueAvailabilityTypeName;
    }

    public void setClueAvailabilityTypeName(String clueAvailabilityTypeName) {
        this.clueAvailabilityTypeName = clueAvailabilityTypeName;
    }

    /**
     * Reads and writes the isJoinNum field, which is false until set.
     */
    public boolean isJoinNum() {
        return isJoinNum;
    }

    public void setJoinNum(boolean joinNum) {
        isJoinNum = joinNum;
    }

    /**
     * isChecked reads false until setChecked is called, and it is not tied to any other flag.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * The value is stored as a ready string, and the class does no formatting or parsing.
     */
    public String getDurationStr() {
        return durationStr;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr;
    }

    public String getWeiXin() {
        return weiXin;
    }

    public void setWeiXin(String weiXin) {
        this.weiXin = weiXin;
    }

    public String getBuyHouseSeniorityOther() {
        return buyHouseSeniorityOther;
    }

    public void setBuyHouseSeniorityOther(String buyHouseSeniorityOther) {
        this.buyHouseSeniorityOther = buyHouseSeniorityOther;
    }

    public String getRealestateobjectiveOther() {
        return realestateobjectiveOther;
    }

    public void setRealestateobjectiveOther(String realestateobjectiveOther) {
        this.realestateobjectiveOther = realestateobjectiveOther;
    }

    /**
     * Form and Other values are stored independently. Setting corePropertyForm never clears
     * corePropertyOther, and the same holds for the intendedHouseType pair below.
     */
    public String getCorePropertyForm() {
        return corePropertyForm;
    }

    public void setCorePropertyForm(String corePropertyForm) {
        this.corePropertyForm = corePropertyForm;
    }

    public String getCorePropertyOther() {
        return corePropertyOther;
    }

    public void setCorePropertyOther(String corePropertyOther) {
        this.corePropertyOther = corePropertyOther;
    }

    public String getIntendedHouseTypeForm() {
        return intendedHouseTypeForm;
    }

    public void setIntendedHouseTypeForm(String intendedHouseTypeForm) {
        this.intendedHouseTypeForm = intendedHouseTypeForm;
    }

    public String getIntendedHouseTypeOther() {
        return intendedHouseTypeOther;
    }

    public void setIntendedHouseTypeOther(String intendedHouseTypeOther) {
        this.intendedHouseTypeOther = intendedHouseTypeOther;
    }

    /**
     * Returns realestateobjectiveFrom as stored. It is kept apart from the int Realestateobjective
     * and from realestateobjectiveOther.
     */
    public String getRealestateobjectiveFrom() {
        return realestateobjectiveFrom;
    }

    public void setRealestateobjectiveFrom(String realestateobjectiveFrom) {
        this.realestateobjectiveFrom = realestateobjectiveFrom;
    }

    public int getPaymentMethodType() {
        return PaymentMethodType;
    }

    public void setPaymentMethodType(int paymentMethodType) {
        PaymentMethodType = paymentMethodType;
    }

    public int getExpectedBuyingCycleType() {
        return ExpectedBuyingCycleType;
    }

    public void setExpectedBuyingCycleType(int expectedBuyingCycleType) {
        ExpectedBuyingCycleType = expectedBuyingCycleType;
    }

    /**
     * Returns an int rather than a boolean, so callers compare it to a code. It reads 0 until set,
     * the same as IsSeenProject.
     */
    public int getIsPreSaleHome() {
        return IsPreSaleHome;
    }

    public void setIsPreSaleHome(int isPreSaleHome) {
        IsPreSaleHome = isPreSaleHome;
    }

    public int getIsSeenProject() {
        return IsSeenProject;
    }

    public void setIsSeenProject(int isSeenProject) {
        IsSeenProject = isSeenProject;
    }

    public String getSeenProjectName() {
        return SeenProjectName;
    }

    public void setSeenProjectName(String seenProjectName) {
        SeenProjectName = seenProjectName;
    }

    public int getDecisionMakerType() {
        return DecisionMakerType;
    }

    public void setDecisionMakerType(int decisionMakerType) {
        DecisionMakerType = decisionMakerType;
    }

    public int getReasonNotBuyingType() {
        return ReasonNotBuyingType;
    }

    public void setReasonNotBuyingType(int reasonNotBuyingType) {
        ReasonNotBuyingType = reasonNotBuyingType;
    }

    public String getReasonNotBuyingTypeOther() {
        return ReasonNotBuyingTypeOther;
    }

    public void setReasonNotBuyingTypeOther(String reasonNotBuyingTypeOther) {
        ReasonNotBuyingTypeOther = reasonNotBuyingTypeOther;
    }

    /**
     * Returns a raw String with no parsing, which is null until setLossTime is called.
     */
    public String getLossTime() {
        return lossTime;
    }

    public void setLossTime(String lossTime) {
        this.lossTime = lossTime;
    }

    /**
     * Returns the stored list of nested Mobile entries, or null; see Mobile for how each entry is
     * built.
     */
    public List<Mobile> getMobileList() {
        return mobileList;
    }

    public void setMobileList(List<Mobile> mobileList) {
        this.mobileList = mobileList;
    }

    /**
     * This is a non-static inner class, so each instance holds a reference to an enclosing
     * Customer and is created as customer.new Mobile().
     */
    public class Mobile implements Serializable {
        private long id;
        private String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * mobileHide is stored next to mobile, and neither accessor derives one from the other, so
         * both must be set.
         */
        public String getMobileHide() {
            return mobileHide;
        }

        public void setMobileHide(String mobileHide) {
            this.mobileHide = mobileHide;
        }

        private String mobileHide;

        /**
         * Nothing limits how many entries in a list have isMain set to true, so zero or several
         * are both possible.
         */
        private boolean isMain;

        /**
         * Because this getter is named isIsMain, JavaBeans introspection sees the property as
         * isMain.
         */
        public boolean isIsMain() {
            return isMain;
        }

        public void setIsMain(boolean isMain) {
            this.isMain = isMain;
        }

        /**
         * The entry id is a long, separate from the enclosing Customer's Id.
         */
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
