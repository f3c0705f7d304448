// Stand-in for the exhibition app's back end: notices and to-dos, answering invitations, the exhibitor circle
// (feed, like, comment, publish, delete) and the translation service, from the records "notices", "circles" and
// "translations" (and "invites", "exhibitionUserRegisters", "users").
package backend;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.needLogin;
import static backend.BackendServer.ok;

final class MessageEndpoints {

    private MessageEndpoints() {
    }

    static void register(BackendServer server) {
        server.route(API.NOTIFY_LIST_TYPE, MessageEndpoints::noticeTypes);
        server.route(API.NOTIFY_LIST, MessageEndpoints::noticeList);
        server.route(API.NOTIFY_DETAIL, MessageEndpoints::noticeDetail);
        server.route(API.NOTIFY_DELETE, MessageEndpoints::noticeDelete);
        server.route(API.NOTICE_INVITE_HANDLE, MessageEndpoints::answerInvite);
        server.route(API.NOTICE_TODO_LIST, MessageEndpoints::todoList);
        server.route(API.NOTICE_TODO_DETAIL, MessageEndpoints::todoDetail);
        server.route(API.EXHIBITOR_CIRCLE_LIST, MessageEndpoints::circleList);
        server.route(API.EXHIBITOR_CIRCLE_PRAISE, MessageEndpoints::circlePraise);
        server.route(API.EXHIBITOR_CIRCLE_COMMENT, MessageEndpoints::circleComment);
        server.route(API.EXHIBITOR_CIRCLE_PUBLISH, MessageEndpoints::circlePublish);
        server.route(API.EXHIBITOR_CIRCLE_PUBLISH_V2, MessageEndpoints::circlePublish);
        server.route(API.EXHIBITOR_CIRCLE_DELETE, MessageEndpoints::circleDelete);
        server.route(API.TRANSLATE, MessageEndpoints::translate);
    }

    /** The session user's notices in the request's exhibition, newest first. */
    private static List<JsonObject> notices(BackendServer.Request request, Records records, JsonObject user, String type) {
        List<JsonObject> rows = new ArrayList<>(records.where("notices",
                "userId", Records.text(user, "id"),
                "exhibitionId", request.str("exhibitionId"),
                "noticeType", type));
        rows.sort((a, b) -> Long.compare(time(b), time(a)));
        return rows;
    }

    private static long time(JsonObject row) {
        return number(row, "createTime");
    }

    private static long number(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static JsonObject ownNotice(Records records, JsonObject user, String id) {
        JsonObject notice = records.find("notices", "id", id);
        return notice != null && Records.text(user, "id").equals(Records.text(notice, "userId")) ? notice : null;
    }

    /** One row per notice type: its newest notice, seen "false" while any notice of the type is unread. */
    static JsonObject noticeTypes(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        Map<String, JsonObject> byType = new LinkedHashMap<>();
        for (JsonObject notice : notices(request, records, user, null)) {
            String type = Records.text(notice, "noticeType");
            JsonObject row = byType.get(type);
            if (row == null) {
                row = notice.deepCopy();
                row.addProperty("seen", "true");
                byType.put(type, row);
            }
            if ("false".equals(Records.text(notice, "seen"))) {
                row.addProperty("seen", "false");
            }
        }
        JsonArray list = new JsonArray();
        byType.values().forEach(list::add);
        return ok(list);
    }

    /** The notices of one type; listing them marks them read. */
    static JsonObject noticeList(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        List<JsonObject> rows = notices(request, records, user, request.str("noticeType"));
        JsonObject page = Records.page(rows, request.integer("page", 1), request.integer("pageSize", 100));
        for (JsonObject row : rows) {
            row.addProperty("seen", "true");
        }
        return ok(page);
    }

    /** A notice by id (NoticeDetailResponse); reading it marks it read. */
    static JsonObject noticeDetail(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonObject notice = ownNotice(records, user, request.str("id"));
        if (notice == null) {
            return fail(BackendServer.DATA_EMPTY, "通知不存在");
        }
        notice.addProperty("seen", "true");
        JsonObject detail = notice.deepCopy();
        detail.addProperty("createTime", String.valueOf(time(notice)));
        return ok(detail);
    }

    static JsonObject noticeDelete(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonObject notice = ownNotice(records, user, request.str("id"));
        if (notice == null) {
            return fail(BackendServer.DATA_EMPTY, "通知不存在");
        }
        records.delete("notices", Records.text(notice, "id"));
        return ok(null);
    }

    /**
     * Accept (APPROVE) or decline (DISAPPROVE) an invitation the user was notified of: the sender's invitation
     * ("invites", id = the notice's businessId, verifyState "0" pending) becomes "1" accepted or "2" declined,
     * and the notices about it take the new state.
     */
    static JsonObject answerInvite(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        String id = request.str("id");
        String state = request.str("verifyState");
        if (!"APPROVE".equals(state) && !"DISAPPROVE".equals(state)) {
            return fail(BackendServer.PARAM_ERROR, "参数错误");
        }
        List<JsonObject> mine = records.where("notices", "userId", Records.text(user, "id"), "businessId", id);
        JsonObject invite = records.find("invites", "id", id);
        if (invite == null || mine.isEmpty()) {
            return fail(BackendServer.DATA_EMPTY, "邀约不存在");
        }
        if (!"0".equals(Records.text(invite, "verifyState"))) {
            return fail(BackendServer.PARAM_ERROR, "该邀约已处理");
        }
        JsonObject change = new JsonObject();
        change.addProperty("verifyState", "APPROVE".equals(state) ? "1" : "2");
        if (request.str("receptionist") != null) {
            change.addProperty("receptionist", request.str("receptionist"));
        }
        if (request.str("verifyContent") != null) {
            change.addProperty("verifyContent", request.str("verifyContent"));
        }
        records.update("invites", id, change);
        if (Records.text(invite, "pairId") != null) {
            // the receiver's copy of an invitation sent in the app moves with the sender's
            records.update("invites", Records.text(invite, "pairId"), change);
        }
        for (JsonObject notice : mine) {
            notice.addProperty("verifyState", state);
            notice.addProperty("seen", "true");
        }
        return ok(null);
    }

    /** The user's pending notices of a type, one to-do group per inviteTime (NoticeTodoDetailResponse). */
    private static Map<String, JsonObject> todoGroups(BackendServer.Request request, Records records, JsonObject user) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject notice : notices(request, records, user, request.str("noticeType"))) {
            if (!"PENDING".equals(Records.text(notice, "verifyState"))) {
                continue;
            }
            String inviteTime = Records.text(notice, "inviteTime");
            JsonObject group = groups.get(inviteTime);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("inviteTime", inviteTime);
                group.addProperty("subjectName", Records.text(user, "name"));
                group.addProperty("noticeType", Records.text(notice, "noticeType"));
                group.addProperty("exhibitionId", Records.text(notice, "exhibitionId"));
                group.add("list", new JsonArray());
                groups.put(inviteTime, group);
            }
            JsonObject item = new JsonObject();
            item.addProperty("title", Records.text(notice, "title"));
            item.addProperty("content", Records.text(notice, "content"));
            group.getAsJsonArray("list").add(item);
        }
        return groups;
    }

    static JsonObject todoList(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonArray list = new JsonArray();
        todoGroups(request, records, user).values().forEach(list::add);
        return ok(list);
    }

    static JsonObject todoDetail(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonObject group = todoGroups(request, records, user).get(request.str("inviteTime"));
        return group == null ? fail(BackendServer.DATA_EMPTY, "没有待办") : ok(group);
    }

    /** The user's registration in the request's exhibition: who comments, likes and publishes. */
    private static JsonObject subject(BackendServer.Request request, Records records, JsonObject user) {
        List<JsonObject> regs = records.where("exhibitionUserRegisters",
                "userAccountId", Records.text(user, "id"), "exhibitionId", request.str("exhibitionId"));
        return regs.isEmpty() ? null : regs.get(0);
    }

    private static String subjectId(JsonObject user, JsonObject reg) {
        String id = reg == null ? null : Records.text(reg, "subjectId");
        return id == null ? Records.text(user, "id") : id;
    }

    /** A page of the exhibition's circle posts, newest first, with iSure=1 on the ones this user liked. */
    static JsonObject circleList(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        String me = subjectId(user, subject(request, records, user));
        List<JsonObject> rows = new ArrayList<>(records.where("circles", "exhibitionId", request.str("exhibitionId")));
        rows.sort((a, b) -> Long.compare(number(b, "sortTime"), number(a, "sortTime")));
        JsonObject page = Records.page(rows, request.integer("pageNum", 1), request.integer("pageRows", 20));
        for (JsonElement e : page.getAsJsonArray("pageList")) {
            JsonObject post = e.getAsJsonObject();
            JsonArray likes = post.has("likes") ? post.getAsJsonArray("likes") : new JsonArray();
            boolean liked = false;
            for (JsonElement like : likes) {
                liked |= like.getAsString().equals(me);
            }
            post.addProperty("iSure", liked ? 1 : 0);
            post.addProperty("likeTotal", likes.size());
            post.addProperty("commentNum", post.has("data") ? post.getAsJsonArray("data").size() : 0);
        }
        return ok(page);
    }

    /** Like a post; liking it again takes the like back. */
    static JsonObject circlePraise(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonObject post = records.find("circles", "commercialDistrictId", request.str("commercialDistrictId"));
        if (post == null) {
            return fail(BackendServer.DATA_EMPTY, "动态不存在");
        }
        String me = subjectId(user, subject(request, records, user));
        JsonArray likes = post.has("likes") ? post.getAsJsonArray("likes") : new JsonArray();
        JsonArray next = new JsonArray();
        boolean removed = false;
        for (JsonElement like : likes) {
            if (like.getAsString().equals(me)) {
                removed = true;
            } else {
                next.add(like);
            }
        }
        if (!removed) {
            next.add(me);
        }
        post.add("likes", next);
        return ok(null);
    }

    /** Comment on a post, or reply to the commenter receiveCommentSubjectId; an empty comment is refused. */
    static JsonObject circleComment(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        String text = request.str("commentContent");
        if (text == null || text.trim().isEmpty()) {
            return fail(BackendServer.PARAM_ERROR, "评论内容不能为空");
        }
        JsonObject post = records.find("circles", "commercialDistrictId", request.str("commercialDistrictId"));
        if (post == null) {
            return fail(BackendServer.DATA_EMPTY, "动态不存在");
        }
        JsonObject reg = subject(request, records, user);
        JsonArray comments = post.has("data") ? post.getAsJsonArray("data") : new JsonArray();
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", "c" + System.nanoTime());
        comment.addProperty("commentSubjectId", subjectId(user, reg));
        comment.addProperty("commentName", Records.text(user, "name"));
        comment.addProperty("commentSubjectType", reg == null ? "VISITOR" : Records.text(reg, "subjectType"));
        String receiver = request.str("receiveCommentSubjectId");
        if (receiver != null && !receiver.isEmpty()) {
            JsonObject replied = null;
            for (JsonElement e : comments) {
                if (receiver.equals(Records.text(e.getAsJsonObject(), "commentSubjectId"))) {
                    replied = e.getAsJsonObject();
                }
            }
            if (replied == null) {
                return fail(BackendServer.DATA_EMPTY, "回复的评论不存在");
            }
            comment.addProperty("receiveCommentSubjectId", receiver);
            comment.addProperty("receiveCommentName", Records.text(replied, "commentName"));
            comment.addProperty("receiveCommentSubjectType", Records.text(replied, "commentSubjectType"));
        }
        comment.addProperty("commentContent", text.trim());
        JsonArray next = new JsonArray();
        next.add(comment);
        next.addAll(comments);
        post.add("data", next);
        return ok(null);
    }

    /** A new post by the user in the request's exhibition. */
    static JsonObject circlePublish(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        String content = request.str("content");
        String images = request.str("imgUrl");
        String video = request.str("videoUrl");
        if ((content == null || content.trim().isEmpty()) && (images == null || images.isEmpty())
                && (video == null || video.isEmpty())) {
            return fail(BackendServer.PARAM_ERROR, "发布内容不能为空");
        }
        JsonObject reg = subject(request, records, user);
        long now = System.currentTimeMillis();
        JsonObject post = new JsonObject();
        post.addProperty("commercialDistrictId", "cd" + now);
        post.addProperty("exhibitionId", request.str("exhibitionId"));
        post.addProperty("title", request.str("title"));
        post.addProperty("businessType", request.str("businessType"));
        post.addProperty("publishType", request.str("publishType"));
        post.addProperty("content", content);
        post.addProperty("imgUrl", images);
        post.addProperty("videoUrl", video);
        post.addProperty("previewImageUrl", request.str("previewImageUrl"));
        post.add("questionList", request.json.has("questionList") ? request.json.get("questionList") : new JsonArray());
        post.addProperty("operateSubjectId", subjectId(user, reg));
        post.addProperty("operateSubjectType", reg == null ? "VISITOR" : Records.text(reg, "subjectType"));
        post.addProperty("userAccountId", Records.text(user, "id"));
        post.addProperty("commercialName", Records.text(user, "name"));
        post.addProperty("headPortrait", Records.text(user, "headImage"));
        post.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(now)));
        post.addProperty("sortTime", now);
        post.add("likes", new JsonArray());
        post.add("data", new JsonArray());
        records.insert("circles", post);
        return ok(null);
    }

    /** Delete one of the user's own posts. */
    static JsonObject circleDelete(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonObject post = records.find("circles", "commercialDistrictId", request.str("id"));
        if (post == null) {
            return fail(BackendServer.DATA_EMPTY, "动态不存在");
        }
        if (!Records.text(user, "id").equals(Records.text(post, "userAccountId"))) {
            return fail(BackendServer.PARAM_ERROR, "只能删除自己的动态");
        }
        records.delete("circles", Records.text(post, "id"));
        return ok(null);
    }

    /**
     * The translation service (GET q, from, to), answered as the service does: {from, to, trans_result:[{src, dst}]},
     * one entry per line of q, each line looked up in the "translations" records {src, to, dst}. A line that is
     * not there gets an error answer.
     */
    static JsonObject translate(BackendServer.Request request, Records records) {
        String q = request.str("q");
        String to = request.str("to");
        if (q == null || q.trim().isEmpty() || to == null) {
            return fail(BackendServer.PARAM_ERROR, "参数错误");
        }
        JsonArray result = new JsonArray();
        String from = null;
        for (String line : q.split("\n")) {
            if (line.trim().isEmpty()) {
                continue;
            }
            List<JsonObject> found = records.where("translations", "src", line.trim(), "to", to);
            if (found.isEmpty()) {
                return fail(BackendServer.DATA_EMPTY, "无法翻译: " + line.trim());
            }
            from = Records.text(found.get(0), "from");
            JsonObject item = new JsonObject();
            item.addProperty("src", line.trim());
            item.addProperty("dst", Records.text(found.get(0), "dst"));
            result.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("from", from);
        answer.addProperty("to", to);
        answer.add("trans_result", result);
        return answer;
    }
}
