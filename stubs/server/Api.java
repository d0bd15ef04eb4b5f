/*
 * Base class for the handler classes: each subclass fills a path-to-Route map in routes().
 * Handlers read a Req, whose accessors turn missing or null fields into empty text, the given
 * default, or empty lists. A handler ends a call with a message by throwing Fail, either directly
 * or through check() and me(). me and meOrNull find the caller by the _t token and store the sent
 * coordinates on the user when either one is nonzero. The ok, o and json helpers turn Java values
 * into Gson elements, with the flag "0" written as text everywhere except okInt. userJson,
 * shopJson and postJson render records for a viewer, with distances rounded by Store.round2.
 * livePosts picks posts that are not deleted and have status "1", newest first, and page cuts any
 * list into pages of ten.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend (not the real service): shared request reading and reply building for the
 * handler classes of {@link BackendServer}, which replaces the app's real backend.
 */
abstract class Api {

    /** One request: the JSON body plus what the server knows about the call. */
    static final class Req {
        final JsonObject body;
        final String base;

        Req(JsonObject body, String base) {
            this.body = body == null ? new JsonObject() : body;
            this.base = base;
        }

        boolean has(String k) {
            JsonElement e = body.get(k);
            return e != null && !e.isJsonNull();
        }

        /** A field as text; "" when missing or null. */
        String s(String k) {
            JsonElement e = body.get(k);
            if (e == null || e.isJsonNull()) {
                return "";
            }
            if (e.isJsonPrimitive()) {
                return e.getAsString();
            }
            return e.toString();
        }

        double d(String k) {
            return Store.parseD(s(k));
        }

        int i(String k, int def) {
            return Store.parseI(s(k), def);
        }

        /** A list field: a JSON array, or text split at commas. Blank items are dropped. */
        List<String> list(String k) {
            List<String> r = new ArrayList<>();
            JsonElement e = body.get(k);
            if (e == null || e.isJsonNull()) {
                return r;
            }
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    if (x != null && !x.isJsonNull()) {
                        String v = x.isJsonPrimitive() ? x.getAsString() : x.toString();
                        if (!v.trim().isEmpty()) {
                            r.add(v.trim());
                        }
                    }
                }
            } else {
                for (String v : e.getAsString().split(",")) {
                    if (!v.trim().isEmpty()) {
                        r.add(v.trim());
                    }
                }
            }
            return r;
        }

        /** A list of lists of text (red packet answers). */
        List<List<String>> lists(String k) {
            List<List<String>> r = new ArrayList<>();
            JsonElement e = body.get(k);
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    List<String> in = new ArrayList<>();
                    if (x.isJsonArray()) {
                        for (JsonElement y : x.getAsJsonArray()) {
                            in.add(y.isJsonNull() ? "" : y.getAsString());
                        }
                    }
                    r.add(in);
                }
            }
            return r;
        }

        /** Bytes sent as Gson writes a byte[] (an array of numbers) or as base64 text. */
        byte[] bytes(String k) {
            JsonElement e = body.get(k);
            if (e == null || e.isJsonNull()) {
                return new byte[0];
            }
            if (e.isJsonArray()) {
                JsonArray a = e.getAsJsonArray();
                byte[] b = new byte[a.size()];
                for (int i = 0; i < b.length; i++) {
                    b[i] = (byte) a.get(i).getAsInt();
                }
                return b;
            }
            try {
                return Base64.getDecoder().decode(e.getAsString());
            } catch (IllegalArgumentException ex) {
                return new byte[0];
            }
        }
    }

    /** Thrown by a handler to answer {"flag":"1","msg":...}. */
    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    interface Route {
        JsonObject handle(Req r);
    }

    final Store store;

    Api(Store store) {
        this.store = store;
    }

    abstract void routes(Map<String, Route> m);

    // ---- auth ----

    /** The caller by `_t`; fails with "请先登录" when the token is unknown. */
    Store.User me(Req r) {
        Store.User u = meOrNull(r);
        if (u == null) {
            throw new Fail("请先登录");
        }
        if (u.frozen) {
            throw new Fail("此账户已被冻结");
        }
        return u;
    }

    /** The caller when logged in, else null (for calls that also serve visitors). */
    Store.User meOrNull(Req r) {
        Store.User u = store.userByToken(r.s("_t"));
        if (u != null) {
            double lat = r.has("lat") ? r.d("lat") : r.d("latitude");
            double lng = r.has("lng") ? r.d("lng") : r.d("longitude");
            if (lat != 0 || lng != 0) {
                u.lat = lat;
                u.lng = lng;
            }
        }
        return u;
    }

    static void check(boolean ok, String msg) {
        if (!ok) {
            throw new Fail(msg);
        }
    }

    // ---- reply building ----

    static JsonObject ok() {
        return o("flag", "0", "msg", "成功");
    }

    static JsonObject ok(Object data) {
        JsonObject r = ok();
        r.add("data", json(data));
        return r;
    }

    static JsonObject ok(String msg, Object data) {
        JsonObject r = o("flag", "0", "msg", msg);
        r.add("data", json(data));
        return r;
    }

    /** Same as ok(data) for results whose class types flag as int. */
    static JsonObject okInt(Object data) {
        JsonObject r = o("flag", 0, "msg", "成功");
        r.add("data", json(data));
        return r;
    }

    static JsonObject fail(String msg) {
        return o("flag", "1", "msg", msg);
    }

    /** An object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) {
            a.add(json(x));
        }
        return a;
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Collection) {
            return arr((Collection<?>) v);
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static String str(long v) {
        return String.valueOf(v);
    }

    // ---- shared record views ----

    /** A user as lists and headers show one; `viewer` decides is_attention. */
    JsonObject userJson(Store.User u, Store.User viewer) {
        if (u == null) {
            return o("id", "", "name", "", "avatar", "", "sex", "0", "brief", "", "is_attention", "0");
        }
        return o("id", u.id, "name", u.name, "avatar", u.avatar, "sex", u.sex, "brief", u.brief,
                "address", u.address, "bothday", u.bothday,
                "is_attention", viewer != null && store.follows(viewer.id, u.id) ? "1" : "0");
    }

    /** A shop with every column the shop lists read. */
    JsonObject shopJson(Store.Shop s, Store.User viewer, double lat, double lng) {
        double km = Store.round2(Store.km(lat, lng, s.lat, s.lng));
        return o("id", s.id, "uid", s.uid, "shop_name", s.name, "shop_img", s.img, "shop_main", s.main,
                "shop_des", s.des, "shop_tel", s.tel, "shop_addr", s.shopAddr, "address", s.shopAddr,
                "addr", s.addr, "city_name", s.cityName, "shop_cate", s.cate, "storer", s.storer,
                "shop_card", s.card, "card_image", s.cardImage, "business_img", s.businessImg,
                "business_number", s.businessNumber, "manager", s.manager, "full_name", s.fullName,
                "is_pass", s.isPass, "reson", s.reson, "level", s.level, "icode", s.icode,
                "chanel_id", String.join(",", s.chanelIds), "chanel_pid", String.join(",", s.chanelPids),
                "latitude", str(s.lat), "longitude", str(s.lng),
                "create_time", str(s.createTime), "pass_time", str(s.passTime),
                "s_time", Store.day(s.passTime == 0 ? s.createTime : s.passTime),
                "e_time", s.levelEnd == 0 ? "永久" : Store.day(s.levelEnd),
                "num", str(store.shopFans(s.id)), "is_best", "0", "is_hot", "0", "status", "1",
                "juli", km, "distance", str(km), "attention", viewer != null && store.followsShop(viewer.id, s.id) ? "1" : "0",
                "is_attention", viewer != null && store.followsShop(viewer.id, s.id) ? "1" : "0");
    }

    static String str(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** A post (nearby post or shop promotion) as every feed, detail and list reads it. */
    JsonObject postJson(Store.Post p, Store.User viewer, double lat, double lng) {
        Store.User author = store.users.get(p.uid);
        Store.Shop shop = store.shops.get(p.shopId);
        boolean promo = shop != null && (p.type.equals("2") || p.type.equals("3"));
        boolean attention = viewer != null && (promo ? store.followsShop(viewer.id, shop.id)
                : store.follows(viewer.id, p.uid));
        double km = Store.round2(Store.km(lat, lng, p.lat, p.lng));
        String like = str(p.likes.size());
        JsonObject user = userJson(author, viewer);
        user.addProperty("like", like);
        JsonObject shopO = shop == null
                ? o("id", "", "shop_name", "", "shop_img", "", "shop_addr", "", "shop_cate", "", "level", "")
                : o("id", shop.id, "uid", shop.uid, "shop_name", shop.name, "shop_img", shop.img,
                "shop_addr", shop.shopAddr, "shop_cate", shop.cate, "level", shop.level);
        Store.RedPacket red = store.reds.get(p.redId);
        boolean hasRed = red != null && red.active;
        return o("id", p.id, "qid", p.id, "userid", p.uid, "uid", p.uid, "sid", promo ? shop.id : "",
                "type", p.type, "content", p.content, "images", p.images, "cover", p.cover,
                "location", p.location, "latitude", str(p.lat), "longitude", str(p.lng),
                "juli", km, "distance", str(km), "create_time", str(p.createTime),
                "browse", str(p.browse), "play", str(p.play), "like", like, "likecount", like,
                "is_like", viewer != null && p.likes.contains(viewer.id) ? "1" : "0",
                "is_attention", attention ? "1" : "0", "is_att", attention ? "1" : "0",
                "commentscount", str(store.commentsOf(p.id).size()),
                "is_red", hasRed ? red.id : "0", "red", hasRed ? red.id : "",
                "top", p.topUntil > Store.now() || p.topFirstUntil > Store.now() ? "1" : "0",
                "status", p.status,
                "shop_name", promo ? shop.name : "", "shop_img", promo ? shop.img : "",
                "shop_addr", promo ? shop.shopAddr : "", "shop_cate", promo ? shop.cate : "",
                "level", promo ? shop.level : "",
                "user", user, "shop", shopO);
    }

    /** Live posts (not deleted, promotions paid), newest first. */
    List<Store.Post> livePosts() {
        List<Store.Post> r = new ArrayList<>();
        for (Store.Post p : store.posts.values()) {
            if (!p.deleted && p.status.equals("1")) {
                r.add(0, p);
            }
        }
        r.sort(Comparator.comparingLong(p -> -p.createTime));
        return r;
    }

    /** The ad block of detail pages and the help centre (operator settings ad.*). */
    JsonObject advertising(Req r) {
        String img = store.config.getOrDefault("ad.img", "ad.png");
        return o("status", store.config.getOrDefault("ad.status", "1"),
                "name", store.config.getOrDefault("ad.name", "广告"),
                "link", store.config.getOrDefault("ad.link", r.base + "/h5/ad"),
                "images", o("b", img.startsWith("http") ? img : r.base + "/files/" + img));
    }

    JsonArray postsJson(List<Store.Post> posts, Store.User viewer, double lat, double lng) {
        JsonArray a = new JsonArray();
        for (Store.Post p : posts) {
            a.add(postJson(p, viewer, lat, lng));
        }
        return a;
    }

    /** One page of a list (pages of 10, first page 1; page 0 is read as 1). */
    static <T> List<T> page(List<T> all, int pn) {
        int size = 10;
        int p = Math.max(1, pn);
        int from = (p - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
