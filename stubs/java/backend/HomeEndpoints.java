// Stand-in for the exhibition app's back end: the home tab (config with banners, functions, news, interviews and the
// last recorded live; the exhibition; the live button; broadcasts; the halls are ExhibitorEndpoints'), the news list, recorded lives
// ("memories"), and meetings (list by type and day, collect, join, mine, by id). Records: "homeBanners",
// "homeMenus", "homePopups", "news", "interviews", "memories", "homeNotices", "meetings",
// "meetingCollections", "meetingSchedules", "lives" (and "exhibitions", "users").
package backend;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.needLogin;
import static backend.BackendServer.ok;

final class HomeEndpoints {
    /** Functions on one page of the home function pager. */
    static final int FUNCTIONS_PER_PAGE = 10;

    private HomeEndpoints() {
    }

    static void register(BackendServer server) {
        server.route(API.HOME_CONFIG, HomeEndpoints::homeConfig);
        server.route(API.GETEXHIBITION, HomeEndpoints::exhibition);
        server.route(API.HOME_LIVE_STATE, HomeEndpoints::homeLiveState);
        server.route(API.INDEX_NOTICE, HomeEndpoints::homeNotices);
        server.route(API.HOME_PAGE_ARTICLE_LIST, HomeEndpoints::newsList);
        server.route(API.GET_JD_QUERY_LIST, HomeEndpoints::memories);
        server.route(API.ACTIVE_QUERY_LIST, HomeEndpoints::meetingList);
        server.route(API.ACTIVE_COLLECT, HomeEndpoints::meetingCollect);
        server.route(API.ACTIVE_ADD, HomeEndpoints::meetingJoin);
        server.route(API.ACTIVE_MINE, HomeEndpoints::meetingMine);
        server.route(API.ACTIVE_BY_ID, HomeEndpoints::meetingById);
    }

    // ---- home ----

    /** HomeConfigData of the request's exhibition. */
    static JsonObject homeConfig(BackendServer.Request request, Records records) {
        String exhibitionId = request.str("exhibitionId");
        if (records.find("exhibitions", "id", exhibitionId) == null) {
            return fail(BackendServer.PARAM_ERROR, "展会不存在");
        }
        JsonObject data = new JsonObject();
        JsonObject bannerMap = new JsonObject();
        for (JsonObject banner : sorted(records.where("homeBanners", "exhibitionId", exhibitionId), "sequence")) {
            String position = Records.text(banner, "position");
            if (!bannerMap.has(position)) {
                bannerMap.add(position, new JsonArray());
            }
            bannerMap.getAsJsonArray(position).add(Records.without(banner, "position"));
        }
        data.add("bannerMap", bannerMap);

        JsonArray in = new JsonArray();
        JsonArray out = new JsonArray();
        for (JsonObject menu : sorted(records.where("homeMenus", "exhibitionId", exhibitionId), "sequence")) {
            ("OUT".equals(Records.text(menu, "kind")) ? out : in).add(Records.without(menu, "kind"));
        }
        JsonObject menuMap = new JsonObject();
        menuMap.add("INBUTTONS", in);
        menuMap.add("OUTBUTTONS", out);
        data.add("exhibitionMenuMap", menuMap);
        JsonArray pages = new JsonArray();
        for (int i = 0; i < in.size(); i += FUNCTIONS_PER_PAGE) {
            JsonArray page = new JsonArray();
            for (int j = i; j < Math.min(i + FUNCTIONS_PER_PAGE, in.size()); j++) {
                page.add(in.get(j));
            }
            pages.add(page);
        }
        data.add("newFunctions", pages);

        List<JsonObject> news = newest(records.where("news", "exhibitionId", exhibitionId), "createTime");
        data.add("news", array(news.subList(0, Math.min(3, news.size()))));
        JsonObject bigGuyMap = new JsonObject();
        bigGuyMap.add("bigGuyList", array(records.where("interviews", "exhibitionId", exhibitionId)));
        data.add("bigGuyMap", bigGuyMap);
        List<JsonObject> memories = newest(records.where("memories", "exhibitionId", exhibitionId), "liveStartDate");
        if (!memories.isEmpty()) {
            data.add("meeting", memories.get(0).deepCopy());
        }
        data.add("popUpList", array(records.where("homePopups", "exhibitionId", exhibitionId, "enabled", "true")));
        data.addProperty("refreshTime", 0);
        return ok(data);
    }

    /** GetExhibitionBean: the request's exhibition. */
    static JsonObject exhibition(BackendServer.Request request, Records records) {
        JsonObject exhibition = records.find("exhibitions", "id", request.str("exhibitionId"));
        if (exhibition == null) {
            return fail(BackendServer.DATA_EMPTY, "展会不存在");
        }
        JsonObject data = exhibition.deepCopy();
        if (!data.has("exhibitionLogo")) {
            data.addProperty("exhibitionLogo", Records.text(exhibition, "logoImage"));
        }
        return ok(data);
    }

    /** HomeLiveStateResponse: the live the user pushes in the exhibition; liveState 0 (hidden) when there is none. */
    static JsonObject homeLiveState(BackendServer.Request request, Records records) {
        String userAccountId = request.str("userAccountId");
        if (userAccountId == null || userAccountId.isEmpty()) {
            return fail(BackendServer.PARAM_ERROR, "userAccountId不能为空");
        }
        List<JsonObject> lives = records.where("lives", "exhibitionId", request.str("exhibitionId"), "userAccountId", userAccountId);
        JsonObject data = new JsonObject();
        if (lives.isEmpty()) {
            data.addProperty("liveId", 0);
            data.addProperty("liveState", 0);
        } else {
            JsonObject live = lives.get(0);
            data.addProperty("liveId", live.get("id").getAsInt());
            data.addProperty("liveState", live.get("liveState").getAsInt());
            data.addProperty("pushUrl", Records.text(live, "pushUrl"));
            data.addProperty("streamName", Records.text(live, "streamName"));
        }
        return ok(data);
    }

    /** [IndexNoticeResponse]: the exhibition's broadcasts, newest first. */
    static JsonObject homeNotices(BackendServer.Request request, Records records) {
        return ok(array(newest(records.where("homeNotices", "exhibitionId", request.str("exhibitionId")), "createTime")));
    }

    /** [NewsData] of the exhibition (showType, e.g. HEADLINE, filters), newest first. */
    static JsonObject newsList(BackendServer.Request request, Records records) {
        return ok(array(newest(records.where("news", "exhibitionId", request.str("exhibitionId"),
                "showType", request.str("showType")), "createTime")));
    }

    /** GetjdQueryListResponse: one page of the recorded lives of the type, grouped by day (Records). */
    static JsonObject memories(BackendServer.Request request, Records records) {
        int pageNum = Math.max(request.integer("pageNum", 1), 1);
        int pageRows = Math.max(request.integer("pageRows", 20), 1);
        List<JsonObject> lives = newest(records.where("memories", "exhibitionId", request.str("exhibitionId"),
                "type", request.str("type")), "liveStartDate");
        int from = Math.min((pageNum - 1) * pageRows, lives.size());
        List<JsonObject> page = lives.subList(from, Math.min(from + pageRows, lives.size()));
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject live : page) {
            days.computeIfAbsent(Records.text(live, "dateStr"), k -> new JsonArray()).add(live.deepCopy());
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonArray> day : days.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("dateStr", day.getKey());
            group.add("list", day.getValue());
            groups.add(group);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageNum", pageNum);
        data.addProperty("pageRows", pageRows);
        data.addProperty("totalCount", lives.size());
        data.addProperty("totalPage", (lives.size() + pageRows - 1) / pageRows);
        data.add("records", groups);
        return ok(data);
    }

    // ---- meetings ----

    /** MeetingResponse: the exhibition's meetings by activity type, then by day, with the user's collect/join state. */
    static JsonObject meetingList(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        Map<String, JsonObject> types = new LinkedHashMap<>();
        for (JsonObject meeting : sorted(records.where("meetings", "exhibitionId", request.str("exhibitionId")), "activityStartDate")) {
            JsonObject type = types.get(Records.text(meeting, "activityType"));
            if (type == null) {
                type = new JsonObject();
                type.addProperty("activityType", meeting.get("activityType").getAsInt());
                type.addProperty("cnActivityType", Records.text(meeting, "cnActivityType"));
                type.addProperty("enActivityType", Records.text(meeting, "enActivityType"));
                type.add("listDay", new JsonArray());
                types.put(Records.text(meeting, "activityType"), type);
            }
            String day = Records.text(meeting, "activityStartDate").substring(0, 10);
            JsonArray listDay = type.getAsJsonArray("listDay");
            JsonObject dayGroup = listDay.size() == 0 ? null : listDay.get(listDay.size() - 1).getAsJsonObject();
            if (dayGroup == null || !day.equals(Records.text(dayGroup, "dateDay"))) {
                dayGroup = new JsonObject();
                dayGroup.addProperty("dateDay", day);
                dayGroup.add("list", new JsonArray());
                listDay.add(dayGroup);
            }
            dayGroup.getAsJsonArray("list").add(meetingFor(meeting, user, records));
        }
        JsonObject data = new JsonObject();
        data.add("dataList", array(new ArrayList<>(types.values())));
        return ok(data);
    }

    /** Collects (operation 1) or un-collects (operation 0) a meeting for the session user. */
    static JsonObject meetingCollect(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonObject meeting = records.find("meetings", "id", request.str("id"));
        if (meeting == null) {
            return fail(BackendServer.PARAM_ERROR, "会议不存在");
        }
        String userId = Records.text(user, "id");
        List<JsonObject> existing = records.where("meetingCollections", "userId", userId, "meetingId", request.str("id"));
        if (request.integer("operation", 1) == 1) {
            if (existing.isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", userId);
                row.addProperty("meetingId", request.str("id"));
                row.addProperty("exhibitionId", Records.text(meeting, "exhibitionId"));
                records.insert("meetingCollections", row);
            }
        } else {
            for (JsonObject row : existing) {
                records.delete("meetingCollections", Records.text(row, "id"));
            }
        }
        return ok(null);
    }

    /** Puts a meeting on the session user's schedule (joins it). */
    static JsonObject meetingJoin(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonObject meeting = records.find("meetings", "id", request.str("activityId"));
        if (meeting == null) {
            return fail(BackendServer.PARAM_ERROR, "会议不存在");
        }
        String userId = Records.text(user, "id");
        if (records.where("meetingSchedules", "userId", userId, "meetingId", request.str("activityId")).isEmpty()) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("meetingId", request.str("activityId"));
            row.addProperty("exhibitionId", Records.text(meeting, "exhibitionId"));
            records.insert("meetingSchedules", row);
        }
        return ok(null);
    }

    /** MeetingMineResponse: the meetings the session user joined in the exhibition, by start time. */
    static JsonObject meetingMine(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject row : records.where("meetingSchedules", "userId", Records.text(user, "id"),
                "exhibitionId", request.str("exhibitionId"))) {
            JsonObject meeting = records.find("meetings", "id", Records.text(row, "meetingId"));
            if (meeting != null) {
                mine.add(meeting);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject meeting : sorted(mine, "activityStartDate")) {
            list.add(meetingFor(meeting, user, records));
        }
        JsonObject data = new JsonObject();
        data.add("dataList", list);
        return ok(data);
    }

    /** One meeting (ListBean) by id. */
    static JsonObject meetingById(BackendServer.Request request, Records records) {
        JsonObject meeting = records.find("meetings", "id", request.str("id"));
        if (meeting == null) {
            return fail(BackendServer.DATA_EMPTY, "会议不存在");
        }
        return ok(meetingFor(meeting, records.user(request), records));
    }

    /** The meeting as the app reads it: participants, their number, and the user's collect and join state. */
    private static JsonObject meetingFor(JsonObject meeting, JsonObject user, Records records) {
        JsonObject bean = meeting.deepCopy();
        String id = Records.text(meeting, "id");
        List<JsonObject> joined = records.where("meetingSchedules", "meetingId", id);
        JsonArray participants = new JsonArray();
        for (JsonObject row : joined) {
            JsonObject person = records.find("users", "id", Records.text(row, "userId"));
            JsonObject p = new JsonObject();
            p.addProperty("userAccountId", Records.text(row, "userId"));
            p.addProperty("userImg", person == null ? "" : Records.text(person, "headImage"));
            participants.add(p);
        }
        bean.add("participateList", participants);
        bean.addProperty("participateNum", joined.size());
        String userId = user == null ? null : Records.text(user, "id");
        bean.addProperty("collectionState", userId != null
                && !records.where("meetingCollections", "userId", userId, "meetingId", id).isEmpty() ? 1 : 0);
        bean.addProperty("userParticipate", userId != null
                && !records.where("meetingSchedules", "userId", userId, "meetingId", id).isEmpty() ? 1 : 0);
        return bean;
    }

    // ---- helpers ----

    private static List<JsonObject> sorted(List<JsonObject> rows, String field) {
        List<JsonObject> copy = new ArrayList<>(rows);
        copy.sort(Comparator.comparing((JsonObject r) -> key(r, field)));
        return copy;
    }

    private static List<JsonObject> newest(List<JsonObject> rows, String field) {
        List<JsonObject> copy = sorted(rows, field);
        java.util.Collections.reverse(copy);
        return copy;
    }

    /** A sort key: numbers compare as numbers (zero-padded), other values as text. */
    private static String key(JsonObject row, String field) {
        String value = Records.text(row, field);
        if (value == null) {
            return "";
        }
        return value.matches("\\d+") ? String.format("%020d", Long.parseLong(value)) : value;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonElement row : rows) {
            array.add(row.deepCopy());
        }
        return array;
    }
}
