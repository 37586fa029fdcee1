package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * A stand-in for the app's backend, for runs and tests on this machine. It listens on the
 * loopback address and answers every endpoint path of the app's Retrofit interfaces in the
 * envelope {"replyCode","replyMsg","resultData"}. Its data lives in tables read from seed.json
 * and changed by the write calls; routes.txt says, per path, which table an endpoint reads or
 * writes and how the request picks the rows. Sign-in, codes and tokens are in Accounts. Files under
 * files/ are served at /files/ (with Range requests, so downloads can resume), and so are the
 * app's uploads, which Storage receives at "/".
 * <p>
 * Start: {@code java -cp <test classpath> stubserver.StubServer [port] [dir]} (dir defaults to
 * stubs/server); in a test: {@code StubServer.startOnFreePort().baseUrl()}.
 */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Path dir;
    final Store store;
    final Accounts accounts;
    final Storage storage = new Storage();
    private final Map<String, Route> routes = new HashMap<>();
    private final Ops ops;

    private StubServer(int port, Path dir) throws IOException {
        this.dir = dir;
        store = new Store(dir.resolve("seed.json"));
        accounts = new Accounts(store);
        ops = new Ops(this);
        for (String line : Files.readAllLines(dir.resolve("routes.txt"), StandardCharsets.UTF_8)) {
            String t = line.trim();
            if (t.isEmpty() || t.startsWith("#")) {
                continue;
            }
            Route r = Route.parse(t);
            routes.put(r.method + " " + r.path, r);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on the port (0 picks a free one), with its data from dir. */
    public static StubServer start(int port, Path dir) throws IOException {
        return new StubServer(port, dir);
    }

    /** Starts the server on a free port with the data of stubs/server (or -Dstubserver.dir). */
    public static StubServer startOnFreePort() throws IOException {
        return start(0, defaultDir());
    }

    static Path defaultDir() {
        return Paths.get(System.getProperty("stubserver.dir", "stubs/server"));
    }

    /** "http://127.0.0.1:&lt;port&gt;", the value for the app's "currenturl" setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The SMS code last sent to the phone (what the console shows), for tests. */
    public String lastSmsCode(String phone) {
        return accounts.lastCodeFor(phone);
    }

    /** The rows the server keeps in a table (JSON), for tests to read what the app wrote. */
    public String rows(String table) {
        return Store.visible(store.table(table)).toString();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8086;
        Path dir = args.length > 1 ? Paths.get(args[1]) : defaultDir();
        StubServer s = start(port, dir);
        System.out.println("[stub-server] listening on " + s.baseUrl() + " (data " + dir.toAbsolutePath() + ")");
    }

    // ------------------------------------------------------------------ dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getPath();
            if (raw.startsWith("/files/")) {
                serveFile(ex, raw.substring("/files/".length()));
                return;
            }
            if (raw.equals("/") && "POST".equals(ex.getRequestMethod())) {
                storage.upload(ex);
                return;
            }
            Request req = new Request(ex);
            Route route = route(req);
            if (route == null) {
                reply(ex, req, 404, envelope("404", "no such endpoint: " + req.method + " /" + req.path, JsonNull.INSTANCE));
                return;
            }
            req.userId = accounts.userOf(req.token);
            if (!route.has("open") && req.userId == null) {
                reply(ex, req, 200, envelope("401", "登录已失效，请重新登录", JsonNull.INSTANCE));
                return;
            }
            JsonObject out;
            synchronized (store) {
                out = ops.run(route, req);
            }
            reply(ex, req, 200, out);
        } catch (Exception e) {
            e.printStackTrace();
            byte[] b = ("{\"replyCode\":\"500\",\"replyMsg\":\"" + e + "\",\"resultData\":null}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(500, b.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        } finally {
            ex.close();
        }
    }

    /** The route of the path, or of a "…/{path}" route whose last segment is taken as "path". */
    private Route route(Request req) {
        Route r = routes.get(req.method + " " + req.path);
        int slash = req.path.lastIndexOf('/');
        if (r == null && slash > 0) {
            r = routes.get(req.method + " " + req.path.substring(0, slash) + "/{path}");
            if (r != null) {
                req.query.put("path", req.path.substring(slash + 1));
            }
        }
        return r;
    }

    static JsonObject envelope(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("replyCode", code);
        o.addProperty("replyMsg", msg);
        o.add("resultData", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return envelope("0", "", data);
    }

    static JsonObject ok(String data) {
        return envelope("0", "", data == null ? JsonNull.INSTANCE : new JsonPrimitive(data));
    }

    static JsonObject fail(String code, String msg) {
        return envelope(code, msg, JsonNull.INSTANCE);
    }

    /** Writes the reply; "${base}" in stored values becomes this server's address. */
    private void reply(HttpExchange ex, Request req, int status, JsonObject body) throws IOException {
        String base = req.host != null ? "http://" + req.host : baseUrl();
        byte[] b = GSON.toJson(body).replace("${base}", base).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** Serves an upload or files/&lt;name&gt;, honouring "Range: bytes=N-" with a 206 reply. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] uploaded = storage.file(name);
        if (uploaded != null) {
            ex.getResponseHeaders().set("Content-Type", storage.type(name));
            ex.sendResponseHeaders(200, "HEAD".equals(ex.getRequestMethod()) ? -1 : uploaded.length);
            if (!"HEAD".equals(ex.getRequestMethod())) {
                ex.getResponseBody().write(uploaded);
            }
            return;
        }
        Path files = dir.resolve("files").toAbsolutePath().normalize();
        Path f = files.resolve(name).normalize();
        if (!f.startsWith(files) || !Files.isRegularFile(f)) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        long size = Files.size(f);
        long from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String spec = range.substring(6);
            int dash = spec.indexOf('-');
            try {
                from = Long.parseLong(spec.substring(0, dash).trim());
            } catch (RuntimeException e) {
                from = 0;
            }
            if (from >= size) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + size);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (size - 1) + "/" + size);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.getResponseHeaders().set("Content-Type", contentType(name));
        ex.sendResponseHeaders(from > 0 ? 206 : 200, size - from);
        if ("HEAD".equals(ex.getRequestMethod())) {
            return;
        }
        try (RandomAccessFile raf = new RandomAccessFile(f.toFile(), "r"); OutputStream os = ex.getResponseBody()) {
            raf.seek(from);
            byte[] buf = new byte[8192];
            int n;
            while ((n = raf.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".mid") || n.endsWith(".midi")) return "audio/midi";
        if (n.endsWith(".xml") || n.endsWith(".musicxml")) return "application/xml";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg")) return "image/jpeg";
        if (n.endsWith(".zip")) return "application/zip";
        if (n.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        if (n.endsWith(".html") || n.endsWith(".svg")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    static List<JsonObject> sorted(List<JsonObject> rows, String field, boolean desc) {
        List<JsonObject> out = new ArrayList<>(rows);
        Comparator<JsonObject> c = Comparator.comparing(r -> Store.text(r, field));
        out.sort(desc ? c.reversed() : c);
        return out;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
