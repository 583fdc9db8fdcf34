/*
 * Holds the service's base address and a table of relative endpoint paths, one string per server
 * operation. HOST is read once from the NetConfig singleton when the class loads, and can be
 * replaced later through setHOST. Every path is a public, non-final static string with no leading
 * slash, so any caller can read or reassign it. Each value is fixed at class load, and nothing
 * here combines HOST with a path.
 */
package com.jallenor.ok.api;

import com.imooc.lib_network.okhttp.control.NetConfig;

/**
 * Has only static members and is never instantiated here; loading the class runs the HOST
 * initializer before any other field is read.
 */
public class HttpConstants {

    /**
     * Copies NetConfig's host once, at class initialization. If NetConfig's host changes
     * afterwards, HOST keeps the old value until setHOST is called.
     */
    public static String HOST = getHost();
    /**
     * Overwrites HOST without checks, so a null or empty string is stored as given. The new value
     * is not written back to NetConfig.
     */
    public static void setHOST(String host) {
        HOST = host;
    }//服务地址，可动态设置

    /**
     * Asks NetConfig's singleton for its current host on every call. Unlike the cached HOST field,
     * this always reflects NetConfig's present value.
     */
    public static String getHost() {
        return NetConfig.getInstance().getHost();
    }


    /**
     * The paths below are relative, like "App/GetVersionConfig", and carry no host or leading
     * slash. Most begin with a module segment such as App, Users or CustomerNew.
     */
    public static String GET_API = "App/GetVersionConfig";//获取接口
    /**
     * Unlike most entries, this path starts with "api/". The same prefix appears on the login-log,
     * organization-list, bulk-config and call-reason paths.
     */
    public static String LOGIN = "api/sysAuth/apploginNew";//登录

    public static String SMS_CODE = "Users/AddUserVerificationCode";//短信验证码
    /**
     * Holds the same string as MY_CUSTOMER below. Reassigning one field does not change the other.
     */
    public static String CUSTOMER_POOL = "CustomerNew/GetCustomerList";//经纪人公客池
    public static String PUB_POOL = "CustomerNew/GetCustomerPubPoolList";//个人公客池

    public static String PUB_POOL_ACQ = "CustomerNew/AppCustomerPubAcquisition";//个人领取客户
    /**
     * Same path as CUSTOMER_POOL. Both refer to "CustomerNew/GetCustomerList" unless one is
     * reassigned.
     */
    public static String MY_CUSTOMER = "CustomerNew/GetCustomerList";//我的客户列表
    public static String TEAM_CUSTOMER = "CustomerNew/GetTeamCustomerList";//团队客户列表
    public static String CUSTOMER_TAGS = "CustomerNew/GetCustomerFollowTypeList";//获取跟进进度标签
    public static String GET_MESSAGE = "CustomerNew/GetAppMessagePushPageList";//消息列表
    public static String GET_SALE_LIST = "CustomerNew/GetCustomerSaleUserList";//销售列表
    /**
     * A variant of GET_SALE_LIST whose path adds "ByBrokerStoreId". It is a separate operation,
     * not a parameter of the first.
     */
    public static String GET_SALE_LIST_NEW = "CustomerNew/GetCustomerSaleUserByBrokerStoreIdList";//销售列表（按门店）
    public static String GET_AREA = "Region/GetRegionCityOrArea";//获取商圈
    public static String VISIT_TYPE = "CustomerNew/GetReturnVisitType";//获取回访类型
    public static String ADD_ALARM = "CustomerNew/AddReturnVisit";//添加预约提醒
    public static String DEL_ALARM = "CustomerNew/DelReturnVisit";//删除预约提醒
    public static String UPDATE_ALARM = "CustomerNew/UpdateReturnVisit";//修改预约提醒
    public static String WEEK_ALARM = "CustomerNew/GetReturnVisitGroupWeek";//回访列表(周)
    public static String HOME_DATA = "App/GetSaleUserCustomerCount";//首页数据
    public static String DATA_PANEL = "App/GetSaleTeamPanel";//数据看板
    public static String MONTH_ALARM = "CustomerNew/GetReturnVisitGroupMonth";//回访列表(月)
    public static String GET_READ = "CustomerNew/GetApiAppMessagePushGroupType";//获取小红点
    public static String SET_READ = "CustomerNew/UpdateAppMessagePushGroupTypeRead";//设置已读
    public static String GET_NOTIFY_CONFIG = "App/GetUserAppVersion";//获取消息设置
    public static String UPDATE_CONFIG = "App/UpdateUserAppVersion";//设置消息推送
    public static String UPDATE_CONFIG_ALL = "App/UpdateUserAppVersionAll";//批量设置消息推送
    /**
     * The path name says the image travels as Base64 and is URL-decoded by the server. The
     * encoding itself is left to the caller.
     */
    public static String UPLOAD_IMAGE = "System/PostImgByBase64ByUrlDecode";//上传图片
    public static String GET_UNREAD_MESSAGE = "CustomerNew/GetAppMessagePushRead";//消息未读接口
    public static String GET_FILTER = "CustomerNew/GetCustomerSearchItem";//获取公客池、回访等模块筛选器
    public static String CUSTOMER_DETAIL = "CustomerNew/GetCustomerById";//客户详情
    public static String USER_INFO = "Users/GetUser";//获取用户信息
    public static String UPDATE_AVATAR = "Users/UpdateAppHeadImg";//修改头像
    public static String GET_USER_TAG = "ShootEstate/GetShootTagList";//获取经纪人标签
    public static String UPDATE_TAG = "Users/UpdateBusinessGood";//修改擅长方面
    public static String UPDATE_DES = "Users/UpdatePersonalIntroduce";//修改个人简介
    public static String UPDATE_NAME = "Users/UpdateAppRealName";//修改昵称
    public static String MESSAGE_DETAIL = "CustomerNew/GetAppMessagePushById";//消息详情
    public static String UPDATE_PASSWORD = "Users/UpdatePassword";//修改密码
    public static String GET_TEAM_SALE_LIST = "CustomerNew/GetTeamCustomerSaleUserList";//客户列表筛选公司列表
    public static String ASSIGN_CUSTOMER = "CustomerNew/AssignCustomer";//分配客户
    public static String TRANSFER_CUSTOMER = "CustomerNew/ChangeCustomer";//转移客户
    public static String TRANSFER_PART_CUSTOMER = "CustomerNew/ChangePartCustomer";//转移私客
    public static String TEAM_MESSAGE = "CustomerNew/GetTeamDynamicList";//团队动态
    public static String TEAM_DATA = "CustomerNew/GetCustomerDataPanel";//数据工作台(团队、个人)
    public static String GET_TEAM_INFO = "CustomerNew/GetSaleUserBrokerCompany";//获取团队列表
    public static String UPLOAD_AI_MSG = "SmartAI/UploadMsg";//上传ai属性
    public static String CREATE_SESSION = "SmartAI/CreateSession";//初始化ai事件
    public static String UPLOAD_EVENT = "SmartAI/UploadEvent";//ai事件
    public static String GET_IMAGE_TAG = "SmartAI/CustPortrait";//客户画像图片标签
    public static String SYSTEM_REPORT = "System/ReportContent";//ai上报
    public static String GET_BANNER = "System/GetAppOrderBanner";//客户banner项
    public static String GET_AD = "System/GetAppOrderAd";//广告位banner
    public static String GET_POP_AD = "System/GetAppIndexAd";//弹框广告位
    public static String AD_SHOW = "System/AddAdItemUnfold";//增加点击量
    public static String UPDATE_RECEIVE_TIME = "CustomerNew/UpdateCustomerReceiveTimeIFNULL";//修改客户领取时间
    public static String ADD_USER_AUTH = "Users/AddUserAuthorization";//上传经纪人账号授权
    public static String REQUEST_PHONE = "Users/ChatAskForCustomerMobileV2";//请求对话获取客户手机
    public static String GET_NEW_CUSTOMER_COUNT = "CustomerNew/GetCustomerIsNewCount";//获取新客户数量
    public static String UPLOAD_CHAT = "Users/SyncChatRecordV2";//上传聊天记录
    /**
     * Sits beside UPLOAD_CHAT as a second chat-record upload path. The two strings differ, so each
     * names a distinct server operation.
     */
    public static String UPLOAD_CHAT_V3 = "Users/AppSyncChatRecord";//新-上传聊天记录
    public static String GET_QUICK_REPLY = "Users/GetChatQuickReply";//获取快捷回复
    public static String ADD_QUICK_REPLY = "Users/AddChatQuickReply";//新增快捷回复
    public static String DEL_QUICK_REPLY = "Users/DelChatQuickReply";//删除快捷回复
    public static String TOP_QUICK_REPLY = "Users/TopOrCancelChatQuickReply";//快捷回复置顶

    //工作台FragmentV2
    public static String HOME_V2 = "CustomerNew/GetApiShowHomePage";//工作台下拉刷新接口
    /**
     * This and the next two paths belong to the V2 workbench group marked by the comment above
     * HOME_V2.
     */
    public static String STUDIO_DATA = "CustomerNew/GetCustomerTotalDataCount";//工作台跟进数据
    public static String PUBLIC_POOL = "CustomerNew/GetCustomerPublicList";//公客池列表
    public static String FOLLOW_UP = "CustomerNew/GetReturnVisitList";//回访列表

    //FragmentMine
    public static String UPLOAD_AVATAR = "Users/UploadFileHeadImgBase64";//上传头像
    /**
     * The "_3" suffix marks a second path for an operation that already has a field. GET_USER_TAG
     * points to "ShootEstate/GetShootTagList", while this one points to "Users/GetTagList".
     */
    public static String GET_USER_TAG_3 = "Users/GetTagList";
    public static String GET_TEAM_SALE_LIST_3 = "CustomerNew/GetCustomerSaleUserAllList";
    /**
     * Differs from UPDATE_CONFIG_ALL, "App/UpdateUserAppVersionAll", by the "api/sysUser/" prefix.
     * The two are separate strings.
     */
    public static String UPDATE_CONFIG_ALL_3 = "api/sysUser/App/UpdateUserAppVersionAll";
    /**
     * Shares its last segment with GET_NOTIFY_CONFIG but lives under Users rather than App, so the
     * two reach different paths.
     */
    public static String GET_CONFIG = "Users/GetUserAppVersion";//获取咨询设置
    /**
     * Uses the "api/sys…" style of path, while GET_ORG_LIST_NEW on the next line stays under
     * CustomerNew.
     */
    public static String GET_ORG_LIST = "api/sysOrg/appList";//新的组织单位api的接口
    public static String GET_ORG_LIST_NEW = "CustomerNew/GetBrokerCompanyUnlimitedSubordinateList";//按分公司获取下属组织单位
    public static String HOME_MEDIUM = "Medium/GetColumn";//小能量首页全部栏目
    public static String MEDIUM_TYPE = "Medium/GetCustomerSearchItem";//根据栏目分组 配置小能量分类
    public static String MEDIUM_LIST = "Medium/GetMediumList";//根据栏目id 查询小能量列表
    public static String MEDIUM_DETAIL = "Medium/GetMediumDetails";//获取小能量详情
    public static String MEDIUM_AUTH = "Medium/GetMediumPlayAuth";//获取视频播放凭证
    public static String GO_LIKE = "Medium/AddMediumLike";
    public static String CANCEL_LIKE = "Medium/CancelMediumLike";
    public static String GO_COLLECT = "Medium/AddMediumCollect";
    public static String CANCEL_COLLECT = "Medium/CancelMediumCollect";
    public static String GET_FIELD = "Intell/GetIntellField";//获取智能获客字段的配置
    public static String GET_DETAIL_FIELD = "Intell/GetIntellCustomerTempDetail";//获取智能获客待下载数据接口
    public static String ADD_INTELL_CUSTOMER = "Intell/AddCustomerFromString";
    public static String UPDATE_INTELL_CUSTOMER = "Intell/UpdateCustomerFromString";
    public static String GET_INTELL_HOME_DATA = "Intell/GetIntellHomePage";
    public static String GET_REGION = "Region/GetSubList";//获取地区
    public static String GET_INTELL_CUSTOMER_LIST = "Intell/CustomerTempPage";//智能获客列表
    public static String GET_INTELL_CUSTOMER_FILTER = "Tenant/GetSelectList";//智能获客筛选
    public static String UPDATE_TENANT_INVOICING = "Tenant/UpdateTenantInvoicing";//下载智能获客数据
    public static String GET_BLACKLIST = "CustomerNew/GetCustomerBlackList";//获取客户黑名单
    public static String DEL_BLACKLIST = "CustomerNew/BlackToWhite";//移除黑名单
    /**
     * Another "api/"-prefixed path, in the same form as LOGIN.
     */
    public static String LOGIN_LOG = "api/sysLogVis/appLoginLog";//记录登录日志
    public static String AD_CLICK = "System/AddAdItemLike";//记录广告点击
    public static String UPDATE_FOLLOW_TIME = "CustomerNew/UpdateCustomerFollowSpeedTime";//记录客户详情再进入本页的时间（客户跟进）
    public static String IS_VALID_CUSTOMER = "CustomerNew/IsValidCustomer";//是否标记为虚假客户
    public static String SUBMIT_CUSTOMER_NOTE = "CustomerNew/AddCustomerLog";//跟进客户添加记录

    //    产品配置
    public static String TenantPerfect = "Tenant/TenantPerfect";//数字资产
    //成员管理
    public static String ADD_MEMBER = "Users/AddSale";//添加成员
    /**
     * These two product paths use a lowercase "product" segment and underscores, and the exact
     * case is kept in the string sent out.
     */
    public static String GET_product_TYPE = "product/Get_product_enumber_entity";//获取产品借口
    public static String GET_product_LIST = "product/get_product_pagelist_v2";//产品配置列表

    /**
     * Starts with "api/customer/", a prefix no other entry here uses.
     */
    public static String GET_REASON = "api/customer/selectList";//外呼原因
    public static String UPDATE_MOBILE = "CustomerNew/UpdateAppCustomerMobile";//更新客户手机号


    /**
     * Same string as GET_TEAM_SALE_LIST_3. Both fields hold
     * "CustomerNew/GetCustomerSaleUserAllList" at load time.
     */
    public static String GET_SALE_ALL = "CustomerNew/GetCustomerSaleUserAllList";//获取分公司列表
    public static String GET_Personal_list = "CustomerNew/GetAppOrgUserList";//获取个人信息列表
    public static String GET_Personal_info = "Users/GetAppUserById";//获取个人信息
    public static String UPDATE_Personal_info = "Users/UpdateAppUser";//更新个人信息

    //    意见反馈
    public static String FeedbackMsg = "FeedbackMsg/AddAppFeedbackMsg";//意见反馈表

}
