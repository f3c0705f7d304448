// Stand-in for the indoor-location service that the cn.welnetra.uppc SDK loads the venue's constellation
// coordinates from (GET /consts/<mapId>). It runs on loopback at the port that src/main/assets/uppc.ini names
// (system property "uppc.port", default 18093) and answers from stubs/backend/uppc-consts.json
// (system property "uppc.seed" names another file): a known map id gets {constRooms, constCoords}; an unknown one
// gets HTTP 404 with {httpStatus, developerMessage}, which the SDK reports as a failure.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class ConstellationServer {

    public static final String PORT_PROPERTY = "uppc.port";
    public static final String SEED_PROPERTY = "uppc.seed";
    public static final int DEFAULT_PORT = 18093;
    public static final String DEFAULT_SEED = "stubs/backend/uppc-consts.json";

    private static HttpServer server;
    private static JsonObject maps;
    private static int requests;

    private ConstellationServer() {
    }

    /** Starts the server (once); returns its base URL. */
    public static synchronized String start() throws IOException {
        int port = Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
        if (server == null) {
            String seed = System.getProperty(SEED_PROPERTY, DEFAULT_SEED);
            maps = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/consts/", ConstellationServer::handle);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            requests = 0;
        }
    }

    /** How many coordinate requests were answered (a test can see the SDK asked). */
    public static synchronized int requests() {
        return requests;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String mapId = exchange.getRequestURI().getPath().substring("/consts/".length());
        JsonElement map;
        synchronized (ConstellationServer.class) {
            requests++;
            map = maps.get(mapId);
        }
        int status;
        JsonObject body;
        if (map != null && map.isJsonObject()) {
            status = 200;
            body = map.getAsJsonObject();
        } else {
            status = 404;
            body = new JsonObject();
            body.addProperty("httpStatus", 404);
            body.addProperty("developerMessage", "no constellation coordinates for map " + mapId);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
