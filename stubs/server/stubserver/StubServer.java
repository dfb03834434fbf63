/*
 * An acceptor thread hands each connection to a daemon pool. serve reads the request line, headers
 * and a plain or chunked body, and merges query and form fields into one map. respond routes the
 * path to the content or push call table, or to a file under files/. Calls run one at a time under
 * the store's lock, a content request without a PHPSESSID cookie gets a new session and a
 * Set-Cookie header, and call fills in the code and message. Each JSON reply from a call goes
 * through absolute, and each connection ends after one reply.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's two servers, run in-process on 127.0.0.1 (any free port): the content
 * server of CGService ({@code <contentBaseUrl>/<name>.php}) and the BelnoVex push server
 * ({@code <pushDomain>/rest/v2/<name>.jsp}). Every answer is computed from one JSON store, loaded
 * from a seed file and changed by the calls. Files the records name ("files/...", beside the seed)
 * are served from there and handed out as absolute URLs on this server.
 *
 * The HTTP side is a small loop on a ServerSocket rather than com.sun.net.httpserver, which sends
 * header names as "Set-cookie" while the app looks for "Set-Cookie" case-sensitively.
 */
public final class StubServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String[] THEME_INFO = {"no", "subject", "category", "listimgurl", "kakaomusiclinkurl",
            "kakaotalkprofiletype", "dialogsubject", "dialogcategory", "file"};
    /** Item fields that are bookkeeping, not part of a theme's detail. */
    private static final List<String> INTERNAL = Arrays.asList("no", "tags", "date", "downloadhit", "sharecount",
            "kakaomusicclick", "icons", "thememusic");
    private static final String DEFAULT_TABS = "recent#popular#tags";

    /** Newest first (by date, then by number). */
    private static final Comparator<JsonObject> RECENT = Comparator
            .comparing((JsonObject o) -> Objects.toString(str(o, "date"), "")).thenComparingInt(o -> num(o, "no")).reversed();
    /** Most downloaded first. */
    private static final Comparator<JsonObject> POPULAR = Comparator
            .comparingInt((JsonObject o) -> -num(o, "downloadhit")).thenComparing(RECENT);

    private final JsonObject store;
    private final File root;
    private final File seed;
    private final ServerSocket socket;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Call> content = new HashMap<>();
    private final Map<String, Call> push = new HashMap<>();
    /** Session of the content call being answered (calls run one at a time, under the store's lock). */
    private String session;

    /** One call: request parameters in, a JSON reply (or a File to send) out. */
    private interface Call {
        Object answer(Map<String, String> p);
    }

    /** A call that cannot be done; code is the resultvalue or push code to answer (null: the usual failure). */
    private static final class Refusal extends RuntimeException {
        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private StubServer(File seedJson) throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(seedJson), StandardCharsets.UTF_8)) {
            store = new JsonParser().parse(in).getAsJsonObject();
        }
        seed = seedJson.getAbsoluteFile();
        root = seed.getParentFile();
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        contentCalls();
        pushCalls();
    }

    /** Loads the seed and starts answering on a free port of 127.0.0.1. */
    public static StubServer start(File seedJson) throws IOException {
        StubServer server = new StubServer(seedJson);
        Thread acceptor = new Thread(server::acceptLoop, "stub-server-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return server;
    }

    /** What replaces CGService's @EndPoint (system property melravan.api.url). */
    public String contentBaseUrl() {
        return origin() + "/mobile_app";
    }

    /** What replaces GCMConstants.WEB_Domain (system property belnovex.domain). */
    public String pushDomain() {
        return origin();
    }

    /** The live store; calls change it while holding its lock. */
    public JsonObject store() {
        return store;
    }

    /** Puts the store back to the seed it was started with (so one server, on one port, serves every test). */
    public void reset() throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(seed), StandardCharsets.UTF_8)) {
            JsonObject fresh = new JsonParser().parse(in).getAsJsonObject();
            synchronized (store) {
                for (Map.Entry<String, JsonElement> e : new ArrayList<>(store.entrySet())) store.remove(e.getKey());
                for (Map.Entry<String, JsonElement> e : fresh.entrySet()) store.add(e.getKey(), e.getValue());
            }
        }
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
    }

    private String origin() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    // ---------------------------------------------------------------- HTTP

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                pool.execute(() -> serve(s));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (Socket c = s) {
            InputStream in = c.getInputStream();
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) return;
            String target = requestLine.split(" ")[1];
            Map<String, String> headers = new HashMap<>();
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                int colon = h.indexOf(':');
                if (colon > 0) headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
            }
            byte[] body = readBody(in, headers);
            int q = target.indexOf('?');
            Map<String, String> params = new HashMap<>();
            if (q >= 0) parseForm(target.substring(q + 1), params);
            parseForm(new String(body, StandardCharsets.UTF_8), params);
            respond(c.getOutputStream(), q < 0 ? target : target.substring(0, q), params, headers);
        } catch (IOException ignored) {
        }
    }

    private void respond(OutputStream out, String path, Map<String, String> p, Map<String, String> headers) throws IOException {
        String cookie = null;
        Object reply = null;
        String contentCall = path.startsWith("/mobile_app/") ? path.substring(12) : "";
        String pushCall = path.startsWith("/rest/v2/") && path.endsWith(".jsp") ? path.substring(9, path.length() - 4) : "";
        if (content.containsKey(contentCall)) {
            synchronized (store) {
                session = sessionOf(headers.get("cookie"));
                if (session == null) {
                    JsonObject sessions = map(store, "sessions");
                    session = "s" + (sessions.entrySet().size() + 1) + "x" + Long.toHexString(System.nanoTime());
                    sessions.add(session, new JsonObject());
                    cookie = "PHPSESSID=" + session + "; path=/";
                }
                reply = call(content.get(contentCall), p, "resultvalue", "resultmsg", "1", "0");
            }
        } else if (push.containsKey(pushCall)) {
            synchronized (store) {
                reply = call(push.get(pushCall), p, "code", "message", "200", "400");
            }
        } else if (path.startsWith("/files/")) {
            reply = file(path.substring(1));
        }
        String type = "application/json; charset=UTF-8";
        byte[] bytes;
        if (reply instanceof File) {
            bytes = Files.readAllBytes(((File) reply).toPath());
            type = mimeType(((File) reply).getName());
        } else {
            bytes = (reply == null ? "{\"error\":\"not found\"}" : GSON.toJson(absolute((JsonElement) reply))).getBytes(StandardCharsets.UTF_8);
        }
        String head = "HTTP/1.1 " + (reply == null ? "404 Not Found" : "200 OK") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + bytes.length + "\r\n" + (cookie == null ? "" : "Set-Cookie: " + cookie + "\r\n")
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(bytes);
        out.flush();
    }

    /** Runs a call: a reply without a result gets the success code, a refusal the failure code. */
    private static Object call(Call c, Map<String, String> p, String codeKey, String msgKey, String ok, String failed) {
        JsonObject o;
        try {
            Object reply = c.answer(p);
            if (!(reply instanceof JsonObject)) return reply;
            o = (JsonObject) reply;
        } catch (Refusal r) {
            o = obj(codeKey, r.code != null ? r.code : failed, msgKey, r.getMessage());
        }
        if (!o.has(codeKey)) o.addProperty(codeKey, ok);
        if (!o.has(msgKey)) o.addProperty(msgKey, "success");
        // resultvalue is an int on the wire, the push code a string
        if (codeKey.equals("resultvalue")) o.addProperty(codeKey, Integer.parseInt(o.get(codeKey).getAsString()));
        return o;
    }

    private static String sessionOf(String cookieHeader) {
        for (String part : cookieHeader == null ? new String[0] : cookieHeader.split(";")) {
            if (part.trim().startsWith("PHPSESSID=")) return part.trim().substring(10);
        }
        return null;
    }

    private File file(String relative) throws IOException {
        File f = new File(root, relative).getCanonicalFile();
        return f.isFile() && f.getPath().startsWith(new File(root, "files").getCanonicalPath() + File.separator) ? f : null;
    }

    private static String mimeType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "png": case "gif": return "image/" + ext;
            case "jpg": case "jpeg": return "image/jpeg";
            case "mp3": return "audio/mpeg";
            case "zip": return "application/zip";
            case "apk": return "application/vnd.android.package-archive";
            case "html": return "text/html; charset=UTF-8";
            default: return "application/octet-stream";
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') line.write(b);
        }
        return b == -1 && line.size() == 0 ? null : line.toString(StandardCharsets.ISO_8859_1);
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                body.write(in.readNBytes(size));
            }
            readLine(in);
            return body.toByteArray();
        }
        String length = headers.get("content-length");
        return length == null ? new byte[0] : in.readNBytes(Integer.parseInt(length));
    }

    /** Form fields; BelnoVex appends its values unencoded, so a value that does not decode stays as sent. */
    private static void parseForm(String form, Map<String, String> into) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), decode(eq < 0 ? "" : pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | IOException e) {
            return s;
        }
    }

    /** A copy of a reply in which every "files/..." path (also "#"-joined ones) is an absolute URL here. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) o.add(en.getKey(), absolute(en.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String[] parts = e.getAsString().split("#", -1);
            if (Arrays.stream(parts).allMatch(x -> x.startsWith("files/"))) {
                return new JsonPrimitive(Arrays.stream(parts).map(x -> origin() + "/" + x).collect(Collectors.joining("#")));
            }
        }
        return e;
    }

    // ---------------------------------------------------------------- store helpers

    /** A new object from key/value pairs; a list of objects or strings becomes an array. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            JsonElement e;
            if (v instanceof JsonElement) e = (JsonElement) v;
            else if (v instanceof Collection) e = array((Collection<?>) v);
            else if (v instanceof Number) e = new JsonPrimitive((Number) v);
            else if (v instanceof Boolean) e = new JsonPrimitive((Boolean) v);
            else e = v == null ? JsonNull.INSTANCE : new JsonPrimitive(v.toString());
            o.add((String) kv[i], e);
        }
        return o;
    }

    private static JsonArray array(Collection<?> l) {
        JsonArray a = new JsonArray();
        for (Object x : l) a.add(x instanceof JsonElement ? (JsonElement) x : new JsonPrimitive(x.toString()));
        return a;
    }

    private static JsonObject map(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    private static JsonArray array(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private List<JsonObject> records(String key) {
        return objects(array(store, key));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(Objects.toString(str(o, key), "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> l = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) for (JsonElement e : o.getAsJsonArray(key)) l.add(e.getAsString());
        return l;
    }

    private static void bump(JsonObject o, String key) {
        o.addProperty(key, num(o, key) + 1);
    }

    private static JsonObject find(List<JsonObject> l, String key, String value) {
        for (JsonObject o : l) if (value != null && value.equals(str(o, key))) return o;
        return null;
    }

    private JsonObject one(String records, String key, String value) {
        JsonObject o = find(records(records), key, value);
        if (o == null) throw new Refusal(null, "no such record: " + value);
        return o;
    }

    /** A new object with those of the keys the source has. */
    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src != null && src.has(k)) o.add(k, src.get(k));
        return o;
    }

    private static <T> List<JsonObject> rows(List<T> l, Function<T, JsonObject> row) {
        return l.stream().map(row).collect(Collectors.toList());
    }

    /** A search reply; a search that finds nothing is answered as a failure (the app shows "not found"). */
    private static JsonObject found(JsonObject reply, String keyword) {
        if (reply.getAsJsonArray("list").size() == 0) throw new Refusal(null, "nothing found: " + keyword);
        return reply;
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null) throw new Refusal(null, "missing parameter: " + key);
        return v;
    }

    private static int needInt(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(need(p, key).trim());
        } catch (NumberFormatException e) {
            throw new Refusal(null, "bad parameter: " + key);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    // ---------------------------------------------------------------- content records

    private static List<JsonObject> ordered(List<JsonObject> l, int listtype) {
        l.sort(listtype == 2 ? POPULAR : RECENT);
        return l;
    }

    private List<JsonObject> items(Predicate<JsonObject> filter) {
        return records("items").stream().filter(filter).collect(Collectors.toList());
    }

    private static Predicate<JsonObject> inCategory(String category) {
        return i -> category == null || category.isEmpty() || category.equals(str(i, "category"));
    }

    private static Predicate<JsonObject> by(String designer) {
        return o -> designer.equals(str(o, "designer"));
    }

    private static boolean tagged(JsonObject o, String tag) {
        return strings(o, "tags").stream().anyMatch(t -> t.equalsIgnoreCase(tag));
    }

    /** Keyword search over an item's subject, tags, artist and package. */
    private boolean matches(JsonObject item, String keyword) {
        JsonObject artist = find(records("artists"), "id", str(item, "designer"));
        return contains(str(item, "subject"), keyword) || strings(item, "tags").stream().anyMatch(t -> contains(t, keyword))
                || contains(str(artist, "name"), keyword) || contains(str(item, "package"), keyword);
    }

    /** The list row of an item, with its artist's name and picture. */
    private JsonObject themeInfo(JsonObject item) {
        JsonObject t = pick(item, THEME_INFO);
        if (!t.has("file") && item.has("files")) t.add("file", item.get("files"));
        JsonObject artist = find(records("artists"), "id", str(item, "designer"));
        if (artist != null) {
            t.add("name", artist.get("name"));
            t.add("profileimgurl", artist.get("profileimgurl"));
        }
        return t;
    }

    private List<JsonObject> themeInfos(Predicate<JsonObject> filter, int listtype) {
        return rows(ordered(items(filter), listtype), this::themeInfo);
    }

    private static JsonObject packageInfo(JsonObject pkg) {
        JsonObject o = pick(pkg, "name_en", "name_ko", "packageimgurl");
        o.addProperty("category", "package");
        return o;
    }

    /** Package rows, ordered like items: recent by date, popular by the downloads of their items. */
    private List<JsonObject> packageInfos(Predicate<JsonObject> filter, int listtype) {
        List<JsonObject> l = records("packages").stream().filter(filter).collect(Collectors.toList());
        Map<String, Integer> hits = new HashMap<>();
        for (JsonObject i : records("items")) hits.merge(Objects.toString(str(i, "package"), ""), num(i, "downloadhit"), Integer::sum);
        l.sort(listtype == 2 ? Comparator.comparingInt((JsonObject o) -> -hits.getOrDefault(str(o, "name_en"), 0)).thenComparing(RECENT) : RECENT);
        return rows(l, StubServer::packageInfo);
    }

    private JsonObject category(String category) {
        return map(map(store, "categories"), category);
    }

    /** Distinct tags of a category's items (of the packages, for "package"), newest first. */
    private Set<String> tagsOf(String category) {
        Set<String> tags = new LinkedHashSet<>();
        for (JsonObject o : ordered("package".equals(category) ? records("packages") : items(inCategory(category)), 1)) tags.addAll(strings(o, "tags"));
        return tags;
    }

    /** A board (notices or guides) of one type, newest first. */
    private List<JsonObject> board(String records, int type) {
        return ordered(records(records).stream().filter(o -> num(o, "type") == type).collect(Collectors.toList()), 1);
    }

    private JsonObject post(String records, int type, String no) {
        JsonObject o = find(board(records, type), "no", no);
        if (o == null) throw new Refusal(null, "no such post: " + no);
        return pick(o, "subject", "content");
    }

    private JsonObject boardList(List<JsonObject> posts) {
        return obj("list", rows(posts, o -> pick(o, "no", "subject", "date")));
    }

    /** A copy of the editorial document the store holds for a page. */
    private JsonObject page(String name) {
        JsonObject pages = map(store, "pages");
        if (!pages.has(name)) throw new Refusal(null, "no document: " + name);
        return new JsonParser().parse(GSON.toJson(pages.get(name))).getAsJsonObject();
    }

    /** A banner, by number (and type), in any banner list of the stored documents. */
    private JsonObject banner(String no, String type) {
        for (Map.Entry<String, JsonElement> doc : map(store, "pages").entrySet()) {
            for (Map.Entry<String, JsonElement> e : doc.getValue().getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonArray()) continue;
                for (JsonElement b : e.getValue().getAsJsonArray()) {
                    JsonObject o = b.isJsonObject() ? b.getAsJsonObject() : null;
                    if (o != null && o.has("bannerimgurl") && no.equals(str(o, "no")) && (type == null || type.equals(str(o, "type")))) return o;
                }
            }
        }
        throw new Refusal(null, "no such banner: " + no);
    }

    private JsonObject count(String counter, String key) {
        bump(map(map(store, "counts"), counter), key);
        return new JsonObject();
    }

    /** A counter on an item found by number and category. */
    private JsonObject hit(Map<String, String> p, String counter) {
        String no = need(p, "no");
        JsonObject item = find(items(inCategory(need(p, "category"))), "no", no);
        if (item == null) throw new Refusal(null, "no such theme: " + no);
        bump(item, counter);
        return new JsonObject();
    }

    private List<JsonObject> hotRows(JsonObject hot) {
        List<JsonObject> rows = new ArrayList<>();
        for (String no : strings(hot, "items")) {
            JsonObject item = find(records("items"), "no", no);
            if (item != null) rows.add(themeInfo(item));
        }
        for (String name : strings(hot, "packages")) {
            JsonObject pkg = find(records("packages"), "name_en", name);
            if (pkg != null) rows.add(packageInfo(pkg));
        }
        return rows;
    }

    /** The account name: the e-mail the Base64 id encodes, or the id itself. */
    private static String userid(String id) {
        try {
            return new String(Base64.getDecoder().decode(id), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return id;
        }
    }

    private JsonObject signedIn(JsonObject user) {
        map(map(store, "sessions"), session).add("userno", user.get("userno"));
        return pick(user, "userno", "userid");
    }

    private void contentCalls() {
        content.put("agalleryview.php", p -> {
            JsonObject post = one("agallery", "no", need(p, "no"));
            JsonObject r = pick(post, "name", "content", "date", "tag", "viewimgurl", "comment");
            r.addProperty("like", String.valueOf(array(post, "likes").size()));
            return r;
        });
        content.put("agallerylist.php", p -> {
            int listtype = needInt(p, "listtype");
            List<JsonObject> l = records("agallery");
            if (listtype == 3) l.removeIf(o -> !flag(o, "fame"));
            l.sort(listtype == 2 ? Comparator.comparingInt((JsonObject o) -> -array(o, "likes").size()).thenComparing(RECENT) : RECENT);
            return obj("list", rows(l, o -> pick(o, "no", "listimgurl", "title", "title_date", "nick", "date", "content")));
        });
        content.put("allartist.php", p -> obj("list", rows(records("artists"), a -> pick(a, "id", "name", "title", "style", "profileimgurl", "titleimgurl"))));
        content.put("artistsearch.php", p -> {
            String kw = need(p, "keyword");
            return found(obj("list", rows(records("artists").stream().filter(a -> Arrays.asList("id", "name", "title", "style").stream().anyMatch(k -> contains(str(a, k), kw)))
                    .collect(Collectors.toList()), a -> pick(a, "id", "name", "title", "titleimgurl", "style", "profileimgurl"))), kw);
        });
        content.put("artistgallery.php", p -> {
            JsonObject artist = one("artists", "id", need(p, "designer"));
            String id = str(artist, "id");
            // tabs: the introduction, each category the artist has items in, and the packages
            Set<String> tabs = new LinkedHashSet<>(List.of("introduction"));
            for (JsonObject i : ordered(items(by(id)), 1)) tabs.add(str(i, "category"));
            if (records("packages").stream().anyMatch(by(id))) tabs.add("package");
            return obj("id", id, "name", artist.get("name"), "title", artist.get("title"), "tabcolor", artist.get("tabcolor"),
                    "profileimgurl", artist.get("profileimgurl"), "galleryimgurl", artist.get("galleryimgurl"),
                    "category", rows(new ArrayList<>(tabs), c -> obj("cate_en", c, "cate_ko", Objects.toString(str(category(c), "name_ko"), c))));
        });
        content.put("artistgallerylist.php", p -> {
            JsonObject artist = one("artists", "id", need(p, "designer"));
            int listtype = needInt(p, "listtype");
            String id = str(artist, "id");
            JsonObject r = pick(artist, "id", "name", "title", "explanation", "style", "introductionimgurl", "debut", "bloglinkurl1", "bloglinkurl2");
            // 1 all of the artist's items, 2 the artist's packages, else the items of one category
            r.add("list", array(listtype == 2 ? packageInfos(by(id), 1)
                    : themeInfos(listtype == 1 ? by(id) : by(id).and(inCategory(p.get("category"))), 1)));
            return r;
        });
        for (String name : new String[] {"artist.php", "cogulshop.php", "intro.php", "newapp.php"}) content.put(name, p -> page(name));
        content.put("versioncheck.php", p -> pick(page("intro.php"), "current_version", "min_version"));
        content.put("hot.php", p -> obj("hot", rows(records("hotlists"), h -> {
            List<JsonObject> all = hotRows(h);
            JsonObject o = pick(h, "no", "subject", "category");
            o.addProperty("count", all.size());
            o.add("content", array(rows(all.subList(0, Math.min(3, all.size())), row -> {
                JsonObject c = pick(row, "no", "subject", "category", "name_en", "name_ko", "listimgurl", "kakaotalkprofiletype");
                if (!c.has("listimgurl")) c.add("listimgurl", row.get("packageimgurl"));
                c.addProperty("total_count", all.size());
                return c;
            })));
            return o;
        })));
        content.put("hotlist.php", p -> {
            JsonObject hot = one("hotlists", "no", need(p, "no"));
            JsonObject r = pick(hot, "category", "subject", "listimgurl");
            r.add("list", array(hotRows(hot)));
            return r;
        });
        content.put("downloadhit.php", p -> hit(p, "downloadhit"));
        content.put("sharecount.php", p -> hit(p, "sharecount"));
        content.put("kakaomusicclickcount.php", p -> hit(p, "kakaomusicclick"));
        content.put("bannerclickcount.php", p -> {
            JsonObject b = banner(need(p, "no"), need(p, "type"));
            return count("bannerclick", str(b, "type") + ":" + str(b, "no"));
        });
        content.put("listadclickcount.php", p -> count("listadclick", str(banner(need(p, "no"), null), "no")));
        content.put("interstitialviewcount.php", p -> count("interstitialview", need(p, "type")));
        content.put("guidebundle.php", p -> obj("faqlist", boardList(board("guides", 1)).get("list"), "guidelist", boardList(board("guides", 2)).get("list")));
        content.put("guidelist.php", p -> boardList(board("guides", needInt(p, "guidetype"))));
        content.put("guideview.php", p -> post("guides", needInt(p, "guidetype"), need(p, "no")));
        content.put("noticelist.php", p -> boardList(board("notices", needInt(p, "noticetype"))));
        content.put("noticeview.php", p -> post("notices", needInt(p, "noticetype"), need(p, "no")));
        content.put("menusearchresult.php", p -> {
            int listtype = needInt(p, "listtype");
            String kw = need(p, "keyword");
            // board types: 1 notices, 2 FAQ, 3 advice, 4 artist notices
            if (listtype < 1 || listtype > 4) throw new Refusal(null, "bad parameter: listtype");
            List<JsonObject> posts = board(listtype == 1 || listtype == 4 ? "notices" : "guides", listtype == 3 || listtype == 4 ? 2 : 1);
            posts.removeIf(o -> !contains(str(o, "subject"), kw) && !contains(str(o, "content"), kw));
            JsonObject r = boardList(posts);
            r.addProperty("keyword", kw);
            return found(r, kw);
        });
        content.put("tarot.php", p -> new File(root, "files/tarot.html"));
        content.put("terms.php", p -> {
            String type = String.valueOf(needInt(p, "termstype"));
            if (!map(store, "terms").has(type)) throw new Refusal(null, "no such terms: " + type);
            return obj("content", map(store, "terms").get(type));
        });
        content.put("serverstate.php", p -> new JsonObject());
        content.put("shortcuticons.php", p -> obj("list", strings(one("items", "no", need(p, "no")), "icons")));
        content.put("themecategory.php", p -> {
            String category = need(p, "category");
            String language = Objects.toString(p.get("language"), "");
            JsonObject labels = map(map(store, "labels"), map(store, "labels").has(language) ? language : "ko");
            List<String> tabs = new ArrayList<>();
            for (String tab : Objects.toString(str(category(category), "tabs"), DEFAULT_TABS).split("#")) {
                if (tab.equals("tags")) tabs.addAll(tagsOf(category));
                else tabs.add(Objects.toString(str(labels, tab), tab));
            }
            JsonObject r = pick(category(category), "name_en", "name_ko");
            r.add("title", category(category).get(language.equals("ko") ? "name_ko" : "name_en"));
            r.addProperty("categories", String.join("#", tabs));
            return r;
        });
        content.put("themecategorylist.php", p -> {
            String category = need(p, "category");
            List<String> parts = new ArrayList<>();
            for (String tag : tagsOf(category)) {
                parts.add(tag);
                parts.add(String.valueOf(items(inCategory(category).and(i -> tagged(i, tag))).size()));
            }
            if (parts.isEmpty()) throw new Refusal(null, "no categories in " + category);
            JsonObject r = pick(category(category), "name_en", "name_ko");
            r.addProperty("categories", String.join("#", parts));
            return r;
        });
        content.put("themelist.php", p -> {
            int listtype = needInt(p, "listtype");
            String category = need(p, "category");
            String tag = listtype == 4 ? need(p, "tag") : p.get("tag");
            // 1 recent, 2 popular, 3 theme music, 4 one tag
            Predicate<JsonObject> f = inCategory(category).and(i -> tag == null || tag.isEmpty() || tagged(i, tag));
            if (listtype == 3) f = f.and(i -> flag(i, "thememusic"));
            JsonObject cat = category(category);
            JsonObject r = pick(cat, "hot");
            r.add("list", array(themeInfos(f, listtype)));
            if (cat.has("banner")) {
                r.add("bannerimgurl", cat.getAsJsonObject("banner").get("bannerimgurl"));
                r.add("bannerlinkurl", cat.getAsJsonObject("banner").get("bannerlinkurl"));
            }
            return r;
        });
        content.put("themeview.php", p -> {
            String no = need(p, "no");
            String category = need(p, "category");
            JsonObject item = find(items(inCategory(category)), "no", no);
            if (item == null) throw new Refusal(null, "no such theme: " + category + " " + no);
            JsonObject r = new JsonObject();
            for (Map.Entry<String, JsonElement> e : item.entrySet()) if (!INTERNAL.contains(e.getKey())) r.add(e.getKey(), e.getValue());
            JsonObject artist = find(records("artists"), "id", str(item, "designer"));
            if (artist != null) {
                r.add("name", artist.get("name"));
                r.add("profileimgurl", artist.get("profileimgurl"));
                if (!r.has("bloglinkurl")) r.add("bloglinkurl", artist.get("bloglinkurl1"));
            }
            return r;
        });
        content.put("standingcategorylist.php", p -> {
            int listtype = needInt(p, "listtype");
            String category = need(p, "category");
            String kw = p.get("keyword");
            return obj("keyword", kw, "list", themeInfos(inCategory(category).and(i -> kw == null || tagged(i, kw) || matches(i, kw)), listtype));
        });
        content.put("searchresult.php", p -> {
            int listtype = needInt(p, "listtype");
            String kw = need(p, "keyword");
            String category = p.get("category");
            // listtype 3 (or category "package") searches the packages, the others the items
            return found(obj("keyword", kw, "list", listtype == 3 || "package".equals(category)
                    ? packageInfos(k -> contains(str(k, "name_en"), kw) || contains(str(k, "name_ko"), kw) || strings(k, "tags").stream().anyMatch(t -> contains(t, kw)), 1)
                    : themeInfos(inCategory(category).and(i -> matches(i, kw)), 1)), kw);
        });
        content.put("storagethemelist.php", p -> {
            String category = need(p, "category");
            Set<String> nos = Arrays.stream(need(p, "contents").split(",")).map(String::trim).collect(Collectors.toSet());
            return obj("list", themeInfos(inCategory(category).and(i -> nos.contains(str(i, "no"))), 1));
        });
        content.put("packagelist.php", p -> {
            int listtype = needInt(p, "listtype");
            String tag = listtype == 3 ? need(p, "tag") : p.get("tag");
            return obj("list", packageInfos(k -> tag == null || tagged(k, tag), listtype));
        });
        content.put("packagedetaillist.php", p -> {
            JsonObject pkg = one("packages", "name_en", need(p, "package"));
            return obj("title", pkg.get("name_ko"), "list", rows(ordered(items(i -> str(pkg, "name_en").equals(str(i, "package"))), 1),
                    i -> pick(i, "no", "subject", "category", "listimgurl", "kakaotalkprofiletype")));
        });
        content.put("registration.php", p -> {
            String id = need(p, "id");
            String deviceid = need(p, "deviceid");
            List<JsonObject> users = records("users");
            if (users.stream().anyMatch(u -> deviceid.equals(str(u, "deviceid")) && !id.equals(str(u, "id")))) {
                throw new Refusal("2", "device already registered to another account");
            }
            JsonObject user = find(users, "id", id);
            if (user == null) {
                user = obj("userno", String.valueOf(users.size() + 1), "id", id, "userid", userid(id), "date", now());
                array(store, "users").add(user);
            }
            user.addProperty("deviceid", deviceid);
            user.addProperty("version", p.get("version"));
            user.addProperty("language", p.get("language"));
            return signedIn(user);
        });
        content.put("signin.php", p -> {
            JsonObject user = find(records("users"), "id", need(p, "id"));
            if (user == null || !need(p, "deviceid").equals(str(user, "deviceid"))) throw new Refusal(null, "unknown account or device");
            return signedIn(user);
        });
        content.put("gcm_registration.php", p -> {
            String deviceid = need(p, "deviceid");
            JsonObject device = find(records("devices"), "deviceid", deviceid);
            if (device == null) array(store, "devices").add(device = obj("deviceid", deviceid));
            device.addProperty("registrationid", need(p, "registrationid"));
            device.addProperty("language", p.get("language"));
            return new JsonObject();
        });
        content.put("deviceinfocheck.php", p -> {
            JsonObject device = find(records("devices"), "deviceid", need(p, "deviceid"));
            if (device == null || !need(p, "registrationid").equals(str(device, "registrationid"))) throw new Refusal(null, "device not registered");
            return new JsonObject();
        });
        content.put("like.php", p -> {
            JsonObject post = one("agallery", "no", need(p, "no"));
            String id = need(p, "id");
            // one like per id; a second one is refused, with the count all the same
            boolean again = strings(post, "likes").contains(id);
            if (!again) array(post, "likes").add(new JsonPrimitive(id));
            String count = String.valueOf(array(post, "likes").size());
            return again ? obj("resultvalue", 0, "resultmsg", "already liked", "count", count) : obj("count", count);
        });
        content.put("commentwrite.php", p -> {
            JsonObject post = one(need(p, "boardname"), "no", need(p, "no"));
            String id = need(p, "id");
            String text = need(p, "content");
            if (text.trim().isEmpty()) throw new Refusal(null, "empty comment");
            JsonObject user = find(records("users"), "id", id);
            array(post, "comment").add(obj("name", user != null ? str(user, "userid") : id, "date", now(), "content", text));
            return new JsonObject();
        });
    }

    // ---------------------------------------------------------------- push server

    private List<JsonObject> pushRecords(String key) {
        return objects(array(map(store, "push"), key));
    }

    private static Predicate<JsonObject> of(JsonObject app) {
        return o -> str(app, "appid").equals(str(o, "appid"));
    }

    /** The app named by appid, if appkey is its secret. */
    private JsonObject app(Map<String, String> p) {
        JsonObject app = find(pushRecords("apps"), "appid", need(p, "appid"));
        if (app == null || !need(p, "appkey").equals(str(app, "appkey"))) throw new Refusal("401", "unknown app or wrong app key");
        return app;
    }

    private JsonObject device(JsonObject app, String token) {
        return find(pushRecords("devices").stream().filter(of(app)).collect(Collectors.toList()), "device", token);
    }

    private JsonObject knownDevice(JsonObject app, Map<String, String> p) {
        JsonObject d = device(app, need(p, "device"));
        if (d == null) throw new Refusal("404", "device not registered");
        return d;
    }

    private JsonObject message(JsonObject app, String tag) {
        JsonObject m = find(pushRecords("messages").stream().filter(of(app)).collect(Collectors.toList()), "msgtag", tag);
        if (m == null) throw new Refusal("404", "no such message: " + tag);
        return m;
    }

    /** Messages for a device (those without tags and those sharing one of its tags), newest first. */
    private List<JsonObject> inbox(JsonObject app, JsonObject device) {
        List<String> tags = strings(device, "tags");
        List<JsonObject> l = pushRecords("messages").stream().filter(of(app))
                .filter(m -> strings(m, "tags").isEmpty() || strings(m, "tags").stream().anyMatch(tags::contains)).collect(Collectors.toList());
        l.sort(Comparator.comparing((JsonObject m) -> Objects.toString(str(m, "date"), "")).reversed());
        return rows(l, m -> {
            JsonObject row = pick(m, "msgtag", "date", "title", "content", "type", "mode");
            row.addProperty("opened", strings(m, "opened").contains(str(device, "device")) ? "Y" : "N");
            return row;
        });
    }

    private JsonObject set(Map<String, String> p, String key, String value) {
        knownDevice(app(p), p).addProperty(key, value);
        return new JsonObject();
    }

    private JsonObject stat(Map<String, String> p, String event) {
        JsonObject app = app(p);
        JsonObject d = knownDevice(app, p);
        array(map(store, "push"), "stats").add(obj("appid", app.get("appid"), "token_idx", d.get("idx"), "event", event,
                "device_type", need(p, "device_type"), "aot", need(p, "aot")));
        return new JsonObject();
    }

    private static long tally(List<JsonObject> l, Predicate<JsonObject> f) {
        return l.stream().filter(f).count();
    }

    private void pushCalls() {
        push.put("setDevice", p -> {
            JsonObject app = app(p);
            String token = need(p, "device");
            String type = need(p, "device_type");
            JsonObject d = device(app, token);
            if (d != null) return obj("code", "201", "message", "already registered", "token_idx", d.get("idx"));
            String idx = String.valueOf(pushRecords("devices").stream().mapToInt(x -> num(x, "idx")).max().orElse(0) + 1);
            array(map(store, "push"), "devices").add(obj("idx", idx, "appid", app.get("appid"), "device", token, "device_type", type,
                    "active", "A", "identity", "", "tags", List.of(), "date", now()));
            return obj("token_idx", idx);
        });
        push.put("chgDeviceToken", p -> {
            JsonObject app = app(p);
            String token = need(p, "device");
            JsonObject d = find(pushRecords("devices").stream().filter(of(app)).collect(Collectors.toList()), "idx", need(p, "token_idx"));
            if (d == null) throw new Refusal("404", "no such device");
            d.addProperty("device", token);
            return new JsonObject();
        });
        push.put("checkPush", p -> {
            JsonObject app = app(p);
            String token = str(knownDevice(app, p), "device");
            need(p, "device_type");
            JsonObject m = message(app, need(p, "tag"));
            if (!strings(m, "opened").contains(token)) array(m, "opened").add(new JsonPrimitive(token));
            return new JsonObject();
        });
        push.put("getPushContent", p -> {
            JsonObject app = app(p);
            need(p, "device");
            return obj("push", pick(message(app, need(p, "tag")), "msgtag", "date", "title", "content", "type", "imgurl", "link", "mode", "lngt"));
        });
        push.put("getPushImg", p -> {
            JsonObject app = app(p);
            need(p, "device");
            String img = str(message(app, need(p, "tag")), "imgurl");
            try {
                return img == null ? null : file(img.replaceFirst("^/", ""));
            } catch (IOException e) {
                return null;
            }
        });
        push.put("getPushList", p -> {
            JsonObject app = app(p);
            List<JsonObject> rows = inbox(app, knownDevice(app, p));
            return obj("total", rows.size(), "pushlist", rows);
        });
        push.put("getPushListPage", p -> {
            JsonObject app = app(p);
            List<JsonObject> rows = inbox(app, knownDevice(app, p));
            int page = Math.max(1, needInt(p, "page"));
            int size = Math.max(1, needInt(p, "listcnt"));
            return obj("total", rows.size(), "totalpage", (rows.size() + size - 1) / size,
                    "pushlist", rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
        });
        push.put("getTagList", p -> {
            JsonObject app = app(p);
            JsonObject d = knownDevice(app, p);
            // "device": this device's tags; otherwise the app's, from its devices and messages
            Set<String> tags = new LinkedHashSet<>(strings(d, "tags"));
            if (!"device".equals(need(p, "type"))) {
                for (JsonObject x : pushRecords("devices")) if (of(app).test(x)) tags.addAll(strings(x, "tags"));
                for (JsonObject m : pushRecords("messages")) if (of(app).test(m)) tags.addAll(strings(m, "tags"));
            }
            return obj("total", tags.size(), "taglist", tags);
        });
        push.put("setTag", p -> {
            JsonObject d = knownDevice(app(p), p);
            String tag = need(p, "tag");
            if (!strings(d, "tags").contains(tag)) array(d, "tags").add(new JsonPrimitive(tag));
            return new JsonObject();
        });
        push.put("removeTag", p -> {
            JsonObject d = knownDevice(app(p), p);
            List<String> tags = strings(d, "tags");
            if (!tags.remove(need(p, "tag"))) throw new Refusal("404", "no such tag");
            d.add("tags", array(tags));
            return new JsonObject();
        });
        push.put("setIdentity", p -> set(p, "identity", need(p, "identity")));
        push.put("removeIdentity", p -> set(p, "identity", ""));
        push.put("setBePush", p -> {
            need(p, "device_type");
            String active = need(p, "active");
            if (!active.equals("A") && !active.equals("D")) throw new Refusal("400", "active must be A or D");
            return set(p, "active", active);
        });
        push.put("openApp", p -> stat(p, "open"));
        push.put("closeApp", p -> stat(p, "close"));
        push.put("getDeviceInfo", p -> {
            JsonObject app = app(p);
            JsonObject d = knownDevice(app, p);
            return obj("info", obj("appkey", app.get("appid"), "device_type", d.get("device_type"), "activity", d.get("active"), "identity", d.get("identity")));
        });
        push.put("getAppInfo", p -> {
            JsonObject app = app(p);
            JsonObject info = pick(app, "appid", "name", "date");
            info.addProperty("devices", tally(pushRecords("devices"), of(app)));
            info.addProperty("active", tally(pushRecords("devices"), of(app).and(d -> "A".equals(str(d, "active")))));
            return obj("info", info);
        });
        push.put("getAppReport", p -> {
            JsonObject app = app(p);
            List<JsonObject> messages = pushRecords("messages").stream().filter(of(app)).collect(Collectors.toList());
            return obj("info", obj("devices", tally(pushRecords("devices"), of(app)), "messages", messages.size(),
                    "opened", messages.stream().mapToInt(m -> strings(m, "opened").size()).sum(),
                    "open", tally(pushRecords("stats"), of(app).and(s -> "open".equals(str(s, "event")))),
                    "close", tally(pushRecords("stats"), of(app).and(s -> "close".equals(str(s, "event"))))));
        });
    }
}
