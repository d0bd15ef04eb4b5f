/*
 * Maps request paths in routes to handler methods that read parameters from a Req, guard them with
 * check calls carrying user-facing messages, read and change the shared Store tables, and answer
 * with JSON built through o, ok and okInt. An application puts a shop at isPass "2", and only
 * shops at "1" appear in lists, shop pages and invite-code lists. Address and channel edits wait
 * in pending fields, while other edits apply at once. A red packet is split into random shares
 * when created, and each grab takes the first remaining share after status checks; an expired
 * packet is refunded as a side effect of that check.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend (not the real service): shops for {@link BackendServer}, replacing the real
 * backend's shop applications, shop pages and edits, shop lists, invite codes, regions, terms
 * pages, pinning and red packets (created with the promotion, split at once into random shares,
 * grabbed once per user).
 */
class ShopApi extends Api {

    ShopApi(Store store) {
        super(store);
    }

    @Override
    void routes(Map<String, Route> m) {
        m.put("shop/geticodelist", this::icodeList);
        m.put("shop/create", this::apply);
        m.put("shop/editshop", this::edit);
        m.put("shop/uploadshopimg", this::setImage);
        m.put("shop/getchoose", this::myChannels);
        m.put("shop/list", this::list);
        m.put("shop/bestlist", this::bestList);
        m.put("shop/fanslist", this::fans);
        m.put("question/getshop", this::shopPage);
        m.put("classify/point", this::terms);
        m.put("shop/getcity", this::cities);
        m.put("classify/city1", this::agencyAreas);
        m.put("top/Create", this::pin);
        m.put("red/create", this::createRed);
        m.put("shop/red", this::red);
        m.put("red/info", this::redInfo);
    }

    private List<Store.Shop> approved() {
        List<Store.Shop> r = new ArrayList<>();
        for (Store.Shop s : store.shops.values()) {
            if (s.isPass.equals("1")) {
                r.add(s);
            }
        }
        return r;
    }

    /** Nearby approved shops with their invite codes; juli here is in metres. */
    private JsonObject icodeList(Req r) {
        final double lat = r.d("latitude"), lng = r.d("longitude");
        List<Store.Shop> shops = approved();
        shops.sort(Comparator.comparingDouble(s -> Store.km(lat, lng, s.lat, s.lng)));
        JsonArray list = new JsonArray();
        for (Store.Shop s : shops) {
            JsonObject j = shopJson(s, null, lat, lng);
            j.addProperty("juli", Math.round(Store.km(lat, lng, s.lat, s.lng) * 1000));
            list.add(j);
        }
        return ok(o("list", list));
    }

    // ---- applying and editing ----

    private JsonObject apply(Req r) {
        Store.User me = me(r);
        Store.Shop s = store.shopOf(me);
        check(s == null || s.isPass.equals("0"), s != null && s.isPass.equals("1") ? "您已开通店铺" : "店铺正在审核中，请您耐心等待");
        String cate = r.s("shop_cate");
        check(cate.equals("1") || cate.equals("2"), "店铺类型错误");
        String[] need = cate.equals("2")
                ? new String[]{"shop_name", "shop_main", "storer", "shop_card", "card_image", "shop_tel", "addr",
                "shop_addr", "business_img", "business_number", "full_name"}
                : new String[]{"shop_name", "shop_main", "storer", "shop_card", "card_image", "shop_tel", "addr",
                "shop_addr"};
        for (String k : need) {
            check(!r.s(k).trim().isEmpty(), "请填写完整的店铺资料（" + k + "）");
        }
        List<String> pids = r.list("chanel_pid");
        check(!pids.isEmpty() && pids.size() <= 3, "请选择频道（最多三个）");
        List<String> ids = new ArrayList<>();
        for (String id : r.list("chanel_id")) {
            Store.Sub sub = store.sub(id);
            check(sub != null && pids.contains(sub.pid), "频道错误");
            ids.add(id);
        }
        if (s == null) {
            s = new Store.Shop();
            s.id = store.nextId("shop");
            s.uid = me.id;
            s.icode = store.newIcode();
            store.shops.put(s.id, s);
            me.shopId = s.id;
        }
        s.cate = cate;
        s.name = r.s("shop_name");
        s.main = r.s("shop_main");
        s.storer = r.s("storer");
        s.card = r.s("shop_card");
        s.cardImage = r.s("card_image");
        s.tel = r.s("shop_tel");
        s.addr = r.s("addr");
        Store.Area area = store.area(s.addr);
        s.cityName = area != null ? area.name : "";
        s.shopAddr = r.s("shop_addr");
        s.businessImg = r.s("business_img");
        s.businessNumber = r.s("business_number");
        s.manager = r.s("manager");
        s.fullName = r.s("full_name");
        s.lat = r.d("latitude");
        s.lng = r.d("longitude");
        s.chanelPids = pids;
        s.chanelIds = ids;
        s.isPass = "2";
        s.reson = "";
        s.createTime = Store.now();
        System.out.println("[backend] shop application " + s.id + " from user " + me.id
                + " waits for admin/approve-shop");
        JsonObject reply = okInt(shopJson(s, me, s.lat, s.lng));
        reply.addProperty("msg", "审核资料提交成功");
        return reply;
    }

    private Store.Shop myShop(Store.User me) {
        Store.Shop s = store.shopOf(me);
        check(s != null, "您还没有店铺");
        return s;
    }

    /** type: 1 address "adcode,address" and 5 channels "id,id" (groups or sub-channels; both
     * reviewed), 2 brief, 3 phone, 4 main business, 6 name. */
    private JsonObject edit(Req r) {
        Store.Shop s = myShop(me(r));
        String info = r.s("info");
        switch (r.s("type")) {
            case "1": {
                int comma = info.indexOf(',');
                check(comma > 0, "请选择地区");
                s.pendingAddr = info.substring(0, comma);
                s.pendingShopAddr = info.substring(comma + 1);
                return o("flag", "0", "msg", "提交修改成功，请等待审核");
            }
            case "5": {
                // the app sends channel groups (一级, each meaning all its sub-channels) or sub-channels
                List<String> ids = new ArrayList<>();
                for (String id : info.split(",")) {
                    Store.Group g = store.group(id.trim());
                    if (g != null) {
                        for (Store.Sub sub : g.subs) {
                            ids.add(sub.id);
                        }
                    } else if (store.sub(id.trim()) != null) {
                        ids.add(id.trim());
                    }
                }
                check(!ids.isEmpty(), "请选择频道");
                s.pendingChanelIds = ids;
                return o("flag", "0", "msg", "提交修改成功，请等待审核");
            }
            case "2":
                s.des = info;
                break;
            case "3":
                s.tel = info;
                break;
            case "4":
                s.main = info;
                break;
            case "6":
                s.name = info;
                break;
            default:
                throw new Fail("修改类型错误");
        }
        return o("flag", "0", "msg", "修改成功");
    }

    private JsonObject setImage(Req r) {
        Store.Shop s = myShop(me(r));
        check(!r.s("shop_img").isEmpty(), "请上传图片");
        s.img = r.s("shop_img");
        return ok("设置成功", o("image", s.img));
    }

    /** The groups my shop works in, each with its sub-channels (for placing promotions). */
    private JsonObject myChannels(Req r) {
        Store.Shop s = myShop(me(r));
        JsonArray list = new JsonArray();
        for (Store.Group g : store.groups) {
            if (!s.chanelPids.contains(g.id)) {
                continue;
            }
            JsonArray all = new JsonArray();
            for (Store.Sub sub : g.subs) {
                if (s.chanelIds.contains(sub.id)) {
                    all.add(o("id", sub.id, "pid", g.id, "title", sub.title, "money", str(sub.money),
                            "extend_money", str(sub.extendMoney)));
                }
            }
            list.add(o("id", g.id, "name", g.name, "money", str(g.money), "is_choose", "1", "all", all));
        }
        return ok(o("list", list));
    }

    // ---- lists ----

    /** type 1 hot (most fans), 2 newest, 3 one channel group (pid, optional sub-channel id) by distance. */
    private JsonObject list(Req r) {
        Store.User me = meOrNull(r);
        final double lat = r.d("latitude"), lng = r.d("longitude");
        String type = r.s("type"), pid = r.s("pid"), id = r.s("id");
        List<Store.Shop> shops = new ArrayList<>();
        for (Store.Shop s : approved()) {
            if (type.equals("3") && (!s.chanelPids.contains(pid)
                    || (!id.isEmpty() && !id.equals("0") && !s.chanelIds.contains(id)))) {
                continue;
            }
            shops.add(s);
        }
        if (type.equals("1")) {
            shops.sort(Comparator.comparingInt(s -> -store.shopFans(s.id)));
        } else if (type.equals("2")) {
            shops.sort(Comparator.comparingLong(s -> -s.passTime));
        } else {
            shops.sort(Comparator.comparingDouble(s -> Store.km(lat, lng, s.lat, s.lng)));
        }
        JsonArray list = new JsonArray();
        for (Store.Shop s : page(shops, r.i("pn", 1))) {
            list.add(shopJson(s, me, lat, lng));
        }
        return ok(o("list", list));
    }

    /** Preferred shops of a channel group: most fans, then nearest. */
    private JsonObject bestList(Req r) {
        Store.User me = meOrNull(r);
        final double lat = r.d("lat"), lng = r.d("lng");
        List<Store.Shop> shops = new ArrayList<>();
        for (Store.Shop s : approved()) {
            if (r.s("pid").isEmpty() || s.chanelPids.contains(r.s("pid"))) {
                shops.add(s);
            }
        }
        shops.sort(Comparator.<Store.Shop>comparingInt(s -> -store.shopFans(s.id))
                .thenComparingDouble(s -> Store.km(lat, lng, s.lat, s.lng)));
        JsonArray list = new JsonArray();
        for (Store.Shop s : shops) {
            list.add(shopJson(s, me, lat, lng));
        }
        return ok(o("list", list));
    }

    private JsonObject fans(Req r) {
        Store.User me = me(r);
        Store.Shop s = r.s("sid").isEmpty() ? myShop(me) : store.shops.get(r.s("sid"));
        check(s != null, "店铺不存在");
        JsonArray list = new JsonArray();
        for (Store.User u : store.users.values()) {
            if (store.followsShop(u.id, s.id)) {
                list.add(o("user", userJson(u, me), "is_attention", store.follows(me.id, u.id) ? "1" : "0"));
            }
        }
        return okInt(list);
    }

    private JsonObject shopPage(Req r) {
        Store.User me = meOrNull(r);
        Store.Shop s = store.shops.get(r.s("sid"));
        check(s != null && s.isPass.equals("1"), "店铺不存在");
        double lat = r.d("lat"), lng = r.d("lng");
        Store.User owner = store.users.get(s.uid);
        JsonObject info = shopJson(s, me, lat, lng);
        info.addProperty("name", owner.name);
        info.addProperty("avatar", owner.avatar);
        info.addProperty("attentioncount", str(store.followingOf(owner.id)));
        info.addProperty("fanscount", str(store.shopFans(s.id)));
        info.addProperty("is_attentionshop", me != null && store.followsShop(me.id, s.id) ? "1" : "0");
        List<Store.Post> posts = new ArrayList<>();
        for (Store.Post p : livePosts()) {
            if (s.id.equals(p.shopId)) {
                posts.add(p);
            }
        }
        return ok(o("info", info, "list", postsJson(page(posts, r.i("pn", 1)), me, lat, lng), "status", "1"));
    }

    // ---- reference data ----

    private JsonObject terms(Req r) {
        String type = r.s("type");
        return ok(o("type", type, "content", store.config.getOrDefault("terms." + type, "")));
    }

    /** Regions as province -> districts (name, adcode). */
    private JsonObject cities(Req r) {
        Map<String, JsonArray> byProvince = new LinkedHashMap<>();
        for (Store.Area a : store.areas) {
            byProvince.computeIfAbsent(a.province, k -> new JsonArray())
                    .add(o("name", a.name, "adcode", a.adcode, "city", a.city));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byProvince.entrySet()) {
            list.add(o("name", e.getKey(), "city", e.getValue()));
        }
        return okInt(o("list", list));
    }

    /** The agency tree province -> city -> district with its yearly price (yuan) and status ("1" taken). */
    private JsonObject agencyAreas(Req r) {
        Map<String, Map<String, JsonArray>> tree = new LinkedHashMap<>();
        long now = Store.now();
        for (Store.Area a : store.areas) {
            boolean taken = false;
            for (Store.Agency ag : store.agencies.values()) {
                taken |= ag.adcode.equals(a.adcode) && ag.eTime > now;
            }
            tree.computeIfAbsent(a.province, k -> new LinkedHashMap<>()).computeIfAbsent(a.city, k -> new JsonArray())
                    .add(o("id", a.adcode, "adcode", a.adcode, "name", a.name, "a_name", a.name,
                            "price", str(a.price / 100), "status", taken ? "1" : "0"));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Map<String, JsonArray>> p : tree.entrySet()) {
            JsonArray cities = new JsonArray();
            for (Map.Entry<String, JsonArray> c : p.getValue().entrySet()) {
                cities.add(o("name", c.getKey(), "area", c.getValue()));
            }
            list.add(o("name", p.getKey(), "city", cities));
        }
        return ok(list);
    }

    // ---- pinning ----

    /** Prices a pinning: sub-channel money x days (second) + group money x days (first), in fen. */
    private JsonObject pin(Req r) {
        Store.User me = me(r);
        Store.Shop s = myShop(me);
        check(s.isPass.equals("1"), "店铺未通过审核");
        check(Store.parseI(s.level, 1) > 1, "请升级为银牌会员");
        Store.Top t = new Store.Top();
        t.uid = me.id;
        t.sDays = r.i("s_time", 0);
        t.fDays = r.i("f_time", 0);
        for (String id : r.list("second")) {
            Store.Sub sub = store.sub(id);
            check(sub != null, "频道不存在");
            t.second.add(id);
            t.money += sub.money * t.sDays;
        }
        for (String id : r.list("first")) {
            Store.Group g = store.group(id);
            check(g != null, "频道不存在");
            t.first.add(id);
            t.money += g.money * t.fDays;
        }
        check(!t.second.isEmpty() || !t.first.isEmpty(), "请选择频道");
        check((t.second.isEmpty() || t.sDays > 0) && (t.first.isEmpty() || t.fDays > 0), "请输入置顶天数");
        t.id = store.nextId("top");
        store.tops.put(t.id, t);
        return ok("置顶设置成功", o("id", t.id, "money", str(t.money), "price", Store.yuan(t.money)));
    }

    // ---- red packets ----

    private JsonObject createRed(Req r) {
        Store.User me = me(r);
        Store.Shop s = myShop(me);
        check(s.isPass.equals("1"), "店铺未通过审核");
        Store.RedPacket red = new Store.RedPacket();
        red.uid = me.id;
        red.type = r.s("type");
        check(red.type.equals("1") || red.type.equals("2"), "红包类型错误");
        red.money = Store.parseYuan(r.s("money"));
        red.counts = r.i("counts", 0);
        red.distance = r.d("distance");
        red.deadline = (long) r.d("deadline");
        check(red.money > 0, "请输入红包金额");
        check(red.counts > 0, "请输入红包数量");
        check(red.money >= red.counts, "每个红包至少0.01元");
        check(red.deadline > Store.now(), "红包截止日期必须大于今天");
        if (red.type.equals("2")) {
            red.ques = r.list("ques");
            red.ans = r.lists("ans");
            red.real = r.lists("real");
            check(!red.ques.isEmpty() && red.ques.size() <= 3, "请输入问题");
            check(red.ans.size() == red.ques.size() && red.real.size() == red.ques.size(), "请输入问题答案");
            for (int i = 0; i < red.ques.size(); i++) {
                check(red.ans.get(i).size() == 3 && red.real.get(i).size() == 3, "每个问题需要A/B/C三个答案");
                int right = 0;
                for (String f : red.real.get(i)) {
                    right += f.equals("1") ? 1 : 0;
                }
                check(right == 1, "每个问题需要一个正确答案");
            }
        }
        red.shares = store.split(red.money, red.counts);
        red.id = store.nextId("red");
        store.reds.put(red.id, red);
        return okInt(o("id", red.id, "money", Store.yuan(red.money), "counts", str(red.counts)));
    }

    /** "2" can grab; "1" out of range; "3" already grabbed; "4" expired; "5" all gone; "6" not live. */
    private String status(Store.RedPacket red, Store.User me, double lat, double lng) {
        Store.Post p = store.posts.get(red.postId);
        if (!red.active || p == null || p.deleted) {
            return "6";
        }
        for (Store.Grab g : red.grabs) {
            if (g.uid.equals(me.id)) {
                return "3";
            }
        }
        if (red.deadline < Store.now()) {
            store.refundRed(red);
            return "4";
        }
        if (red.shares.isEmpty()) {
            return "5";
        }
        if (red.distance > 0 && Store.km(lat, lng, p.lat, p.lng) > red.distance) {
            return "1";
        }
        return "2";
    }

    private JsonObject red(Req r) {
        Store.User me = me(r);
        Store.RedPacket red = store.reds.get(r.s("red_id"));
        check(red != null, "红包不存在");
        double lat = r.d("lat"), lng = r.d("lng");
        String status = status(red, me, lat, lng);
        if (!r.s("right").equals("1")) {
            JsonArray questions = new JsonArray();
            for (int i = 0; i < red.ques.size(); i++) {
                for (int j = 0; j < 3; j++) {
                    questions.add(o("que", red.ques.get(i), "answer", red.ans.get(i).get(j),
                            "type", red.real.get(i).get(j)));
                }
            }
            return okInt(o("red_id", red.id, "red_status", status, "red_type", red.type,
                    "count", str(red.ques.size()), "red_question", questions, "money", Store.yuan(red.money)));
        }
        switch (status) {
            case "3":
                throw new Fail("您已领取过该红包");
            case "4":
                throw new Fail("红包已过期");
            case "5":
                throw new Fail("红包已领完");
            case "1":
                throw new Fail("不在红包领取范围内");
            case "6":
                throw new Fail("红包不可领取");
            default:
                break;
        }
        Store.Post p = store.posts.get(red.postId);
        Store.Grab g = new Store.Grab();
        g.uid = me.id;
        g.money = red.shares.remove(0);
        g.time = Store.now();
        g.distance = Store.round2(Store.km(lat, lng, p.lat, p.lng));
        red.grabs.add(g);
        store.credit(me, g.money, "领取红包");
        JsonObject d = postJson(p, me, lat, lng);
        d.addProperty("money", Store.yuan(g.money));
        return okInt(d);
    }

    private JsonObject redInfo(Req r) {
        me(r);
        Store.RedPacket red = store.reds.get(r.s("redid"));
        check(red != null, "红包不存在");
        long got = 0;
        JsonArray record = new JsonArray();
        for (Store.Grab g : red.grabs) {
            got += g.money;
            Store.User u = store.users.get(g.uid);
            record.add(o("userid", u.id, "name", u.name, "avatar", u.avatar, "money", Store.yuan(g.money),
                    "distance", str(g.distance), "create_time", Store.date(g.time)));
        }
        return ok(o("info", o("id", red.id, "type", red.type, "money", Store.yuan(red.money),
                "counts", str(red.counts), "ava", Store.yuan(got), "avacounts", str(red.grabs.size()),
                "deadline", str(red.deadline), "record", record)));
    }
}
