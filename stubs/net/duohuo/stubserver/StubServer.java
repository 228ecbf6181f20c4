// Stand-in for the app's back end (not the real server): answers the endpoints the app calls from
// seed.json kept in memory. Start: StubServer.start(port) or `main` (port from args[0] or -Dmagapp.port, default 8123).
package net.duohuo.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.duohuo.stubserver.chat.ChatSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class StubServer {

    interface Handler {
        JSONObject handle(Req r);
    }

    static class Req {
        final StubServer s;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        String path;
        String session;
        String setSession;

        Req(StubServer s) {
            this.s = s;
        }

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        JSONObject pick(String... keys) {
            JSONObject o = new JSONObject();
            for (String k : keys) {
                o.put(k, params.get(k));
            }
            return o;
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(p(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        JSONObject me() {
            String uid = session == null ? null : s.sessions.get(session);
            return s.user(uid != null ? uid : p("user_id"));
        }

        int meId() {
            JSONObject me = me();
            return me == null ? 0 : me.getIntValue("user_id");
        }

        void login(JSONObject user) {
            setSession = UUID.randomUUID().toString();
            s.sessions.put(setSession, user.getString("user_id"));
        }
    }

    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Random random = new Random();
    JSONObject db;
    Path files;
    HttpServer http;
    ChatSocketServer chat;
    int nextId = 1000;

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer();
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            while (port == 0 && !free(s.port() + 1)) {
                s.http.stop(0);
                s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            }
            // A seed url http://127.0.0.1/stub/file/NAME names files/NAME beside the seed, served as
            // uploaded files are, at this server's address.
            String seed = new String(Files.readAllBytes(seedFile()), StandardCharsets.UTF_8);
            s.db = JSON.parseObject(seed.replace("http://127.0.0.1/stub/file/", s.fileUrl("")));
            relativeTimes(s.db, System.currentTimeMillis() / 1000);
            s.files = Files.createTempDirectory("stubserver");
            File[] seeded = seedFile().resolveSibling("files").toFile().listFiles();
            for (File f : seeded == null ? new File[0] : seeded) {
                Files.copy(f.toPath(), s.files.resolve(f.getName()));
            }
            UserRoutes.register(s);
            CircleRoutes.register(s);
            ForumRoutes.register(s);
            UserPageRoutes.register(s);
            ShowRoutes.register(s);
            HostRoutes.register(s);
            s.http.createContext("/", s::serve);
            LoginRoutes.register(s);
            s.http.start();
            // Chat WebSocket (chat helper's class) on port()+1.
            s.chat = new ChatSocketServer(s.port() + 1, s);
            s.chat.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    // The chat socket takes the next port, so a free port is taken only when that one is free too.
    private static boolean free(int port) {
        try (ServerSocket socket = new ServerSocket(port, 1, InetAddress.getByName("127.0.0.1"))) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // Seed times <= 0 are seconds before the start.
    static void relativeTimes(Object node, long now) {
        if (node instanceof JSONArray) {
            for (Object o : (JSONArray) node) {
                relativeTimes(o, now);
            }
        } else if (node instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) node).entrySet()) {
                boolean time = e.getKey().endsWith("_time") || e.getKey().endsWith("Time");
                if (time && e.getValue() instanceof Number && ((Number) e.getValue()).longValue() <= 0) {
                    e.setValue(now + ((Number) e.getValue()).longValue());
                } else {
                    relativeTimes(e.getValue(), now);
                }
            }
        }
    }

    static Path seedFile() {
        Path p = Paths.get("stubs/net/duohuo/stubserver/seed.json");
        return Files.exists(p) ? p : Paths.get(System.getProperty("magapp.seed", p.toString()));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        try {
            chat.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("magapp.port", 8123));
        System.out.println("StubServer on port " + s.port());
    }

    public boolean checkChatToken(String userId, String token) {
        JSONObject u = user(userId);
        return u != null && token != null && token.equals(u.getString("token"));
    }

    public synchronized JSONObject user(String userId) {
        for (Object o : db.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            if (u.getString("user_id").equals(userId)) {
                return u;
            }
        }
        return null;
    }

    void on(Handler h, String... paths) {
        for (String path : paths) {
            routes.put(path.toLowerCase(), h);
        }
    }

    interface UserHandler {
        JSONObject handle(Req r, JSONObject me);
    }

    void onUser(UserHandler h, String... paths) {
        on(r -> {
            JSONObject me = r.me();
            return me == null ? needLogin() : h.handle(r, me);
        }, paths);
    }

    public JSONArray rows(String name) {
        return db.getJSONArray(name);
    }

    public synchronized JSONObject find(String table, String key, Object value) {
        for (Object o : rows(table)) {
            if (String.valueOf(value).equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    int newId() {
        return ++nextId;
    }

    String newCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, code);
        return code;
    }

    boolean checkCode(String phone, String code) {
        return !code.isEmpty() && code.equals(codes.get(phone));
    }

    String store(Req r, String field) {
        String name = newId() + "_" + new File(r.fileNames.get(field)).getName();
        try {
            Files.write(files.resolve(name), r.files.get(field));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return fileUrl(name);
    }

    String fileUrl(String name) {
        return "http://127.0.0.1:" + port() + "/stub/file/" + name;
    }

    static JSONObject ok() {
        JSONObject o = new JSONObject();
        o.put("success", true);
        o.put("msg", "");
        o.put("code", "0");
        return o;
    }

    static JSONObject ok(String key, Object value) {
        JSONObject o = ok();
        o.put(key, value);
        return o;
    }

    static JSONObject fail(String msg) {
        return fail("1", msg);
    }

    static JSONObject fail(String code, String msg) {
        JSONObject o = ok();
        o.put("success", false);
        o.put("msg", msg);
        o.put("code", code);
        return o;
    }

    static JSONObject needLogin() {
        return fail("401", "请先登录");
    }

    static JSONArray slice(Req r, List<?> all) {
        int step = Math.max(1, r.i("step", 20));
        int from = (Math.max(1, r.i("page", 1)) - 1) * step;
        JSONArray out = new JSONArray();
        for (int k = from; k < Math.min(all.size(), from + step); k++) {
            out.add(all.get(k));
        }
        return out;
    }

    static JSONObject page(Req r, List<?> all) {
        return ok("list", slice(r, all));
    }

    static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject();
        for (String k : keys) {
            o.put(k, from.get(k));
        }
        return o;
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().toString().split("\\?")[0].replaceAll("/+", "/");
            if (path.startsWith("/stub/file/")) {
                Path f = files.resolve(new File(path).getName());
                if (Files.exists(f)) {
                    out = Files.readAllBytes(f);
                    type = "application/octet-stream";
                } else {
                    out = new byte[0];
                    status = 404;
                }
            } else {
                Req r = read(ex);
                r.path = path;
                if (path.equalsIgnoreCase("/stub/lastCode")) {
                    out = String.valueOf(codes.get(r.p("phone"))).getBytes(StandardCharsets.UTF_8);
                    type = "text/plain";
                } else {
                    Handler h = routes.get(path.substring(1).toLowerCase());
                    JSONObject answer;
                    synchronized (this) {
                        answer = h == null ? fail("404", "no such endpoint: " + path) : h.handle(r);
                    }
                    if (r.setSession != null) {
                        ex.getResponseHeaders().add("Set-Cookie", "magapp_session=" + r.setSession + "; Path=/");
                    }
                    out = JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = fail("500", String.valueOf(e)).toJSONString().getBytes(StandardCharsets.UTF_8);
            status = 500;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req(this);
        parseQuery(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/form-data")) {
            parseMultipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8), r.params);
        }
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String line : cookies) {
                for (String c : line.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("magapp_session")) {
                        r.session = kv[1];
                    }
                }
            }
        }
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bo.write(buf, 0, n);
        }
        return bo.toByteArray();
    }

    private static void parseQuery(String q, Map<String, String> into) throws IOException {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2;
            int next = indexOf(body, sep, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] value = new byte[next - 2 - (headEnd + 4)];
            System.arraycopy(body, headEnd + 4, value, 0, value.length);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                r.files.put(name, value);
                r.fileNames.put(name, fileName.isEmpty() ? "upload" : fileName);
            } else {
                r.params.put(name, new String(value, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
