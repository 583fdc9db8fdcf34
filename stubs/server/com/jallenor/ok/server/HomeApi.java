// The home screens' part of the API server replacement: banners and ads with their show and click counts, the home page's menus, goods and product tabs.
package com.jallenor.ok.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Ads live in data.json's "homeAds", one list for every place: Type 1 the home banner, 2 the order
 * ads, 6 the popup ad, 7 the floating ad. Image and link paths are relative to the server's address.
 * Goods live in "goods", grouped into the product tabs of "orderMainTypes" by OrderMainType.
 */
final class HomeApi {

    private HomeApi() {
    }

    static void install(ApiServer s) {
        s.routes.put("System/GetAppOrderBanner", r -> {
            JsonObject p = new JsonObject();
            p.add("Item", ads(s, 1));
            return s.ok(p, "获取成功");
        });
        s.routes.put("System/GetAppOrderAd", r -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : ads(s, 2)) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.add("AdItemId", item.get("Id"));
                item.addProperty("AdId", 2);
                items.add(item);
            }
            JsonObject p = new JsonObject();
            p.addProperty("AdId", 2);
            p.addProperty("Name", "订单广告");
            p.add("Item", items);
            return s.ok(p, "获取成功");
        });
        s.routes.put("System/GetAppIndexAd", r -> {
            JsonObject p = new JsonObject();
            p.add("adItemList", ads(s, Integer.parseInt(r.param("type"))));
            return s.ok(p, "获取成功");
        });
        s.routes.put("System/AddAdItemUnfold", r -> count(s, r, "ShowCount"));
        s.routes.put("System/AddAdItemLike", r -> count(s, r, "ClickCount"));
        s.routes.put("App/GetAnswerStatisticsUrl", r -> {
            JsonObject p = new JsonObject();
            p.addProperty("Url", s.baseUrl() + s.data.getAsJsonObject("homePage").get("StatisticsPage").getAsString());
            return s.ok(p, "获取成功");
        });
        s.routes.put("Medium/GetColumn", r -> s.ok(s.data.getAsJsonObject("mediumType").get("mediumBasicClassList"), "获取成功"));
    }

    /** The ads of one place, as data.json lists them, with full image and link addresses. */
    private static JsonArray ads(ApiServer s, int type) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("homeAds")) {
            JsonObject ad = e.getAsJsonObject();
            if (ad.get("Type").getAsInt() == type) {
                JsonObject view = ad.deepCopy();
                view.addProperty("ImageUrl", s.baseUrl() + ad.get("ImageUrl").getAsString());
                view.addProperty("LinkUrl", s.baseUrl() + ad.get("LinkUrl").getAsString());
                list.add(view);
            }
        }
        return list;
    }

    /** One more show or click of the ad AdItemId. */
    private static JsonObject count(ApiServer s, ApiServer.Req r, String counter) {
        for (JsonElement e : s.data.getAsJsonArray("homeAds")) {
            JsonObject ad = e.getAsJsonObject();
            if (ad.get("Id").getAsString().equals(r.param("AdItemId"))) {
                ad.addProperty(counter, ad.get(counter).getAsInt() + 1);
                return s.ok(ad.get(counter), "记录成功");
            }
        }
        return ApiServer.fail(1, "广告不存在");
    }

    /**
     * The home page's parts that hold no customer counts (CustomerCountApi adds those), under
     * both key sets the two home screens read: the module menu, the hot goods (Recommend), the
     * taoke pool's news and VIP offer, and the goods grouped into product tabs.
     */
    static JsonObject homePage(ApiServer s) {
        JsonObject home = s.data.getAsJsonObject("homePage");
        JsonArray hot = new JsonArray();
        JsonArray tabs = new JsonArray();
        for (JsonElement t : s.data.getAsJsonArray("orderMainTypes")) {
            JsonArray products = new JsonArray();
            for (JsonElement g : s.data.getAsJsonArray("goods")) {
                JsonObject goods = g.getAsJsonObject().deepCopy();
                goods.addProperty("ProductUrl", s.baseUrl() + goods.get("ProductUrl").getAsString());
                goods.addProperty("MainImg", s.baseUrl() + goods.get("MainImg").getAsString());
                if (goods.get("OrderMainType").getAsInt() == t.getAsJsonObject().get("Id").getAsInt()) {
                    products.add(goods);
                    if (goods.get("Recommend").getAsBoolean()) {
                        hot.add(goods);
                    }
                }
            }
            JsonObject tab = new JsonObject();
            tab.add("name", t.getAsJsonObject().get("name"));
            tab.add("productList", products);
            tabs.add(tab);
        }
        JsonObject p = new JsonObject();
        p.add("ListModuleMenu", home.get("ListModuleMenu"));
        JsonObject hotPackage = new JsonObject();
        hotPackage.add("ListData", hot);
        p.add("HotCluePackage", hotPackage);
        p.add("TaokePool", home.get("TaokePool"));
        p.add("ListData", hot);
        p.add("orderMainTypeList", tabs);
        return p;
    }
}
