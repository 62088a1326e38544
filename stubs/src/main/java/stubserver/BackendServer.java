// Stand-in for the app's backend (NOT the real server), for local runs and tests.
// Serves the /gs_qmcb_app/ protocol from settings.json + people.json, kept in memory only.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves a local HTTP imitation of the app's backend on 127.0.0.1. It loads settings.json and
 * people.json once at construction, and changes people only in memory. Every request passes
 * through handle, which accepts only the listed paths under the root and only POST, and then
 * through call, which is synchronized and parses the JSON body. Login and latestVersion need no
 * token; every other path needs a token that login stored in the token map. Each answer is a
 * status, msg and result object, serialized with nulls kept and then URL-encoded before it is
 * sent.
 */
public class BackendServer {

    public static class Account {
        public String account;
        public String password;
    }

    public static class Version {
        public int aVersion;
        public String iVersion = "";
        public String content = "";
        public String aUrl = "";
        public String iUrl = "";
    }

    public static class Settings {
        public int port = 9001;
        public String batch = "";
        public List<Account> accounts = new ArrayList<>();
        public Version version = new Version();
    }

    private static final String ROOT = "/gs_qmcb_app/";
    private static final List<String> PATHS = Arrays.asList("dotask/login", "dotask/latestVersion",
            "user/detail", "dotask/addPerson", "dotask/dcdjCheck", "user/perlist", "user/report");
    private static final String[] YCB = {"sncbxz", "sncbd", "swcnxz", "swcbd", "cjylbz"};
    private static final String[] DETAIL = {"idCard", "name", "sex", "aac012", "phone", "status",
            "wcbyy", "remark", "zipcode", "address", "creator"};
    private static final String[] LIST = {"idCard", "name", "sex", "aab301", "phone", "status",
            "wcbyy", "remark", "zipcode", "address", "creator"};
    private static final String[] EDITABLE = {"name", "sex", "aac012", "phone", "zipcode", "address",
            "wcbyy", "remark"};
    // report field -> wcbyy reason code
    private static final String[][] REASONS = {{"qrz", "71"}, {"sjjs", "72"}, {"rhfl", "73"}, {"sw", "74"},
            {"jfzz", "75"}, {"qtyy", "79"}, {"grwcb", "91"}, {"dwwcb", "92"}, {"cj", "93"}, {"cg", "96"},
            {"px", "97"}};
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Settings settings;
    private final List<JsonObject> people = new ArrayList<>();       // stored order
    private final Map<String, JsonObject> regions = new HashMap<>();  // REGIONCODE -> entry
    private final Map<String, String> tokens = new ConcurrentHashMap<>(); // token -> account
    private final HttpServer server;
    private final ExecutorService pool;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : loadSettings(dataDir()).port;
        BackendServer s = start(port);
        System.out.println("stub backend on http://127.0.0.1:" + s.port());
        new CountDownLatch(1).await(); // server threads are daemons; keep main alive
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    private BackendServer(int port) throws IOException {
        File dir = dataDir();
        settings = loadSettings(dir);
        for (JsonElement e : JsonParser.parseString(read(new File(dir, "people.json"))).getAsJsonArray()) {
            people.add(normalize(e.getAsJsonObject()));
        }
        loadRegions(new File(System.getProperty("stub.city", "src/main/assets/city.json")));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.setExecutor(pool);
        server.createContext(ROOT, this::handle);
        // the dispatcher thread inherits daemon status from the thread that starts it
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** A copy of the stored person with every field it was given (places as codes), or null. */
    public synchronized JsonObject person(String idCard) {
        JsonObject p = find(idCard);
        return p == null ? null : p.deepCopy();
    }

    // ---- loading ----

    private static File dataDir() {
        return new File(System.getProperty("stub.dir", "stubs/server"));
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private static Settings loadSettings(File dir) throws IOException {
        Settings s = GSON.fromJson(read(new File(dir, "settings.json")), Settings.class);
        if (s.version == null) s.version = new Version();
        if (s.accounts == null) s.accounts = new ArrayList<>();
        return s;
    }

    private void loadRegions(File f) throws IOException {
        if (!f.isFile()) {
            System.err.println("stub backend: no region file " + f + ", region names unavailable");
            return;
        }
        for (JsonElement e : JsonParser.parseString(read(f)).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            String code = str(o, "REGIONCODE");
            regions.put(code, entry(code, str(o, "REGIONNAME"), str(o, "PCODE")));
        }
    }

    /** Fills missing string fields and the ycbqk codes of a stored person. */
    private static JsonObject normalize(JsonObject p) {
        for (String k : DETAIL) p.addProperty(k, str(p, k));
        for (String k : new String[]{"aab301", "batch"}) p.addProperty(k, str(p, k));
        p.add("ycbqk", codes(p.get("ycbqk")));
        return p;
    }

    private static JsonObject codes(JsonElement y) {
        JsonObject in = y != null && y.isJsonObject() ? y.getAsJsonObject() : new JsonObject();
        JsonObject out = new JsonObject();
        for (String k : YCB) out.addProperty(k, str(in, k));
        return out;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(ROOT.length());
            if (!PATHS.contains(path)) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                ex.sendResponseHeaders(405, -1);
                return;
            }
            JsonObject answer;
            try {
                answer = call(path, readBody(ex.getRequestBody()));
            } catch (RuntimeException e) {
                answer = reply(1, "服务器处理出错：" + e, null);
            }
            byte[] out = URLEncoder.encode(GSON.toJson(answer), "UTF-8").getBytes(StandardCharsets.US_ASCII);
            ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toString("UTF-8").trim();
    }

    private static JsonObject reply(int status, String msg, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("result", result);
        return o;
    }

    private synchronized JsonObject call(String path, String body) {
        JsonObject req;
        try {
            req = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return reply(1, "请求数据格式错误", null);
        }
        JsonObject ext = req.has("extParam") && req.get("extParam").isJsonObject()
                ? req.getAsJsonObject("extParam") : new JsonObject();
        if (path.equals("dotask/login")) return login(ext);
        if (path.equals("dotask/latestVersion")) return reply(0, "查询成功", GSON.toJsonTree(settings.version));
        String account = tokens.get(str(req, "token"));
        if (account == null) return reply(1, "登录已过期，请重新登录", null);
        switch (path) {
            case "user/detail": {
                JsonObject p = find(param(ext, "idCard"));
                return p == null ? reply(1, "未查询到该人员信息", null) : reply(0, "查询成功", detail(p));
            }
            case "dotask/addPerson": return addPerson(ext, account);
            case "dotask/dcdjCheck": return dcdjCheck(ext, account);
            case "user/perlist": return perlist(ext);
            default: return report();
        }
    }

    // ---- calls ----

    private JsonObject login(JsonObject ext) {
        String account = param(ext, "account"), password = param(ext, "password");
        for (Account a : settings.accounts) {
            if (a.account != null && a.account.equals(account) && a.password != null && a.password.equals(password)) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, account);
                JsonObject r = new JsonObject();
                r.addProperty("account", account);
                r.addProperty("token", token);
                return reply(0, "登录成功", r);
            }
        }
        return reply(1, "账号或密码错误", null);
    }

    private JsonObject addPerson(JsonObject ext, String account) {
        String id = param(ext, "aac147"), name = param(ext, "aac003");
        if (id == null || id.isEmpty()) return reply(1, "请输入身份证号码", null);
        if (name == null || name.isEmpty()) return reply(1, "请输入姓名", null);
        if (find(id) != null) return reply(1, "该人员已存在，无须新增", null);
        JsonObject p = new JsonObject();
        for (Map.Entry<String, JsonElement> e : ext.entrySet()) { // keep every submitted field
            if (e.getValue().isJsonPrimitive()) p.addProperty(e.getKey(), param(ext, e.getKey()));
        }
        p.addProperty("idCard", id);
        p.addProperty("name", name);
        p.addProperty("sex", orEmpty(param(ext, "aac004")));
        p.addProperty("aac012", orEmpty(param(ext, "aac012")));
        p.addProperty("phone", orEmpty(param(ext, "aac067")));
        p.addProperty("address", orEmpty(param(ext, "aac010")));
        p.addProperty("aab301", orEmpty(param(ext, "aab301")));
        p.addProperty("zipcode", "");
        p.addProperty("batch", settings.batch);
        p.addProperty("status", "03");
        p.addProperty("creator", account);
        p.addProperty("wcbyy", orEmpty(param(ext, "wcbyy")));
        p.addProperty("remark", orEmpty(param(ext, "remark")));
        p.add("ycbqk", ycbqk(ext));
        people.add(normalize(p));
        return reply(0, "新增成功", null);
    }

    private JsonObject dcdjCheck(JsonObject ext, String account) {
        JsonObject p = find(param(ext, "idCard"));
        if (p == null) return reply(1, "未查询到该人员信息", null);
        if ("11".equals(str(p, "status"))) return reply(1, "该人员已复核，不能修改", null);
        for (String k : EDITABLE) {
            String v = param(ext, k);
            if (v != null) p.addProperty(k, v);
        }
        if (ext.has("ycbqk")) p.add("ycbqk", ycbqk(ext)); // the form sends the whole block
        p.addProperty("status", "03");
        p.addProperty("creator", account);
        return reply(0, "提交成功", null);
    }

    private JsonObject perlist(JsonObject ext) {
        String cond = orEmpty(param(ext, "condition")), kw = orEmpty(param(ext, "keyword"));
        String status = param(ext, "status");
        if (status == null || status.isEmpty()) status = "00";
        if (!Arrays.asList("1", "2", "3", "4").contains(cond)) return reply(1, "请选择查询条件", null);
        if (cond.equals("4")) {
            while (kw.length() >= 2 && kw.endsWith("00")) kw = kw.substring(0, kw.length() - 2);
        }
        int page = Math.max(1, toInt(param(ext, "page"), 1)), count = toInt(param(ext, "count"), 20);
        if (count < 1) count = 20;
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : people) {
            if (!status.equals("00") && !status.equals(str(p, "status"))) continue;
            if (!kw.isEmpty()) {
                boolean ok;
                switch (cond) {
                    case "1": ok = str(p, "batch").equals(kw); break;
                    case "2": ok = str(p, "name").contains(kw); break;
                    case "3": ok = str(p, "idCard").contains(kw); break;
                    default: ok = str(p, "aab301").startsWith(kw);
                }
                if (!ok) continue;
            }
            hits.add(p);
        }
        JsonArray list = new JsonArray();
        long from = (long) (page - 1) * count;
        for (long i = from; i < hits.size() && i < from + count; i++) {
            JsonObject p = hits.get((int) i), o = new JsonObject();
            for (String k : LIST) o.addProperty(k, str(p, k));
            list.add(o);
        }
        return reply(0, list.size() == 0 ? "未查询到符合条件的人员" : "查询成功", list);
    }

    private JsonObject report() {
        int surveyed = 0, insured = 0;
        Map<String, Integer> byReason = new HashMap<>();
        Map<String, int[]> byArea = new TreeMap<>(); // aab301 -> {total, surveyed, not surveyed}
        for (JsonObject p : people) {
            boolean done = !"01".equals(str(p, "status"));
            int[] a = byArea.computeIfAbsent(str(p, "aab301"), k -> new int[3]);
            a[0]++;
            a[done ? 1 : 2]++;
            if (!done) continue;
            surveyed++;
            String w = str(p, "wcbyy");
            if (w.isEmpty()) insured++;
            else byReason.merge(w, 1, Integer::sum);
        }
        JsonObject r = new JsonObject();
        for (String[] kv : REASONS) r.addProperty(kv[0], share(byReason.getOrDefault(kv[1], 0), surveyed));
        r.addProperty("ycb", share(insured, surveyed));
        JsonArray header = new JsonArray();
        for (String h : new String[]{"所属行政区", "总人数", "已调查", "未调查"}) header.add(h);
        r.add("header", header);
        JsonArray content = new JsonArray();
        for (Map.Entry<String, int[]> e : byArea.entrySet()) {
            JsonObject reg = regions.get(e.getKey());
            JsonArray row = new JsonArray();
            row.add(reg == null ? e.getKey() : str(reg, "REGIONNAME"));
            for (int n : e.getValue()) row.add(String.valueOf(n));
            content.add(row);
        }
        r.add("content", content);
        return reply(0, "查询成功", r);
    }

    private static String share(int count, int total) {
        if (count == 0 || total == 0) return count + ",0";
        return count + "," + String.format(Locale.ROOT, "%.2f", count * 100.0 / total);
    }

    // ---- people and regions ----

    private JsonObject find(String idCard) {
        if (idCard == null) return null;
        for (JsonObject p : people) {
            if (str(p, "idCard").equalsIgnoreCase(idCard)) return p;
        }
        return null;
    }

    private JsonObject detail(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : DETAIL) o.addProperty(k, str(p, k));
        JsonObject y = p.getAsJsonObject("ycbqk"), out = new JsonObject();
        for (String k : YCB) {
            String v = str(y, k);
            out.add(k, k.endsWith("bd") && !v.isEmpty() ? place(v) : new JsonPrimitive(v));
        }
        o.add("ycbqk", out);
        return o;
    }

    /** {"province":root,"city":entry}, or {"city":entry} for a province code; code and name only. */
    private JsonObject place(String code) {
        JsonObject own = regions.get(code);
        if (own == null) own = entry(code, code, "");
        JsonObject root = own, r = new JsonObject();
        for (int i = 0; i < 10 && !str(root, "PCODE").isEmpty() && regions.containsKey(str(root, "PCODE")); i++) {
            root = regions.get(str(root, "PCODE"));
        }
        // Only code and name: the app re-reads these objects from their toString form, where an
        // empty PCODE would not parse.
        if (!str(own, "PCODE").isEmpty()) r.add("province", codeAndName(root));
        r.add("city", codeAndName(own));
        return r;
    }

    private static JsonObject codeAndName(JsonObject region) {
        JsonObject e = new JsonObject();
        e.addProperty("REGIONCODE", str(region, "REGIONCODE"));
        e.addProperty("REGIONNAME", str(region, "REGIONNAME"));
        return e;
    }

    private static JsonObject entry(String code, String name, String pcode) {
        JsonObject e = new JsonObject();
        e.addProperty("REGIONCODE", code);
        e.addProperty("REGIONNAME", name);
        e.addProperty("PCODE", pcode);
        return e;
    }

    /** The request's ycbqk block (plain codes). */
    private static JsonObject ycbqk(JsonObject ext) {
        return codes(ext.get("ycbqk"));
    }

    // ---- small helpers ----

    /** A string member ("" when absent or null). */
    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    /** A URL-decoded extParam value, or null when absent. */
    private static String param(JsonObject ext, String k) {
        JsonElement e = ext.get(k);
        return e == null || !e.isJsonPrimitive() ? null : decode(e.getAsString());
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return s;
        }
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static int toInt(String s, int def) {
        try {
            return s == null || s.isEmpty() ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
