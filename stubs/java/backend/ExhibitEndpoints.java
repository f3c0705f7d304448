// Stand-in for the exhibition app's back end: exhibits (products) — list, detail, collection, search words, and the
// exhibitor's own exhibits (list, add/edit, delete). Records: "products", "collections", "searchTrends", "exhibitors"
// (and "labelQuestions", which name an exhibit's tags).
// (A published demand is a business-circle post: MessageEndpoints answers it.)
package backend;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static backend.BackendServer.fail;
import static backend.BackendServer.needLogin;
import static backend.BackendServer.ok;

final class ExhibitEndpoints {


    private ExhibitEndpoints() {
    }

    static void register(BackendServer server) {
        server.route(API.EXHIBIT_LIST_INCLUDE_FILTER_V2, ExhibitEndpoints::productList);
        server.route(API.GET_PRODUCT_DETAIL, ExhibitEndpoints::productDetail);
        server.route(API.EXHIBITOR_COLLECTION, ExhibitEndpoints::addCollection);
        server.route(API.EXHIBITOR_CANCLE_COLLECTION, ExhibitEndpoints::cancelCollection);
        server.route(API.SEARCH_KEYWORD, ExhibitEndpoints::searchTrend);
        server.route(API.EXHIBIT_LIST_INCLUDE_FILTER, ExhibitEndpoints::myProductList);
        server.route(API.ADD_PRODUCT, ExhibitEndpoints::saveProduct);
        server.route(API.DELETE_PRODUCT, ExhibitEndpoints::deleteProduct);
    }

    /** Exhibits of the exhibition that are online, by keyword (name, English name, exhibitor) and tag answers. */
    static JsonObject productList(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        String keyword = request.str("searchKeywords");
        List<String> answers = answerIds(request.json.get("questionList"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject product : records.where("products", "exhibitionId", request.str("exhibitionId"))) {
            String state = Records.text(product, "verifyState");
            if (state != null && !"ONLINE".equals(state)) {
                continue;
            }
            if (keyword != null && !contains(product, keyword, "productName", "pdtEName", "exhibitorName", "exhibitorEnName")) {
                continue;
            }
            if (!answers.isEmpty() && !hasAnyAnswer(product, answers)) {
                continue;
            }
            rows.add(product);
        }
        if (keyword != null) {
            countSearch(records, request.str("exhibitionId"), keyword);
        }
        if ("pageView".equals(request.str("productSort"))) {
            rows.sort(Comparator.comparingInt((JsonObject p) -> p.has("pageView") ? p.get("pageView").getAsInt() : 0).reversed());
        }
        return ok(listPage(records, user, rows, request.integer("pageNum", 1), request.integer("pageRows", 20)));
    }

    /** One exhibit with its exhibitor, the user's collection state, and up to 6 others ("you may like"). */
    static JsonObject productDetail(BackendServer.Request request, Records records) {
        JsonObject product = records.find("products", "id", request.str("id"));
        if (product == null) {
            return fail(BackendServer.DATA_EMPTY, "展品不存在");
        }
        JsonObject user = records.user(request);
        int views = product.has("pageView") ? product.get("pageView").getAsInt() : 0;
        product.addProperty("pageView", views + 1);
        JsonObject viewed = product.deepCopy();
        viewed.addProperty("productId", Records.text(product, "id"));
        MineTwoEndpoints.addFootprint(records, user, "PRODUCT", "productId", viewed);
        JsonObject detail = withState(records, user, product);
        JsonObject exhibitor = records.find("exhibitors", "id", Records.text(product, "exhibitorId"));
        if (exhibitor != null) {
            detail.addProperty("exhibitorName", Records.text(exhibitor, "name"));
            detail.addProperty("exhibitorEnName", Records.text(exhibitor, "enName"));
            detail.addProperty("atrLogo", Records.text(exhibitor, "logoImage"));
            detail.addProperty("exhibitionBoothNumber", Records.text(exhibitor, "exhibitionBoothNumber"));
        }
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject other : records.where("products", "exhibitionId", Records.text(product, "exhibitionId"))) {
            if (other != product && (Records.text(other, "verifyState") == null || "ONLINE".equals(Records.text(other, "verifyState")))) {
                others.add(other);
            }
        }
        String exhibitorId = Records.text(product, "exhibitorId");
        others.sort(Comparator.comparing((JsonObject o) -> exhibitorId != null && exhibitorId.equals(Records.text(o, "exhibitorId")) ? 0 : 1));
        JsonArray productList = new JsonArray();
        for (JsonObject other : others.subList(0, Math.min(6, others.size()))) {
            productList.add(withState(records, user, other));
        }
        detail.add("productList", productList);
        return ok(detail);
    }

    /** Collects a subject for the user; with deleted=true it removes the collection instead. data: the collection. */
    static JsonObject addCollection(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        if ("true".equals(request.str("deleted"))) {
            return cancelCollection(request, records);
        }
        String type = request.str("collectionSubjectType");
        String subjectId = request.str("collectionSubjectId");
        if (type == null || subjectId == null) {
            return fail(BackendServer.PARAM_ERROR, "参数错误");
        }
        JsonObject existing = collection(records, user, subjectId);
        if (existing != null) {
            return ok(existing);
        }
        JsonObject row = new JsonObject();
        row.addProperty("collectorSubjectId", Records.text(user, "id"));
        row.addProperty("collectionSubjectType", type);
        row.addProperty("collectionSubjectId", subjectId);
        row.addProperty("exhibitionId", request.str("exhibitionId"));
        row.addProperty("enabled", true);
        row.addProperty("deleted", false);
        row.addProperty("createTime", System.currentTimeMillis());
        return ok(records.insert("collections", row));
    }

    /** Removes the user's collection (by its id, else by the subject). */
    static JsonObject cancelCollection(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonObject row = records.find("collections", "id", request.str("id"));
        if (row == null || !Records.text(user, "id").equals(Records.text(row, "collectorSubjectId"))) {
            row = collection(records, user, request.str("collectionSubjectId"));
        }
        if (row == null) {
            return fail(BackendServer.DATA_EMPTY, "收藏不存在");
        }
        records.delete("collections", Records.text(row, "id"));
        row.addProperty("deleted", true);
        return ok(row);
    }

    /** The exhibition's most searched words, a page at a time: {pageNum, total, list}. */
    static JsonObject searchTrend(BackendServer.Request request, Records records) {
        List<JsonObject> rows = records.where("searchTrends", "exhibitionId", request.str("exhibitionId"));
        rows.sort(Comparator.comparingInt((JsonObject t) -> t.get("count").getAsInt()).reversed());
        int pageNum = Math.max(1, request.integer("pageNum", 1));
        int size = request.integer("pageRows", 10) < 1 ? 10 : request.integer("pageRows", 10);
        int from = Math.min((pageNum - 1) * size, rows.size());
        JsonArray list = new JsonArray();
        for (JsonObject row : rows.subList(from, Math.min(from + size, rows.size()))) {
            list.add(Records.text(row, "keyword"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageNum", pageNum);
        data.addProperty("total", rows.size());
        data.add("list", list);
        return ok(data);
    }

    /** The logged-in exhibitor's own exhibits, by verifyState. */
    static JsonObject myProductList(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        String exhibitorId = exhibitorOf(records, user, request.str("exhibitionId"));
        if (exhibitorId == null) {
            return fail(BackendServer.PARAM_ERROR, "当前身份不是展商");
        }
        List<JsonObject> rows = records.where("products", "exhibitorId", exhibitorId, "verifyState", request.str("verifyState"));
        return ok(listPage(records, user, rows, request.integer("pageNum", 1), request.integer("pageRows", 20)));
    }

    /** Adds an exhibit for the user's exhibitor, or (with an id) changes one of theirs. */
    static JsonObject saveProduct(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        String exhibitionId = request.str("exhibitionId");
        String exhibitorId = exhibitorOf(records, user, exhibitionId);
        if (exhibitorId == null) {
            return fail(BackendServer.PARAM_ERROR, "当前身份不是展商");
        }
        if (request.str("productName") == null) {
            return fail(BackendServer.PARAM_ERROR, "展品名称不能为空");
        }
        JsonObject fields = new JsonObject();
        for (String name : new String[]{"productName", "productEName", "productBrand", "productIntro", "productEIntro",
                "icon", "videoUrl", "minOrderQuantity", "productIdentification"}) {
            fields.addProperty("productEName".equals(name) ? "pdtEName" : "icon".equals(name) ? "iconUrl" : name, request.str(name));
        }
        fields.add("questionList", questionList(records, request.json.get("questionList")));
        String id = request.str("id");
        if (id != null) {
            JsonObject product = records.find("products", "id", id);
            if (product == null || !exhibitorId.equals(Records.text(product, "exhibitorId"))) {
                return fail(BackendServer.DATA_EMPTY, "展品不存在");
            }
            return ok(records.update("products", id, fields));
        }
        JsonObject exhibitor = records.find("exhibitors", "id", exhibitorId);
        fields.addProperty("exhibitionId", exhibitionId);
        fields.addProperty("exhibitorId", exhibitorId);
        fields.addProperty("exhibitorName", exhibitor == null ? null : Records.text(exhibitor, "name"));
        fields.addProperty("exhibitorEnName", exhibitor == null ? null : Records.text(exhibitor, "enName"));
        fields.addProperty("verifyState", "ONLINE");
        fields.addProperty("scope", 0); // seen by everyone (the app's form has no visibility; 1 limits it to the client pool)
        fields.addProperty("pageView", 0);
        return ok(records.insert("products", fields));
    }

    static JsonObject deleteProduct(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonObject product = records.find("products", "id", request.str("id"));
        String exhibitorId = product == null ? null : exhibitorOf(records, user, Records.text(product, "exhibitionId"));
        if (product == null || exhibitorId == null || !exhibitorId.equals(Records.text(product, "exhibitorId"))) {
            return fail(BackendServer.DATA_EMPTY, "展品不存在");
        }
        records.delete("products", Records.text(product, "id"));
        return ok(Records.text(product, "id"));
    }

    // ---- helpers ----

    /** {total, pageNum, list} as ExhibitListResponse holds it; each row carries the user's collection state. */
    private static JsonObject listPage(Records records, JsonObject user, List<JsonObject> rows, int pageNum, int pageRows) {
        int size = pageRows < 1 ? 20 : pageRows;
        int page = Math.max(1, pageNum);
        int from = Math.min((page - 1) * size, rows.size());
        JsonArray list = new JsonArray();
        for (JsonObject row : rows.subList(from, Math.min(from + size, rows.size()))) {
            list.add(withState(records, user, row));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.addProperty("pageNum", page);
        data.add("list", list);
        return data;
    }

    private static JsonObject withState(Records records, JsonObject user, JsonObject product) {
        JsonObject copy = product.deepCopy();
        copy.addProperty("productId", Records.text(product, "id"));
        JsonObject collection = user == null ? null : collection(records, user, Records.text(product, "id"));
        copy.addProperty("collected", collection != null);
        copy.addProperty("collectionId", collection == null ? null : Records.text(collection, "id"));
        return copy;
    }

    private static JsonObject collection(Records records, JsonObject user, String subjectId) {
        List<JsonObject> rows = records.where("collections", "collectorSubjectId", Records.text(user, "id"),
                "collectionSubjectId", subjectId);
        return subjectId == null || rows.isEmpty() ? null : rows.get(0);
    }

    /** The exhibitor the user represents (an ACTOR registration) in the exhibition, or null. */
    private static String exhibitorOf(Records records, JsonObject user, String exhibitionId) {
        for (JsonObject register : records.where("exhibitionUserRegisters", "userAccountId", Records.text(user, "id"),
                "exhibitionId", exhibitionId, "subjectType", "ACTOR")) {
            String exhibitorId = Records.text(register, "exhibitorId");
            if (exhibitorId != null) {
                return exhibitorId;
            }
        }
        return null;
    }

    private static boolean contains(JsonObject row, String keyword, String... fields) {
        String wanted = keyword.toLowerCase(Locale.ROOT);
        for (String field : fields) {
            String value = Records.text(row, field);
            if (value != null && value.toLowerCase(Locale.ROOT).contains(wanted)) {
                return true;
            }
        }
        return false;
    }

    private static void countSearch(Records records, String exhibitionId, String keyword) {
        for (JsonObject row : records.where("searchTrends", "exhibitionId", exhibitionId, "keyword", keyword)) {
            row.addProperty("count", row.get("count").getAsInt() + 1);
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("exhibitionId", exhibitionId);
        row.addProperty("keyword", keyword);
        row.addProperty("count", 1);
        records.insert("searchTrends", row);
    }

    /** The answer ids of a questionList ([{questionId, answerIds:[..]}]) in a request. */
    private static List<String> answerIds(JsonElement questionList) {
        List<String> ids = new ArrayList<>();
        if (questionList != null && questionList.isJsonArray()) {
            for (JsonElement q : questionList.getAsJsonArray()) {
                JsonElement answers = q.isJsonObject() ? q.getAsJsonObject().get("answerIds") : null;
                if (answers != null && answers.isJsonArray()) {
                    for (JsonElement a : answers.getAsJsonArray()) {
                        ids.add(a.getAsString());
                    }
                }
            }
        }
        return ids;
    }

    /**
     * The tags an exhibit is saved with ([{questionId, answerIds}]) as the app reads them back
     * (ExbitionRecommendQuestionList: [{id, aliasName, answerList:[{id, aliasName}]}]), named from the labels.
     */
    private static JsonArray questionList(Records records, JsonElement sent) {
        JsonArray questions = new JsonArray();
        if (sent == null || !sent.isJsonArray()) {
            return questions;
        }
        for (JsonElement q : sent.getAsJsonArray()) {
            JsonObject label = records.find("labelQuestions", "id", Records.text(q.getAsJsonObject(), "questionId"));
            JsonObject question = new JsonObject();
            question.addProperty("id", Records.text(q.getAsJsonObject(), "questionId"));
            question.addProperty("aliasName", label == null ? null : Records.text(label, "aliasName"));
            JsonArray answerList = new JsonArray();
            JsonArray one = new JsonArray();
            one.add(q);
            for (String id : answerIds(one)) {
                JsonObject named = label == null ? null : answer(label.get("answerList"), id);
                JsonObject answer = new JsonObject();
                answer.addProperty("id", id);
                answer.addProperty("aliasName", named == null ? null : Records.text(named, "aliasName"));
                answerList.add(answer);
            }
            question.add("answerList", answerList);
            questions.add(question);
        }
        return questions;
    }

    /** The label answer of that id among the answers and their sub-answers, or null. */
    private static JsonObject answer(JsonElement answers, String id) {
        if (answers == null || !answers.isJsonArray()) {
            return null;
        }
        for (JsonElement a : answers.getAsJsonArray()) {
            JsonObject found = id.equals(Records.text(a.getAsJsonObject(), "id")) ? a.getAsJsonObject()
                    : answer(a.getAsJsonObject().get("subAnswerList"), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the product's questionList ([{id, answerList:[{id}]}] or [{answerIds}]) holds one of the answers. */
    private static boolean hasAnyAnswer(JsonObject product, List<String> answers) {
        JsonElement questions = product.get("questionList");
        if (questions == null || !questions.isJsonArray()) {
            return false;
        }
        for (JsonElement q : questions.getAsJsonArray()) {
            if (!q.isJsonObject()) {
                continue;
            }
            for (String key : new String[]{"answerList", "answerIds"}) {
                JsonElement list = q.getAsJsonObject().get(key);
                if (list == null || !list.isJsonArray()) {
                    continue;
                }
                for (JsonElement a : list.getAsJsonArray()) {
                    String id = a.isJsonObject() ? Records.text(a.getAsJsonObject(), "id") : a.getAsString();
                    if (answers.contains(id)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
