package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend (not the real service): posts for {@link BackendServer}, replacing the real
 * backend's feeds (nearby, followed, promoted, by channel), post details, comments, likes,
 * follows, reports, deletes, search, channel lists and publishing (nearby posts directly, shop
 * promotions as an unpaid order).
 */
class FeedApi extends Api {

    FeedApi(Store store) {
        super(store);
    }

    @Override
    void routes(Map<String, Route> m) {
        m.put("classify/List", this::channels);
        m.put("shop/getchannel", this::channelChoices);
        m.put("question/getlist", this::nearby);
        m.put("question/attention", r -> followed(r, false));
        m.put("question/getshopatt", r -> followed(r, true));
        m.put("question/spreadlist", this::spreadList);
        m.put("question/getdetail", this::detail);
        m.put("question/getpromotion", this::promotion);
        m.put("question/addplay", this::addPlay);
        m.put("comments/create", this::comment);
        m.put("question/editlike", this::like);
        m.put("question/editattention", this::follow);
        m.put("question/getattentionlist", this::followList);
        m.put("question/delete", this::delete);
        m.put("question/report", this::report);
        m.put("question/Create", this::create);
        m.put("passport/myquestion", this::myPosts);
        m.put("passport/mylike", this::myLikes);
        m.put("index/search", this::search);
    }

    // ---- channels ----

    JsonObject groupJson(Store.Group g) {
        JsonArray subs = new JsonArray();
        for (Store.Sub s : g.subs) {
            subs.add(o("id", s.id, "pid", s.pid, "title", s.title, "money", str(s.money),
                    "extend_money", str(s.extendMoney), "discount", "0", "num", "0", "status", "1",
                    "create_time", str(s.createTime)));
        }
        return o("id", g.id, "name", g.name, "money", str(g.money), "discount", "0", "num", str(g.subs.size()),
                "is_def", g.isDef, "is_hot", g.isHot, "create_time", str(g.createTime), "channel", subs);
    }

    private JsonObject channels(Req r) {
        JsonArray list = new JsonArray();
        for (Store.Group g : store.groups) {
            list.add(groupJson(g));
        }
        return ok(o("list", list));
    }

    private JsonObject channelChoices(Req r) {
        JsonArray list = new JsonArray();
        for (Store.Group g : store.groups) {
            JsonArray all = new JsonArray();
            for (Store.Sub s : g.subs) {
                all.add(o("id", s.id, "title", s.title, "onename", g.name, "oneid", g.id,
                        "money", str(s.money), "extend_money", str(s.extendMoney)));
            }
            list.add(o("id", g.id, "name", g.name, "is_choose", "0", "all", all));
        }
        return ok(o("list", list));
    }

    // ---- feeds ----

    private JsonObject nearby(Req r) {
        Store.User me = meOrNull(r);
        boolean video = r.s("type").equals("1");
        List<Store.Post> list = new ArrayList<>();
        for (Store.Post p : livePosts()) {
            if (video ? p.type.equals("1") : p.type.equals("0") || p.type.equals("1")) {
                list.add(p);
            }
        }
        return ok(o("list", postsJson(page(list, r.i("pn", 1)), me, r.d("lat"), r.d("lng"))));
    }

    private JsonObject followed(Req r, boolean promotionsOnly) {
        Store.User me = me(r);
        List<Store.Post> list = new ArrayList<>();
        for (Store.Post p : livePosts()) {
            boolean promo = p.type.equals("2") || p.type.equals("3");
            boolean in = promo ? store.followsShop(me.id, p.shopId) : !promotionsOnly && store.follows(me.id, p.uid);
            if (in) {
                list.add(p);
            }
        }
        return ok(o("list", postsJson(page(list, r.i("pn", 1)), me, r.d("lat"), r.d("lng"))));
    }

    /** A channel group's promotions: sub-channel filter, district / distance targeting, 4 orders. */
    private JsonObject spreadList(Req r) {
        Store.User me = meOrNull(r);
        final double lat = r.d("lat"), lng = r.d("lng");
        String cate = r.s("chanelcate");
        String chanel = r.s("chanel");
        String addr = r.s("addr");
        long now = Store.now();
        List<Store.Post> list = new ArrayList<>();
        for (Store.Post p : livePosts()) {
            if (!(p.type.equals("2") || p.type.equals("3")) || !p.chanelcate.contains(cate)) {
                continue;
            }
            if (!chanel.isEmpty() && !chanel.equals("0") && !p.chanel.contains(chanel)) {
                continue;
            }
            if (!p.squal.isEmpty() ? !addr.isEmpty() && !p.squal.contains(addr)
                    : Store.km(lat, lng, p.lat, p.lng) > 10) {
                continue;
            }
            list.add(p);
        }
        String order = r.s("order");
        final boolean inSub = !chanel.isEmpty() && !chanel.equals("0");
        Comparator<Store.Post> c;
        if (order.equals("1")) {
            c = Comparator.comparingDouble(p -> Store.km(lat, lng, p.lat, p.lng));
        } else if (order.equals("2")) {
            c = Comparator.comparingLong(p -> -p.browse);
        } else if (order.equals("3")) {
            c = Comparator.comparingLong(p -> -redLeft(p));
        } else {
            c = Comparator.comparingInt(p -> (inSub ? p.topUntil : p.topFirstUntil) > now ? 0 : 1);
        }
        list.sort(c);
        return ok(o("list", postsJson(page(list, r.i("pn", 1)), me, lat, lng)));
    }

    private long redLeft(Store.Post p) {
        Store.RedPacket red = store.reds.get(p.redId);
        if (red == null || !red.active || red.deadline < Store.now()) {
            return 0;
        }
        long left = 0;
        for (long s : red.shares) {
            left += s;
        }
        return left;
    }

    private Store.Post livePost(String id) {
        Store.Post p = store.posts.get(id);
        check(p != null && !p.deleted && p.status.equals("1"), "该动态不存在或已删除");
        return p;
    }

    private JsonObject detail(Req r) {
        Store.User me = meOrNull(r);
        Store.Post p = livePost(r.s("id"));
        p.browse++;
        JsonObject d = postJson(p, me, r.d("lat"), r.d("lng"));
        JsonArray comments = new JsonArray();
        List<Store.Comment> cs = store.commentsOf(p.id);
        for (int i = cs.size() - 1; i >= 0; i--) {
            Store.Comment c = cs.get(i);
            Store.User u = store.users.get(c.uid);
            comments.add(o("id", c.id, "qid", c.postId, "userid", c.uid, "name", u.name, "avatar", u.avatar,
                    "content", c.content, "create_time", str(c.createTime)));
        }
        d.add("comments", comments);
        JsonArray videos = new JsonArray();
        for (Store.Post v : livePosts()) {
            if (v.type.equals("1") && !v.id.equals(p.id) && videos.size() < 10) {
                JsonObject vj = postJson(v, me, r.d("lat"), r.d("lng"));
                vj.addProperty("username", store.users.get(v.uid).name);
                videos.add(vj);
            }
        }
        d.add("videos", videos);
        d.add("advertising", advertising(r));
        return ok(d);
    }

    private JsonObject promotion(Req r) {
        Store.User me = meOrNull(r);
        Store.Post p = livePost(r.s("id"));
        p.browse++;
        return ok(postJson(p, me, r.d("lat"), r.d("lng")));
    }

    private JsonObject addPlay(Req r) {
        Store.Post p = livePost(r.s("qid"));
        p.play++;
        return ok(o("play", str(p.play)));
    }

    // ---- actions ----

    private JsonObject comment(Req r) {
        Store.User me = me(r);
        Store.Post p = livePost(r.s("qid"));
        check(!r.s("content").trim().isEmpty(), "请输入评论内容");
        Store.Comment c = new Store.Comment();
        c.id = store.nextId("comment");
        c.postId = p.id;
        c.uid = me.id;
        c.content = r.s("content");
        c.createTime = Store.now();
        store.comments.add(c);
        if (!p.uid.equals(me.id)) {
            store.notify(p.uid, me.name + "评论了你的动态：" + c.content);
        }
        return ok("评论成功", o("id", c.id));
    }

    private JsonObject like(Req r) {
        Store.User me = me(r);
        Store.Post p = livePost(r.s("qid"));
        boolean liked = !p.likes.remove(me.id);
        if (liked) {
            p.likes.add(me.id);
        }
        return ok(liked ? "点赞成功" : "取消点赞", o("status", liked ? "1" : "0", "like", str(p.likes.size())));
    }

    private JsonObject follow(Req r) {
        Store.User me = me(r);
        String pid = r.s("pid");
        String key = me.id + ">" + pid;
        boolean on;
        if (r.s("type").equals("2")) {
            Store.Shop s = store.shops.get(pid);
            check(s != null && s.isPass.equals("1"), "店铺不存在");
            check(!s.uid.equals(me.id), "不能关注自己的店铺");
            on = !store.shopFollows.remove(key);
            if (on) {
                store.shopFollows.add(key);
            }
        } else {
            check(store.users.containsKey(pid), "用户不存在");
            check(!pid.equals(me.id), "不能关注自己");
            on = !store.userFollows.remove(key);
            if (on) {
                store.userFollows.add(key);
                store.notify(pid, me.name + "关注了你");
            }
        }
        return ok(on ? "关注成功" : "取消关注成功", o("status", on ? "1" : "0"));
    }

    private JsonObject followList(Req r) {
        Store.User me = me(r);
        JsonArray list = new JsonArray();
        if (r.s("type").equals("2")) {
            List<Store.Shop> shops = new ArrayList<>();
            for (Store.Shop s : store.shops.values()) {
                if (store.followsShop(me.id, s.id)) {
                    shops.add(s);
                }
            }
            for (Store.Shop s : page(shops, r.i("pn", 1))) {
                list.add(shopJson(s, me, r.d("lat"), r.d("lng")));
            }
        } else {
            List<Store.User> users = new ArrayList<>();
            for (Store.User u : store.users.values()) {
                if (store.follows(me.id, u.id)) {
                    users.add(u);
                }
            }
            for (Store.User u : page(users, r.i("pn", 1))) {
                list.add(userJson(u, me));
            }
        }
        return ok(o("list", list));
    }

    private JsonObject delete(Req r) {
        Store.User me = me(r);
        Store.Post p = livePost(r.s("id"));
        check(p.uid.equals(me.id), "只能删除自己发布的内容");
        p.deleted = true;
        Store.RedPacket red = store.reds.get(p.redId);
        if (red != null && red.active) {
            store.refundRed(red);
        }
        return o("flag", "0", "msg", "删除成功");
    }

    private JsonObject report(Req r) {
        Store.User me = me(r);
        Store.Post p = store.posts.get(r.s("qid"));
        check(p != null, "该动态不存在");
        check(!p.uid.equals(me.id), "不能举报自己");
        Store.Report rep = new Store.Report();
        rep.uid = me.id;
        rep.qid = p.id;
        rep.type = r.s("type");
        rep.cate = r.list("cate");
        rep.time = Store.now();
        store.reports.add(rep);
        System.out.println("[backend] report on post " + p.id + " by user " + me.id + " reasons " + rep.cate);
        return o("flag", "0", "msg", "举报成功");
    }

    // ---- publishing ----

    private JsonObject create(Req r) {
        Store.User me = me(r);
        String type = r.s("type");
        boolean promo = type.equals("2") || type.equals("3");
        check(type.equals("0") || type.equals("1") || promo, "发布类型错误");
        List<String> images = r.list("images");
        check(!r.s("content").trim().isEmpty(), "请输入发布信息");
        check(!(type.equals("1") || type.equals("3")) || !images.isEmpty(), "请上传视频");
        Store.Post p = new Store.Post();
        p.uid = me.id;
        p.type = type;
        p.content = r.s("content");
        p.images = images;
        p.cover = r.s("cover");
        p.location = r.s("location");
        p.lat = r.d("latitude");
        p.lng = r.d("longitude");
        p.createTime = Store.now();
        if (!promo) {
            p.id = store.nextId("post");
            store.posts.put(p.id, p);
            return ok("发布成功", o("id", p.id, "image", "", "video", ""));
        }
        Store.Shop shop = store.shopOf(me);
        check(shop != null && shop.isPass.equals("1"), "请先开通店铺");
        // placement: the chosen sub-channels; districts multiply the price by 10 each
        long place = 0;
        for (String id : r.list("chanel")) {
            Store.Sub s = store.sub(id);
            check(s != null, "频道不存在");
            p.chanel.add(s.id);
            if (!p.chanelcate.contains(s.pid)) {
                p.chanelcate.add(s.pid);
            }
            place += s.extendMoney;
        }
        check(!p.chanel.isEmpty(), "请选择投放频道");
        p.squal = r.list("squal");
        for (String a : p.squal) {
            check(store.area(a) != null || a.matches("\\d{6}"), "投放区县错误");
        }
        if (!p.squal.isEmpty()) {
            place = place * 10 * p.squal.size();
        }
        long total = place;
        Store.Top top = store.tops.get(r.s("top"));
        if (top != null) {
            check(top.uid.equals(me.id), "置顶服务不存在");
            p.topId = top.id;
            total += top.money;
        }
        Store.RedPacket red = store.reds.get(r.s("is_red"));
        if (red != null) {
            // a red packet already sent with an unpaid promotion (the payment was not made) moves
            // to this new attempt, and the unpaid one is dropped
            Store.Post unpaid = store.posts.get(red.postId);
            check(red.uid.equals(me.id) && (red.postId.isEmpty()
                    || unpaid != null && unpaid.status.equals("0") && !unpaid.deleted), "红包不存在");
            if (unpaid != null) {
                unpaid.deleted = true;
                unpaid.redId = "";
            }
            p.redId = red.id;
            total += red.money;
        }
        p.shopId = shop.id;
        p.status = "0";
        p.id = store.nextId("post");
        store.posts.put(p.id, p);
        if (red != null) {
            red.postId = p.id;
        }
        Store.Order order = WalletApi.newOrder(store, me, "4", total, r.s("pay"), "推广发布");
        order.postId = p.id;
        return ok(WalletApi.payData(store, order));
    }

    // ---- my lists and search ----

    private JsonObject myPosts(Req r) {
        Store.User me = me(r);
        List<Store.Post> list = new ArrayList<>();
        for (Store.Post p : livePosts()) {
            if (p.uid.equals(me.id)) {
                list.add(p);
            }
        }
        return ok(o("list", postsJson(page(list, r.i("pn", 1)), me, r.d("latitude"), r.d("longitude"))));
    }

    private JsonObject myLikes(Req r) {
        Store.User me = me(r);
        List<Store.Post> list = new ArrayList<>();
        for (Store.Post p : livePosts()) {
            if (p.likes.contains(me.id)) {
                list.add(p);
            }
        }
        return ok(o("list", postsJson(page(list, r.i("pn", 1)), me, r.d("latitude"), r.d("longitude"))));
    }

    private JsonObject search(Req r) {
        Store.User me = meOrNull(r);
        String word = r.s("word").trim();
        check(!word.isEmpty(), "请输入搜索关键词");
        double lat = r.d("latitude"), lng = r.d("longitude");
        JsonArray shen = new JsonArray(), atten = new JsonArray(), tui = new JsonArray();
        for (Store.Post p : livePosts()) {
            Store.User author = store.users.get(p.uid);
            Store.Shop shop = store.shops.get(p.shopId);
            boolean promo = p.type.equals("2") || p.type.equals("3");
            boolean hit = p.content.contains(word) || author.name.contains(word)
                    || (promo && shop != null && shop.name.contains(word));
            if (!hit) {
                continue;
            }
            JsonObject j = postJson(p, me, lat, lng);
            if (promo) {
                tui.add(j);
            } else {
                shen.add(j);
            }
            if (me != null && (promo ? store.followsShop(me.id, p.shopId) : store.follows(me.id, p.uid))) {
                atten.add(j);
            }
        }
        return ok(o("list", o("shen", shen, "atten", atten, "tui", tui)));
    }
}
