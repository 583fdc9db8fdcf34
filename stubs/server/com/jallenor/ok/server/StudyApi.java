// Part of the API server replacement: the study library (Medium/*), its search options and its media lists.
package com.jallenor.ok.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Medium/GetCustomerSearchItem answers data.json's "mediumType" (recommend tags and the category
 * tree); Medium/GetMediumList pages data.json's "media", filtered and sorted as asked.
 */
class StudyApi {

    static void install(ApiServer s) {
        s.routes.put("Medium/GetCustomerSearchItem", r -> s.ok(s.data.get("mediumType"), "获取成功"));
        s.routes.put("Medium/GetMediumList", r -> mediumList(s, r));
    }

    /**
     * Items of MainType whose classes hold any of BasicClassIdList, whose tags hold any of
     * BasicTagIdList, whose recommend values hold Recommend and whose name holds Name (each filter
     * only when sent), sorted by Field (a field name, first letter either case) in Order, one Page
     * of PageSize.
     */
    private static JsonObject mediumList(ApiServer s, ApiServer.Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("media")) {
            JsonObject m = e.getAsJsonObject();
            List<String> tagIds = new ArrayList<>();
            for (JsonElement tag : m.getAsJsonArray("mediumBasicTagList")) {
                tagIds.add(tag.getAsJsonObject().get("id").getAsString());
            }
            if (m.get("mainType").getAsString().equals(r.param("MainType"))
                    && anyOf(r.params.get("BasicClassIdList"), strings(m.getAsJsonArray("basicClassIds")))
                    && anyOf(r.params.get("BasicTagIdList"), tagIds)
                    && (r.param("Recommend").isEmpty() || strings(m.getAsJsonArray("recommend")).contains(r.param("Recommend")))
                    && m.get("name").getAsString().contains(r.param("Name"))) {
                found.add(m);
            }
        }
        String field = r.param("Field");
        if (!field.isEmpty()) {
            String key = Character.toLowerCase(field.charAt(0)) + field.substring(1);
            Comparator<JsonObject> order = Comparator.comparing(m -> m.get(key).getAsString(),
                    Comparator.comparing((String v) -> v.matches("\\d+") ? String.format("%020d", Long.parseLong(v)) : v));
            found.sort("asc".equalsIgnoreCase(r.param("Order")) ? order : order.reversed());
        }
        int size = r.param("PageSize").isEmpty() ? 20 : Integer.parseInt(r.param("PageSize"));
        int page = r.param("Page").isEmpty() ? 1 : Integer.parseInt(r.param("Page"));
        JsonObject list = new JsonObject();
        list.add("DataList", s.gson.toJsonTree(found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))));
        list.addProperty("TotalRecord", found.size());
        return s.ok(list, "获取成功");
    }

    private static List<String> strings(JsonArray array) {
        List<String> values = new ArrayList<>();
        for (JsonElement e : array) {
            values.add(e.getAsString());
        }
        return values;
    }

    /** No ids sent lets every item through; else the item needs one of them. */
    private static boolean anyOf(List<String> wanted, List<String> has) {
        return wanted == null || wanted.stream().anyMatch(has::contains);
    }
}
