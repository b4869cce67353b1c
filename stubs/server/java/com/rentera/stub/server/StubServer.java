// Backend stand-in for the app's server: HTTP transport, envelope, sessions and files (data in memory).
package com.rentera.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    public interface Handler { Object handle(Req r) throws Exception; }

    /** Session use of a request: ignored, checked only when sent, or needed. */
    static final int NONE = 0, OPTIONAL = 1, REQUIRED = 2;

    public static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String desc) { super(desc); this.code = code; }
    }

    public static class Upload { public String filename; public byte[] bytes; }

    public static class Req {
        public final Map<String, String> p = new HashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();
        public Store.Acc me;

        String str(String k) { String v = p.get(k); return v == null || v.equals("null") ? "" : v.trim(); }

        double dbl(String k, double def) {
            try { return str(k).isEmpty() ? def : Double.parseDouble(str(k)); } catch (NumberFormatException e) { return def; }
        }

        int num(String k, int def) { return (int) Math.round(dbl(k, def)); }
    }

    private record Route(int auth, Handler h) {}

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static StubServer running;

    public final Store store;
    public final String base;
    final HttpServer http;
    final Path dir;
    private final Map<String, Route> routes = new HashMap<>();
    private int fileSeq;

    StubServer(int port, Path seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        dir = Files.createTempDirectory("rentera-stub-files");
        String text = new String(Files.readAllBytes(seed), UTF_8);
        Matcher pics = Pattern.compile("\\{base}/files/([\\w.-]+\\.png)").matcher(text);
        while (pics.find()) placeholder(pics.group(1));
        store = Store.load(text.replace("{base}", base));
        on("gongleduofilefileUpload", NONE, r -> ok("上传成功", fileInfo(upload(r, "file"))));
        on("gongleduofilefilesUploadMap", NONE, r -> {
            List<Object> list = new ArrayList<>();
            for (int i = 1; r.files.containsKey("file" + i); i++) list.add(fileInfo(r.files.get("file" + i)));
            if (list.isEmpty()) throw new Fail(1, "请选择要上传的文件");
            return ok("上传成功", pageAll(list));
        });
        AccountApi.register(this);
        JobApi.register(this);
        LabelApi.register(this);
        MineApi.register(this);
        InfoApi.register(this);
        http.createContext("/", this::exchange);
        http.start();
    }

    void on(String key, int auth, Handler h) { routes.put(key, new Route(auth, h)); }

    // ---- envelope and paging ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> ok(Object data) { return ok("OK", data); }

    static Map<String, Object> ok(String desc, Object data) { return m("ok", true, "code", 0, "desc", desc, "data", data); }

    static Map<String, Object> fail(int code, String desc) { return m("ok", false, "code", code, "desc", desc); }

    /** One page of all, as DataListDataBean, from pageNumber / pageSize (default 1 / 10). */
    static Map<String, Object> page(List<?> all, Req r) {
        int size = Math.max(1, r.num("pageSize", 10)), number = Math.max(1, r.num("pageNumber", 1));
        int total = all.size(), pages = (total + size - 1) / size, from = Math.min(total, (number - 1) * size);
        return m("list", all.subList(from, Math.min(total, from + size)), "pageNumber", number, "pageSize", size,
                "totalPage", pages, "totalRow", total, "firstPage", number == 1, "lastPage", number >= pages);
    }

    static Map<String, Object> pageAll(List<?> all) {
        return m("list", all, "pageNumber", 1, "pageSize", all.size(), "totalPage", all.isEmpty() ? 0 : 1,
                "totalRow", all.size(), "firstPage", true, "lastPage", true);
    }

    // ---- transport ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/app/")) path = path.substring(4);
            if (path.startsWith("/files/")) { serveFile(ex, path.substring(7)); return; }
            Req r = new Req();
            form(ex.getRequestURI().getRawQuery(), r.p);
            body(ex, r);
            Route route = path.startsWith("/api/") ? routes.get(path.substring(5).replace("/", "")) : null;
            Object reply = route == null ? fail(1, "接口不存在：" + path) : call(route, r);
            send(ex, route == null ? 404 : 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(fail(1, "服务器错误")).getBytes(UTF_8));
        }
    }

    private synchronized Object call(Route route, Req r) throws Exception {
        String sid = r.p.get("sessionId");
        Integer aid = sid == null ? null : store.sessions.get(sid);
        r.me = aid == null ? null : store.acc(aid);
        if (r.me == null && (route.auth == REQUIRED || route.auth == OPTIONAL && sid != null)) return fail(2, "登录已失效，请重新登录");
        if (r.me != null && r.me.frozen) return fail(3, "账号已冻结");
        try {
            return route.h.handle(r);
        } catch (Fail f) {
            return fail(f.code, f.getMessage());
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    /** Merges a form-urlencoded, JSON or multipart body into r. */
    private static void body(HttpExchange ex, Req r) throws IOException {
        byte[] b = ex.getRequestBody().readAllBytes();
        String type = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.toLowerCase().startsWith("multipart/") && bm.find()) { multipart(b, bm.group(1), r); return; }
        String s = new String(b, UTF_8).trim();
        if (!s.startsWith("{")) { form(s, r.p); return; }
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(s).getAsJsonObject().entrySet())
            if (!e.getValue().isJsonNull())
                r.p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
    }

    private static void multipart(byte[] b, String boundary, Req r) {
        String s = new String(b, ISO_8859_1), d = "--" + boundary;
        Pattern name = Pattern.compile(";\\s*name=\"([^\"]*)\""), file = Pattern.compile("filename=\"([^\"]*)\"");
        for (int i = s.indexOf(d); i >= 0 && !s.startsWith("--", i + d.length()); ) {
            int next = s.indexOf("\r\n" + d, i + d.length());
            if (next < 0) break;
            String part = s.substring(i + d.length() + 2, next);
            i = next + 2;
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = new String(part.substring(0, h).getBytes(ISO_8859_1), UTF_8).replace("%22", "\"");
            byte[] data = part.substring(h + 4).getBytes(ISO_8859_1);
            Matcher nm = name.matcher(head), fm = file.matcher(head);
            if (!nm.find()) continue;
            if (!fm.find()) { r.p.put(nm.group(1), new String(data, UTF_8)); continue; }
            Upload u = new Upload();
            u.filename = fm.group(1);
            u.bytes = data;
            r.files.put(nm.group(1), u);
        }
    }

    // ---- files ----

    static Upload upload(Req r, String part) {
        Upload u = r.files.get(part);
        if (u == null) throw new Fail(1, "请选择要上传的文件");
        return u;
    }

    /** Stores the upload in the temp folder and returns its absolute URL. */
    synchronized String saveFile(Upload u) throws IOException {
        String name = (++fileSeq) + "-" + Objects.toString(u.filename, "file").replaceAll("[^\\w.-]", "_");
        Files.write(dir.resolve(name), u.bytes);
        return base + "/files/" + name;
    }

    private Map<String, Object> fileInfo(Upload u) throws IOException {
        String url = saveFile(u);
        BufferedImage img = null;
        try { img = ImageIO.read(new java.io.ByteArrayInputStream(u.bytes)); } catch (IOException ignored) { }
        return m("result", url, "path", url, "name", u.filename, "size", String.valueOf(u.bytes.length),
                "width", img == null ? 0.0 : img.getWidth(), "height", img == null ? 0.0 : img.getHeight());
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path f = dir.resolve(name);
        if (name.isEmpty() || name.contains("/") || name.contains("..") || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
            return;
        }
        send(ex, 200, Objects.toString(URLConnection.guessContentTypeFromName(name), "application/octet-stream"), Files.readAllBytes(f));
    }

    /** A plain placeholder for an image the seed names: one solid square, its colour telling the kind. */
    private void placeholder(String name) throws IOException {
        int rgb = name.startsWith("service-qr") ? 0x222222 : name.startsWith("avatar") ? 0x3B7DD8
                : name.startsWith("card") ? 0x8E5CC4 : name.startsWith("job") ? 0x3FA45B : 0xE09A2D;
        int[] pixels = new int[96 * 96];
        Arrays.fill(pixels, rgb);
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, 96, 96, pixels, 0, 96);
        ImageIO.write(img, "png", dir.resolve(name).toFile());
    }

    // ---- start and stop ----

    private static Path seedPath(String given) {
        return Paths.get(given != null ? given : System.getProperty("rentera.seed", "stubs/server/seed.json"));
    }

    /** Starts the stand-in in-process on a free loopback port; returns "http://127.0.0.1:<port>". */
    public static synchronized String start() throws IOException {
        stop();
        running = new StubServer(0, seedPath(null));
        return running.base;
    }

    public static synchronized void stop() {
        if (running == null) return;
        running.http.stop(0);
        try (var files = Files.list(running.dir)) {
            for (Path f : files.toList()) Files.deleteIfExists(f);
            Files.deleteIfExists(running.dir);
        } catch (IOException ignored) { }
        running = null;
    }

    /** The data of the server started by start() (for tests). */
    public static synchronized Store store() { return running == null ? null : running.store; }

    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0, seedPath(args.length > 1 ? args[1] : null));
        System.out.println("Backend stand-in on " + s.base + " (port " + s.http.getAddress().getPort() + ")");
        System.out.println("Seeded accounts (mobile / password):");
        for (Store.Acc a : s.store.accounts)
            System.out.println("  " + a.mobile + " / " + a.password + "  " + a.simpleName
                    + (a.frozen ? "  (frozen: login answers code 3)" : a.memberState == 1 ? "  (expired: memberState 1)"
                    : a.isInit == 1 ? "  (must set a new password)" : ""));
    }
}
