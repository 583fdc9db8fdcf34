// Customer counts of the API server replacement (home, workstation, new-customer mark), computed from the stored customers.
package com.jallenor.ok.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

/**
 * Counts over a set of customers: today / the last seven days by the day each was added (AddTime),
 * as the home tiles open the customers tab, the total, and the ones still new (not yet opened by
 * the owner); the pool customers the user may claim.
 */
final class CustomerCountApi {
    private final ApiServer s;
    private final CustomerApi customers;
    private final VisitApi visits;

    private CustomerCountApi(ApiServer s) {
        this.s = s;
        this.customers = new CustomerApi(s);
        this.visits = new VisitApi(s);
    }

    static void install(ApiServer s) {
        CustomerCountApi api = new CustomerCountApi(s);
        s.routes.put("CustomerNew/GetCustomerIsNewCount", api::newCount);
        s.routes.put("CustomerNew/GetCustomerTotalDataCount", r -> s.ok(api.counts(r.param("DataType").equals("1")
                ? api.customers.team(r.user) : api.own(r.user), false), "获取成功"));
        s.routes.put("App/GetSaleTeamPanel", api::panel);
        s.routes.put("CustomerNew/GetApiShowHomePage", r -> s.ok(api.homePage(r.user), "获取成功"));
    }

    private List<JsonObject> own(JsonObject user) {
        return customers.owned(user.get("Id").getAsLong());
    }

    private static int since(List<JsonObject> list, LocalDate from, LocalDate to) {
        int n = 0;
        for (JsonObject c : list) {
            LocalDate day = LocalDate.parse(CustomerApi.str(c, "AddTime").substring(0, 10));
            if (!day.isBefore(from) && !day.isAfter(to)) {
                n++;
            }
        }
        return n;
    }

    private static int fresh(List<JsonObject> list) {
        int n = 0;
        for (JsonObject c : list) {
            n += c.get("isNew").getAsBoolean() ? 1 : 0;
        }
        return n;
    }

    /** {TodayCount, WeekCount, TotalCount, UnReceivedCount}, each also in lowerCamel when asked. */
    JsonObject counts(List<JsonObject> list, boolean lowerToo) {
        LocalDate today = LocalDate.now();
        JsonObject o = new JsonObject();
        o.addProperty("TodayCount", since(list, today, today));
        o.addProperty("WeekCount", since(list, today.minusDays(7), today));
        o.addProperty("TotalCount", list.size());
        o.addProperty("UnReceivedCount", customers.pool().size());
        if (lowerToo) {
            for (String key : new String[]{"TodayCount", "WeekCount", "TotalCount", "UnReceivedCount"}) {
                o.add(Character.toLowerCase(key.charAt(0)) + key.substring(1), o.get(key));
            }
        }
        return o;
    }

    /**
     * GetCustomerIsNewCount: CustomerNewCount {IsNewCount: the user's new customers,
     * customerBlockCount: the user's intercepted calls still pending (data "callRecords", blockStatus 0)}.
     */
    private JsonObject newCount(ApiServer.Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("IsNewCount", fresh(own(r.user)));
        int blocked = 0;
        JsonArray black = s.data.getAsJsonArray("callRecords");
        for (JsonElement e : black == null ? new JsonArray() : black) {
            JsonObject b = e.getAsJsonObject();
            boolean mine = !b.has("UserId") || CustomerApi.num(b, "UserId") == r.user.get("Id").getAsLong();
            blocked += mine && CustomerApi.num(b, "blockStatus") == 0 ? 1 : 0;
        }
        o.addProperty("customerBlockCount", blocked);
        return s.ok(o, "获取成功");
    }

    /**
     * GetSaleTeamPanel: HomeDataRoot {SaleUserPanel: the user's counts, connection rate (share of
     * customers called at least once) and week of tasks; CustomerDataPanel: the team's counts;
     * CompanyPanel: the company account and its customers}.
     */
    private JsonObject panel(ApiServer.Req r) {
        List<JsonObject> own = own(r.user);
        JsonObject counts = counts(own, false);
        JsonObject sale = new JsonObject();
        sale.addProperty("CustomerCount", "" + own.size());
        sale.addProperty("DayCustomerCount", counts.get("TodayCount").getAsString());
        sale.addProperty("WeekCustomerCount", counts.get("WeekCount").getAsString());
        int called = 0;
        for (JsonObject c : own) {
            called += c.getAsJsonArray("CustomerLogList").toString().contains("\"followUpType\":5") ? 1 : 0;
        }
        sale.addProperty("ConnectionRate", own.isEmpty() ? 0.0 : (double) called / own.size());
        sale.add("List", visits.week(r.user));

        List<JsonObject> team = customers.team(r.user);
        LocalDate today = LocalDate.now();
        JsonObject teamData = new JsonObject();
        teamData.addProperty("TotalCount", "" + team.size());
        teamData.addProperty("TodayCount", "" + since(team, today, today));
        teamData.addProperty("YdayCount", "" + since(team, today.minusDays(1), today.minusDays(1)));
        teamData.addProperty("UnReceiveCount", "" + fresh(team));
        int invalid = 0;
        for (JsonObject c : team) {
            invalid += CustomerApi.num(c, "clueAvailabilityType") == 1 ? 1 : 0;
        }
        teamData.addProperty("GiveUpCount", "" + invalid);
        teamData.addProperty("UserCount", "" + CustomerApi.members(s, r.user).size());

        JsonObject company = s.data.getAsJsonObject("companyAccount").deepCopy();
        company.addProperty("CustomerCount", "" + CustomerApi.customers(s).size());

        JsonObject root = new JsonObject();
        root.add("SaleUserPanel", sale);
        root.add("CustomerDataPanel", teamData);
        root.add("CompanyPanel", company);
        return s.ok(root, "获取成功");
    }

    /**
     * GetApiShowHomePage: the user's counts in both shapes the home screens read (WorkStation.Data
     * for HomeDataV2, todayCount... for HomeDataV3). The home area adds its menus, goods and
     * banners to this object.
     */
    JsonObject homePage(JsonObject user) {
        JsonObject counts = counts(own(user), true);
        JsonObject page = HomeApi.homePage(s);
        for (String key : new String[]{"todayCount", "weekCount", "totalCount", "unReceivedCount"}) {
            page.add(key, counts.remove(key));
        }
        JsonObject workStation = new JsonObject();
        workStation.add("Data", counts);
        page.add("WorkStation", workStation);
        return page;
    }
}
