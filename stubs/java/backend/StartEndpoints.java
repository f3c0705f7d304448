// Stand-in for the exhibition app's back end: what the start screen asks for (launch pictures, the visitor's audit
// state) and the theme colours loaded before the main screen.
package backend;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.fail;
import static backend.BackendServer.needLogin;
import static backend.BackendServer.ok;

final class StartEndpoints {

    private StartEndpoints() {
    }

    static void register(BackendServer server) {
        server.route(API.PRE_REGISTRATION_LAUNCH_PICTURE, StartEndpoints::launchPictures);
        server.route(API.PRE_REGISTRATION_VISITOR_AUDIT_STATE, StartEndpoints::visitorAuditState);
        server.route(API.THEME_CONFIG, StartEndpoints::theme);
    }

    /**
     * The launch pictures of the request's subjectType (e.g. "YDJ") for its exhibition, plus the app-wide ones
     * (no exhibitionId), in their "sort" order. data: list of AppLaunchPictureListResponse {id, pictureUrl}.
     */
    static JsonObject launchPictures(BackendServer.Request request, Records records) {
        String exhibitionId = request.str("exhibitionId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : records.where("launchPictures", "subjectType", request.str("subjectType"))) {
            String rowExhibition = Records.text(row, "exhibitionId");
            if (rowExhibition == null || rowExhibition.equals(exhibitionId)) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Integer.compare(sort(a), sort(b)));
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject picture = new JsonObject();
            picture.addProperty("id", Records.text(row, "id"));
            picture.addProperty("pictureUrl", Records.text(row, "pictureUrl"));
            data.add(picture);
        }
        return ok(data);
    }

    /**
     * The audit state (APPROVE / DISAPPROVE / PENDING) of the logged-in user's visitor registration in the
     * request's exhibition; a registration never audited is PENDING. data: the state as text.
     */
    static JsonObject visitorAuditState(BackendServer.Request request, Records records) {
        JsonObject user = records.user(request);
        if (user == null) {
            return needLogin();
        }
        List<JsonObject> registers = records.where("exhibitionUserRegisters",
                "userAccountId", Records.text(user, "id"),
                "exhibitionId", request.str("exhibitionId"),
                "subjectType", "VISITOR");
        if (registers.isEmpty()) {
            return fail(BackendServer.DATA_EMPTY, "未登记为观众");
        }
        String state = Records.text(registers.get(0), "auditState");
        return ok(state == null ? "PENDING" : state);
    }

    /** The theme colours of the request's exhibition, else the app-wide ones. data: ThemeConfigData. */
    static JsonObject theme(BackendServer.Request request, Records records) {
        String exhibitionId = request.str("exhibitionId");
        JsonObject theme = exhibitionId == null ? null : records.find("themes", "exhibitionId", exhibitionId);
        if (theme == null) {
            for (JsonObject row : records.table("themes")) {
                if (Records.text(row, "exhibitionId") == null) {
                    theme = row;
                }
            }
        }
        return theme == null ? fail(BackendServer.DATA_EMPTY, "暂无主题配置") : ok(Records.without(theme, "exhibitionId"));
    }

    private static int sort(JsonObject row) {
        String sort = Records.text(row, "sort");
        return sort == null ? Integer.MAX_VALUE : Integer.parseInt(sort);
    }
}
