// Smart-acquisition endpoints of the API server replacement: the dynamic form (from data.json) and the entries users submit with it.
package com.jallenor.ok.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Entries live in data "intellCustomers": {id, examineStatus (1 审核中, 2 驳回, 3 通过, 4 不通过),
 * mainTypeName, fullName, mobile, remark, createTime, totalStart, totalEnd, UserId, content: the
 * submitted FieldType}. A new or resubmitted entry is 1 审核中 until reviewed.
 */
final class IntellApi {
    private final ApiServer s;

    private IntellApi(ApiServer s) {
        this.s = s;
    }

    static void install(ApiServer s) {
        IntellApi api = new IntellApi(s);
        s.data.add("intellCustomers", new JsonArray());
        s.routes.put("Intell/GetIntellField", r -> s.ok(api.fields(), "获取成功"));
        s.routes.put("Intell/GetIntellCustomerTempDetail", api::detail);
        s.routes.put("Intell/AddCustomerFromString", r -> api.save(r, true));
        s.routes.put("Intell/UpdateCustomerFromString", r -> api.save(r, false));
        s.routes.put("Intell/CustomerTempPage", api::page);
        s.routes.put("Tenant/GetSelectList", r -> s.ok(OptionApi.filter(s, r.user, false), "获取成功"));
        s.routes.put("Intell/GetIntellHomePage", api::homePage);
    }

    private JsonArray entries() {
        return s.data.getAsJsonArray("intellCustomers");
    }

    /** The form groups of data "intellFields" as FieldType/FormItem, options filled from their option lists. */
    private JsonArray fields() {
        JsonArray groups = s.data.getAsJsonArray("intellFields").deepCopy();
        int group = 0;
        for (JsonElement g : groups) {
            JsonObject type = g.getAsJsonObject();
            type.addProperty("id", "" + ++group);
            int order = 0;
            for (JsonElement f : type.getAsJsonArray("fieldList")) {
                JsonObject item = f.getAsJsonObject();
                for (String key : new String[]{"text", "msg", "inputMsg", "unit", "verify", "priceAdd"}) {
                    if (!item.has(key)) {
                        item.addProperty(key, "");
                    }
                }
                item.addProperty("orderNo", "" + ++order);
                item.add("mainTypeName", type.get("mainTypeName"));
                item.addProperty("mainType", group);
                item.add("images", new JsonArray());
                if (item.has("listKey")) {
                    JsonArray options = OptionApi.options(s, item.remove("listKey").getAsString());
                    item.add("enumList", options);
                    item.add("enumListInput", options.deepCopy());
                }
            }
        }
        return groups;
    }

    private JsonObject find(String id, JsonObject user) {
        for (JsonElement e : entries()) {
            JsonObject o = e.getAsJsonObject();
            if (CustomerApi.str(o, "id").equals(id) && CustomerApi.num(o, "UserId") == user.get("Id").getAsLong()) {
                return o;
            }
        }
        return null;
    }

    /** GetIntellCustomerTempDetail (id): IntellCustomerDetail {content: the FieldType as submitted}. */
    private JsonObject detail(ApiServer.Req r) {
        JsonObject o = find(r.param("id"), r.user);
        if (o == null) {
            return ApiServer.fail(1, "记录不存在");
        }
        JsonObject d = new JsonObject();
        d.add("content", o.get("content"));
        return s.ok(d, "获取成功");
    }

    /** The value of a key matched without case (fastjson writes the app's beans in lowerCamel). */
    private static JsonElement get(JsonObject o, String key) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) {
                return e.getValue();
            }
        }
        return null;
    }

    private static String text(JsonObject item) {
        JsonElement t = get(item, "text");
        return t == null || t.isJsonNull() ? "" : t.getAsString();
    }

    /** The enumValues of an option field's checked options (its enumListInput as sent, else its enumList). */
    private static List<String> checked(JsonObject item) {
        List<String> out = new ArrayList<>();
        JsonElement list = get(item, "enumListInput");
        if (list == null || !list.isJsonArray()) {
            list = get(item, "enumList");
        }
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonElement on = get(e.getAsJsonObject(), "enumChcek");
                if (on != null && !on.isJsonNull() && on.getAsBoolean()) {
                    out.add(get(e.getAsJsonObject(), "enumValue").getAsString());
                }
            }
        }
        return out;
    }

    /** The field of the given code in a FieldType, or an empty one. */
    private static JsonObject field(JsonObject type, String code) {
        for (JsonElement f : get(type, "fieldList").getAsJsonArray()) {
            JsonElement c = get(f.getAsJsonObject(), "code");
            if (c != null && c.getAsString().equals(code)) {
                return f.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /**
     * AddCustomerFromString / UpdateCustomerFromString: CustomerList is the form as JSON
     * {customerList: [FieldType]}; each required field must hold text or a checked option. An update
     * names the entry by the FieldType's id and sends it back to review.
     */
    private JsonObject save(ApiServer.Req r, boolean add) {
        JsonObject body = JsonParser.parseString(r.param("CustomerList")).getAsJsonObject();
        JsonElement list = get(body, "customerList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().isEmpty()) {
            return ApiServer.fail(1, "请填写客户信息");
        }
        List<JsonObject> saved = new ArrayList<>();
        for (JsonElement t : list.getAsJsonArray()) {
            JsonObject type = t.getAsJsonObject();
            for (JsonElement f : get(type, "fieldList").getAsJsonArray()) {
                JsonObject item = f.getAsJsonObject();
                JsonElement must = get(item, "must");
                int kind = get(item, "type").getAsInt();
                boolean empty = kind == 6 || kind == 8 ? checked(item).isEmpty() : text(item).isEmpty();
                if (must != null && must.getAsBoolean() && empty) {
                    return ApiServer.fail(1, "请完成必填项" + get(item, "value").getAsString());
                }
            }
            JsonObject o = add ? new JsonObject() : find(get(type, "id") == null ? "" : get(type, "id").getAsString(), r.user);
            if (o == null) {
                return ApiServer.fail(1, "记录不存在");
            }
            if (add) {
                o.addProperty("id", "" + CustomerApi.nextId(entries(), "id"));
                o.add("UserId", r.user.get("Id"));
                entries().add(o);
            }
            String group = get(type, "mainTypeName").getAsString();
            for (JsonElement g : s.data.getAsJsonArray("intellFields")) {
                if (g.getAsJsonObject().get("mainTypeName").getAsString().equals(group)) {
                    o.add("totalStart", g.getAsJsonObject().get("totalStart"));
                    o.add("totalEnd", g.getAsJsonObject().get("totalEnd"));
                }
            }
            type.addProperty("id", o.get("id").getAsString());
            o.addProperty("examineStatus", 1);
            o.addProperty("mainTypeName", group);
            o.addProperty("fullName", text(field(type, "fullName")));
            o.addProperty("mobile", text(field(type, "mobile")));
            o.addProperty("remark", text(field(type, "remark")));
            o.addProperty("createTime", CustomerApi.now());
            o.add("content", type);
            saved.add(o);
        }
        return s.ok(saved.size(), "提交成功");
    }

    private static boolean within(ApiServer.Req r, String minName, String maxName, String value) {
        String min = r.param(minName);
        String max = r.param(maxName);
        if (min.isEmpty() && max.isEmpty()) {
            return true;
        }
        if (!value.matches("\\d+(\\.\\d+)?")) {
            return false;
        }
        double v = Double.parseDouble(value);
        return (min.isEmpty() || v >= Double.parseDouble(min)) && (max.isEmpty() || v <= Double.parseDouble(max));
    }

    private static boolean anyChecked(ApiServer.Req r, String name, JsonObject item) {
        if (r.param(name).isEmpty()) {
            return true;
        }
        for (String v : checked(item)) {
            if (("," + r.param(name) + ",").contains("," + v + ",")) {
                return true;
            }
        }
        return false;
    }

    /**
     * CustomerTempPage: the user's entries of one ExamineStatus, newest first, narrowed by Name
     * (name or mobile), area, budget, the date asked (AskTimeStart/End) and house type/form.
     */
    private JsonObject page(ApiServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        String name = r.param("Name");
        String start = r.param("AskTimeStart");
        String end = r.param("AskTimeEnd");
        for (JsonElement e : entries()) {
            JsonObject o = e.getAsJsonObject();
            JsonObject type = o.getAsJsonObject("content");
            String day = CustomerApi.str(o, "createTime").substring(0, 10);
            boolean pass = CustomerApi.num(o, "UserId") == r.user.get("Id").getAsLong()
                    && CustomerApi.str(o, "examineStatus").equals(r.param("ExamineStatus"))
                    && (name.isEmpty() || CustomerApi.str(o, "fullName").contains(name) || CustomerApi.str(o, "mobile").contains(name))
                    && within(r, "IntendedMeasureMin", "IntendedMeasureMax", text(field(type, "intendedMeasure")))
                    && within(r, "BudgetMoneyMin", "BudgetMoneyMax", text(field(type, "budgetMoney")))
                    && (start.isEmpty() || day.compareTo(start.substring(0, Math.min(10, start.length()))) >= 0)
                    && (end.isEmpty() || day.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0)
                    && anyChecked(r, "IntendedHouseType", field(type, "intendedHouseType"))
                    && anyChecked(r, "IntendedHouseForm", field(type, "intendedHouseForm"));
            if (pass) {
                JsonObject row = o.deepCopy();
                row.remove("content");
                out.add(0, row);
            }
        }
        return CustomerListApi.baseList(s, r, out);
    }

    /** GetIntellHomePage: IntellData, the user's entries counted by status and their expected rewards. */
    private JsonObject homePage(ApiServer.Req r) {
        int[] count = new int[5];
        double[] reward = new double[5];
        for (JsonElement e : entries()) {
            JsonObject o = e.getAsJsonObject();
            if (CustomerApi.num(o, "UserId") == r.user.get("Id").getAsLong()) {
                int status = (int) CustomerApi.num(o, "examineStatus");
                count[status]++;
                count[0]++;
                reward[status] += CustomerApi.dbl(o, "totalStart");
                reward[0] += CustomerApi.dbl(o, "totalStart");
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("totalCount", "" + count[0]);
        d.addProperty("examineCount", "" + count[1]);
        d.addProperty("rebutCount", "" + count[2]);
        d.addProperty("yesCount", "" + count[3]);
        d.addProperty("noCount", "" + count[4]);
        d.addProperty("receiveCount", "" + count[3]);
        d.addProperty("totalReward", "" + reward[0]);
        d.addProperty("examineReward", "" + reward[1]);
        d.addProperty("yesReward", "" + reward[3]);
        return s.ok(d, "获取成功");
    }
}
