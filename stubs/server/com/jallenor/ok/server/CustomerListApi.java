// Customer list endpoints of the API server replacement: the user's, the team's and the pool's customers, filtered, sorted and paged.
package com.jallenor.ok.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Every list screen sends the same filters in one of two spellings (PascalCase or lowerCamel; param
 * names match without case) as comma-joined values; an empty filter lets everything through.
 */
final class CustomerListApi {
    private final ApiServer s;
    private final CustomerApi customers;

    private CustomerListApi(ApiServer s) {
        this.s = s;
        this.customers = new CustomerApi(s);
    }

    static void install(ApiServer s) {
        CustomerListApi api = new CustomerListApi(s);
        s.routes.put("CustomerNew/GetCustomerList", api::customerList);
        s.routes.put("CustomerNew/GetTeamCustomerList", r -> baseList(s, r, api.select(r, api.customers.team(r.user))));
        s.routes.put("CustomerNew/GetCustomerPubPoolList", r -> baseList(s, r, api.select(r, api.customers.pool())));
        s.routes.put("CustomerNew/GetCustomerPublicList", r -> s.ok(pageOf(r, api.select(r, api.customers.pool())), "获取成功"));
    }

    /**
     * GetCustomerList in all its dialects: the pool (RoleType 3), the team's customers (customerType
     * 2) or the user's own.
     */
    private JsonObject customerList(ApiServer.Req r) {
        List<JsonObject> from;
        if (r.param("RoleType").equals("3")) {
            from = customers.pool();
        } else if (r.param("customerType").equals("2")) {
            from = customers.team(r.user);
        } else {
            from = customers.owned(r.user.get("Id").getAsLong());
        }
        return baseList(s, r, select(r, from));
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

    /** The values of a repeated or comma-joined param (IdList=1&IdList=2 or IdList=1,2). */
    static List<String> idList(ApiServer.Req r, String name) {
        return new ArrayList<>(csv(r, name));
    }

    private static boolean in(Set<String> wanted, String value) {
        return wanted.isEmpty() || wanted.contains(value);
    }

    /**
     * True when the customer has one of the wanted options: by its code, or by the option's name
     * among the comma-joined labels the edit screen saves ("住宅,公寓", "2房,3房", "自住,投资").
     */
    private boolean labelled(Set<String> wanted, String list, long code, String labels) {
        if (wanted.isEmpty()) {
            return true;
        }
        for (String w : wanted) {
            String name = customers.optionName(list, (int) Double.parseDouble(w));
            if (w.equals("" + code) || !name.isEmpty() && ("," + labels + ",").contains("," + name + ",")) {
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
        long project = CustomerApi.longParam(r, "ProjectId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : from) {
            customers.answer(c);
            String added = CustomerApi.str(c, "AddTime").substring(0, 10);
            long owner = CustomerApi.num(c, "SaleUserId") == 0 ? CustomerApi.num(c, "LastSaleUserId") : CustomerApi.num(c, "SaleUserId");
            boolean pass = (text.isEmpty() || CustomerApi.str(c, "FullName").contains(text) || c.getAsJsonArray("mobileList").toString().contains(text)
                    || CustomerApi.str(c, "Mobile").contains(text))
                    && (project == 0 || CustomerApi.num(c, "ProjectId") == project)
                    && in(stars, "" + CustomerApi.num(c, "Star"))
                    && labelled(objectives, "realestateobjectives", CustomerApi.num(c, "Realestateobjective"), CustomerApi.str(c, "RealestateobjectiveFrom"))
                    && in(sources, "" + CustomerApi.num(c, "CustomerSource")) && in(speeds, "" + CustomerApi.num(c, "FollowSpeed"))
                    && in(regions, CustomerApi.str(c, "IntendedRegion"))
                    && labelled(houseTypes, "houseTypes", CustomerApi.num(c, "IntendedHouseType"), CustomerApi.str(c, "IntendedHouseTypeForm"))
                    && labelled(houseForms, "houseForms", 0, CustomerApi.str(c, "IntendedHouseForm")) && in(clues, "" + CustomerApi.num(c, "clueAvailabilityType"))
                    && in(sales, "" + owner)
                    && (start.isEmpty() || added.compareTo(start.substring(0, Math.min(10, start.length()))) >= 0)
                    && (end.isEmpty() || added.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0)
                    && within(r, "IntendedMeasureMin", "IntendedMeasureMax", CustomerApi.dbl(c, "IntendedMeasureMin"), CustomerApi.dbl(c, "IntendedMeasureMax"))
                    && within(r, "BudgetMoneyMin", "BudgetMoneyMax", CustomerApi.dbl(c, "BudgetMoneyMin"), CustomerApi.dbl(c, "BudgetMoneyMax"))
                    && (cycle == 0 || CustomerApi.idleDays(c) >= cycle)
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
        Comparator<JsonObject> order = Comparator.comparing(c -> CustomerApi.str(c, key).isEmpty() ? CustomerApi.str(c, "AddTime") : CustomerApi.str(c, key));
        out.sort((lower ? r.param("order") : r.param("OrderBy")).equalsIgnoreCase("asc") ? order : order.reversed());
        return out;
    }

    /** One page (PageIndex/page from 1, PageSize default 20) of the list. */
    static List<JsonObject> pageOf(ApiServer.Req r, List<JsonObject> all) {
        long index = Math.max(1, CustomerApi.longParam(r, "PageIndex") == 0 ? CustomerApi.longParam(r, "page") : CustomerApi.longParam(r, "PageIndex"));
        long size = CustomerApi.longParam(r, "PageSize") <= 0 ? 20 : CustomerApi.longParam(r, "PageSize");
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
}
