// Stand-in for the exhibition app's back end: what the main screen asks for (the newest app version), and the
// statistics log server (API.STATISTICS_URL) where the app posts its events (collect, invite, IM, ...).
package backend;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.JsonObject;

import static backend.BackendServer.ok;

final class MainEndpoints {

    private MainEndpoints() {
    }

    static void register(BackendServer server) {
        server.route(API.APP_Version, MainEndpoints::appVersion);
        server.route(API.STATISTICS_URL, MainEndpoints::statistics);
    }

    /** Keeps the posted event (StasticsRequest: type, event, site, time, appKey, userId, prop) in "statistics". */
    static JsonObject statistics(BackendServer.Request request, Records records) {
        if (request.json == null || !request.json.has("event")) {
            return BackendServer.fail(BackendServer.PARAM_ERROR, "no event");
        }
        return ok(records.insert("statistics", request.json.deepCopy()));
    }

    /**
     * The newest released version of the app (the "appVersions" row with the highest versionCode); data is null
     * when none is recorded. data: AppVersionResponse {versionCode, versionName, downloadUrl, updateContent,
     * forceUpdate}.
     */
    static JsonObject appVersion(BackendServer.Request request, Records records) {
        JsonObject newest = null;
        for (JsonObject row : records.table("appVersions")) {
            if (newest == null || row.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) {
                newest = row;
            }
        }
        return ok(newest == null ? null : Records.without(newest, "id"));
    }
}
