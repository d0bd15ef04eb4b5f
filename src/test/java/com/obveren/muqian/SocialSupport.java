package com.obveren.muqian;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obveren.myutils.http.RetrofitManger;
import com.tumblr.remember.Remember;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/**
 * 测试共用（social 的临时版本，等 AppTestSupport.loginNewUser 合入后改用它）：经后端替代品的
 * phone/code、passport/register、passport/login 注册并登录，像 LoginFragment 那样写入 Remember
 */
public final class SocialSupport {

    private SocialSupport() {
    }

    /** 向后端发一个 PUT，返回回复 */
    public static JsonObject put(String path, Object... kv) {
        JsonObject body = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            body.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(RetrofitManger.BASE_URL + path).openConnection();
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(buf);
            }
            return JsonParser.parseString(buf.toString("UTF-8")).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError("PUT " + path, e);
        }
    }

    /** 用示例店主的邀请码注册一个新用户（短信验证码从后端的 admin/sms-code 取），返回登录回复的 data */
    public static JsonObject registerAndSignIn(String phone, String password) {
        String demoToken = data(put("passport/login", "phone", "13800000000", "password", "demo123"))
                .get("_t").getAsString();
        String icode = data(put("passport/center", "_t", demoToken)).getAsJsonObject("pass").get("icode").getAsString();
        return registerAndSignIn(phone, password, icode);
    }

    /** 用给定邀请码注册并登录，返回登录回复的 data（_t、rongtoken、pass） */
    public static JsonObject registerAndSignIn(String phone, String password, String icode) {
        data(put("phone/code", "phone", phone));
        String code = data(put("admin/sms-code", "phone", phone)).get("code").getAsString();
        data(put("passport/register", "phone", phone, "password", password, "code", code, "icode", icode));
        return data(put("passport/login", "phone", phone, "password", password));
    }

    /** 注册一个新用户，并像 LoginFragment 登录成功那样在应用里记下登录状态；返回用户 id */
    public static String loginNewUser(String phone, String password) {
        JsonObject d = registerAndSignIn(phone, password);
        remember(d);
        return d.getAsJsonObject("pass").get("id").getAsString();
    }

    /** LoginFragment 登录成功后写入的值和订阅的推送话题（加上 MeFragment 连上聊天后记下的 rongtoken） */
    public static void remember(JsonObject loginData) {
        JsonObject pass = loginData.getAsJsonObject("pass");
        Remember.putString("token_value", loginData.get("_t").getAsString());
        Remember.putString("rongid", pass.get("id").getAsString());
        Remember.putString("rongname", pass.get("name").getAsString());
        Remember.putString("rongavatar", pass.get("avatar").getAsString());
        Remember.putString("rongtoken", loginData.get("rongtoken").getAsString());
        Remember.putBoolean("login_status", true);
        // LoginFragment 同时设置推送别名并订阅两个话题
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        com.obveren.muqian.utils.YunBaUtils.setAlias(app, "user_" + pass.get("id").getAsString());
        com.obveren.muqian.utils.YunBaUtils.subscribeUserIdTopic(app, "user_" + pass.get("id").getAsString());
        com.obveren.muqian.utils.YunBaUtils.subscribeUserIdTopic(app, "passport_" + pass.get("id").getAsString());
    }

    /** 回复的 data；flag 不是 "0" 时失败 */
    public static JsonObject data(JsonObject reply) {
        if (!reply.get("flag").getAsString().equals("0")) {
            throw new AssertionError("server said " + reply);
        }
        return reply.has("data") && reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : new JsonObject();
    }

    /** 点一下：先后都处理主线程消息（ButterKnife 的点击监听要等上一次点击的消息处理完才再接受点击） */
    public static void click(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        if (!view.performClick()) {
            throw new AssertionError("no click listener on " + view);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** 点界面上的某个 id */
    public static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        if (v == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        click(v);
    }

    /** 已登录时打开首页并切到“我的”，等个人信息显示出来 */
    public static com.obveren.muqian.views.activitys.MainActivity openMeTab() {
        com.obveren.muqian.views.activitys.MainActivity main = org.robolectric.Robolectric
                .buildActivity(com.obveren.muqian.views.activitys.MainActivity.class).setup().get();
        click(((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(4));
        AppTestSupport.waitFor("我的页面", 10000, () -> main.findViewById(R.id.tv_username) != null
                && ((TextView) main.findViewById(R.id.tv_username)).getText().length() > 0);
        return main;
    }

    /** 点 from 上的 id，断言打开的是 cls，并把它建起来 */
    public static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        click(from, id);
        return started(from, cls);
    }

    /** from 刚打开的界面：断言是 cls，用同一个 Intent 建起来 */
    public static <T extends Activity> T started(Activity from, Class<T> cls) {
        Intent intent = nextStarted(from);
        if (!cls.getName().equals(target(intent))) {
            throw new AssertionError("expected " + cls.getName() + " but started " + target(intent));
        }
        return org.robolectric.Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** 列表里适配器位置 position 的那一行（滚到它，等它被摆出来） */
    public static View row(android.support.v7.widget.RecyclerView list, int position) {
        final View[] v = new View[1];
        list.scrollToPosition(position);
        AppTestSupport.waitFor("列表第 " + position + " 行", 10000, () -> {
            android.support.v7.widget.RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
            v[0] = h == null ? null : h.itemView;
            return v[0] != null;
        });
        return v[0];
    }

    /** 启动的 Activity 的类名 */
    public static String target(Intent intent) {
        return intent.getComponent() == null ? String.valueOf(intent) : intent.getComponent().getClassName();
    }

    /** 等界面打开下一个 Activity，返回它的 Intent */
    public static Intent nextStarted(Activity from) {
        final Intent[] next = new Intent[1];
        AppTestSupport.waitFor("从 " + from.getClass().getSimpleName() + " 打开下一个界面", 10000, () -> {
            next[0] = shadowOf(from).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    /** 界面上看得见的文字，用 [] 分隔 */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }
}
