/*
 * Sends the app's calls to its backend server and hands each result back to a caller-supplied
 * DisposeDataListener. Every URL is the shared static HOST followed by one of the relative
 * endpoint paths held in the instance fields. Most methods fill a RequestParams and go through
 * getRequest or postRequest, which pass the request to CommonOkHttpClient with a DisposeDataHandle
 * holding the listener and the class to parse the response into. The customer-changing and
 * URL-lookup methods use Kalle directly instead, and their SimpleCallback turns each outcome into
 * onSuccess or onFailure. Callers reach the class through getInstance, which also re-reads HOST
 * before returning.
 */
package com.jallenor.ok.api;

import android.text.TextUtils;

import com.imooc.lib_network.okhttp.CommonOkHttpClient;
import com.imooc.lib_network.okhttp.listener.DisposeDataHandle;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.request.CommonRequest;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.jallenor.ok.model.ApiPath;
import com.jallenor.ok.model.BaseList;
import com.jallenor.ok.model.Url;
import com.jallenor.ok.model.customer.Filter;
import com.jallenor.ok.model.home.Customer;
import com.jallenor.ok.model.home.HomeData;
import com.jallenor.ok.model.message.UnreadMessage;
import com.jallenor.ok.model.user.TeamInfo;
import com.jallenor.ok.model.user.User;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

import java.util.List;

/**
 * The endpoint fields are public, non-final instance fields, so anyone holding the shared instance
 * can change a path for every later request.
 */
public class RequestCenter {

    /**
     * The one shared instance, created on the first getInstance call and reused afterwards.
     */
    private static RequestCenter requestCenter;

    /**
     * The base URL used by every request method. It is static and is overwritten from
     * HttpConstants.HOST on each getInstance call, so a changed host applies only to requests made
     * after the next getInstance.
     */
    private static String HOST = HttpConstants.HOST;

    /**
     * Each path is joined to HOST by plain string concatenation with no separator added, so any
     * slash between host and path must already be part of HOST.
     */
    public String LOGIN = "Users/UserLogin";//登录

    public String SMS_CODE = "Users/AddUserVerificationCode";//登录获取验证码

    public String HOME_DATA = "App/GetSaleUserCustomerCount";//首页数据

    public String CUSTOMER_POOL = "CustomerNew/GetCustomerList";//客户列表

    public String USER_INFO = "Users/GetUser";//用户信息

    public String STATISTIC_URL = "App/GetAnswerStatisticsUrl";  //统计

    public String ABOUT_URL = "App/GetAboutUsUrl";  //关于

    /**
     * Same path string as CUSTOMER_POOL.
     */
    public String MY_CUSTOMER = "CustomerNew/GetCustomerList"; //我的客户

    public String CUSTOMER_DETAIL = "CustomerNew/GetCustomerById"; //客户详情

    public String CUSTOMER_TAGS = "CustomerNew/GetCustomerFollowTypeList"; //客户跟进标签

    public String SUBMIT_CUSTOMER_NOTE = "CustomerNew/AddCustomerLog"; //提交客户跟进记录

    public String GET_CUSTOMER = "CustomerNew/UpdateCustomerReceive"; //领取客户

    public String GIVE_UP_CUSTOMER = "CustomerNew/UpdateCustomerGiveUp"; //放弃客户

    /**
     * editCustomer uses this path when its isAdd flag is false and ADD_CUSTOMER when it is true.
     */
    public String EDIT_CUSTOMER = "CustomerNew/UpdateCustomer"; //编辑客户

    public String ADD_CUSTOMER = "CustomerNew/AddCustomer"; //添加客户

    public String GET_MESSAGE = "CustomerNew/GetAppMessagePushPageList"; //获取消息列表

    public String GET_UNREAD_MESSAGE = "CustomerNew/GetAppMessagePushRead"; //获取未读消息

    public String GET_API = "App/GetVersionConfig"; //获取路径

    /**
     * Shared by getFilter, which sends no parameters, and getTeamFilter, which adds the broker
     * company and store ids.
     */
    public String GET_FILTER = "CustomerNew/GetCustomerSearchItem"; //获取搜索项

    public String GET_SALE_LIST = "CustomerNew/GetCustomerSaleUserList"; //获取销售员列表

    public String GET_TEAM_INFO = "CustomerNew/GetSaleUserBrokerCompany"; //经纪团队

    public String GET_AREA = "Region/GetRegionCityOrArea"; //获取行政区域

    public static RequestCenter getInstance() {
        if (requestCenter == null) {
            requestCenter = new RequestCenter();
        }
        // Runs on every call, not only on creation, so the shared HOST picks up the current
        // HttpConstants.HOST value.
        HOST = HttpConstants.HOST;

        return requestCenter;
    }


    /**
     * The response is parsed only as a raw List, so the handler gets no element type to convert
     * the items into.
     */
    public void getRegionArea(DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        getRequest(HOST + GET_AREA, params, listener, List.class);
    }

    /**
     * Sends an empty parameter set; the result is parsed into ApiPath.
     */
    public void getApiPath(DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        getRequest(HOST + GET_API, params, listener, ApiPath.class);
    }

    public void submitFollowNote(long customerId, String content, String type, int status, int calibration, DisposeDataListener listener) {

    }

    /**
     * Typed listener; the response is parsed into TeamInfo.
     */
    public void getTeamInfo(final DisposeDataListener<TeamInfo> listener) {
        RequestParams params = new RequestParams();
        getRequest(HOST + GET_TEAM_INFO, params, listener, TeamInfo.class);
    }

    public void getFilter(DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        getRequest(HOST + GET_FILTER, params, listener, Filter.class);
    }

    /**
     * Same endpoint as getFilter but scoped by the two broker ids; null values are passed to
     * RequestParams as given.
     */
    public void getTeamFilter(DisposeDataListener listener, String BrokerCompanyId, String BrokerStoreId) {
        RequestParams params = new RequestParams();
        params.put("BrokerCompanyId", BrokerCompanyId);
        params.put("BrokerStoreId", BrokerStoreId);
        getRequest(HOST + GET_FILTER, params, listener, Filter.class);
    }

    /**
     * Sends a GET with no parameters; the result is parsed into UnreadMessage.
     */
    public void getUnreadMessage(DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        getRequest(HOST + GET_UNREAD_MESSAGE, params, listener, UnreadMessage.class);
    }

    /**
     * Builds one form post for either adding or updating a customer. Optional numeric fields are
     * sent only when non-zero, and optional text fields only when TextUtils.isEmpty is false, so
     * null and "" are both left out. For example, a BuyHouseSeniority of 0 sends no key, while 2
     * sends "2". The core fields from Id onward are always sent.
     */
    public void editCustomer(boolean isAdd, Customer customer, final DisposeDataListener listener) {
        // Tagged with the singleton, so cancelling Kalle requests by this tag affects every tagged
        // request this class has sent.
        SimpleBodyRequest.Api api = Kalle.post(HOST + (isAdd ? ADD_CUSTOMER : EDIT_CUSTOMER)).tag(this);
        // Zero stands for "not chosen" in these numeric fields.
        if (customer.getBuyHouseSeniority() != 0)
            api.param("BuyHouseSeniority", customer.getBuyHouseSeniority() + "");
        if (customer.getPaymentMethodType() != 0)
            api.param("PaymentMethodType", customer.getPaymentMethodType() + "");
        if (customer.getExpectedBuyingCycleType() != 0)
            api.param("ExpectedBuyingCycleType", customer.getExpectedBuyingCycleType() + "");
        if (customer.getIsPreSaleHome() != 0)
            api.param("IsPreSaleHome", customer.getIsPreSaleHome() + "");
        if (customer.getIsSeenProject() != 0)
            api.param("IsSeenProject", customer.getIsSeenProject() + "");
        if (customer.getDecisionMakerType() != 0)
            api.param("DecisionMakerType", customer.getDecisionMakerType() + "");
        if (customer.getReasonNotBuyingType() != 0)
            api.param("ReasonNotBuyingType", customer.getReasonNotBuyingType() + "");
        // Text fields go through the same empty check; appending "" to a String that is already
        // non-empty leaves it unchanged.
        if (!TextUtils.isEmpty(customer.getIntendedHouseForm()))
            api.param("IntendedHouseForm", customer.getIntendedHouseForm());
        if (!TextUtils.isEmpty(customer.getBuyHouseSeniorityOther()))
            api.param("BuyHouseSeniorityOther", customer.getBuyHouseSeniorityOther() + "");
        if (!TextUtils.isEmpty(customer.getRealestateobjectiveFrom()))
            api.param("RealestateobjectiveFrom", customer.getRealestateobjectiveFrom() + "");
        if (!TextUtils.isEmpty(customer.getRealestateobjectiveOther()))
            api.param("RealestateobjectiveOther", customer.getRealestateobjectiveOther() + "");
        if (!TextUtils.isEmpty(customer.getIntendedRenovation()))
            api.param("IntendedRenovation", customer.getIntendedRenovation());
        if (!TextUtils.isEmpty(customer.getIntendedStorey()))
            api.param("IntendedStorey", customer.getIntendedStorey());
        if (!TextUtils.isEmpty(customer.getIntendedHouseTypeForm()))
            api.param("IntendedHouseTypeForm", customer.getIntendedHouseTypeForm() + "");
        if (!TextUtils.isEmpty(customer.getIntendedHouseTypeOther()))
            api.param("IntendedHouseTypeOther", customer.getIntendedHouseTypeOther() + "");
        if (!TextUtils.isEmpty(customer.getCorePropertyForm()))
            api.param("CorePropertyForm", customer.getCorePropertyForm() + "");
        if (!TextUtils.isEmpty(customer.getCorePropertyOther()))
            api.param("CorePropertyOther", customer.getCorePropertyOther() + "");
        if (!TextUtils.isEmpty(customer.getSeenProjectName()))
            api.param("SeenProjectName", customer.getSeenProjectName() + "");
        if (!TextUtils.isEmpty(customer.getReasonNotBuyingTypeOther()))
            api.param("ReasonNotBuyingTypeOther", customer.getReasonNotBuyingTypeOther() + "");
        // These keys go out on every call, whatever their values; numbers are turned into text by
        // appending "".
        api.param("Id", customer.getId() + "")
                .param("FullName", customer.getFullName())
                .param("Gender", customer.getGender() + "")
                .param("Mobile", customer.getMobile())
                .param("Star", customer.getStar() + "")
                .param("BudgetMoneyMin", customer.getBudgetMoneyMin() + "")
                .param("BudgetMoneyMax", customer.getBudgetMoneyMax() + "")
                .param("IntendedMeasureMin", customer.getIntendedMeasureMin() + "")
                .param("IntendedMeasureMax", customer.getIntendedMeasureMax() + "")
                .param("Remarks", customer.getRemarks())
                .param("IntendedRegion", customer.getIntendedRegion())
                .param("IntendedProject", customer.getIntendedProject())
                .param("CustomerSource", customer.getCustomerSource() + "")
                .param("IncomingType", customer.getIncomingType() + "")
                .param("WeiXin", customer.getWeiXin())
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        // The result is decided by whether the failed() message text contains 成功
                        // (success), not by isSucceed(). When it does, the listener gets succeed()
                        // as the data.
                        if (response.failed().contains("成功")) {
                            listener.onSuccess(response.succeed());
                        } else {
                            listener.onFailure(response.failed());
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        // After Kalle's default exception handling, the listener gets a fixed
                        // network-error message instead of the exception.
                        super.onException(e);
                        listener.onFailure("您的网络异常，请稍后重试");
                    }
                });
    }

    /**
     * Goes through the OkHttp route and sends every field without checks. Some key names differ
     * from editCustomer, such as IntendedRemarks, Realestateobjective and IntendedHouseType. The
     * response is parsed as plain Object.
     */
    public void addCustomer(Customer customer, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        params.put("Id", customer.getId() + "");
        params.put("FullName", customer.getFullName());
        params.put("Gender", customer.getGender() + "");
        params.put("Mobile", customer.getMobile());
        params.put("Star", customer.getStar() + "");
        params.put("BudgetMoneyMin", customer.getBudgetMoneyMin() + "");
        params.put("BudgetMoneyMax", customer.getBudgetMoneyMax() + "");
        params.put("IntendedMeasureMin", customer.getIntendedMeasureMin() + "");
        params.put("IntendedMeasureMax", customer.getIntendedMeasureMax() + "");
        params.put("IntendedRemarks", customer.getIntendedRemarks());
        params.put("IntendedRegion", customer.getIntendedRegion());
        params.put("IntendedProject", customer.getIntendedProject());
        params.put("IntendedHouseForm", customer.getIntendedHouseForm());
        params.put("BuyHouseSeniority", customer.getBuyHouseSeniority() + "");
        params.put("Realestateobjective", customer.getRealestateobjective() + "");
        params.put("IntendedRenovation", customer.getIntendedRenovation());
        params.put("IntendedStorey", customer.getIntendedStorey());
        params.put("IntendedHouseType", customer.getIntendedHouseType() + "");
        postRequest(HOST + ADD_CUSTOMER, params, listener, Object.class);
    }

    /**
     * Passes the long and int values straight to Kalle's typed param overloads instead of turning
     * them into strings first. The outcome follows the same 成功 text check as editCustomer.
     */
    public void giveUpCustomer(long id, String remark, int type, final DisposeDataListener listener) {
        Kalle.post(HOST + GIVE_UP_CUSTOMER)
                .tag(this)
                .param("Id", id)
                .param("Remarks", remark)
                .param("ClueAvailabilityType", type)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        if (response.failed().contains("成功")) {
                            listener.onSuccess(response.succeed());
                        } else {
                            listener.onFailure(response.failed());
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        listener.onFailure("您的网络异常，请稍后重试");
                    }
                });
    }

    /**
     * The id is sent under a lower-case "id" key, unlike the "Id" used by the other customer
     * calls. Success is decided by the 成功 text check.
     */
    public void getCustomer(long id, DisposeDataListener listener) {
        Kalle.post(HOST + GET_CUSTOMER)
                .param("id", id + "")
                .tag(this)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        if (response.failed().contains("成功")) {
                            listener.onSuccess(response.succeed());
                        } else {
                            listener.onFailure(response.failed());
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        listener.onFailure("您的网络异常，请稍后重试");
                    }
                });
    }

    /**
     * The id is an int here but a long in getCustomer and giveUpCustomer. The response is parsed
     * into Customer.
     */
    public void getCustomerDetail(int id, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        params.put("Id", id + "");
        getRequest(HOST + CUSTOMER_DETAIL, params, listener, Customer.class);
    }

    /**
     * A GET whose callback parses into Url. Unlike the post methods, success here is decided by
     * response.isSucceed().
     */
    public void getStatisticsUrl(DisposeDataListener listener) {
        Kalle.get(HOST + STATISTIC_URL)
                .tag(this)
                .perform(new SimpleCallback<Url>() {
                    @Override
                    public void onResponse(SimpleResponse<Url, String> response) {
                        if (response.isSucceed()) {
                            listener.onSuccess(response.succeed());
                        } else {
                            listener.onFailure(response.failed());
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        listener.onFailure("您的网络异常，请稍后重试");
                    }
                });
    }

    /**
     * Same flow as getStatisticsUrl, but with the about-us endpoint.
     */
    public void getAboutUrl(DisposeDataListener listener) {
        Kalle.get(HOST + ABOUT_URL)
                .tag(this)
                .perform(new SimpleCallback<Url>() {
                    @Override
                    public void onResponse(SimpleResponse<Url, String> response) {
                        if (response.isSucceed()) {
                            listener.onSuccess(response.succeed());
                        } else {
                            listener.onFailure(response.failed());
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        listener.onFailure("您的网络异常，请稍后重试");
                    }
                });
    }

    /**
     * Sends a GET with no parameters; the current user is parsed into User.
     */
    public void getUser(DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        getRequest(HOST + USER_INFO, params, listener, User.class);
    }

    /**
     * Requests one page of the pool. For example, pageIndex 1 and pageSize 20 send "1" and "20".
     * SaleUserId is always "0" and RoleType always "3". The result is parsed into BaseList.
     */
    public void getCustomerPool(int pageIndex, int pageSize, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        params.put("PageSize", pageSize + "");
        params.put("PageIndex", pageIndex + "");
        params.put("SaleUserId", "0");
        params.put("RoleType", "3");
        postRequest(HOST + CUSTOMER_POOL, params, listener, BaseList.class);
    }

    /**
     * Posts an empty parameter set; the result is parsed into HomeData.
     */
    public void getHomeData(DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        postRequest(HOST + HOME_DATA, params, listener, HomeData.class);
    }

    /**
     * 登录
     */
    public void login(String phone, String smsCode, String authorizeType, DisposeDataListener listener) {
        // The SMS code goes under the Password key, AuthorizeType is always "1", and the
        // authorizeType argument is sent as Type.
        RequestParams params = new RequestParams();
        params.put("Mobile", phone);
        params.put("Password", smsCode);
        params.put("AuthorizeType", "1");
        params.put("Type", authorizeType);
        postRequest(HOST + LOGIN, params, listener, User.class);
    }

    /**
     * 登录获取验证码
     */
    public void getSmsCode(String phone, String type, DisposeDataListener listener) {
        // The response is parsed as a plain String.
        RequestParams params = new RequestParams();
        params.put("Mobile", phone);
        params.put("Type", type);
        postRequest(HOST + SMS_CODE, params, listener, String.class);
    }


    /**
     * DisposeDataHandle pairs the listener with the target class, so parsing and callback dispatch
     * happen in the network library rather than here.
     */
    public void getRequest(String url, RequestParams params, DisposeDataListener listener, Class<?> clazz) {
        CommonOkHttpClient.get(CommonRequest.createGetRequest(url, params), new DisposeDataHandle(listener, clazz));
    }

    /**
     * 发送post事件
     */
    public void postRequest(String url, RequestParams params, DisposeDataListener listener, Class clazz) {
        // This overload is picked whenever the static type of the second argument is
        // RequestParams, since RequestParams is more specific than Object.
        CommonOkHttpClient.post(CommonRequest.createPostRequest(url, params), new DisposeDataHandle(listener, clazz));
    }

    /**
     * post请求 提交json串
     */
    public void postRequest(String url, Object tClass, DisposeDataListener listener, Class clazz) {
        // Takes any object as the body and hands it to createPostRequest's Object overload.
        // Callers holding a RequestParams typed as Object would land here instead of the form
        // version.
        CommonOkHttpClient.post(CommonRequest.createPostRequest(url, tClass), new DisposeDataHandle(listener, clazz));
    }

}
