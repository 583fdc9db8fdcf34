// Form helper endpoints of the API server replacement: the region tree for area pickers, and image uploads kept in memory.
package com.jallenor.ok.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

/**
 * Regions come from data "regions" (id, name, children). An upload's bytes are kept in data
 * "uploads" (base64, as sent) under the URL it answers with.
 */
final class FormApi {

    static void install(ApiServer s) {
        s.data.add("uploads", new JsonObject());
        s.routes.put("Region/GetSubList", r -> s.ok(regions(s.data.getAsJsonArray("regions")), "获取成功"));
        s.routes.put("Users/UploadFileHeadImgBase64", r -> upload(s, r));
    }

    /** GetSubList: the region tree as the app's Region (Id, Name, Children). */
    private static JsonArray regions(JsonArray from) {
        JsonArray out = new JsonArray();
        for (JsonElement e : from) {
            JsonObject region = e.getAsJsonObject();
            JsonObject r = new JsonObject();
            r.add("Id", region.get("id"));
            r.add("Name", region.get("name"));
            r.add("Children", region.has("children") ? regions(region.getAsJsonArray("children")) : new JsonArray());
            out.add(r);
        }
        return out;
    }

    /** UploadFileHeadImgBase64 (fileBase64, clientFileName): FileUpload {Url}. */
    private static JsonObject upload(ApiServer s, ApiServer.Req r) {
        byte[] image;
        try {
            image = Base64.getDecoder().decode(r.param("fileBase64"));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length == 0) {
            return ApiServer.fail(1, "图片为空或格式不对");
        }
        JsonObject uploads = s.data.getAsJsonObject("uploads");
        String url = s.baseUrl() + "upload/" + (uploads.size() + 1) + "/" + r.param("clientFileName");
        uploads.addProperty(url, r.param("fileBase64"));
        JsonObject file = new JsonObject();
        file.addProperty("Url", url);
        return s.ok(file, "上传成功");
    }
}
