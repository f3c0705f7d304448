// Stand-in for the exhibition app's HTTP back end (the hosts in data/API.java), which cannot be had:
// a small server on 127.0.0.1 that answers the app's endpoints from in-memory records seeded from
// stubs/backend/seed.json, in the envelope {"code","message","data"} that EFCallback/EFDataCallback parse.
package backend;

import com.brivomex.imaster.exhibit.data.AppSetting;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start()}: it binds a free port, points {@link AppSetting} at it and returns the base URL.
 * Endpoints are a table of path -> {@link Handler}; each group of endpoints registers itself in
 * {@link #registerEndpoints()} with {@link #route(String, Handler)} (the key is a full URL from API or a path).
 */
public final class BackendServer {

    /** System property naming another seed file. */
    public static final String SEED_PROPERTY = "backend.seed";
    public static final String DEFAULT_SEED = "stubs/backend/seed.json";

    public static final String OK = "1000";
    public static final String PARAM_ERROR = "1001";
    public static final String SYSTEM_ERROR = "1002";
    public static final String LOGIN_TIME_OUT = "1003";
    public static final String DATA_EMPTY = "1004";
    public static final String GRAPHIC_CODE_ERROR = "1006";
    public static final String SMS_CODE_ERROR = "2001";
    public static final String NO_SUCH_ENDPOINT = "404";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One endpoint: computes the envelope from the request and the records. */
    public interface Handler {
        JsonObject handle(Request request, Records records);
    }

    private static BackendServer sRunning;

    private final Map<String, Handler> routes = new HashMap<>();
    private final Records records;
    private HttpServer server;
    private String baseUrl;

    private BackendServer(Records records) {
        this.records = records;
        registerEndpoints();
    }

    /** Each group of endpoints adds its routes here. */
    private void registerEndpoints() {
        AccountEndpoints.register(this);
        ExhibitionEndpoints.register(this);
        InviteEndpoints.register(this);
        PaymentEndpoints.register(this);
        StartEndpoints.register(this);
        SignInEndpoints.register(this);
        ProfileEndpoints.register(this);
        HomeEndpoints.register(this);
        ExhibitorEndpoints.register(this);
        VisitorEndpoints.register(this);
        ExhibitEndpoints.register(this);
        MessageEndpoints.register(this);
        MineEndpoints.register(this);
        MineTwoEndpoints.register(this);
        LiveEndpoints.register(this);
        MainEndpoints.register(this);
    }

    /** Starts the server once (seeded from the seed file), points AppSetting at it, returns its base URL. */
    public static synchronized String start() {
        if (sRunning == null) {
            String seed = System.getProperty(SEED_PROPERTY, DEFAULT_SEED);
            BackendServer s = new BackendServer(Records.load(seed));
            s.listen();
            sRunning = s;
        }
        AppSetting.setApiBase(sRunning.baseUrl);
        System.setProperty(AppSetting.KEY_API_BASE, sRunning.baseUrl);
        return sRunning.baseUrl;
    }

    /** Stops the server; the next start() begins again from the seed. */
    public static synchronized void stop() {
        if (sRunning != null) {
            sRunning.server.stop(0);
            sRunning = null;
            AppSetting.setApiBase(null);
            System.clearProperty(AppSetting.KEY_API_BASE);
        }
    }

    /** The records of the running server (null when stopped). */
    public static synchronized Records records() {
        return sRunning == null ? null : sRunning.records;
    }

    /** The SMS code last "sent" to this mobile, as the phone would show it; null if none is pending. */
    public static String sentSmsCode(String mobile) {
        Records r = records();
        return r == null ? null : r.sentSmsCode(mobile);
    }

    /** The text of the graphic code last issued (what its picture shows); null if none is pending. */
    public static String issuedGraphicCode() {
        Records r = records();
        return r == null ? null : r.issuedGraphicCode();
    }

    /** The last e-mail "sent" to this address (a verification code or a new password), as the inbox would show it. */
    public static String sentEmail(String email) {
        Records r = records();
        return r == null ? null : r.sentEmail(email);
    }

    public void route(String urlOrPath, Handler handler) {
        routes.put(pathOf(urlOrPath), handler);
    }

    static String pathOf(String urlOrPath) {
        String path = urlOrPath.contains("://") ? URI.create(urlOrPath).getPath() : urlOrPath;
        return path.endsWith("/") && path.length() > 1 ? path.substring(0, path.length() - 1) : path;
    }

    private void listen() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot bind", e);
        }
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject envelope;
        Request request = null;
        try {
            request = Request.read(exchange);
            if (request.path.startsWith(ProfileEndpoints.UPLOAD_PATH) && "GET".equals(request.method)) {
                serveUpload(exchange, request.path.substring(ProfileEndpoints.UPLOAD_PATH.length()));
                return;
            }
            Handler handler = routes.get(pathOf(exchange.getRequestURI().getPath()));
            if (handler == null) {
                status = 404;
                envelope = fail(NO_SUCH_ENDPOINT, "no such endpoint: " + exchange.getRequestURI().getPath());
            } else {
                synchronized (records) {
                    envelope = handler.handle(request, records);
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            envelope = fail(SYSTEM_ERROR, "stand-in error: " + e);
        }
        byte[] body = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        if (request != null) {
            for (Map.Entry<String, String> h : request.responseHeaders.entrySet()) {
                exchange.getResponseHeaders().set(h.getKey(), h.getValue());
            }
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** An uploaded file, as it was stored; 404 when there is none of that name. */
    private void serveUpload(HttpExchange exchange, String name) throws IOException {
        Records.Upload upload;
        synchronized (records) {
            upload = records.upload(name);
        }
        if (upload == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", upload.contentType);
        exchange.sendResponseHeaders(200, upload.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(upload.bytes);
        }
    }

    public static JsonObject ok(Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", OK);
        envelope.addProperty("message", "success");
        envelope.add("data", data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return envelope;
    }

    public static JsonObject fail(String code, String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        envelope.add("data", JsonNull.INSTANCE);
        return envelope;
    }

    /** The answer to a request without a valid session: the app logs out. */
    public static JsonObject needLogin() {
        return fail(LOGIN_TIME_OUT, "登录已过期，请重新登录");
    }

    /** One HTTP request: its parameters from the JSON body, the form body and the query, and its token. */
    public static final class Request {
        public final String method;
        public final String path;
        public final JsonObject json;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final String token;
        /** multipart/form-data parts by name (empty for other bodies) */
        public final Map<String, Part> parts = new LinkedHashMap<>();
        /** every multipart/form-data part in order: several may share a name (one part per picture) */
        public final List<Part> allParts = new ArrayList<>();
        /** this server's base URL as the client addressed it, e.g. "http://127.0.0.1:41234/" */
        public final String baseUrl;
        final Map<String, String> responseHeaders = new LinkedHashMap<>();

        private Request(String method, String path, JsonObject json, String token, String baseUrl) {
            this.method = method;
            this.path = path;
            this.json = json;
            this.token = token;
            this.baseUrl = baseUrl;
        }

        static Request read(HttpExchange exchange) throws IOException {
            byte[] raw = readAll(exchange.getRequestBody());
            String body = new String(raw, StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject json = new JsonObject();
            if (type != null && type.contains("json") && !body.trim().isEmpty()) {
                JsonElement parsed = JsonParser.parseString(body);
                if (parsed.isJsonObject()) {
                    json = parsed.getAsJsonObject();
                }
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort()) + "/";
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), json,
                    exchange.getRequestHeaders().getFirst("Authorization"), base);
            decodeForm(exchange.getRequestURI().getRawQuery(), request.params);
            if (type != null && type.contains("x-www-form-urlencoded")) {
                decodeForm(body, request.params);
            }
            if (type != null && type.startsWith("multipart/") && type.contains("boundary=")) {
                decodeMultipart(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), request);
            }
            return request;
        }

        /** A parameter as text from the JSON body, else the form or query; null when absent or empty. */
        public String str(String name) {
            JsonElement e = json.get(name);
            String value = e != null && !e.isJsonNull() && e.isJsonPrimitive() ? e.getAsString() : params.get(name);
            if (value == null && parts.containsKey(name) && parts.get(name).filename == null) {
                value = new String(parts.get(name).bytes, StandardCharsets.UTF_8);
            }
            return value == null || value.isEmpty() ? null : value;
        }

        public int integer(String name, int fallback) {
            String value = str(name);
            try {
                return value == null ? fallback : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public void setResponseHeader(String name, String value) {
            responseHeaders.put(name, value);
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }

        /** Splits a multipart body at "--boundary" lines; each part's headers end at the first blank line. */
        private static void decodeMultipart(byte[] body, String boundary, Request into) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break; // closing delimiter
                }
                start += 2; // CRLF after the delimiter
                int next = indexOf(body, delimiter, start);
                if (next < 0) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0 || headerEnd > next) {
                    break;
                }
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int contentEnd = next - 2; // CRLF before the next delimiter
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, contentEnd));
                Part part = Part.of(headers, content);
                if (part.name != null) {
                    into.parts.put(part.name, part);
                    into.allParts.add(part);
                }
                at = next;
            }
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static void decodeForm(String raw, Map<String, String> into) throws IOException {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(key, value);
            }
        }
    }

    /** One part of a multipart/form-data body: its field name, its file name (null for a text field), type and bytes. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        private Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        static Part of(String headers, byte[] bytes) {
            String name = null, filename = null, type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            return new Part(name, filename, type, bytes);
        }

        private static String attribute(String line, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(line);
            return m.find() ? m.group(1) : null;
        }
    }
}
