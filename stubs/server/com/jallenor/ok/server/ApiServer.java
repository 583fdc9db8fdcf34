// Replaces the app's own HTTP API server, which can't be had: keeps what the app sends in memory and answers from it.
package com.jallenor.ok.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * One HttpServer on 127.0.0.1 and a free port. Every app endpoint answers the envelope
 * {"Code":0,"Msg":"...","Data":...}; Code 0 is success. Paths in OPEN need no login; every other
 * path needs the user known by the token headers. Pages under web/ are plain HTML.
 */
public class ApiServer {

    /**
     * One request: its path, its params (query and form body, names matched without case; a
     * repeated name is a list) and the user known by its token, or null.
     */
    static class Req {
        String path;
        Map<String, List<String>> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String token;
        JsonObject user;

        String param(String name) {
            List<String> values = params.get(name);
            return values == null ? "" : values.get(0);
        }
    }

    interface Handler {
        JsonObject handle(Req r);
    }

    private static final Set<String> OPEN = Set.of("App/GetVersionConfig", "api/sysAuth/apploginNew");

    final Gson gson = new GsonBuilder().serializeNulls().create();
    /** Path to handler; each area of the API adds its own from its file in this package. */
    final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    final JsonObject data;
    private final HttpServer http;

    private ApiServer() throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/server/data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        routes.put("App/GetVersionConfig", this::versionConfig);
        routes.put("api/sysAuth/apploginNew", this::login);
        routes.put("Users/GetUser", this::getUser);
        AuthApi.install(this);
        StudyApi.install(this);
        CustomerApi.install(this);
        CustomerListApi.install(this);
        OptionApi.install(this);
        VisitApi.install(this);
        TeamApi.install(this);
        CustomerCountApi.install(this);
        IntellApi.install(this);
        MessageApi.install(this);
        HomeApi.install(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        UserApi.install(this, http);
    }

    public static ApiServer start() {
        try {
            return new ApiServer();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.path = ex.getRequestURI().getPath().substring(1);
        readParams(r, ex.getRequestURI().getRawQuery());
        readParams(r, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (r.path.startsWith("web/")) {
            page(ex, r.path.split("/")[1]);
            return;
        }
        r.token = ex.getRequestHeaders().getFirst("token");
        if (r.token == null || r.token.isEmpty()) {
            String auth = ex.getRequestHeaders().getFirst("authorization");
            r.token = auth == null ? "" : auth.replaceFirst("^Bearer\\s*", "");
        }
        r.user = sessions.get(r.token);
        Handler h = routes.get(r.path);
        int status = 200;
        JsonObject answer;
        if (h == null) {
            status = 404;
            answer = fail(404, "接口不存在：" + r.path);
        } else if (r.user == null && !OPEN.contains(r.path)) {
            answer = fail(401, "请重新登录");
        } else {
            try {
                answer = h.handle(r);
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                answer = fail(500, "服务器错误：" + e);
            }
        }
        send(ex, status, "application/json; charset=utf-8", gson.toJson(answer));
    }

    private static void readParams(Req r, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            r.params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /**
     * The web pages that ApiPath's URLs point at: base + "web/" + field name + "/" (the app may
     * append more path and a token query), titled from data.json's "pages"; the estate picker lists data.json's "estates".
     */
    private void page(HttpExchange ex, String key) throws IOException {
        JsonElement title = data.getAsJsonObject("pages").get(key);
        if (title == null) {
            send(ex, 404, "text/html; charset=utf-8", "<html><body>404</body></html>");
            return;
        }
        StringBuilder body = new StringBuilder("<h1>" + title.getAsString() + "</h1>");
        if (key.equals("saasProjectApiUrl")) {
            // The estate picker: a tap hands the estate's id and name to the app's page bridge.
            for (JsonElement e : data.getAsJsonArray("estates")) {
                String id = e.getAsJsonObject().get("Id").getAsString();
                String name = e.getAsJsonObject().get("Name").getAsString();
                body.append("<p onclick=\"app.selectEstate('").append(id).append("', '").append(name).append("')\">")
                        .append(name).append("</p>");
            }
        }
        send(ex, 200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + title.getAsString()
                + "</title></head><body>" + body + "</body></html>");
    }

    JsonObject ok(Object payload, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", 0);
        o.addProperty("Msg", msg);
        o.add("Data", gson.toJsonTree(payload));
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Msg", msg);
        o.add("Data", null);
        return o;
    }

    JsonObject findById(String list, long id) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("Id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The account as the app's User: no password; the company, store and invite code from their
     * records; both name, avatar and mobile spellings; the token under Token (login type 1) or
     * accessToken (login type 2).
     */
    JsonObject userView(JsonObject account, String token) {
        JsonObject u = account.deepCopy();
        u.remove("Password");
        JsonObject company = data.getAsJsonObject("company");
        JsonObject store = findById("stores", account.get("BrokerStoreId").getAsLong());
        u.add("UserId", account.get("Id"));
        u.add("realName", account.get("FullName"));
        u.add("avatar", account.get("HeadImg"));
        u.add("phone", account.get("Mobile"));
        u.add("BrokerCompanyId", company.get("Id"));
        u.add("BrokerCompanyName", company.get("Name"));
        u.add("tenantName", company.get("Name"));
        u.add("BrokerStoreName", store.get("Name"));
        u.add("orgName", store.get("Name"));
        u.add("OrgCode", store.get("OrgCode"));
        u.addProperty(account.get("LoginType").getAsInt() == 2 ? "accessToken" : "Token", token);
        return u;
    }

    private JsonObject versionConfig(Req r) {
        JsonObject p = data.getAsJsonObject("version").deepCopy();
        p.addProperty("ApiUrl", baseUrl());
        p.addProperty("saasApiUrl", baseUrl());
        for (String key : data.getAsJsonObject("pages").keySet()) {
            p.addProperty(key, baseUrl() + "web/" + key + "/");
        }
        return ok(p, "获取成功");
    }

    private JsonObject login(Req r) {
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("Mobile").getAsString().equals(r.param("Account"))
                    && a.get("Password").getAsString().equals(r.param("Password"))) {
                // Personnel's 账号状态 off (staff Status 2) keeps the account out.
                JsonObject staff = data.getAsJsonObject("staff").getAsJsonObject(a.get("Id").getAsString());
                if (staff != null && staff.get("Status").getAsInt() == 2) {
                    return fail(1, "账号已停用，请联系管理员");
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, a);
                return ok(userView(a, token), "登录成功");
            }
        }
        return fail(1, "账号或密码错误");
    }

    private JsonObject getUser(Req r) {
        return ok(userView(r.user, r.token), "获取成功");
    }
}
