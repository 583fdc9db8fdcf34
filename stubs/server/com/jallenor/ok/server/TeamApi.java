// Team endpoints of the API server replacement: the sales users of a company, new members, and handing customers over.
package com.jallenor.ok.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The team of a user is the accounts of its store (the whole company with company control); new
 * members join the adding user's store and log in with password 123456. Transfers change the
 * owner (SaleUserId) of customers and leave a transfer note in each one's log.
 */
final class TeamApi {
    private final ApiServer s;
    private final CustomerApi customers;

    private TeamApi(ApiServer s) {
        this.s = s;
        this.customers = new CustomerApi(s);
    }

    static void install(ApiServer s) {
        TeamApi api = new TeamApi(s);
        s.routes.put("CustomerNew/GetCustomerSaleUserList", api::saleUsers);
        s.routes.put("CustomerNew/GetTeamCustomerSaleUserList", r -> s.ok(api.members(r.user), "获取成功"));
        s.routes.put("CustomerNew/GetCustomerSaleUserAllList", r -> s.ok(api.members(r.user), "获取成功"));
        s.routes.put("CustomerNew/GetSaleUserBrokerCompany", api::teamInfo);
        s.routes.put("CustomerNew/ChangeCustomer", api::transfer);
        s.routes.put("CustomerNew/ChangePartCustomer", api::transfer);
        s.routes.put("CustomerNew/AssignCustomer", api::assign);
        s.routes.put("Users/AddSale", api::addSale);
    }

    /** A sales user as the app's User in team lists: no token; CustomerSum/customerCount from the store. */
    static JsonObject member(ApiServer s, JsonObject account) {
        JsonObject u = s.userView(account, "");
        u.remove("Token");
        u.remove("accessToken");
        int count = new CustomerApi(s).owned(account.get("Id").getAsLong()).size();
        u.addProperty("CustomerSum", count);
        u.addProperty("customerCount", count);
        u.addProperty("customerStatus", 1);
        return u;
    }

    private JsonArray members(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject a : CustomerApi.members(s, user)) {
            out.add(member(s, a));
        }
        return out;
    }

    /**
     * GetCustomerSaleUserList: the company's sales users, paged; BrokerStoreId keeps one store,
     * OtherBrokerStore=true the other stores; TextLike/Phone match the name or the mobile.
     */
    private JsonObject saleUsers(ApiServer.Req r) {
        String text = r.param("TextLike");
        String phone = r.param("Phone");
        long store = r.user.get("BrokerStoreId").getAsLong();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            long own = a.get("BrokerStoreId").getAsLong();
            boolean pass = (r.param("BrokerStoreId").isEmpty() || r.param("BrokerStoreId").equals("" + own))
                    && (!r.param("OtherBrokerStore").equals("true") || own != store)
                    && (text.isEmpty() && phone.isEmpty() || !text.isEmpty() && a.get("FullName").getAsString().contains(text)
                    || !phone.isEmpty() && a.get("Mobile").getAsString().contains(phone));
            if (pass) {
                out.add(member(s, a));
            }
        }
        return CustomerListApi.baseList(s, r, out);
    }

    /** GetSaleUserBrokerCompany: the user's company and store as TeamInfo. */
    private JsonObject teamInfo(ApiServer.Req r) {
        JsonObject company = s.data.getAsJsonObject("company");
        JsonObject store = s.findById("stores", r.user.get("BrokerStoreId").getAsLong());
        JsonObject info = new JsonObject();
        info.add("BrokerCompanyId", company.get("Id"));
        info.add("BrokerCompanyName", company.get("Name"));
        info.add("Address", company.get("Address"));
        info.add("BrokerStoreId", store.get("Id"));
        info.add("BrokerStoreName", store.get("Name"));
        info.add("name", company.get("Name"));
        info.addProperty("TeamAnalysisUrl", s.baseUrl() + "web/saasApiDataPanlUrl/");
        return s.ok(info, "获取成功");
    }

    /** The account with that id when it is one of the user's company (there is one company), else null. */
    private JsonObject account(String id) {
        return id.isEmpty() ? null : s.findById("accounts", (long) Double.parseDouble(id));
    }

    /**
     * ChangeCustomer / ChangePartCustomer: TransferType 2 hands over all customers of
     * FromSaleUserId (the pool's with IsPub=true), 3 the ones in IdList, to ToSaleUserId. Managers
     * transfer within their team; a pool hand-over needs the pubcustomer:transfer button.
     */
    private JsonObject transfer(ApiServer.Req r) {
        JsonObject to = account(r.param("ToSaleUserId"));
        if (to == null) {
            return ApiServer.fail(1, "请选择接收人");
        }
        boolean pub = r.param("IsPub").equals("true");
        List<JsonObject> team = customers.team(r.user);
        List<JsonObject> moving = new ArrayList<>();
        if (r.param("TransferType").equals("2")) {
            long from = pub ? 0 : CustomerApi.longParam(r, "FromSaleUserId");
            moving.addAll(customers.owned(from));
        } else {
            for (String id : CustomerListApi.idList(r, "IdList")) {
                JsonObject c = customers.find(id);
                if (c == null) {
                    return ApiServer.fail(1, "客户不存在");
                }
                moving.add(c);
            }
        }
        if (moving.isEmpty()) {
            return ApiServer.fail(1, "没有可转移的客户");
        }
        for (JsonObject c : moving) {
            boolean pool = CustomerApi.num(c, "SaleUserId") == 0;
            if (pool ? !r.user.getAsJsonArray("buttons").toString().contains("\"pubcustomer:transfer\"") : !CustomerApi.manages(r.user) || !team.contains(c)) {
                return ApiServer.fail(1, "暂无权限转移该客户");
            }
            if (CustomerApi.num(c, "SaleUserId") == to.get("Id").getAsLong()) {
                return ApiServer.fail(1, "客户已属于接收人");
            }
        }
        for (JsonObject c : moving) {
            String from = CustomerApi.str(c, "SaleFullName");
            customers.moveTo(c, to.get("Id").getAsLong(), true);
            customers.log(c, r.user, from.isEmpty() ? 2 : 3, "转移客户",
                    (from.isEmpty() ? "公客池" : from) + " → " + to.get("FullName").getAsString());
        }
        return s.ok(moving.size(), "转移成功");
    }

    /** AssignCustomer: one team customer to SaleUserId (allocation right needed). */
    private JsonObject assign(ApiServer.Req r) {
        JsonObject c = customers.find(r.param("Id"));
        JsonObject to = account(r.param("SaleUserId"));
        if (c == null || to == null) {
            return ApiServer.fail(1, "客户或接收人不存在");
        }
        if (!r.user.has("isAllocation") || !r.user.get("isAllocation").getAsBoolean() || !customers.team(r.user).contains(c)) {
            return ApiServer.fail(1, "暂无分配权限");
        }
        customers.moveTo(c, to.get("Id").getAsLong(), true);
        customers.log(c, r.user, 2, "分配客户", "分配给" + to.get("FullName").getAsString());
        return s.ok(true, "分配成功");
    }

    /** Users/AddSale (RealName, Phone, RoleType): a member of the adder's store, login password 123456. */
    private JsonObject addSale(ApiServer.Req r) {
        if (!r.user.getAsJsonArray("buttons").toString().contains("\"team:addSale\"")) {
            return ApiServer.fail(1, "暂无权限添加成员");
        }
        String name = r.param("RealName").trim();
        String phone = r.param("Phone").trim();
        if (name.isEmpty()) {
            return ApiServer.fail(1, "请输入姓名");
        }
        if (!phone.matches("1\\d{10}")) {
            return ApiServer.fail(1, "手机号格式不正确");
        }
        JsonArray accounts = s.data.getAsJsonArray("accounts");
        for (JsonElement e : accounts) {
            if (e.getAsJsonObject().get("Mobile").getAsString().equals(phone)) {
                return ApiServer.fail(1, "该手机号已是成员");
            }
        }
        int role = r.param("RoleType").isEmpty() ? 1 : (int) CustomerApi.longParam(r, "RoleType");
        JsonObject a = new JsonObject();
        a.addProperty("Id", CustomerApi.nextId(accounts, "Id"));
        a.addProperty("Mobile", phone);
        a.addProperty("Password", "123456");
        a.addProperty("FullName", name);
        a.addProperty("HeadImg", "");
        a.add("LoginType", r.user.get("LoginType"));
        a.addProperty("RoleType", role);
        a.addProperty("RoleId", role);
        a.addProperty("roleName", role == 2 ? "店长" : "经纪人");
        a.add("BrokerStoreId", r.user.get("BrokerStoreId"));
        a.addProperty("isPerfect", true);
        a.addProperty("dataScope", 4);
        a.addProperty("dataScopeName", "本人数据");
        JsonArray buttons = new JsonArray();
        buttons.add("pubcustomer");
        a.add("buttons", buttons);
        accounts.add(a);
        return s.ok(a.get("Id"), "添加成功");
    }
}
