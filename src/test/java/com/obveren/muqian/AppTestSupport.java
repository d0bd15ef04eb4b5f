/*
 * Helpers for Robolectric app tests: they start a local backend per test and point the app's
 * Retrofit base URL at it, drive that backend directly over HTTP to create users and data, and
 * store the login values the app reads so screens start logged in. UI helpers click, type and read
 * text while pumping the main looper, and waitFor keeps idling the looper until a condition holds.
 * Activities created through launch or track go into a shared static list that closeActivities
 * tears down; the server and the phone counter are static state shared by all calls.
 */
package com.obveren.muqian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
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

    /**
     * Only one backend exists at a time; startServer stops the previous one first.
     */
    private static BackendServer server;
    /**
     * Counter behind newPhone; never reset, so numbers stay distinct across tests in the same JVM.
     */
    private static int phoneCount;
    /**
     * Every controller from launch or track, in creation order.
     */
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
        // The test-side put calls build their URLs from this same field, so they reach the same
        // backend as the app.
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
                // Idling before each check runs callbacks that background work posted to the main
                // thread; UI state only changes this way.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                // The deadline is checked after the condition, so a condition that becomes true
                // just at the limit still passes.
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            // Rethrown unchanged so the timeout message is not wrapped; any other exception from
            // the condition or the sleep becomes an AssertionError carrying what.
            throw e;
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }

    /** 同上，最多等 10 秒 */
    public static void waitFor(String what, Callable<Boolean> condition) {
        waitFor(what, 10000, condition);
    }

    /** 等应用发出的请求都回来，再处理它们排到主线程的回调（界面关掉后才到的回复） */
    public static void waitRepliesHandled() {
        // Reaches the OkHttp dispatcher behind the app's Retrofit instance; the cast requires its
        // call factory to be an OkHttpClient.
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) RetrofitManger.initRetrofit().callFactory()).dispatcher();
        waitFor("请求都回来", () -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        // One more idle after both counts reach zero so the callbacks the replies posted to the
        // main thread get run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 向后端发一个 PUT（键值成对，值可以是列表），返回回复的 JSON；flag 不是 "0" 也照常返回 */
    public static JsonObject put(String path, Object... kv) {
        JsonObject body = new JsonObject();
        // Arguments are key, value pairs; an odd trailing element is ignored, so put("x", "a", 1,
        // "b") sends {"a":1}.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            // Gson turns a List into a JSON array and a String into a JSON string.
            body.add((String) kv[i], new Gson().toJsonTree(kv[i + 1]));
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(RetrofitManger.BASE_URL + path).openConnection();
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream os = conn.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // For status 400 and above the body is only readable from the error stream;
            // getInputStream throws for those codes.
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) != -1) {
                buf.write(b, 0, n);
            }
            in.close();
            conn.disconnect();
            // The reply must be a JSON object; anything else makes parsing fail and surfaces as an
            // AssertionError.
            return JsonParser.parseString(buf.toString("UTF-8")).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError("PUT " + path, e);
        }
    }

    /** 同 put，但要求 flag 为 "0" */
    public static JsonObject putOk(String path, Object... kv) {
        JsonObject r = put(path, kv);
        if (!"0".equals(r.get("flag").getAsString())) {
            throw new AssertionError("PUT " + path + " -> " + r);
        }
        return r;
    }

    /** 调后端路径（要求 flag 为 "0"），返回回复的 data 对象（没有时为空对象） */
    public static JsonObject data(String path, Object... kv) {
        JsonObject reply = putOk(path, kv);
        // Falls back to an empty object when data is absent or is not an object, for example an
        // array or null.
        return reply.has("data") && reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : new JsonObject();
    }

    /** 发验证码并从后端的 admin/sms-code 取回（后端也把验证码打印出来） */
    public static String smsCode(String phone) {
        putOk("phone/code", "phone", phone);
        // The second call reads back the code the first one issued, so the two must stay in this
        // order.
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
        // Eight zero-padded digits: the first call returns "13900000001", the second
        // "13900000002".
        return String.format("139%08d", phoneCount);
    }

    /** 经后端的 passport/register 和 passport/login 注册并登录一个新用户（只在后端，应用不知道） */
    public static Account newUser(String phone, String password) {
        // Arguments are evaluated left to right, so the SMS code is fetched before the shop list.
        putOk("passport/register", "phone", phone, "code", smsCode(phone), "password", password, "icode", shopIcode());
        return account(phone, password);
    }

    /** 已有用户经后端的 passport/login 登录（只在后端，应用不知道） */
    public static Account account(String phone, String password) {
        // data.pass holds the user fields and data._t the session token; a missing field throws
        // here.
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
        return remember(newUser(phone, password));
    }

    /** 已有用户登录，应用里存下 LoginFragment 存的值（同 loginNewUser） */
    public static Account login(String phone, String password) {
        return remember(account(phone, password));
    }

    private static Account remember(Account a) {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Alias and topics are built from the user id, so id 5 gives user_5 and passport_5.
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

    /** 点一下：先后都处理主线程消息（ButterKnife 的点击监听要等上一次点击的消息处理完才再接受点击） */
    public static void click(View view) {
        if (view == null) {
            throw new AssertionError("no view to click");
        }
        shadowOf(Looper.getMainLooper()).idle();
        // performClick returns false when no click listener is attached, so a dead view fails the
        // test instead of doing nothing.
        if (!view.performClick()) {
            throw new AssertionError("no click listener on " + view);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 点 root 里的某个 id */
    public static void click(View root, int id) {
        View v = root.findViewById(id);
        if (v == null) {
            // The entry name makes the message show the id's readable name rather than a number.
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        }
        click(v);
    }

    public static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /**
     * The view must exist and be an EditText; setText fires any text watchers at once on this
     * thread.
     */
    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** root 里某个 id 的文字；不是 TextView（或没有）时为 null */
    public static String text(View root, int id) {
        View v = root.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** 界面上看得见的文字，用 [] 分隔 */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A hidden or gone view is skipped with its whole subtree, so children of a hidden parent
        // never appear.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add nothing; a screen showing "OK" then "Cancel" yields "[OK][Cancel]".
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

    /** 按文字找一个显示着的 TextView（含子孙），没有时为 null */
    public static TextView findByText(View root, String text) {
        List<TextView> all = findAll(root, text);
        // The first match in depth-first order, parents before their children.
        return all.isEmpty() ? null : all.get(0);
    }

    /** 所有显示着、文字是 text 的 TextView，按界面顺序 */
    public static List<TextView> findAll(View root, String text) {
        List<TextView> r = new ArrayList<>();
        findAll(root, text, r);
        return r;
    }

    private static void findAll(View v, String text, List<TextView> r) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Whole-text match, not a substring: "OK" does not match "OK!".
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            r.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                findAll(((ViewGroup) v).getChildAt(i), text, r);
            }
        }
    }

    /** 最近弹出的 PopupWindow，没有时为 null */
    public static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** 列表里适配器位置 position 的数据行（滚到它，等它被摆出来） */
    public static View row(RecyclerView list, int position) {
        // A one-element array lets the lambda pass its result out.
        final View[] v = new View[1];
        // This only requests a layout; the holder exists after the looper has run, hence the
        // waitFor.
        list.scrollToPosition(position);
        waitFor("列表第 " + position + " 行", () -> {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
            // 刷新头、加的头部和加载更多的脚，类型都是负数：要等到真正的数据行
            v[0] = h == null || h.getItemViewType() < 0 ? null : h.itemView;
            return v[0] != null;
        });
        return v[0];
    }

    /** 等界面启动下一个 Activity，返回它的 Intent */
    public static Intent waitStarted(Activity activity, String what) {
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // reported once.
        waitFor(what, () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    public static Intent nextStarted(Activity from) {
        return waitStarted(from, "从 " + from.getClass().getSimpleName() + " 打开下一个界面");
    }

    /** from 刚打开的界面：断言是 cls，用同一个 Intent 建起来 */
    public static <T extends Activity> T started(Activity from, Class<T> cls) {
        Intent intent = nextStarted(from);
        // Compares class names; an intent without a component never matches because target then
        // returns its toString.
        if (!cls.getName().equals(target(intent))) {
            throw new AssertionError("expected " + cls.getName() + " but started " + target(intent));
        }
        // The new activity is built with the same intent so it sees the extras, and it is tracked
        // for closeActivities.
        return launch(cls, intent);
    }

    /** 点 from 上的 id，断言打开的是 cls，并把它建起来 */
    public static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        click(from, id);
        return started(from, cls);
    }

    /** 启动的 Activity 的类名 */
    public static String target(Intent intent) {
        // Explicit intents give the class name; others fall back to the intent's string form so
        // messages still show something.
        return intent.getComponent() == null ? String.valueOf(intent) : intent.getComponent().getClassName();
    }

    /** 等最近一个 Toast 是这段字 */
    public static void waitToast(String text) {
        // Only the latest toast counts: a matching toast followed by another one does not satisfy
        // the wait.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Activity 里某类的 Fragment */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first match in fragment manager order; subclasses of type also match.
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
        // setup runs create, start, postCreate, resume and visible in turn.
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
        // Newest first, so activities opened on top of others are torn down before them.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<?> c = controllers.get(i);
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // 已经走过这些状态的 Activity
            }
        }
        // Cleared so the next test starts with no recorded controllers.
        controllers.clear();
    }
}
