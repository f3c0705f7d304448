// Stand-in for the exhibition app's back end: its records, kept in memory and seeded from a JSON file
// (tables of objects, e.g. {"users": [...], "exhibitions": [...]}), with the query helpers the endpoints share.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class Records {

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** mobile -> SMS code sent and not yet used */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** token -> user id */
    private final Map<String, String> sessions = new HashMap<>();
    /** e-mail -> verification code sent and not yet used */
    private final Map<String, String> emailCodes = new HashMap<>();
    /** e-mail -> text of the last mail sent there */
    private final Map<String, String> outbox = new HashMap<>();
    /** file name -> uploaded file */
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Random random = new Random();
    private String graphicCode;
    private int nextId = 1;

    static Records load(String seedPath) {
        Records records = new Records();
        JsonObject seed;
        try {
            String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
            seed = JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in: cannot read seed " + seedPath, e);
        }
        for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
            if (!table.getValue().isJsonArray()) {
                continue;
            }
            List<JsonObject> rows = records.table(table.getKey());
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
        }
        return records;
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first record of the table whose field equals the value (as text), or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(text(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** The records of the table matching every given field = value; null or empty values do not filter. */
    public List<JsonObject> where(String table, String... fieldValuePairs) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject row : table(table)) {
            boolean match = true;
            for (int i = 0; i + 1 < fieldValuePairs.length && match; i += 2) {
                String wanted = fieldValuePairs[i + 1];
                match = wanted == null || wanted.isEmpty() || wanted.equals(text(row, fieldValuePairs[i]));
            }
            if (match) {
                result.add(row);
            }
        }
        return result;
    }

    /** Adds a record, giving it an id when it has none; returns it. */
    public JsonObject insert(String table, JsonObject row) {
        if (text(row, "id") == null) {
            row.addProperty("id", table + "-" + nextId++);
        }
        table(table).add(row);
        return row;
    }

    /** Copies the given fields onto the record with this id; returns it, or null when there is none. */
    public JsonObject update(String table, String id, JsonObject fields) {
        JsonObject row = find(table, "id", id);
        if (row != null) {
            for (Map.Entry<String, JsonElement> f : fields.entrySet()) {
                if (!"id".equals(f.getKey())) {
                    row.add(f.getKey(), f.getValue());
                }
            }
        }
        return row;
    }

    public boolean delete(String table, String id) {
        return table(table).removeIf(row -> id != null && id.equals(text(row, "id")));
    }

    /** One page (1-based) of the rows, as the app's list responses hold it: {pageList, totalCount}. */
    public static JsonObject page(List<JsonObject> rows, int page, int pageSize) {
        int size = pageSize < 1 ? 10 : pageSize;
        int from = Math.min((Math.max(page, 1) - 1) * size, rows.size());
        int to = Math.min(from + size, rows.size());
        JsonArray pageList = new JsonArray();
        for (JsonObject row : rows.subList(from, to)) {
            pageList.add(row.deepCopy());
        }
        JsonObject result = new JsonObject();
        result.add("pageList", pageList);
        result.addProperty("totalCount", rows.size());
        return result;
    }

    public static String text(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /** A copy of the record without the given fields (e.g. secrets the app is never sent). */
    public static JsonObject without(JsonObject row, String... fields) {
        JsonObject copy = row.deepCopy();
        for (String f : fields) {
            copy.remove(f);
        }
        return copy;
    }

    // ---- codes and sessions ----

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    void issueGraphicCode(String code) {
        graphicCode = code;
    }

    public String issuedGraphicCode() {
        return graphicCode;
    }

    void clearGraphicCode() {
        graphicCode = null;
    }

    void sendSmsCode(String mobile, String code) {
        smsCodes.put(mobile, code);
    }

    String sentSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    void useSmsCode(String mobile) {
        smsCodes.remove(mobile);
    }

    String openSession(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    /** The user of the request's token, or null when it has none or it is unknown. */
    public JsonObject user(BackendServer.Request request) {
        String userId = request.token == null ? null : sessions.get(request.token);
        return userId == null ? null : find("users", "id", userId);
    }

    /** Ends every other session of the token's user (a second device is logged out); returns how many ended. */
    int closeOtherSessions(String token) {
        String userId = token == null ? null : sessions.get(token);
        if (userId == null) {
            return 0;
        }
        int before = sessions.size();
        sessions.entrySet().removeIf(e -> userId.equals(e.getValue()) && !token.equals(e.getKey()));
        return before - sessions.size();
    }

    // ---- mail ----

    void sendEmailCode(String email, String code) {
        emailCodes.put(email, code);
        outbox.put(email, code);
    }

    String sentEmailCode(String email) {
        return emailCodes.get(email);
    }

    void useEmailCode(String email) {
        emailCodes.remove(email);
    }

    void sendEmail(String email, String text) {
        outbox.put(email, text);
    }

    String sentEmail(String email) {
        return outbox.get(email);
    }

    // ---- uploaded files ----

    /** One stored upload: its bytes, content type and what it was uploaded as (PicType). */
    static final class Upload {
        final byte[] bytes;
        final String contentType;
        final String kind;

        Upload(byte[] bytes, String contentType, String kind) {
            this.bytes = bytes;
            this.contentType = contentType;
            this.kind = kind;
        }
    }

    /** Stores the file under a new name (keeping the extension) and returns that name. */
    public String storeUpload(byte[] bytes, String contentType, String kind, String originalName) {
        int dot = originalName == null ? -1 : originalName.lastIndexOf('.');
        String name = UUID.randomUUID().toString().replace("-", "") + (dot < 0 ? "" : originalName.substring(dot));
        uploads.put(name, new Upload(bytes, contentType, kind));
        return name;
    }

    Upload upload(String name) {
        return uploads.get(name);
    }
}
