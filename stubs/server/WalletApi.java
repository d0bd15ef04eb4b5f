/*
 * Maps each request path to a handler that finds the caller with me(r), checks its inputs with
 * check (a failed check gives its Chinese message as the error) and then reads or changes the
 * shared Store before wrapping the reply with ok or okInt. Money is held in fen and shown in yuan.
 * createOrder only records an unpaid order and returns data for the Alipay and WeChat pay SDKs.
 * applyPaid then carries out what the order type buys and pays commission to up to three inviters
 * above the payer at 10, 5 and 3 percent, rounded down, so a 10000-fen order gives 1000, 500 and
 * 300 fen. It also pays 10 percent to the holder of a current agency for the district of the
 * payer's shop. A withdrawal takes the amount out of income at once through a negative credit and
 * stays in the applying status.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend (not the real service): money and service pages for {@link BackendServer},
 * replacing the real backend's wallet (balance, withdrawals, transactions, bank card), orders
 * (created unpaid; no HTTP path marks one paid), agents (team, earnings, share material), district
 * agencies, system messages, help centre and the splash version check.
 */
class WalletApi extends Api {

    /** Agent commission rates on what a member pays, by inviter level 1, 2, 3 (percent). */
    static final int[] CHAIN_RATES = {10, 5, 3};
    /** District agent's share of what shops in the district pay (percent). */
    static final int AGENCY_RATE = 10;

    WalletApi(Store store) {
        super(store);
    }

    @Override
    void routes(Map<String, Route> m) {
        m.put("passport/balance", this::withdraw);
        m.put("passport/balancelist", this::withdrawals);
        m.put("passport/GetOwn", this::transactions);
        m.put("passport/mypromote", this::promoteMaterial);
        m.put("passport/myteam", this::team);
        m.put("passport/teaminfo", this::member);
        m.put("passport/myfrom", this::earnings);
        m.put("passport/mycity", this::myAgencies);
        m.put("notify/all", this::notices);
        m.put("notify/read", this::readNotices);
        m.put("help/list", this::helpList);
        m.put("help/article", this::material);
        m.put("index/refresh", this::version);
        m.put("pay/create", this::createOrder);
        m.put("approve/addbankinfo", this::bankInfo);
        m.put("approve/banknotify", this::bankNotify);
    }

    // ---- wallet ----

    /** money: fen (the app sends yuan x 100, e.g. "250.0"). Needs WeChat bound; at least 2 yuan. */
    private JsonObject withdraw(Req r) {
        Store.User me = me(r);
        check(!me.openid.isEmpty(), "请先进行微信授权");
        long fen = Math.round(r.d("money"));
        check(fen >= 200, "提现金额最低2元");
        check(fen <= me.income, "超过提现额度");
        Store.Withdrawal w = new Store.Withdrawal();
        w.id = store.nextId("withdrawal");
        w.uid = me.id;
        w.money = fen;
        w.createTime = Store.now();
        store.withdrawals.put(w.id, w);
        w.txn = store.credit(me, -fen, "提现");
        w.txn.status = "申请中";
        System.out.println("[backend] withdrawal " + w.id + " of " + Store.yuan(fen) + " yuan by user " + me.id
                + " waits for admin/settle-withdrawal");
        return ok("提交成功", o("id", w.id, "income", str(me.income)));
    }

    private JsonObject withdrawals(Req r) {
        Store.User me = me(r);
        JsonArray list = new JsonArray();
        List<Store.Withdrawal> all = new ArrayList<>(store.withdrawals.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.Withdrawal w = all.get(i);
            if (w.uid.equals(me.id)) {
                list.add(o("id", w.id, "money", Store.yuan(w.money), "status", w.status,
                        "create_time", Store.date(w.createTime)));
            }
        }
        return ok(o("list", list));
    }

    /** type "2" income, "3" spending, anything else all. */
    private JsonObject transactions(Req r) {
        Store.User me = me(r);
        String type = r.s("type");
        JsonArray info = new JsonArray();
        for (int i = store.txns.size() - 1; i >= 0; i--) {
            Store.Txn t = store.txns.get(i);
            if (!t.uid.equals(me.id) || (type.equals("2") && !t.type.equals("0"))
                    || (type.equals("3") && !t.type.equals("1"))) {
                continue;
            }
            info.add(o("name", t.name, "money", Store.yuan(t.money), "type", t.type, "status", t.status,
                    "creat_time", Store.date(t.time)));
        }
        return ok(o("info", info));
    }

    private JsonObject bankInfo(Req r) {
        Store.User me = me(r);
        check(!r.s("username").trim().isEmpty() && !r.s("idno").trim().isEmpty()
                && !r.s("bankno").trim().isEmpty(), "请填写完整的银行卡信息");
        me.bankName = r.s("username").trim();
        me.bankIdNo = r.s("idno").trim();
        me.bankNo = r.s("bankno").trim();
        me.bankBound = false;
        return ok(o("list", o("user_id", me.id, "id_no", me.bankIdNo, "acct_name", me.bankName,
                "card_no", me.bankNo, "oid_partner", "stand-in", "sign_type", "MD5",
                "sign", store.randomHex(16))));
    }

    /** The pay service's result for a card binding: bound when its ret_code is "0000". */
    private JsonObject bankNotify(Req r) {
        Store.User me = me(r);
        JsonElement e;
        try {
            e = JsonParser.parseString(r.s("data"));
        } catch (RuntimeException ex) {
            throw new Fail("绑卡结果无法识别");
        }
        check(e.isJsonObject(), "绑卡结果无法识别");
        JsonObject res = e.getAsJsonObject();
        String code = res.has("ret_code") ? res.get("ret_code").getAsString() : "";
        check(code.equals("0000"), "绑卡失败");
        check(me.bankNo.length() > 0, "请先填写银行卡信息");
        me.bankBound = true;
        return ok("绑卡成功", o("list", o("card_no", me.bankNo)));
    }

    // ---- orders ----

    static Store.Order newOrder(Store store, Store.User u, String type, long fen, String pay, String title) {
        check(fen > 0, "订单金额错误");
        Store.Order o = new Store.Order();
        o.id = store.nextId("order");
        o.uid = u.id;
        o.type = type;
        o.money = fen;
        o.pay = pay;
        o.title = title;
        o.createTime = Store.now();
        store.orders.put(o.id, o);
        System.out.println("[backend] order " + o.id + " (" + title + ", " + Store.yuan(fen) + " yuan) by user "
                + u.id + " is unpaid");
        return o;
    }

    /** What the app hands to the pay SDKs: an Alipay order string and WeChat's PayReq fields. */
    static JsonObject payData(Store store, Store.Order o) {
        String ts = str(Store.now());
        JsonObject weixin = Api.o("appid", "stand-in", "partnerid", "stand-in", "prepayid", "prepay-" + o.id,
                "noncestr", store.randomHex(8), "timestamp", ts, "package", "Sign=WXPay",
                "packageX", "Sign=WXPay", "sign", store.randomHex(16));
        String alipay = "out_trade_no=" + o.id + "&subject=" + o.title + "&total_amount=" + Store.yuan(o.money);
        return Api.o("id", o.id, "order_id", o.id, "money", Store.yuan(o.money),
                "pay", Api.o("alipay", alipay, "weixin", weixin));
    }

    /**
     * type "1" shop upgrade (pid shop, cate "1" silver / "2" gold), "2" tip (uid receiver, pid post,
     * money yuan), "3" district agency (pid "adcode,adcode"). Prices of 1 and 3 are the server's.
     */
    private JsonObject createOrder(Req r) {
        Store.User me = me(r);
        String type = r.s("type");
        Store.Order o;
        if (type.equals("1")) {
            Store.Shop s = store.shopOf(me);
            check(s != null && s.isPass.equals("1"), "请先开通店铺");
            String cate = r.s("cate");
            check(cate.equals("1") || cate.equals("2"), "请选择会员类型");
            int target = cate.equals("1") ? 2 : 3;
            check(Store.parseI(s.level, 1) < target, target == 2 ? "您已是银牌会员,无法继续购买" : "您已是金牌会员,无法继续购买");
            long fen = Store.parseYuan(store.config.get(cate.equals("1") ? "price.yin" : "price.jin"));
            o = newOrder(store, me, "1", fen, r.s("pay"), cate.equals("1") ? "银牌会员" : "金牌会员");
            o.cate = cate;
            o.pid = s.id;
        } else if (type.equals("2")) {
            Store.User to = store.users.get(r.s("uid"));
            check(to != null, "用户不存在");
            check(!to.id.equals(me.id), "不能打赏自己");
            long fen = Store.parseYuan(r.s("money"));
            check(fen > 0, "请输入打赏金额");
            o = newOrder(store, me, "2", fen, r.s("pay"), "打赏");
            o.toUid = to.id;
            o.pid = r.s("pid");
        } else if (type.equals("3")) {
            List<String> codes = r.list("pid");
            check(!codes.isEmpty(), "请选择区县");
            long fen = 0;
            for (String c : codes) {
                Store.Area a = store.area(c);
                check(a != null, "区县不存在");
                for (Store.Agency ag : store.agencies.values()) {
                    check(!(ag.adcode.equals(c) && ag.eTime > Store.now()), a.name + "已有代理");
                }
                fen += a.price;
            }
            o = newOrder(store, me, "3", fen, r.s("pay"), "区县代理");
            o.pid = String.join(",", codes);
        } else {
            throw new Fail("订单类型错误");
        }
        return ok(payData(store, o));
    }

    /** Applies a paid order: the pay provider's notice; only tests call it. */
    void applyPaid(Store.Order o) {
        check(!o.paid, "订单已支付");
        o.paid = true;
        Store.User payer = store.users.get(o.uid);
        store.recordPayment(payer, o.money, o.title);
        long now = Store.now();
        Store.Shop shop = store.shopOf(payer);
        switch (o.type) {
            case "4": {
                Store.Post p = store.posts.get(o.postId);
                p.status = "1";
                p.createTime = now;
                Store.RedPacket red = store.reds.get(p.redId);
                if (red != null) {
                    red.active = true;
                }
                Store.Top top = store.tops.get(p.topId);
                if (top != null) {
                    p.topUntil = top.second.isEmpty() ? 0 : now + top.sDays * 86400L;
                    p.topFirstUntil = top.first.isEmpty() ? 0 : now + top.fDays * 86400L;
                }
                store.notify(payer.id, "您的推广已发布");
                break;
            }
            case "1": {
                Store.Shop s = store.shops.get(o.pid);
                s.level = o.cate.equals("1") ? "2" : "3";
                s.levelEnd = Math.max(s.levelEnd, now) + 365 * 86400L;
                store.notify(payer.id, "店铺已升级为" + o.title);
                break;
            }
            case "2": {
                Store.User to = store.users.get(o.toUid);
                store.credit(to, o.money, "打赏收入");
                store.notify(to.id, payer.name + "打赏了你" + Store.yuan(o.money) + "元");
                return;
            }
            case "3": {
                for (String code : o.pid.split(",")) {
                    Store.Area a = store.area(code);
                    Store.Agency ag = new Store.Agency();
                    ag.id = store.nextId("agency");
                    ag.uid = payer.id;
                    ag.adcode = code;
                    ag.name = a.name;
                    ag.money = a.price;
                    ag.sTime = now;
                    ag.eTime = now + 365 * 86400L;
                    store.agencies.put(ag.id, ag);
                }
                store.notify(payer.id, "区县代理开通成功");
                break;
            }
            default:
                break;
        }
        // agent commissions up the inviter chain
        Store.User up = store.users.get(payer.parentId);
        for (int level = 0; level < CHAIN_RATES.length && up != null; level++) {
            long cut = o.money * CHAIN_RATES[level] / 100;
            if (cut > 0) {
                store.credit(up, cut, "推广分成");
                Store.Commission c = new Store.Commission();
                c.uid = up.id;
                c.fromUid = payer.id;
                c.level = String.valueOf(level + 1);
                c.money = cut;
                c.time = now;
                store.commissions.add(c);
            }
            up = store.users.get(up.parentId);
        }
        // the district agent of the paying shop
        if (shop != null) {
            for (Store.Agency ag : store.agencies.values()) {
                if (ag.adcode.equals(shop.addr) && ag.eTime > now && !ag.uid.equals(payer.id)) {
                    long cut = o.money * AGENCY_RATE / 100;
                    store.credit(store.users.get(ag.uid), cut, "区县代理分成");
                    Store.Commission c = new Store.Commission();
                    c.uid = ag.uid;
                    c.fromUid = payer.id;
                    c.level = "0";
                    c.money = cut;
                    c.time = now;
                    ag.records.add(c);
                }
            }
        }
    }

    // ---- agents ----

    private JsonObject promoteMaterial(Req r) {
        Store.User me = me(r);
        String qr = "qr-" + me.id + ".png";
        if (!store.files.containsKey(qr)) {
            store.files.put(qr, BackendServer.png(300, 300, 0xFFFFFF, 0x000000));
        }
        String url = r.base + "/h5/register?icode=" + me.icode;
        return ok(o("icode", me.icode, "sucai", o("qrcode", r.base + "/files/" + qr, "url", url)));
    }

    private JsonObject team(Req r) {
        Store.User me = me(r);
        JsonArray list = new JsonArray();
        for (Store.User u : store.users.values()) {
            if (u.parentId.equals(me.id)) {
                list.add(o("id", u.id, "tel", u.phone, "avatar", u.avatar, "name", u.name,
                        "create_time", Store.date(u.createTime)));
            }
        }
        return ok(o("list", list));
    }

    private JsonObject member(Req r) {
        Store.User me = me(r);
        Store.User u = store.users.get(r.s("id"));
        check(u != null && u.parentId.equals(me.id), "该会员不在您的团队中");
        long total = 0;
        JsonArray info = new JsonArray();
        for (Store.Commission c : store.commissions) {
            if (c.uid.equals(me.id) && c.fromUid.equals(u.id)) {
                total += c.money;
                info.add(o("tel", u.phone, "money", Store.yuan(c.money), "create_time", Store.date(c.time)));
            }
        }
        return ok(o("user", o("id", u.id, "avatar", u.avatar, "name", u.name, "tel", u.phone),
                "total", Store.yuan(total), "info", info));
    }

    /** Earnings from the inviter chain; total in fen. */
    private JsonObject earnings(Req r) {
        Store.User me = me(r);
        long total = 0;
        JsonArray list = new JsonArray();
        for (int i = store.commissions.size() - 1; i >= 0; i--) {
            Store.Commission c = store.commissions.get(i);
            if (c.uid.equals(me.id)) {
                total += c.money;
                list.add(o("tel", store.users.get(c.fromUid).phone, "money", Store.yuan(c.money),
                        "level", c.level, "create_time", Store.date(c.time)));
            }
        }
        return ok(o("count", str(list.size()), "total", str(total), "list", list));
    }

    private JsonObject myAgencies(Req r) {
        Store.User me = me(r);
        long total = 0;
        int sum = 0;
        JsonArray list = new JsonArray();
        for (Store.Agency ag : store.agencies.values()) {
            if (!ag.uid.equals(me.id)) {
                continue;
            }
            long got = 0;
            JsonArray rec = new JsonArray();
            for (Store.Commission c : ag.records) {
                got += c.money;
                rec.add(o("tel", store.users.get(c.fromUid).phone, "money", Store.yuan(c.money),
                        "create_time", Store.date(c.time)));
            }
            total += got;
            sum += ag.records.size();
            list.add(o("id", ag.id, "name", ag.name, "adcode", ag.adcode, "money", Store.yuan(got),
                    "s_time", Store.day(ag.sTime), "e_time", Store.day(ag.eTime), "list", rec));
        }
        return ok(o("sum", str(sum), "total", Store.yuan(total), "list", list));
    }

    // ---- messages, help, version ----

    private JsonObject notices(Req r) {
        Store.User me = me(r);
        JsonArray list = new JsonArray();
        List<Store.Notice> all = new ArrayList<>(store.notices.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.Notice n = all.get(i);
            if (n.uid.equals(me.id)) {
                list.add(o("id", n.id, "content", n.content, "status", n.status, "create_time", str(n.createTime)));
            }
        }
        return okInt(o("list", list));
    }

    private JsonObject readNotices(Req r) {
        Store.User me = me(r);
        int n = 0;
        for (Store.Notice x : store.notices.values()) {
            if (x.uid.equals(me.id) && !x.status.equals("1")) {
                x.status = "1";
                n++;
            }
        }
        return okInt(o("count", str(n)));
    }

    private JsonObject helpList(Req r) {
        Map<String, JsonArray> cats = new LinkedHashMap<>();
        for (Store.HelpEntry h : store.help) {
            cats.computeIfAbsent(h.category, k -> new JsonArray()).add(o("title", h.title, "content", h.content));
        }
        JsonArray list = new JsonArray();
        int i = 0;
        for (Map.Entry<String, JsonArray> e : cats.entrySet()) {
            list.add(o("id", str(++i), "name", e.getKey(), "help", e.getValue()));
        }
        return ok(o("list", list, "tel", store.config.getOrDefault("tel", ""),
                "advertising", advertising(r)));
    }

    private JsonObject material(Req r) {
        JsonArray list = new JsonArray();
        for (int i = store.materials.size() - 1; i >= 0; i--) {
            Store.Material m = store.materials.get(i);
            if (m.type.equals(r.s("type"))) {
                list.add(o("content", m.content, "images", m.images, "create_time", Store.date(m.time)));
            }
        }
        return ok(o("list", list));
    }

    private JsonObject version(Req r) {
        String img = store.config.getOrDefault("ad.img", "ad.png");
        return okInt(o("img", img.startsWith("http") ? img : r.base + "/files/" + img,
                "v", o("code", store.config.get("version.code"), "url", store.config.get("version.url"))));
    }
}
