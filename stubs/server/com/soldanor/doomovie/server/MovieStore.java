// Stands in for the app's back end (user, app and upload services): its data and its rules.
package com.soldanor.doomovie.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * In-memory state of the back-end stand-in. The catalogue (config, categories, posts, people,
 * banners, TV channels, packages) is seeded from seed.json; users, sessions and everything they do
 * (likes, my list, history, comments, uploads, reviews, albums, subscriptions) live here too.
 * Posts are kept as the seed's JSON; the reply views add what is computed per user. Callers lock
 * on the store.
 */
public class MovieStore {

    static final String SEED = "com/soldanor/doomovie/server/seed.json";
    static final long DAY = 24L * 3600 * 1000;
    /** Seed keys that stay inside the store (the stream URL is only given out by getLink). */
    private static final String[] INTERNAL = {"categories", "stream", "series", "owner"};

    /** A user (keyed by phone number) and what the user has done. */
    public static class User {
        public final String phone;
        public final String id;
        String token;
        String displayName;
        String avatar;
        String email;
        public String firebaseToken;
        Long birthday;
        int sex;
        public boolean surveyDone;
        final Set<String> liked = new HashSet<>();
        final Set<String> disliked = new HashSet<>();
        final Set<String> bought = new HashSet<>();
        final Map<String, Long> myList = new HashMap<>();
        final Map<String, Long> likedAt = new HashMap<>();
        final Map<String, Watch> history = new HashMap<>();
        final Map<String, String> lastEpisode = new HashMap<>();
        final List<String> favourites = new ArrayList<>();
        public final List<JsonObject> subscriptions = new ArrayList<>();

        User(String phone, String id) {
            this.phone = phone;
            this.id = id;
        }

        public String token() {
            return token;
        }
    }

    /** Where a user stopped in a post: position and reported duration in seconds. */
    static class Watch {
        long time;
        long duration;
        long at;
        boolean watched;
    }

    public final String base;
    final JsonObject config;
    final JsonObject survey;
    final JsonObject promotion;
    final int maxFavourite;
    final List<JsonObject> categories = new ArrayList<>();
    final Map<String, JsonObject> people = new LinkedHashMap<>();
    final Map<String, JsonObject> posts = new LinkedHashMap<>();
    final List<String> banners = new ArrayList<>();
    final List<JsonObject> channels = new ArrayList<>();
    final List<JsonObject> groups = new ArrayList<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, List<Long>> views = new HashMap<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> images = new ArrayList<>();
    final Map<String, String> uploads = new HashMap<>();
    final Path uploadDir;
    /** The number the carrier names to loginByPhone, or null; checkToken's code-99 message, or null. */
    String carrierPhone;
    String busy;
    private int seq;

    /** Loads the seed, turning its /media/ paths into URLs of this server. */
    public MovieStore(String base) throws IOException {
        this.base = base;
        JsonObject seed = (JsonObject) absolute(new JsonParser().parse(new InputStreamReader(openSeed(), StandardCharsets.UTF_8)));
        config = seed.getAsJsonObject("config");
        survey = seed.getAsJsonObject("survey");
        promotion = seed.getAsJsonObject("promotion");
        maxFavourite = seed.get("maxFavourite").getAsInt();
        seed.getAsJsonArray("categories").forEach(e -> categories.add(e.getAsJsonObject()));
        seed.getAsJsonArray("people").forEach(e -> people.put(str(e, "id"), e.getAsJsonObject()));
        seed.getAsJsonArray("posts").forEach(e -> posts.put(str(e, "id"), e.getAsJsonObject()));
        seed.getAsJsonArray("banners").forEach(e -> banners.add(e.getAsString()));
        seed.getAsJsonArray("channels").forEach(e -> channels.add(e.getAsJsonObject()));
        seed.getAsJsonArray("groups").forEach(e -> groups.add(e.getAsJsonObject()));
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = user(str(e, "phone"));
            u.displayName = str(e, "displayName");
            u.avatar = str(e, "avatar");
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("views")) {
            JsonObject v = e.getAsJsonObject();
            for (int i = 0; i < v.get("count").getAsInt(); i++) {
                views.computeIfAbsent(str(v, "post"), k -> new ArrayList<>()).add(now - v.get("daysAgo").getAsInt() * DAY - i * 60000L);
            }
        }
        seed.getAsJsonArray("comments").forEach(e -> comments.add(e.getAsJsonObject()));
        seed.getAsJsonArray("images").forEach(e -> images.add(e.getAsJsonObject()));
        uploadDir = Files.createTempDirectory("doomovie-uploads");
    }

    private static InputStream openSeed() throws IOException {
        InputStream in = MovieStore.class.getClassLoader().getResourceAsStream(SEED);
        return in != null ? in : Files.newInputStream(Paths.get("stubs/server", SEED));
    }

    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(absolute(m.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/media/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    // ---- users and sessions ----

    /** The user with this phone number, created on first use. */
    public User user(String phone) {
        return users.computeIfAbsent(phone, p -> {
            User u = new User(p, nextId("u"));
            u.displayName = p;
            return u;
        });
    }

    /** Opens a new session for the phone number; the user's earlier sessions become stale. */
    public User login(String phone) {
        User u = user(phone);
        u.token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(u.token, phone);
        return u;
    }

    public void logout(User u) {
        sessions.remove(u.token);
        u.token = null;
    }

    /** The user whose session this token is, or null; a stale token still names its user. */
    User session(String token) {
        String phone = token == null ? null : sessions.get(token);
        return phone == null ? null : users.get(phone);
    }

    // ---- test hooks: only tests call these (billing never marks anything paid); they lock the store ----

    /** Records a paid purchase of a post (or a whole series) for the user. */
    public synchronized void markBought(String phone, String postId) {
        user(phone).bought.add(postId);
    }

    /**
     * Gives the user a package subscription; status 0 is expired, 1 in use. A hidden one is listed
     * with its note and without the app's cancel.
     */
    public synchronized void addSubscription(String phone, String serviceCode, long endTime, int status, boolean hide) {
        JsonObject pack = packageOf(serviceCode);
        JsonObject s = new JsonObject();
        s.addProperty("package_name", str(pack, "title"));
        s.addProperty("package_code", serviceCode);
        s.addProperty("package_type", str(option(pack, serviceCode), "package_type"));
        s.addProperty("end_time", endTime);
        s.addProperty("status", status);
        s.addProperty("isHide", hide);
        s.addProperty("note", str(pack, "note"));
        user(phone).subscriptions.add(s);
    }

    /** Approves a pending user review (status -4 becomes 0). */
    public synchronized void approveUserReview(String id) {
        posts.get(id).addProperty("status", 0);
    }

    /** Turns the promotion popup on or off. */
    public synchronized void setPromotion(boolean check) {
        promotion.addProperty("isCheck", check);
    }

    /** Lets the carrier name this number to loginByPhone, as its network does on mobile data. */
    public synchronized void setCarrierPhone(String phone) {
        carrierPhone = phone;
    }

    /** Makes checkToken answer code 99 (server busy) with this message; null ends it. */
    public synchronized void setBusy(String msg) {
        busy = msg;
    }

    /** Where the user last stopped in the post and the watch duration last reported, in seconds; null if never. */
    public synchronized long[] watchRecord(String phone, String postId) {
        Watch w = user(phone).history.get(postId);
        return w == null ? null : new long[] {w.time, w.duration};
    }

    /** The names of the uploaded files the server keeps. */
    public synchronized Set<String> uploadedFiles() {
        return new HashSet<>(uploads.keySet());
    }

    /** The app config as getConfig sends it; a test may change its flags (under the store's lock). */
    public JsonObject config() {
        return config;
    }

    // ---- catalogue ----

    int type(JsonObject p) {
        return num(p, "typepost");
    }

    /** Posts shown in lists: not episodes, and user reviews only once approved. */
    boolean listed(JsonObject p) {
        return type(p) != 3 && !(type(p) == 6 && num(p, "status") != 0);
    }

    boolean inCategory(JsonObject p, String catId) {
        JsonObject top = top(p);
        return top.has("categories") && top.getAsJsonArray("categories").contains(new JsonPrimitive(catId));
    }

    /** The post a view or category belongs to: the series of an episode, else the post itself. */
    JsonObject top(JsonObject p) {
        return p.has("series") ? posts.get(str(p, "series")) : p;
    }

    List<JsonObject> episodes(String seriesId) {
        return posts.values().stream().filter(p -> seriesId.equals(str(p, "series")))
                .sorted(Comparator.comparingInt(p -> num(p, "number"))).collect(Collectors.toList());
    }

    List<JsonObject> children(String parentId, int typepost) {
        return posts.values().stream().filter(p -> type(p) == typepost && parentId.equals(str(p, "post"))
                && listed(p)).collect(Collectors.toList());
    }

    /** Free posts (packages 1) are open to all; others only to a user who bought them. */
    boolean isOpen(JsonObject p, User u) {
        return num(p, "packages") == 1 || u != null && (u.bought.contains(str(p, "id"))
                || p.has("series") && u.bought.contains(str(p, "series")));
    }

    int views(String id, long since) {
        return (int) views.getOrDefault(id, new ArrayList<>()).stream().filter(t -> t >= since).count();
    }

    void addView(JsonObject p) {
        views.computeIfAbsent(str(top(p), "id"), k -> new ArrayList<>()).add(System.currentTimeMillis());
    }

    long likes(String id, boolean like) {
        return users.values().stream().filter(u -> (like ? u.liked : u.disliked).contains(id)).count();
    }

    JsonArray authors(JsonObject p, String key) {
        JsonArray out = new JsonArray();
        if (p.has(key)) {
            for (JsonElement id : p.getAsJsonArray(key)) {
                JsonObject who = people.get(id.getAsString());
                JsonObject a = new JsonObject();
                a.addProperty("id", str(who, "id"));
                a.addProperty("name", str(who, "name"));
                a.addProperty("img", str(who, "avatar"));
                out.add(a);
            }
        }
        return out;
    }

    /** A post as lists show it, with the counts and the user's own state filled in. */
    JsonObject summary(JsonObject p, User u) {
        JsonObject o = p.deepCopy();
        for (String k : INTERNAL) o.remove(k);
        String id = str(p, "id");
        o.add("actors", authors(p, "actors"));
        o.add("directors", authors(p, "directors"));
        if (!o.has("previewUrl")) o.add("previewUrl", new JsonObject());
        if (!o.has("yearRelease")) o.addProperty("yearRelease", 0);
        o.addProperty("view", views(id, 0));
        o.addProperty("like", num(p, "like") + likes(id, true));
        o.addProperty("dislike", num(p, "dislike") + likes(id, false));
        o.addProperty("comment", comments.stream().filter(c -> id.equals(str(c, "postId"))).count());
        o.addProperty("isBuy", isOpen(p, u));
        if (type(p) == 2) o.addProperty("totalEpisode", episodes(id).size());
        if (type(p) == 4) {
            o.addProperty("postId", str(p, "post"));
            o.addProperty("postReviewId", id);
        }
        if (type(p) == 6) o.addProperty("postTitle", str(posts.get(str(p, "post")), "title"));
        Watch w = u == null ? null : u.history.get(id);
        if (w != null) o.addProperty("lastWatchTime", w.time);
        return o;
    }

    /** A post as its detail page reads it. */
    JsonObject detail(JsonObject p, User u) {
        JsonObject o = summary(p, u);
        String id = str(p, "id");
        int t = type(p);
        o.addProperty("shareLink", base + "/watch?v=" + id);
        if (u != null) {
            Watch w = u.history.get(id);
            JsonObject up = new JsonObject();
            up.addProperty("isLike", u.liked.contains(id));
            up.addProperty("isDislike", u.disliked.contains(id));
            up.addProperty("isAddMyPlayList", u.myList.containsKey(id));
            if (w != null) up.addProperty("lastWatchTime", w.time);
            o.add("userPost", up);
        }
        if (t == 2 || t == 3) {
            String series = t == 2 ? id : str(p, "series");
            o.add("episodes", list(episodes(series), u));
            if (t == 2 && u != null && u.lastEpisode.containsKey(id)) o.addProperty("lastEpisodesId", u.lastEpisode.get(id));
        }
        String film = t == 4 ? str(p, "post") : id;
        o.add("postReviews", list(children(film, 4), u));
        o.add("userReviews", list(children(film, 6), u));
        if (t == 4 && isOpen(p, u)) o.addProperty("urlAndroid", str(p, "stream"));
        return o;
    }

    JsonArray list(List<JsonObject> ps, User u) {
        JsonArray a = new JsonArray();
        ps.forEach(p -> a.add(summary(p, u)));
        return a;
    }

    // ---- what users do ----

    /** Likes or dislikes (toggling); the two exclude each other. */
    void like(User u, String id, boolean like) {
        Set<String> set = like ? u.liked : u.disliked;
        if (!set.remove(id)) {
            set.add(id);
            (like ? u.disliked : u.liked).remove(id);
            if (like) u.likedAt.put(id, System.currentTimeMillis());
        }
        if (!u.liked.contains(id)) u.likedAt.remove(id);
    }

    /** The user's state for a post, as the like and my-list calls answer it. */
    JsonObject likeState(User u, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("isLike", u.liked.contains(id));
        o.addProperty("isDislike", u.disliked.contains(id));
        o.addProperty("like", num(posts.get(id), "like") + likes(id, true));
        o.addProperty("dislike", num(posts.get(id), "dislike") + likes(id, false));
        o.addProperty("addMyPlayList", u.myList.containsKey(id));
        o.addProperty("removeMyPlayList", !u.myList.containsKey(id));
        return o;
    }

    void watch(User u, JsonObject p, long time, boolean watched) {
        Watch w = u.history.computeIfAbsent(str(p, "id"), k -> new Watch());
        w.time = time;
        w.watched = watched;
        w.at = System.currentTimeMillis();
        if (p.has("series")) u.lastEpisode.put(str(p, "series"), str(p, "id"));
    }

    /** A comment or reply with its author's current name and picture and its reply count. */
    JsonObject comment(JsonObject c) {
        JsonObject o = new JsonObject();
        String id = str(c, "id");
        User by = users.get(str(c, "user"));
        JsonObject author = new JsonObject();
        author.addProperty("id", by.id);
        author.addProperty("name", by.displayName);
        author.addProperty("img", by.avatar);
        o.addProperty("id", id);
        o.addProperty("postId", str(c, "postId"));
        o.addProperty("parentId", str(c, "parentId"));
        o.addProperty("comment", str(c, "comment"));
        o.addProperty("createdDate", c.get("createdDate").getAsLong());
        o.addProperty("totalComment", comments.stream().filter(r -> id.equals(str(r, "parentId"))).count());
        o.add("author", author);
        return o;
    }

    JsonObject addComment(User u, String postId, String parentId, String text) {
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId("cm"));
        c.addProperty("postId", postId);
        c.addProperty("parentId", parentId);
        c.addProperty("user", u.phone);
        c.addProperty("comment", text);
        c.addProperty("createdDate", System.currentTimeMillis());
        comments.add(c);
        return comment(c);
    }

    JsonObject profile(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("mobile", u.phone);
        o.addProperty("displayName", u.displayName);
        o.addProperty("avatar", u.avatar);
        o.addProperty("email", u.email);
        o.addProperty("birthday", u.birthday);
        o.addProperty("sex", u.sex);
        return o;
    }

    /** Keeps an uploaded file in the temp folder and returns its URL on this server. */
    String keep(String fileName, byte[] bytes, String owner) throws IOException {
        String name = nextId("f") + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(uploadDir.resolve(name), bytes);
        uploads.put(name, owner);
        return base + "/files/" + name;
    }

    /** Deletes an uploaded file if it was kept for this owner. */
    boolean delete(String name, String owner) throws IOException {
        if (name == null || owner == null || !owner.equals(uploads.get(name))) return false;
        uploads.remove(name);
        return Files.deleteIfExists(uploadDir.resolve(name));
    }

    // ---- packages ----

    JsonObject option(JsonObject pack, String serviceCode) {
        for (JsonElement o : pack.getAsJsonObject("packageChild").getAsJsonArray("packages")) {
            if (serviceCode.equals(str(o, "serviceCode"))) return o.getAsJsonObject();
        }
        return pack.getAsJsonObject("packageDefault");
    }

    /** The package that sells this service code, or null. */
    JsonObject packageOf(String serviceCode) {
        for (JsonObject g : groups) {
            if (!g.has("listPackage")) continue;
            for (JsonElement p : g.getAsJsonArray("listPackage")) {
                JsonObject pack = p.getAsJsonObject();
                if (serviceCode.equals(str(pack.getAsJsonObject("packageDefault"), "serviceCode"))
                        || serviceCode.equals(str(option(pack, serviceCode), "serviceCode"))) return pack;
            }
        }
        return null;
    }
}
