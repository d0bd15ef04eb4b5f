/*
 * Covers what happens around startup against the local test backend: the splash version check and
 * APK download, bottom-tab gating by login, push messages becoming notifications or a forced
 * logout, and chat reconnection on connectivity broadcasts. Every test starts with a fresh server
 * and RongIM logged out. tearDown closes activities before stopping the server. The helpers read
 * state through Robolectric shadows: the selected tab and visible fragment, the shown prompt
 * dialog, and the next started activity.
 */
package com.obveren.muqian.views.activitys;

import static com.obveren.muqian.AppTestSupport.click;
import static com.obveren.muqian.AppTestSupport.text;
import static com.obveren.muqian.AppTestSupport.waitStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.obveren.muqian.AppTestSupport;
import com.obveren.muqian.R;
import com.obveren.muqian.views.activitys.release.PreReleaseActivity;
import com.obveren.muqian.views.activitys.user.LoginOrRegistActivity;
import com.obveren.muqian.views.fragments.CurrentlyFragment;
import com.obveren.muqian.views.fragments.MeFragment;
import com.obveren.muqian.views.fragments.MsgFragment;
import com.obveren.muqian.views.fragments.ShopFragment;
import com.obveren.myutils.tool.FileUtil;
import com.tumblr.remember.Remember;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;
import io.yunba.android.YunBaPush;

/** 启动之后：版本更新、底部导航、推送消息、网络变化时重连聊天 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * The Robolectric application, taken when each test instance is created. It supplies the
     * package manager, system services and broadcasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        // Logging out of chat first keeps RongIM state, such as cachedName, from an earlier test
        // out of these assertions.
        RongIM.getInstance().logout();
    }

    @After
    public void tearDown() {
        AppTestSupport.closeActivities();
        AppTestSupport.stopServer();
    }

    /**
     * Returns child i of the tabs container; the indexes are the ones MainActivity's TAB_
     * constants use.
     */
    private static View tab(MainActivity main, int i) {
        return ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(i);
    }

    /** 选中的底部标签和正在显示的页 */
    private static void assertShown(MainActivity main, int i, Class<?> page) {
        // Idling the main looper first commits pending fragment transactions; without it the
        // fragment list may not yet reflect the last tab click.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("tab " + i, tab(main, i).isSelected());
        boolean shown = false;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Passes if any fragment of the type is visible. Pages of other tabs stay in the
            // manager but fail isVisible, so they do not count.
            shown |= page.isInstance(f) && f.isVisible();
        }
        assertTrue(page.getSimpleName(), shown);
    }

    /** 正显示着的提示框（DiaLogUtils 的布局） */
    private static Dialog promptDialog() {
        // The first showing dialog whose layout contains btn_update is taken as the prompt; if
        // none is found, an AssertionError ends the test.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow().getDecorView().findViewById(R.id.btn_update) != null) {
                return d;
            }
        }
        throw new AssertionError("no prompt dialog");
    }

    private static String startedClass(android.app.Activity from) {
        // Each call consumes one recorded intent. A null result means nothing was started since
        // the last call.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void newerServerVersionPromptsAndDownloads() throws Exception {
        // 连不上后端：提示网络；后端好了，点倒计时再查
        AppTestSupport.stopServer();
        // The splash is opened with the launcher intent while the server is down, so tapping
        // tv_time must end in the network toast rather than navigation.
        WelcomActivity splash = AppTestSupport.launch(WelcomActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        click(splash.getWindow().getDecorView(), R.id.tv_time);
        AppTestSupport.waitToast("请检查您的网络");
        AppTestSupport.startServer();

        // The bytes go up Base64-encoded through admin/put-file. The returned URL becomes
        // version.url with version.code "2", which is what makes the app show the update prompt.
        byte[] apk = "新版本安装包".getBytes("UTF-8");
        String url = AppTestSupport.putOk("admin/put-file", "name", "muqian-2.apk",
                "data", Base64.getEncoder().encodeToString(apk)).getAsJsonObject("data").get("url").getAsString();
        AppTestSupport.putOk("admin/set-config", "version.code", "2", "version.url", url);
        click(splash.getWindow().getDecorView(), R.id.tv_time);
        // waitStarted hands back the intent the splash fired; MainActivity is launched from it by
        // hand, where the version prompt must appear.
        Intent next = waitStarted(splash, "闪屏进首页");
        MainActivity main = AppTestSupport.launch(MainActivity.class, next);
        Dialog prompt = promptDialog();
        assertEquals("版本更新", text(prompt.getWindow().getDecorView(), R.id.title));
        click(prompt.getWindow().getDecorView(), R.id.btn_update);

        Intent install = waitStarted(main, "下载完打开安装");
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The last path segment of the install URI names the downloaded file under
        // FileUtil.projectPath. Its bytes must equal the upload exactly, proving the download
        // wrote the whole payload.
        List<String> segments = install.getData().getPathSegments();
        File file = new File(FileUtil.projectPath, segments.get(segments.size() - 1));
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void bottomTabsLimitLoggedOutUser() {
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
        // For a logged-out user, tabs 2, 3 and 4 each start LoginOrRegistActivity, and the
        // selection stays on the home tab with CurrentlyFragment.
        for (int i : new int[]{2, 3, 4}) {
            tab(main, i).performClick();
            assertEquals(LoginOrRegistActivity.class.getName(), startedClass(main));
            assertShown(main, MainActivity.TAB_MAININDEX, CurrentlyFragment.class);
        }
        // The iv_relea button is gated the same way. TAB_TWO with ShopFragment is open to anyone
        // and starts nothing, so startedClass returns null.
        main.findViewById(R.id.iv_relea).performClick();
        assertEquals(LoginOrRegistActivity.class.getName(), startedClass(main));
        tab(main, MainActivity.TAB_TWO).performClick();
        assertShown(main, MainActivity.TAB_TWO, ShopFragment.class);
        assertNull(startedClass(main));

        // 登录后：消息页能进，发布打开发布页并留在原标签
        AppTestSupport.loginNewUser();
        tab(main, MainActivity.TAB_THREE).performClick();
        assertShown(main, MainActivity.TAB_THREE, MsgFragment.class);
        // After login, tab 2 starts PreReleaseActivity without taking the selection, so TAB_THREE
        // and MsgFragment stay shown.
        tab(main, 2).performClick();
        assertEquals(PreReleaseActivity.class.getName(), startedClass(main));
        assertShown(main, MainActivity.TAB_THREE, MsgFragment.class);
    }

    @Test
    public void pushShowsNotificationThatOpensMeTab() {
        AppTestSupport.Account me = AppTestSupport.loginNewUser();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A JSON message supplies title and body. A plain string arrives as a notification titled
        // 系统消息, with the string as its text.
        assertTrue(YunBaPush.publish(app, "user_" + me.id, "{\"title\":\"新粉丝\",\"body\":\"有人关注了你\"}"));
        assertTrue(YunBaPush.publish(app, "user_" + me.id, "店铺已通过审核"));
        AppTestSupport.waitFor("通知", 5000, () -> shadowOf(nm).getAllNotifications().size() == 2);
        List<Notification> all = shadowOf(nm).getAllNotifications();
        // The order of the two notifications is not assumed: the one titled 新粉丝 is picked by title
        // and the other is taken as the plain message.
        Notification first = all.get(0).extras.getString(Notification.EXTRA_TITLE).equals("新粉丝") ? all.get(0) : all.get(1);
        Notification plain = first == all.get(0) ? all.get(1) : all.get(0);
        assertEquals("有人关注了你", first.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("系统消息", plain.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("店铺已通过审核", plain.extras.getString(Notification.EXTRA_TEXT));

        // 点通知：首页打开在“我的”；换到首页后再回到本页，不再跳回“我的”
        Intent[] saved = shadowOf(first.contentIntent).getSavedIntents();
        // The last saved intent of the content PendingIntent opens MainActivity, marked by the
        // notifi extra set to "notifi".
        Intent open = saved[saved.length - 1];
        assertEquals("notifi", open.getStringExtra("notifi"));
        ActivityController<MainActivity> controller = AppTestSupport.track(Robolectric.buildActivity(MainActivity.class, open).setup());
        MainActivity main = controller.get();
        assertShown(main, MainActivity.TAB_ME, MeFragment.class);
        tab(main, MainActivity.TAB_MAININDEX).performClick();
        // Pausing and resuming after moving to the home tab checks that the jump to TAB_ME happens
        // only on the first open, not on every resume.
        controller.pause().resume();
        assertShown(main, MainActivity.TAB_MAININDEX, CurrentlyFragment.class);
    }

    @Test
    public void passportPushForcesLogout() {
        AppTestSupport.Account me = AppTestSupport.loginNewUser();
        // A message on the passport_ topic starts an activity from the application context, so the
        // intent is read from the application's shadow.
        assertTrue(YunBaPush.publish(app, "passport_" + me.id, "{\"title\":\"冻结\",\"body\":\"\"}"));
        final Intent[] started = new Intent[1];
        // The assignment inside the lambda keeps the intent, because getNextStartedActivity
        // consumes it.
        AppTestSupport.waitFor("强制下线", 5000, () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        Intent next = started[0];
        assertEquals("logout", next.getStringExtra("notifi"));
        MainActivity main = AppTestSupport.launch(MainActivity.class, next);
        Dialog dialog = promptDialog();
        assertEquals("此账户被冻结，强制下线！", text(dialog.getWindow().getDecorView(), R.id.tv_upgrade_text));
        click(dialog.getWindow().getDecorView(), R.id.btn_update);

        // Confirming the dialog starts LoginOrRegistActivity with type "logout" and clears stored
        // login data. The defaults true and "x" make the checks fail if the keys were merely
        // removed, so they must hold false and an empty string.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginOrRegistActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("logout", login.getStringExtra("type"));
        assertFalse(Remember.getBoolean("login_status", true));
        assertEquals("", Remember.getString("token_value", "x"));
        assertNull(RongIM.getInstance().cachedName(me.id));
        // 两个话题都退订了，之后的推送不再送到
        assertFalse(YunBaPush.publish(app, "passport_" + me.id, "{}"));
        assertFalse(YunBaPush.publish(app, "user_" + me.id, "{}"));
    }

    @Test
    public void networkChangeReconnectsChat() {
        AppTestSupport.Account me = AppTestSupport.loginNewUser();
        // The first broadcast, with the network still up, triggers a chat reconnect; success shows
        // as RongIM caching the user's name.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppTestSupport.waitFor("聊天重连", 10000, () -> me.name.equals(RongIM.getInstance().cachedName(me.id)));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing both mobile and wifi network info leaves no connection, so the next broadcast
        // must raise the 请检查您的网络 toast once the looper is idled.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请检查您的网络", ShadowToast.getTextOfLatestToast());
    }
}
