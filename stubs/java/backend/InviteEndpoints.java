// Stand-in for the exhibition app's back end: the logged-in user's invitations.
package backend;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.JsonObject;

import java.util.List;

import static backend.BackendServer.needLogin;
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
            return needLogin();
        }
        List<JsonObject> rows = records.where("invites",
                "personJoinId", Records.text(user, "id"),
                "exhibitionId", request.str("exhibitionId"),
                "verifyState", stored(request.str("verifyState")),
                "subjectType", stored(request.str("subjectType")));
        return ok(Records.page(rows, request.integer("page", 1), request.integer("pageSize", 10)));
    }

    /**
     * The screens ask by PENDING / APPROVE / DISAPPROVE and by VISITOR (the invitations I sent) / ACTOR (those I
     * received); the records keep "0" / "1" / "2" and SEND / RECEIVE. Other values are asked for as they are.
     */
    private static String stored(String asked) {
        if (asked == null) {
            return null;
        }
        switch (asked) {
            case "PENDING": return "0";
            case "APPROVE": return "1";
            case "DISAPPROVE": return "2";
            case "VISITOR": return "SEND";
            case "ACTOR": return "RECEIVE";
            default: return asked;
        }
    }
}
