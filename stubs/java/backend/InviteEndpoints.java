// Stand-in for the exhibition app's back end: the logged-in user's invitations.
package backend;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.JsonObject;

import java.util.List;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class InviteEndpoints {

    private InviteEndpoints() {
    }

    static void register(BackendServer server) {
        server.route(API.MINE_INVITE_MANAGE_LIST, InviteEndpoints::inviteList);
    }

    /** One page of the user's invitations in the request's exhibition, filtered by verifyState and subjectType. */
    static JsonObject inviteList(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return fail(BackendServer.LOGIN_TIME_OUT, "登录已过期，请重新登录");
        }
        List<JsonObject> rows = records.where("invites",
                "personJoinId", Records.text(user, "id"),
                "exhibitionId", request.str("exhibitionId"),
                "verifyState", request.str("verifyState"),
                "subjectType", request.str("subjectType"));
        return ok(Records.page(rows, request.integer("page", 1), request.integer("pageSize", 10)));
    }
}
