/*
 * Stores app settings and session data, mostly in the default MMKV instance, behind a lazily
 * created singleton that also sets the app's data and cache directory paths. Setters write a value
 * under a fixed key constant, and getters read it back with a default for missing keys. The token
 * is the exception: it also goes through the string storage inherited from BaseConfig. Some keys
 * are built from caller data, such as a user id or an ad id, so they share the MMKV key space with
 * the fixed constants.
 */
package com.jallenor.ok.utils;

import android.text.TextUtils;
import android.util.Log;

import com.imooc.lib_network.okhttp.CommonModule;
import com.imooc.lib_network.okhttp.control.BaseConfig;
import com.imooc.lib_network.okhttp.utils.FileUtils;
import com.jallenor.ok.model.ApiPath;
import com.jallenor.ok.model.SelectList;
import com.jallenor.ok.model.user.User;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.LinkedList;

public class AppConfig extends BaseConfig {

    /**
     * App存放数据的根目录
     */
    public static String PATH_APP_ROOT;

    /**
     * App存放缓存的目录
     */
    public static String PATH_APP_CACHE;

    /**
     * Key for the token in the inherited BaseConfig store, not in MMKV.
     */
    public final static String TOKEN = "token";

    public final static String USER = "user";

    /**
     * MMKV key under which saveUser stores the User as a Parcelable.
     */
    public final static String USER_V2 = "user_v2";

    public final static String PUSH = "push";

    public final static String PERMISSION = "permission";

    public final static String API_PATH = "api_path";

    public final static String AGREE = "agree";

    public final static String GUIDE = "guide";

    public final static String LOGIN_MOBILE = "mobile";

    public final static String LOGIN_PWS = "pws";

    public final static String PERSONALIZE = "personalize";

    public final static String USER_ROLE = "user_role";

    public final static String HOST = "host";

    public final static String SELECT_LIST = "select_list";

    public final static String SEARCH_LIST = "search_list";

    /**
     * Assigned only in getInstance, so the MMKV-backed methods need getInstance to have run at
     * least once before they are used.
     */
    private static MMKV kv;

    private static AppConfig instance;

    /**
     * Synchronized so that concurrent first calls create a single instance and set kv,
     * PATH_APP_ROOT and PATH_APP_CACHE only once; the cache path is the root path plus a "Cache"
     * folder, and the root ends in a "qk" folder.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
            kv = MMKV.defaultMMKV();

            //初始化路径
            PATH_APP_ROOT = FileUtils.getAppRootPath(CommonModule.getAppContext()).getAbsolutePath() + File.separator + "qk";
            PATH_APP_CACHE = PATH_APP_ROOT + File.separator + "Cache";
        }
        return instance;
    }

    /**
     * Public, so instances can be made beside the singleton; they share the static kv but do not
     * set it themselves.
     */
    public AppConfig() {
        super("ok_cache");
    }

    /**
     * 保存 token
     *
     * @param token
     */
    public void saveToken(String token) {
        // Saved through BaseConfig, whereas getToken first checks a different key in MMKV.
        commitString(TOKEN, token);
    }

    /**
     * 获取用户 token
     */
    public String getToken() {
        // An "acctoken" entry in the default MMKV takes precedence: when it is non-empty it is
        // returned and the value saved by saveToken is ignored; otherwise the BaseConfig token is
        // returned, or "" when none was saved.
        MMKV mmkv = MMKV.defaultMMKV();
        if (!TextUtils.isEmpty(mmkv.getString("acctoken", ""))) {
            return mmkv.getString("acctoken", "");
        }
        return getString(TOKEN, "");
    }

    /**
     * 保存用户登录信息
     *
     * @param user
     */
    public void saveUser(User user) {
        kv.encode(USER_V2, user);
    }

    /**
     * 获取用户登录信息
     */
    public User getUser() {
        // Returns null when nothing has been saved under USER_V2.
        return kv.decodeParcelable(USER_V2, User.class);
    }

    /**
     * 设置push
     * @param push
     */
    public void setPush(boolean push) {
        kv.encode(PUSH, push);
    }

    /**
     * 是否设置push
     */
    public boolean getPush() {
        // Defaults to true, so push counts as enabled until setPush(false) is stored.
        return kv.decodeBool(PUSH, true);
    }

    /**
     * 设置协议状态
     * @param agree
     */
    public void setAgree(boolean agree) {
        kv.encode(AGREE, agree);
    }

    /**
     * 是否同意协议
     */
    public boolean getAgree() {
        // Defaults to false until setAgree(true) is stored.
        return kv.decodeBool(AGREE, false);
    }

    /**
     * 设置权限状态
     * @param state
     */
    public void setPermission(boolean state) {
        kv.encode(PERMISSION, state);
    }

    /**
     * 获取权限状态
     */
    public boolean getPermission() {
        return kv.decodeBool(PERMISSION, false);
    }

    /**
     * 保存接口路径
     *
     * @param apiPath
     */
    public void saveApiPath(ApiPath apiPath) {
        kv.encode(API_PATH, apiPath);
    }

    /**
     * 获取接口路径
     */
    public ApiPath getApiPath() {
        // When no ApiPath is stored, a fresh default ApiPath is returned instead of null.
        if (kv.decodeParcelable(API_PATH, ApiPath.class) != null) {
            return kv.decodeParcelable(API_PATH, ApiPath.class);
        }
        return new ApiPath();
    }

    /**
     * 保存是否发送过
     *
     * @param userId
     */
    public void saveIsSend(String userId, boolean isSend) {
        // The userId itself is the MMKV key, so it must not collide with the fixed key constants
        // or with the ad ids used by setADToday.
        kv.encode(userId, isSend);
    }

    /**
     * 获取是否发送过
     */
    public boolean getIsSend(String userId) {
        return kv.decodeBool(userId, false);
    }

    /**
     * 引导页保存
     */
    public void saveGuide() {
        // Only ever stores true; no method in this class resets the guide flag.
        kv.encode(GUIDE, true);
    }

    /**
     * 引导页获取
     */
    public boolean getGuide() {
        return kv.decodeBool(GUIDE, false);
    }

    /**
     * 保存登录手机号
     */
    public void saveMobile(String mobile) {
        kv.encode(LOGIN_MOBILE, mobile);
    }

    /**
     * 获取登录手机号
     */
    public String getLoginMobile() {
        // Returns "" when no mobile number has been saved.
        return kv.decodeString(LOGIN_MOBILE, "");
    }

    /**
     * 保存登录密码
     */
    public void savePws(String pws) {
        kv.encode(LOGIN_PWS, pws);
    }

    /**
     * 获取登录密码
     */
    public String getLoginPws() {
        return kv.decodeString(LOGIN_PWS, "");
    }

    /**
     * 成交App个性化推荐
     * @param agree
     */
    public void setPersonalize(boolean agree) {
        kv.encode(PERSONALIZE, agree);
    }

    /**
     * 成交App个性化推荐
     */
    public boolean getPersonalize() {
        // Defaults to true until setPersonalize(false) is stored.
        return kv.decodeBool(PERSONALIZE, true);
    }

    /**
     * 保存用户角色
     * @param role
     */
    public void saveUserRole(int role) {
        kv.encode(USER_ROLE, role);
    }

    /**
     * 获取用户角色
     */
    public int getUserRole() {
        // Defaults to role 1 when no role has been saved.
        return kv.decodeInt(USER_ROLE, 1);
    }

    /**
     * 获取HOST
     */
    public String getHost() {
        // Reads the default MMKV directly; with no default argument it returns null when no host
        // is stored, and no method in this class writes HOST.
        return MMKV.defaultMMKV().decodeString(HOST);
    }

    /**
     * 记录当天是否显示过广告
     * @param adId
     */
    public void setADToday(String adId) {
        // The ad id is used as the key as it stands; only a true flag is stored, with no date
        // attached.
        kv.encode(adId, true);
    }

    /**
     * 获取当天是否显示过广告
     * @param adId
     */
    public boolean getADToday(String adId) {
        return kv.decodeBool(adId, false);
    }

    /**
     * 记录当天是否显示过广告
     * @param adId
     */
    public void setFloatADToday(String adId) {
        // Appending "F" keeps the floating-ad flag apart from the plain ad flag for the same id,
        // e.g. ad id "12" is stored under "12F".
        kv.encode(adId + "F", true);
    }

    /**
     * 获取当天是否显示过广告
     * @param adId
     */
    public boolean getFloatADToday(String adId) {
        return kv.decodeBool(adId + "F", false);
    }

    /**
     * 记录上次筛选条件
     * @param selectList
     */
    public void saveSelectList(SelectList selectList) {
        kv.encode(SELECT_LIST, selectList);
    }

    /**
     * 获取上次筛选条件
     */
    public SelectList getSelectList() {
        // Returns null when no selection has been saved.
        return kv.decodeParcelable(SELECT_LIST, SelectList.class);
    }

    /**
     * 获取历史搜索记录
     */
    public LinkedList<String> getSearchList() {
        LinkedList<String> searchName = new LinkedList<>();
        Log.e("getSearchList", kv.decodeString(SEARCH_LIST, ""));
        // An empty or missing entry returns an empty list instead of a list holding one empty
        // string.
        if (TextUtils.isEmpty(kv.decodeString(SEARCH_LIST, ""))) {
            return searchName;
        }
        // saveSearchList writes each name followed by a comma, e.g. ["a", "b"] becomes "a,b,";
        // split drops the trailing empty piece, so this returns ["a", "b"]. A name that itself
        // contains a comma comes back as several entries.
        String[] names = kv.decodeString(SEARCH_LIST, "").split(",");
        for (String name : names) {
            searchName.add(name);
        }
        return searchName;
    }

    /**
     * 保存历史搜索记录
     */
    public void saveSearchList(LinkedList<String> searchName) {
        // Order is kept, so the list reads back in the same order; an empty list stores an empty
        // string.
        StringBuilder sb = new StringBuilder();
        for (String name : searchName) {
            sb.append(name);
            sb.append(",");
        }
        Log.e("saveSearchList", sb.toString());
        kv.encode(SEARCH_LIST, sb.toString());
    }
}
