// Stand-in for the exhibition app's back end: the "mine" tab (customer service, counts, my info), the company an
// exhibitor user works for (its info, receptionists and employees), friends, feedback and the exhibitor manual.
package backend;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.fail;
import static backend.BackendServer.needLogin;
import static backend.BackendServer.ok;

final class MineEndpoints {

    /** Company fields an exhibitor may change (exhibitor/updateExhibitorBaseInfo). */
    private static final String[] COMPANY_FIELDS = {"name", "enName", "logoImage", "address", "zipCode", "telephone",
            "email", "fax", "webUrl", "introduction", "enIntroduction", "brand"};

    private MineEndpoints() {
    }

    static void register(BackendServer server) {
        server.route(API.CUSTOMER_SERVICE, MineEndpoints::customerService);
        server.route(API.MINE_COUNT, MineEndpoints::mineCount);
        server.route(API.USER_DATA_MOTIFY, MineEndpoints::myInfo);
        server.route(API.COMPANY_INFO, MineEndpoints::companyInfo);
        server.route(API.UPDATE_COMPANY_INFO, MineEndpoints::updateCompany);
        server.route(API.EMPLOYEE_LIST, MineEndpoints::employeeList);
        server.route(API.RECEPTIONEST_EDIT, MineEndpoints::receptionistEdit);
        server.route(API.EMPLOYEE_UNBIND, MineEndpoints::employeeUnbind);
        server.route(API.EXHIBITOR_RECEPTIONIST, MineEndpoints::exhibitorEmployees);
        server.route(API.FRIEND_ACTOR_LIST, MineEndpoints::friendActors);
        server.route(API.FRIEND_AUDIENCE_LIST, MineEndpoints::friendAudiences);
        server.route(API.MINE_SETTING_FEED_BACK, MineEndpoints::addSuggest);
        server.route(API.FEED_BACK_LIST, MineEndpoints::suggestList);
        server.route(API.EXHIBITOR_SOURCE_OBTAIN_MANUAL, MineEndpoints::manual);
    }

    /** The user's registration in the request's exhibition (the first one when none is named), or null. */
    private static JsonObject registration(BackendServer.Request request, Records records, JsonObject user) {
        List<JsonObject> regs = records.where("exhibitionUserRegisters",
                "userAccountId", Records.text(user, "id"), "exhibitionId", request.str("exhibitionId"));
        return regs.isEmpty() ? null : regs.get(0);
    }

    /** The exhibitor id the logged-in user works for in the request's exhibition, or null. */
    private static String exhibitorId(BackendServer.Request request, Records records, JsonObject user) {
        JsonObject reg = registration(request, records, user);
        return reg == null || AccountEndpoints.flag(reg, "resigned") ? null : Records.text(reg, "exhibitorId");
    }

    /** The exhibition's customer-service account (table customerServices, by exhibitionId). */
    static JsonObject customerService(BackendServer.Request request, Records records) {
        if (records.user(request) == null) {
            return needLogin();
        }
        JsonObject row = records.find("customerServices", "exhibitionId", request.str("exhibitionId"));
        return row == null ? fail(BackendServer.DATA_EMPTY, "暂无客服") : ok(row.deepCopy());
    }

    /** MineCountResponse: how many collections, friends and footprints (trail) the user has. */
    static JsonObject mineCount(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        String id = Records.text(user, "id");
        JsonObject data = new JsonObject();
        data.addProperty("collection", records.where("collections", "collectorSubjectId", id).size());
        data.addProperty("friend", records.where("friends", "userAccountId", id).size());
        data.addProperty("trail", records.where("footprints", "personJoinId", id).size());
        return ok(data);
    }

    /** UserInfoNew of the logged-in user, with the registration's subject and exhibitor. */
    static JsonObject myInfo(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonObject data = Records.without(user, "smsCode", "password");
        JsonObject reg = registration(request, records, user);
        if (reg != null) {
            data.addProperty("exhibitionId", Records.text(reg, "exhibitionId"));
            data.addProperty("subjectType", Records.text(reg, "subjectType"));
            data.addProperty("subjectId", Records.text(reg, "subjectId"));
            data.addProperty("exhibitorId", Records.text(reg, "exhibitorId"));
        }
        return ok(data);
    }

    /** CompanyInfo of the exhibitor "id" (the user's own when no id is sent). */
    static JsonObject companyInfo(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        String id = request.str("id") != null ? request.str("id") : exhibitorId(request, records, user);
        JsonObject exhibitor = records.find("exhibitors", "id", id);
        return exhibitor == null ? fail(BackendServer.DATA_EMPTY, "展商不存在")
                : ok(Records.without(exhibitor, "inviteCode"));
    }

    /** Saves the company fields sent onto the user's own exhibitor; answers the saved CompanyInfo. */
    static JsonObject updateCompany(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        JsonObject exhibitor = records.find("exhibitors", "id", exhibitorId(request, records, user));
        if (exhibitor == null) {
            return fail(BackendServer.DATA_EMPTY, "展商不存在");
        }
        for (String field : COMPANY_FIELDS) {
            if (request.str(field) != null) {
                exhibitor.addProperty(field, request.str(field));
            }
        }
        return ok(Records.without(exhibitor, "inviteCode"));
    }

    /** EmployeeDetailData of one registration: the person's profile under the registration's id. */
    private static JsonObject employee(Records records, JsonObject reg) {
        JsonObject person = records.find("users", "id", Records.text(reg, "userAccountId"));
        JsonObject e = new JsonObject();
        e.addProperty("id", Records.text(reg, "id"));
        e.addProperty("userAccountId", Records.text(reg, "userAccountId"));
        for (String f : new String[]{"name", "firstName", "lastName", "mobile", "email", "post", "headImage",
                "telephone", "easemobAccount"}) {
            e.addProperty(f, person == null ? null : Records.text(person, f));
        }
        e.addProperty("admin", AccountEndpoints.flag(reg, "admin"));
        e.addProperty("resigned", AccountEndpoints.flag(reg, "resigned"));
        return e;
    }

    /** The registrations still working for the exhibitor, the given user's own first. */
    private static List<JsonObject> staff(Records records, String exhibitorId, String firstUserId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject reg : records.where("exhibitionUserRegisters", "exhibitorId", exhibitorId)) {
            if (exhibitorId == null || AccountEndpoints.flag(reg, "resigned")) {
                continue;
            }
            if (firstUserId != null && firstUserId.equals(Records.text(reg, "userAccountId"))) {
                result.add(0, reg);
            } else {
                result.add(reg);
            }
        }
        return result;
    }

    /** List of EmployeeDetailData: the staff of the user's own exhibitor, the user first. */
    static JsonObject employeeList(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        String exhibitorId = exhibitorId(request, records, user);
        if (exhibitorId == null) {
            return fail(BackendServer.DATA_EMPTY, "未绑定展商");
        }
        JsonArray list = new JsonArray();
        for (JsonObject reg : staff(records, exhibitorId, Records.text(user, "id"))) {
            list.add(employee(records, reg));
        }
        return ok(list);
    }

    /**
     * Adds (no id) or edits (id of a staff registration) a receptionist of the user's exhibitor: name, post and the
     * mobile or e-mail. Adding finds the person by mobile/e-mail or creates one, and registers them as ACTOR staff.
     */
    static JsonObject receptionistEdit(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        String exhibitorId = exhibitorId(request, records, user);
        JsonObject own = registration(request, records, user);
        if (exhibitorId == null) {
            return fail(BackendServer.DATA_EMPTY, "未绑定展商");
        }
        String name = request.str("name");
        String mobile = request.str("mobile");
        String email = request.str("email");
        if (name == null || (mobile == null && email == null)) {
            return fail(BackendServer.PARAM_ERROR, "姓名和手机号或邮箱不能为空");
        }
        JsonObject person;
        String id = request.str("id");
        if (id != null) {
            JsonObject reg = records.find("exhibitionUserRegisters", "id", id);
            if (reg == null || !exhibitorId.equals(Records.text(reg, "exhibitorId"))) {
                return fail(BackendServer.PARAM_ERROR, "接待人员不存在");
            }
            person = records.find("users", "id", Records.text(reg, "userAccountId"));
        } else {
            person = mobile != null ? records.find("users", "mobile", mobile) : records.find("users", "email", email);
            if (person == null) {
                person = records.insert("users", new JsonObject());
            }
            JsonObject reg = new JsonObject();
            reg.addProperty("userAccountId", Records.text(person, "id"));
            reg.addProperty("exhibitionId", Records.text(own, "exhibitionId"));
            reg.addProperty("projectId", Records.text(own, "projectId"));
            reg.addProperty("subjectType", "ACTOR");
            reg.addProperty("exhibitorId", exhibitorId);
            records.insert("exhibitionUserRegisters", reg);
            reg.addProperty("subjectId", "a-" + Records.text(reg, "id"));
        }
        person.addProperty("name", name);
        person.addProperty("post", request.str("post"));
        person.addProperty("mobile", mobile);
        person.addProperty("email", email);
        return ok(null);
    }

    /** Unbinds (resigns) the staff registration "id" from the user's exhibitor. */
    static JsonObject employeeUnbind(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        String exhibitorId = exhibitorId(request, records, user);
        JsonObject reg = records.find("exhibitionUserRegisters", "id", request.str("id"));
        if (reg == null || exhibitorId == null || !exhibitorId.equals(Records.text(reg, "exhibitorId"))) {
            return fail(BackendServer.PARAM_ERROR, "员工不存在");
        }
        reg.addProperty("resigned", true);
        if (request.token != null) {
            request.setResponseHeader("Authorization", request.token);
        }
        return ok(null);
    }

    /** ReceptionDetailData {total, list of {id, name, post, headImage, easemobAccount}}: a page of an exhibitor's staff. */
    static JsonObject exhibitorEmployees(BackendServer.Request request, Records records) {
        List<JsonObject> regs = staff(records, request.str("exhibitorId"), null);
        int size = request.integer("pageRows", 10);
        int from = Math.min((Math.max(request.integer("pageNum", 1), 1) - 1) * size, regs.size());
        JsonArray list = new JsonArray();
        for (JsonObject reg : regs.subList(from, Math.min(from + size, regs.size()))) {
            JsonObject e = employee(records, reg);
            JsonObject item = new JsonObject();
            for (String f : new String[]{"id", "name", "post", "headImage", "easemobAccount"}) {
                item.add(f, e.get(f));
            }
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", regs.size());
        data.add("list", list);
        return ok(data);
    }

    /** {total, list}: a page of the user's friends of one type (table friends: userAccountId, type, friendId). */
    private static JsonObject friends(BackendServer.Request request, Records records, String type, boolean actor) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject friend : records.where("friends", "userAccountId", Records.text(user, "id"), "type", type)) {
            JsonObject item = actor ? actorItem(records, Records.text(friend, "friendId"))
                    : audienceItem(records, Records.text(friend, "friendId"));
            if (item != null) {
                rows.add(item);
            }
        }
        JsonObject page = Records.page(rows, request.integer("page", 1), request.integer("pageSize", 20));
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("list", page.get("pageList"));
        return ok(data);
    }

    /** ExhibitorListData of an exhibitor. */
    private static JsonObject actorItem(Records records, String exhibitorId) {
        JsonObject x = records.find("exhibitors", "id", exhibitorId);
        if (x == null) {
            return null;
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", exhibitorId);
        item.addProperty("actorId", exhibitorId);
        item.addProperty("atrName", Records.text(x, "name"));
        item.addProperty("atrEName", Records.text(x, "enName"));
        item.addProperty("atrLogo", Records.text(x, "logoImage"));
        item.addProperty("exhibitionBoothNumber", Records.text(x, "exhibitionBoothNumber"));
        item.addProperty("exhibitionId", Records.text(x, "exhibitionId"));
        return item;
    }

    /** AudienceListData of a person. */
    private static JsonObject audienceItem(Records records, String userId) {
        JsonObject u = records.find("users", "id", userId);
        if (u == null) {
            return null;
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", userId);
        item.addProperty("psjName", Records.text(u, "name"));
        item.addProperty("psjComName", Records.text(u, "corporateName"));
        item.addProperty("psjRank", Records.text(u, "post"));
        item.addProperty("headPortrait", Records.text(u, "headImage"));
        return item;
    }

    static JsonObject friendActors(BackendServer.Request request, Records records) {
        return friends(request, records, "ACTOR", true);
    }

    static JsonObject friendAudiences(BackendServer.Request request, Records records) {
        return friends(request, records, "AUDIENCE", false);
    }

    /** Records the user's feedback (table suggests); empty content is refused. */
    static JsonObject addSuggest(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        String content = request.str("content");
        if (content == null || content.trim().isEmpty()) {
            return fail(BackendServer.PARAM_ERROR, "反馈内容不能为空");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userAccountId", Records.text(user, "id"));
        row.addProperty("exhibitionId", request.str("exhibitionId"));
        row.addProperty("content", content.trim());
        row.addProperty("createTime", System.currentTimeMillis());
        records.insert("suggests", row);
        return ok(null);
    }

    /** FeedbackDataResponse {pageList, hasNextPage}: a page (pageNum) of the user's own feedback, 10 a page. */
    static JsonObject suggestList(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        List<JsonObject> rows = records.where("suggests", "userAccountId", Records.text(user, "id"));
        int pageNum = request.integer("pageNum", 1);
        JsonObject page = Records.page(rows, pageNum, 10);
        page.addProperty("hasNextPage", pageNum * 10 < rows.size());
        return ok(page);
    }

    /** SourceObtainManualResponse of the exhibitor "actorId" (the user's own when none is sent). */
    static JsonObject manual(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        String id = request.str("actorId") != null ? request.str("actorId") : exhibitorId(request, records, user);
        JsonObject x = records.find("exhibitors", "id", id);
        if (x == null) {
            return fail(BackendServer.DATA_EMPTY, "展商不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("ambergExhId", id);
        data.addProperty("boothArea", Records.text(x, "boothArea"));
        data.addProperty("dataSouer", Records.text(x, "dataSource"));
        data.addProperty("whereEnter", Records.text(x, "whereEnter"));
        return ok(data);
    }
}
