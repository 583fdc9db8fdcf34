// Call-back reminder endpoints of the API server replacement: reminders kept in each customer's ReturnVisitList, and the calendar groups.
package com.jallenor.ok.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A reminder (the app's ReturnVisit) belongs to the customer it is about and to the user who set
 * it (SaleUserId); a user's calendar shows the reminders they set on customers they may still
 * act on.
 */
final class VisitApi {
    private final ApiServer s;
    private final CustomerApi customers;

    VisitApi(ApiServer s) {
        this.s = s;
        this.customers = new CustomerApi(s);
    }

    static void install(ApiServer s) {
        VisitApi api = new VisitApi(s);
        s.routes.put("CustomerNew/AddReturnVisit", r -> api.save(r, true));
        s.routes.put("CustomerNew/UpdateReturnVisit", r -> api.save(r, false));
        s.routes.put("CustomerNew/DelReturnVisit", api::delete);
        s.routes.put("CustomerNew/GetReturnVisitGroupMonth", api::month);
        s.routes.put("CustomerNew/GetReturnVisitList", r -> s.ok(api.week(r.user), "获取成功"));
        s.routes.put("CustomerNew/GetReturnVisitGroupWeek", r -> s.ok(api.week(r.user), "获取成功"));
    }

    /** AddReturnVisit / UpdateReturnVisit (id = the reminder): time "yyyy-MM-dd HH:mm" and a known type required. */
    private JsonObject save(ApiServer.Req r, boolean add) {
        JsonObject c = customers.find(r.param("CustomerId"));
        JsonObject refused = customers.refuse(r.user, c);
        if (refused != null) {
            return refused;
        }
        String time = r.param("ReturnVisitTime");
        if (!time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}.*")) {
            return ApiServer.fail(1, "请选择回访时间");
        }
        if (customers.optionName("returnVisitTypes", (int) CustomerApi.longParam(r, "ReturnVisitType")).isEmpty()) {
            return ApiServer.fail(1, "请选择回访类型");
        }
        JsonArray visits = c.getAsJsonArray("ReturnVisitList");
        JsonObject v = null;
        for (JsonElement e : visits) {
            if (!add && CustomerApi.str(e.getAsJsonObject(), "Id").equals(r.param("id"))) {
                v = e.getAsJsonObject();
            }
        }
        if (v == null) {
            if (!add) {
                return ApiServer.fail(1, "提醒不存在");
            }
            v = new JsonObject();
            v.addProperty("Id", customers.nextEntryId("ReturnVisitList", "Id"));
            v.add("SaleUserId", r.user.get("Id"));
            visits.add(v);
        }
        v.addProperty("ReturnVisitTime", time.substring(0, 16));
        v.addProperty("ReturnVisitType", CustomerApi.longParam(r, "ReturnVisitType"));
        v.addProperty("Content", r.param("Content"));
        visits.asList().sort(Comparator.comparing(e -> CustomerApi.str(e.getAsJsonObject(), "ReturnVisitTime")));
        customers.fill(c);
        return s.ok(v.get("Id"), add ? "添加成功" : "修改成功");
    }

    /** DelReturnVisit (id): a reminder on a customer the user may act on. */
    private JsonObject delete(ApiServer.Req r) {
        for (JsonElement e : CustomerApi.customers(s)) {
            JsonObject c = e.getAsJsonObject();
            for (JsonElement v : c.getAsJsonArray("ReturnVisitList")) {
                if (CustomerApi.str(v.getAsJsonObject(), "Id").equals(r.param("id"))) {
                    JsonObject refused = customers.refuse(r.user, c);
                    if (refused != null) {
                        return refused;
                    }
                    c.getAsJsonArray("ReturnVisitList").remove(v);
                    return s.ok(true, "删除成功");
                }
            }
        }
        return ApiServer.fail(1, "提醒不存在");
    }

    /** The user's reminders on each day from..to (inclusive), as MonthAlarm {ReturnVisitDate, ReturnVisitList}. */
    JsonArray days(JsonObject user, LocalDate from, LocalDate to, boolean emptyDays) {
        List<JsonObject> visits = new ArrayList<>();
        for (JsonElement e : CustomerApi.customers(s)) {
            JsonObject c = e.getAsJsonObject();
            if (customers.refuse(user, c) == null) {
                customers.fill(c);
                for (JsonElement v : c.getAsJsonArray("ReturnVisitList")) {
                    if (CustomerApi.num(v.getAsJsonObject(), "SaleUserId") == user.get("Id").getAsLong()) {
                        visits.add(v.getAsJsonObject());
                    }
                }
            }
        }
        visits.sort(Comparator.comparing(v -> CustomerApi.str(v, "ReturnVisitTime")));
        JsonArray out = new JsonArray();
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            JsonObject group = new JsonObject();
            group.addProperty("ReturnVisitDate", day.toString());
            JsonArray list = new JsonArray();
            for (JsonObject v : visits) {
                if (CustomerApi.str(v, "ReturnVisitDate").equals(day.toString())) {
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

    /** GetReturnVisitGroupMonth (Years, Month): MonthAlarmWarp {list: the days of the month that have reminders}. */
    private JsonObject month(ApiServer.Req r) {
        LocalDate first = LocalDate.of((int) CustomerApi.longParam(r, "Years"), (int) CustomerApi.longParam(r, "Month"), 1);
        JsonObject warp = new JsonObject();
        warp.add("list", days(r.user, first, first.plusMonths(1).minusDays(1), false));
        return s.ok(warp, "获取成功");
    }

    /** This week's reminders of the user, Sunday first: 7 × {ReturnVisitDate, ReturnVisitList} (the app indexes them by weekday). */
    JsonArray week(JsonObject user) {
        LocalDate today = LocalDate.now();
        LocalDate sunday = today.minusDays(today.getDayOfWeek().getValue() % 7);
        return days(user, sunday, sunday.plusDays(6), true);
    }
}
