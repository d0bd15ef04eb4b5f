package com.obveren.muqian.views.activitys.currently;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tumblr.remember.Remember;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.BackendServer;
import server.TestPayments;

/**
 * 首页各测试共用：通过后端替代品自己的路径注册、登录、发帖、建推广，
 * 登录后像 LoginFragment 那样写 Remember。
 */
public final class HomeData {

    /** 种子店铺的店主（BackendServer 启动时建好，已审核） */
    public static final String SHOP_OWNER_PHONE = "13800000000";
    public static final String SHOP_OWNER_PASSWORD = "demo123";

    private final BackendServer server;
    private int phones;

    public HomeData(BackendServer server) {
        this.server = server;
    }

    /** 一次 PUT，返回整个应答；flag 不是 "0" 时失败 */
    public JsonObject put(String path, String... kv) {
        JsonObject body = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            body.addProperty(kv[i], kv[i + 1]);
        }
        return put(path, body);
    }

    public JsonObject put(String path, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/" + path)
                    .openConnection();
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
            }
            JsonObject reply = JsonParser.parseString(buf.toString("UTF-8")).getAsJsonObject();
            if (!reply.get("flag").getAsString().equals("0")) {
                throw new AssertionError(path + " 失败：" + reply);
            }
            return reply;
        } catch (java.io.IOException e) {
            throw new AssertionError(path, e);
        }
    }

    /** 用种子店铺的邀请码注册一个新用户（短信验证码从后端取），返回手机号；密码 pass123 */
    public String register() {
        String phone = "1390000" + String.format("%04d", ++phones);
        put("phone/code", "phone", phone);
        String code = put("admin/sms-code", "phone", phone).getAsJsonObject("data").get("code").getAsString();
        String icode = put("shop/geticodelist", "latitude", "34.206131", "longitude", "108.912226")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("icode").getAsString();
        put("passport/register", "phone", phone, "password", "pass123", "code", code, "icode", icode);
        return phone;
    }

    /** passport/login 的 data：_t、rongtoken、pass */
    public JsonObject login(String phone, String password) {
        return put("passport/login", "phone", phone, "password", password).getAsJsonObject("data");
    }

    /** 注册并登录（只在后端），返回 login 的 data */
    public JsonObject newUser() {
        return login(register(), "pass123");
    }

    /** 注册并登录，像 LoginFragment 连上聊天后那样写 Remember；返回 login 的 data */
    public JsonObject loginNewUserInApp() {
        JsonObject data = newUser();
        JsonObject pass = data.getAsJsonObject("pass");
        Remember.putString("token_value", data.get("_t").getAsString());
        Remember.putString("rongid", pass.get("id").getAsString());
        Remember.putString("rongname", pass.get("name").getAsString());
        Remember.putString("rongavatar", pass.get("avatar").getAsString());
        Remember.putBoolean("login_status", true);
        return data;
    }

    /** 发一条身边的帖子（type "0" 图文，"1" 视频：images 第一项是视频地址），返回帖子 id */
    public String post(JsonObject user, String type, String content, String images, String cover) {
        return put("question/Create", "_t", token(user), "type", type, "content", content, "images", images,
                "cover", cover, "location", "雁塔区小寨", "latitude", "34.2062", "longitude", "108.9123")
                .getAsJsonObject("data").get("id").getAsString();
    }

    /** 种子店铺店主登录（只在后端） */
    public JsonObject shopOwner() {
        return login(SHOP_OWNER_PHONE, SHOP_OWNER_PASSWORD);
    }

    /** classify/List 的第 n 个频道组 */
    public JsonObject group(int n) {
        return put("classify/List").getAsJsonObject("data").getAsJsonArray("list").get(n).getAsJsonObject();
    }

    /**
     * 店主 owner 发一条推广到频道组 group 的第一个子频道，带上红包 redId（可为 null），
     * 并当作支付渠道通知了后端（测试专用 TestPayments），返回推广 id
     */
    public String promotion(JsonObject owner, JsonObject group, String content, String redId) {
        String sub = group.getAsJsonArray("channel").get(0).getAsJsonObject().get("id").getAsString();
        JsonObject body = new JsonObject();
        body.addProperty("_t", token(owner));
        body.addProperty("type", "2");
        body.addProperty("content", content);
        body.addProperty("images", file("shop1.png"));
        body.addProperty("location", "雁塔区小寨");
        body.addProperty("latitude", "34.2062");
        body.addProperty("longitude", "108.9123");
        body.addProperty("chanel", sub);
        if (redId != null) {
            body.addProperty("is_red", redId);
        }
        put("question/Create", body);
        TestPayments.payLatestOrder(server, userId(owner));
        // 店铺页的帖子最新的在前
        String shopId = owner.getAsJsonObject("pass").get("shop_id").getAsString();
        return put("question/getshop", "sid", shopId).getAsJsonObject("data").getAsJsonArray("list").get(0)
                .getAsJsonObject().get("id").getAsString();
    }

    /** 店主的普通红包：money 元分成 counts 个，distance 公里内可领（"0" 不限），明天截止 */
    public String plainRed(JsonObject owner, String money, int counts, String distance) {
        return put("red/create", "_t", token(owner), "type", "1", "money", money, "counts", String.valueOf(counts),
                "distance", distance, "deadline", String.valueOf(System.currentTimeMillis() / 1000 + 86400))
                .getAsJsonObject("data").get("id").getAsString();
    }

    /** 店主的答题红包：一道题，answers 是 A/B/C，right 是正确答案的序号（0..2） */
    public String quizRed(JsonObject owner, String money, int counts, String question, String[] answers, int right) {
        JsonObject body = new JsonObject();
        body.addProperty("_t", token(owner));
        body.addProperty("type", "2");
        body.addProperty("money", money);
        body.addProperty("counts", String.valueOf(counts));
        body.addProperty("distance", "0");
        body.addProperty("deadline", String.valueOf(System.currentTimeMillis() / 1000 + 86400));
        JsonArray ques = new JsonArray();
        ques.add(question);
        JsonArray ans = new JsonArray();
        JsonArray real = new JsonArray();
        for (int i = 0; i < 3; i++) {
            ans.add(answers[i]);
            real.add(i == right ? "1" : "0");
        }
        JsonArray ansAll = new JsonArray();
        ansAll.add(ans);
        JsonArray realAll = new JsonArray();
        realAll.add(real);
        body.add("ques", ques);
        body.add("ans", ansAll);
        body.add("real", realAll);
        return put("red/create", body).getAsJsonObject("data").get("id").getAsString();
    }

    /** 后端上的一个文件地址（不必存在） */
    public String file(String name) {
        return "http://127.0.0.1:" + server.getPort() + "/files/" + name;
    }

    public static String token(JsonObject login) {
        return login.get("_t").getAsString();
    }

    public static String userId(JsonObject login) {
        return login.getAsJsonObject("pass").get("id").getAsString();
    }
}
