// Customer endpoints of the API server replacement: the customers of each sales user and the public pool, kept in memory.
package com.jallenor.ok.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * Customers live in data "customers" (seeded from data.json, then changed by the app): each is a
 * Customer as the app reads it, holding its numbers (mobileList), follow-up log (CustomerLogList)
 * and call-back reminders (ReturnVisitList). SaleUserId is the owner; 0 means the public pool of
 * the company. A customer is new (isNew) for its owner until opened or received.
 */
final class CustomerApi {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] LISTS = {"mobileList", "CustomerLogList", "ReturnVisitList", "CustomerDynamicList", "CustomerBrowseList"};

    private final ApiServer s;

    CustomerApi(ApiServer s) {
        this.s = s;
    }

    static void install(ApiServer s) {
        CustomerApi api = new CustomerApi(s);
        // Every customer holds its lists before any is filled: filling numbers a customer's main
        // mobile over the numbers of all.
        for (JsonElement e : customers(s)) {
            for (String list : LISTS) {
                if (!e.getAsJsonObject().has(list)) {
                    e.getAsJsonObject().add(list, new JsonArray());
                }
            }
        }
        for (JsonElement e : customers(s)) {
            api.fill(e.getAsJsonObject());
        }
        s.routes.put("CustomerNew/AppCustomerPubAcquisition", api::receive);
        s.routes.put("CustomerNew/UpdateCustomerReceive", api::receive);
        s.routes.put("CustomerNew/UpdateCustomerReceiveTimeIFNULL", api::opened);
        s.routes.put("CustomerNew/GetCustomerById", api::detail);
        s.routes.put("CustomerNew/AddCustomer", r -> api.save(r, true));
        s.routes.put("CustomerNew/UpdateCustomer", r -> api.save(r, false));
        s.routes.put("CustomerNew/UpdateCustomerGiveUp", api::giveUp);
        s.routes.put("CustomerNew/UpdateAppCustomerMobile", api::mainMobile);
        s.routes.put("CustomerNew/IsValidCustomer", r -> {
            JsonObject c = api.find(r.param("CustomerId"));
            JsonObject refused = api.refuse(r.user, c);
            return refused != null ? refused : s.ok("true", "验证成功");
        });
        s.routes.put("CustomerNew/UpdateCustomerFollowSpeedTime", api::called);
        s.routes.put("CustomerNew/AddCustomerLog", api::addLog);
    }

    // ---- the store ----

    static JsonArray customers(ApiServer s) {
        return s.data.getAsJsonArray("customers");
    }

    JsonObject find(String id) {
        for (JsonElement e : customers(s)) {
            if (e.getAsJsonObject().get("Id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static long nextId(Iterable<JsonElement> items, String key) {
        long max = 0;
        for (JsonElement e : items) {
            max = Math.max(max, e.getAsJsonObject().get(key).getAsLong());
        }
        return max + 1;
    }

    /** Next id of an entry of one of the customers' own lists (log, reminder, number), unique over all customers. */
    long nextEntryId(String list, String key) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : customers(s)) {
            e.getAsJsonObject().getAsJsonArray(list).forEach(all::add);
        }
        return nextId(all, key);
    }

    /** The name of an option (EnumValue → Desction) of one of data.json's option lists, "" when none. */
    String optionName(String list, int value) {
        for (JsonElement e : s.data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("EnumValue").getAsInt() == value) {
                return e.getAsJsonObject().get("Desction").getAsString();
            }
        }
        return "";
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : (long) e.getAsDouble();
    }

    static double dbl(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }

    static long longParam(ApiServer.Req r, String name) {
        String v = r.param(name);
        return v.isEmpty() ? 0 : (long) Double.parseDouble(v);
    }

    /** Fills what a stored customer derives: the lists (never null), the option names, the owner's name and store. */
    void fill(JsonObject c) {
        for (String list : LISTS) {
            if (!c.has(list)) {
                c.add(list, new JsonArray());
            }
        }
        if (!c.has("AddTime")) {
            c.addProperty("AddTime", now());
        }
        if (!c.has("ReceiveTime")) {
            c.add("ReceiveTime", c.get("AddTime"));
        }
        if (!c.has("isNew")) {
            c.addProperty("isNew", false);
        }
        c.addProperty("createTime", str(c, "AddTime"));
        c.addProperty("UpdateTime", str(c, "UpdateTime").isEmpty() ? str(c, "AddTime") : str(c, "UpdateTime"));
        c.addProperty("FollowSpeedName", optionName("followSpeeds", (int) num(c, "FollowSpeed")));
        c.addProperty("CustomerSourceName", optionName("sources", (int) num(c, "CustomerSource")));
        c.addProperty("clueAvailabilityTypeName", optionName("clueAvailabilityTypes", (int) num(c, "clueAvailabilityType")));
        c.addProperty("IntendedRegionName", OptionApi.regionName(s, str(c, "IntendedRegion")));
        c.addProperty("BrokerCompanyId", s.data.getAsJsonObject("company").get("Id").getAsInt());
        c.addProperty("HideNumber", false);
        JsonObject owner = num(c, "SaleUserId") == 0 ? null : s.findById("accounts", num(c, "SaleUserId"));
        c.addProperty("SaleFullName", owner == null ? "" : owner.get("FullName").getAsString());
        c.addProperty("SaleMobile", owner == null ? "" : owner.get("Mobile").getAsString());
        if (owner != null) {
            c.add("BrokerStoreId", owner.get("BrokerStoreId"));
        }
        long days = idleDays(c);
        c.addProperty("createTimeCycle", days <= 0 ? "今天跟进" : days + "天未跟进");
        if (c.getAsJsonArray("mobileList").isEmpty() && !str(c, "Mobile").isEmpty()) {
            JsonObject main = new JsonObject();
            main.addProperty("id", nextEntryId("mobileList", "id"));
            main.add("mobile", c.get("Mobile"));
            main.addProperty("isMain", true);
            c.getAsJsonArray("mobileList").add(main);
        }
        for (JsonElement e : c.getAsJsonArray("mobileList")) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("mobileHide", hide(str(m, "mobile")));
        }
        for (JsonElement e : c.getAsJsonArray("CustomerLogList")) {
            JsonObject note = e.getAsJsonObject();
            note.add("CustomerId", c.get("Id"));
            note.addProperty("FollowSpeedName", optionName("followSpeeds", (int) num(note, "FollowSpeed")));
            if (!note.has("SaleFullName")) {
                note.add("SaleFullName", c.get("SaleFullName"));
                note.add("createUserName", c.get("SaleFullName"));
            }
            if (!note.has("msg1")) {
                note.addProperty("msg1", str(note, "FollowSpeedName"));
                note.addProperty("msg2", str(note, "Remarks"));
            }
        }
        for (JsonElement e : c.getAsJsonArray("ReturnVisitList")) {
            JsonObject v = e.getAsJsonObject();
            v.add("CustomerId", c.get("Id"));
            v.add("FullName", c.get("FullName"));
            v.add("Mobile", c.get("Mobile"));
            v.addProperty("ReturnVisitTypeName", optionName("returnVisitTypes", (int) num(v, "ReturnVisitType")));
            v.addProperty("ReturnVisitDate", str(v, "ReturnVisitTime").substring(0, 10));
        }
    }

    /** Fills the customer for an answer: also its call recording's address on this server (not known before it listens). */
    JsonObject answer(JsonObject c) {
        fill(c);
        if (c.has("RecordFile")) {
            c.addProperty("RecordUrl", s.baseUrl() + "records/" + str(c, "RecordFile"));
        }
        return c;
    }

    /** Days since the customer was last followed up (or added). */
    static long idleDays(JsonObject c) {
        String seen = str(c, "FollowSpeedTime").isEmpty() ? str(c, "AddTime") : str(c, "FollowSpeedTime");
        return ChronoUnit.DAYS.between(LocalDate.parse(seen.substring(0, 10)), LocalDate.now());
    }

    static String hide(String mobile) {
        return mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    // ---- who sees which customers ----

    List<JsonObject> owned(long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : customers(s)) {
            if (num(e.getAsJsonObject(), "SaleUserId") == userId) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    List<JsonObject> pool() {
        return owned(0);
    }

    /** The accounts whose customers the user oversees: the whole company with company control, else the own store. */
    static List<JsonObject> members(ApiServer s, JsonObject user) {
        boolean company = user.has("IsCompanyControl") && user.get("IsCompanyControl").getAsBoolean();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (company || a.get("BrokerStoreId").getAsLong() == user.get("BrokerStoreId").getAsLong()) {
                out.add(a);
            }
        }
        return out;
    }

    /** Team managers (IsTeamControl, isLookTeam or company control) see the customers of their members; others their own. */
    static boolean manages(JsonObject user) {
        for (String key : new String[]{"IsTeamControl", "isLookTeam", "IsCompanyControl"}) {
            if (user.has(key) && user.get(key).getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    List<JsonObject> team(JsonObject user) {
        if (!manages(user)) {
            return owned(user.get("Id").getAsLong());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : members(s, user)) {
            out.addAll(owned(a.get("Id").getAsLong()));
        }
        return out;
    }

    /**
     * Null when the user may act on the customer: its owner, anyone of the company on a pool
     * customer (the pool screens call and follow them up), a manager on the team's customers.
     * Otherwise the refusal; for a customer that has left the user it is how long the user left it
     * idle (the digits make the app show its ownership popup).
     */
    JsonObject refuse(JsonObject user, JsonObject c) {
        if (c == null) {
            return ApiServer.fail(1, "客户不存在");
        }
        long owner = num(c, "SaleUserId");
        long id = user.get("Id").getAsLong();
        if (owner == id || owner == 0 || manages(user) && team(user).contains(c)) {
            return null;
        }
        if (num(c, "LastSaleUserId") != id) {
            return ApiServer.fail(1, "该客户不属于您，无权操作");
        }
        // The app's ownership popup shows this as "<span> 内无有效跟进行为，线索已流失": the span the user left it idle.
        String seen = str(c, "FollowSpeedTime").isEmpty() ? str(c, "AddTime") : str(c, "FollowSpeedTime");
        return ApiServer.fail(2, ChronoUnit.HOURS.between(LocalDateTime.parse(seen, TIME), LocalDateTime.parse(str(c, "ReceiveTime"), TIME)) + "小时");
    }

    // ---- one customer ----

    /** The log entry every change of a customer leaves: followUpType 1 跟进, 2 流转, 3 转移, 4 领取, 5 通话. */
    JsonObject log(JsonObject c, JsonObject user, int type, String msg1, String msg2) {
        JsonObject note = new JsonObject();
        note.addProperty("Id", nextEntryId("CustomerLogList", "Id"));
        note.add("CustomerId", c.get("Id"));
        note.add("SaleUserId", user.get("Id"));
        note.addProperty("AddTime", now());
        note.add("createUserName", user.get("FullName"));
        note.add("SaleFullName", user.get("FullName"));
        note.add("saleUserFullName", user.get("FullName"));
        note.add("SaleMobile", user.get("Mobile"));
        note.addProperty("followUpType", type);
        note.add("FollowSpeed", c.get("FollowSpeed"));
        note.addProperty("msg1", msg1);
        note.addProperty("msg2", msg2);
        note.addProperty("Remarks", msg2);
        c.getAsJsonArray("CustomerLogList").add(note);
        c.addProperty("UpdateTime", now());
        return note;
    }

    /** Gives the customer to an owner (0 = the pool); a customer handed to someone else is new to them. */
    void moveTo(JsonObject c, long owner, boolean isNew) {
        if (num(c, "SaleUserId") != 0) {
            c.add("LastSaleUserId", c.get("SaleUserId"));
        }
        c.addProperty("SaleUserId", owner);
        c.addProperty("isNew", owner != 0 && isNew);
        c.addProperty("ReceiveTime", now());
        fill(c);
        MessageApi.moved(s, c, owner, isNew);
    }

    /** Claim from the public pool (AppCustomerPubAcquisition, UpdateCustomerReceive): the customer becomes the user's. */
    private JsonObject receive(ApiServer.Req r) {
        JsonObject c = find(r.param("id"));
        if (c == null || num(c, "SaleUserId") != 0) {
            return ApiServer.fail(1, "该客户已被领取");
        }
        moveTo(c, r.user.get("Id").getAsLong(), false);
        log(c, r.user, 4, "领取客户", "从公客池领取");
        return s.ok(true, "领取成功");
    }

    /** Any tap on a row: the owner has seen the customer, so it is no longer new. */
    private JsonObject opened(ApiServer.Req r) {
        JsonObject c = find(r.param("id"));
        if (c != null && num(c, "SaleUserId") == r.user.get("Id").getAsLong()) {
            c.addProperty("isNew", false);
        }
        return s.ok(true, "更新成功");
    }

    /** The full customer, to whoever may act on it (see refuse); opening it clears the owner's new mark. */
    private JsonObject detail(ApiServer.Req r) {
        JsonObject c = find(r.param("Id"));
        JsonObject refused = refuse(r.user, c);
        if (refused != null) {
            return refused;
        }
        if (num(c, "SaleUserId") == r.user.get("Id").getAsLong()) {
            c.addProperty("isNew", false);
        }
        return s.ok(answer(c), "获取成功");
    }

    private static final String[] TEXT_FIELDS = {"FullName", "Mobile", "Remarks", "IntendedRegion", "IntendedProject", "WeiXin",
            "IntendedHouseForm", "BuyHouseSeniorityOther", "RealestateobjectiveFrom", "RealestateobjectiveOther", "IntendedRenovation",
            "IntendedStorey", "IntendedHouseTypeForm", "IntendedHouseTypeOther", "CorePropertyForm", "CorePropertyOther",
            "SeenProjectName", "ReasonNotBuyingTypeOther"};
    private static final String[] NUMBER_FIELDS = {"Gender", "Star", "CustomerSource", "IncomingType", "BuyHouseSeniority",
            "PaymentMethodType", "ExpectedBuyingCycleType", "IsPreSaleHome", "IsSeenProject", "DecisionMakerType", "ReasonNotBuyingType"};
    private static final String[] DECIMAL_FIELDS = {"BudgetMoneyMin", "BudgetMoneyMax", "IntendedMeasureMin", "IntendedMeasureMax"};

    /**
     * AddCustomer / UpdateCustomer (EditActivity's fields). Name and mobile are required, a mobile
     * is 11 digits and unique among the company's customers; an update needs the owner.
     */
    private JsonObject save(ApiServer.Req r, boolean add) {
        JsonObject c = add ? new JsonObject() : find(r.param("Id"));
        if (!add) {
            JsonObject refused = refuse(r.user, c);
            if (refused != null) {
                return refused;
            }
        }
        String name = r.param("FullName").trim();
        String mobile = r.param("Mobile").trim();
        if (name.isEmpty()) {
            return ApiServer.fail(1, "请输入用户姓名");
        }
        if (mobile.isEmpty()) {
            return ApiServer.fail(1, "请输入电话");
        }
        if (!mobile.matches("1\\d{10}")) {
            return ApiServer.fail(1, "手机号格式不正确");
        }
        for (JsonElement e : customers(s)) {
            if (e != c && e.getAsJsonObject().getAsJsonArray("mobileList").toString().contains("\"" + mobile + "\"")) {
                return ApiServer.fail(1, "该手机号的客户已存在");
            }
        }
        for (String key : TEXT_FIELDS) {
            if (r.params.containsKey(key)) {
                c.addProperty(key.equals("WeiXin") ? "weiXin" : key, r.param(key).trim());
            }
        }
        for (String key : NUMBER_FIELDS) {
            c.addProperty(key, r.params.containsKey(key) ? longParam(r, key) : num(c, key));
        }
        for (String key : DECIMAL_FIELDS) {
            c.addProperty(key, r.params.containsKey(key) && !r.param(key).isEmpty() ? Double.parseDouble(r.param(key)) : dbl(c, key));
        }
        if (add) {
            c.addProperty("Id", nextId(customers(s), "Id"));
            c.addProperty("AddTime", now());
            c.addProperty("FollowSpeed", s.data.getAsJsonArray("followSpeeds").get(0).getAsJsonObject().get("EnumValue").getAsInt());
            c.addProperty("clueAvailabilityType", 3);
            c.addProperty("SaleUserId", r.user.get("Id").getAsLong());
            c.addProperty("ReceiveTime", now());
            fill(c);
            customers(s).add(c);
        }
        for (JsonElement e : c.getAsJsonArray("mobileList")) {
            if (e.getAsJsonObject().get("isMain").getAsBoolean()) {
                e.getAsJsonObject().addProperty("mobile", mobile);
            }
        }
        c.addProperty("UpdateTime", now());
        fill(c);
        if (!add) {
            log(c, r.user, 1, "编辑客户资料", "");
        }
        return s.ok(c.get("Id"), add ? "添加成功" : "修改成功");
    }

    /**
     * UpdateCustomerGiveUp: ClueAvailabilityType 1 (no reason) marks the customer valid, 2 marks it
     * invalid with the reason in Remarks.
     */
    private JsonObject giveUp(ApiServer.Req r) {
        JsonObject c = find(r.param("Id"));
        JsonObject refused = refuse(r.user, c);
        if (refused != null) {
            return refused;
        }
        boolean invalid = r.param("ClueAvailabilityType").equals("2");
        if (invalid && r.param("Remarks").isEmpty()) {
            return ApiServer.fail(1, "请选择无效原因");
        }
        c.addProperty("clueAvailabilityType", invalid ? 1 : 2);
        fill(c);
        log(c, r.user, 1, "标记为" + str(c, "clueAvailabilityTypeName"), r.param("Remarks"));
        return s.ok(true, "操作成功");
    }

    /** UpdateAppCustomerMobile: the number (mobileList id) becomes the customer's main one. */
    private JsonObject mainMobile(ApiServer.Req r) {
        for (JsonElement e : customers(s)) {
            JsonObject c = e.getAsJsonObject();
            for (JsonElement m : c.getAsJsonArray("mobileList")) {
                if (str(m.getAsJsonObject(), "id").equals(r.param("id"))) {
                    JsonObject refused = refuse(r.user, c);
                    if (refused != null) {
                        return refused;
                    }
                    for (JsonElement other : c.getAsJsonArray("mobileList")) {
                        other.getAsJsonObject().addProperty("isMain", other == m);
                    }
                    c.add("Mobile", m.getAsJsonObject().get("mobile"));
                    fill(c);
                    return s.ok(true, "设置成功");
                }
            }
        }
        return ApiServer.fail(1, "号码不存在");
    }

    /** UpdateCustomerFollowSpeedTime: a call to the customer is a follow-up now, logged as a call. */
    private JsonObject called(ApiServer.Req r) {
        JsonObject c = find(r.param("CustomerId"));
        JsonObject refused = refuse(r.user, c);
        if (refused != null) {
            return refused;
        }
        c.addProperty("FollowSpeedTime", now());
        log(c, r.user, 5, "拨打电话", str(c, "Mobile"));
        fill(c);
        return s.ok(true, "更新成功");
    }

    /** AddCustomerLog: the note goes into the log and moves the customer's stage, star and next contact. */
    private JsonObject addLog(ApiServer.Req r) {
        JsonObject c = find(r.param("CustomerId"));
        JsonObject refused = refuse(r.user, c);
        if (refused != null) {
            return refused;
        }
        int speed = (int) longParam(r, "FollowSpeed");
        if (optionName("followSpeeds", speed).isEmpty()) {
            return ApiServer.fail(1, "请选择客户状态");
        }
        c.addProperty("FollowSpeed", speed);
        if (r.params.containsKey("Star")) {
            c.addProperty("Star", longParam(r, "Star"));
        }
        c.addProperty("FollowSpeedTime", now());
        c.addProperty("NextContactDate", r.param("NextContactDate"));
        fill(c);
        StringBuilder msg1 = new StringBuilder(str(c, "FollowSpeedName"));
        if (!r.param("ClosingTime").isEmpty()) {
            msg1.append("  ").append(r.param("ClosingTime"));
        }
        if (!r.param("ClosingCommission").isEmpty()) {
            msg1.append("  佣金").append(r.param("ClosingCommission"));
        }
        if (r.param("IsAddWeChat").equals("1")) {
            msg1.append("  已加微信");
        }
        JsonObject note = log(c, r.user, 1, msg1.toString(), r.param("Remarks"));
        note.addProperty("NextContactDate", r.param("NextContactDate"));
        note.addProperty("FollowSpeedName", str(c, "FollowSpeedName"));
        return s.ok(note.get("Id"), "添加成功");
    }

}
