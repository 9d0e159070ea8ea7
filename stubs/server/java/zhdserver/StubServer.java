/*
 * Stand-in for the ZHD back-end (the real server is not available). It answers the app's calls
 * from the JSON data in stubs/server/data/: accounts, SMS codes, tokens, paging, filters,
 * uploads kept under target/stub-server/uploads/, generated placeholder images and a generated .apk (held mid-file
 * on request). On request it fails the next call to a path, and it tells the last call made to each path.
 * It listens on 127.0.0.1; useAsProxy() sends the app's fixed addresses to it, and it routes requests by path only.
 */
package zhdserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Indexed by an event's statusType, so valid values are 1 to 5; 0 gives an empty label and
     * anything else makes the constructor throw.
     */
    private static final String[] STATUS = {"", "即将报名", "正在报名", "即将开始", "进行中", "已结束"};
    /**
     * Calls to these paths must carry a "token" header naming a live, unexpired token; call()
     * checks it before dispatch and answers code 401 otherwise.
     */
    private static final Set<String> PROTECTED = new HashSet<>(Arrays.asList("/user/doGetUserInfo", "/user/doUpdateMobile",
            "/user/doUpdateIconNickName", "/user/uploadIcon", "/user/doLogout", "/user/photo", "/api/changePwd", "/api/logOut"));
    /**
     * Leading number of a text, e.g. "120.5㎡" gives 120.5; text without one counts as 0 in
     * number().
     */
    private static final Pattern NUMBER = Pattern.compile("^\\d+(\\.\\d+)?");

    private final HttpServer http;
    private final ExecutorService pool;
    private final File uploads = new File("target/stub-server/uploads");
    private final SecureRandom random = new SecureRandom();
    private final JsonObject home;
    private final List<JsonObject> spaces, events, news, newsCategories, categories, providers, learn;
    private final JsonArray tags;
    private final Map<String, JsonObject> accounts = new HashMap<>();  // mobile -> account
    private final Map<String, JsonObject> tokens = new HashMap<>();    // token -> account
    private final Set<String> expired = new HashSet<>();
    private final Map<String, String> smsCodes = new HashMap<>();      // mobile -> last code sent
    private final Set<String> verified = new HashSet<>();              // mobiles allowed to reset their password
    /**
     * Starts at count 0 so awaiting it returns at once; volatile because holdApk() swaps it from
     * another thread while handler threads read it.
     */
    private volatile CountDownLatch apkGate = new CountDownLatch(0);   // .apk answers wait for it after half the file
    private final Set<String> failNext = new HashSet<>();              // paths whose next call fails
    private final Map<String, String> lastRequests = new HashMap<>();  // path -> "METHOD uri" of its last call

    private StubServer(int port) throws IOException {
        home = read("home.json");
        JsonObject s = read("spaces.json"), e = read("events.json"), n = read("news.json"), sv = read("services.json");
        tags = s.getAsJsonArray("tags");
        spaces = items(s, "list");
        // spaces.json holds labels as plain strings; they become {"name": label} objects, the
        // shape filterSpaces reads and the app receives.
        for (JsonObject space : spaces) {
            JsonArray labels = new JsonArray();
            for (JsonElement label : space.getAsJsonArray("labels")) {
                labels.add(obj("name", label));
            }
            space.add("labels", labels);
        }
        events = items(e, "list");
        for (JsonObject event : events) {
            event.addProperty("statusLable", STATUS[event.get("statusType").getAsInt()]);
        }
        news = items(n, "list");
        newsCategories = items(n, "categories");
        categories = items(sv, "categories");
        providers = items(sv, "list");
        learn = items(home, "learn");
        for (JsonObject account : items(read("users.json"), "list")) {
            accounts.put(account.get("mobile").getAsString(), account);
        }
        // The result is not checked; if the folder cannot be made, uploads fail later in save().
        uploads.mkdirs();
        // Four threads serve at most four requests at once, and a held .apk download keeps one
        // busy for up to 30 s.
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "zhd-stub-server");
            t.setDaemon(true);
            return t;
        });
        // Bound to loopback only. Port 0 lets the system pick a free port; port() reports the one
        // actually bound.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start(int port) {
        // Set before any AWT class loads, so sendImage can draw placeholders on machines without a
        // display.
        System.setProperty("java.awt.headless", "true");
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("ZHD stand-in server on http://127.0.0.1:" + server.port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        // Does not wait for exchanges in progress; shutdownNow then interrupts them, which also
        // ends a held .apk wait.
        http.stop(0);
        pool.shutdownNow();
    }

    /** Sends plain-HTTP traffic of this JVM (the app's fixed addresses) to this server. */
    public StubServer useAsProxy() {
        // Only http.* properties are set, so https requests are not redirected. Proxied requests
        // carry absolute URIs, but handle() routes by path, so any host lands here.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        // Cleared so that an inherited host list cannot let some hosts bypass this server.
        System.clearProperty("http.nonProxyHosts");
        return this;
    }

    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public synchronized void expireToken(String token) {
        expired.add(token);
    }

    /** The next call to the path fails with 500 "服务器繁忙". */
    public synchronized void failNext(String path) {
        failNext.add(path);
    }

    /** "METHOD uri" of the last call to the path, or null. */
    public synchronized String lastRequest(String path) {
        return lastRequests.get(path);
    }

    /** Holds the rest of each .apk answer after its first half until the returned latch is counted down. */
    public CountDownLatch holdApk() {
        // Downloads already waiting keep the old latch. A latch that is never counted down still
        // lets the download go on after 30 s.
        return apkGate = new CountDownLatch(1);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // Order matters: ".apk" is checked first, and any /upload/ path is treated as an image
            // even without an image extension.
            if (path.endsWith(".apk")) {
                sendApk(ex);
            } else if (path.startsWith("/upload/") || path.endsWith(".png") || path.endsWith(".jpg")) {
                sendImage(ex, path);
            } else if (path.startsWith("/newsmanage")) {
                sendNewsPage(ex);
            } else {
                sendApi(ex, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "服务器错误".getBytes(StandardCharsets.UTF_8));
        } finally {
            // Always closed, even after a failure, so the client is not left waiting on an open
            // exchange.
            ex.close();
        }
    }

    private void sendApi(HttpExchange ex, String path) throws IOException {
        Map<String, String> params = new HashMap<>();
        Map<String, Part> files = new HashMap<>();
        // Query parameters are read first, so a body field of the same name overwrites them.
        parseForm(ex.getRequestURI().getRawQuery(), params);
        if ("POST".equals(ex.getRequestMethod())) {
            parseBody(ex, params, files);
        }
        JsonObject answer = new JsonObject();
        try {
            JsonElement data;
            // One lock guards accounts, tokens and codes; the public helpers synchronize on the
            // same object, while parsing stays outside it.
            synchronized (this) {
                // Recorded before the failNext check, so a call made to fail still shows in
                // lastRequest().
                lastRequests.put(path, ex.getRequestMethod() + " " + ex.getRequestURI());
                if (failNext.remove(path)) {
                    throw new Fail(500, "服务器繁忙");
                }
                data = call(path, params, files, ex.getRequestHeaders().getFirst("token"));
            }
            answer.addProperty("code", 200);
            answer.addProperty("msg", "ok");
            answer.add("data", data);
        } catch (Fail f) {
            // Errors travel in the JSON "code" with HTTP 200, except for /user/photo below.
            answer.addProperty("code", f.code);
            answer.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer.addProperty("code", 500);
            answer.addProperty("msg", "服务器错误");
        }
        // OkGo's user/photo upload reads only the HTTP status, so that one carries the code
        int status = path.equals("/user/photo") ? answer.get("code").getAsInt() : 200;
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void sendImage(HttpExchange ex, String path) throws IOException {
        File file = new File(uploads, path.substring(path.lastIndexOf('/') + 1));
        // Only files that save() wrote are served; any other image path gets a generated PNG, even
        // for ".jpg" names or missing uploads.
        if (path.startsWith("/upload/") && file.isFile()) {
            send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", readAll(new FileInputStream(file)));
            return;
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // The hue comes from the low 8 bits of the path's hash, so the same path always gets the
        // same colour.
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
        g.fillRect(0, 0, 64, 64);
        g.setColor(Color.WHITE);
        // Width 47 draws pixels 8 to 55, an 8-pixel margin on every side of the 64-pixel square.
        g.drawRect(8, 8, 47, 47);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    private void sendNewsPage(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        // A missing id is looked up as an empty id; with no match the page answers 404.
        JsonObject item = byId(news, params.get("id"));
        String html = item == null ? "<html><body><p>文章不存在</p></body></html>"
                : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(item, "title") + "</title></head><body><h1>"
                + str(item, "title") + "</h1><p>" + str(item, "origin") + " " + str(item, "createTime") + "</p>"
                + str(item, "contentFormat") + "</body></html>";
        send(ex, item == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private void sendApk(HttpExchange ex) throws IOException, InterruptedException {
        byte[] apk = apk();
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        // The full length is declared up front, so the client can show progress while the second
        // half is held.
        ex.sendResponseHeaders(200, apk.length);
        OutputStream out = ex.getResponseBody();
        try {
            out.write(apk, 0, apk.length / 2);
            out.flush();
            // The await result is ignored: after 30 s the rest is sent even if the latch was never
            // counted down.
            apkGate.await(30, TimeUnit.SECONDS);
            out.write(apk, apk.length / 2, apk.length - apk.length / 2);
        } catch (IOException removed) {
            // the app cancelled the download
        }
    }

    private static byte[] apk() {
        // 300 KiB, 307200 bytes, the same pattern on every call; the first half is 153600 bytes.
        byte[] bytes = new byte[300 * 1024];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 31 + (i >> 8));
        }
        return bytes;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        // -1 tells HttpServer there is no body; 0 would mean a chunked body of unknown length, so
        // empty bodies must use -1.
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head) {
            ex.getResponseBody().write(body);
        }
    }

    // ---- API ----

    private JsonElement call(String path, Map<String, String> p, Map<String, Part> files, String token) {
        // Resolved before the switch, so a protected path with a bad token fails with 401 before
        // its handler runs; user is null only for unprotected paths.
        JsonObject user = PROTECTED.contains(path) ? account(token) : null;
        switch (path) {
            case "/api/getHomeData": return homeData();
            case "/api/getQiYeRuZhuList": return page(filterSpaces(p), p);
            case "/api/getTasList": return tags;
            case "/api/getAttractDetail": return find(spaces, p.get("id"));
            case "/api/getHuodong": return page(where(events, "type", p.get("type")), p);
            case "/api/getActRolDetail": return find(events, p.get("id"));
            case "/api/getNewsTitleData": return page(newsCategories, p);
            case "/api/getNewsData": return page(where(news, "categoryId", p.get("newsCategoryId")), p);
            case "/api/getNewDetail": return find(news, p.get("id"));
            case "/api/getServiceList": return obj("list", array(categories));
            case "/api/getServiceListById": return obj("list", find(categories, p.get("pid")).get("children"));
            case "/api/getServiceSecondData":
                return page(where(providers, "categoryId", p.get("merchantCategoryId")), p);
            case "/api/getServiceDetail": return find(providers, p.get("id"));
            case "/api/getLearnZHD": return page(learn, p);
            case "/api/getLearnZHDContent": return find(learn, p.get("id"));
            case "/api/checkNewVersion": return home.get("version");
            case "/general/getGeneral": return home.get("splash");
            case "/api/getSelectData": return home.get("selectData");
            case "/user/loginIn": return login(p);
            case "/user/doGetMobileCode": return sendSmsCode(p.get("mobile"));
            case "/user/doVerifyMobileAndCode": return verify(p);
            case "/user/doRegist": return register(p);
            case "/user/doResetPassword": return resetPassword(p);
            case "/user/doGetUserInfo": return userInfo(user);
            case "/user/doUpdateMobile": return updateMobile(user, p);
            case "/user/doUpdateIconNickName": return updateIconNickName(user, p);
            // Saves the file but, unlike /user/photo, does not change the account's icon.
            case "/user/uploadIcon": return obj("icon", new JsonPrimitive(save(files.get("file"))));
            case "/user/photo":
                user.addProperty("icon", save(files.get("photo")));
                return obj("icon", user.get("icon"));
            case "/user/doLogout":
            case "/api/logOut":
                // Other tokens of the same account stay valid.
                tokens.remove(token);
                return new JsonObject();
            case "/api/changePwd": return changePassword(user, p);
            default: throw new Fail(404, "接口不存在");
        }
    }

    private JsonObject homeData() {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"bannerList", "advertiseList", "hotList", "merchantList"}) {
            data.add(key, home.get(key));
        }
        // The first 10 news and first 4 spaces in file order, fewer when the data has fewer.
        data.add("newsList", array(news.subList(0, Math.min(10, news.size()))));
        data.add("bulidingList", array(spaces.subList(0, Math.min(4, spaces.size()))));
        return data;
    }

    /** name: contained in the name; labels: "a,b" all present; acreage: "min-max" (either end may be empty, max excluded); rent: "asc"/"desc". */
    private List<JsonObject> filterSpaces(Map<String, String> p) {
        String name = p.get("name"), labels = p.get("labels"), acreage = p.get("acreage"), rent = p.get("rent");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject space : spaces) {
            List<String> names = new ArrayList<>();
            for (JsonElement label : space.getAsJsonArray("labels")) {
                names.add(str(label.getAsJsonObject(), "name"));
            }
            // An empty name matches every space, as every text contains "".
            if ((name == null || str(space, "name").contains(name))
                    && (labels == null || labels.isEmpty() || names.containsAll(Arrays.asList(labels.split(","))))
                    && inRange(number(space, "acreage"), acreage)) {
                out.add(space);
            }
        }
        if ("asc".equals(rent) || "desc".equals(rent)) {
            Comparator<JsonObject> byRent = Comparator.comparingDouble(space -> number(space, "rent"));
            // List.sort is stable, so spaces with equal rent keep file order; any other rent value
            // leaves file order as it is.
            out.sort("asc".equals(rent) ? byRent : byRent.reversed());
        }
        return out;
    }

    /**
     * "50-100" accepts 50 up to but not including 100, "100-" accepts 100 and above, "-50" below
     * 50. Text without "-" does not filter; an end that is not a number throws, answered as code
     * 500.
     */
    private static boolean inRange(double value, String range) {
        if (range == null || !range.contains("-")) {
            return true;
        }
        // The -1 limit keeps an empty last end, so "100-" splits into "100" and "" instead of only
        // "100".
        String[] ends = range.split("-", -1);
        return (ends[0].isEmpty() || value >= Double.parseDouble(ends[0])) && (ends[1].isEmpty() || value < Double.parseDouble(ends[1]));
    }

    private JsonElement login(Map<String, String> p) {
        // Both spellings of each field are accepted; the all-lowercase one wins when both are
        // sent.
        String mobile = p.containsKey("username") ? p.get("username") : p.get("userName");
        String password = p.containsKey("password") ? p.get("password") : p.get("passWord");
        JsonObject account = accounts.get(mobile);
        if (account == null) {
            throw new Fail(500, "用户不存在");
        }
        if (!str(account, "password").equals(password)) {
            throw new Fail(500, "密码错误");
        }
        return newToken(account);
    }

    private JsonElement sendSmsCode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Fail(500, "手机号格式不正确");
        }
        // Six digits, zero padded, e.g. 42 becomes "000042". A new code replaces the previous one;
        // a code stays valid until then.
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        // Printed so a code can be typed in by hand; tests read it through lastSmsCode().
        System.out.println("SMS code for " + mobile + ": " + code);
        return new JsonObject();
    }

    private void checkCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) {
            throw new Fail(500, "验证码错误");
        }
    }

    private JsonElement verify(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (!accounts.containsKey(mobile)) {
            throw new Fail(500, "用户不存在");
        }
        checkCode(mobile, p.get("code"));
        // Allows one password reset; resetPassword consumes the mark.
        verified.add(mobile);
        return new JsonObject();
    }

    private JsonElement register(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (accounts.containsKey(mobile)) {
            throw new Fail(500, "手机号已注册");
        }
        // "verifyCode" wins over "code". A null mobile always fails here, since no code is stored
        // for it.
        checkCode(mobile, p.containsKey("verifyCode") ? p.get("verifyCode") : p.get("code"));
        JsonObject account = obj("mobile", new JsonPrimitive(mobile));
        account.addProperty("password", p.get("password"));
        // Last four digits, e.g. 13800001234 becomes 用户1234.
        account.addProperty("nickName", "用户" + mobile.substring(mobile.length() - 4));
        account.addProperty("registerTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        account.addProperty("icon", "upload/avatar.png");
        accounts.put(mobile, account);
        return newToken(account);
    }

    private JsonElement resetPassword(Map<String, String> p) {
        JsonObject account = accounts.get(p.get("mobile"));
        if (account == null) {
            throw new Fail(500, "用户不存在");
        }
        // Checked after the account lookup, so a call for an unknown mobile does not consume a
        // verification.
        if (!verified.remove(p.get("mobile"))) {
            throw new Fail(500, "请先验证手机号");
        }
        account.addProperty("password", p.get("password"));
        return new JsonObject();
    }

    private JsonElement changePassword(JsonObject account, Map<String, String> p) {
        // Both passwords arrive Base64 encoded and are compared and stored decoded; a missing
        // oldPwd always fails.
        if (!str(account, "password").equals(base64(p.get("oldPwd")))) {
            throw new Fail(500, "原密码错误");
        }
        account.addProperty("password", base64(p.get("password")));
        return new JsonObject();
    }

    private JsonElement updateMobile(JsonObject account, Map<String, String> p) {
        String mobile = p.get("mobile");
        if (accounts.containsKey(mobile)) {
            throw new Fail(500, "手机号已注册");
        }
        // The code must have been sent to the new mobile.
        checkCode(mobile, p.get("code"));
        // Re-keyed under the new mobile; tokens point at the same object and stay valid.
        accounts.remove(str(account, "mobile"));
        account.addProperty("mobile", mobile);
        accounts.put(mobile, account);
        return obj("mobile", account.get("mobile"));
    }

    private JsonElement updateIconNickName(JsonObject account, Map<String, String> p) {
        for (String key : new String[]{"icon", "nickName"}) {
            // Missing or empty fields leave the stored value unchanged.
            if (p.get(key) != null && !p.get(key).isEmpty()) {
                account.addProperty(key, p.get(key));
            }
        }
        JsonObject data = obj("icon", account.get("icon"));
        data.add("nickName", account.get("nickName"));
        return data;
    }

    private JsonElement userInfo(JsonObject account) {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"nickName", "mobile", "registerTime", "icon"}) {
            data.add(key, account.get(key));
        }
        return data;
    }

    private JsonObject account(String token) {
        // An expired mark wins over a live entry, so expireToken() makes a token fail with 401 for
        // good.
        JsonObject account = token == null || expired.contains(token) ? null : tokens.get(token);
        if (account == null) {
            throw new Fail(401, "token expired");
        }
        return account;
    }

    private JsonElement newToken(JsonObject account) {
        // 128 random bits in hex; leading zeros are dropped, so a token can be shorter than 32
        // characters. Each login adds a token; older ones stay valid.
        String token = new BigInteger(128, random).toString(16);
        tokens.put(token, account);
        return obj("token", new JsonPrimitive(token));
    }

    private String save(Part part) {
        if (part == null || part.fileName == null || part.data.length == 0) {
            throw new Fail(400, "请选择要上传的文件");
        }
        // Characters outside letters, digits, ".", "_" and "-" become "_"; the millisecond prefix
        // keeps repeated names apart unless two arrive in the same millisecond.
        String name = System.currentTimeMillis() + "_" + part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        try (OutputStream out = new FileOutputStream(new File(uploads, name))) {
            out.write(part.data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // This relative path is what sendImage serves back under /upload/.
        return "upload/" + name;
    }

    // ---- data helpers ----

    private static JsonObject page(List<JsonObject> items, Map<String, String> p) {
        // Defaults are page 1 of 10. E.g. 23 items, pageNum 3, pageSize 10: from is 20, the list
        // holds items 20 to 22, total is 23. A page past the end gives an empty list; pageNum 0 or
        // below gives the first page.
        int pageNum = p.containsKey("pageNum") ? Integer.parseInt(p.get("pageNum")) : 1;
        int pageSize = p.containsKey("pageSize") ? Integer.parseInt(p.get("pageSize")) : 10;
        int from = Math.min(items.size(), Math.max(0, (pageNum - 1) * pageSize));
        JsonObject data = obj("total", new JsonPrimitive(items.size()));
        data.add("list", array(items.subList(from, Math.min(items.size(), from + pageSize))));
        return data;
    }

    private static List<JsonObject> where(List<JsonObject> items, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            // A null value does not filter. Values compare as text, so a JSON number 5 matches
            // "5", and a missing key compares as "".
            if (value == null || value.equals(str(item, key))) {
                out.add(item);
            }
        }
        return out;
    }

    private static JsonObject byId(List<JsonObject> items, String id) {
        // A null id becomes "" so where() filters instead of returning every item.
        List<JsonObject> found = where(items, "id", id == null ? "" : id);
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonObject find(List<JsonObject> items, String id) {
        JsonObject item = byId(items, id);
        if (item == null) {
            throw new Fail(500, "数据不存在");
        }
        return item;
    }

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject item : items) {
            a.add(item);
        }
        return a;
    }

    private static String str(JsonObject o, String key) {
        // A missing key gives ""; an object or array value makes getAsString throw.
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static double number(JsonObject o, String key) {
        Matcher m = NUMBER.matcher(str(o, key));
        return m.find() ? Double.parseDouble(m.group()) : 0;
    }

    private static String base64(String value) {
        // The MIME decoder skips line breaks, such as those Android's Base64.DEFAULT adds.
        return value == null ? null : new String(Base64.getMimeDecoder().decode(value), StandardCharsets.UTF_8);
    }

    /** Reads a data file (comments allowed) from stubs/server/data/ (or -Dzhd.server.data), else from the classpath root. */
    private static JsonObject read(String name) throws IOException {
        File file = new File(System.getProperty("zhd.server.data", "stubs/server/data"), name);
        InputStream in = file.isFile() ? new FileInputStream(file) : StubServer.class.getResourceAsStream("/" + name);
        if (in == null) {
            throw new IOException("ZHD stand-in server data not found: " + file.getAbsolutePath());
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, JsonObject.class);
        }
    }

    /** The objects of file[key]; those of file["list"] completed with file["defaults"]. */
    private static List<JsonObject> items(JsonObject file, String key) {
        // Defaults apply only to the "list" array and only where a key is missing; the objects are
        // changed in place.
        JsonObject defaults = file.has("defaults") && key.equals("list") ? file.getAsJsonObject("defaults") : new JsonObject();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : file.getAsJsonArray(key)) {
            JsonObject item = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> d : defaults.entrySet()) {
                if (!item.has(d.getKey())) {
                    item.add(d.getKey(), d.getValue());
                }
            }
            out.add(item);
        }
        return out;
    }

    // ---- request parsing ----

    private static void parseForm(String raw, Map<String, String> params) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            // A pair without "=" gives an empty value; a repeated key keeps its last value;
            // URLDecoder turns "+" into a space.
            String key = eq < 0 ? pair : pair.substring(0, eq);
            params.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseBody(HttpExchange ex, Map<String, String> params, Map<String, Part> files) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        // valueOf turns a missing header into "null", so the checks below need no null test.
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            // Takes the boundary, quoted or not, e.g. multipart/form-data; boundary="xyz" gives
            // xyz.
            parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), params, files);
        } else if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : GSON.fromJson(text, JsonObject.class).entrySet()) {
                // Only string, number and boolean values are kept; nested objects, arrays and
                // nulls are dropped.
                if (e.getValue().isJsonPrimitive()) {
                    params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        } else {
            parseForm(text, params);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, Part> files) {
        // Converting back with the same charset then gives the exact file bytes.
        String all = new String(body, StandardCharsets.ISO_8859_1);  // one char per byte
        // The preamble and the closing "--" piece have no name header and are skipped; each part's
        // data ends before the CRLF that precedes the next boundary.
        for (String part : all.split("(^|\r\n)--" + Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            // Headers are decoded again as UTF-8 so non-ASCII field and file names come through.
            String head = headEnd < 0 ? "" : new String(part.substring(0, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            // The leading ";" or space keeps "filename=" from matching as the field name.
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            // A part without a header block also stops here, so the substring below only runs with
            // headEnd >= 0.
            if (!name.find()) {
                continue;
            }
            byte[] data = part.substring(headEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
            if (fileName.find()) {
                files.put(name.group(1), new Part(fileName.group(1), data));
            } else {
                params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static class Part {
        final String fileName;
        final byte[] data;

        Part(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    /**
     * Its code goes into the JSON "code", and becomes the HTTP status only for /user/photo.
     */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
