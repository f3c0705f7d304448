// Stand-in for the exhibition app's back end: app configuration and the exhibition list.
package backend;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class ExhibitionEndpoints {

    private ExhibitionEndpoints() {
    }

    static void register(BackendServer server) {
        server.route(API.GET_APP_CONFIG, ExhibitionEndpoints::appConfig);
        server.route(API.EXHIBITION_LIST, ExhibitionEndpoints::exhibitionList);
    }

    /** The configuration of the request's exhibition; without an exhibition, the app-wide one. */
    static JsonObject appConfig(BackendServer.Request request, Records records) {
        String exhibitionId = request.str("exhibitionId");
        JsonObject config = exhibitionId == null ? null : records.find("appConfigs", "exhibitionId", exhibitionId);
        if (config == null) {
            for (JsonObject row : records.table("appConfigs")) {
                if (Records.text(row, "exhibitionId") == null) {
                    config = row;
                }
            }
        }
        return config == null ? fail(BackendServer.DATA_EMPTY, "暂无配置") : ok(Records.without(config, "exhibitionId"));
    }

    /**
     * The exhibitions of the request's application (SelectExhibitionData): exhibitionVO filtered by the
     * request's applicationId (exhibitions without one belong to every application), area, industry and
     * name keyword, with the areas and industries they span.
     */
    static JsonObject exhibitionList(BackendServer.Request request, Records records) {
        List<JsonObject> rows = records.where("exhibitions",
                "area", request.str("area"),
                "industry", request.str("industry"));
        String applicationId = request.str("applicationId");
        String keyword = request.str("name");
        JsonArray exhibitions = new JsonArray();
        JsonArray areas = new JsonArray();
        JsonArray industries = new JsonArray();
        for (JsonObject row : rows) {
            String name = Records.text(row, "name");
            String rowApplication = Records.text(row, "applicationId");
            if (keyword != null && (name == null || !name.contains(keyword))
                    || applicationId != null && rowApplication != null && !rowApplication.equals(applicationId)) {
                continue;
            }
            exhibitions.add(row.deepCopy());
            addOnce(areas, Records.text(row, "area"));
            addOnce(industries, Records.text(row, "industry"));
        }
        JsonObject data = new JsonObject();
        data.add("areaList", areas);
        data.add("exhibitionVO", exhibitions);
        data.add("industryLit", industries);
        return ok(data);
    }

    private static void addOnce(JsonArray array, String value) {
        if (value != null && !array.contains(new JsonPrimitive(value))) {
            array.add(value);
        }
    }
}
