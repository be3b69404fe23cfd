/*
 * Stand-in for the app's backend (the real server is not available): a small HTTP server on
 * 127.0.0.1 answering ApiServer's endpoints in BaseResponse's envelope {code, msg, datas}. Its
 * state is an in-memory Store seeded from seed.json beside this file. Each area's endpoints live
 * in a Module listed in MODULES. Uploaded files are kept in memory and served under /files/.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public class StandInServer {
    static final Logger LOG = Logger.getLogger("StandInServer");
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The endpoint modules, one per area of the app. */
    static final String[] MODULES = {
            "backend.AccountModule",
            "backend.MessageModule",
            "backend.SupplyModule",
            "backend.IndexModule",
            "backend.ActivityModule",
            "backend.MineModule",
            "backend.OrderModule",
            "backend.ResumeModule",
            "backend.PublishModule",
    };

    /** What a handler answers; its return value becomes "datas". */
    public interface Handler {
        Object handle(Request request);
    }

    /** One area's endpoints. */
    public interface Module {
        void register(StandInServer server);
    }

    /** A refusal: becomes {code, msg} with no datas. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public final Store store;
    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    private StandInServer(int port) throws IOException {
        store = Store.seeded();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        for (String name : MODULES) {
            try {
                ((Module) Class.forName(name).getDeclaredConstructor().newInstance()).register(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("module " + name, e);
            }
        }
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        LOG.info("stand-in server on " + server.baseUrl());
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Routes a path. A path ending in "/" also takes the requests below it, whose remaining
     * segments become Request.params ("dictApi/getAppVersion/" answers dictApi/getAppVersion/3.0.0).
     */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public synchronized String saveFile(String name, byte[] data) {
        String key = files.size() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, data);
        return baseUrl() + "files/" + key;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("files/")) {
                byte[] data;
                synchronized (this) {
                    data = files.get(path.substring(6));
                }
                send(exchange, data == null ? 404 : 200, data == null ? new byte[0] : data);
                return;
            }
            Request request = new Request(exchange, path);
            Handler handler = routes.get(path);
            if (handler == null) {
                String best = null;
                for (String key : routes.keySet()) {
                    if (key.endsWith("/") && path.startsWith(key) && (best == null || key.length() > best.length())) {
                        best = key;
                    }
                }
                if (best == null) {
                    throw new ApiError(404, "no such endpoint: " + path);
                }
                handler = routes.get(best);
                request.params = path.substring(best.length()).split("/");
                for (int i = 0; i < request.params.length; i++) {
                    request.params[i] = URLDecoder.decode(request.params[i], "UTF-8");
                }
            }
            request.parseBody(this);
            Object datas;
            synchronized (store) {
                datas = handler.handle(request);
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", 200);
            envelope.addProperty("msg", "success");
            envelope.add("datas", GSON.toJsonTree(datas));
            sendJson(exchange, envelope);
        } catch (ApiError e) {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
            sendJson(exchange, envelope);
        } catch (RuntimeException e) {
            LOG.warning(path + ": " + e);
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", String.valueOf(e.getMessage()));
            sendJson(exchange, envelope);
        }
    }

    private static void sendJson(HttpExchange exchange, JsonObject envelope) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One call: its path params, query, JSON body, uploaded file URLs and caller. */
    public static class Request {
        public final String path;
        public String[] params = new String[0];
        public final Map<String, String> query = new HashMap<>();
        public JsonObject body = new JsonObject();
        /** URLs of the files a multipart call uploaded, in order. */
        public final java.util.List<String> uploaded = new java.util.ArrayList<>();
        private final HttpExchange exchange;
        private final String token;
        private Store storeRef;

        Request(HttpExchange exchange, String path) throws IOException {
            this.exchange = exchange;
            this.path = path;
            this.token = exchange.getRequestHeaders().getFirst("token");
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }

        void parseBody(StandInServer server) throws IOException {
            storeRef = server.store;
            byte[] data = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                Multipart.parse(type, data, (name, bytes) -> uploaded.add(server.saveFile(name, bytes)));
            } else if (data.length > 0) {
                JsonElement json = JsonParser.parseString(new String(data, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    body = json.getAsJsonObject();
                }
            }
        }

        /** A body field as a string, "" when absent. */
        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        public String param(int index) {
            return index < params.length ? params[index] : "";
        }

        /** The caller's user record, or null when the call carries no valid token. */
        public JsonObject user() {
            return token == null ? null : storeRef.userByToken(token);
        }

        /** The caller's user record; refuses the call with 401 without a valid token. */
        public JsonObject requireUser() {
            JsonObject user = user();
            if (user == null) {
                throw new ApiError(401, "请先登录");
            }
            return user;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Runs the server until killed: java backend.StandInServer [port]. */
    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
        System.out.println("stand-in server " + server.baseUrl() + " modules " + Arrays.toString(MODULES));
    }
}
