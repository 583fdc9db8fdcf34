// Option-list endpoints of the API server replacement: filters, follow-up states, call-back types, areas, from data.json's lists.
package com.jallenor.ok.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * data.json keeps each option list as [{EnumValue, Desction}]; the app reads them as FilterItem,
 * FollowSpeed or CheckItem, so each entry goes out under every spelling of its value and name.
 */
final class OptionApi {
    private OptionApi() {
    }

    static void install(ApiServer s) {
        s.routes.put("CustomerNew/GetCustomerSearchItem", r -> s.ok(filter(s, r.user, r.param("bl").equals("true")), "获取成功"));
        s.routes.put("api/customer/selectList", r -> s.ok(selectList(s), "获取成功"));
        s.routes.put("Region/GetRegionCityOrArea", r -> s.ok(areas(s), "获取成功"));
        s.routes.put("CustomerNew/GetCustomerFollowTypeList", r -> s.ok(followTypes(s), "获取成功"));
        s.routes.put("CustomerNew/GetReturnVisitType", r -> s.ok(options(s, "returnVisitTypes"), "获取成功"));
    }

    /** The districts (third level of data "regions") as the app's CityBean: RegionId, Name, ParentId. */
    static JsonArray areas(ApiServer s) {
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

    static String regionName(ApiServer s, String id) {
        for (JsonElement a : areas(s)) {
            if (CustomerApi.str(a.getAsJsonObject(), "RegionId").equals(id)) {
                return CustomerApi.str(a.getAsJsonObject(), "Name");
            }
        }
        return "";
    }

    /** One of data.json's option lists as FollowSpeed/FilterItem/CheckItem entries. */
    static JsonArray options(ApiServer s, String list) {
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
    static JsonArray followTypes(ApiServer s) {
        JsonArray out = options(s, "followSpeeds");
        for (JsonElement e : out) {
            e.getAsJsonObject().add("FollowSpeed", e.getAsJsonObject().get("EnumValue"));
            e.getAsJsonObject().add("FollowSpeedName", e.getAsJsonObject().get("Desction"));
        }
        return out;
    }

    /** The app's Filter: every option list the list screens offer (team = with the team's sales users). */
    static JsonObject filter(ApiServer s, JsonObject user, boolean team) {
        JsonObject f = new JsonObject();
        for (String key : new String[]{"StartAddTime", "EndAddTime", "IntendedMeasureMin", "IntendedMeasureMax", "BudgetMoneyMin", "BudgetMoneyMax"}) {
            f.addProperty(key, "");
        }
        String[][] pairs = {{"CustomerSourceList", "sources"}, {"CustomerStarList", "stars"},
                {"RealestateobjectiveList", "realestateobjectives"}, {"IntendedHouseTypeList", "houseTypes"},
                {"IntendedHouseFormList", "houseForms"}, {"CustomerFollowSpeedList", "followSpeeds"},
                {"ClueAvailabilityTypeList", "clueAvailabilityTypes"}, {"customerDateCycleTypeList", "cycleDays"},
                {"otherList", "otherFilters"}};
        for (String[] pair : pairs) {
            f.add(pair[0], options(s, pair[1]));
        }
        JsonArray regions = new JsonArray();
        for (JsonElement a : areas(s)) {
            JsonObject item = a.getAsJsonObject().deepCopy();
            item.add("EnumValue", item.get("RegionId"));
            item.add("Desction", item.get("Name"));
            item.add("id", item.get("RegionId"));
            regions.add(item);
        }
        f.add("RegionList", regions);
        JsonArray sales = new JsonArray();
        if (team) {
            for (JsonObject a : CustomerApi.members(s, user)) {
                sales.add(TeamApi.member(s, a));
            }
        }
        f.add("SaleUserList", sales);
        return f;
    }

    /** SelectList: the app's CheckItem lists (lowerCamel); the detail reads the reasons a customer is invalid. */
    static JsonObject selectList(ApiServer s) {
        JsonObject list = new JsonObject();
        String[][] pairs = {{"customerInvalidCauseTypeList", "invalidCauses"}, {"customerCustomerSourceList", "sources"},
                {"customerFollowSpeedList", "followSpeeds"}, {"customerStarList", "stars"},
                {"customerClueAvailabilityTypeList", "clueAvailabilityTypes"}, {"customerRealestateobjectiveList", "realestateobjectives"},
                {"customerIntendedHouseTypeList", "houseTypes"}, {"customerIntendedHouseFormList", "houseForms"}};
        for (String[] pair : pairs) {
            JsonArray items = options(s, pair[1]);
            for (JsonElement e : items) {
                JsonObject o = e.getAsJsonObject();
                o.add("enumValue", o.remove("EnumValue"));
                o.add("enumName", o.remove("EnumName"));
                o.add("desction", o.remove("Desction"));
            }
            list.add(pair[0], items);
        }
        return list;
    }
}
