// Stand-in for the app's backend server: answers each POST path of api/ApiService from the JSON data
// file api.json in its data folder, in the reply form that BaseBean reads (code, msg, data).
package com.app.yikeshijie.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A reply is looked up by the path with all the body's params ("/site/videoList?category_id=1&page=2",
 * keys sorted), then by the path with each single param, then by the path alone. A request with a
 * "page" param gets that page (PAGE_SIZE items) of the found data's "list". An unknown path is
 * answered with code 404. A GET serves the named file of the data folder (an APK, say). Every
 * request's path and body are logged.
 */
public class ApiStubServer {
    public static final int CODE_SUCCESS = 200;
    public static final int PAGE_SIZE = 4;
    private final File dataDir;
    private final JsonObject data;
    private final Map<String, JsonObject> replies = new TreeMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    public ApiStubServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        this.data = JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, "api.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL that HttpManager reads from the system property api.base.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Answers key (a path, with params as above) with this code, message and data from now on. */
    public void setReply(String key, int code, String msg, JsonElement replyData) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", replyData);
        replies.put(key, reply);
    }

    /** Closes the connection of each request to path without a reply, as a broken network would. */
    public void dropRequests(String path) {
        replies.put(path, null);
    }

    public void clearReplies() {
        replies.clear();
        requests.clear();
    }

    /** Each request so far as "path body". */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod())) {
            File file = new File(dataDir, path.substring(path.lastIndexOf('/') + 1));
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            send(exchange, file.isFile() ? 200 : 404, body);
            return;
        }
        JsonElement parsed = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        JsonObject params = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        requests.add(path + " " + params);
        if (replies.containsKey(path) && replies.get(path) == null) {
            exchange.close();
            return;
        }
        System.out.println("[stub server] " + path + " " + params + " token=" + exchange.getRequestHeaders().getFirst("token"));
        send(exchange, 200, new Gson().toJson(reply(path, params)).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject reply(String path, JsonObject params) {
        List<String> keys = new ArrayList<>();
        StringBuilder all = new StringBuilder();
        Map<String, JsonElement> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> param : params.entrySet()) {
            sorted.put(param.getKey(), param.getValue());
        }
        for (Map.Entry<String, JsonElement> param : sorted.entrySet()) {
            String pair = param.getKey() + "=" + param.getValue().getAsString();
            all.append(all.length() == 0 ? "" : "&").append(pair);
            keys.add(path + "?" + pair);
        }
        keys.add(0, path + "?" + all);
        keys.add(path);
        for (String key : keys) {
            if (replies.containsKey(key)) {
                return replies.get(key);
            }
        }
        for (String key : keys) {
            if (data.has(key)) {
                JsonObject reply = new JsonObject();
                reply.addProperty("code", CODE_SUCCESS);
                reply.addProperty("msg", "success");
                reply.add("data", params.has("page") ? page(data.get(key), params.get("page").getAsInt()) : data.get(key));
                return reply;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 404);
        reply.addProperty("msg", "unknown path " + path);
        return reply;
    }

    private JsonElement page(JsonElement found, int page) {
        if (!found.isJsonObject() || !found.getAsJsonObject().has("list")) {
            return found;
        }
        JsonArray all = found.getAsJsonObject().getAsJsonArray("list");
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            slice.add(all.get(i));
        }
        JsonObject result = found.getAsJsonObject().deepCopy();
        result.add("list", slice);
        return result;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
