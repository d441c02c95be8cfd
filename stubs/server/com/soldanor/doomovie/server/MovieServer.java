// Stands in for the app's REST back end and upload host (both base URLs of RetrofitInterface).
package com.soldanor.doomovie.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import static com.soldanor.doomovie.server.MovieStore.num;
import static com.soldanor.doomovie.server.MovieStore.str;

/**
 * The back-end stand-in: a JDK HttpServer on 127.0.0.1 serving every path of retrofit/API.java
 * (both hosts on one port) from a {@link MovieStore}. Each reply is HTTP 200 with
 * {"code","msg","data"}; paths it does not serve get HTTP 404. It also serves /media/ (small
 * playlists, pictures and pages named by the seed) and /files/ (uploads).
 */
public class MovieServer {

    /** Key the app's CheckConfigInteractor XORs the config with (the config protocol). */
    private static final String CONFIG_KEY = "DTSKEY";
    private static final String BILLING_OFF = "Thanh toán chưa được hỗ trợ trên phiên bản này";
    private static final String U = "/memovie-user-service/user/api/v1/app/";
    private static final String UA = "/memovie-user-service/user/api/auth/v1/user";
    private static final String A = "/memovie-app-service/app/api/v1/";
    private static final String AA = "/memovie-app-service/app/api/auth/v1/";
    private static final String M = "/memovie-app-service/movie/";
    private static final String UP = "/api/v1/upload/";

    private interface Handler {
        Object handle(Req r) throws IOException;
    }

    private static class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(Pattern.quote(path).replace("{id}", "\\E([^/]+)\\Q"));
            this.handler = handler;
        }
    }

    /**
     * A reply with its own code or message: returned by a handler for a success, thrown for a
     * refusal. Plain data returned by a handler is sent as code 200, msg "OK".
     */
    private static class Reply extends RuntimeException {
        final JsonObject env = new JsonObject();

        Reply(int code, String msg, JsonElement data) {
            super(msg, null, false, false);
            env.addProperty("code", code);
            env.addProperty("msg", msg);
            env.add("data", data);
        }

        /** Adds a key beside code, msg and data. */
        Reply with(String key, int value) {
            env.addProperty(key, value);
            return this;
        }
    }

    /** One request: path parameter, query, headers and body. */
    private class Req {
        HttpExchange ex;
        Matcher path;
        Map<String, String> query = new HashMap<>();
        byte[] body;

        /** A query value; "" when absent. */
        String q(String key) {
            return query.getOrDefault(key, "");
        }

        int qi(String key, int def) {
            return q(key).isEmpty() ? def : Integer.parseInt(q(key));
        }

        String id() {
            return path.group(1);
        }

        JsonObject json() {
            return new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }

        /** The signed-in user, or null for "Anonymous", an unknown or a stale token. */
        MovieStore.User user() {
            MovieStore.User u = store.session(ex.getRequestHeaders().getFirst("token"));
            return u != null && ex.getRequestHeaders().getFirst("token").equals(u.token) ? u : null;
        }

        /** The signed-in user; 401 for "Anonymous", 301 for an unknown token, 304 for an older session of the user. */
        MovieStore.User auth() {
            if ("Anonymous".equals(ex.getRequestHeaders().getFirst("token"))) {
                throw new Reply(401, "Bạn chưa đăng nhập", null);
            }
            MovieStore.User u = store.session(ex.getRequestHeaders().getFirst("token"));
            if (u == null) throw new Reply(301, "Phiên đăng nhập đã hết hạn, vui lòng đăng nhập lại", null);
            if (!ex.getRequestHeaders().getFirst("token").equals(u.token)) {
                throw new Reply(304, "Tài khoản của bạn đã được đăng nhập ở thiết bị khác", null);
            }
            return u;
        }

        JsonObject post(String id) {
            JsonObject p = store.posts.get(id);
            if (p == null) throw new Reply(404, "Không tìm thấy nội dung", null);
            return p;
        }

        /** One page of a list, by limit and start. */
        <T> List<T> page(List<T> all) {
            int start = Math.min(qi("start", 0), all.size());
            return all.subList(start, Math.min(all.size(), start + qi("limit", 20)));
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private MovieStore store;

    /** Starts a server and points the app at it through the two system properties. */
    public static MovieServer startForApp() throws IOException {
        MovieServer server = new MovieServer();
        server.start();
        System.setProperty("doomovie.api.url", server.baseUrl());
        System.setProperty("doomovie.upload.url", server.baseUrl() + "/");
        return server;
    }

    /** Binds a free port of 127.0.0.1, seeds a fresh store and starts serving. */
    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        store = new MovieStore("http://127.0.0.1:" + http.getAddress().getPort());
        routes();
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "movie-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** Re-seeds the store, so that each test starts from the seed data. */
    public void reset() throws IOException {
        store = new MovieStore(store.base);
    }

    /** The base URL of both hosts, without a trailing slash. */
    public String baseUrl() {
        return store.base;
    }

    public MovieStore store() {
        return store;
    }

    private void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private void routes() {
        // start-up and session (user service)
        on("GET", U + "getConfig", r -> new JsonPrimitive(encodeConfig(store.config.toString())));
        on("POST", U + "loginByPhone", r -> {
            if (store.carrierPhone == null) throw new Reply(404, "Không xác định được số điện thoại", null);
            return session(store.carrierPhone);
        });
        on("POST", U + "member_login", this::memberLogin);
        on("POST", U + "logout", r -> {
            store.logout(r.auth());
            return JsonNull.INSTANCE;
        });
        on("POST", UA + "/checkToken", r -> {
            if (store.busy != null) throw new Reply(99, store.busy, null);
            r.auth();
            return JsonNull.INSTANCE;
        });
        on("GET", UA, r -> store.profile(r.auth()));
        on("PUT", UA + "/update", r -> {
            MovieStore.User u = r.auth();
            JsonObject b = r.json();
            u.avatar = str(b, "avatar");
            u.birthday = b.has("birthday") ? b.get("birthday").getAsLong() : null;
            u.displayName = str(b, "displayName");
            u.email = str(b, "email");
            u.sex = num(b, "sex");
            return store.profile(u);
        });
        on("GET", UA + "/updateToken", r -> {
            r.auth().firebaseToken = r.q("token");
            return JsonNull.INSTANCE;
        });
        on("GET", UA + "/doiTuongKhaoSat", r -> {
            JsonObject o = store.survey.deepCopy();
            o.addProperty("status", r.auth().surveyDone);
            return o;
        });
        on("GET", UA + "/updateDoiTuongKhaoSat", r -> {
            r.auth().surveyDone = true;
            return JsonNull.INSTANCE;
        });

        // billing: answers unpaid; asking for an OTP is no payment, so the carrier "sends" the code
        on("POST", UA + "/send_sms_otp", r -> {
            r.auth();
            return new Reply(200, "Mã OTP đã được gửi đến số điện thoại của bạn", null);
        });
        on("POST", UA + "/package_register", this::registerPackage);
        on("GET", UA + "/sub_info", r -> array(r.auth().subscriptions.stream()));
        // Every single purchase is refused once the caller is signed in, so nothing can be bought
        // while the app runs against this stub.
        on("POST", M + "charge_content", r -> {
            r.auth();
            throw new Reply(404, BILLING_OFF, null);
        });
        on("GET", M + "list_package", this::listPackage);
        on("GET", M + "des_package", r -> {
            JsonObject pack = store.packageOf(r.q("serviceCode"));
            if (pack == null) throw new Reply(404, "Không tìm thấy gói cước", null);
            return new JsonPrimitive(str(pack, "description"));
        });

        // TV
        on("GET", M + "channel_television", r -> array(store.channels.stream().map(c -> {
            JsonObject o = c.deepCopy();
            o.remove("url");
            return o;
        })));
        on("POST", M + "channel_television_play", r -> {
            String id = str(r.json(), "channelId");
            for (JsonObject c : store.channels) {
                if (str(c, "CONTENT_ID").equals(id)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("url", str(c, "url"));
                    return o;
                }
            }
            throw new Reply(404, "Không tìm thấy kênh", null);
        });

        // home, lists, search
        on("GET", A + "banner/get", r -> array(store.banners.stream().map(id -> {
            JsonObject o = new JsonObject();
            o.addProperty("postId", id);
            return o;
        })));
        on("GET", A + "banner/promotion", r -> store.promotion);
        on("GET", A + "post/postCategories", r -> array(r.page(topCategories(null)).stream().map(c -> {
            JsonObject o = c.deepCopy();
            o.add("post", store.list(posts(p -> store.inCategory(p, str(c, "id")) && film(p)).limit(20)
                    .collect(Collectors.toList()), r.user()));
            return o;
        })));
        on("GET", A + "post/findAllCategory", r -> array(topCategories(r.qi("type", 1)).stream()));
        on("GET", A + "post/listCategory", r -> array(store.categories.stream()
                .filter(c -> r.q("categoryId").equals(str(c, "parent")))));
        on("GET", A + "post/findPostByCategory", r -> list(r, posts(p -> store.inCategory(p, r.q("categoryId"))
                && film(p) && (r.q("categoryFilter").isEmpty() || store.inCategory(p, r.q("categoryFilter"))))));
        on("GET", A + "post/filterByCategory", r -> list(r, posts(p -> store.inCategory(p, r.q("catId"))
                && store.type(p) == r.qi("typepost", 1))));
        on("GET", A + "post/search", r -> list(r, posts(p -> str(p, "title").toLowerCase(Locale.ROOT)
                .contains(r.q("key").toLowerCase(Locale.ROOT)))));
        on("GET", A + "post/hotReview", r -> list(r, posts(p -> store.type(p) == 4 && p.get("hotReview").getAsBoolean())));
        on("GET", A + "post/suggestForYou", this::suggest);
        on("GET", A + "post/topPopular", r -> list(r, byViews(posts(p -> (store.type(p) == 1 || store.type(p) == 2)
                && (r.q("category").isEmpty() || store.inCategory(p, r.q("category")))), 0)));
        on("GET", A + "post/ranking", this::ranking);
        on("GET", A + "post/getInfoActorOrDirector", r -> {
            JsonObject who = store.people.get(r.q("id"));
            if (who == null) throw new Reply(404, "Không tìm thấy thông tin", null);
            return who;
        });
        on("GET", A + "post/findByActorOrDirector", r -> list(r, posts(p -> Stream.of("actors", "directors")
                .anyMatch(k -> p.has(k) && p.getAsJsonArray(k).contains(new JsonPrimitive(r.q("id")))))));

        // detail, actions, playback
        on("GET", A + "post/getReviewById", r -> {
            JsonObject p = r.post(r.q("id"));
            if (store.type(p) != 4) throw new Reply(404, "Không tìm thấy review", null);
            return store.summary(p, r.user());
        });
        on("GET", A + "post/getLink", r -> {
            JsonObject p = r.post(r.q("id"));
            if (!store.isOpen(p, r.user())) throw new Reply(404, "Bạn cần mua nội dung này để xem", null);
            if (!p.has("stream")) throw new Reply(404, "Nội dung chưa có link phát", null);
            JsonObject o = new JsonObject();
            o.addProperty("urlAndroid", str(p, "stream"));
            o.addProperty("drm", false);
            o.addProperty("logo", store.base + "/media/logo.png");
            return o;
        });
        on("GET", A + "post/images", r -> array(r.page(store.images.stream()
                .filter(i -> r.q("postId").equals(str(i, "postId")))
                .sorted(Comparator.comparingLong((JsonObject i) -> i.get("createdDate").getAsLong()).reversed())
                .collect(Collectors.toList())).stream().map(i -> {
                    JsonObject o = i.deepCopy();
                    o.remove("user");
                    o.addProperty("displayName", store.users.get(str(i, "user")).displayName);
                    return o;
                })));
        on("GET", A + "post/{id}/related", this::related);
        on("POST", A + "post/{id}/view", r -> {
            JsonObject p = r.post(r.id());
            store.addView(p);
            MovieStore.User u = r.user();
            if (u != null) {
                u.history.computeIfAbsent(r.id(), k -> new MovieStore.Watch()).duration = r.json().get("duration").getAsLong();
            }
            return JsonNull.INSTANCE;
        });
        on("GET", A + "post/{id}", r -> store.detail(r.post(r.id()), r.user()));
        on("GET", AA + "post/{id}/lastWatchTime", r -> {
            store.watch(r.auth(), r.post(r.id()), r.qi("time", 0), Boolean.parseBoolean(r.q("isWatched")));
            return JsonNull.INSTANCE;
        });
        on("GET", AA + "post/{id}/like", r -> likeOrDislike(r, true));
        on("GET", AA + "post/{id}/dislike", r -> likeOrDislike(r, false));
        on("GET", AA + "post/{id}/addMyPlayList", r -> myList(r, true));
        on("GET", AA + "post/{id}/removeMyPlayList", r -> myList(r, false));

        // comments
        on("GET", A + "comment/{id}/comments", r -> {
            String parent = r.q("parentId").isEmpty() ? null : r.q("parentId");
            List<JsonObject> cs = store.comments.stream().filter(c -> r.id().equals(str(c, "postId"))
                    && (parent == null ? str(c, "parentId") == null : parent.equals(str(c, "parentId"))))
                    .sorted(Comparator.comparingLong((JsonObject c) -> c.get("createdDate").getAsLong()).reversed())
                    .collect(Collectors.toList());
            return array(r.page(cs).stream().map(store::comment));
        });
        on("POST", AA + "comment/create", r -> comment(r, null));
        on("POST", AA + "comment/{id}/reply", r -> comment(r, r.id()));

        // the user's lists
        on("GET", AA + "user/post/history", r -> {
            MovieStore.User u = r.auth();
            boolean watched = Boolean.parseBoolean(r.q("isWatched"));
            return list(r, u.history.entrySet().stream().filter(e -> e.getValue().watched == watched)
                    .sorted(Comparator.comparingLong((Map.Entry<String, MovieStore.Watch> e) -> e.getValue().at).reversed())
                    .map(e -> store.posts.get(e.getKey())).collect(Collectors.toList()));
        });
        on("GET", AA + "user/post/getLikedVideos", r -> {
            MovieStore.User u = r.auth();
            Map<String, Long> when = new HashMap<>(u.likedAt);
            u.myList.forEach((id, t) -> when.merge(id, t, Math::max));
            return list(r, when.keySet().stream().sorted(Comparator.comparing((String id) -> when.get(id)).reversed())
                    .map(store.posts::get).collect(Collectors.toList()));
        });
        on("GET", AA + "user/post/listFavouriteFilm", r -> {
            r.auth();
            return new Reply(200, "OK", list(r, posts(p -> store.type(p) == 1 || store.type(p) == 2)))
                    .with("other", store.maxFavourite);
        });
        on("POST", AA + "user/post/favouriteFilm", r -> {
            MovieStore.User u = r.auth();
            List<String> ids = new ArrayList<>();
            r.json().getAsJsonArray("ids").forEach(e -> ids.add(r.post(e.getAsString()).get("id").getAsString()));
            if (ids.size() > store.maxFavourite) {
                throw new Reply(404, "Bạn chỉ được chọn tối đa " + store.maxFavourite + " phim", null);
            }
            u.favourites.clear();
            u.favourites.addAll(ids);
            return JsonNull.INSTANCE;
        });
        on("GET", AA + "user/post/listUserReview", r -> {
            MovieStore.User u = r.auth();
            String key = r.q("key").toLowerCase(Locale.ROOT);
            return list(r, store.posts.values().stream().filter(p -> store.type(p) == 6 && u.phone.equals(str(p, "owner"))
                    && str(p, "title").toLowerCase(Locale.ROOT).contains(key))
                    .sorted(Comparator.comparingLong((JsonObject p) -> p.get("publishDate").getAsLong()).reversed())
                    .collect(Collectors.toList()));
        });
        on("POST", AA + "user/post/createUserReview", this::createUserReview);
        on("POST", "/app/api/auth/v1/user/post/album", r -> {
            MovieStore.User u = r.auth();
            JsonObject b = r.json();
            r.post(str(b, "postId"));
            if (str(b, "image") == null || str(b, "image").isEmpty()) throw new Reply(404, "Vui lòng chọn ảnh", null);
            JsonObject i = new JsonObject();
            i.addProperty("id", store.nextId("img"));
            i.addProperty("postId", str(b, "postId"));
            i.addProperty("image", str(b, "image"));
            i.addProperty("user", u.phone);
            i.addProperty("createdDate", System.currentTimeMillis());
            store.images.add(i);
            return JsonNull.INSTANCE;
        });

        // upload host
        on("POST", UP + "image/thumbs", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("thumb", upload(r, "thumb"));
            return o;
        });
        on("POST", UP + "image/default", r -> new JsonPrimitive(upload(r, "image")));
        on("POST", UP + "movie", r -> {
            MovieStore.User u = r.auth();
            String contentId = store.nextId("c");
            String url = upload(r, contentId);
            JsonObject o = new JsonObject();
            o.addProperty("url", url);
            o.addProperty("originUrl", url);
            o.addProperty("fileName", url.substring(url.lastIndexOf('/') + 1));
            o.addProperty("contentId", contentId);
            o.addProperty("uploadId", u.id + "-" + contentId);
            return o;
        });
        on("GET", UP + "deleteFile", r -> deleted(store.delete(r.q("fileName"), r.q("contentId"))));
        on("GET", UP + "deleteThumb", r -> {
            String url = r.q("url");
            return deleted(store.delete(url.substring(url.lastIndexOf('/') + 1), "thumb"));
        });
    }

    // ---- handlers too long for the table ----

    private Object memberLogin(Req r) {
        JsonObject b = r.json();
        String phone = null;
        try {
            String[] jwt = str(b, "idToken").split("\\.");
            phone = str(new JsonParser().parse(new String(Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8)), "phone_number");
        } catch (RuntimeException e) {
            // not a token of the sign-in service: refused below
        }
        String mobile = str(b, "mobile");
        if (phone == null || phone.isEmpty()) throw new Reply(404, "Mã xác thực đăng nhập không hợp lệ", null);
        if (mobile != null && !mobile.equals("@@") && !mobile.equals(phone)) {
            throw new Reply(404, "Số điện thoại không khớp với tài khoản đăng nhập", null);
        }
        return session(phone);
    }

    /** Opens a session for the phone number: the login reply. */
    private Reply session(String phone) {
        boolean first = !store.users.containsKey(phone);
        MovieStore.User u = store.login(phone);
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", u.token);
        o.addProperty("userId", u.id);
        o.addProperty("displayName", u.displayName);
        o.addProperty("avatar", u.avatar);
        o.addProperty("isFirstLogin", first ? 0 : 1);
        return new Reply(200, "Đăng nhập thành công", o);
    }

    private Object registerPackage(Req r) {
        MovieStore.User u = r.auth();
        JsonObject b = r.json();
        // Only the UNREG action is served; any request to register a package gets the billing-off
        // refusal here, so subscriptions can be removed but never added.
        if (!"UNREG".equals(str(b, "action"))) throw new Reply(404, BILLING_OFF, null);
        for (JsonObject s : u.subscriptions) {
            if (str(s, "package_code").equals(str(b, "package_code"))) {
                u.subscriptions.remove(s);
                return new Reply(200, "Hủy gói cước " + str(s, "package_name") + " thành công", null);
            }
        }
        throw new Reply(404, "Bạn chưa đăng ký gói cước này", null);
    }

    /** Subscription groups, and for a paid post the single-purchase group priced from the post. */
    private Object listPackage(Req r) {
        String postId = r.q("postId");
        JsonObject post = postId.isEmpty() ? null : r.post(postId);
        JsonArray out = new JsonArray();
        for (JsonObject g : store.groups) {
            if (g.has("listPackage")) {
                out.add(g);
            } else if (post != null && !store.isOpen(post, r.user()) && post.has("price")) {
                JsonObject price = new JsonObject();
                price.addProperty("cycle", num(g, "cycle"));
                price.addProperty("price", num(post, "price"));
                JsonObject option = new JsonObject();
                option.addProperty("package_type", "2");
                option.addProperty("serviceCode", postId);
                option.add("price", price);
                JsonObject pack = new JsonObject();
                pack.addProperty("id", "buy-" + postId);
                pack.addProperty("title", str(post, "title"));
                pack.addProperty("description", String.format(str(g, "description"), num(g, "cycle")));
                pack.addProperty("type", 2);
                pack.add("packageDefault", option);
                JsonObject group = new JsonObject();
                group.addProperty("title", str(g, "title"));
                group.addProperty("type", 2);
                group.add("listPackage", new JsonArray());
                group.getAsJsonArray("listPackage").add(pack);
                out.add(group);
            }
        }
        return out;
    }

    /** Films and series the user has not watched, those sharing categories with their taste first. */
    private Object suggest(Req r) {
        MovieStore.User u = r.user();
        Map<String, Integer> taste = new HashMap<>();
        if (u != null) {
            Stream.of(u.history.keySet(), u.liked, u.myList.keySet(), u.favourites).flatMap(c -> c.stream())
                    .map(store.posts::get).filter(p -> p != null && store.top(p).has("categories"))
                    .forEach(p -> store.top(p).getAsJsonArray("categories").forEach(c -> taste.merge(c.getAsString(), 1, Integer::sum)));
        }
        List<JsonObject> all = posts(p -> (store.type(p) == 1 || store.type(p) == 2)
                && (u == null || !u.history.containsKey(str(p, "id")))).collect(Collectors.toList());
        all.sort(Comparator.comparingInt((JsonObject p) -> -score(p, taste)).thenComparingInt(p -> -store.views(str(p, "id"), 0)));
        return list(r, all);
    }

    private int score(JsonObject p, Map<String, Integer> taste) {
        int s = 0;
        if (!p.has("categories")) return s;
        for (JsonElement c : p.getAsJsonArray("categories")) s += taste.getOrDefault(c.getAsString(), 0);
        return s;
    }

    /** Most viewed posts over the last day (1), week (2) or month (3); msg carries the period. */
    private Object ranking(Req r) {
        int type = r.qi("type", 1);
        LocalDate today = LocalDate.now();
        DateTimeFormatter d = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        long span = type == 1 ? MovieStore.DAY : type == 2 ? 7 * MovieStore.DAY : 30 * MovieStore.DAY;
        String title = type == 1 ? "Ngày " + today.format(d)
                : type == 2 ? "Tuần " + today.minusDays(6).format(DateTimeFormatter.ofPattern("dd/MM")) + " - " + today.format(d)
                : "Tháng " + today.format(DateTimeFormatter.ofPattern("MM/yyyy"));
        long since = System.currentTimeMillis() - span;
        List<JsonObject> ranked = byViews(posts(p -> store.views(str(p, "id"), since) > 0), since);
        return new Reply(200, title, store.list(ranked.subList(0, Math.min(20, ranked.size())), r.user()));
    }

    /** Films and series sharing categories with the post, those of its own kind first. */
    private Object related(Req r) {
        JsonObject p = store.top(r.post(r.id()));
        JsonObject film = p.has("categories") || !p.has("post") ? p : store.posts.get(str(p, "post"));
        Map<String, Integer> taste = new HashMap<>();
        if (film.has("categories")) film.getAsJsonArray("categories").forEach(c -> taste.put(c.getAsString(), 1));
        int kind = r.qi("typepost", 1);
        List<JsonObject> all = posts(o -> (store.type(o) == 1 || store.type(o) == 2) && o != film && score(o, taste) > 0)
                .collect(Collectors.toList());
        all.sort(Comparator.comparingInt((JsonObject o) -> store.type(o) == kind ? 0 : 1)
                .thenComparingInt(o -> -score(o, taste)).thenComparingInt(o -> -store.views(str(o, "id"), 0)));
        return list(r, all);
    }

    private Object likeOrDislike(Req r, boolean like) {
        MovieStore.User u = r.auth();
        store.like(u, r.post(r.id()).get("id").getAsString(), like);
        return store.likeState(u, r.id());
    }

    private Object myList(Req r, boolean add) {
        MovieStore.User u = r.auth();
        r.post(r.id());
        if (add) {
            u.myList.put(r.id(), System.currentTimeMillis());
        } else {
            u.myList.remove(r.id());
        }
        return store.likeState(u, r.id());
    }

    private Object comment(Req r, String parentId) {
        MovieStore.User u = r.auth();
        JsonObject b = r.json();
        JsonObject p = r.post(str(b, "postId"));
        if (!p.has("isComment") || !p.get("isComment").getAsBoolean()) {
            throw new Reply(404, "Nội dung này không cho phép bình luận", null);
        }
        if (str(b, "comment") == null || str(b, "comment").trim().isEmpty()) {
            throw new Reply(404, "Vui lòng nhập bình luận", null);
        }
        if (parentId != null && store.comments.stream().noneMatch(c -> parentId.equals(str(c, "id")))) {
            throw new Reply(404, "Bình luận không còn tồn tại", null);
        }
        return store.addComment(u, str(b, "postId"), parentId, str(b, "comment").trim());
    }

    private Object createUserReview(Req r) {
        MovieStore.User u = r.auth();
        JsonObject b = r.json();
        JsonObject film = r.post(str(b, "postId"));
        if (str(b, "title") == null || str(b, "title").trim().isEmpty()) throw new Reply(404, "Tiêu đề không được để trống!", null);
        if (!b.has("files") || b.getAsJsonArray("files").size() == 0) throw new Reply(404, "Vui lòng up file video", null);
        JsonObject p = new JsonObject();
        p.addProperty("id", store.nextId("ur"));
        p.addProperty("title", str(b, "title").trim());
        p.addProperty("description", str(b, "description"));
        p.addProperty("typepost", 6);
        p.addProperty("post", str(film, "id"));
        p.addProperty("owner", u.phone);
        p.addProperty("status", -4);
        p.addProperty("packages", 1);
        p.addProperty("duration", b.has("duration") ? b.get("duration").getAsLong() : 0);
        p.addProperty("publishDate", System.currentTimeMillis());
        p.addProperty("thumb", str(b, "thumb"));
        p.addProperty("thumb2", str(b, "thumb2"));
        p.add("files", b.getAsJsonArray("files"));
        p.addProperty("path", str(b, "path"));
        store.posts.put(str(p, "id"), p);
        return new Reply(200, "Review của bạn đã được gửi và đang chờ duyệt", null);
    }

    // ---- helpers ----

    /** Base64 of the config JSON XOR-ed char by char with the key, as CheckConfigInteractor reads it. */
    static String encodeConfig(String json) {
        StringBuilder x = new StringBuilder();
        for (int i = 0; i < json.length(); i++) x.append((char) (json.charAt(i) ^ CONFIG_KEY.charAt(i % CONFIG_KEY.length())));
        return Base64.getEncoder().encodeToString(x.toString().getBytes(StandardCharsets.UTF_8));
    }

    private List<JsonObject> topCategories(Integer type) {
        return store.categories.stream().filter(c -> !c.has("parent") && (type == null || num(c, "type") == type))
                .collect(Collectors.toList());
    }

    private boolean film(JsonObject p) {
        int t = store.type(p);
        return t == 1 || t == 2 || t == 5;
    }

    /** Listed posts matching the filter, newest first. */
    /** Catalogue posts, newest first; users' reviews are listed only by their film and their owner. */
    private Stream<JsonObject> posts(java.util.function.Predicate<JsonObject> filter) {
        return store.posts.values().stream().filter(p -> store.listed(p) && store.type(p) != 6 && filter.test(p))
                .sorted(Comparator.comparingLong((JsonObject p) -> p.get("publishDate").getAsLong()).reversed());
    }

    private List<JsonObject> byViews(Stream<JsonObject> posts, long since) {
        return posts.sorted(Comparator.comparingInt((JsonObject p) -> -store.views(str(p, "id"), since)))
                .collect(Collectors.toList());
    }

    private JsonArray list(Req r, List<JsonObject> all) {
        return store.list(r.page(all), r.user());
    }

    private JsonArray list(Req r, Stream<JsonObject> all) {
        return list(r, all.collect(Collectors.toList()));
    }

    private static JsonArray array(Stream<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private Object deleted(boolean done) {
        if (!done) throw new Reply(404, "Không tìm thấy file", null);
        return JsonNull.INSTANCE;
    }

    /** Keeps the multipart part named "file" for the owner and returns its URL. */
    private String upload(Req r, String owner) throws IOException {
        String type = r.ex.getRequestHeaders().getFirst("Content-Type");
        byte[] sep = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        for (int at = indexOf(r.body, sep, 0); at >= 0; ) {
            int head = indexOf(r.body, gap, at);
            int next = head < 0 ? -1 : indexOf(r.body, sep, head);
            if (next < 0) break;
            String headers = new String(r.body, at, head - at, StandardCharsets.UTF_8);
            if (headers.contains("name=\"file\"")) {
                Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                return store.keep(m.find() ? m.group(1) : "file", Arrays.copyOfRange(r.body, head + 4, next - 2), owner);
            }
            at = next;
        }
        throw new Reply(404, "Không có file tải lên", null);
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.startsWith("/media/")) {
                media(ex, path.substring(7));
                return;
            }
            if (path.startsWith("/files/")) {
                Path file = store.uploadDir.resolve(path.substring(7)).normalize();
                boolean ok = file.startsWith(store.uploadDir) && Files.isRegularFile(file);
                send(ex, ok ? 200 : 404, URLConnection.guessContentTypeFromName(file.toString()), ok ? Files.readAllBytes(file) : new byte[0]);
                return;
            }
            for (Route route : routes) {
                Matcher m = route.path.matcher(path);
                if (!route.method.equals(ex.getRequestMethod()) || !m.matches()) continue;
                Req r = new Req();
                r.ex = ex;
                r.path = m;
                r.body = ex.getRequestBody().readAllBytes();
                if (ex.getRequestURI().getRawQuery() != null) {
                    for (String kv : ex.getRequestURI().getRawQuery().split("&")) {
                        int eq = kv.indexOf('=');
                        r.query.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8"),
                                eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
                    }
                }
                Reply reply;
                synchronized (store) {
                    try {
                        Object out = route.handler.handle(r);
                        reply = out instanceof Reply ? (Reply) out : new Reply(200, "OK", (JsonElement) out);
                    } catch (Reply refusal) {
                        reply = refusal;
                    }
                }
                send(ex, 200, "application/json; charset=utf-8", reply.env.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Small stand-in media: HLS playlists, subtitles, pages, and plain coloured pictures. */
    private void media(HttpExchange ex, String name) throws IOException {
        if (name.endsWith(".m3u8")) {
            // Every .m3u8 name gets the same HLS playlist with no segments before its end tag, so
            // a player reaches the end at once instead of loading media as it would from a host
            // that lists segments.
            send(ex, 200, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-ENDLIST\n"
                    .getBytes(StandardCharsets.UTF_8));
        } else if (name.endsWith(".vtt")) {
            // Subtitle files are a bare WEBVTT header with no cues, so no captions ever show.
            send(ex, 200, "text/vtt", "WEBVTT\n".getBytes(StandardCharsets.UTF_8));
        } else if (name.endsWith(".html")) {
            // Any .html name gets a page that only echoes that name back, whatever page the seed
            // points at.
            send(ex, 200, "text/html; charset=utf-8", ("<html><body><p>" + name + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        } else if (name.endsWith(".png")) {
            // Pictures are drawn rather than stored, so every .png name answers with an image.
            // Each is 320 by 180, coloured from the name's hash masked to 0x7f7f7f, and its bottom
            // 60 rows are 0x404040 lighter. The mask keeps each channel at most 0x7f, so the sum
            // stays at most 0xbf and never carries into the next channel.
            BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
            int rgb = name.hashCode() & 0x7f7f7f;
            for (int y = 0; y < 180; y++) for (int x = 0; x < 320; x++) img.setRGB(x, y, y < 120 ? rgb : rgb + 0x404040);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            send(ex, 200, "image/png", png.toByteArray());
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
