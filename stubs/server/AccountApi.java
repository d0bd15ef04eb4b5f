/*
 * Registers the account handlers under their request paths in routes(). Each handler reads fields
 * from a Req, tests them with check(), which throws Fail carrying the given message, and then
 * changes users, SMS codes, views or files in the shared Store before building a reply with ok or
 * o. SMS codes are six digits from store.randomInt and are printed to standard output. A code
 * stays stored per phone until useCode matches it and removes it, so register, resetPassword,
 * changePayPassword, checkPhone and changePhone each need a phone/code call first. Registration
 * needs an invite code, which resolves to the owner of an approved shop (isPass "1") or else to
 * the user holding that code. Login sets a fresh random token and creates a chat token only when
 * the user has none. resetPassword, changePassword and changePhone clear the token. passJson
 * counts mutual follows across all users to give the friend count.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend (not the real service): accounts for {@link BackendServer}, replacing the
 * real backend's sign-up, sign-in, SMS codes, passwords, profile, user info, relations, uploads
 * and the chat-token check.
 */
class AccountApi extends Api {

    AccountApi(Store store) {
        super(store);
    }

    @Override
    void routes(Map<String, Route> m) {
        m.put("phone/code", this::sendCode);
        m.put("passport/register", this::register);
        m.put("passport/login", this::login);
        m.put("passport/editpasswordcode", this::resetPassword);
        m.put("passport/editpassword", this::changePassword);
        m.put("passport/editpay", this::changePayPassword);
        m.put("passport/checktel", this::checkPhone);
        m.put("passport/edittel", this::changePhone);
        m.put("passport/updatename", r -> setField(r, "username", "name"));
        m.put("passport/updatebrief", r -> setField(r, "brief", "brief"));
        m.put("passport/updatesex", r -> setField(r, "sex", "sex"));
        m.put("passport/updatebothday", r -> setField(r, "bothday", "bothday"));
        m.put("passport/updateAddress", r -> setField(r, "address", "address"));
        m.put("passport/uploadavatar", r -> setField(r, "image", "avatar"));
        m.put("passport/center", this::center);
        m.put("passport/getinfo", this::otherInfo);
        m.put("passport/info", this::profile);
        m.put("passport/getuser", this::viewers);
        m.put("passport/relation", this::relation);
        m.put("passport/editjson", this::saveJson);
        m.put("passport/getopenid", this::bindWeixin);
        m.put("upload/Images", r -> upload(r, "image", ".png"));
        m.put("upload/video", r -> upload(r, "video", ".mp4"));
        m.put("rong/check", this::rongCheck);
    }

    // ---- SMS codes ----

    private JsonObject sendCode(Req r) {
        String phone = r.s("phone").trim();
        check(phone.matches("1\\d{10}"), "请输入正确的手机号码");
        String code = String.format("%06d", store.randomInt(1000000));
        store.smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return o("flag", "0", "msg", "验证码已发送");
    }

    /** Checks and uses up the last code sent to the phone. */
    private void useCode(String phone, String code) {
        String sent = store.smsCodes.get(phone.trim());
        check(sent != null && sent.equals(code.trim()), "验证码错误");
        store.smsCodes.remove(phone.trim());
    }

    // ---- sign-up and sign-in ----

    private JsonObject register(Req r) {
        String phone = r.s("phone").trim();
        String password = r.s("password");
        String icode = r.s("icode").trim();
        check(phone.matches("1\\d{10}"), "请输入正确的手机号码");
        check(!password.isEmpty(), "请输入密码");
        check(store.userByPhone(phone) == null, "该手机号已注册");
        check(!icode.isEmpty(), "请输入邀请码");
        Store.Shop shop = store.shopByIcode(icode);
        Store.User inviter = shop != null && shop.isPass.equals("1") ? store.users.get(shop.uid) : store.userByIcode(icode);
        check(inviter != null, "邀请码不存在");
        useCode(phone, r.s("code"));
        Store.User u = new Store.User();
        u.id = store.nextId("user");
        u.phone = phone;
        u.password = password;
        u.name = "用户" + phone.substring(7);
        u.icode = store.newIcode();
        u.parentId = inviter.id;
        u.createTime = Store.now();
        store.users.put(u.id, u);
        store.notify(inviter.id, "您邀请的会员" + mask(phone) + "已注册");
        return ok("注册成功", o("pass", passJson(u)));
    }

    private JsonObject login(Req r) {
        Store.User u = store.userByPhone(r.s("phone").trim());
        check(u != null, "该手机号未注册");
        check(u.password.equals(r.s("password")), "密码错误");
        check(!u.frozen, "此账户已被冻结");
        u.token = store.randomHex(16);
        if (u.rongtoken.isEmpty()) {
            u.rongtoken = "rong-" + store.randomHex(16);
        }
        return ok("登录成功", o("_t", u.token, "rongtoken", u.rongtoken, "pass", passJson(u)));
    }

    private JsonObject resetPassword(Req r) {
        String phone = r.s("phone").trim();
        Store.User u = store.userByPhone(phone);
        check(u != null, "该手机号未注册");
        check(!r.s("password").isEmpty(), "请输入新密码");
        useCode(phone, r.s("code"));
        u.password = r.s("password");
        u.token = "";
        return o("flag", "0", "msg", "重置密码成功");
    }

    private JsonObject changePassword(Req r) {
        Store.User u = me(r);
        check(u.password.equals(r.s("old_pass")), "原密码错误");
        check(r.s("pass").length() >= 6, "新密码至少6位");
        check(r.s("pass").equals(r.s("pass1")), "两次输入的密码不一致");
        u.password = r.s("pass");
        u.token = "";
        return o("flag", "0", "msg", "修改成功");
    }

    private JsonObject changePayPassword(Req r) {
        Store.User u = me(r);
        check(u.phone.equals(r.s("phone").trim()), "请输入本账户绑定的手机号");
        check(!r.s("pay_pwd").isEmpty(), "请输入提现密码");
        useCode(u.phone, r.s("code"));
        u.payPwd = r.s("pay_pwd");
        return o("flag", "0", "msg", "修改成功");
    }

    private JsonObject checkPhone(Req r) {
        Store.User u = me(r);
        check(u.phone.equals(r.s("phone").trim()), "手机号与当前绑定的不一致");
        useCode(u.phone, r.s("code"));
        return o("flag", "0", "msg", "验证成功");
    }

    private JsonObject changePhone(Req r) {
        Store.User u = me(r);
        String phone = r.s("phone").trim();
        check(phone.matches("1\\d{10}"), "请输入正确的手机号码");
        check(store.userByPhone(phone) == null, "该手机号已被使用");
        useCode(phone, r.s("code"));
        u.phone = phone;
        u.token = "";
        return o("flag", "0", "msg", "修改成功");
    }

    // ---- profile ----

    private JsonObject setField(Req r, String param, String field) {
        Store.User u = me(r);
        String v = r.s(param);
        switch (field) {
            case "name":
                check(!v.trim().isEmpty(), "请输入昵称");
                u.name = v;
                break;
            case "brief":
                u.brief = v;
                break;
            case "sex":
                u.sex = v;
                break;
            case "bothday":
                u.bothday = v;
                break;
            case "address":
                u.address = v;
                break;
            default:
                u.avatar = v;
                break;
        }
        return ok("设置成功", o("image", u.avatar));
    }

    private JsonObject bindWeixin(Req r) {
        Store.User u = me(r);
        check(!r.s("opneid").isEmpty(), "微信授权失败");
        u.openid = r.s("opneid");
        u.wname = r.s("wname");
        return ok("微信授权成功", o("status", "1"));
    }

    private JsonObject saveJson(Req r) {
        Store.User u = me(r);
        if (r.s("type").equals("2")) {
            u.shopjson = r.s("shopjson");
        } else {
            u.peoplejson = r.s("peoplejson");
        }
        return o("flag", "0", "msg", "保存成功");
    }

    // ---- user info ----

    /** The "pass" block of passport/center, login and register. */
    JsonObject passJson(Store.User u) {
        Store.Shop s = store.shopOf(u);
        int friends = 0;
        for (Store.User x : store.users.values()) {
            if (store.follows(u.id, x.id) && store.follows(x.id, u.id)) {
                friends++;
            }
        }
        JsonObject info = s == null ? o("id", "", "is_pass", "0", "level", "1", "shop_name", "", "shop_img", "",
                "shop_tel", "", "shop_main", "", "shop_des", "", "shop_addr", "", "addr", "", "city_name", "",
                "latitude", "0", "longitude", "0", "e_time", "") : shopJson(s, u, s.lat, s.lng);
        info.addProperty("yin", store.config.get("price.yin"));
        info.addProperty("jin", store.config.get("price.jin"));
        return o("id", u.id, "name", u.name, "avatar", u.avatar, "sex", u.sex, "bothday", u.bothday,
                "address", u.address, "brief", u.brief, "icode", u.icode, "tel", u.phone, "phone", u.phone,
                "income", str(u.income), "wname", u.wname,
                "friendcount", str(friends), "attentioncount", str(store.followingOf(u.id)),
                "fanscount", str(store.fansOf(u.id)),
                "shop_id", s == null ? "0" : s.id, "peoplejson", u.peoplejson, "shopjson", u.shopjson,
                "create_time", str(u.createTime), "shop_info", info);
    }

    private JsonObject center(Req r) {
        Store.User u = me(r);
        return ok(o("pass", passJson(u), "rong", o("rongtoken", u.rongtoken, "userid", u.id)));
    }

    private JsonObject otherInfo(Req r) {
        Store.User u = store.users.get(r.s("id"));
        check(u != null, "用户不存在");
        JsonObject pass = userJson(u, null);
        pass.addProperty("attentioncount", str(store.followingOf(u.id)));
        pass.addProperty("fanscount", str(store.fansOf(u.id)));
        return ok(o("pass", pass, "rong", o("rongtoken", "", "userid", u.id)));
    }

    private JsonObject profile(Req r) {
        Store.User viewer = meOrNull(r);
        Store.User u = store.users.get(r.s("id"));
        check(u != null, "用户不存在");
        if (viewer != null && !viewer.id.equals(u.id)) {
            Store.View v = new Store.View();
            v.viewer = viewer.id;
            v.target = u.id;
            v.time = Store.now();
            store.views.add(v);
        }
        JsonObject user = userJson(u, viewer);
        user.addProperty("age", age(u.bothday));
        user.addProperty("star", star(u.bothday));
        user.addProperty("attentioncount", str(store.followingOf(u.id)));
        user.addProperty("fanscount", str(store.fansOf(u.id)));
        List<Store.Post> mine = new ArrayList<>();
        for (Store.Post p : livePosts()) {
            if (p.uid.equals(u.id) && (p.type.equals("0") || p.type.equals("1"))) {
                mine.add(p);
            }
        }
        return ok(o("user", user, "list", postsJson(page(mine, r.i("pn", 1)), viewer, r.d("latitude"), r.d("longitude"))));
    }

    private JsonObject viewers(Req r) {
        Store.User u = me(r);
        Map<String, Store.View> last = new LinkedHashMap<>();
        for (int i = store.views.size() - 1; i >= 0; i--) {
            Store.View v = store.views.get(i);
            if (v.target.equals(u.id) && !last.containsKey(v.viewer)) {
                last.put(v.viewer, v);
            }
        }
        JsonArray list = new JsonArray();
        for (Store.View v : page(new ArrayList<>(last.values()), r.i("pn", 1))) {
            Store.User x = store.users.get(v.viewer);
            list.add(o("id", x.id, "info", userJson(x, u), "create_time", Store.date(v.time),
                    "juli", Store.round2(Store.km(r.d("latitude"), r.d("longitude"), x.lat, x.lng))));
        }
        return ok(o("list", list));
    }

    private JsonObject relation(Req r) {
        Store.User u = me(r);
        String type = r.s("type");
        JsonArray list = new JsonArray();
        for (Store.User x : store.users.values()) {
            boolean iFollow = store.follows(u.id, x.id);
            boolean followsMe = store.follows(x.id, u.id);
            boolean in = type.equals("1") ? iFollow && followsMe : type.equals("3") ? followsMe : iFollow;
            if (in) {
                list.add(o("pid", x.id, "user", userJson(x, u), "is_attention", iFollow ? "1" : "0",
                        "status", iFollow && followsMe ? "2" : iFollow ? "1" : "0"));
            }
        }
        return ok(list);
    }

    // ---- uploads ----

    private JsonObject upload(Req r, String field, String ext) {
        byte[] b = r.bytes(field);
        check(b.length > 0, "上传内容为空");
        String name = field + "-" + store.nextId("file") + ext;
        store.files.put(name, b);
        String url = r.base + "/files/" + name;
        return ok(o(field, url));
    }

    // ---- chat token check (used by the chat stand-in) ----

    private JsonObject rongCheck(Req r) {
        Store.User u = store.userByRongToken(r.s("token"));
        check(u != null, "token incorrect");
        return ok(o("userid", u.id, "name", u.name, "avatar", u.avatar));
    }

    // ---- helpers ----

    static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    static String age(String bothday) {
        try {
            int y = Integer.parseInt(bothday.substring(0, 4));
            return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - y);
        } catch (RuntimeException e) {
            return "";
        }
    }

    static String star(String bothday) {
        try {
            int m = Integer.parseInt(bothday.substring(5, 7));
            int d = Integer.parseInt(bothday.substring(8, 10));
            String[] names = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
                    "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
            int[] starts = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
            return d < starts[m - 1] ? names[m - 1] : names[m];
        } catch (RuntimeException e) {
            return "";
        }
    }
}
