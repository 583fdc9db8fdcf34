// The API server replacement's messages, blacklist, quick replies and reports (part of ApiServer, which stands in for the app's server).
package com.jallenor.ok.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Messages are kept per user in data "messages": the system notices of the data file (group 1), and what
 * the server has seen happen to the user's customers (group 2 获客动态, group 3 回访通知), added by notice().
 * Opening a message marks it read. The blacklist is the user's call records of the data file; quick
 * replies of type 3 are the user's own, types 1 and 2 the data file's; reports are kept in "reports".
 */
class MessageApi {
    private static final String[] GROUP_NAMES = {"", "系统通知", "获客动态", "回访通知"};
    private static final String[] BLOCK_NAMES = {"待处理", "暂不处理", "已拉白"};

    private final ApiServer s;
    private long lastId;

    private MessageApi(ApiServer s) {
        this.s = s;
        s.data.add("messages", new JsonArray());
        s.data.add("userReplies", new JsonArray());
        s.data.add("reports", new JsonArray());
    }

    static void install(ApiServer s) {
        MessageApi api = new MessageApi(s);
        s.routes.put("CustomerNew/GetAppMessagePushPageList", api::messages);
        s.routes.put("CustomerNew/GetAppMessagePushById", api::message);
        s.routes.put("CustomerNew/GetCustomerBlackList", api::blackList);
        s.routes.put("CustomerNew/BlackToWhite", api::blackToWhite);
        s.routes.put("Users/GetChatQuickReply", api::replies);
        s.routes.put("Users/AddChatQuickReply", api::addReply);
        s.routes.put("Users/DelChatQuickReply", api::deleteReply);
        s.routes.put("Users/TopOrCancelChatQuickReply", api::topReply);
        s.routes.put("System/ReportContent", api::report);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * A message to the user about one of their customers: group 2 (assigned, transferred) or 3 (a
     * reminder due); typeName says what happened, content the details.
     */
    static void notice(ApiServer s, long userId, int groupType, String typeName, JsonObject customer, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("GroupType", groupType);
        m.addProperty("GroupTypeName", GROUP_NAMES[groupType]);
        m.addProperty("TypeName", typeName);
        m.addProperty("Title", typeName);
        m.addProperty("Content", content);
        for (String key : new String[]{"FullName", "Mobile", "ProjectId", "ProjectName", "MainImg", "PropertyUsage",
                "MinMeasure", "MaxMeasure", "CustomerSourceName"}) {
            if (customer.has(key)) {
                m.add(key, customer.get(key));
            }
        }
        m.add("CustomerId", customer.get("Id"));
        m.add("SaleUserName", customer.get("SaleFullName"));
        add(s, userId, m, now());
    }

    private static void add(ApiServer s, long userId, JsonObject m, String addTime) {
        JsonArray messages = s.data.getAsJsonArray("messages");
        m.addProperty("Id", messages.size() + 1);
        m.addProperty("UserId", userId);
        m.addProperty("AddTime", addTime);
        m.addProperty("Read", false);
        messages.add(m);
    }

    /** The user's messages, newest first, a page at a time; without GroupType those about customers (2, 3). */
    private JsonObject messages(ApiServer.Req r) {
        long userId = r.user.get("Id").getAsLong();
        systemNotices(userId);
        int group = r.param("GroupType").isEmpty() ? 0 : Integer.parseInt(r.param("GroupType"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            int type = m.get("GroupType").getAsInt();
            if (m.get("UserId").getAsLong() == userId && (group > 0 ? type == group : type != 1)) {
                found.add(m);
            }
        }
        found.sort(Comparator.comparing((JsonObject m) -> m.get("AddTime").getAsString())
                .thenComparing(m -> m.get("Id").getAsLong()).reversed());
        return s.ok(page(found, r.param("PageIndex"), r.param("PageSize")), "获取成功");
    }

    /** Each notice of the data file, once per user. */
    private void systemNotices(long userId) {
        for (JsonElement e : s.data.getAsJsonArray("systemNotices")) {
            JsonObject notice = e.getAsJsonObject();
            boolean given = false;
            for (JsonElement m : s.data.getAsJsonArray("messages")) {
                JsonObject message = m.getAsJsonObject();
                given |= message.get("UserId").getAsLong() == userId && message.has("NoticeId")
                        && message.get("NoticeId").equals(notice.get("Id"));
            }
            if (!given) {
                JsonObject m = new JsonObject();
                m.add("NoticeId", notice.get("Id"));
                m.addProperty("GroupType", 1);
                m.addProperty("GroupTypeName", GROUP_NAMES[1]);
                m.add("Title", notice.get("Title"));
                m.add("Content", notice.get("Content"));
                add(s, userId, m, notice.get("AddTime").getAsString());
            }
        }
    }

    /** BaseList of one page (index from 1); all when no page size is sent. */
    private static JsonObject page(List<JsonObject> all, String index, String size) {
        JsonArray rows = new JsonArray();
        int pageSize = size.isEmpty() ? all.size() : Integer.parseInt(size);
        int from = index.isEmpty() ? 0 : (Integer.parseInt(index) - 1) * pageSize;
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) {
            rows.add(all.get(i));
        }
        JsonObject list = new JsonObject();
        list.add("DataList", rows);
        list.addProperty("TotalRecord", all.size());
        list.addProperty("Total", all.size());
        list.add("Items", rows);
        return list;
    }

    private JsonObject message(ApiServer.Req r) {
        for (JsonElement e : s.data.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("Id").getAsString().equals(r.param("Id")) && m.get("UserId").equals(r.user.get("Id"))) {
                m.addProperty("Read", true);
                return s.ok(m, "获取成功");
            }
        }
        return ApiServer.fail(1, "消息不存在");
    }

    /**
     * The user's call records: BlockStatus -1 (or none) all, else that status; StartTime/EndTime
     * (yyyy-MM-dd, either may be empty) bound the call's day; Page/PageSize when sent.
     */
    private JsonObject blackList(ApiServer.Req r) {
        String status = r.param("BlockStatus");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("callRecords")) {
            JsonObject c = e.getAsJsonObject();
            String day = c.get("startTime").getAsString().substring(0, 10);
            if (c.get("UserId").equals(r.user.get("Id"))
                    && (status.isEmpty() || status.equals("-1") || status.equals(c.get("blockStatus").getAsString()))
                    && (r.param("StartTime").isEmpty() || day.compareTo(r.param("StartTime")) >= 0)
                    && (r.param("EndTime").isEmpty() || day.compareTo(r.param("EndTime")) <= 0)) {
                JsonObject row = c.deepCopy();
                row.addProperty("blockStatusStr", BLOCK_NAMES[c.get("blockStatus").getAsInt()]);
                if (!c.get("recordUrl").getAsString().isEmpty()) {
                    row.addProperty("recordUrl", s.baseUrl() + c.get("recordUrl").getAsString());
                }
                found.add(row);
            }
        }
        found.sort(Comparator.comparing((JsonObject c) -> c.get("startTime").getAsString()).reversed());
        return s.ok(page(found, r.param("Page"), r.param("PageSize")).get("DataList"), "获取成功");
    }

    /** The listed records (IdList, or one id) get BlockStatus: 1 defer, 2 whitelist (the default). */
    private JsonObject blackToWhite(ApiServer.Req r) {
        List<String> ids = r.params.containsKey("IdList") ? r.params.get("IdList") : List.of(r.param("id"));
        int status = r.param("BlockStatus").isEmpty() ? 2 : Integer.parseInt(r.param("BlockStatus"));
        if (status != 1 && status != 2) {
            return ApiServer.fail(1, "处理状态不正确");
        }
        int changed = 0;
        for (JsonElement e : s.data.getAsJsonArray("callRecords")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("UserId").equals(r.user.get("Id")) && ids.contains(c.get("id").getAsString())) {
                c.addProperty("blockStatus", status);
                changed++;
            }
        }
        return changed == 0 ? ApiServer.fail(1, "记录不存在") : s.ok(changed, "操作成功");
    }

    /** Type 3: the user's own, pinned first (highest OrderBy), then newest; else the data file's of that type. */
    private JsonObject replies(ApiServer.Req r) {
        List<JsonObject> found = new ArrayList<>();
        if (r.param("type").equals("3")) {
            for (JsonElement e : s.data.getAsJsonArray("userReplies")) {
                if (e.getAsJsonObject().get("AddUserId").equals(r.user.get("Id"))) {
                    found.add(e.getAsJsonObject());
                }
            }
            found.sort(Comparator.comparing((JsonObject q) -> q.get("OrderBy").getAsInt())
                    .thenComparing(q -> q.get("Id").getAsLong()).reversed());
        } else {
            long id = 0;
            for (JsonElement e : s.data.getAsJsonArray("quickReplies")) {
                id++;
                if (e.getAsJsonObject().get("Type").getAsString().equals(r.param("type"))) {
                    JsonObject q = e.getAsJsonObject().deepCopy();
                    q.addProperty("Id", id);
                    q.addProperty("OrderBy", 0);
                    found.add(q);
                }
            }
        }
        return s.ok(found, "获取成功");
    }

    private JsonObject addReply(ApiServer.Req r) {
        if (r.param("Content").trim().isEmpty()) {
            return ApiServer.fail(1, "请输入回复内容");
        }
        JsonObject q = new JsonObject();
        q.addProperty("Id", ++lastId);
        q.addProperty("Type", 3);
        q.addProperty("TypeName", "自定义");
        q.addProperty("Content", r.param("Content"));
        q.add("AddUserId", r.user.get("Id"));
        q.addProperty("AddTime", now());
        q.addProperty("OrderBy", 0);
        q.addProperty("State", true);
        s.data.getAsJsonArray("userReplies").add(q);
        return s.ok(q.get("Id"), "添加成功");
    }

    private JsonObject ownReply(ApiServer.Req r) {
        for (JsonElement e : s.data.getAsJsonArray("userReplies")) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("Id").getAsString().equals(r.param("Id")) && q.get("AddUserId").equals(r.user.get("Id"))) {
                return q;
            }
        }
        return null;
    }

    private JsonObject deleteReply(ApiServer.Req r) {
        JsonObject q = ownReply(r);
        if (q == null) {
            return ApiServer.fail(1, "回复不存在");
        }
        s.data.getAsJsonArray("userReplies").remove(q);
        return s.ok(true, "删除成功");
    }

    /** IsTop true pins the reply above the others pinned before it; false unpins it (OrderBy 0). */
    private JsonObject topReply(ApiServer.Req r) {
        JsonObject q = ownReply(r);
        if (q == null) {
            return ApiServer.fail(1, "回复不存在");
        }
        boolean top = Boolean.parseBoolean(r.param("IsTop"));
        int order = 0;
        for (JsonElement e : s.data.getAsJsonArray("userReplies")) {
            order = Math.max(order, e.getAsJsonObject().get("OrderBy").getAsInt());
        }
        q.addProperty("OrderBy", top ? order + 1 : 0);
        return s.ok(true, top ? "置顶成功" : "取消置顶成功");
    }

    private JsonObject report(ApiServer.Req r) {
        if (r.param("content").trim().isEmpty()) {
            return ApiServer.fail(1, "请填写举报描述");
        }
        JsonObject report = new JsonObject();
        report.add("UserId", r.user.get("Id"));
        report.addProperty("Content", r.param("content"));
        report.addProperty("AddTime", now());
        s.data.getAsJsonArray("reports").add(report);
        return s.ok(true, "提交成功");
    }
}
