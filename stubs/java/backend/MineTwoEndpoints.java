// Stand-in for the exhibition app's back end: the "mine, part 2" and VIP endpoints (collections, invitations,
// VIP packages and orders, vouchers). Answers are computed from the request and the records; nothing is ever
// paid here: pay/pay records the attempt and the order stays SIGNED (unpaid), as PaymentEndpoints answers.
package backend;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.fail;
import static backend.BackendServer.needLogin;
import static backend.BackendServer.ok;

final class MineTwoEndpoints {

    private MineTwoEndpoints() {
    }

    static void register(BackendServer server) {
        server.route(API.MINE_COLLECTION_EXHIBITOR, (r, db) -> collections(r, db, "ACTOR", "exhibitors"));
        server.route(API.MINE_COLLECTION_EXHIBITS, (r, db) -> collections(r, db, "PRODUCT", "products"));
        server.route(API.COLLECTION_AUDIENCE_LIST, (r, db) -> collections(r, db, "VISITOR", "visitors"));
        server.route(API.INVITE_START, MineTwoEndpoints::sendInvite);
        server.route(API.CANCEL_INVITE, MineTwoEndpoints::cancelInvite);
        server.route(API.MINE_SCHEDULE, MineTwoEndpoints::schedule);
        server.route(API.UPDATE_INVITE_STATE, MineTwoEndpoints::markSchedule);
        server.route(API.FOOT_PRINT_EXHIBITOR, MineTwoEndpoints::footprints);
        server.route(API.MINE_BUSINESS_CIRCLE, MineTwoEndpoints::myCircles);
        server.route(API.MINE_BUSINESS_CIRCLE_DETAIL, MineTwoEndpoints::circleDetail);
        server.route(API.GET_BUSINESS_HALL_TOP, (r, db) -> hall(r, db, true));
        server.route(API.GET_BUSINESS_HALL_ALL, (r, db) -> hall(r, db, false));
        server.route(API.EXHIBITOR_LIST_BY_NAVIGATE_FLOOR_ID_BY_NAME, MineTwoEndpoints::hallExhibitors);
        server.route(API.PAY_GET_MEMBER_LIST, (r, db) -> packages(r, db, "MEMBER"));
        server.route(API.PAY_GET_INCREMENT_LIST, (r, db) -> packages(r, db, "INCREMENT"));
        server.route(API.PAY_GET_PAY_METHOD, MineTwoEndpoints::payMethods);
        server.route(API.MEMBER_FUNCTION_PACKAGE_LIST, (r, db) -> packageArray(r, db, "MEMBER"));
        server.route(API.INCREMENT_FUNCTIONPACKAGE_LIST, (r, db) -> packageArray(r, db, "INCREMENT"));
        server.route(API.USER_FUNCTION_PACKAGE, MineTwoEndpoints::userPackage);
        server.route(API.PAY_ADD_ORDER, MineTwoEndpoints::addOrder);
        server.route(API.PAY_GET_ORDER_LIST, MineTwoEndpoints::orderList);
        server.route(API.PAY_GET_ORDER_INFO, MineTwoEndpoints::orderInfo);
        server.route(API.PAY_ORDER_CANCEL, MineTwoEndpoints::cancelOrder);
        server.route(API.PAY_ORDER_PAY, MineTwoEndpoints::payOrder);
        server.route(API.VISITOR_CARD_LIST, MineTwoEndpoints::cardList);
        server.route(API.ACTOR_CARD_LIST, MineTwoEndpoints::cardList);
        server.route(API.GET_VOUCHER_APP_OUTSIDE, MineTwoEndpoints::receiveByCode);
        server.route(API.SHARE_VOUCHER, MineTwoEndpoints::shareVoucher);
        server.route(API.TRANSFER_RECORD, MineTwoEndpoints::transferRecord);
    }

    private static String userId(JsonObject user) {
        return Records.text(user, "id");
    }

    /** {total, pageNum, list}: the shape of ExhibitorListResponse / ExhibitListResponse / AudienceListResponse. */
    private static JsonObject totalList(List<JsonObject> rows, int page, int size) {
        JsonObject paged = Records.page(rows, page, size);
        JsonObject result = new JsonObject();
        result.addProperty("total", rows.size());
        result.addProperty("pageNum", page);
        result.add("list", paged.get("pageList"));
        return result;
    }

    // ---- collections: the "collections" rows that ExhibitorEndpoints/ExhibitEndpoints add and remove
    // (collectorSubjectId, collectionSubjectType, collectionSubjectId), listed as the collected records.

    static JsonObject collections(BackendServer.Request request, Records records, String subjectType, String table) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject collection : records.where("collections", "collectorSubjectId", userId(user),
                "collectionSubjectType", subjectType)) {
            JsonObject subject = records.find(table, "id", Records.text(collection, "collectionSubjectId"));
            if (subject != null) {
                JsonObject item = subject.deepCopy();
                item.addProperty("collectionId", Records.text(collection, "id"));
                rows.add(item);
            }
        }
        return ok(totalList(rows, request.integer("pageNum", 1), request.integer("pageRows", 20)));
    }

    // ---- invitations (the "invites" table that InviteEndpoints lists)

    static JsonObject sendInvite(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        String invitedId = request.str("invitedId");
        JsonObject invited = records.find("users", "id", invitedId);
        if (invited == null) {
            // the exhibitor side invites a visitor by the visitor's id: the subjectId of the visitor's registration;
            // a visitor invites the receptionist picked from the staff list (MineEndpoints.exhibitorEmployees), whose id
            // is the staff member's registration
            JsonObject reg = records.find("exhibitionUserRegisters", "subjectId", invitedId);
            if (reg == null) {
                reg = records.find("exhibitionUserRegisters", "id", invitedId);
            }
            invited = reg == null ? null : records.find("users", "id", Records.text(reg, "userAccountId"));
        }
        if (invited == null) {
            return fail(BackendServer.PARAM_ERROR, "被邀约人不存在");
        }
        String exhibitionId = request.str("exhibitionId");
        // the sender's copy (subjectType SEND) and the receiver's copy (RECEIVE), both unconfirmed
        JsonObject sent = new JsonObject();
        sent.addProperty("personJoinId", userId(user));
        sent.addProperty("exhibitionId", exhibitionId);
        sent.addProperty("subjectType", "SEND");
        sent.addProperty("verifyState", "0");
        sent.addProperty("actorId", invitedId);
        sent.addProperty("actor", Records.text(invited, "name"));
        String day = request.str("inviteTime");
        sent.addProperty("inviteTime", day == null || day.isEmpty() ? System.currentTimeMillis()
                : LocalDate.parse(day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        records.insert("invites", sent);
        JsonObject received = sent.deepCopy();
        received.remove("id");
        received.addProperty("personJoinId", userId(invited));
        received.addProperty("subjectType", "RECEIVE");
        received.addProperty("actorId", userId(user));
        received.addProperty("actor", Records.text(user, "name"));
        received.addProperty("pairId", Records.text(sent, "id"));
        records.insert("invites", received);
        sent.addProperty("pairId", Records.text(received, "id"));
        // the receiver's notice: answering it (invite/updateInvite, MessageEndpoints.answerInvite) confirms or rejects
        JsonObject notice = new JsonObject();
        notice.addProperty("userId", userId(invited));
        notice.addProperty("exhibitionId", exhibitionId);
        notice.addProperty("noticeType", "INVITE");
        notice.addProperty("businessId", Records.text(received, "id"));
        notice.addProperty("verifyState", "PENDING");
        notice.addProperty("seen", "false");
        notice.addProperty("title", Records.text(user, "name"));
        notice.addProperty("createTime", System.currentTimeMillis());
        notice.addProperty("inviteTime", sent.get("inviteTime").getAsLong());
        records.insert("notices", notice);
        return ok(Records.text(sent, "id"));
    }

    static JsonObject cancelInvite(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonObject invite = records.find("invites", "id", request.str("id"));
        if (invite == null || !userId(user).equals(Records.text(invite, "personJoinId"))) {
            return fail(BackendServer.DATA_EMPTY, "邀约不存在");
        }
        if (Records.text(invite, "pairId") != null) {
            records.delete("invites", Records.text(invite, "pairId"));
        }
        records.delete("invites", Records.text(invite, "id"));
        return ok(null);
    }

    /**
     * The schedule: the user's confirmed invitations by year, month and day ({year, month, daysListData:[{dayNum,
     * schedule:[...]}]}, month and day unpadded as the calendar keys them), filtered by a date prefix (yyyy-MM-dd) and
     * the receptionist.
     */
    static JsonObject schedule(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd");
        java.util.Map<String, java.util.Map<String, List<JsonObject>>> months = new java.util.TreeMap<>();
        String date = request.str("date");
        for (JsonObject invite : records.where("invites", "personJoinId", userId(user), "verifyState", "1",
                "receptionist", request.str("receptionist"))) {
            if (invite.get("inviteTime") == null || invite.get("inviteTime").isJsonNull()) {
                continue;
            }
            String day = format.format(new java.util.Date(invite.get("inviteTime").getAsLong()));
            if (date != null && !date.isEmpty() && !day.startsWith(date)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", Records.text(invite, "id"));
            item.addProperty("actor", Records.text(invite, "actor"));
            item.addProperty("bthCode", Records.text(invite, "bthCode"));
            item.addProperty("inviteSubjectId", Records.text(invite, "actorId"));
            item.addProperty("receptionist", Records.text(invite, "receptionist"));
            item.addProperty("inviteState", "true".equals(Records.text(invite, "inviteState")));
            months.computeIfAbsent(day.substring(0, 7), k -> new java.util.TreeMap<>())
                    .computeIfAbsent(day.substring(8), k -> new ArrayList<>()).add(item);
        }
        JsonArray result = new JsonArray();
        for (java.util.Map.Entry<String, java.util.Map<String, List<JsonObject>>> month : months.entrySet()) {
            JsonObject m = new JsonObject();
            m.addProperty("year", month.getKey().substring(0, 4));
            m.addProperty("month", String.valueOf(Integer.parseInt(month.getKey().substring(5))));
            JsonArray days = new JsonArray();
            for (java.util.Map.Entry<String, List<JsonObject>> day : month.getValue().entrySet()) {
                JsonObject d = new JsonObject();
                d.addProperty("dayNum", String.valueOf(Integer.parseInt(day.getKey())));
                JsonArray items = new JsonArray();
                day.getValue().forEach(items::add);
                d.add("schedule", items);
                days.add(d);
            }
            m.add("daysListData", days);
            result.add(m);
        }
        return ok(result);
    }

    /** Marks a schedule item (a confirmed invitation) as attended. */
    static JsonObject markSchedule(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonObject invite = records.find("invites", "id", request.str("id"));
        if (invite == null || !userId(user).equals(Records.text(invite, "personJoinId"))) {
            return fail(BackendServer.DATA_EMPTY, "日程不存在");
        }
        invite.addProperty("inviteState", request.str("inviteState"));
        return ok(null);
    }

    /** Footprints ("footprints": personJoinId, showType ACTOR|PRODUCT, viewTime, the viewed record's fields), newest first. */
    static JsonObject footprints(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        List<JsonObject> rows = new ArrayList<>(records.where("footprints", "personJoinId", userId(user),
                "showType", request.str("showType")));
        rows.sort((a, b) -> Long.compare(b.get("viewTime").getAsLong(), a.get("viewTime").getAsLong()));
        return ok(totalList(rows, request.integer("page", 1), request.integer("pageSize", 20)));
    }

    /** Records that the user viewed a record (item: as the footprint list shows it, keyed by idField), at the latest view. */
    static void addFootprint(Records records, JsonObject user, String showType, String idField, JsonObject item) {
        if (user == null) {
            return;
        }
        for (JsonObject seen : records.where("footprints", "personJoinId", userId(user), "showType", showType,
                idField, Records.text(item, idField))) {
            seen.addProperty("viewTime", System.currentTimeMillis());
            return;
        }
        item.addProperty("personJoinId", userId(user));
        item.addProperty("showType", showType);
        item.addProperty("viewTime", System.currentTimeMillis());
        records.insert("footprints", item);
    }

    // ---- business circle ("businessCircles": commercialDistrictId, personJoinId, content, createTime, data (comments),
    // likes, likeTotal, ...) and business hall (the "exhibitors" of a hall, by navigatePlanId; top ones have top "1")

    static JsonObject myCircles(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        List<JsonObject> rows = new ArrayList<>(records.where("businessCircles", "personJoinId", userId(user)));
        rows.sort((a, b) -> String.valueOf(Records.text(b, "createTime")).compareTo(String.valueOf(Records.text(a, "createTime"))));
        // a list row names its likers by their avatars (BusinessCircleData.likes); the detail keeps the likers
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject item = row.deepCopy();
            if (item.has("likes") && item.get("likes").isJsonArray()) {
                JsonArray avatars = new JsonArray();
                item.getAsJsonArray("likes").forEach(like -> avatars.add(like.isJsonObject()
                        ? Records.text(like.getAsJsonObject(), "atrLogo") : like.getAsString()));
                item.add("likes", avatars);
            }
            shown.add(item);
        }
        return ok(Records.page(shown, request.integer("pageNum", 1), request.integer("pageRows", 10)));
    }

    static JsonObject circleDetail(BackendServer.Request request, Records records) {
        if (records.user(request) == null) {
            return needLogin();
        }
        JsonObject row = records.find("businessCircles", "commercialDistrictId", request.str("id"));
        return row == null ? fail(BackendServer.DATA_EMPTY, "商圈不存在") : ok(row.deepCopy());
    }

    static JsonObject hall(BackendServer.Request request, Records records, boolean top) {
        List<JsonObject> rows = records.where("exhibitors", "navigatePlanId", request.str("navigatePlanId"),
                "top", top ? "1" : null);
        if (top) {
            JsonArray list = new JsonArray();
            rows.forEach(row -> list.add(row.deepCopy()));
            return ok(list);
        }
        int size = request.integer("pageRows", 10);
        JsonObject result = totalList(rows, request.integer("pageNum", 1), size);
        result.addProperty("pageSize", size);
        return ok(result);
    }

    /** The hall's exhibitors (ExhibitorListResponse), those whose name holds the search words if any are given. */
    static JsonObject hallExhibitors(BackendServer.Request request, Records records) {
        String words = request.str("searchKeywords");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : records.where("exhibitors", "navigatePlanId", request.str("navigatePlanId"))) {
            if (words == null || words.isEmpty() || String.valueOf(Records.text(row, "atrName")).contains(words)) {
                rows.add(row.deepCopy());
            }
        }
        JsonObject result = totalList(rows, request.integer("pageNum", 1), 10);
        result.addProperty("pageSize", 10);
        return ok(result);
    }

    // ---- VIP packages and orders ("vipPackages": id, packageKind MEMBER|INCREMENT, functionPackageName, amountPaid,
    // cycleNumber, cycleUnit, level; "orders": the user's orders)

    static JsonObject packages(BackendServer.Request request, Records records, String kind) {
        if (records.user(request) == null) {
            return needLogin();
        }
        JsonObject result = totalList(records.where("vipPackages", "packageKind", kind), 1, 1000);
        result.addProperty("totalPage", 1);
        return ok(result);
    }

    /** The packages of one kind as a plain array (the VIP info page and the value-added list). */
    static JsonObject packageArray(BackendServer.Request request, Records records, String kind) {
        if (records.user(request) == null) {
            return needLogin();
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : records.where("vipPackages", "packageKind", kind)) {
            JsonObject item = row.deepCopy();
            item.addProperty("functionPackageId", Records.text(row, "id"));
            if (!item.has("functionList")) {
                item.add("functionList", new JsonArray()); // the package's functions (MemberRunctionPackageListResponse)
            }
            list.add(item);
        }
        return ok(list);
    }

    /** The user's company and its member / value-added packages ("userPackages", by personJoinId). */
    static JsonObject userPackage(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonObject row = records.find("userPackages", "personJoinId", userId(user));
        return row == null ? fail(BackendServer.DATA_EMPTY, "暂无套餐") : ok(row.deepCopy());
    }

    static JsonObject payMethods(BackendServer.Request request, Records records) {
        if (records.user(request) == null) {
            return needLogin();
        }
        JsonArray methods = new JsonArray();
        for (JsonObject row : records.table("payMethods")) {
            methods.add(row.deepCopy());
        }
        return ok(methods);
    }

    static JsonObject addOrder(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonObject pk = records.find("vipPackages", "id", request.str("functionPackageId"));
        if (pk == null) {
            return fail(BackendServer.PARAM_ERROR, "套餐不存在");
        }
        String tradeType = request.str("tradeType");
        if (records.find("payMethods", "code", tradeType) == null) {
            return fail(BackendServer.PARAM_ERROR, "支付方式不存在");
        }
        JsonObject order = pk.deepCopy();
        order.remove("id");
        order.addProperty("functionPackageId", Records.text(pk, "id"));
        order.addProperty("personJoinId", userId(user));
        order.addProperty("tradeType", tradeType);
        order.addProperty("orderState", "SIGNED");
        order.addProperty("orderType", "MEMBER".equals(Records.text(pk, "packageKind")) ? 1 : 2);
        order.addProperty("createTime", System.currentTimeMillis());
        records.insert("orders", order);
        return ok(Records.text(order, "id"));
    }

    private static JsonObject ownOrder(BackendServer.Request request, Records records, JsonObject user) {
        JsonObject order = records.find("orders", "id", request.str("orderId"));
        return order != null && userId(user).equals(Records.text(order, "personJoinId")) ? order : null;
    }

    static JsonObject orderList(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        List<JsonObject> rows = new ArrayList<>(records.where("orders", "personJoinId", userId(user)));
        rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        int size = request.integer("pageRows", 10);
        JsonObject result = totalList(rows, request.integer("pageNum", 1), size);
        result.addProperty("totalCount", rows.size());
        result.addProperty("pageRows", size);
        result.addProperty("totalPage", Math.max(1, (rows.size() + size - 1) / size));
        return ok(result);
    }

    static JsonObject orderInfo(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonObject order = ownOrder(request, records, user);
        return order == null ? fail(BackendServer.DATA_EMPTY, "订单不存在") : ok(order.deepCopy());
    }

    static JsonObject cancelOrder(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonObject order = ownOrder(request, records, user);
        if (order == null) {
            return fail(BackendServer.DATA_EMPTY, "订单不存在");
        }
        if (!"SIGNED".equals(Records.text(order, "orderState"))) {
            return fail(BackendServer.PARAM_ERROR, "订单不可取消");
        }
        order.addProperty("orderState", "CANCELLED");
        return ok(null);
    }

    /**
     * The billing service: the payment request is recorded, but nothing is paid, so the order stays SIGNED and the
     * answer says the payment is not done.
     */
    static JsonObject payOrder(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonObject order = ownOrder(request, records, user);
        if (order == null) {
            return fail(BackendServer.DATA_EMPTY, "订单不存在");
        }
        JsonObject attempt = new JsonObject();
        attempt.addProperty("orderId", Records.text(order, "id"));
        attempt.addProperty("tradeType", request.str("tradeType"));
        attempt.addProperty("paid", false);
        records.insert("payAttempts", attempt);
        return fail(BackendServer.SYSTEM_ERROR, "未支付");
    }

    // ---- vouchers ("cards": id, userAccountId, exhibitionId, exhibitorId, sponsorName, cardNum, cardEffectiveDate,
    // useTime, qrCodeUrl, shareCode (unclaimed while userAccountId is empty); "cardShares": transfer records)

    static JsonObject cardList(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : records.where("cards", "userAccountId", userId(user))) {
            list.add(row.deepCopy());
        }
        JsonObject result = new JsonObject();
        result.add("dataList", list);
        return ok(result);
    }

    /** Claims the unclaimed voucher with this share code; an unknown or used code is refused. */
    static JsonObject receiveByCode(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        String code = request.str("shareCode");
        JsonObject card = code == null || code.isEmpty() ? null : records.find("cards", "shareCode", code);
        if (card == null || Records.text(card, "userAccountId") != null && !Records.text(card, "userAccountId").isEmpty()) {
            return fail(BackendServer.PARAM_ERROR, "卡券码无效");
        }
        card.addProperty("userAccountId", userId(user));
        card.addProperty("receiverPhone", request.str("phone"));
        return ok(null);
    }

    /** An exhibitor gives a voucher to a phone: it is recorded and becomes claimable with a new share code. */
    static JsonObject shareVoucher(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonObject card = records.find("cards", "id", request.str("cardId"));
        if (card == null || !userId(user).equals(Records.text(card, "userAccountId"))) {
            return fail(BackendServer.DATA_EMPTY, "卡券不存在");
        }
        String shareCode = Long.toString(System.nanoTime() % 100000000L, 36).toUpperCase();
        card.addProperty("userAccountId", "");
        card.addProperty("shareCode", shareCode);
        JsonObject share = new JsonObject();
        share.addProperty("cardId", Records.text(card, "id"));
        share.addProperty("sourceUser", userId(user));
        share.addProperty("receiverPhone", request.str("phone"));
        share.addProperty("tag", request.str("tag"));
        share.addProperty("cardNum", request.integer("cardNum", 1));
        share.addProperty("shareDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        records.insert("cardShares", share);
        return ok(shareCode);
    }

    static JsonObject transferRecord(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : records.where("cardShares", "sourceUser", userId(user))) {
            list.add(row.deepCopy());
        }
        JsonObject result = new JsonObject();
        result.add("dataList", list);
        return ok(result);
    }
}
