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
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
        for (JsonElement e : s.data.getAsJsonArray("customers")) {
            api.fill(e.getAsJsonObject());
        }
        s.routes.put("CustomerNew/GetCustomerList", api::customerList);
        s.routes.put("CustomerNew/GetTeamCustomerList", r -> api.page(r, api.select(r, api.team(r.user))));
        s.routes.put("CustomerNew/GetCustomerPubPoolList", r -> api.page(r, api.select(r, api.pool())));
        s.routes.put("CustomerNew/GetCustomerPublicList", r -> s.ok(api.pageOf(r, api.select(r, api.pool())), "获取成功"));
        s.routes.put("CustomerNew/AppCustomerPubAcquisition", api::receive);
        s.routes.put("CustomerNew/UpdateCustomerReceive", api::receive);
        s.routes.put("CustomerNew/GetCustomerSearchItem", api::searchItem);
        s.routes.put("CustomerNew/UpdateCustomerReceiveTimeIFNULL", api::opened);
        s.routes.put("CustomerNew/GetCustomerById", api::detail);
        s.routes.put("CustomerNew/AddCustomer", r -> api.save(r, true));
        s.routes.put("CustomerNew/UpdateCustomer", r -> api.save(r, false));
        s.routes.put("CustomerNew/UpdateCustomerGiveUp", api::giveUp);
        s.routes.put("api/customer/selectList", api::selectList);
        s.routes.put("CustomerNew/UpdateAppCustomerMobile", api::mainMobile);
        s.routes.put("CustomerNew/IsValidCustomer", r -> {
            JsonObject c = api.find(r.param("CustomerId"));
            JsonObject refused = api.refuse(r.user, c);
            return refused != null ? refused : s.ok("true", "验证成功");
        });
        s.routes.put("CustomerNew/UpdateCustomerFollowSpeedTime", api::called);
        s.routes.put("Region/GetRegionCityOrArea", r -> s.ok(api.areas(), "获取成功"));
        s.routes.put("CustomerNew/GetCustomerFollowTypeList", r -> s.ok(api.followTypes(), "获取成功"));
        s.routes.put("CustomerNew/AddCustomerLog", api::addLog);
        s.routes.put("CustomerNew/GetReturnVisitType", r -> s.ok(api.options("returnVisitTypes"), "获取成功"));
        s.routes.put("CustomerNew/AddReturnVisit", r -> api.saveVisit(r, true));
        s.routes.put("CustomerNew/UpdateReturnVisit", r -> api.saveVisit(r, false));
        s.routes.put("CustomerNew/DelReturnVisit", api::delVisit);
        s.routes.put("CustomerNew/GetReturnVisitGroupMonth", api::monthVisits);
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
        c.addProperty("IntendedRegionName", regionName(str(c, "IntendedRegion")));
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

    /** Days since the customer was last followed up (or added). */
    static long idleDays(JsonObject c) {
        String seen = str(c, "FollowSpeedTime").isEmpty() ? str(c, "AddTime") : str(c, "FollowSpeedTime");
        return ChronoUnit.DAYS.between(LocalDate.parse(seen.substring(0, 10)), LocalDate.now());
    }

    static String hide(String mobile) {
        return mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /** The districts (third level of data "regions") as the app's CityBean: RegionId, Name, ParentId. */
    JsonArray areas() {
        JsonArray out = new JsonArray();
        for (JsonElement province : s.data.getAsJsonArray("regions")) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("children")) {
                for (JsonElement area : city.getAsJsonObject().getAsJsonArray("children")) {
                    JsonObject a = new JsonObject();
                    a.add("RegionId", area.getAsJsonObject().get("id"));
                    a.add("Name", area.getAsJsonObject().get("name"));
                    a.add("ParentId", city.getAsJsonObject().get("id"));
                    a.addProperty("Layer", 3);
                    out.add(a);
                }
            }
        }
        return out;
    }

    String regionName(String id) {
        for (JsonElement a : areas()) {
            if (str(a.getAsJsonObject(), "RegionId").equals(id)) {
                return str(a.getAsJsonObject(), "Name");
            }
        }
        return "";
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
     * Null when the user may act on the customer (its owner); otherwise the refusal: a pool customer
     * must be claimed first, and one that belongs to someone else carries the time it left the
     * user (the digits make the app show its ownership popup).
     */
    JsonObject refuse(JsonObject user, JsonObject c) {
        if (c == null) {
            return ApiServer.fail(1, "客户不存在");
        }
        if (num(c, "SaleUserId") == user.get("Id").getAsLong()) {
            return null;
        }
        if (num(c, "SaleUserId") == 0) {
            return ApiServer.fail(1, "该客户在公客池中，请先领取");
        }
        if (num(c, "LastSaleUserId") != user.get("Id").getAsLong()) {
            return ApiServer.fail(1, "该客户不属于您，无权操作");
        }
        // The app's ownership popup shows this as "<span> 内无有效跟进行为，线索已流失": the span the user left it idle.
        String seen = str(c, "FollowSpeedTime").isEmpty() ? str(c, "AddTime") : str(c, "FollowSpeedTime");
        return ApiServer.fail(2, ChronoUnit.HOURS.between(LocalDateTime.parse(seen, TIME), LocalDateTime.parse(str(c, "ReceiveTime"), TIME)) + "小时");
    }

    // ---- lists ----

    /**
     * GetCustomerList in all its dialects: the pool (RoleType 3), the team's customers (customerType
     * 2) or the user's own.
     */
    private JsonObject customerList(ApiServer.Req r) {
        List<JsonObject> from;
        if (r.param("RoleType").equals("3")) {
            from = pool();
        } else if (r.param("customerType").equals("2")) {
            from = team(r.user);
        } else {
            from = owned(r.user.get("Id").getAsLong());
        }
        return page(r, select(r, from));
    }

    private static Set<String> csv(ApiServer.Req r, String name) {
        Set<String> out = new HashSet<>();
        List<String> values = r.params.get(name);
        if (values != null) {
            for (String v : values) {
                for (String part : v.split(",")) {
                    if (!part.trim().isEmpty()) {
                        out.add(part.trim());
                    }
                }
            }
        }
        return out;
    }

    private static boolean in(Set<String> wanted, String value) {
        return wanted.isEmpty() || wanted.contains(value);
    }

    private static boolean anyIn(Set<String> wanted, String values) {
        if (wanted.isEmpty()) {
            return true;
        }
        for (String v : values.split(",")) {
            if (wanted.contains(v.trim())) {
                return true;
            }
        }
        return false;
    }

    /** True when the number lies in [min, max] of the params (either may be empty). */
    private static boolean within(ApiServer.Req r, String minName, String maxName, double low, double high) {
        String min = r.param(minName);
        String max = r.param(maxName);
        return (min.isEmpty() || high >= Double.parseDouble(min)) && (max.isEmpty() || low <= Double.parseDouble(max));
    }

    /** The customers that pass every filter the request carries, sorted as it asks. */
    List<JsonObject> select(ApiServer.Req r, List<JsonObject> from) {
        String text = r.param("TextLike");
        Set<String> stars = csv(r, "StarQuery");
        Set<String> objectives = csv(r, "RealestateobjectiveQuery");
        Set<String> sources = csv(r, "CustomerSourceQuery");
        Set<String> speeds = csv(r, "CustomerFollowSpeedQuery");
        Set<String> regions = csv(r, "RegionIdQuery");
        Set<String> houseTypes = csv(r, "IntendedHouseTypeQuery");
        Set<String> houseForms = csv(r, "IntendedHouseFormQuery");
        Set<String> clues = csv(r, "ClueAvailabilityTypeList");
        Set<String> others = csv(r, "other");
        Set<String> sales = csv(r, "SaleUserIdStr");
        sales.addAll(csv(r, "SaleUserQuery"));
        sales.remove("-1");
        long cycle = csv(r, "CycleDay").stream().mapToLong(Long::parseLong).min().orElse(0);
        String start = r.param("StartAddTime");
        String end = r.param("EndAddTime");
        long project = longParam(r, "ProjectId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : from) {
            fill(c);
            String added = str(c, "AddTime").substring(0, 10);
            String houseType = num(c, "IntendedHouseType") + "," + str(c, "IntendedHouseTypeForm");
            long owner = num(c, "SaleUserId") == 0 ? num(c, "LastSaleUserId") : num(c, "SaleUserId");
            boolean pass = (text.isEmpty() || str(c, "FullName").contains(text) || c.getAsJsonArray("mobileList").toString().contains(text)
                    || str(c, "Mobile").contains(text))
                    && (project == 0 || num(c, "ProjectId") == project)
                    && in(stars, "" + num(c, "Star")) && in(objectives, "" + num(c, "Realestateobjective"))
                    && in(sources, "" + num(c, "CustomerSource")) && in(speeds, "" + num(c, "FollowSpeed"))
                    && in(regions, str(c, "IntendedRegion")) && anyIn(houseTypes, houseType)
                    && anyIn(houseForms, str(c, "IntendedHouseForm")) && in(clues, "" + num(c, "clueAvailabilityType"))
                    && in(sales, "" + owner)
                    && (start.isEmpty() || added.compareTo(start.substring(0, Math.min(10, start.length()))) >= 0)
                    && (end.isEmpty() || added.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0)
                    && within(r, "IntendedMeasureMin", "IntendedMeasureMax", dbl(c, "IntendedMeasureMin"), dbl(c, "IntendedMeasureMax"))
                    && within(r, "BudgetMoneyMin", "BudgetMoneyMax", dbl(c, "BudgetMoneyMin"), dbl(c, "BudgetMoneyMax"))
                    && (cycle == 0 || idleDays(c) >= cycle)
                    && (!others.contains("1") || c.get("isNew").getAsBoolean())
                    && (!others.contains("2") || c.getAsJsonArray("ReturnVisitList").size() > 0)
                    && (!others.contains("3") || c.getAsJsonArray("CustomerLogList").size() == 0);
            if (pass) {
                out.add(c);
            }
        }
        // The field goes as "field" (direction in "order") or, in the older dialect, as "Order"
        // (direction in "OrderBy"); param names match without case, so "Order" and "order" are one.
        boolean lower = r.params.containsKey("field");
        String field = (lower ? r.param("field") : r.param("Order")).toLowerCase();
        String key = field.contains("follow") ? "FollowSpeedTime" : field.contains("flow") ? "ReceiveTime" : "AddTime";
        Comparator<JsonObject> order = Comparator.comparing(c -> str(c, key).isEmpty() ? str(c, "AddTime") : str(c, key));
        out.sort((lower ? r.param("order") : r.param("OrderBy")).equalsIgnoreCase("asc") ? order : order.reversed());
        return out;
    }

    /** One page (PageIndex/page from 1, PageSize default 20) of the list. */
    static List<JsonObject> pageOf(ApiServer.Req r, List<JsonObject> all) {
        long index = Math.max(1, longParam(r, "PageIndex") == 0 ? longParam(r, "page") : longParam(r, "PageIndex"));
        long size = longParam(r, "PageSize") <= 0 ? 20 : longParam(r, "PageSize");
        long from = Math.min(all.size(), (index - 1) * size);
        return all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    /** The BaseList answer: the page under DataList and Items, the whole count under TotalRecord and Total. */
    static JsonObject baseList(ApiServer s, ApiServer.Req r, List<JsonObject> all) {
        JsonObject list = new JsonObject();
        JsonArray page = new JsonArray();
        pageOf(r, all).forEach(page::add);
        list.add("DataList", page);
        list.add("Items", page);
        list.addProperty("TotalRecord", all.size());
        list.addProperty("Total", all.size());
        return s.ok(list, "获取成功");
    }

    private JsonObject page(ApiServer.Req r, List<JsonObject> all) {
        return baseList(s, r, all);
    }

    // ---- options ----

    /** One of data.json's option lists as FollowSpeed/FilterItem/CheckItem entries (each spelling of value and name). */
    JsonArray options(String list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("EnumValue", o.get("EnumValue"));
            item.add("EnumName", o.get("Desction"));
            item.add("Desction", o.get("Desction"));
            item.add("Name", o.get("Desction"));
            item.add("id", o.get("EnumValue"));
            item.addProperty("enumChcek", false);
            out.add(item);
        }
        return out;
    }

    /** The follow-up states for a note: FollowSpeed/FollowSpeedName besides EnumValue. */
    JsonArray followTypes() {
        JsonArray out = options("followSpeeds");
        for (JsonElement e : out) {
            e.getAsJsonObject().add("FollowSpeed", e.getAsJsonObject().get("EnumValue"));
            e.getAsJsonObject().add("FollowSpeedName", e.getAsJsonObject().get("Desction"));
        }
        return out;
    }

    /** The app's Filter: every option list the list screens offer (bl=true adds the team's sales users). */
    JsonObject filter(JsonObject user, boolean team) {
        JsonObject f = new JsonObject();
        for (String key : new String[]{"StartAddTime", "EndAddTime", "IntendedMeasureMin", "IntendedMeasureMax", "BudgetMoneyMin", "BudgetMoneyMax"}) {
            f.addProperty(key, "");
        }
        f.add("CustomerSourceList", options("sources"));
        f.add("CustomerStarList", options("stars"));
        f.add("RealestateobjectiveList", options("realestateobjectives"));
        f.add("IntendedHouseTypeList", options("houseTypes"));
        f.add("IntendedHouseFormList", options("houseForms"));
        f.add("CustomerFollowSpeedList", options("followSpeeds"));
        f.add("ClueAvailabilityTypeList", options("clueAvailabilityTypes"));
        f.add("customerDateCycleTypeList", options("cycleDays"));
        f.add("otherList", options("otherFilters"));
        JsonArray regions = new JsonArray();
        for (JsonElement a : areas()) {
            JsonObject item = a.getAsJsonObject().deepCopy();
            item.add("EnumValue", item.get("RegionId"));
            item.add("Desction", item.get("Name"));
            item.add("id", item.get("RegionId"));
            regions.add(item);
        }
        f.add("RegionList", regions);
        JsonArray sales = new JsonArray();
        if (team) {
            for (JsonObject a : members(s, user)) {
                sales.add(TeamApi.member(s, a));
            }
        }
        f.add("SaleUserList", sales);
        return f;
    }

    private JsonObject searchItem(ApiServer.Req r) {
        return s.ok(filter(r.user, r.param("bl").equals("true")), "获取成功");
    }

    /** SelectList: the app's CheckItem lists; the detail reads the reasons a customer is invalid. */
    private JsonObject selectList(ApiServer.Req r) {
        JsonObject list = new JsonObject();
        String[][] pairs = {{"customerInvalidCauseTypeList", "invalidCauses"}, {"customerCustomerSourceList", "sources"},
                {"customerFollowSpeedList", "followSpeeds"}, {"customerStarList", "stars"},
                {"customerClueAvailabilityTypeList", "clueAvailabilityTypes"}, {"customerRealestateobjectiveList", "realestateobjectives"},
                {"customerIntendedHouseTypeList", "houseTypes"}, {"customerIntendedHouseFormList", "houseForms"}};
        for (String[] pair : pairs) {
            JsonArray items = options(pair[1]);
            for (JsonElement e : items) {
                JsonObject o = e.getAsJsonObject();
                o.add("enumValue", o.remove("EnumValue"));
                o.add("enumName", o.remove("EnumName"));
                o.add("desction", o.remove("Desction"));
            }
            list.add(pair[0], items);
        }
        return s.ok(list, "获取成功");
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

    /** The full customer: its owner, the pool (anyone of the company) or a manager from the team view. */
    private JsonObject detail(ApiServer.Req r) {
        JsonObject c = find(r.param("Id"));
        if (c == null) {
            return ApiServer.fail(1, "客户不存在");
        }
        long user = r.user.get("Id").getAsLong();
        if (num(c, "SaleUserId") != 0 && num(c, "SaleUserId") != user && !team(r.user).contains(c)) {
            return ApiServer.fail(1, "无权查看该客户");
        }
        if (num(c, "SaleUserId") == user) {
            c.addProperty("isNew", false);
        }
        fill(c);
        if (c.has("RecordUrl") && !str(c, "RecordUrl").startsWith("http")) {
            c.addProperty("RecordUrl", s.baseUrl() + str(c, "RecordUrl"));
        }
        return s.ok(c, "获取成功");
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
        JsonArray mobiles = c.getAsJsonArray("mobileList");
        JsonObject main = null;
        for (JsonElement e : mobiles) {
            if (e.getAsJsonObject().get("isMain").getAsBoolean()) {
                main = e.getAsJsonObject();
            }
        }
        if (main == null) {
            main = new JsonObject();
            main.addProperty("id", nextEntryId("mobileList", "id"));
            main.addProperty("isMain", true);
            mobiles.add(main);
        }
        main.addProperty("mobile", mobile);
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

    // ---- call-back reminders ----

    /** AddReturnVisit / UpdateReturnVisit (id = the reminder): time "yyyy-MM-dd HH:mm" and type required. */
    private JsonObject saveVisit(ApiServer.Req r, boolean add) {
        JsonObject c = find(r.param("CustomerId"));
        JsonObject refused = refuse(r.user, c);
        if (refused != null) {
            return refused;
        }
        String time = r.param("ReturnVisitTime");
        if (!time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}.*")) {
            return ApiServer.fail(1, "请选择回访时间");
        }
        if (optionName("returnVisitTypes", (int) longParam(r, "ReturnVisitType")).isEmpty()) {
            return ApiServer.fail(1, "请选择回访类型");
        }
        JsonObject v = null;
        for (JsonElement e : c.getAsJsonArray("ReturnVisitList")) {
            if (!add && str(e.getAsJsonObject(), "Id").equals(r.param("id"))) {
                v = e.getAsJsonObject();
            }
        }
        if (v == null) {
            if (!add) {
                return ApiServer.fail(1, "提醒不存在");
            }
            v = new JsonObject();
            v.addProperty("Id", nextEntryId("ReturnVisitList", "Id"));
            c.getAsJsonArray("ReturnVisitList").add(v);
        }
        v.addProperty("ReturnVisitTime", time.substring(0, 16));
        v.addProperty("ReturnVisitType", longParam(r, "ReturnVisitType"));
        v.addProperty("Content", r.param("Content"));
        c.getAsJsonArray("ReturnVisitList").asList().sort(Comparator.comparing(e -> str(e.getAsJsonObject(), "ReturnVisitTime")));
        fill(c);
        return s.ok(v.get("Id"), add ? "添加成功" : "修改成功");
    }

    private JsonObject delVisit(ApiServer.Req r) {
        for (JsonObject c : owned(r.user.get("Id").getAsLong())) {
            JsonArray visits = c.getAsJsonArray("ReturnVisitList");
            for (JsonElement e : visits) {
                if (str(e.getAsJsonObject(), "Id").equals(r.param("id"))) {
                    visits.remove(e);
                    return s.ok(true, "删除成功");
                }
            }
        }
        return ApiServer.fail(1, "提醒不存在");
    }

    /** The user's reminders on each day from..to (inclusive), as MonthAlarm {ReturnVisitDate, ReturnVisitList}. */
    static JsonArray visitDays(ApiServer s, JsonObject user, LocalDate from, LocalDate to, boolean emptyDays) {
        CustomerApi api = new CustomerApi(s);
        List<JsonObject> visits = new ArrayList<>();
        for (JsonObject c : api.owned(user.get("Id").getAsLong())) {
            api.fill(c);
            c.getAsJsonArray("ReturnVisitList").forEach(e -> visits.add(e.getAsJsonObject()));
        }
        visits.sort(Comparator.comparing(v -> str(v, "ReturnVisitTime")));
        JsonArray out = new JsonArray();
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            JsonObject group = new JsonObject();
            group.addProperty("ReturnVisitDate", day.toString());
            JsonArray list = new JsonArray();
            for (JsonObject v : visits) {
                if (str(v, "ReturnVisitDate").equals(day.toString())) {
                    list.add(v);
                }
            }
            group.add("ReturnVisitList", list);
            if (emptyDays || list.size() > 0) {
                out.add(group);
            }
        }
        return out;
    }

    /** GetReturnVisitGroupMonth (Years, Month): MonthAlarmWarp {list: the days that have reminders}. */
    private JsonObject monthVisits(ApiServer.Req r) {
        LocalDate first = LocalDate.of((int) longParam(r, "Years"), (int) longParam(r, "Month"), 1);
        JsonObject warp = new JsonObject();
        warp.add("list", visitDays(s, r.user, first, first.plusMonths(1).minusDays(1), false));
        return s.ok(warp, "获取成功");
    }

    static List<String> idList(ApiServer.Req r, String name) {
        return new ArrayList<>(csv(r, name));
    }
}
