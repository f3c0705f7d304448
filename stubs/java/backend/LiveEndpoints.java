// Stand-in for the exhibition app's back end: live streams (lists by state, filter, want-to-see, detail, watch log,
// likes, the products of a live), QR-code contacts, business cards, and virtual-number calls.
package backend;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static backend.BackendServer.fail;
import static backend.BackendServer.needLogin;
import static backend.BackendServer.ok;

/**
 * Tables: lives {id(int), exhibitionId, liveName, liveDesc, liveImgUrl, shareImgUrl, liveStartDate(ms), liveState
 * (1 coming, 2 living, 3 ended), liveParty (1 organizer, 2 exhibitor), sponsorRecommendation, activityType(int),
 * activityId, anchorId, anchorName, anchorImgUrl, pullUrl, pushUrl, playBackUrl, streamName, liveSponsorId,
 * liveSponsorName, liveWatchCount, liveLikeCount}; liveActivityTypes {id, exhibitionId, useType, activityType};
 * liveProducts {liveId, id, pdtName, icon, actorId, ...}; liveWants / liveLikes {liveId, userAccountId}
 * and liveWatchLogs {liveId, userAccountId, state, watchType} (written here);
 * phoneQuotas {userAccountId, functionCode, lastNumber, discourse, successRate}; users.answerLimit (calls a user
 * takes); virtualPhones, phoneCallRecords and contactPersons (written here).
 */
final class LiveEndpoints {

    private static final int LIVE_LIST = 1;
    private static final int REPLAY_LIST = 2;
    private static final int WANTED_LIST = 3;
    private static final int WATCHED_LIST = 4;

    private LiveEndpoints() {
    }

    static void register(BackendServer server) {
        server.route(API.GET_LIVE_QUERY_LIST, LiveEndpoints::queryList);
        server.route(API.ACTIVITY_TYPE_QUERY_LIST, LiveEndpoints::activityTypes);
        server.route(API.ACTIVITY_WANT_LIVE, LiveEndpoints::wantLive);
        server.route(API.GET_LIVE_DETAIL, LiveEndpoints::detail);
        server.route(API.HOME_GET_LIVE_STATE, LiveEndpoints::liveState);
        server.route(API.HOME_LIVE_WATCHLOG, LiveEndpoints::watchLog);
        server.route(API.ACTIVITY_THUMBUP, LiveEndpoints::thumbUp);
        server.route(API.GET_JD_LIVE_PRODUCT_LIST, LiveEndpoints::products);
        server.route(API.ADD_FRIEND_V2, LiveEndpoints::addContact);
        server.route(API.PHONE_CALL, LiveEndpoints::phoneCall);
        server.route(API.CREATE_VIRTUAL_PHONE, LiveEndpoints::createVirtualPhone);
        server.route(API.UNBIND_VIRTUAL_PHONE, LiveEndpoints::unbindVirtualPhone);
        server.route(API.CARD_ANALYZE, LiveEndpoints::analyzeCard);
    }

    // ---- lives ----

    /**
     * One page of the lives of a list type (1 coming+living, 2 ended, 3 wanted by the user, 4 watched by the user)
     * filtered by liveParty (0 any), sponsorRecommendation (1 only recommended) and activityType (empty = any),
     * newest start first (orderDesc 1) or most watched first (2). data: LiveQueryListResponse.
     */
    static JsonObject queryList(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        String userId = user == null ? null : Records.text(user, "id");
        int liveType = request.integer("liveType", LIVE_LIST);
        if ((liveType == WANTED_LIST || liveType == WATCHED_LIST) && userId == null) {
            return needLogin();
        }
        int liveParty = request.integer("liveParty", 0);
        boolean recommendedOnly = request.integer("sponsorRecommendation", 0) > 0;
        Set<String> types = new HashSet<>();
        JsonElement typeJson = request.json == null ? null : request.json.get("activityType");
        if (typeJson != null && typeJson.isJsonArray()) {
            for (JsonElement e : typeJson.getAsJsonArray()) {
                types.add(e.getAsString());
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject live : records.where("lives", "exhibitionId", request.str("exhibitionId"))) {
            int state = intOf(live, "liveState");
            String id = Records.text(live, "id");
            boolean inList;
            switch (liveType) {
                case REPLAY_LIST:
                    inList = state == 3;
                    break;
                case WANTED_LIST:
                    inList = !records.where("liveWants", "liveId", id, "userAccountId", userId).isEmpty();
                    break;
                case WATCHED_LIST:
                    inList = !records.where("liveWatchLogs", "liveId", id, "userAccountId", userId).isEmpty();
                    break;
                default:
                    inList = state == 1 || state == 2;
                    break;
            }
            if (!inList
                    || (liveParty != 0 && intOf(live, "liveParty") != liveParty)
                    || (recommendedOnly && intOf(live, "sponsorRecommendation") != 1)
                    || (!types.isEmpty() && !types.contains(Records.text(live, "activityType")))) {
                continue;
            }
            rows.add(live);
        }
        if (request.integer("orderDesc", 1) == 2) {
            rows.sort((a, b) -> Integer.compare(intOf(b, "liveWatchCount"), intOf(a, "liveWatchCount")));
        } else {
            rows.sort((a, b) -> Long.compare(longOf(b, "liveStartDate"), longOf(a, "liveStartDate")));
        }
        int pageNum = Math.max(1, request.integer("pageNum", 1));
        int pageRows = Math.max(1, request.integer("pageRows", 20));
        JsonArray records1 = new JsonArray();
        for (int i = (pageNum - 1) * pageRows; i < Math.min(rows.size(), pageNum * pageRows); i++) {
            records1.add(listItem(rows.get(i), records, userId));
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageNum", pageNum);
        data.addProperty("pageRows", pageRows);
        data.addProperty("totalCount", rows.size());
        data.addProperty("totalPage", (rows.size() + pageRows - 1) / pageRows);
        data.add("records", records1);
        return ok(data);
    }

    private static JsonObject listItem(JsonObject live, Records records, String userId) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"id", "activityId", "liveName", "liveDesc", "liveImgUrl", "shareImgUrl", "liveStartDate"}) {
            if (live.has(field)) {
                item.add(field, live.get(field));
            }
        }
        item.addProperty("wantLive", wants(records, Records.text(live, "id"), userId) ? 1 : 0);
        return item;
    }

    /** The live types of the request's exhibition for a use type. data: list of LiveActivityTypeResponse. */
    static JsonObject activityTypes(BackendServer.Request request, Records records) {
        JsonArray data = new JsonArray();
        for (JsonObject row : records.where("liveActivityTypes", "exhibitionId", request.str("exhibitionId"),
                "useType", request.str("useType"))) {
            data.add(row.deepCopy());
        }
        return ok(data);
    }

    /** The user wants to see a live: recorded once, the live's want count goes up. data: true when newly added. */
    static JsonObject wantLive(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonObject live = records.find("lives", "id", request.str("liveId"));
        if (live == null) {
            return fail(BackendServer.DATA_EMPTY, "直播不存在");
        }
        String userId = Records.text(user, "id");
        if (wants(records, Records.text(live, "id"), userId)) {
            return ok(false);
        }
        JsonObject want = new JsonObject();
        want.addProperty("liveId", Records.text(live, "id"));
        want.addProperty("userAccountId", userId);
        records.insert("liveWants", want);
        return ok(true);
    }

    /** A live with its products, the users who want to see it and the caller's want state. data: LiveDetailResponse. */
    static JsonObject detail(BackendServer.Request request, Records records) {
        JsonObject live = records.find("lives", "id", request.str("liveId"));
        if (live == null) {
            return fail(BackendServer.DATA_EMPTY, "直播不存在");
        }
        JsonObject user = records.user(request);
        String userId = user == null ? null : Records.text(user, "id");
        String liveId = Records.text(live, "id");
        JsonObject data = live.deepCopy();
        List<JsonObject> wants = records.where("liveWants", "liveId", liveId);
        JsonArray wantSeeList = new JsonArray();
        for (JsonObject want : wants) {
            JsonObject wanter = records.find("users", "id", Records.text(want, "userAccountId"));
            JsonObject item = new JsonObject();
            item.addProperty("userAccountId", Records.text(want, "userAccountId"));
            item.addProperty("userImg", wanter == null ? "" : Records.text(wanter, "headImage"));
            wantSeeList.add(item);
        }
        data.add("wantSeeList", wantSeeList);
        data.addProperty("liveWantCount", wants.size());
        data.addProperty("wantLive", wants(records, liveId, userId) ? 1 : 0);
        data.addProperty("liveLikeCount", intOf(live, "liveLikeCount") + records.where("liveLikes", "liveId", liveId).size());
        JsonArray productList = new JsonArray();
        for (JsonObject product : records.where("liveProducts", "liveId", liveId)) {
            productList.add(Records.without(product, "liveId"));
        }
        data.add("productList", productList);
        if (!data.has("judgeContact")) {
            data.addProperty("judgeContact", true);
        }
        return ok(data);
    }

    /** Whether the live is on air now. data: GetCanLiveStateResponse {canLiveState, liveState}. */
    static JsonObject liveState(BackendServer.Request request, Records records) {
        JsonObject live = records.find("lives", "id", request.str("liveId"));
        if (live == null) {
            return fail(BackendServer.DATA_EMPTY, "直播不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("liveState", intOf(live, "liveState"));
        data.addProperty("canLiveState", intOf(live, "liveState") == 2);
        return ok(data);
    }

    /** Records that a user entered (state 1) or left (2) a live (watchType 1) or replay (2); entering counts a watch. */
    static JsonObject watchLog(BackendServer.Request request, Records records) {
        JsonObject live = records.find("lives", "id", request.str("liveId"));
        if (live == null) {
            return fail(BackendServer.DATA_EMPTY, "直播不存在");
        }
        JsonObject user = records.user(request);
        String userId = request.str("userAccountId");
        if ((userId == null || userId.isEmpty()) && user != null) {
            userId = Records.text(user, "id");
        }
        if (userId == null || userId.isEmpty()) {
            return fail(BackendServer.PARAM_ERROR, "缺少用户");
        }
        JsonObject log = new JsonObject();
        log.addProperty("liveId", Records.text(live, "id"));
        log.addProperty("userAccountId", userId);
        log.addProperty("state", request.str("state"));
        log.addProperty("watchType", request.str("watchType"));
        log.addProperty("time", System.currentTimeMillis());
        records.insert("liveWatchLogs", log);
        if ("1".equals(request.str("state"))) {
            live.addProperty("liveWatchCount", intOf(live, "liveWatchCount") + 1);
        }
        return ok(true);
    }

    /** A like of a live, once per user. data: true when newly liked. */
    static JsonObject thumbUp(BackendServer.Request request, Records records) {
        JsonObject live = records.find("lives", "id", request.str("liveId"));
        JsonObject user = records.user(request);
        if (live == null) {
            return fail(BackendServer.DATA_EMPTY, "直播不存在");
        }
        if (user == null) {
            return needLogin();
        }
        String liveId = Records.text(live, "id");
        String userId = Records.text(user, "id");
        if (!records.where("liveLikes", "liveId", liveId, "userAccountId", userId).isEmpty()) {
            return ok(false);
        }
        JsonObject like = new JsonObject();
        like.addProperty("liveId", liveId);
        like.addProperty("userAccountId", userId);
        records.insert("liveLikes", like);
        return ok(true);
    }

    /** One page (20) of the products shown in a live. data: ExhibitListResponse {total, list}. */
    static JsonObject products(BackendServer.Request request, Records records) {
        if (records.find("lives", "id", request.str("id")) == null) {
            return fail(BackendServer.DATA_EMPTY, "直播不存在");
        }
        List<JsonObject> rows = records.where("liveProducts", "liveId", request.str("id"));
        int pageNum = Math.max(1, request.integer("pageNum", 1));
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * 20; i < Math.min(rows.size(), pageNum * 20); i++) {
            list.add(Records.without(rows.get(i), "liveId"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", (rows.size() + 19) / 20);
        data.add("list", list);
        return ok(data);
    }

    // ---- QR-code contacts ----

    /**
     * A scanned QR code (friendStr: a user's id or their qrCode) becomes a contact of the logged-in user.
     * data: the id the scan screen opens the contact's detail with (ScanActivity.onAddFriendSuccess): the exhibitor
     * of a staff member, the visitor id of a visitor, in the request's exhibition (else the user's id).
     * Unknown codes and the user's own code fail; a second scan of a contact fails.
     */
    static JsonObject addContact(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        String code = request.str("friendStr");
        JsonObject friend = code == null ? null : records.find("users", "id", code);
        if (friend == null && code != null) {
            friend = records.find("users", "qrCode", code);
        }
        if (friend == null) {
            return fail(BackendServer.DATA_EMPTY, "二维码无效");
        }
        String userId = Records.text(user, "id");
        String friendId = Records.text(friend, "id");
        if (friendId.equals(userId)) {
            return fail(BackendServer.PARAM_ERROR, "不能添加自己");
        }
        if (!records.where("contactPersons", "userAccountId", userId, "contactId", friendId).isEmpty()) {
            return fail(BackendServer.PARAM_ERROR, "已添加过该联系人");
        }
        JsonObject contact = new JsonObject();
        contact.addProperty("userAccountId", userId);
        contact.addProperty("contactId", friendId);
        contact.addProperty("projectId", request.str("projectId"));
        contact.addProperty("exhibitionId", request.str("exhibitionId"));
        contact.addProperty("source", request.str("source"));
        records.insert("contactPersons", contact);
        List<JsonObject> registers = records.where("exhibitionUserRegisters", "userAccountId", friendId,
                "exhibitionId", request.str("exhibitionId"));
        String shown = registers.isEmpty() ? null : Records.text(registers.get(0), "exhibitorId");
        if (shown == null && !registers.isEmpty()) {
            shown = Records.text(registers.get(0), "subjectId");
        }
        return ok(shown != null ? shown : friendId);
    }

    // ---- virtual-number calls ----

    /**
     * May the logged-in user call userAccountId? type 0: yes (lastNumber calls left); 1: no calls left;
     * 2: the callee has taken all the calls they take (answerLimit); data: PhoneCallResponse. The app asks it before
     * opening the call screen and again at its call button; a call is used when its number is bound.
     */
    static JsonObject phoneCall(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonObject callee = records.find("users", "id", request.str("userAccountId"));
        if (callee == null) {
            return fail(BackendServer.DATA_EMPTY, "用户不存在");
        }
        List<JsonObject> quotas = records.where("phoneQuotas", "userAccountId", Records.text(user, "id"),
                "functionCode", request.str("functionCode"));
        if (quotas.isEmpty()) {
            return fail(BackendServer.DATA_EMPTY, "未开通虚拟号拨打权益");
        }
        JsonObject quota = quotas.get(0);
        JsonObject data = new JsonObject();
        data.addProperty("functionState", true);
        data.addProperty("discourse", Records.text(quota, "discourse"));
        data.addProperty("successRate", Records.text(quota, "successRate"));
        data.addProperty("accountName", Records.text(callee, "name"));
        int left = intOf(quota, "lastNumber");
        int answerLimit = callee.has("answerLimit") ? intOf(callee, "answerLimit") : Integer.MAX_VALUE;
        int answered = records.where("phoneCallRecords", "calleeId", Records.text(callee, "id")).size();
        if (left <= 0) {
            data.addProperty("type", 1);
            data.addProperty("answerNumber", left);
        } else if (answered >= answerLimit) {
            data.addProperty("type", 2);
            data.addProperty("answerNumber", answered);
        } else {
            data.addProperty("type", 0);
            data.addProperty("lastNumber", String.valueOf(left));
        }
        return ok(data);
    }

    /** Binds a virtual number between the logged-in user and userAccountId, using one call. data: VirtualPhoneResponse. */
    static JsonObject createVirtualPhone(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonObject callee = records.find("users", "id", request.str("userAccountId"));
        if (callee == null || Records.text(callee, "mobile") == null) {
            return fail(BackendServer.DATA_EMPTY, "用户没有电话");
        }
        String userId = Records.text(user, "id");
        JsonObject binding = new JsonObject();
        binding.addProperty("callerId", userId);
        binding.addProperty("calleeId", Records.text(callee, "id"));
        binding.addProperty("calleeMobile", Records.text(callee, "mobile"));
        binding.addProperty("bound", true);
        records.insert("virtualPhones", binding);
        for (JsonObject quota : records.where("phoneQuotas", "userAccountId", userId, "functionCode", "PHONE")) {
            quota.addProperty("lastNumber", intOf(quota, "lastNumber") - 1);
        }
        binding.addProperty("virtualPhone", String.format("170%08d", records.table("virtualPhones").size()));
        JsonObject data = new JsonObject();
        data.addProperty("virtualPhone", Records.text(binding, "virtualPhone"));
        data.addProperty("subsId", Records.text(binding, "id"));
        data.addProperty("customerPoolFlag",
                !records.where("contactPersons", "userAccountId", userId, "contactId", Records.text(callee, "id")).isEmpty());
        return ok(data);
    }

    /** After the call: the virtual number is unbound and the call recorded. data: true. */
    static JsonObject unbindVirtualPhone(BackendServer.Request request, Records records) {
        JsonObject binding = records.find("virtualPhones", "id", request.str("subsId"));
        if (binding == null || !String.valueOf(request.str("virtualPhone")).equals(Records.text(binding, "virtualPhone"))) {
            return fail(BackendServer.DATA_EMPTY, "虚拟号不存在");
        }
        if (!binding.get("bound").getAsBoolean()) {
            return ok(false);
        }
        binding.addProperty("bound", false);
        JsonObject call = new JsonObject();
        call.addProperty("callerId", Records.text(binding, "callerId"));
        call.addProperty("calleeId", Records.text(binding, "calleeId"));
        call.addProperty("virtualPhone", Records.text(binding, "virtualPhone"));
        call.addProperty("time", System.currentTimeMillis());
        records.insert("phoneCallRecords", call);
        return ok(true);
    }

    // ---- business cards ----

    /**
     * Reads a business card uploaded here (url): the vCard (BEGIN:VCARD, FN/N, ORG, TITLE, TEL, EMAIL, ADR) or
     * MECARD in the QR code printed on it, decoded with zxing. There is no OCR of printed text.
     * data: CardUserInfo {name, email, telephone, post, corporateName, address}.
     */
    static JsonObject analyzeCard(BackendServer.Request request, Records records) {
        String url = request.str("url");
        int at = url == null ? -1 : url.indexOf(ProfileEndpoints.UPLOAD_PATH);
        Records.Upload card = at < 0 ? null : records.upload(url.substring(at + ProfileEndpoints.UPLOAD_PATH.length()));
        if (card == null) {
            return fail(BackendServer.PARAM_ERROR, "名片图片不存在");
        }
        String text;
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(card.bytes));
            if (image == null) {
                return fail(BackendServer.PARAM_ERROR, "名片图片无法识别");
            }
            int w = image.getWidth();
            int h = image.getHeight();
            int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
            com.google.zxing.BinaryBitmap bitmap = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(w, h, pixels)));
            text = new com.google.zxing.qrcode.QRCodeReader().decode(bitmap).getText();
        } catch (Exception e) {
            return fail(BackendServer.DATA_EMPTY, "名片上没有可识别的信息");
        }
        JsonObject info = new JsonObject();
        if (text.startsWith("MECARD:")) {
            for (String part : text.substring(7).split(";")) {
                int colon = part.indexOf(':');
                if (colon > 0) {
                    putCardField(info, part.substring(0, colon), part.substring(colon + 1));
                }
            }
        } else if (text.contains("BEGIN:VCARD")) {
            for (String line : text.split("\\r?\\n")) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    String key = line.substring(0, colon);
                    int param = key.indexOf(';');
                    putCardField(info, param < 0 ? key : key.substring(0, param), line.substring(colon + 1));
                }
            }
        } else {
            return fail(BackendServer.DATA_EMPTY, "名片上没有可识别的信息");
        }
        return ok(info);
    }

    private static void putCardField(JsonObject info, String key, String value) {
        switch (key.toUpperCase()) {
            case "FN":
                info.addProperty("name", value);
                break;
            case "N":
                if (!info.has("name")) {
                    info.addProperty("name", value.replace(";", "").replace(",", " ").trim());
                }
                break;
            case "ORG":
                info.addProperty("corporateName", value.replace(";", " ").trim());
                break;
            case "TITLE":
                info.addProperty("post", value);
                break;
            case "TEL":
                info.addProperty("telephone", value);
                break;
            case "EMAIL":
                info.addProperty("email", value);
                break;
            case "ADR":
                info.addProperty("address", value.replace(";", " ").trim());
                break;
            default:
                break;
        }
    }

    // ---- helpers ----

    private static boolean wants(Records records, String liveId, String userId) {
        return userId != null && !records.where("liveWants", "liveId", liveId, "userAccountId", userId).isEmpty();
    }

    private static int intOf(JsonObject row, String field) {
        String text = Records.text(row, field);
        try {
            return text == null ? 0 : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long longOf(JsonObject row, String field) {
        String text = Records.text(row, field);
        try {
            return text == null ? 0 : (long) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
