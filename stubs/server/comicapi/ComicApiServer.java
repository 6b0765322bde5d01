/*
 * Stand-in for the comic API server (Url.HTTP_URL), which cannot be had: a small working replacement
 * for tests and runs. It serves every path of network/Url.java from the seed data in seed.json
 * (comics, chapters, themes, videos, menus), keeps users, tokens, reading records and likes in memory,
 * and serves the files its data links to under /files/ (generated PNGs, clip.mp4, the update file).
 */
package comicapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class ComicApiServer {

    static class Theme { String dictLabel, dictValue; boolean isDefault; }
    static class Menu { String code, name, type, icon, iconUrl; boolean hidden; int sort; }
    static class Chapter { String name; int pages; boolean watchAd, rewardVip; }
    static class Comic { String id, name, author, desc; boolean boutique; List<String> themes; List<Chapter> chapters; }
    static class Video { String id, name, author; int likeNum; }
    static class Seed { List<Theme> themes; List<Menu> menus; List<Comic> comics; List<Video> videos; }
    static class User { String id, credential, nickName; }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final Seed seed;
    private final byte[] clip;

    private final Map<String, User> users = new HashMap<>();           // userId -> user
    private final Map<String, String> tokens = new HashMap<>();        // token -> userId
    private int nextUserId = 10001;
    // 以下按调用方记录：登录用户为 "u:<userId>"，否则为 "d:<deviceId>"
    private final Map<String, LinkedHashMap<String, Integer>> browses = new HashMap<>(); // comicId -> 章节, 最近的在后
    private final Set<String> reviewed = new HashSet<>();
    private final Map<String, Set<String>> likes = new HashMap<>();   // videoId -> callers
    private final Map<String, String> lastVideo = new HashMap<>();
    private final Map<String, Map<String, Long>> watchTimes = new HashMap<>();

    private int versionCode = 1;
    private String versionName = "1.0.0";
    private String versionContent = "";
    private boolean forceUpgrade;
    private boolean adOpen = true;
    private boolean review;
    private String configError;
    private String pageError;
    private final Set<String> hiddenMenus = new HashSet<>();
    private String lastMenu;
    private boolean noBoutique;

    private ComicApiServer(int port) throws IOException {
        try (InputStream in = ComicApiServer.class.getResourceAsStream("/comicapi/seed.json");
             InputStream video = ComicApiServer.class.getResourceAsStream("/comicapi/clip.mp4")) {
            seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
            clip = video.readAllBytes();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static ComicApiServer start(int port) throws IOException {
        ComicApiServer s = new ComicApiServer(port);
        s.server.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void setVersion(int versionCode, String versionName, String description, boolean force) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.versionContent = description;
        this.forceUpgrade = force;
    }

    public synchronized void setAdOpen(boolean adOpen) {
        this.adOpen = adOpen;
    }

    public synchronized void setReview(boolean review) {
        this.review = review;
    }

    /** 配置接口改为返回错误（非 200）及此消息；null 恢复正常。 */
    public synchronized void setConfigError(String message) {
        this.configError = message;
    }

    /** 配置接口里该菜单的 hidden 标志。 */
    public synchronized void setMenuHidden(String code, boolean hidden) {
        if (hidden) hiddenMenus.add(code);
        else hiddenMenus.remove(code);
    }

    /** 配置接口把该菜单排到最后；null 恢复原顺序。 */
    public synchronized void setMenuLast(String code) {
        this.lastMenu = code;
    }

    /** 首页接口不返回精品漫画。 */
    public synchronized void setNoBoutique(boolean noBoutique) {
        this.noBoutique = noBoutique;
    }

    /** The play time last reported (watch-info) for the video by any caller, or null. */
    public synchronized Long watchTime(String videoId) {
        Long time = null;
        for (Map<String, Long> times : watchTimes.values()) {
            if (times.containsKey(videoId)) time = times.get(videoId);
        }
        return time;
    }

    /** 漫画分页（搜索）接口改为返回错误（非 200）及此消息；null 恢复正常。 */
    public synchronized void setPageError(String message) {
        this.pageError = message;
    }

    public static void main(String[] args) throws IOException {
        ComicApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8360);
        System.out.println(s.baseUrl());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("files/")) {
                file(ex, path.substring("files/".length()));
                return;
            }
            String uid = tokenUser(ex);
            String caller = uid != null ? "u:" + uid : "d:" + deviceId(ex);
            JsonObject body = body(ex);
            switch (path) {
                case "access/v1/user/login": login(ex, body); break;
                case "access/v1/user/info":
                    if (uid == null) reply(ex, 401, "登录已失效，请重新登录", null);
                    else reply(ex, 200, "success", userInfo(users.get(uid)));
                    break;
                case "access/v1/user/logout":
                    if (uid == null) reply(ex, 401, "登录已失效，请重新登录", null);
                    else {
                        tokens.remove(ex.getRequestHeaders().getFirst("x-token"));
                        reply(ex, 200, "退出成功", null);
                    }
                    break;
                case "access/v1/user/delete":
                    if (uid == null) reply(ex, 401, "登录已失效，请重新登录", null);
                    else {
                        deleteUser(uid);
                        reply(ex, 200, "注销成功", null);
                    }
                    break;
                case "comic/v1/system-conf/config-info": {
                    if (configError != null) {
                        reply(ex, 500, configError, null);
                        break;
                    }
                    List<Menu> menus = new ArrayList<>();
                    for (Menu menu : seed.menus) {
                        Menu copy = GSON.fromJson(GSON.toJson(menu), Menu.class);
                        copy.hidden |= hiddenMenus.contains(menu.code);
                        menus.add(copy);
                    }
                    menus.sort(Comparator.comparing(menu -> menu.code.equals(lastMenu)));
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("menus", menus);
                    m.put("review", review);
                    m.put("version", version());
                    reply(ex, 200, "success", m);
                    break;
                }
                case "comic/v1/system-conf/current-version": reply(ex, 200, "success", version()); break;
                case "comic/v1/system-conf/system-menu-list": menuList(ex, body); break;
                case "comic/v1/system-conf/privacy-agreement":
                    html(ex, "隐私协议", "本应用仅收集提供服务所必需的信息：设备标识用于记录阅读历史，微信授权信息用于登录。"
                            + "我们不会向第三方出售您的个人信息，您可以随时在“我的”页面注销账号，注销后相关数据一并删除。");
                    break;
                case "comic/v1/system-conf/user-service-agreement":
                    html(ex, "用户服务协议", "欢迎使用本应用。您在使用漫画阅读、视频观看等服务时，应遵守相关法律法规，"
                            + "不得传播违法或侵权内容。作品版权归原作者所有，未经许可不得转载。");
                    break;
                case "comic/v1/advertising/is-open": reply(ex, 200, "success", adOpen); break;
                case "comic/v1/home": home(ex, caller); break;
                case "comic/v1/comic-book/detail": detail(ex, query(ex).get("id")); break;
                case "comic/v1/comic-book-chapter/browse": browse(ex, body, caller); break;
                case "comic/v1/comic-book/page": comicPage(ex, body); break;
                case "comic/v1/review":
                    reviewed.add(caller);
                    reply(ex, 200, "感谢您的评价", true);
                    break;
                case "comic/v1/comic-video/page": videoPage(ex, body, caller); break;
                case "comic/v1/comic-video/play-url": playUrl(ex, text(body, "id"), caller); break;
                case "comic/v1/comic-video/like": like(ex, text(body, "id"), caller); break;
                case "comic/v1/comic-video/watch-info": watchInfo(ex, body, caller); break;
                default: reply(ex, 404, "接口不存在", null);
            }
        } catch (RuntimeException e) {
            reply(ex, 400, "请求参数错误", null);
        } finally {
            ex.close();
        }
    }

    // ---------------------------------------------------------------- 用户

    private void login(HttpExchange ex, JsonObject body) throws IOException {
        String credential = text(body, "credential");
        if (!"WECHAT".equals(text(body, "loginType"))) {
            reply(ex, 400, "不支持的登录方式", null);
            return;
        }
        if (credential == null || credential.isEmpty()) {
            reply(ex, 400, "登录凭证不能为空", null);
            return;
        }
        User user = users.values().stream().filter(u -> u.credential.equals(credential)).findFirst().orElse(null);
        if (user == null) {
            user = new User();
            user.id = String.valueOf(nextUserId++);
            user.credential = credential;
            user.nickName = "微信用户" + user.id.substring(user.id.length() - 4);
            users.put(user.id, user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        reply(ex, 200, "登录成功", Map.of("token", token));
    }

    private Map<String, Object> userInfo(User user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", user.id);
        m.put("nickName", user.nickName);
        m.put("portraitFileId", "avatar-" + user.id);
        m.put("portraitFileUrl", fileUrl("avatar/" + user.id + ".png"));
        return m;
    }

    private void deleteUser(String uid) {
        users.remove(uid);
        tokens.values().removeIf(uid::equals);
        String caller = "u:" + uid;
        browses.remove(caller);
        reviewed.remove(caller);
        lastVideo.remove(caller);
        watchTimes.remove(caller);
        likes.values().forEach(set -> set.remove(caller));
    }

    private String tokenUser(HttpExchange ex) {
        String uid = tokens.get(ex.getRequestHeaders().getFirst("x-token"));
        return uid != null && users.containsKey(uid) ? uid : null;
    }

    private static String deviceId(HttpExchange ex) {
        String ua = ex.getRequestHeaders().getFirst("ua");
        return ua == null ? "" : text(JsonParser.parseString(ua).getAsJsonObject(), "deviceId");
    }

    // ---------------------------------------------------------------- 配置

    private Map<String, Object> version() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("downloadUrl", fileUrl("app/mhua360-" + versionName + ".apk"));
        m.put("forceUpgrade", forceUpgrade);
        m.put("versionCode", versionCode);
        m.put("versionContent", versionContent);
        m.put("versionName", versionName);
        return m;
    }

    private void menuList(HttpExchange ex, JsonObject body) throws IOException {
        JsonObject dto = body.has("systemMenuListDTO") ? body.getAsJsonObject("systemMenuListDTO") : new JsonObject();
        List<String> types = new ArrayList<>();
        if (dto.has("types")) dto.getAsJsonArray("types").forEach(t -> types.add(t.getAsString()));
        reply(ex, 200, "success", seed.menus.stream()
                .filter(m -> types.isEmpty() || types.contains(m.type)).collect(Collectors.toList()));
    }

    // ---------------------------------------------------------------- 漫画

    private void home(HttpExchange ex, String caller) throws IOException {
        List<Map<String, Object>> themes = new ArrayList<>();
        for (Theme t : seed.themes) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("dictLabel", t.dictLabel);
            m.put("dictValue", t.dictValue);
            m.put("iconUrl", fileUrl("theme/" + t.dictValue + ".png"));
            m.put("isDefault", t.isDefault);
            themes.add(m);
        }
        List<Map<String, Object>> recent = new ArrayList<>();
        browses.getOrDefault(caller, new LinkedHashMap<>()).forEach((comicId, no) -> {
            Comic c = comic(comicId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("coverImageId", "cover-" + c.id);
            m.put("coverImageUrl", fileUrl("cover/" + c.id + ".png"));
            m.put("id", c.id);
            m.put("name", c.name);
            m.put("no", String.valueOf(no));
            recent.add(0, m);
        });
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("boutiqueComicBook", seed.comics.stream().filter(c -> c.boutique && !noBoutique).map(this::record).collect(Collectors.toList()));
        m.put("comicBookBrowses", recent);
        m.put("comicBookPage", page(seed.comics.stream().map(this::record).collect(Collectors.toList()), 1, 10));
        m.put("comicBookThemes", themes);
        reply(ex, 200, "success", m);
    }

    private void detail(HttpExchange ex, String id) throws IOException {
        Comic c = comic(id);
        if (c == null) {
            reply(ex, 404, "漫画不存在", null);
            return;
        }
        List<Map<String, Object>> chapters = new ArrayList<>();
        for (int i = 0; i < c.chapters.size(); i++) {
            // 未更新（还没有页面）的章节不列出
            if (c.chapters.get(i).pages == 0) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id + "-" + (i + 1));
            m.put("name", chapterName(c, i + 1));
            m.put("no", i + 1);
            chapters.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("author", c.author);
        m.put("chapters", chapters);
        m.put("coverImageId", "cover-" + c.id);
        m.put("coverImageUrl", fileUrl("cover/" + c.id + ".png"));
        m.put("desc", c.desc);
        m.put("id", c.id);
        m.put("name", c.name);
        reply(ex, 200, "success", m);
    }

    private void browse(HttpExchange ex, JsonObject body, String caller) throws IOException {
        Comic c = comic(text(body, "comicBookId"));
        if (c == null) {
            reply(ex, 404, "漫画不存在", null);
            return;
        }
        int no = body.has("no") ? body.get("no").getAsInt() : 1;
        if (no < 1 || no > c.chapters.size()) {
            reply(ex, 404, "章节不存在", null);
            return;
        }
        Chapter ch = c.chapters.get(no - 1);
        List<String> urls = new ArrayList<>();
        for (int p = 1; p <= ch.pages; p++) urls.add(fileUrl("page/" + c.id + "/" + no + "/" + p + ".png"));
        if (ch.pages > 0) {
            LinkedHashMap<String, Integer> read = browses.computeIfAbsent(caller, k -> new LinkedHashMap<>());
            read.remove(c.id);
            read.put(c.id, no);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("comicFileUrls", urls);
        m.put("id", c.id + "-" + no);
        m.put("name", chapterName(c, no));
        m.put("no", no);
        m.put("rewardVip", ch.rewardVip);
        m.put("watchAd", ch.watchAd && adOpen); // 广告关闭时不要求看广告
        reply(ex, 200, "success", m);
    }

    private void comicPage(HttpExchange ex, JsonObject body) throws IOException {
        if (pageError != null) {
            reply(ex, 500, pageError, null);
            return;
        }
        String keyword = text(body, "keyword") == null ? "" : text(body, "keyword").trim();
        String theme = text(body, "comicBookTheme") == null ? "" : text(body, "comicBookTheme");
        List<Map<String, Object>> found = seed.comics.stream()
                .filter(c -> theme.isEmpty() || c.themes.contains(theme))
                .filter(c -> keyword.isEmpty() || c.name.contains(keyword) || c.author.contains(keyword))
                .map(this::record).collect(Collectors.toList());
        reply(ex, 200, "success", page(found, num(body, "pageNum", 1), num(body, "pageSize", 10)));
    }

    private Map<String, Object> record(Comic c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("author", c.author);
        m.put("comicBookThemes", c.themes);
        m.put("comicBookThemesStr", c.themes.stream()
                .map(v -> seed.themes.stream().filter(t -> t.dictValue.equals(v)).findFirst().get().dictLabel)
                .collect(Collectors.toList()));
        m.put("coverImageId", "cover-" + c.id);
        m.put("coverImageUrl", fileUrl("cover/" + c.id + ".png"));
        m.put("id", c.id);
        m.put("name", c.name);
        return m;
    }

    private Comic comic(String id) {
        return seed.comics.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
    }

    private static String chapterName(Comic c, int no) {
        return "第" + no + "话 " + c.chapters.get(no - 1).name;
    }

    /** 分页，数值以字符串返回 (current, pages, records, size, total) */
    private static Map<String, Object> page(List<?> all, int pageNum, int pageSize) {
        int size = Math.max(pageSize, 1);
        int current = Math.max(pageNum, 1);
        int from = Math.min((current - 1) * size, all.size());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("current", String.valueOf(current));
        m.put("pages", String.valueOf((all.size() + size - 1) / size));
        m.put("records", all.subList(from, Math.min(from + size, all.size())));
        m.put("size", String.valueOf(size));
        m.put("total", String.valueOf(all.size()));
        return m;
    }

    // ---------------------------------------------------------------- 视频

    private void videoPage(HttpExchange ex, JsonObject body, String caller) throws IOException {
        String keyword = text(body, "keyword") == null ? "" : text(body, "keyword").trim();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Video v : seed.videos) {
            if (!keyword.isEmpty() && !v.name.contains(keyword) && !v.author.contains(keyword)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", v.id);
            m.put("name", v.name);
            m.put("coverImageUrl", fileUrl("video-cover/" + v.id + ".png"));
            m.put("likeNum", v.likeNum + likes.getOrDefault(v.id, Set.of()).size());
            m.put("portraitFileUrl", fileUrl("author/" + v.id + ".png"));
            m.put("author", v.author);
            found.add(m);
        }
        reply(ex, 200, "success", page(found, num(body, "pageNum", 1), num(body, "pageSize", 10)));
    }

    private void playUrl(HttpExchange ex, String id, String caller) throws IOException {
        Video v;
        if (id == null || id.isEmpty()) {
            // 空 id：接着该调用方上一个视频往下播，到末尾从头开始
            int last = seed.videos.indexOf(video(lastVideo.get(caller)));
            v = seed.videos.get((last + 1) % seed.videos.size());
        } else {
            v = video(id);
        }
        if (v == null) {
            reply(ex, 404, "视频不存在", null);
            return;
        }
        lastVideo.put(caller, v.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.id);
        m.put("name", v.name);
        m.put("url", fileUrl("video/" + v.id + ".mp4"));
        m.put("coverImageUrl", fileUrl("video-cover/" + v.id + ".png"));
        m.put("author", v.author);
        m.put("isLike", likes.getOrDefault(v.id, Set.of()).contains(caller));
        reply(ex, 200, "success", m);
    }

    private void like(HttpExchange ex, String id, String caller) throws IOException {
        if (video(id) == null) {
            reply(ex, 404, "视频不存在", null);
            return;
        }
        Set<String> set = likes.computeIfAbsent(id, k -> new HashSet<>());
        boolean liked = !set.remove(caller);
        if (liked) set.add(caller);
        reply(ex, 200, liked ? "点赞成功" : "已取消点赞", liked);
    }

    private void watchInfo(HttpExchange ex, JsonObject body, String caller) throws IOException {
        String id = text(body, "comicVideoId");
        if (video(id) == null) {
            reply(ex, 404, "视频不存在", null);
            return;
        }
        watchTimes.computeIfAbsent(caller, k -> new HashMap<>()).put(id, body.get("playTime").getAsLong());
        reply(ex, 200, "success", null);
    }

    private Video video(String id) {
        return seed.videos.stream().filter(v -> v.id.equals(id)).findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- 文件

    private String fileUrl(String name) {
        return baseUrl() + "files/" + name;
    }

    private void file(HttpExchange ex, String name) throws IOException {
        if (name.endsWith(".png")) {
            // 纯色图片：颜色由路径决定，封面与页面尺寸不同
            int w = 64, h = 64;
            if (name.startsWith("cover/") || name.startsWith("video-cover/")) { w = 90; h = 120; }
            if (name.startsWith("page/")) { w = 120; h = 180; }
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
            for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
        } else if (name.startsWith("video/") && name.endsWith(".mp4")) {
            send(ex, 200, "video/mp4", clip);
        } else if (name.equals("app/mhua360-" + versionName + ".apk")) {
            byte[] apk = new byte[256 * 1024];
            Arrays.fill(apk, (byte) versionCode);
            send(ex, 200, "application/vnd.android.package-archive", apk);
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- 请求与响应

    private static JsonObject body(HttpExchange ex) throws IOException {
        String s = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return s.isBlank() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> m = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return m;
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) m.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String key, int def) {
        return o.has(key) ? o.get(key).getAsInt() : def;
    }

    private static void reply(HttpExchange ex, int status, String message, Object data) throws IOException {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        m.put("data", data);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
    }

    private static void html(HttpExchange ex, String title, String text) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3><p>" + text + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
