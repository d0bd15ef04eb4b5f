/*
 * Registers the operator handlers. approveShop decides either a shop's first review (isPass "2")
 * or its pending address and channel edits. settleWithdrawal finds a withdrawal with status "1"
 * and marks it paid ("2") or refused ("3"); a refusal credits the money back to the user. Other
 * handlers read a stored SMS code, copy body fields into config, store base64 files, send notices,
 * and add help or material entries. Both shop reviews and withdrawal settlements notify the owner
 * through store.notify.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend (not the real service): the operator paths of {@link BackendServer} (listed
 * at the top of that class). They stand in for the real service's staff tools and its pay
 * provider's notices; the app never calls them.
 */
class AdminApi extends Api {


    AdminApi(Store store) {
        super(store);
    }

    @Override
    void routes(Map<String, Route> m) {
        m.put("admin/approve-shop", this::approveShop);
        m.put("admin/settle-withdrawal", this::settleWithdrawal);
        m.put("admin/sms-code", r -> {
            String code = store.smsCodes.get(r.s("phone").trim());
            check(code != null, "没有发给该号码的验证码");
            return ok(o("code", code));
        });
        m.put("admin/set-config", r -> {
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                store.config.put(e.getKey(), r.s(e.getKey()));
            }
            return ok();
        });
        m.put("admin/put-file", r -> {
            String name = r.s("name").replaceAll("[^A-Za-z0-9._-]", "");
            check(!name.isEmpty(), "name?");
            store.files.put(name, Base64.getDecoder().decode(r.s("data")));
            return ok(o("url", r.base + "/files/" + name));
        });
        m.put("admin/notify", r -> {
            Store.User u = user(r);
            check(!r.s("content").isEmpty(), "content?");
            store.notify(u.id, r.s("content"));
            return ok();
        });
        m.put("admin/add-help", r -> {
            Store.HelpEntry h = new Store.HelpEntry();
            h.category = r.s("category");
            h.title = r.s("title");
            h.content = r.s("content");
            store.help.add(h);
            return ok();
        });
        m.put("admin/add-material", r -> {
            Store.Material mt = new Store.Material();
            mt.type = r.s("type");
            mt.content = r.s("content");
            mt.images = r.list("images");
            mt.time = Store.now();
            store.materials.add(mt);
            return ok();
        });
    }

    /** The user named by "id", else by "phone". */
    private Store.User user(Req r) {
        Store.User u = r.has("id") ? store.users.get(r.s("id")) : store.userByPhone(r.s("phone").trim());
        check(u != null, "用户不存在");
        return u;
    }

    private JsonObject approveShop(Req r) {
        Store.Shop s = r.has("id") ? store.shops.get(r.s("id")) : store.shopOf(store.userByPhone(r.s("phone").trim()));
        check(s != null, "店铺不存在");
        boolean pass = !r.s("pass").equals("0");
        long now = Store.now();
        if (s.isPass.equals("2")) {
            s.isPass = pass ? "1" : "0";
            s.reson = pass ? "" : r.s("reson");
            s.passTime = pass ? now : 0;
            store.notify(s.uid, pass ? "您的店铺已通过审核" : "您的店铺未通过审核" + (s.reson.isEmpty() ? "" : "：" + s.reson));
        } else {
            check(s.pendingAddr != null || s.pendingChanelIds != null, "没有待审核的内容");
            if (pass && s.pendingAddr != null) {
                s.addr = s.pendingAddr;
                s.shopAddr = s.pendingShopAddr;
                Store.Area a = store.area(s.addr);
                s.cityName = a != null ? a.name : s.cityName;
            }
            if (pass && s.pendingChanelIds != null) {
                s.chanelIds = s.pendingChanelIds;
                List<String> pids = new ArrayList<>();
                for (String id : s.chanelIds) {
                    String pid = store.sub(id).pid;
                    if (!pids.contains(pid)) {
                        pids.add(pid);
                    }
                }
                s.chanelPids = pids;
            }
            s.pendingAddr = null;
            s.pendingShopAddr = null;
            s.pendingChanelIds = null;
            store.notify(s.uid, pass ? "您的店铺资料修改已通过审核" : "您的店铺资料修改未通过审核");
        }
        return ok(o("id", s.id, "is_pass", s.isPass));
    }

    private JsonObject settleWithdrawal(Req r) {
        Store.Withdrawal w = null;
        if (r.has("id")) {
            w = store.withdrawals.get(r.s("id"));
        } else {
            Store.User u = user(r);
            for (Store.Withdrawal x : store.withdrawals.values()) {
                if (x.uid.equals(u.id) && x.status.equals("1")) {
                    w = x;
                }
            }
        }
        check(w != null && w.status.equals("1"), "没有待处理的提现");
        Store.User u = store.users.get(w.uid);
        if (r.s("ok").equals("0")) {
            w.status = "3";
            w.txn.status = "失败";
            store.credit(u, w.money, "提现退回");
            store.notify(u.id, "您的提现申请未通过，" + Store.yuan(w.money) + "元已退回余额");
        } else {
            w.status = "2";
            w.txn.status = "成功";
            store.notify(u.id, "您的提现" + Store.yuan(w.money) + "元已到账");
        }
        return ok(o("id", w.id, "status", w.status));
    }
}
