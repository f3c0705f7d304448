// Stand-in for the exhibition app's back end, exhibitor side: the exhibition's visitors (list, search, label filter),
// the exhibitor's client pool and the export of exhibitor and exhibit data by e-mail.
package backend;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.fail;
import static backend.BackendServer.needLogin;
import static backend.BackendServer.ok;

final class VisitorEndpoints {

    private VisitorEndpoints() {
    }

    static void register(BackendServer server) {
        server.route(API.VISITOR_LIST_V2, VisitorEndpoints::visitorList);
        server.route(API.SEARCH_VISITOR_LIST, VisitorEndpoints::visitorList);
        server.route(API.CLIENT_POOL, VisitorEndpoints::addToClientPool);
        server.route(API.EXPORT_DATA_EXHIBITOR, (r, db) -> export(r, db, "actorIds"));
        server.route(API.EXPORT_DATA_EXHIBIT, (r, db) -> export(r, db, "productIds"));
    }

    /**
     * One page (20 rows) of the exhibition's visitors (VisitorListResponse): keyword on name and company, the selected
     * labels (each question must match one of its answer ids in the visitor's tagIds), with the user's collection state
     * and whether the row is the user's own (VisitorListData.currentExhibition, which disables invitation and chat).
     */
    static JsonObject visitorList(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        String keyword = request.str("searchKeywords");
        JsonArray questions = request.json.has("questionList") && request.json.get("questionList").isJsonArray()
                ? request.json.getAsJsonArray("questionList") : new JsonArray();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : records.where("visitors", "exhibitionId", request.str("exhibitionId"))) {
            if (keyword != null && !ExhibitorEndpoints.contains(row, "visitorName", keyword)
                    && !ExhibitorEndpoints.contains(row, "corporateName", keyword)) continue;
            if (!ExhibitorEndpoints.matches(row, questions)) continue;
            rows.add(row);
        }
        int page = request.integer("pageNum", 1);
        JsonArray list = new JsonArray();
        for (JsonElement e : Records.page(rows, page, 20).getAsJsonArray("pageList")) {
            JsonObject item = Records.without(e.getAsJsonObject(), "tagIds", "personRes", "details");
            ExhibitorEndpoints.markCollected(item, records, user, "VISITOR");
            // currentExhibition: the signed-in user's own visitor record (no invitation or chat with oneself)
            item.addProperty("currentExhibition", Records.text(user, "id").equals(Records.text(item, "userAccountId")));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.addProperty("pageNum", page);
        data.add("list", list);
        return ok(data);
    }

    /** Puts a visitor (userId) into the signed-in user's client pool, once; source says how (PHONE, NEWCUSTOMER...). */
    static JsonObject addToClientPool(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        String userId = request.str("userId");
        if (userId == null) {
            return fail(BackendServer.PARAM_ERROR, "缺少客户");
        }
        String owner = Records.text(user, "id");
        List<JsonObject> known = records.where("clientPool", "ownerId", owner, "userId", userId);
        if (!known.isEmpty()) {
            return ok(known.get(0));
        }
        JsonObject row = new JsonObject();
        row.addProperty("ownerId", owner);
        row.addProperty("userId", userId);
        row.addProperty("source", request.str("source"));
        row.addProperty("exhibitionId", request.str("exhibitionId"));
        return ok(records.insert("clientPool", row));
    }

    /** Records an export of the listed exhibitors or exhibits (idsField, or all when empty) to an e-mail address. */
    static JsonObject export(BackendServer.Request request, Records records, String idsField) {
        String email = request.str("email");
        if (email == null || !email.contains("@")) {
            return fail(BackendServer.PARAM_ERROR, "邮箱格式不正确");
        }
        JsonObject row = new JsonObject();
        row.addProperty("email", email);
        row.addProperty(idsField, request.str("tagId"));
        row.addProperty("exhibitionId", request.str("exhibitionId"));
        JsonObject user = records.user(request);
        row.addProperty("userAccountId", user == null ? null : Records.text(user, "id"));
        records.insert("exports", row);
        return ok(null);
    }
}
