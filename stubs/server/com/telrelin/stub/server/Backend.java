// Stand-in for the app's backend: the in-memory state (seeded from backend-seed.json on every start) and
// the work of each endpoint the app calls under <host>/user/..., plus the platform-side steps the app
// itself cannot take (ship an order, review a return or a price change, record a payment or points),
// which the seed history and tests use.
package com.telrelin.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * The backend's state and endpoints. Replies are {@code {code, message, data}} with HTTP 200: 10200
 * success, 10600 token invalid, 10601 account disabled, anything else a failure with a message.
 */
public final class Backend {
    public static final int OK = 10200, FAILED = 10500, NOT_FOUND = 10404, TOKEN_INVALID = 10600, DISABLED = 10601;
    static final Gson GSON = new Gson();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern RELATIVE_DATE = Pattern.compile("today([+-]\\d+)?( \\d{2}:\\d{2}:\\d{2})?");
    private static final Set<String> PUBLIC = Set.of("auth/passwordLogin", "auth/msg", "auth/resetPassword", "oss/upload");
    /** Userinfo fields user/update may not change. */
    private static final Set<String> FIXED_USER_FIELDS = Set.of("id", "token", "phone", "password", "status", "balance",
            "creditBalance", "percentage", "points", "customPrice", "printerSn", "payCode", "payUrl", "am", "jpushId");
    private static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject o) -> nz(s(o, "createDate"), ""))
            .thenComparingInt(o -> i(o, "id")).reversed();

    interface Handler {
        Object run(JsonObject args, JsonObject user);
    }

    /** A failed call: its code and message go back in the envelope. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The state: named tables of JSON rows (as the app's beans name their fields) and a few maps. */
    public static final class State {
        private final Map<String, List<JsonObject>> tables = new TreeMap<>();
        public final Map<String, JsonArray> dicts = new LinkedHashMap<>();
        public final JsonArray provinces = new JsonArray();
        public final Map<String, String> contents = new HashMap<>();
        /** token → user id */
        public final Map<String, Integer> tokens = new HashMap<>();
        /** phone → last SMS code sent and not used yet */
        public final Map<String, String> smsCodes = new HashMap<>();
        /** upload credential → {userId, dir} */
        public final Map<String, JsonObject> uploadGrants = new HashMap<>();
        /** file key (URL path after /files/) → bytes */
        public final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileTypes = new HashMap<>();

        /**
         * A table by name (created empty when missing): users, farmers, userFarmers, products, batches,
         * effects, pushes, adverts, news, messages, versions, carts, orders, refuses, storeProducts, stock,
         * stockRecords, priceAudits, sales, saleReturns, stars, feedbacks, bills, points, lacks.
         */
        public List<JsonObject> table(String name) {
            return tables.computeIfAbsent(name, k -> new ArrayList<>());
        }

        public JsonObject find(String table, int id) {
            for (JsonObject row : table(table)) {
                if (i(row, "id") == id) {
                    return row;
                }
            }
            return null;
        }

        /** Rows whose field, as text, equals the value's text. */
        public List<JsonObject> where(String table, String field, Object value) {
            String v = String.valueOf(value);
            return table(table).stream().filter(r -> v.equals(s(r, field))).collect(Collectors.toList());
        }
    }

    /** One parsed HTTP request. */
    public static final class Request {
        final String method, scheme, host, path, query;
        final Map<String, String> headers;
        final byte[] body;
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileTypes = new HashMap<>();

        Request(String method, String scheme, String host, String path, String query, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.scheme = scheme;
            this.host = host;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** Query, form, multipart fields and JSON body merged into one object of arguments. */
        JsonObject args() {
            JsonObject args = new JsonObject();
            parseForm(args, query);
            String type = nz(headers.get("content-type"), "").toLowerCase(Locale.ROOT);
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.contains("multipart/form-data")) {
                parseMultipart(args, headers.get("content-type"));
            } else if (type.contains("x-www-form-urlencoded")) {
                parseForm(args, text);
            } else if (text.startsWith("{")) {
                try {
                    JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> args.add(e.getKey(), e.getValue()));
                } catch (RuntimeException malformed) {
                    // an unreadable body carries no arguments
                }
            }
            return args;
        }

        private static void parseForm(JsonObject args, String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                if (!key.isEmpty()) {
                    args.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }

        private void parseMultipart(JsonObject args, String contentType) {
            String boundary = param(contentType, "boundary");
            if (boundary == null) {
                return;
            }
            byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
            while (pos >= 0) {
                int start = pos + delimiter.length - 2;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    return;
                }
                int headerEnd = indexOf(body, headEnd, start);
                int next = headerEnd < 0 ? -1 : indexOf(body, delimiter, headerEnd + 4);
                if (next < 0) {
                    return;
                }
                String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(body, headerEnd + 4, next);
                String name = null, fileName = null, partType = null;
                for (String line : head.split("\r\n")) {
                    String lower = line.toLowerCase(Locale.ROOT);
                    if (lower.startsWith("content-disposition")) {
                        name = param(line, "name");
                        fileName = param(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        partType = line.substring(13).trim();
                    }
                }
                if (name != null && fileName != null) {
                    files.put(name, data);
                    fileTypes.put(name, partType == null ? "application/octet-stream" : partType);
                    args.addProperty(name + "Name", fileName);
                } else if (name != null) {
                    args.addProperty(name, new String(data, StandardCharsets.UTF_8));
                }
                pos = next + 2;
            }
        }

        private static String param(String header, String name) {
            Matcher m = Pattern.compile("(?:^|[;\\s])" + name + "=(?:\"([^\"]*)\"|([^;\\s]+))", Pattern.CASE_INSENSITIVE).matcher(header);
            return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    /** One HTTP reply. */
    public static final class Response {
        final int status;
        final String contentType;
        final byte[] body;

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Response json(int status, String json) {
            return new Response(status, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    private final State state = new State();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> platform = new HashMap<>();
    private final Random random = new Random();
    private String clock;
    private Request current;

    /** A backend with fresh state from backend-seed.json (class path root, else stubs/server-data/). */
    public static Backend fromSeed() {
        try (Reader reader = seedReader()) {
            return new Backend(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Reader seedReader() throws IOException {
        InputStream in = Backend.class.getResourceAsStream("/backend-seed.json");
        if (in == null) {
            in = Files.newInputStream(Path.of(System.getProperty("user.dir"), "stubs", "server-data", "backend-seed.json"));
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    /**
     * Loads the seed: "dicts" (code → tree), "provinces", "contents" (content.html type → HTML), every other
     * array into the table of its name, then replays "history" (calls made at the given times).
     * Strings "today", "today-3" or "today-3 09:30:00" become dates relative to the start.
     */
    public Backend(JsonObject seed) {
        registerRoutes();
        registerPlatform();
        JsonObject data = resolveDates(seed).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            switch (e.getKey()) {
                case "dicts":
                    e.getValue().getAsJsonObject().entrySet().forEach(d -> state.dicts.put(d.getKey(), d.getValue().getAsJsonArray()));
                    break;
                case "provinces":
                    state.provinces.addAll(e.getValue().getAsJsonArray());
                    break;
                case "contents":
                    e.getValue().getAsJsonObject().entrySet().forEach(c -> state.contents.put(c.getKey(), c.getValue().getAsString()));
                    break;
                case "history":
                    break;
                default:
                    if (e.getKey().startsWith("_")) {
                        break; // a comment
                    }
                    e.getValue().getAsJsonArray().forEach(row -> state.table(e.getKey()).add(row.getAsJsonObject()));
            }
        }
        if (data.has("history")) {
            replay(data.getAsJsonArray("history"));
        }
    }

    public State state() {
        return state;
    }

    private static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(m -> o.add(m.getKey(), resolveDates(m.getValue())));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(resolveDates(x)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE_DATE.matcher(e.getAsString());
            if (m.matches()) {
                LocalDate day = LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
                return new JsonPrimitive(day + (m.group(2) == null ? "" : m.group(2)));
            }
        }
        return e;
    }

    private void replay(JsonArray history) {
        int step = 0;
        for (JsonElement e : history) {
            step++;
            JsonObject h = e.getAsJsonObject();
            String call = s(h, "call");
            Handler handler = call.startsWith("platform/") ? platform.get(call.substring(9)) : routes.get(call);
            clock = s(h, "at");
            try {
                if (handler == null) {
                    throw new Fail(NOT_FOUND, "no such call");
                }
                handler.run(h.has("args") ? h.getAsJsonObject("args").deepCopy() : new JsonObject(),
                        h.has("user") ? userByPhone(s(h, "user")) : null);
            } catch (Fail f) {
                throw new IllegalStateException("seed history step " + step + " (" + call + "): " + f.getMessage(), f);
            } finally {
                clock = null;
            }
        }
    }

    // ================================================================ dispatch

    Response handle(Request r) {
        String path = r.path.replaceFirst("^/+", "");
        if (path.equals("content.html")) {
            String html = state.contents.get(nz(s(r.args(), "type"), ""));
            return new Response(html == null ? 404 : 200, "text/html;charset=utf-8",
                    nz(html, "<html><body>页面不存在</body></html>").getBytes(StandardCharsets.UTF_8));
        }
        if (path.startsWith("files/") && !r.method.equals("POST")) {
            return file(path.substring(6));
        }
        JsonObject args = r.args();
        synchronized (this) {
            current = r;
            try {
                Handler handler = path.startsWith("user/") ? routes.get(path.substring(5)) : null;
                if (handler == null) {
                    throw new Fail(NOT_FOUND, "接口不存在: /" + path);
                }
                String api = path.substring(5);
                JsonObject user = PUBLIC.contains(api) || api.startsWith("system/") ? null : user(r.headers.get("token"));
                return envelope(OK, "操作成功", handler.run(args, user));
            } catch (Fail f) {
                return envelope(f.code, f.getMessage(), null);
            } finally {
                current = null;
            }
        }
    }

    private static Response envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", tree(data));
        }
        return Response.json(200, GSON.toJson(o));
    }

    private synchronized Response file(String key) {
        byte[] bytes = state.files.get(key);
        if (bytes != null) {
            return new Response(200, state.fileTypes.getOrDefault(key, "application/octet-stream"), bytes);
        }
        if (key.startsWith("seed/") && key.endsWith(".apk")) {
            // Seed app packages (the version list's downloadUrl): a small zip archive naming its file.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
                java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry("META-INF/MANIFEST.MF");
                entry.setTime(315532800000L); // fixed, so every download of it is the same bytes
                zip.putNextEntry(entry);
                zip.write(("Manifest-Version: 1.0\nName: " + key.substring(5) + "\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return new Response(200, "application/vnd.android.package-archive", out.toByteArray());
        }
        if (key.startsWith("seed/")) {
            // Seed pictures: a plain coloured square, a colour per name.
            BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Color color = Color.getHSBColor((key.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
            for (int x = 0; x < 96; x++) {
                for (int y = 0; y < 96; y++) {
                    image.setRGB(x, y, color.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return new Response(200, "image/png", out.toByteArray());
        }
        return Response.json(404, "{\"code\":10404,\"message\":\"文件不存在\"}");
    }

    private String baseUrl() {
        return current == null ? "http://api.shop.example" : current.scheme + "://" + current.host;
    }

    private void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    // ================================================================ helpers

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean has(JsonObject o, String key) {
        String v = s(o, key);
        return v != null && !v.trim().isEmpty();
    }

    static int i(JsonObject o, String key) {
        return (int) d(o, key);
    }

    static double d(JsonObject o, String key) {
        String v = s(o, key);
        try {
            return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String nz(String s, String fallback) {
        return s == null || s.isEmpty() ? fallback : s;
    }

    static JsonElement tree(Object value) {
        return value == null ? JsonNull.INSTANCE : value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
    }

    /** A JSON object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            o.add((String) kv[k], tree(kv[k + 1]));
        }
        return o;
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> {
                if (x.isJsonObject()) {
                    list.add(x.getAsJsonObject());
                }
            });
        }
        return list;
    }

    /** A list argument: a JSON array, "[a, b]" (a list sent as a query value) or "a,b". */
    static List<String> strings(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return list;
        }
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> list.add(x.isJsonPrimitive() ? x.getAsString() : x.toString()));
        } else {
            String v = e.getAsString().trim();
            if (v.startsWith("[") && v.endsWith("]")) {
                v = v.substring(1, v.length() - 1);
            }
            for (String part : v.split(",")) {
                if (!part.trim().isEmpty()) {
                    list.add(part.trim());
                }
            }
        }
        return list;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** True when the needle is empty or any haystack contains it (case-insensitive). */
    static boolean like(String needle, String... haystacks) {
        if (needle == null || needle.trim().isEmpty()) {
            return true;
        }
        String n = needle.trim().toLowerCase(Locale.ROOT);
        for (String h : haystacks) {
            if (h != null && h.toLowerCase(Locale.ROOT).contains(n)) {
                return true;
            }
        }
        return false;
    }

    /** pageNo from 0, pageSize (default 20). */
    static JsonArray page(List<? extends JsonElement> list, JsonObject args) {
        int size = i(args, "pageSize") > 0 ? i(args, "pageSize") : 20;
        long from = (long) Math.max(0, i(args, "pageNo")) * size;
        JsonArray out = new JsonArray();
        for (long k = from; k < list.size() && k < from + size; k++) {
            out.add(list.get((int) k));
        }
        return out;
    }

    /** Whether a date falls in [args[startKey], args[endKey]] (a bare date covers the whole day). */
    static boolean inRange(String date, JsonObject args, String startKey, String endKey) {
        String start = padDate(s(args, startKey)), end = padDate(s(args, endKey));
        String d = nz(padDate(date), "");
        if (start != null && !start.isEmpty() && d.compareTo(start.length() == 10 ? start + " 00:00:00" : start) < 0) {
            return false;
        }
        return end == null || end.isEmpty() || d.compareTo(end.length() == 10 ? end + " 23:59:59" : end) <= 0;
    }

    /** "2026-3-1 08:00:00" → "2026-03-01 08:00:00": a date as a database reads it, so text order is time order. */
    static String padDate(String date) {
        Matcher m = date == null ? null : Pattern.compile("^(\\d{4})-(\\d{1,2})-(\\d{1,2})(.*)$").matcher(date.trim());
        return m == null || !m.matches() ? date
                : m.group(1) + "-" + String.format("%02d-%02d", Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))) + m.group(4);
    }

    static boolean inYear(String date, JsonObject args) {
        return i(args, "year") == 0 || nz(date, "").startsWith(String.valueOf(i(args, "year")));
    }

    private String now() {
        return clock != null ? clock : LocalDateTime.now().format(TIME);
    }

    private int nextId(String table) {
        return state.table(table).stream().mapToInt(r -> i(r, "id")).max().orElse(0) + 1;
    }

    private String number(String prefix, int id) {
        return prefix + now().substring(0, 10).replace("-", "") + String.format("%04d", id);
    }

    private static Fail fail(String message) {
        return new Fail(FAILED, message);
    }

    private static int uid(JsonObject u) {
        return i(u, "id");
    }

    private List<JsonObject> mine(String table, JsonObject u) {
        return state.table(table).stream().filter(r -> i(r, "userId") == uid(u)).collect(Collectors.toList());
    }

    private JsonObject own(String table, int id, JsonObject u, String what) {
        JsonObject row = state.find(table, id);
        if (row == null || i(row, "userId") != uid(u)) {
            throw fail(what + "不存在");
        }
        return row;
    }

    private static JsonArray sorted(List<JsonObject> rows, Comparator<JsonObject> order) {
        return arr(rows.stream().sorted(order).collect(Collectors.toList()));
    }

    // ================================================================ routes

    private void registerRoutes() {
        registerUser();
        registerSystem();
        registerProduct();
        registerCartAndOrder();
        registerStore();
        registerSale();
        registerMoney();
    }

    // ---------------------------------------------------------------- users, SMS, uploads, customers

    private JsonObject user(String token) {
        Integer id = token == null ? null : state.tokens.get(token);
        JsonObject u = id == null ? null : state.find("users", id);
        if (u == null || i(u, "status") == -1) {
            throw new Fail(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        if (i(u, "status") == 0) {
            throw new Fail(DISABLED, "账号已被禁用，请联系客服");
        }
        return u;
    }

    private JsonObject userByPhone(String phone) {
        for (JsonObject u : state.table("users")) {
            if (phone != null && phone.equals(s(u, "phone")) && i(u, "status") != -1) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject userinfo(JsonObject u) {
        JsonObject v = u.deepCopy();
        for (String hidden : new String[]{"password", "status", "am", "jpushId"}) {
            v.remove(hidden);
        }
        return v;
    }

    private String issueToken(JsonObject u) {
        state.tokens.values().removeIf(id -> id == uid(u));
        String token = UUID.randomUUID().toString().replace("-", "");
        state.tokens.put(token, uid(u));
        u.addProperty("token", token);
        return token;
    }

    private void useSmsCode(String phone, String code) {
        if (code == null || phone == null || !code.equals(state.smsCodes.get(phone))) {
            throw fail("验证码错误");
        }
        state.smsCodes.remove(phone);
    }

    /** The last SMS code sent to this phone and not used yet, or null. */
    public synchronized String lastSmsCode(String phone) {
        return state.smsCodes.get(phone);
    }

    /** Logs a user in as the login endpoint does and returns the new token (for tests that skip the login screen). */
    public synchronized String loginToken(String phone) {
        JsonObject u = userByPhone(phone);
        if (u == null) {
            throw new IllegalArgumentException("no user " + phone);
        }
        return issueToken(u);
    }

    private void registerUser() {
        on("auth/passwordLogin", (a, none) -> {
            JsonObject u = userByPhone(s(a, "phone"));
            if (u == null || !nz(s(u, "password"), "").equals(s(a, "password"))) {
                throw fail("手机号或密码错误");
            }
            if (i(u, "status") == 0) {
                throw new Fail(DISABLED, "账号已被禁用，请联系客服");
            }
            issueToken(u);
            if (has(a, "jpushId")) {
                u.addProperty("jpushId", s(a, "jpushId"));
            }
            return userinfo(u);
        });
        on("auth/msg", (a, none) -> {
            String phone = s(a, "phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw fail("请输入正确的手机号");
            }
            state.smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
            return null;
        });
        on("auth/resetPassword", (a, none) -> {
            JsonObject u = userByPhone(s(a, "phone"));
            if (u == null) {
                throw fail("该手机号未注册");
            }
            String password = nz(s(a, "password"), "");
            if (!password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$")) {
                throw fail("密码由6-20位数字和字母组成");
            }
            useSmsCode(s(a, "phone"), s(a, "code"));
            u.addProperty("password", password);
            return null;
        });
        on("user/info", (a, u) -> userinfo(u));
        on("user/update", (a, u) -> {
            for (Map.Entry<String, JsonElement> e : a.entrySet()) {
                if (!FIXED_USER_FIELDS.contains(e.getKey())) {
                    u.add(e.getKey(), e.getValue());
                }
            }
            return null;
        });
        on("user/update/phone", (a, u) -> {
            String newPhone = s(a, "newPhone");
            if (newPhone == null || !newPhone.matches("1\\d{10}")) {
                throw fail("请输入正确的手机号");
            }
            if (userByPhone(newPhone) != null) {
                throw fail("该手机号已被使用");
            }
            if (!nz(s(a, "code"), "").equals(state.smsCodes.get(s(u, "phone")))) {
                throw fail("原手机号验证码错误");
            }
            if (!nz(s(a, "newCode"), "").equals(state.smsCodes.get(newPhone))) {
                throw fail("新手机号验证码错误");
            }
            state.smsCodes.remove(s(u, "phone"));
            state.smsCodes.remove(newPhone);
            u.addProperty("phone", newPhone);
            return null;
        });
        on("user/getAM", (a, u) -> u.get("am"));
        on("user/logout", (a, u) -> {
            state.tokens.values().removeIf(id -> id == uid(u));
            return null;
        });
        on("user/delete", (a, u) -> {
            u.addProperty("status", -1);
            state.tokens.values().removeIf(id -> id == uid(u));
            return null;
        });
        on("user/orderData", (a, u) -> {
            List<JsonObject> orders = mine("orders", u);
            JsonObject vo = o("count", orders.stream().filter(Backend::bought).count(),
                    "buy", round(orders.stream().filter(Backend::bought).mapToDouble(x -> d(x, "orderMoney")).sum()),
                    "refuse", round(mine("refuses", u).stream().filter(Backend::refunded).mapToDouble(x -> d(x, "money")).sum()));
            for (int status = 1; status <= 4; status++) {
                int st = status;
                vo.addProperty("count" + status, orders.stream().filter(x -> i(x, "status") == st).count());
            }
            return vo;
        });
        // Uploads: the token step grants a directory and a credential; the file goes to oss/upload
        // on the same host (multipart: key, credential, file) and comes back from GET /files/<key>.
        on("oss/getToken", (a, u) -> {
            String dir = nz(s(a, "type"), "file").replaceAll("[^A-Za-z0-9_-]", "") + "/";
            String credential = UUID.randomUUID().toString().replace("-", "");
            state.uploadGrants.put(credential, o("userId", uid(u), "dir", dir));
            return o("uploadUrl", baseUrl() + "/user/oss/upload", "dir", dir, "credential", credential);
        });
        on("oss/upload", (a, none) -> {
            JsonObject grant = state.uploadGrants.get(nz(s(a, "credential"), ""));
            if (grant == null) {
                throw fail("上传凭证无效");
            }
            String key = nz(s(a, "key"), "");
            if (!key.startsWith(s(grant, "dir")) || key.contains("..") || !key.matches("[A-Za-z0-9_./-]+")) {
                throw fail("文件路径不合法");
            }
            byte[] bytes = current == null ? null : current.files.get("file");
            if (bytes == null) {
                throw fail("请选择文件");
            }
            state.files.put(key, bytes);
            state.fileTypes.put(key, current.fileTypes.get("file"));
            return baseUrl() + "/files/" + key;
        });
        registerCustomers();
        on("message/pageList", (a, u) -> page(mine("messages", u).stream().sorted(NEWEST).collect(Collectors.toList()), a));
        on("message/count", (a, u) -> mine("messages", u).stream().filter(m -> i(m, "messageStatus") == 0).count());
        on("message/read", (a, u) -> {
            for (JsonObject m : has(a, "id") ? List.of(own("messages", i(a, "id"), u, "消息")) : mine("messages", u)) {
                m.addProperty("messageStatus", 1);
            }
            return null;
        });
        on("message/delete", (a, u) -> {
            state.table("messages").remove(own("messages", i(a, "id"), u, "消息"));
            return null;
        });
        on("star/save", (a, u) -> {
            JsonObject p = product(i(a, "id"));
            if (p == null) {
                throw fail("商品不存在");
            }
            JsonObject star = star(u, i(p, "id"));
            if (star != null) {
                state.table("stars").remove(star);
            } else {
                state.table("stars").add(o("id", nextId("stars"), "userId", uid(u), "productId", i(p, "id"), "createDate", now()));
            }
            return null;
        });
        on("star/list", (a, u) -> page(mine("stars", u).stream().sorted(NEWEST).map(st -> {
            JsonObject p = product(i(st, "productId"));
            return o("tableId", i(p, "id"), "name", s(p, "name"), "image", s(p, "image"));
        }).collect(Collectors.toList()), a));
        on("feedback/save", (a, u) -> {
            if (!has(a, "content")) {
                throw fail("请输入反馈内容");
            }
            state.table("feedbacks").add(o("id", nextId("feedbacks"), "userId", uid(u), "type", i(a, "type"),
                    "feedbackType", s(a, "feedbackType"), "content", s(a, "content"), "images", nz(s(a, "images"), ""),
                    "createDate", now(), "reply", ""));
            return null;
        });
        on("feedback/list", (a, u) -> page(mine("feedbacks", u).stream().sorted(NEWEST).collect(Collectors.toList()), a));
    }

    private JsonObject star(JsonObject u, int productId) {
        return mine("stars", u).stream().filter(x -> i(x, "productId") == productId).findFirst().orElse(null);
    }

    private JsonObject link(JsonObject u, int farmerId) {
        return mine("userFarmers", u).stream().filter(l -> i(l, "farmerId") == farmerId).findFirst().orElse(null);
    }

    private JsonObject farmerView(JsonObject f, JsonObject u) {
        JsonObject v = f.deepCopy();
        v.remove("walkIn");
        v.addProperty("isUserFarmer", link(u, i(f, "id")) != null ? 1 : 0);
        return v;
    }

    private JsonObject linkedFarmer(JsonObject u, int farmerId) {
        JsonObject f = state.find("farmers", farmerId);
        if (f == null || link(u, farmerId) == null) {
            throw fail("客户不存在");
        }
        return f;
    }

    private void registerCustomers() {
        on("user/farmerList", (a, u) -> page(mine("userFarmers", u).stream()
                .filter(l -> !has(a, "status") || i(l, "status") == i(a, "status"))
                .map(l -> o("id", i(l, "id"), "farmerId", i(l, "farmerId"), "status", i(l, "status"),
                        "farmer", farmerView(state.find("farmers", i(l, "farmerId")), u)))
                .filter(l -> like(s(a, "keyword"), s(l.getAsJsonObject("farmer"), "name"), s(l.getAsJsonObject("farmer"), "phone")))
                .collect(Collectors.toList()), a));
        on("user/removeFarmer", (a, u) -> {
            JsonObject f = linkedFarmer(u, i(a, "id"));
            if (i(f, "walkIn") == 1) {
                throw fail("临时客户不能删除");
            }
            state.table("userFarmers").remove(link(u, i(f, "id")));
            return null;
        });
        on("user/addUserFarmer", (a, u) -> {
            JsonObject f = state.find("farmers", i(a, "farmerId"));
            if (f == null) {
                throw fail("客户不存在");
            }
            if (link(u, i(f, "id")) != null) {
                throw fail("该客户已是您的客户");
            }
            state.table("userFarmers").add(o("id", nextId("userFarmers"), "userId", uid(u), "farmerId", i(f, "id"), "status", 1, "createDate", now()));
            return null;
        });
        on("user/farmerSearch", (a, u) -> {
            if (!has(a, "phone")) {
                throw fail("请输入手机号");
            }
            return arr(state.table("farmers").stream().filter(f -> nz(s(f, "phone"), "").equals(s(a, "phone").trim()))
                    .map(f -> farmerView(f, u)).collect(Collectors.toList()));
        });
        on("user/addFarmer", (a, u) -> {
            if (!has(a, "name") || !has(a, "phone")) {
                throw fail("请输入姓名和手机号");
            }
            JsonObject f = i(a, "id") > 0 ? state.find("farmers", i(a, "id")) : null;
            for (JsonObject other : state.table("farmers")) {
                if (other != f && s(a, "phone").equals(s(other, "phone"))) {
                    throw fail("该手机号已有种植户，请直接关联");
                }
            }
            if (f == null) {
                f = o("id", nextId("farmers"), "manageArea", 0, "manageCrops", "", "landCount", 0, "createDate", now());
                state.table("farmers").add(f);
            }
            for (String key : new String[]{"name", "phone", "province", "city", "district", "town", "village", "address", "manageDesc", "avatar"}) {
                if (a.has(key)) {
                    f.addProperty(key, nz(s(a, key), ""));
                }
            }
            for (String key : new String[]{"lat", "lng"}) {
                if (has(a, key)) {
                    f.addProperty(key, d(a, key));
                }
            }
            if (a.has("farmerRanges")) {
                f.add("farmerRanges", a.get("farmerRanges"));
            }
            if (link(u, i(f, "id")) == null) {
                state.table("userFarmers").add(o("id", nextId("userFarmers"), "userId", uid(u), "farmerId", i(f, "id"), "status", 1, "createDate", now()));
            }
            return null;
        });
    }

    // ---------------------------------------------------------------- dictionaries, news, places

    private void registerSystem() {
        on("system/getDict", (a, u) -> state.dicts.getOrDefault(nz(s(a, "code"), ""), new JsonArray()).deepCopy());
        on("system/getCompositionType", (a, u) -> state.dicts.getOrDefault("composition_type", new JsonArray()).deepCopy());
        on("system/advert", (a, u) -> sorted(state.table("adverts").stream()
                .filter(x -> !has(a, "type") || i(x, "type") == i(a, "type")).collect(Collectors.toList()),
                Comparator.comparingInt((JsonObject x) -> i(x, "orderNum"))));
        on("system/getVersion", (a, u) -> sorted(state.table("versions").stream()
                .filter(v -> (!has(a, "versionType") || i(v, "versionType") == i(a, "versionType"))
                        && (!has(a, "platformType") || i(v, "platformType") == i(a, "platformType")))
                .collect(Collectors.toList()), Comparator.comparingInt((JsonObject v) -> -i(v, "versionCode"))));
        on("system/getCityList", (a, u) -> state.provinces.deepCopy());
        on("system/geo", (a, u) -> {
            // The deepest place of the tree whose name the address holds, as "lng,lat".
            String address = nz(s(a, "city"), "") + nz(s(a, "address"), "");
            String location = null;
            JsonArray level = state.provinces;
            while (level != null) {
                JsonObject hit = null;
                for (JsonElement e : level) {
                    if (address.contains(s(e.getAsJsonObject(), "name"))) {
                        hit = e.getAsJsonObject();
                    }
                }
                if (hit == null) {
                    break;
                }
                location = nz(s(hit, "location"), location);
                level = hit.has("children") ? hit.getAsJsonArray("children") : null;
            }
            return location == null ? new JsonArray() : arr(List.of(o("location", location)));
        });
        on("system/getCrops", (a, u) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : state.dicts.getOrDefault("crop_type", new JsonArray())) {
                JsonObject group = e.getAsJsonObject();
                JsonArray children = new JsonArray();
                for (JsonObject crop : objects(group, "children")) {
                    JsonObject c = o("id", i(crop, "id"), "pid", i(group, "id"), "name", s(crop, "value"), "harvest", 0, "isTree", 0);
                    if (has(a, "keyword") && like(s(a, "keyword"), s(crop, "value"))) {
                        out.add(c);
                    }
                    children.add(c);
                }
                if (!has(a, "keyword")) {
                    out.add(o("id", i(group, "id"), "pid", 0, "name", s(group, "value"), "harvest", 0, "isTree", 0, "children", children));
                }
            }
            return arr(out);
        });
        on("system/getNews", (a, u) -> page(state.table("news").stream()
                .filter(n -> i(a, "isHot") == 1 ? i(n, "isHot") == 1 : !has(a, "type") || s(a, "type").equals(s(n, "type")))
                .sorted(NEWEST).collect(Collectors.toList()), a));
    }

    // ---------------------------------------------------------------- platform catalogue

    private JsonObject product(int id) {
        return state.find("products", id);
    }

    private static List<JsonObject> attrs(JsonObject p) {
        return objects(p, "attrList");
    }

    private static String attrNames(JsonObject p) {
        return attrs(p).stream().map(x -> nz(s(x, "attrName"), "")).collect(Collectors.joining(","));
    }

    /** {product, attr} for an attr id, or null. */
    private JsonObject[] attrOf(int attrId) {
        for (JsonObject p : state.table("products")) {
            for (JsonObject attr : attrs(p)) {
                if (i(attr, "id") == attrId) {
                    return new JsonObject[]{p, attr};
                }
            }
        }
        return null;
    }

    private JsonObject[] requireAttr(int productId, int attrId) {
        JsonObject[] pa = attrOf(attrId);
        if (pa == null || productId > 0 && i(pa[0], "id") != productId) {
            throw fail("商品规格不存在");
        }
        return pa;
    }

    private static int stock(JsonObject attr) {
        return i(attr, "count") - i(attr, "outCount");
    }

    private static double unitPrice(JsonObject attr) {
        JsonElement custom = attr.get("customPrice");
        return d(attr, "minUnitPriceOut") + (custom != null && custom.isJsonObject() ? d(custom.getAsJsonObject(), "price") : 0);
    }

    private static String label(JsonObject p, JsonObject attr) {
        return "「" + s(p, "name") + " " + nz(s(attr, "attrName"), "") + "」";
    }

    private static boolean visible(JsonObject p, JsonObject u) {
        return i(p, "status") == 1 && (i(p, "exclusiveUserId") == 0 || u != null && i(p, "exclusiveUserId") == uid(u));
    }

    private JsonObject productView(JsonObject p, JsonObject u) {
        JsonObject v = p.deepCopy();
        v.addProperty("count", attrs(p).stream().mapToInt(x -> Math.max(0, stock(x))).sum());
        v.addProperty("isStar", u != null && star(u, i(p, "id")) != null ? 1 : 0);
        return v;
    }

    private static List<String> treatValues(JsonObject p, String name, String list) {
        List<String> values = new ArrayList<>();
        for (String key : new String[]{"treatmentObject", "registerObject"}) {
            for (JsonObject t : objects(p, key)) {
                values.addAll(strings(t, name));
                values.addAll(strings(t, list));
            }
        }
        return values;
    }

    /** The catalogue filters every product list takes. */
    private static boolean matches(JsonObject p, JsonObject a) {
        if (!like(s(a, "keyword"), s(p, "name"), s(p, "nameCode"), s(p, "keyword"), s(p, "number"), attrNames(p))) {
            return false;
        }
        for (String key : new String[]{"productType1", "productType2", "productType3"}) {
            String v = s(a, key);
            if (v != null && !v.isEmpty() && !v.equals("0") && !v.equals(s(p, key))) {
                return false;
            }
        }
        if (has(a, "cropName") && !treatValues(p, "cropName", "cropList").contains(s(a, "cropName"))) {
            return false;
        }
        if (has(a, "treatName") && !treatValues(p, "treatName", "treatList").contains(s(a, "treatName"))) {
            return false;
        }
        List<String> technology = strings(a, "technologyType");
        if (!technology.isEmpty() && strings(p, "technologyType").stream().noneMatch(technology::contains)) {
            return false;
        }
        List<String> dosage = strings(a, "dosageType");
        if (!dosage.isEmpty() && !dosage.contains(s(p, "dosageType"))) {
            return false;
        }
        List<String> compositions = strings(a, "compositionList");
        return compositions.isEmpty() || objects(p, "compositionObject").stream()
                .anyMatch(c -> compositions.stream().anyMatch(x -> like(x, s(c, "name"))));
    }

    private static double minPrice(JsonObject p) {
        return attrs(p).stream().mapToDouble(Backend::unitPrice).min().orElse(0);
    }

    private static Comparator<JsonObject> productOrder(int sort) {
        Comparator<JsonObject> base = Comparator.comparingInt((JsonObject p) -> i(p, "orderNum")).thenComparingInt(p -> i(p, "id"));
        switch (sort) {
            case 1: return Comparator.comparingInt((JsonObject p) -> i(p, "saleCount")).thenComparing(base);
            case 2: return Comparator.comparingInt((JsonObject p) -> -i(p, "saleCount")).thenComparing(base);
            case 4: return Comparator.comparingDouble(Backend::minPrice).thenComparing(base);
            case 5: return Comparator.comparingDouble((JsonObject p) -> -minPrice(p)).thenComparing(base);
            default: return base;
        }
    }

    private List<JsonObject> catalogue(JsonObject a, JsonObject u) {
        return state.table("products").stream().filter(p -> visible(p, u) && matches(p, a))
                .sorted(productOrder(i(a, "sort"))).collect(Collectors.toList());
    }

    private boolean everBought(JsonObject u, int productId) {
        return mine("orders", u).stream().filter(Backend::bought)
                .anyMatch(x -> objects(x, "productList").stream().anyMatch(l -> i(l, "productId") == productId));
    }

    private void registerProduct() {
        on("product/pageList", (a, u) -> {
            // Page 0 also carries the products made for this retailer and those it bought before.
            List<JsonObject> all = catalogue(a, u);
            List<JsonObject> custom = all.stream().filter(p -> i(p, "exclusiveUserId") == uid(u)).collect(Collectors.toList());
            List<JsonObject> bought = all.stream().filter(p -> !custom.contains(p) && everBought(u, i(p, "id"))).collect(Collectors.toList());
            List<JsonElement> rest = all.stream().filter(p -> !custom.contains(p) && !bought.contains(p))
                    .filter(p -> !"1".equals(s(a, "isHomePage")) || i(p, "isHomePage") == 1)
                    .map(p -> productView(p, u)).collect(Collectors.toList());
            boolean first = i(a, "pageNo") <= 0;
            return o("customList", first ? arr(custom.stream().map(p -> productView(p, u)).collect(Collectors.toList())) : new JsonArray(),
                    "buyList", first ? arr(bought.stream().map(p -> productView(p, u)).collect(Collectors.toList())) : new JsonArray(),
                    "productList", page(rest, a));
        });
        on("product/pageListAttr", (a, u) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : catalogue(a, u)) {
                for (JsonObject attr : attrs(p)) {
                    if (has(a, "attrName") && !s(a, "attrName").equals(s(attr, "attrName"))) {
                        continue;
                    }
                    JsonObject row = attr.deepCopy();
                    row.addProperty("productName", s(p, "name"));
                    row.addProperty("image", nz(s(attr, "image"), s(p, "image")));
                    row.addProperty("inCount", 0);
                    row.add("product", productView(p, u));
                    rows.add(row);
                }
            }
            int sort = i(a, "sort");
            if (sort == 4 || sort == 5) {
                rows.sort(Comparator.comparingDouble((JsonObject r) -> (sort == 4 ? 1 : -1) * unitPrice(r)));
            }
            return o("productAttrList", page(rows, a));
        });
        on("product/attrNameList", (a, u) -> {
            JsonObject filters = a.deepCopy();
            filters.remove("attrName");
            Set<String> names = new LinkedHashSet<>();
            catalogue(filters, u).forEach(p -> attrs(p).forEach(x -> names.add(s(x, "attrName"))));
            names.remove(null);
            return names;
        });
        on("product/similar", (a, u) -> {
            JsonObject base = product(i(a, "productId"));
            if (base == null) {
                throw fail("商品不存在");
            }
            List<JsonObject> list = catalogue(a, u).stream()
                    .filter(p -> i(p, "id") != i(base, "id") && i(p, "productType1") == i(base, "productType1"))
                    .sorted(Comparator.comparingInt((JsonObject p) -> nz(s(p, "productType2"), "").equals(s(base, "productType2")) ? 0 : 1))
                    .map(p -> productView(p, u)).collect(Collectors.toList());
            return page(list, a);
        });
        on("product/detail", (a, u) -> {
            JsonObject p = product(i(a, "productId"));
            if (p == null || !visible(p, u)) {
                throw fail("商品不存在或已下架");
            }
            return productView(p, u);
        });
        on("product/getBatch", (a, u) -> {
            JsonObject p = product(i(a, "productId"));
            if (p == null) {
                throw fail("商品不存在");
            }
            return sorted(state.where("batches", "productId", i(p, "id")).stream().filter(b -> i(b, "count") > 0).map(b -> {
                JsonObject v = b.deepCopy();
                JsonObject[] pa = attrOf(i(b, "productAttrId"));
                v.addProperty("productName", s(p, "name"));
                v.addProperty("attrName", pa == null ? null : s(pa[1], "attrName"));
                v.add("productAttr", pa == null ? null : pa[1].deepCopy());
                return v;
            }).collect(Collectors.toList()), Comparator.comparing((JsonObject b) -> nz(s(b, "productDate"), "")));
        });
        on("product/saveLack", (a, u) -> {
            requireAttr(i(a, "productId"), i(a, "attrId"));
            if (i(a, "count") <= 0) {
                throw fail("请输入登记数量");
            }
            state.table("lacks").add(o("id", nextId("lacks"), "userId", uid(u), "productId", i(a, "productId"),
                    "attrId", i(a, "attrId"), "count", i(a, "count"), "createDate", now()));
            return null;
        });
        on("product/getGiftProduct", (a, u) -> {
            // For each line the largest gift tier its count (in big units) reaches, as many times as reached.
            JsonArray out = new JsonArray();
            for (JsonObject line : objects(a, "orderDetail")) {
                JsonObject p = product(i(line, "productId"));
                int count = i(line, "count");
                JsonObject best = null;
                for (JsonObject tier : objects(p, "giftProductObject")) {
                    if (i(tier, "count") > 0 && count >= i(tier, "count") && (best == null || i(tier, "count") > i(best, "count"))) {
                        best = tier;
                    }
                }
                if (best == null) {
                    continue;
                }
                JsonArray gifts = new JsonArray();
                for (JsonObject gift : objects(best, "productInfo")) {
                    int n = Math.min(i(gift, "count") * (count / i(best, "count")), i(gift, "remainCount"));
                    if (n > 0) {
                        JsonObject g = gift.deepCopy();
                        g.addProperty("count", n);
                        gifts.add(g);
                    }
                }
                if (gifts.size() > 0) {
                    out.add(o("productId", i(p, "id"), "attrId", i(line, "productAttrId"), "giftProductInfo", gifts));
                }
            }
            return out;
        });
        on("product/getPush", (a, u) -> page(state.table("pushes").stream()
                .filter(x -> !has(a, "type") || i(x, "type") == i(a, "type"))
                .filter(x -> product(i(x, "productId")) != null && visible(product(i(x, "productId")), u))
                .sorted(Comparator.comparingInt((JsonObject x) -> i(x, "orderNum")).thenComparingInt(x -> i(x, "id")))
                .map(x -> o("id", i(x, "id"), "type", i(x, "type"), "title", s(x, "title"), "content", s(x, "content"),
                        "product", productView(product(i(x, "productId")), u)))
                .collect(Collectors.toList()), a));
        on("product/getProductByEffectInc", (a, u) -> {
            List<String> ids = strings(a, "productIds");
            return arr(state.table("effects").stream()
                    .filter(e -> ids.contains(s(e, "productId1")) && ids.contains(s(e, "productId2")))
                    .map(e -> {
                        JsonObject p1 = product(i(e, "productId1")), p2 = product(i(e, "productId2"));
                        return o("productName1", s(p1, "name"), "productImage1", s(p1, "image"),
                                "productName2", s(p2, "name"), "productImage2", s(p2, "image"), "values", d(e, "values"));
                    }).collect(Collectors.toList()));
        });
    }

    // ---------------------------------------------------------------- cart, purchase orders and returns

    private static boolean bought(JsonObject order) {
        return i(order, "status") != -2;
    }

    private static boolean refunded(JsonObject refuse) {
        int status = i(refuse, "status");
        return status == 1 || status == 3 || status == 4;
    }

    private static JsonObject billLine(JsonObject p, JsonObject attr, int count, double price) {
        return o("productId", i(p, "id"), "productAttrId", i(attr, "id"), "productName", s(p, "name"),
                "attrName", s(attr, "attrName"), "productImage", s(p, "image"), "attrImage", nz(s(attr, "image"), s(p, "image")),
                "count", count, "refuseCount", 0, "price", round(price), "money", round(price * count), "unit", attr.get("unit"));
    }

    private JsonObject cartView(JsonObject line) {
        JsonObject[] pa = attrOf(i(line, "productAttrId"));
        JsonObject p = pa[0], attr = pa[1];
        return o("id", i(line, "id"), "productId", i(p, "id"), "productAttrId", i(attr, "id"), "name", s(p, "name"),
                "attrName", s(attr, "attrName"), "image", nz(s(attr, "image"), s(p, "image")), "productImage", s(p, "image"),
                "count", i(line, "count"), "minCount", i(attr, "minCount"), "weight", d(attr, "weight"),
                "storeCount", Math.max(0, stock(attr)), "productStatus", i(p, "status"),
                "minUnitPriceOut", d(attr, "minUnitPriceOut"), "maxUnitPriceOut", d(attr, "maxUnitPriceOut"),
                "minUnitPriceSuggested", d(attr, "minUnitPriceSuggested"), "maxUnitPriceSuggested", d(attr, "maxUnitPriceSuggested"),
                "unit", attr.get("unit"), "customPrice", attr.get("customPrice"));
    }

    private void addBill(JsonObject u, int tableType, int tableId, String tableNumber, double money, double balanceDiff,
                         double currentPay, JsonObject amounts, String remark) {
        double balance = round(d(u, "balance") + balanceDiff);
        u.addProperty("balance", balance);
        JsonObject bill = o("id", nextId("bills"), "userId", uid(u), "tableId", tableId, "tableType", tableType,
                "tableNumber", tableNumber, "createDate", now(), "money", round(money), "balance", balance,
                "balanceDiff", round(balanceDiff), "currentPay", round(currentPay), "remark", remark);
        for (int k = 1; k <= 7; k++) {
            bill.addProperty("amount" + k, amounts == null ? 0 : d(amounts, "amount" + k));
        }
        state.table("bills").add(bill);
    }

    private void message(int userId, int type, String title, String content, int tableId) {
        state.table("messages").add(o("id", nextId("messages"), "userId", userId, "title", title, "content", content,
                "createDate", now(), "messageType", type, "messageStatus", 0, "tableId", tableId, "resUrlList", new JsonArray()));
    }

    private JsonObject storeRow(JsonObject u, int productId) {
        return mine("storeProducts", u).stream().filter(r -> i(r, "productId") == productId).findFirst().orElse(null);
    }

    private JsonObject stockRow(JsonObject u, int attrId, boolean create) {
        for (JsonObject r : state.table("stock")) {
            if (i(r, "userId") == uid(u) && i(r, "productAttrId") == attrId) {
                return r;
            }
        }
        if (!create) {
            return null;
        }
        JsonObject r = o("id", nextId("stock"), "userId", uid(u), "productId", i(attrOf(attrId)[0], "id"),
                "productAttrId", attrId, "count", 0, "costPrice", 0, "price", 0);
        state.table("stock").add(r);
        return r;
    }

    /**
     * Moves the retailer's stock of one spec and writes the ledger line. Types: 1 purchase in, -1 purchase
     * return, -2 sale, 2 sale return, 3 sale voided, -3 sale return voided. Stock coming in at a cost
     * (1, 2) moves the average cost price.
     */
    private void moveStock(JsonObject u, JsonObject p, JsonObject attr, int delta, double unitCost, int type,
                           String orderNumber, String farmerName, double money) {
        JsonObject row = stockRow(u, i(attr, "id"), true);
        int before = i(row, "count"), after = before + delta;
        if (after < 0) {
            throw fail(label(p, attr) + "库存不足");
        }
        if (delta > 0 && (type == 1 || type == 2)) {
            row.addProperty("costPrice", round((Math.max(0, before) * d(row, "costPrice") + delta * unitCost) / after));
        }
        row.addProperty("count", after);
        state.table("stockRecords").add(o("id", nextId("stockRecords"), "userId", uid(u), "productId", i(p, "id"),
                "productAttrId", i(attr, "id"), "type", type, "productName", s(p, "name"), "attrName", s(attr, "attrName"),
                "count", delta, "totalCount", after, "unit", attr.get("unit"), "createDate", now(),
                "farmerName", farmerName, "orderNumber", orderNumber, "money", round(money), "priceAvg", d(row, "costPrice")));
    }

    private void registerCartAndOrder() {
        on("cart/list", (a, u) -> arr(mine("carts", u).stream().filter(l -> attrOf(i(l, "productAttrId")) != null)
                .sorted(Comparator.comparingInt((JsonObject l) -> -i(l, "id"))).map(this::cartView).collect(Collectors.toList())));
        on("cart/save", (a, u) -> {
            List<JsonObject> lines = objects(a, "productList");
            if (lines.isEmpty()) {
                throw fail("请选择商品");
            }
            for (JsonObject line : lines) {
                JsonObject[] pa = requireAttr(i(line, "productId"), i(line, "productAttrId"));
                int count = i(line, "count");
                JsonObject existing = i(line, "id") > 0 ? own("carts", i(line, "id"), u, "进货单商品")
                        : mine("carts", u).stream().filter(c -> i(c, "productAttrId") == i(pa[1], "id")).findFirst().orElse(null);
                if (existing != null && i(line, "id") <= 0) {
                    count += i(existing, "count");
                }
                if (existing == null && (count <= 0 || !visible(pa[0], u))) {
                    throw fail(count <= 0 ? "请设置购买数量" : "商品已下架");
                }
                if (count <= 0) {
                    state.table("carts").remove(existing);
                } else if (existing != null) {
                    existing.addProperty("count", count);
                    existing.addProperty("productAttrId", i(pa[1], "id"));
                    existing.addProperty("productId", i(pa[0], "id"));
                } else {
                    state.table("carts").add(o("id", nextId("carts"), "userId", uid(u), "productId", i(pa[0], "id"),
                            "productAttrId", i(pa[1], "id"), "count", count, "createDate", now()));
                }
            }
            return null;
        });
        on("cart/delete", (a, u) -> {
            state.table("carts").remove(own("carts", i(a, "id"), u, "进货单商品"));
            return null;
        });
        on("cart/deleteBatch", (a, u) -> {
            List<JsonObject> lines = new ArrayList<>();
            for (String id : strings(a, "ids")) {
                lines.add(own("carts", (int) Double.parseDouble(id), u, "进货单商品"));
            }
            if (lines.isEmpty()) {
                throw fail("请选择需要删除的数据");
            }
            state.table("carts").removeAll(lines);
            return null;
        });
        on("order/create", this::createOrder);
        on("order/salesList", (a, u) -> page(mine("orders", u).stream()
                .filter(x -> !has(a, "status") || i(x, "status") == i(a, "status"))
                .filter(x -> like(s(a, "keyword"), s(x, "number"), productNames(x)))
                .filter(x -> inRange(s(x, "createDate"), a, "startDate", "endDate"))
                .sorted(NEWEST).collect(Collectors.toList()), a));
        on("order/salesDetail", (a, u) -> own("orders", i(a, "salesBillId"), u, "订单"));
        on("order/cancel", (a, u) -> {
            JsonObject order = own("orders", i(a, "id"), u, "订单");
            if (i(order, "status") != 1 || i(order, "isGift") == 1) {
                throw fail("当前订单不能取消");
            }
            order.addProperty("status", -2);
            for (JsonObject line : objects(order, "productList")) {
                JsonObject[] pa = attrOf(i(line, "productAttrId"));
                pa[1].addProperty("outCount", i(pa[1], "outCount") - i(line, "count"));
                pa[1].addProperty("saleCount", i(pa[1], "saleCount") - i(line, "count"));
                pa[0].addProperty("saleCount", i(pa[0], "saleCount") - i(line, "count"));
            }
            addBill(u, 1, i(order, "id"), s(order, "number"), d(order, "orderMoney"), d(order, "orderMoney"), 0, null,
                    "订单取消");
            return null;
        });
        on("order/receive", (a, u) -> {
            JsonObject order = own("orders", i(a, "id"), u, "订单");
            if (i(order, "status") != 2) {
                throw fail("当前订单不能确认收货");
            }
            order.addProperty("status", 3);
            order.addProperty("receiveDate", now());
            order.addProperty("receiveType", 0);
            objects(order, "storeOutList").forEach(out -> out.addProperty("receiveDate", now()));
            for (JsonObject line : objects(order, "productList")) {
                JsonObject[] pa = attrOf(i(line, "productAttrId"));
                moveStock(u, pa[0], pa[1], i(line, "count"), d(line, "price"), 1, s(order, "number"), null, d(line, "money"));
                JsonObject store = storeRow(u, i(pa[0], "id"));
                if (store == null) {
                    state.table("storeProducts").add(o("id", nextId("storeProducts"), "userId", uid(u),
                            "productId", i(pa[0], "id"), "status", 1, "createDate", now()));
                } else if (i(store, "status") == -1) {
                    store.addProperty("status", 1);
                }
            }
            return null;
        });
        on("order/refuseApply", (a, u) -> {
            JsonObject order = own("orders", i(a, "saleBillId"), u, "订单");
            if (i(order, "status") != 3 && i(order, "status") != 4 || i(order, "isGift") == 1) {
                throw fail("当前订单不能申请退货");
            }
            if (!has(a, "reason")) {
                throw fail("请选择退货原因");
            }
            List<Object[]> picks = new ArrayList<>();
            for (JsonObject item : objects(a, "productList")) {
                JsonObject line = objects(order, "productList").stream()
                        .filter(l -> i(l, "productAttrId") == i(item, "productAttrId")).findFirst().orElse(null);
                int count = i(item, "count");
                if (line == null || count <= 0) {
                    continue;
                }
                if (count > i(line, "count") - i(line, "refuseCount")) {
                    throw fail("「" + s(line, "productName") + "」超出实际可退货数量");
                }
                JsonObject row = stockRow(u, i(line, "productAttrId"), false);
                if (row == null || i(row, "count") < count) {
                    throw fail("「" + s(line, "productName") + "」库存不足，无法退货");
                }
                picks.add(new Object[]{line, count});
            }
            if (picks.isEmpty()) {
                throw fail("请设置退货数量");
            }
            int id = nextId("refuses");
            List<JsonObject> lines = new ArrayList<>();
            double money = 0;
            int count = 0;
            for (Object[] pick : picks) {
                JsonObject line = (JsonObject) pick[0];
                int n = (Integer) pick[1];
                line.addProperty("refuseCount", i(line, "refuseCount") + n);
                JsonObject[] pa = attrOf(i(line, "productAttrId"));
                lines.add(billLine(pa[0], pa[1], n, d(line, "price")));
                money += n * d(line, "price");
                count += n;
            }
            state.table("refuses").add(o("id", id, "userId", uid(u), "saleBillId", i(order, "id"), "number", number("CT", id),
                    "status", 0, "reason", s(a, "reason"), "description", nz(s(a, "description"), ""), "refuseReason", "",
                    "resUrlList", strings(a, "resUrl"), "money", round(money), "count", count, "createDate", now(),
                    "updateDate", now(), "productList", arr(lines)));
            return null;
        });
        on("order/refuseList", (a, u) -> page(mine("refuses", u).stream()
                .filter(x -> !has(a, "status") || i(x, "status") == i(a, "status"))
                .filter(x -> like(s(a, "keyword"), s(x, "number"), productNames(x)))
                .filter(x -> inRange(s(x, "createDate"), a, "startDate", "endDate"))
                .sorted(NEWEST).collect(Collectors.toList()), a));
        on("order/refuseDetail", (a, u) -> own("refuses", i(a, "refuseBillId"), u, "退货单"));
        on("order/orderStatisticData", (a, u) -> {
            List<JsonObject> orders = yearOrders(u, a);
            return o("count", orders.size(), "buy", round(orders.stream().mapToDouble(x -> d(x, "orderMoney")).sum()),
                    "refuse", round(yearRefuses(u, a).stream().mapToDouble(x -> d(x, "money")).sum()));
        });
        on("order/orderStatisticList", (a, u) -> {
            List<JsonObject> rows = new ArrayList<>();
            yearOrders(u, a).forEach(x -> rows.add(o("id", i(x, "id"), "tableId", i(x, "id"), "tableType", 1,
                    "createDate", s(x, "createDate"), "money", d(x, "orderMoney"), "name", s(x, "number"))));
            yearRefuses(u, a).forEach(x -> rows.add(o("id", i(x, "id"), "tableId", i(x, "id"), "tableType", 2,
                    "createDate", s(x, "createDate"), "money", d(x, "money"), "name", s(x, "number"))));
            return page(rows.stream().sorted(NEWEST).collect(Collectors.toList()), a);
        });
        on("order/productStatisticData", (a, u) -> {
            List<JsonObject> orders = yearOrders(u, a);
            long products = orders.stream().flatMap(x -> objects(x, "productList").stream()).map(l -> i(l, "productId")).distinct().count();
            return o("count", products, "buy", round(orders.stream().mapToDouble(x -> d(x, "orderMoney")).sum()),
                    "refuse", round(yearRefuses(u, a).stream().mapToDouble(x -> d(x, "money")).sum()));
        });
        on("order/productStatisticList", (a, u) -> {
            Map<Integer, JsonObject> byProduct = new LinkedHashMap<>();
            for (JsonObject order : yearOrders(u, a)) {
                for (JsonObject line : objects(order, "productList")) {
                    JsonObject row = byProduct.computeIfAbsent(i(line, "productId"), id -> o("productId", id,
                            "name", s(line, "productName"), "count", 0, "money", 0,
                            "productAttr", o("id", i(line, "productAttrId"), "unit", line.get("unit"))));
                    row.addProperty("count", i(row, "count") + i(line, "count"));
                    row.addProperty("money", round(d(row, "money") + d(line, "money")));
                }
            }
            return page(byProduct.values().stream().sorted(Comparator.comparingDouble((JsonObject r) -> -d(r, "money")))
                    .collect(Collectors.toList()), a);
        });
        on("order/productStatisticDetail", (a, u) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int type = 1; type <= 2; type++) {
                for (JsonObject bill : type == 1 ? yearOrders(u, a) : yearRefuses(u, a)) {
                    for (JsonObject line : objects(bill, "productList")) {
                        if (i(line, "productId") == i(a, "productId")) {
                            rows.add(o("productId", i(line, "productId"), "productAttrId", i(line, "productAttrId"),
                                    "name", s(line, "attrName"), "count", i(line, "count"), "money", d(line, "money"),
                                    "tableType", type, "productAttr", o("id", i(line, "productAttrId"), "unit", line.get("unit"))));
                        }
                    }
                }
            }
            return rows;
        });
    }

    private static String productNames(JsonObject bill) {
        return objects(bill, "productList").stream().map(l -> nz(s(l, "productName"), "")).collect(Collectors.joining(","));
    }

    private List<JsonObject> yearOrders(JsonObject u, JsonObject a) {
        return mine("orders", u).stream().filter(x -> bought(x) && inYear(s(x, "createDate"), a)).collect(Collectors.toList());
    }

    private List<JsonObject> yearRefuses(JsonObject u, JsonObject a) {
        return mine("refuses", u).stream().filter(x -> refunded(x) && inYear(s(x, "createDate"), a)).collect(Collectors.toList());
    }

    private Object createOrder(JsonObject a, JsonObject u) {
        List<JsonObject> details = objects(a, "orderDetails");
        if (details.isEmpty()) {
            throw fail("请选择下单商品");
        }
        int payType = i(a, "payType");
        if (payType != 1 && payType != 2) {
            throw fail("请选择支付方式");
        }
        if (payType == 2 && (!has(a, "payUserName") || !has(a, "payImage"))) {
            throw fail("请上传付款凭证并填写付款人");
        }
        Map<Integer, Integer> wanted = new HashMap<>();
        for (JsonObject line : details) {
            JsonObject[] pa = requireAttr(i(line, "productId"), i(line, "productAttrId"));
            if (!visible(pa[0], u)) {
                throw fail(label(pa[0], pa[1]) + "已下架");
            }
            if (i(line, "count") <= 0) {
                throw fail("请设置" + label(pa[0], pa[1]) + "的数量");
            }
            int total = wanted.merge(i(pa[1], "id"), i(line, "count"), Integer::sum);
            if (total > stock(pa[1])) {
                throw fail(label(pa[0], pa[1]) + "库存不足");
            }
            if (i(line, "id") > 0) {
                own("carts", i(line, "id"), u, "进货单商品");
            }
        }
        int id = nextId("orders");
        List<JsonObject> lines = new ArrayList<>();
        double money = 0;
        int count = 0;
        for (JsonObject line : details) {
            JsonObject[] pa = attrOf(i(line, "productAttrId"));
            int n = i(line, "count");
            JsonObject bill = billLine(pa[0], pa[1], n, unitPrice(pa[1]));
            lines.add(bill);
            money += d(bill, "money");
            count += n;
            pa[1].addProperty("outCount", i(pa[1], "outCount") + n);
            pa[1].addProperty("saleCount", i(pa[1], "saleCount") + n);
            pa[0].addProperty("saleCount", i(pa[0], "saleCount") + n);
            if (i(line, "id") > 0) {
                state.table("carts").remove(state.find("carts", i(line, "id")));
            }
        }
        money = round(money);
        JsonObject order = o("id", id, "userId", uid(u), "number", number("CG", id), "createDate", now(), "status", 1,
                "isGift", 0, "orderCount", count, "orderMoney", money, "discount", 0, "payType", payType,
                "payUserName", nz(s(a, "payUserName"), ""), "payImage", nz(s(a, "payImage"), ""), "remark", nz(s(a, "remark"), ""),
                "receiveDate", "", "receiveType", 0, "productList", arr(lines),
                "receiptBill", o("amount1", 0, "amount2", 0, "amount3", 0, "amount4", 0, "amount5", 0, "amount6", 0, "amount7", money),
                "storeOutList", new JsonArray());
        state.table("orders").add(order);
        addBill(u, -1, id, s(order, "number"), money, -money, 0, null, payType == 2 ? "扫码支付，待确认" : "货到付款");
        return order;
    }

    // ---------------------------------------------------------------- the retailer's shop and stock

    private JsonObject storeAttrView(JsonObject u, JsonObject p, JsonObject attr) {
        JsonObject row = stockRow(u, i(attr, "id"), false);
        return o("productId", i(p, "id"), "productAttrId", i(attr, "id"), "productName", s(p, "name"),
                "attrName", s(attr, "attrName"), "unit", attr.get("unit"), "count", row == null ? 0 : i(row, "count"),
                "price", row == null ? 0 : d(row, "price"), "priceSuggested", d(attr, "minUnitPriceSuggested"),
                "costPrice", row == null ? 0 : d(row, "costPrice"));
    }

    private static boolean storeMatches(JsonObject p, JsonObject a) {
        return like(s(a, "keyword"), s(p, "name"), s(p, "nameCode"), attrNames(p))
                && (!has(a, "typeId") || s(a, "typeId").equals("0") || s(a, "typeId").equals(s(p, "productType2")));
    }

    private JsonObject dictNode(JsonArray level, String id) {
        for (JsonElement e : level) {
            JsonObject node = e.getAsJsonObject();
            if (String.valueOf(i(node, "id")).equals(id)) {
                return node;
            }
            JsonObject hit = node.has("children") ? dictNode(node.getAsJsonArray("children"), id) : null;
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    private void registerStore() {
        on("store/productList", (a, u) -> page(catalogue(a, u).stream().map(p -> {
            JsonObject v = productView(p, u);
            JsonObject store = storeRow(u, i(p, "id"));
            v.addProperty("isAdd", store != null && i(store, "status") != -1 ? 1 : 0);
            return v;
        }).collect(Collectors.toList()), a));
        on("store/add", (a, u) -> {
            JsonObject p = product(i(a, "id"));
            if (p == null || !visible(p, u)) {
                throw fail("商品不存在或已下架");
            }
            JsonObject store = storeRow(u, i(p, "id"));
            if (store != null && i(store, "status") != -1) {
                throw fail("该商品已添加");
            }
            if (store != null) {
                store.addProperty("status", 1);
            } else {
                state.table("storeProducts").add(o("id", nextId("storeProducts"), "userId", uid(u), "productId", i(p, "id"),
                        "status", 1, "createDate", now()));
            }
            return null;
        });
        on("store/getList", (a, u) -> page(mine("storeProducts", u).stream()
                .filter(r -> i(r, "status") == (has(a, "status") ? i(a, "status") : 1))
                .filter(r -> storeMatches(product(i(r, "productId")), a))
                .sorted(Comparator.comparingInt((JsonObject r) -> -i(r, "id")))
                .map(r -> {
                    JsonObject p = product(i(r, "productId"));
                    return o("productId", i(p, "id"), "productName", s(p, "name"), "image", s(p, "image"), "status", i(r, "status"),
                            "productAttrList", arr(attrs(p).stream().map(x -> storeAttrView(u, p, x)).collect(Collectors.toList())));
                }).collect(Collectors.toList()), a));
        on("store/updatePrice", (a, u) -> {
            List<JsonObject> items = objects(a, "list");
            if (items.isEmpty()) {
                throw fail("商品未设置规格");
            }
            for (JsonObject item : items) {
                JsonObject[] pa = requireAttr(0, i(item, "attrId"));
                JsonObject store = storeRow(u, i(pa[0], "id"));
                if (store == null || i(store, "status") == -1) {
                    throw fail(label(pa[0], pa[1]) + "不在您的商品中");
                }
                if (d(item, "price") <= 0) {
                    throw fail("请为规格“" + s(pa[1], "attrName") + "”设置销售价格");
                }
            }
            for (JsonObject item : items) {
                JsonObject[] pa = attrOf(i(item, "attrId"));
                JsonObject row = stockRow(u, i(pa[1], "id"), true);
                double price = round(d(item, "price"));
                // Without the custom-price right, a change of a price already set waits for the platform.
                if ("true".equals(s(u, "customPrice")) || d(row, "price") <= 0) {
                    row.addProperty("price", price);
                } else if (price != d(row, "price")) {
                    JsonObject audit = mine("priceAudits", u).stream()
                            .filter(x -> i(x, "productAttrId") == i(pa[1], "id") && i(x, "status") == 0).findFirst().orElse(null);
                    if (audit == null) {
                        audit = o("id", nextId("priceAudits"), "userId", uid(u), "productId", i(pa[0], "id"),
                                "productAttrId", i(pa[1], "id"), "productName", s(pa[0], "name"), "attrName", s(pa[1], "attrName"),
                                "unit", unitName(pa[1]), "status", 0, "auditDate", "", "auditReason", "", "read", true);
                        state.table("priceAudits").add(audit);
                    }
                    audit.addProperty("price", d(row, "price"));
                    audit.addProperty("auditPrice", price);
                    audit.addProperty("createDate", now());
                }
            }
            return null;
        });
        on("store/updateStatus", (a, u) -> {
            JsonObject store = storeRow(u, i(a, "id"));
            int status = i(a, "status");
            if (store == null || i(store, "status") == -1) {
                throw fail("商品不存在");
            }
            if (status != 1 && status != 0 && status != -1) {
                throw fail("状态不正确");
            }
            store.addProperty("status", status);
            return null;
        });
        on("store/countByFarmer", (a, u) -> {
            JsonObject p = product(i(a, "productId"));
            if (p == null) {
                throw fail("商品不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject attr : attrs(p)) {
                JsonObject row = storeAttrView(u, p, attr);
                Map<String, Integer> byFarmer = new LinkedHashMap<>();
                for (JsonObject sale : mine("sales", u)) {
                    if (i(sale, "status") != -1 && inYear(s(sale, "createDate"), a)) {
                        objects(sale, "productList").stream().filter(l -> i(l, "productAttrId") == i(attr, "id"))
                                .forEach(l -> byFarmer.merge(s(sale, "farmerName"), i(l, "count"), Integer::sum));
                    }
                }
                row.add("list", arr(byFarmer.entrySet().stream().map(e -> o("name", e.getKey(), "count", e.getValue()))
                        .collect(Collectors.toList())));
                rows.add(row);
            }
            return rows;
        });
        on("store/getAuditList", (a, u) -> {
            List<JsonObject> list = mine("priceAudits", u).stream()
                    .filter(x -> like(s(a, "keyword"), s(x, "productName"), s(x, "attrName")))
                    .sorted(NEWEST).collect(Collectors.toList());
            JsonArray page = page(list, a);
            page.forEach(x -> x.getAsJsonObject().addProperty("read", true));
            return page;
        });
        on("store/countByStatus", (a, u) -> o(
                "count1", mine("storeProducts", u).stream().filter(r -> i(r, "status") == 1).count(),
                "count2", mine("storeProducts", u).stream().filter(r -> i(r, "status") == 0).count()));
        on("store/types", (a, u) -> {
            Set<String> ids = new LinkedHashSet<>();
            mine("storeProducts", u).stream().filter(r -> i(r, "status") != -1)
                    .forEach(r -> ids.add(s(product(i(r, "productId")), "productType2")));
            JsonArray types = new JsonArray();
            JsonArray tree = state.dicts.getOrDefault("product_type", new JsonArray());
            for (String id : ids) {
                JsonObject node = id == null ? null : dictNode(tree, id);
                if (node != null) {
                    types.add(o("id", i(node, "id"), "value", s(node, "value"), "orderNum", i(node, "orderNum")));
                }
            }
            return types;
        });
        on("store/getAuditCount", (a, u) -> mine("priceAudits", u).stream().filter(x -> !x.get("read").getAsBoolean()).count());
        on("inventory/data", (a, u) -> o(
                "count", mine("stock", u).stream().filter(r -> i(r, "count") > 0).count(),
                "total", round(mine("stock", u).stream().mapToDouble(r -> i(r, "count") * d(r, "costPrice")).sum())));
        on("inventory/getProductList", (a, u) -> page(mine("stock", u).stream()
                .filter(r -> i(r, "count") > 0 || d(r, "costPrice") > 0)
                .filter(r -> storeMatches(product(i(r, "productId")), a))
                .sorted(Comparator.comparingInt((JsonObject r) -> i(r, "productId")).thenComparingInt(r -> i(r, "productAttrId")))
                .map(r -> {
                    JsonObject[] pa = attrOf(i(r, "productAttrId"));
                    return storeAttrView(u, pa[0], pa[1]);
                }).collect(Collectors.toList()), a));
        on("inventory/more", (a, u) -> {
            JsonObject row = stockRow(u, i(a, "attrId"), false);
            int waiting = mine("orders", u).stream().filter(x -> i(x, "status") == 1 || i(x, "status") == 2)
                    .flatMap(x -> objects(x, "productList").stream()).filter(l -> i(l, "productAttrId") == i(a, "attrId"))
                    .mapToInt(l -> i(l, "count")).sum();
            double cost = row == null ? 0 : d(row, "costPrice");
            return o("count", waiting, "priceAvg", cost, "totalCost", round(cost * (row == null ? 0 : i(row, "count"))));
        });
        on("inventory/getListByAttrId", (a, u) -> page(mine("stockRecords", u).stream()
                .filter(r -> i(r, "productAttrId") == i(a, "attrId")).sorted(NEWEST).collect(Collectors.toList()), a));
        on("inventory/getList", (a, u) -> page(mine("stockRecords", u).stream()
                .filter(r -> !has(a, "type") || i(r, "type") == i(a, "type"))
                .filter(r -> inRange(s(r, "createDate"), a, "start", "end"))
                .filter(r -> like(s(a, "keyword"), s(r, "productName"), s(r, "attrName"), s(r, "orderNumber"), s(r, "farmerName")))
                .sorted(NEWEST).collect(Collectors.toList()), a));
    }

    private static String unitName(JsonObject attr) {
        List<JsonObject> units = objects(attr, "unit");
        if (units.isEmpty()) {
            return nz(s(attr, "unitName"), "");
        }
        JsonObject smallest = units.stream().max(Comparator.comparingInt(x -> i(x, "sort"))).get();
        return nz(s(smallest, "smallUnity"), s(smallest, "bigUnity"));
    }

    // ---------------------------------------------------------------- sales to farmers and their returns

    private JsonObject farmerBill(String table, String prefix, JsonObject u, JsonObject farmer, List<JsonObject> lines,
                                  double money, int count, double cost) {
        int id = nextId(table);
        JsonObject bill = o("id", id, "userId", uid(u), "orderNumber", number(prefix, id), "farmerId", i(farmer, "id"),
                "farmerName", s(farmer, "name"), "phone", nz(s(farmer, "phone"), ""), "createDate", now(), "count", count,
                "orderMoney", round(money), "costMoney", round(cost), "status", 1, "printCount", 0, "productList", arr(lines));
        state.table(table).add(bill);
        return bill;
    }

    private static JsonObject farmerLine(JsonObject p, JsonObject attr, int count, double price) {
        return o("productId", i(p, "id"), "productAttrId", i(attr, "id"), "productName", s(p, "name"),
                "attrName", s(attr, "attrName"), "count", count, "price", round(price), "money", round(price * count),
                "unit", attr.get("unit"));
    }

    private JsonArray farmerBills(String table, JsonObject a, JsonObject u) {
        return page(mine(table, u).stream().filter(b -> i(b, "status") != -1)
                .filter(b -> like(s(a, "keyword"), s(b, "farmerName"), s(b, "orderNumber"), s(b, "phone"), productNames(b)))
                .filter(b -> inRange(s(b, "createDate"), a, "startDate", "endDate"))
                .sorted(NEWEST).collect(Collectors.toList()), a);
    }

    private List<JsonObject> activeBills(String table, JsonObject u, Predicate<String> date) {
        return mine(table, u).stream().filter(b -> i(b, "status") != -1 && date.test(s(b, "createDate"))).collect(Collectors.toList());
    }

    private void registerSale() {
        on("sale/getProductList", (a, u) -> {
            List<JsonObject> rows = new ArrayList<>();
            mine("storeProducts", u).stream().filter(r -> i(r, "status") == 1).sorted(Comparator.comparingInt(r -> i(r, "productId")))
                    .forEach(r -> {
                        JsonObject p = product(i(r, "productId"));
                        for (JsonObject attr : attrs(p)) {
                            JsonObject row = stockRow(u, i(attr, "id"), false);
                            if (row != null && i(row, "count") > 0
                                    && like(s(a, "keyword"), s(p, "name"), s(p, "nameCode"), s(attr, "attrName"))) {
                                rows.add(storeAttrView(u, p, attr));
                            }
                        }
                    });
            return page(rows, a);
        });
        on("sale/save", (a, u) -> {
            JsonObject farmer = linkedFarmer(u, i(a, "farmerId"));
            List<JsonObject> items = objects(a, "attrParamList");
            if (items.isEmpty()) {
                throw fail("请选择商品");
            }
            Map<Integer, Integer> wanted = new HashMap<>();
            for (JsonObject item : items) {
                JsonObject[] pa = requireAttr(i(item, "productId"), i(item, "productAttrId"));
                JsonObject row = stockRow(u, i(pa[1], "id"), false);
                if (i(item, "count") <= 0) {
                    throw fail("请设置" + label(pa[0], pa[1]) + "的数量");
                }
                if (row == null || wanted.merge(i(pa[1], "id"), i(item, "count"), Integer::sum) > i(row, "count")) {
                    throw fail(label(pa[0], pa[1]) + "开单数量超过库存数量");
                }
                if (d(row, "price") <= 0) {
                    throw fail("请去“商品”中为" + label(pa[0], pa[1]) + "设置零售价格");
                }
            }
            List<JsonObject> lines = new ArrayList<>();
            double money = 0, cost = 0;
            int count = 0;
            for (JsonObject item : items) {
                JsonObject[] pa = attrOf(i(item, "productAttrId"));
                JsonObject row = stockRow(u, i(pa[1], "id"), false);
                JsonObject line = farmerLine(pa[0], pa[1], i(item, "count"), d(row, "price"));
                lines.add(line);
                money += d(line, "money");
                cost += i(item, "count") * d(row, "costPrice");
                count += i(item, "count");
            }
            JsonObject bill = farmerBill("sales", "XS", u, farmer, lines, money, count, cost);
            for (JsonObject line : lines) {
                JsonObject[] pa = attrOf(i(line, "productAttrId"));
                moveStock(u, pa[0], pa[1], -i(line, "count"), 0, -2, s(bill, "orderNumber"), s(farmer, "name"), d(line, "money"));
            }
            return bill;
        });
        on("sale/getList", (a, u) -> farmerBills("sales", a, u));
        on("sale/detail", (a, u) -> own("sales", i(a, "billId"), u, "销售单"));
        on("sale/updateStatus", (a, u) -> voidFarmerBill("sales", a, u, 3));
        on("sale/printOrder", (a, u) -> {
            JsonObject bill = own("sales", i(a, "id"), u, "销售单");
            if (!has(u, "printerSn")) {
                throw fail("请先绑定打印机");
            }
            bill.addProperty("printCount", i(bill, "printCount") + 1);
            return null;
        });
        on("sale/saleData", (a, u) -> {
            Predicate<String> range = date -> inRange(date, a, "startDate", "endDate");
            List<JsonObject> sales = activeBills("sales", u, range), returns = activeBills("saleReturns", u, range);
            return o("saleMoney", round(sales.stream().mapToDouble(b -> d(b, "orderMoney")).sum()),
                    "refuseMoney", round(returns.stream().mapToDouble(b -> d(b, "orderMoney")).sum()),
                    "saleCostMoney", round(sales.stream().mapToDouble(b -> d(b, "costMoney")).sum()),
                    "refuseCostMoney", round(returns.stream().mapToDouble(b -> d(b, "costMoney")).sum()),
                    "saleCount", sales.size(), "refuseCount", returns.size());
        });
        on("sale/saleListByDay", (a, u) -> {
            Map<String, Double> byDay = new TreeMap<>(Comparator.reverseOrder());
            activeBills("sales", u, date -> inRange(date, a, "startDate", "endDate"))
                    .forEach(b -> byDay.merge(s(b, "createDate").substring(0, 10), d(b, "orderMoney"), Double::sum));
            return page(byDay.entrySet().stream().map(e -> o("day", e.getKey(), "money", round(e.getValue())))
                    .collect(Collectors.toList()), a);
        });
        on("sale/getIndex", (a, u) -> o(
                "yearSaleMoney", round(activeBills("sales", u, date -> date.startsWith(now().substring(0, 4)))
                        .stream().mapToDouble(b -> d(b, "orderMoney")).sum()),
                "inCount", mine("orders", u).stream().filter(x -> i(x, "status") == 2).count()));
        on("sale/updatePrinter", (a, u) -> {
            if (!has(a, "printerSn")) {
                throw fail("请输入打印机终端编号");
            }
            u.addProperty("printerSn", s(a, "printerSn").trim());
            u.addProperty("payCode", nz(s(a, "payCode"), ""));
            u.addProperty("payUrl", nz(s(a, "payUrl"), ""));
            return null;
        });
        on("sale/delPrinter", (a, u) -> {
            for (String key : new String[]{"printerSn", "payCode", "payUrl"}) {
                u.addProperty(key, "");
            }
            return null;
        });
        on("refuse/save", (a, u) -> {
            JsonObject farmer = linkedFarmer(u, i(a, "farmerId"));
            List<JsonObject> items = objects(a, "attrParamList");
            if (items.isEmpty()) {
                throw fail("请选择商品");
            }
            for (JsonObject item : items) {
                JsonObject[] pa = requireAttr(i(item, "productId"), i(item, "productAttrId"));
                if (i(item, "count") <= 0 || d(item, "price") <= 0) {
                    throw fail("请设置" + label(pa[0], pa[1]) + "的数量和价格");
                }
            }
            List<JsonObject> lines = new ArrayList<>();
            double money = 0, cost = 0;
            int count = 0;
            for (JsonObject item : items) {
                JsonObject[] pa = attrOf(i(item, "productAttrId"));
                JsonObject line = farmerLine(pa[0], pa[1], i(item, "count"), d(item, "price"));
                line.addProperty("costPrice", d(item, "costPrice"));
                lines.add(line);
                money += d(line, "money");
                cost += i(item, "count") * d(item, "costPrice");
                count += i(item, "count");
            }
            JsonObject bill = farmerBill("saleReturns", "TH", u, farmer, lines, money, count, cost);
            for (JsonObject line : lines) {
                JsonObject[] pa = attrOf(i(line, "productAttrId"));
                moveStock(u, pa[0], pa[1], i(line, "count"), d(line, "costPrice"), 2, s(bill, "orderNumber"),
                        s(farmer, "name"), d(line, "money"));
            }
            return null;
        });
        on("refuse/getList", (a, u) -> farmerBills("saleReturns", a, u));
        on("refuse/detail", (a, u) -> own("saleReturns", i(a, "billId"), u, "退货单"));
        on("refuse/updateStatus", (a, u) -> voidFarmerBill("saleReturns", a, u, -3));
    }

    /** Voids a sale (stock back, ledger type 3) or a sale return (stock out again, type -3). */
    private Object voidFarmerBill(String table, JsonObject a, JsonObject u, int type) {
        JsonObject bill = own(table, i(a, "id"), u, "单据");
        if (i(a, "status") != -1) {
            throw fail("状态不正确");
        }
        if (i(bill, "status") == -1) {
            throw fail("该单据已作废");
        }
        for (JsonObject line : objects(bill, "productList")) {
            JsonObject row = stockRow(u, i(line, "productAttrId"), false);
            if (type < 0 && (row == null || i(row, "count") < i(line, "count"))) {
                throw fail("「" + s(line, "productName") + "」库存不足，无法作废");
            }
        }
        bill.addProperty("status", -1);
        for (JsonObject line : objects(bill, "productList")) {
            JsonObject[] pa = attrOf(i(line, "productAttrId"));
            moveStock(u, pa[0], pa[1], type > 0 ? i(line, "count") : -i(line, "count"), 0, type, s(bill, "orderNumber"),
                    s(bill, "farmerName"), d(line, "money"));
        }
        return null;
    }

    // ---------------------------------------------------------------- money: statement, rebates, points

    /** Per spec of one product in a year: ordered and returned amounts and the rebate they earn. */
    private List<JsonObject> rebateAttrs(JsonObject u, JsonObject p, JsonObject a) {
        Map<Integer, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject attr : attrs(p)) {
            rows.put(i(attr, "id"), o("productAttrId", i(attr, "id"), "name", s(attr, "attrName"), "totalMoney", 0,
                    "refuseMoney", 0, "totalCount", 0, "refuseCount", 0, "unit", attr.get("unit")));
        }
        for (int type = 1; type <= 2; type++) {
            String money = type == 1 ? "totalMoney" : "refuseMoney", count = type == 1 ? "totalCount" : "refuseCount";
            for (JsonObject bill : type == 1 ? yearOrders(u, a) : yearRefuses(u, a)) {
                for (JsonObject line : objects(bill, "productList")) {
                    JsonObject row = rows.get(i(line, "productAttrId"));
                    if (row != null) {
                        row.addProperty(money, round(d(row, money) + d(line, "money")));
                        row.addProperty(count, i(row, count) + i(line, "count"));
                    }
                }
            }
        }
        double total = rows.values().stream().mapToDouble(r -> d(r, "totalMoney") - d(r, "refuseMoney")).sum();
        double percent = objects(p, "rebateObject").stream().filter(t -> total >= d(t, "total"))
                .mapToDouble(t -> d(t, "percent")).max().orElse(0);
        rows.values().forEach(r -> r.addProperty("percentage", round((d(r, "totalMoney") - d(r, "refuseMoney")) * percent / 100)));
        rows.values().forEach(r -> r.addProperty("percent", percent));
        return new ArrayList<>(rows.values());
    }

    private List<JsonObject> rebates(JsonObject u, JsonObject a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : state.table("products")) {
            if (objects(p, "rebateObject").isEmpty()) {
                continue;
            }
            List<JsonObject> rows = rebateAttrs(u, p, a);
            double total = rows.stream().mapToDouble(r -> d(r, "totalMoney") - d(r, "refuseMoney")).sum();
            if (total > 0) {
                list.add(o("productId", i(p, "id"), "name", s(p, "name"), "percent", d(rows.get(0), "percent"),
                        "percentage", round(rows.stream().mapToDouble(r -> d(r, "percentage")).sum()), "total", round(total)));
            }
        }
        return list;
    }

    private void registerMoney() {
        // Payable: the year's orders less its refunded returns; paid: the year's payments.
        on("money/data", (a, u) -> o(
                "totalPay", round(yearOrders(u, a).stream().mapToDouble(x -> d(x, "orderMoney")).sum()
                        - yearRefuses(u, a).stream().mapToDouble(x -> d(x, "money")).sum()),
                "currentPay", round(mine("bills", u).stream().filter(b -> inYear(s(b, "createDate"), a))
                        .mapToDouble(b -> d(b, "currentPay")).sum())));
        on("money/billList", (a, u) -> {
            Comparator<JsonObject> order = Comparator.comparing((JsonObject b) -> nz(s(b, "createDate"), "")).thenComparingInt(b -> i(b, "id"));
            return page(mine("bills", u).stream().filter(b -> inYear(s(b, "createDate"), a))
                    .filter(b -> !has(a, "type") || i(b, "tableType") == i(a, "type"))
                    .sorted("asc".equals(s(a, "sort")) ? order : order.reversed()).collect(Collectors.toList()), a);
        });
        on("money/rebateSumByYear", (a, u) -> round(rebates(u, a).stream().mapToDouble(r -> d(r, "percentage")).sum()));
        on("money/rebateList", (a, u) -> page(rebates(u, a), a));
        on("money/rebateDetailByProduct", (a, u) -> {
            JsonObject p = product(i(a, "productId"));
            if (p == null) {
                throw fail("商品不存在");
            }
            return rebateAttrs(u, p, a);
        });
        on("point/data", (a, u) -> {
            List<JsonObject> points = mine("points", u).stream().filter(x -> inYear(s(x, "createDate"), a)).collect(Collectors.toList());
            return o("in", round(points.stream().mapToDouble(x -> Math.max(0, d(x, "amount"))).sum()),
                    "out", round(points.stream().mapToDouble(x -> Math.max(0, -d(x, "amount"))).sum()));
        });
        on("point/list", (a, u) -> {
            Comparator<JsonObject> order = Comparator.comparing((JsonObject x) -> nz(s(x, "createDate"), "")).thenComparingInt(x -> i(x, "id"));
            return page(mine("points", u).stream().filter(x -> inYear(s(x, "createDate"), a))
                    .filter(x -> !has(a, "type") || i(x, "tableType") == i(a, "type"))
                    .sorted("asc".equals(s(a, "sort")) ? order : order.reversed()).collect(Collectors.toList()), a);
        });
    }

    // ================================================================ platform side (seed history, tests)

    private void registerPlatform() {
        platform.put("ship", (a, u) -> {
            shipOrder(i(a, "id"));
            return null;
        });
        platform.put("complete", (a, u) -> {
            completeOrder(i(a, "id"));
            return null;
        });
        platform.put("reviewReturn", (a, u) -> {
            reviewPurchaseReturn(i(a, "id"), a.get("approve").getAsBoolean(), s(a, "reason"));
            return null;
        });
        platform.put("returnStatus", (a, u) -> {
            setPurchaseReturnStatus(i(a, "id"), i(a, "status"));
            return null;
        });
        platform.put("reviewPrice", (a, u) -> {
            reviewPriceAudit(i(a, "id"), a.get("approve").getAsBoolean(), s(a, "reason"));
            return null;
        });
        platform.put("payment", (a, u) -> {
            recordPayment(s(u, "phone"), d(a, "amount"), i(a, "way"), s(a, "remark"));
            return null;
        });
        platform.put("points", (a, u) -> {
            addPoints(s(u, "phone"), d(a, "amount"), s(a, "remark"));
            return null;
        });
    }

    private JsonObject ownerOf(JsonObject row) {
        return state.find("users", i(row, "userId"));
    }

    /** The platform ships a waiting purchase order (status 1 → 2): stock leaves its batches, a message goes out. */
    public synchronized void shipOrder(int orderId) {
        JsonObject order = state.find("orders", orderId);
        if (order == null || i(order, "status") != 1) {
            throw fail("订单不能发货");
        }
        for (JsonObject line : objects(order, "productList")) {
            JsonObject attr = attrOf(i(line, "productAttrId"))[1];
            int n = i(line, "count");
            attr.addProperty("count", i(attr, "count") - n);
            attr.addProperty("outCount", i(attr, "outCount") - n);
            List<JsonObject> batches = state.where("batches", "productAttrId", i(attr, "id"));
            batches.sort(Comparator.comparing((JsonObject b) -> nz(s(b, "productDate"), "")));
            for (JsonObject batch : batches) {
                int take = Math.min(n, i(batch, "count"));
                batch.addProperty("count", i(batch, "count") - take);
                n -= take;
            }
        }
        order.addProperty("status", 2);
        JsonArray outs = order.getAsJsonArray("storeOutList");
        outs.add(o("number", number("CK", orderId), "driverName", "王师傅", "driverPhone", "13700000001",
                "outDate", now(), "receiveDate", "", "carNumber", o("carNum", "鲁A·12345")));
        message(i(order, "userId"), 2, "订单已发货", "您的采购单" + s(order, "number") + "已发货，请注意查收。", orderId);
    }

    /** The platform closes a received purchase order (status 3 → 4). */
    public synchronized void completeOrder(int orderId) {
        JsonObject order = state.find("orders", orderId);
        if (order == null || i(order, "status") != 3) {
            throw fail("订单不能完成");
        }
        order.addProperty("status", 4);
    }

    /**
     * The platform reviews a purchase return (status 0): approved (1) the goods leave the retailer's stock
     * and the money goes back to its balance; rejected (2) the returnable counts come back.
     */
    public synchronized void reviewPurchaseReturn(int refuseId, boolean approve, String reason) {
        JsonObject refuse = state.find("refuses", refuseId);
        if (refuse == null || i(refuse, "status") != 0) {
            throw fail("退货单不能审核");
        }
        JsonObject u = ownerOf(refuse);
        JsonObject order = state.find("orders", i(refuse, "saleBillId"));
        refuse.addProperty("status", approve ? 1 : 2);
        refuse.addProperty("updateDate", now());
        refuse.addProperty("refuseReason", approve ? "" : nz(reason, "不符合退货条件"));
        for (JsonObject line : objects(refuse, "productList")) {
            JsonObject[] pa = attrOf(i(line, "productAttrId"));
            if (approve) {
                moveStock(u, pa[0], pa[1], -i(line, "count"), 0, -1, s(refuse, "number"), null, d(line, "money"));
            } else {
                objects(order, "productList").stream().filter(l -> i(l, "productAttrId") == i(line, "productAttrId"))
                        .findFirst().ifPresent(l -> l.addProperty("refuseCount", i(l, "refuseCount") - i(line, "count")));
            }
        }
        if (approve) {
            addBill(u, 2, refuseId, s(refuse, "number"), d(refuse, "money"), d(refuse, "money"), 0, null, "采购退货");
        }
        message(uid(u), 3, approve ? "退货申请已通过" : "退货申请未通过",
                "您的退货单" + s(refuse, "number") + (approve ? "已审核通过，退款将计入账户余额。" : "未通过审核：" + s(refuse, "refuseReason")), refuseId);
    }

    /** The platform moves an approved purchase return on: 3 stocked in, 4 done. */
    public synchronized void setPurchaseReturnStatus(int refuseId, int status) {
        JsonObject refuse = state.find("refuses", refuseId);
        if (refuse == null || !refunded(refuse) || status != 3 && status != 4 || status <= i(refuse, "status")) {
            throw fail("退货单状态不能变更");
        }
        refuse.addProperty("status", status);
        refuse.addProperty("updateDate", now());
    }

    /** The platform reviews a pending price change: approved it becomes the retail price. */
    public synchronized void reviewPriceAudit(int auditId, boolean approve, String reason) {
        JsonObject audit = state.find("priceAudits", auditId);
        if (audit == null || i(audit, "status") != 0) {
            throw fail("调价记录不能审核");
        }
        JsonObject u = ownerOf(audit);
        audit.addProperty("status", approve ? 1 : 2);
        audit.addProperty("auditDate", now());
        audit.addProperty("auditReason", approve ? "" : nz(reason, "价格不符合要求"));
        audit.addProperty("read", false);
        if (approve) {
            stockRow(u, i(audit, "productAttrId"), true).addProperty("price", d(audit, "auditPrice"));
        }
        message(uid(u), 1, approve ? "调价已通过" : "调价未通过",
                s(audit, "productName") + " " + s(audit, "attrName") + (approve ? " 的新价格已生效。" : " 的调价被驳回：" + s(audit, "auditReason")), 0);
    }

    /** The platform records a payment from the retailer (way 1 WeChat … 4 bank, 6 balance): balance goes up. */
    public synchronized void recordPayment(String phone, double amount, int way, String remark) {
        JsonObject u = userByPhone(phone);
        int id = nextId("bills");
        addBill(u, -2, id, number("SK", id), amount, amount, amount, o("amount" + Math.max(1, Math.min(7, way)), amount),
                nz(remark, "收款"));
    }

    /** The platform adds (or, negative, deducts) points. */
    public synchronized void addPoints(String phone, double amount, String remark) {
        JsonObject u = userByPhone(phone);
        double points = round(d(u, "points") + amount);
        u.addProperty("points", points);
        int id = nextId("points");
        state.table("points").add(o("id", id, "userId", uid(u), "tableType", amount >= 0 ? 1 : -1,
                "tableNumber", number("JF", id), "createDate", now(), "amount", round(amount), "userPoint", points,
                "remark", nz(remark, "")));
    }
}
