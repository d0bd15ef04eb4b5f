/*
 * Builds data for home-page tests through the backend's own API via AppTestSupport.putOk: posts,
 * plain and quiz red packets, and paid promotions. Only promotion uses the BackendServer passed
 * in, because payment is completed on the server by TestPayments; the other methods just make HTTP
 * calls. The ids they return are what tests put into intents for the activities under test.
 */
package com.obveren.muqian.views.activitys.currently;

import static com.obveren.muqian.AppTestSupport.putOk;

import com.google.gson.JsonObject;
import com.obveren.muqian.AppTestSupport;
import com.obveren.muqian.AppTestSupport.Account;
import com.obveren.myutils.http.RetrofitManger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.BackendServer;
import server.TestPayments;

/** 首页测试的数据：经后端自己的路径发帖、发红包、建推广（推广的支付由测试代码记为已付） */
public final class HomeData {

    /**
     * Used only by promotion, to settle the order that creating a promotion leaves behind.
     */
    private final BackendServer server;

    public HomeData(BackendServer server) {
        this.server = server;
    }

    /** 发一条身边的帖子（type "0" 图文，"1" 视频：images 第一项是视频地址），返回帖子 id */
    public String post(Account user, String type, String content, String images, String cover) {
        // Every post gets the same place name and coordinates; the new id is read from data.id of
        // the response.
        return putOk("question/Create", "_t", user.token, "type", type, "content", content, "images", images,
                "cover", cover, "location", "雁塔区小寨", "latitude", "34.2062", "longitude", "108.9123")
                .getAsJsonObject("data").get("id").getAsString();
    }

    /** 后端上的一个文件地址（不必存在） */
    public String file(String name) {
        // Only builds a URL from RetrofitManger.BASE_URL; no file is uploaded.
        return RetrofitManger.BASE_URL + "files/" + name;
    }

    /** 种子店铺的店主（已开店）登录，只在后端 */
    public Account shopOwner() {
        // Logs in the seeded owner account with a fixed phone and password.
        return AppTestSupport.account("13800000000", "demo123");
    }

    /** classify/List 的第 n 个频道组 */
    public JsonObject group(int n) {
        // n is a zero-based index into data.list; an out-of-range n makes Gson's JsonArray.get
        // throw.
        return putOk("classify/List").getAsJsonObject("data").getAsJsonArray("list").get(n).getAsJsonObject();
    }

    /**
     * 店主发一条图文推广到频道组 group 的第一个子频道，带上红包 redId（可为 null），
     * 再当作支付渠道通知了后端（TestPayments），返回推广 id
     */
    public String promotion(Account owner, JsonObject group, String content, String redId) {
        // The target channel is the first entry of the group's channel array; its id is sent under
        // the key chanel.
        String sub = group.getAsJsonArray("channel").get(0).getAsJsonObject().get("id").getAsString();
        putOk("question/Create", "_t", owner.token, "type", "2", "content", content, "images", file("shop1.png"),
                "location", "雁塔区小寨", "latitude", "34.2062", "longitude", "108.9123", "chanel", sub,
                "is_red", redId == null ? "" : redId);
        // Settles the owner's latest order as paid, so the promotion is in place before its id is
        // looked up.
        TestPayments.payLatestOrder(server, owner.id);
        // 店铺页的帖子最新的在前
        String shopId = putOk("passport/center", "_t", owner.token).getAsJsonObject("data")
                .getAsJsonObject("pass").get("shop_id").getAsString();
        return putOk("question/getshop", "sid", shopId).getAsJsonObject("data").getAsJsonArray("list").get(0)
                .getAsJsonObject().get("id").getAsString();
    }

    /** 店主的普通红包：money 元分成 counts 个，distance 公里内可领（"0" 不限），明天截止 */
    public String plainRed(Account owner, String money, int counts, String distance) {
        // The deadline is in Unix seconds, now plus 86400. Type "1" is the plain packet; counts is
        // how many shares the money is split into.
        return putOk("red/create", "_t", owner.token, "type", "1", "money", money, "counts", String.valueOf(counts),
                "distance", distance, "deadline", String.valueOf(System.currentTimeMillis() / 1000 + 86400))
                .getAsJsonObject("data").get("id").getAsString();
    }

    /** 店主的答题红包：一道题，answers 是 A/B/C，right 是正确答案的序号（0..2） */
    public String quizRed(Account owner, String money, int counts, String question, String[] answers, int right) {
        // answers needs at least three entries. right marks one of them "1" in real: right = 1
        // gives real ["0","1","0"].
        List<String> ans = new ArrayList<>();
        List<String> real = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ans.add(answers[i]);
            real.add(i == right ? "1" : "0");
        }
        // ques, ans and real are each wrapped in a one-element list, one question per packet.
        // Distance "0" means no limit.
        return putOk("red/create", "_t", owner.token, "type", "2", "money", money, "counts", String.valueOf(counts),
                "distance", "0", "deadline", String.valueOf(System.currentTimeMillis() / 1000 + 86400),
                "ques", Arrays.asList(question), "ans", Arrays.asList(ans), "real", Arrays.asList(real))
                .getAsJsonObject("data").get("id").getAsString();
    }
}
