package com.obveren.muqian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obveren.muqian.utils.YunBaUtils;
import com.obveren.myutils.http.RetrofitManger;
import com.tumblr.remember.Remember;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** 测试共用：本机起一个后端替代品，让应用连它；等回调时转主线程消息循环 */
public final class AppTestSupport {

    private static BackendServer server;
    private static int phoneCount;
    private static final List<ActivityController<?>> controllers = new ArrayList<>();

    /** 后端上的一个用户：登录回复里的值 */
    public static final class Account {
        public String id, phone, password, name, avatar, icode, token, rongtoken;
    }

    private AppTestSupport() {
    }

    /** 每个测试一个新的后端（数据都在内存里），应用的 BASE_URL 指向它 */
    public static BackendServer startServer() {
        stopServer();
        server = BackendServer.start(0);
        RetrofitManger.BASE_URL = "http://127.0.0.1:" + server.getPort() + "/";
        return server;
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** 反复处理主线程消息，直到条件成立；超时则失败 */
    public static void waitFor(String what, long millis, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + millis;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }

    /** 向后端发一个 PUT（键值成对），返回回复的 JSON；flag 不是 "0" 也照常返回 */
    public static JsonObject put(String path, String... kv) {
        JsonObject body = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            body.addProperty(kv[i], kv[i + 1]);
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(RetrofitManger.BASE_URL + path).openConnection();
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream os = conn.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) != -1) {
                buf.write(b, 0, n);
            }
            in.close();
            conn.disconnect();
            return JsonParser.parseString(buf.toString("UTF-8")).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError("PUT " + path, e);
        }
    }

    /** 同 put，但要求 flag 为 "0" */
    public static JsonObject putOk(String path, String... kv) {
        JsonObject r = put(path, kv);
        if (!"0".equals(r.get("flag").getAsString())) {
            throw new AssertionError("PUT " + path + " -> " + r);
        }
        return r;
    }

    /** 发验证码并从后端的 admin/sms-code 取回（后端也把验证码打印出来） */
    public static String smsCode(String phone) {
        putOk("phone/code", "phone", phone);
        return putOk("admin/sms-code", "phone", phone).getAsJsonObject("data").get("code").getAsString();
    }

    /** 示例店铺的邀请码（shop/geticodelist 的第一家） */
    public static String shopIcode() {
        return putOk("shop/geticodelist", "latitude", "34.2065", "longitude", "108.9130")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("icode").getAsString();
    }

    /** 一个新手机号（每次调用不同） */
    public static String newPhone() {
        phoneCount++;
        return String.format("139%08d", phoneCount);
    }

    /** 经后端的 passport/register 和 passport/login 注册并登录一个新用户（只在后端，应用不知道） */
    public static Account newUser(String phone, String password) {
        putOk("passport/register", "phone", phone, "code", smsCode(phone), "password", password, "icode", shopIcode());
        JsonObject data = putOk("passport/login", "phone", phone, "password", password).getAsJsonObject("data");
        JsonObject pass = data.getAsJsonObject("pass");
        Account a = new Account();
        a.id = pass.get("id").getAsString();
        a.phone = phone;
        a.password = password;
        a.name = pass.get("name").getAsString();
        a.avatar = pass.get("avatar").getAsString();
        a.icode = pass.get("icode").getAsString();
        a.token = data.get("_t").getAsString();
        a.rongtoken = data.get("rongtoken").getAsString();
        return a;
    }

    /**
     * 注册并登录一个新用户，应用里存下 LoginFragment 登录成功时存的值（Remember 的键、云巴别名和话题），
     * 之后启动的界面就是已登录状态
     */
    public static Account loginNewUser() {
        return loginNewUser(newPhone(), "abc123");
    }

    public static Account loginNewUser(String phone, String password) {
        Account a = newUser(phone, password);
        android.content.Context context = RuntimeEnvironment.getApplication();
        YunBaUtils.setAlias(context, "user_" + a.id);
        YunBaUtils.subscribeUserIdTopic(context, "user_" + a.id);
        YunBaUtils.subscribeUserIdTopic(context, "passport_" + a.id);
        Remember.putString("token_value", a.token);
        Remember.putString("rongid", a.id);
        Remember.putString("rongname", a.name);
        Remember.putString("rongavatar", a.avatar);
        Remember.putString("rongtoken", a.rongtoken);
        Remember.putBoolean("login_status", true);
        return a;
    }

    // ---- 界面操作 ----

    /** 点一下再处理主线程消息（ButterKnife 的防连点要等一条消息才放开下一次点击） */
    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** 等界面启动下一个 Activity，返回它的 Intent */
    public static Intent waitStarted(Activity activity, String what) {
        final Intent[] next = new Intent[1];
        waitFor(what, 10000, () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** 等最近一个 Toast 是这段字 */
    public static void waitToast(String text) {
        waitFor("toast " + text, 10000, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Activity 里某类的 Fragment */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    // ---- Activity 的建立和关闭 ----

    /** 建一个 Activity 走到 resume（同 buildActivity(...).setup()），由 closeActivities 关掉 */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return track(Robolectric.buildActivity(type, intent).setup()).get();
    }

    /** 记下一个 Activity，由 closeActivities 关掉 */
    public static <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        controllers.add(controller);
        return controller;
    }

    /**
     * 测试结束时关掉记下的 Activity（后建的先关）。窗口移走以后，应用里还在跑的倒计时线程再改界面，
     * 就不会在下一个测试里排版旧窗口
     */
    public static void closeActivities() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<?> c = controllers.get(i);
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // 已经走过这些状态的 Activity
            }
        }
        controllers.clear();
    }
}
