// Stand-in for the exhibition app's back end: exhibitors (lists, search, label filter, halls, detail, products),
// following (collections), visitors' detail and the filter labels.
package backend;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class ExhibitorEndpoints {

    private ExhibitorEndpoints() {
    }

    static void register(BackendServer server) {
        server.route(API.EXHIBITOR_LIST_INCLUDE_FILTER_V2, ExhibitorEndpoints::exhibitorList);
        server.route(API.SEARCH_EXHIBITOR_LIST, ExhibitorEndpoints::exhibitorList);
        server.route(API.EXHIBITOR_LIST_BY_NAME, ExhibitorEndpoints::exhibitorList);
        server.route(API.GET_ACTOR_DETAIL, ExhibitorEndpoints::exhibitorDetail);
        server.route(API.EXHIBIT_LIST_INCLUDE_EXHIBITOR_DETAIL, ExhibitorEndpoints::exhibitorProducts);
        server.route(API.VISITOR_DETAIL_V2, ExhibitorEndpoints::visitorDetail);
        server.route(API.LABEL_SELECT_V2, ExhibitorEndpoints::labels);
        server.route(API.PAVILION_MAP_V2, ExhibitorEndpoints::pavilions);
    }

    /**
     * One page (20 rows) of the exhibition's exhibitors: keyword on the names, the selected labels (every question
     * must match one of its answer ids; a question without id matches the hall), the hall (navigatePlanId), a tag
     * (tagIds) and the sort (EXHIBITOR_INITIAL / PAGE_VIEW / ADVERTS_VIDEO, _ASC or _DESC).
     * Answers {total, pageNum, pageSize, list} as ExhibitorListResponse.
     */
    static JsonObject exhibitorList(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        String keyword = request.str("searchKeywords");
        String hall = request.str("navigatePlanId");
        String tag = request.str("tagIds");
        JsonArray questions = request.json.has("questionList") && request.json.get("questionList").isJsonArray()
                ? request.json.getAsJsonArray("questionList") : new JsonArray();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : records.where("exhibitors", "exhibitionId", request.str("exhibitionId"))) {
            if (keyword != null && !contains(row, "name", keyword) && !contains(row, "enName", keyword)) continue;
            if (hall != null && !hall.equals(Records.text(row, "navigatePlanId"))) continue;
            if (tag != null && !ids(row.get("tagIds")).contains(tag)) continue;
            if (!matches(row, questions)) continue;
            rows.add(row);
        }
        String sort = request.str("exhibitorSort");
        if (sort != null) {
            Comparator<JsonObject> order = null;
            if (sort.startsWith("EXHIBITOR_INITIAL")) {
                order = Comparator.comparing(r -> String.valueOf(firstOf(r, "enName", "name")).toUpperCase(Locale.ROOT));
            } else if (sort.startsWith("EXHIBITOR_PAGE_VIEW")) {
                order = Comparator.comparingInt(r -> number(r, "pageView"));
            } else if (sort.startsWith("EXHIBITOR_ADVERTS_VIDEO")) {
                order = Comparator.comparingInt(r -> Records.text(r, "advertsVideo") == null ? 1 : 0);
            }
            if (order != null) rows.sort(sort.endsWith("_DESC") ? order.reversed() : order);
        }
        int page = request.integer("pageNum", 1);
        JsonObject paged = Records.page(rows, page, 20);
        JsonArray list = new JsonArray();
        for (JsonElement e : paged.getAsJsonArray("pageList")) {
            JsonObject item = listItem(e.getAsJsonObject());
            markCollected(item, records, user, "ACTOR");
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.addProperty("pageNum", page);
        data.addProperty("pageSize", 20);
        data.add("list", list);
        return ok(data);
    }

    /** An exhibitor as the exhibitor lists show it (ExhibitorListData). */
    private static JsonObject listItem(JsonObject row) {
        JsonObject item = Records.without(row, "inviteCode", "tagIds");
        item.addProperty("actorId", Records.text(row, "id"));
        item.addProperty("atrName", Records.text(row, "name"));
        item.addProperty("atrEName", Records.text(row, "enName"));
        item.addProperty("atrLogo", Records.text(row, "logoImage"));
        return item;
    }

    /** ExhibitorDetailResponse of one exhibitor (by id), with the user's collection state and whether it is his own. */
    static JsonObject exhibitorDetail(BackendServer.Request request, Records records) {
        JsonObject row = records.find("exhibitors", "id", request.str("id"));
        if (row == null) {
            return fail(BackendServer.DATA_EMPTY, "展商不存在");
        }
        JsonObject detail = Records.without(row, "inviteCode", "tagIds");
        JsonObject user = records.user(request);
        MineTwoEndpoints.addFootprint(records, user, "ACTOR", "actorId", listItem(row));
        markCollected(detail, records, user, "ACTOR");
        // currentExhibition: the signed-in user's own exhibitor (no invitation, chat or circle with oneself)
        detail.addProperty("currentExhibition", user != null && !records.where("exhibitionUserRegisters",
                "userAccountId", Records.text(user, "id"), "exhibitorId", Records.text(row, "id")).isEmpty());
        return ok(detail);
    }

    /** One page of an exhibitor's products (ExhibitListResponse). */
    static JsonObject exhibitorProducts(BackendServer.Request request, Records records) {
        String exhibitorId = request.str("exhibitorId");
        if (exhibitorId == null) {
            return fail(BackendServer.PARAM_ERROR, "缺少展商id");
        }
        JsonObject user = records.user(request);
        List<JsonObject> rows = records.where("products", "exhibitorId", exhibitorId);
        int page = request.integer("pageNum", 1);
        JsonArray list = new JsonArray();
        for (JsonElement e : Records.page(rows, page, 20).getAsJsonArray("pageList")) {
            JsonObject item = e.getAsJsonObject();
            markCollected(item, records, user, "PRODUCT");
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.addProperty("pageNum", page);
        data.add("list", list);
        return ok(data);
    }

    /** VisitorDetailResponse of one visitor (by id), with the user's collection state. */
    static JsonObject visitorDetail(BackendServer.Request request, Records records) {
        JsonObject row = records.find("visitors", "id", request.str("id"));
        if (row == null) {
            return fail(BackendServer.DATA_EMPTY, "观众不存在");
        }
        JsonObject detail = row.deepCopy();
        markCollected(detail, records, records.user(request), "VISITOR");
        return ok(detail);
    }

    /** The filter labels of one list type (showType): {questionList, selectedType}. */
    static JsonObject labels(BackendServer.Request request, Records records) {
        String showType = request.str("showType");
        if (showType == null) {
            return fail(BackendServer.PARAM_ERROR, "缺少showType");
        }
        JsonArray questions = new JsonArray();
        String selectedType = "single";
        for (JsonObject row : records.where("labelQuestions", "showType", showType, "exhibitionId", request.str("exhibitionId"))) {
            questions.add(Records.without(row, "showType", "exhibitionId"));
            if ("multiple".equals(Records.text(row, "selectedType"))) selectedType = "multiple";
        }
        JsonObject data = new JsonObject();
        data.add("questionList", questions);
        data.addProperty("selectedType", selectedType);
        return ok(data);
    }

    /** The exhibition's halls (PavilionBean list), in their sequence. */
    static JsonObject pavilions(BackendServer.Request request, Records records) {
        List<JsonObject> rows = records.where("pavilions", "exhibitionId", request.str("exhibitionId"));
        rows.sort(Comparator.comparingInt(r -> number(r, "sequence")));
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) list.add(row.deepCopy());
        return ok(list);
    }

    // ---- helpers ----

    static boolean matches(JsonObject row, JsonArray questions) {
        Set<String> tags = ids(row.get("tagIds"));
        for (JsonElement q : questions) {
            if (!q.isJsonObject()) continue;
            Set<String> answers = ids(q.getAsJsonObject().get("answerIds"));
            if (answers.isEmpty()) continue;
            boolean hit = false;
            for (String a : answers) {
                if (tags.contains(a) || a.equals(Records.text(row, "navigatePlanId"))) {
                    hit = true;
                    break;
                }
            }
            if (!hit) return false;
        }
        return true;
    }

    private static Set<String> ids(JsonElement e) {
        Set<String> set = new HashSet<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive()) set.add(x.getAsString());
            }
        }
        return set;
    }

    private static JsonObject collection(Records records, String userId, String type, String subjectId) {
        if (userId == null || subjectId == null) return null;
        List<JsonObject> rows = records.where("collections", "collectorSubjectId", userId,
                "collectionSubjectType", type, "collectionSubjectId", subjectId);
        return rows.isEmpty() ? null : rows.get(0);
    }

    static void markCollected(JsonObject item, Records records, JsonObject user, String type) {
        JsonObject c = user == null ? null
                : collection(records, Records.text(user, "id"), type, Records.text(item, "id"));
        item.addProperty("collected", c != null);
        item.addProperty("collectionId", c == null ? null : Records.text(c, "id"));
    }

    static boolean contains(JsonObject row, String field, String keyword) {
        String v = Records.text(row, field);
        return v != null && v.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    private static Object firstOf(JsonObject row, String a, String b) {
        String v = Records.text(row, a);
        return v != null ? v : Records.text(row, b);
    }

    private static int number(JsonObject row, String field) {
        try {
            String v = Records.text(row, field);
            return v == null ? 0 : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
