// Part of the API server replacement: the current user's profile and settings, the SMS code and password, and personnel.
package com.jallenor.ok.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Profile edits change the account itself, so Users/GetUser returns them. Uploaded images are kept
 * in memory and served under files/ on the server's own address. The personnel tree is the company
 * (org "0") over its stores (department rows, Type 2) over their accounts.
 */
class UserApi {

    private UserApi() {
    }

    static void install(ApiServer s, HttpServer http) {
        Map<String, byte[]> files = new ConcurrentHashMap<>();
        Map<String, String> smsCodes = new ConcurrentHashMap<>();
        Map<String, JsonObject> notifyConfigs = new HashMap<>();
        SecureRandom random = new SecureRandom();

        http.createContext("/files/", ex -> {
            byte[] bytes = files.get(ex.getRequestURI().getPath().substring("/files/".length()));
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
            if (bytes != null) {
                ex.getResponseBody().write(bytes);
            }
            ex.close();
        });
        ApiServer.Handler store = r -> {
            String base64 = r.param("fileBase64").isEmpty() ? r.param("ImgBase64") : r.param("fileBase64");
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(base64);
            } catch (IllegalArgumentException e) {
                return ApiServer.fail(1, "图片格式错误");
            }
            if (bytes.length == 0) {
                return ApiServer.fail(1, "请选择图片");
            }
            String client = r.param("clientFileName");
            String name = UUID.randomUUID().toString().replace("-", "") + "/" + (client.isEmpty() ? "image.jpg" : client);
            files.put(name, bytes);
            String url = s.baseUrl() + "files/" + name;
            JsonObject upload = new JsonObject();
            upload.addProperty("Url", url);
            // The legacy upload hands its URL over in the message.
            return s.ok(upload, r.path.startsWith("System/") ? url : "上传成功");
        };
        s.routes.put("Users/UploadFileHeadImgBase64", store);
        s.routes.put("System/PostImgByBase64ByUrlDecode", store);
        s.routes.put("Users/UpdateAppHeadImg", r -> update(s, r, "HeadImg", "HeadImg", "头像修改成功"));
        s.routes.put("Users/UpdateBusinessGood", r -> update(s, r, "BusinessGood", "BusinessGood", "标签修改成功"));
        s.routes.put("Users/UpdateAppRealName", r -> update(s, r, "FullName", "RealName", "姓名修改成功"));
        s.routes.put("Users/UpdatePersonalIntroduce", r -> {
            r.user.addProperty("UserDes", r.param("PersonalIntroduce"));
            return update(s, r, "personalIntroduce", "PersonalIntroduce", "简介修改成功");
        });
        ApiServer.Handler tags = r -> {
            JsonArray list = new JsonArray();
            for (JsonElement name : s.data.getAsJsonArray("userTags")) {
                JsonObject tag = new JsonObject();
                tag.addProperty("EnumValue", list.size() + 1);
                tag.add("Name", name);
                list.add(tag);
            }
            return s.ok(list, "获取成功");
        };
        s.routes.put("ShootEstate/GetShootTagList", tags);
        s.routes.put("Users/GetTagList", tags);
        s.routes.put("Region/GetSubList", r -> s.ok(s.data.getAsJsonArray("regions"), "获取成功"));

        // Notification switches, per user, all on until changed.
        ApiServer.Handler getConfig = r -> s.ok(notifyConfig(notifyConfigs, r.user), "获取成功");
        ApiServer.Handler updateAll = r -> {
            JsonObject config = notifyConfig(notifyConfigs, r.user);
            for (String key : NOTICES) {
                config.addProperty(key, Boolean.parseBoolean(r.param(key)));
            }
            return s.ok(config, "保存成功");
        };
        s.routes.put("App/GetUserAppVersion", getConfig);
        s.routes.put("Users/GetUserAppVersion", getConfig);
        s.routes.put("App/UpdateUserAppVersionAll", updateAll);
        s.routes.put("api/sysUser/App/UpdateUserAppVersionAll", updateAll);
        s.routes.put("App/UpdateUserAppVersion", r -> {
            int type = Integer.parseInt(r.param("Type"));
            if (type < 1 || type > NOTICES.length) {
                return ApiServer.fail(1, "类型错误");
            }
            notifyConfig(notifyConfigs, r.user).addProperty(NOTICES[type - 1], Boolean.parseBoolean(r.param("bl")));
            return s.ok(true, "保存成功");
        });

        s.routes.put("Users/AddUserVerificationCode", r -> {
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(r.param("Mobile"), code);
            SmsGateway.send(r.param("Mobile"), "您的验证码是" + code + "，5分钟内有效。");
            return s.ok(true, "验证码发送成功");
        });
        s.routes.put("Users/UpdatePassword", r -> {
            String mobile = r.param("Mobile");
            String password = r.param("Password");
            if (!mobile.equals(r.user.get("Mobile").getAsString())) {
                return ApiServer.fail(1, "手机号与账号不符");
            }
            if (!r.param("VerificationCode").equals(smsCodes.get(mobile))) {
                return ApiServer.fail(1, "验证码错误");
            }
            if (password.length() < 6) {
                return ApiServer.fail(1, "密码长度不能少于6位");
            }
            if (!password.equals(r.param("ConfirmPassword"))) {
                return ApiServer.fail(1, "两次输入密码不一致");
            }
            smsCodes.remove(mobile);
            r.user.addProperty("Password", password);
            return s.ok(true, "密码修改成功");
        });

        s.routes.put("Tenant/TenantPerfect", r -> {
            if (r.user.get("dataScope").getAsInt() != 1) {
                return ApiServer.fail(1, "没有权限");
            }
            if (r.param("Type").equals("2")) {
                for (JsonElement e : s.data.getAsJsonArray("stores")) {
                    if (e.getAsJsonObject().get("OrgCode").getAsString().equals(r.param("Name"))) {
                        r.user.add("BrokerStoreId", e.getAsJsonObject().get("Id"));
                        return s.ok(true, "加入成功，请重新登录");
                    }
                }
                return ApiServer.fail(1, "邀请码不存在");
            }
            JsonObject company = s.data.getAsJsonObject("company");
            company.addProperty("Name", r.param("Name"));
            company.addProperty("RegionId", Long.parseLong(r.param("RegionId")));
            return s.ok(true, "保存成功");
        });
        s.routes.put("Tenant/UpdateTenantInvoicing", r -> {
            JsonObject company = s.data.getAsJsonObject("company");
            for (String key : new String[]{"InvoicingCode", "InvoicingAddress", "InvoicingMobile", "InvoicingBank", "InvoicingBankcard"}) {
                if (r.param(key).trim().isEmpty()) {
                    return ApiServer.fail(1, "请完善信息");
                }
                company.addProperty(key, r.param(key));
            }
            return s.ok(true, "认证成功");
        });

        s.routes.put("CustomerNew/GetAppOrgUserList", r -> personnel(s, r));
        s.routes.put("Users/GetAppUserById", r -> {
            JsonObject account = s.findById("accounts", parseId(r.param("id")));
            return account == null ? ApiServer.fail(1, "用户不存在") : s.ok(person(s, account), "获取成功");
        });
        s.routes.put("Users/UpdateAppUser", r -> {
            if (!r.user.getAsJsonArray("buttons").toString().contains("\"sysUser:update\"")) {
                return ApiServer.fail(1, "没有权限");
            }
            JsonObject account = s.findById("accounts", parseId(r.param("id")));
            if (account == null) {
                return ApiServer.fail(1, "用户不存在");
            }
            JsonObject staff = staff(s, account);
            for (String key : new String[]{"Status", "CustomerStatus"}) {
                if (r.params.containsKey(key)) {
                    staff.addProperty(key, Integer.parseInt(r.param(key)));
                }
            }
            return s.ok(true, "修改成功");
        });
    }

    private static final String[] NOTICES = {"SystemNotice", "CustomerNotice", "ReturnVisitNotice", "VersionUpdate"};

    /** Sets the account field from the request param and answers with the updated user. */
    private static JsonObject update(ApiServer s, ApiServer.Req r, String field, String param, String msg) {
        r.user.addProperty(field, r.param(param));
        return s.ok(s.userView(r.user, r.token), msg);
    }

    private static JsonObject notifyConfig(Map<String, JsonObject> configs, JsonObject user) {
        return configs.computeIfAbsent(user.get("Id").getAsString(), id -> {
            JsonObject config = new JsonObject();
            config.addProperty("Id", Long.parseLong(id));
            config.addProperty("UserId", Long.parseLong(id));
            for (String key : NOTICES) {
                config.addProperty(key, true);
            }
            return config;
        });
    }

    private static long parseId(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Org "0" lists the stores as department rows; a store lists its accounts. A textLike param
     * (the search) lists the accounts under the org whose name or mobile contain it, a page at a
     * time.
     */
    private static JsonObject personnel(ApiServer s, ApiServer.Req r) {
        String orgId = r.param("orgId");
        List<JsonObject> rows = new ArrayList<>();
        boolean search = r.params.containsKey("textLike");
        if (orgId.equals("0") && !search) {
            for (JsonElement e : s.data.getAsJsonArray("stores")) {
                JsonObject store = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("Id", store.get("Id").getAsString());
                row.addProperty("Type", 2);
                row.addProperty("OrgId", store.get("Id").getAsString());
                row.add("OrgName", store.get("Name"));
                row.add("OrgCode", store.get("OrgCode"));
                rows.add(row);
            }
        } else {
            String key = r.param("textLike");
            for (JsonElement e : s.data.getAsJsonArray("accounts")) {
                JsonObject p = person(s, e.getAsJsonObject());
                if ((orgId.equals("0") || orgId.equals(p.get("OrgId").getAsString()))
                        && (p.get("RealName").getAsString().contains(key) || p.get("Mobile").getAsString().contains(key))) {
                    rows.add(p);
                }
            }
        }
        int total = rows.size();
        if (r.params.containsKey("pageIndex")) {
            int size = Integer.parseInt(r.param("pageSize"));
            int from = Math.min(total, (Integer.parseInt(r.param("pageIndex")) - 1) * size);
            rows = rows.subList(from, Math.min(total, from + size));
        }
        JsonObject page = new JsonObject();
        page.add("Items", s.gson.toJsonTree(rows));
        page.add("DataList", s.gson.toJsonTree(rows));
        page.addProperty("Total", total);
        page.addProperty("TotalRecord", total);
        return s.ok(page, "获取成功");
    }

    /** An account as a personnel row, with its staff record (number, sex, department, switches). */
    private static JsonObject person(ApiServer s, JsonObject account) {
        JsonObject store = s.findById("stores", account.get("BrokerStoreId").getAsLong());
        JsonObject p = staff(s, account).deepCopy();
        p.addProperty("Id", account.get("Id").getAsString());
        p.addProperty("UserId", account.get("Id").getAsString());
        p.addProperty("Type", 1);
        p.addProperty("OrgId", store.get("Id").getAsString());
        p.add("OrgName", store.get("Name"));
        p.add("OrgCode", store.get("OrgCode"));
        p.add("RealName", account.get("FullName"));
        p.add("Avatar", account.get("HeadImg"));
        p.add("Mobile", account.get("Mobile"));
        p.add("DataScopeName", account.get("dataScopeName"));
        return p;
    }

    /** The account's staff record; a member added later starts with no number and both switches on. */
    private static JsonObject staff(ApiServer s, JsonObject account) {
        JsonObject all = s.data.getAsJsonObject("staff");
        String id = account.get("Id").getAsString();
        if (!all.has(id)) {
            JsonObject record = new JsonObject();
            record.addProperty("StaffNo", "");
            record.addProperty("Sex", 0);
            record.addProperty("Status", 1);
            record.addProperty("CustomerStatus", 1);
            record.addProperty("CorporateDepartment", "");
            all.add(id, record);
        }
        return all.getAsJsonObject(id);
    }
}
