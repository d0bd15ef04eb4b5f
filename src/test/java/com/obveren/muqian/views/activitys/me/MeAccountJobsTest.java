/*
 * Robolectric tests of the Me tab and its settings pages, each against a fresh local server
 * started in setUp. openMeTab logs in a new user, launches MainActivity, switches to the Me tab
 * and waits for the user's name, leaving me, main and meTab set for the tests. The form tests type
 * into the fields, click, and check the toast or the next started intent. Where it matters, they
 * confirm the result on the backend through putOk or put. sms and center read the issued SMS code
 * and the user's pass record from the backend. The helpers pickAndSave and editText reset the
 * toast first, so each save waits for its own "设置成功".
 */
package com.obveren.muqian.views.activitys.me;

import static com.obveren.muqian.AppTestSupport.click;
import static com.obveren.muqian.AppTestSupport.open;
import static com.obveren.muqian.AppTestSupport.text;
import static com.obveren.muqian.AppTestSupport.type;
import static com.obveren.muqian.AppTestSupport.waitStarted;
import static com.obveren.muqian.AppTestSupport.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.obveren.muqian.AppTestSupport;
import com.obveren.muqian.R;
import com.obveren.muqian.views.activitys.MainActivity;
import com.obveren.muqian.views.activitys.user.FindPasswordActivity;
import com.obveren.muqian.views.activitys.user.LoginOrRegistActivity;
import com.tumblr.remember.Remember;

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

import io.yunba.android.YunBaPush;

/** “我的”及其设置：提现密码、登录密码、绑定手机、退出、个人资料、我的页 */
@RunWith(RobolectricTestRunner.class)
public class MeAccountJobsTest {

    /**
     * These three fields are set by openMeTab. openSettings and most tests call it first.
     */
    private AppTestSupport.Account me;
    private MainActivity main;
    private View meTab;

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.closeActivities();
        AppTestSupport.stopServer();
    }

    /** 登录新用户，从首页点到“我的”，等用户名出来 */
    private void openMeTab() {
        me = AppTestSupport.loginNewUser();
        main = AppTestSupport.launch(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(MainActivity.TAB_ME).performClick();
        // The first wait covers the tab's views being inflated. The second waits for the username
        // to be filled in from the server.
        AppTestSupport.waitFor("我的页", 10000, () -> main.findViewById(R.id.tv_username) != null);
        meTab = main.getWindow().getDecorView();
        AppTestSupport.waitFor("我的页", 10000, () -> me.name.equals(text(meTab, R.id.tv_username)));
    }

    private SysSettingActivity openSettings() {
        openMeTab();
        return open(main, R.id.ll_setting, SysSettingActivity.class);
    }

    /**
     * Reads the last code issued for a phone from the admin endpoint, since no SMS is actually
     * sent.
     */
    private static String sms(String phone) {
        return AppTestSupport.putOk("admin/sms-code", "phone", phone).getAsJsonObject("data").get("code").getAsString();
    }

    private JsonObject center() {
        // Returns the "pass" object inside "data", which holds the stored name, brief, sex,
        // birthday, address and avatar.
        return AppTestSupport.putOk("passport/center", "_t", me.token).getAsJsonObject("data").getAsJsonObject("pass");
    }

    @Test
    public void changeWithdrawalPassword() {
        SysSettingActivity settings = openSettings();
        FindPasswordActivity pay = open(settings, R.id.ll_set_password, FindPasswordActivity.class);
        View root = pay.getWindow().getDecorView();
        assertEquals("修改提现密码", text(root, R.id.toolbar_title));
        type(root, R.id.phone_number, me.phone);
        click(root, R.id.send_Verificationcode);
        waitToast("验证码已发送");
        String code = sms(me.phone);
        // Picks a code that differs from the real one: "111111" if the real code is "000000",
        // otherwise "000000".
        type(root, R.id.Verificationcode, code.equals("000000") ? "111111" : "000000");
        type(root, R.id.password, "654321");
        click(root, R.id.btn_register);
        waitToast("验证码错误");
        type(root, R.id.Verificationcode, code);
        click(root, R.id.btn_register);
        // The page finishes only after "修改成功". The line below then shows that the code can no
        // longer be used.
        waitToast("修改成功");
        assertTrue(pay.isFinishing());
        // 验证码已用掉
        assertEquals("1", AppTestSupport.put("admin/sms-code", "phone", me.phone).get("flag").getAsString());
    }

    @Test
    public void changeLoginPassword() {
        SysSettingActivity settings = openSettings();
        FindPassWordActivity change = open(settings, R.id.ll_withdrawals, FindPassWordActivity.class);
        View root = change.getWindow().getDecorView();
        // On this page, phonenumber takes the old password, input_Verificationcode the new one and
        // password the confirmation.
        type(root, R.id.phonenumber, "abc123");
        type(root, R.id.input_Verificationcode, "abcdefg");
        type(root, R.id.password, "abcdefg");
        click(root, R.id.btn_register);
        // "abcdefg" has no digit, so it breaks the 6-16 letters-and-digits rule before any request
        // is sent.
        assertEquals("密码必须是6-16位字母和数字组合", ShadowToast.getTextOfLatestToast());
        type(root, R.id.input_Verificationcode, "new456");
        click(root, R.id.btn_register);
        // The new password "new456" no longer matches the confirmation "abcdefg".
        assertEquals("新密码两次输入不一致", ShadowToast.getTextOfLatestToast());
        type(root, R.id.phonenumber, "bad123");
        type(root, R.id.password, "new456");
        click(root, R.id.btn_register);
        // Both new fields now read new456, but the old password "bad123" is wrong, which only the
        // server can report.
        waitToast("原密码错误");

        type(root, R.id.phonenumber, "abc123");
        click(root, R.id.btn_register);
        // With the right old password the page starts the login page.
        Intent next = waitStarted(change, "改密后去登录");
        assertEquals(LoginOrRegistActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // The default passed is true, so a missing key would fail the check and only a stored
        // false passes.
        assertFalse(Remember.getBoolean("login_status", true));
        // publish returning false for the user topic shows the push subscription was dropped.
        assertFalse(YunBaPush.publish(change, "user_" + me.id, "{}"));
        // putOk with new456 confirms the backend took the new password.
        AppTestSupport.putOk("passport/login", "phone", me.phone, "password", "new456");
    }

    @Test
    public void changeBoundPhone() {
        SysSettingActivity settings = openSettings();
        YanzhengPhoneActivity old = open(settings, R.id.ll_set_phone, YanzhengPhoneActivity.class);
        View root = old.getWindow().getDecorView();
        type(root, R.id.phonenumber, me.phone);
        click(root, R.id.send_Verificationcode);
        waitToast("验证码已发送");
        type(root, R.id.input_Verificationcode, sms(me.phone));
        // Verifying the old phone closes this page and hands its started intent on to the next
        // step.
        click(root, R.id.tv_exit);
        Intent next = waitStarted(old, "验证原手机");
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(old.isFinishing());

        // The intent started by the verification page is launched, so UpdatePhoneActivity gets
        // whatever extras that page passed.
        UpdatePhoneActivity update = AppTestSupport.launch(UpdatePhoneActivity.class, next);
        root = update.getWindow().getDecorView();
        String phone = AppTestSupport.newPhone();
        type(root, R.id.phonenumber, phone);
        click(root, R.id.send_Verificationcode);
        waitToast("验证码已发送");
        type(root, R.id.input_Verificationcode, sms(phone));
        click(root, R.id.tv_exit);
        // Changing the phone logs the user out and starts the login page.
        next = waitStarted(update, "换号后去登录");
        assertEquals(LoginOrRegistActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertFalse(Remember.getBoolean("login_status", true));
        // The new phone logs in with the unchanged password, and the old phone then gets flag "1"
        // instead.
        AppTestSupport.putOk("passport/login", "phone", phone, "password", me.password);
        assertEquals("1", AppTestSupport.put("passport/login", "phone", me.phone, "password", me.password)
                .get("flag").getAsString());
    }

    @Test
    public void logOut() {
        SysSettingActivity settings = openSettings();
        click(settings.getWindow().getDecorView(), R.id.tv_exit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否退出登录", text(dialog.getWindow().getDecorView(), R.id.tv_upgrade_text));
        // btn_update in the confirmation dialog is the button that logs out.
        click(dialog.getWindow().getDecorView(), R.id.btn_update);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginOrRegistActivity.class.getName(), next.getComponent().getClassName());
        // The login page is told it was opened by a logout through type "logout".
        assertEquals("logout", next.getStringExtra("type"));
        assertFalse(Remember.getBoolean("login_status", true));
        // The default "x" makes sure the token was stored as "" rather than removed.
        assertEquals("", Remember.getString("token_value", "x"));
        // 两个推送话题都退订了：账户话题的强制下线不会再送到
        assertFalse(YunBaPush.publish(settings, "user_" + me.id, "{}"));
        assertFalse(YunBaPush.publish(settings, "passport_" + me.id, "{}"));

        // 从退出后的登录页关掉，回到首页
        LoginOrRegistActivity login = AppTestSupport.launch(LoginOrRegistActivity.class, next);
        // close_iv must start MainActivity and finish the login page itself.
        click(login.getWindow().getDecorView(), R.id.close_iv);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // 登录页自己关掉，不留在首页下面
        assertTrue(login.isFinishing());
    }

    /** 在个人资料页点一行，打开的弹窗点“完成”，等“设置成功” */
    private void pickAndSave(PersonalDataActivity data, int row) {
        // Clears earlier toasts so waitToast cannot match the "设置成功" left by a previous save.
        ShadowToast.reset();
        click(data.getWindow().getDecorView(), row);
        // The row opens a PopupWindow, which is found as the application's latest popup.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pop.getContentView(), R.id.user_info_select_finish);
        waitToast("设置成功");
    }

    /** 打开改昵称或简介的页，等预填，填入新值保存 */
    private void editText(PersonalDataActivity data, int row, Class<? extends Activity> type, String old, String value) {
        ShadowToast.reset();
        Activity edit = open(data, row, type);
        View root = edit.getWindow().getDecorView();
        // Typing before the prefill arrives could be overwritten by it, so the old value is
        // awaited first.
        AppTestSupport.waitFor("预填", 10000, () -> old.equals(text(root, R.id.et_shop_brief)));
        type(root, R.id.et_shop_brief, value);
        click(root, R.id.tv_eleast);
        waitToast("设置成功");
        assertTrue(edit.isFinishing());
    }

    @Test
    public void editProfile() {
        openMeTab();
        // 简介有旧值，好等编辑页预填完
        AppTestSupport.putOk("passport/updatebrief", "_t", me.token, "brief", "旧简介");
        PersonalDataActivity data = open(main, R.id.tv_personal_data, PersonalDataActivity.class);
        View root = data.getWindow().getDecorView();
        AppTestSupport.waitFor("资料", 10000, () -> me.name.equals(text(root, R.id.tv_name)));

        editText(data, R.id.ll_name, UpdatePersonalNameActivity.class, me.name, "小明");
        editText(data, R.id.ll_Personal_introduction, UpdatePersonalBriefActivity.class, "旧简介", "爱吃火锅");
        // Saving the sex picker as it opens gives 男, stored as "1".
        pickAndSave(data, R.id.ll_sex);
        // 每次保存后都会重新拉资料，先发出的请求可能后回来：等到最后的结果
        AppTestSupport.waitFor("性别", 10000, () -> "男".equals(text(root, R.id.tv_sex)));
        pickAndSave(data, R.id.ll_shengri);
        // The saved birthday and address are read from the page and compared later with the
        // backend.
        AppTestSupport.waitFor("生日", 10000, () -> text(root, R.id.tv_shengri).contains("-"));
        String birthday = text(root, R.id.tv_shengri);
        pickAndSave(data, R.id.ll_address);
        AppTestSupport.waitFor("家乡", 10000, () -> text(root, R.id.tv_address).contains(" "));
        String address = text(root, R.id.tv_address);

        // 头像：相册选图，系统裁剪返回位图，上传
        ShadowToast.reset();
        click(root, R.id.ll_touxiang);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_album);
        // The album choice must start an ACTION_PICK for a result. Answering it with a media URI
        // makes the page start the system crop.
        Intent pick = shadowOf(data).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(data).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadowOf(data).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result returns a 30 by 30 bitmap in the "data" extra, which the page uploads as
        // the avatar.
        shadowOf(data).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)));
        waitToast("设置成功");

        // Every field saved above is checked against the backend record.
        JsonObject pass = center();
        assertEquals("小明", pass.get("name").getAsString());
        assertEquals("爱吃火锅", pass.get("brief").getAsString());
        assertEquals("1", pass.get("sex").getAsString());
        assertEquals(birthday, pass.get("bothday").getAsString());
        assertEquals(address, pass.get("address").getAsString());
        assertTrue(pass.get("avatar").getAsString().endsWith(".png"));
        // 资料页和“我的”页都重新读了资料
        AppTestSupport.waitFor("新昵称", 10000, () -> "小明".equals(text(root, R.id.tv_name))
                && "小明".equals(text(meTab, R.id.tv_username)));
    }

    @Test
    public void meTabShowsCountsMenuAndUnreadDot() {
        AppTestSupport.Account friend = AppTestSupport.newUser(AppTestSupport.newPhone(), "abc123");
        AppTestSupport.Account fan = AppTestSupport.newUser(AppTestSupport.newPhone(), "abc123");
        openMeTab();
        // Follows in type "1": me and friend follow each other and fan follows me. The expected
        // counts are 2 fans, 1 friend and 1 followed.
        AppTestSupport.putOk("question/editattention", "_t", me.token, "type", "1", "pid", friend.id);
        AppTestSupport.putOk("question/editattention", "_t", friend.token, "type", "1", "pid", me.id);
        AppTestSupport.putOk("question/editattention", "_t", fan.token, "type", "1", "pid", me.id);
        // 收到推送：红点亮，资料重读
        View dot = meTab.findViewById(R.id.red_circle);
        assertEquals(View.GONE, dot.getVisibility());
        // publish returns true only while the user topic is subscribed. The push lights the dot
        // and makes the page reread its counts.
        assertTrue(YunBaPush.publish(main, "user_" + me.id, "{\"title\":\"通知\",\"body\":\"有人关注了你\"}"));
        AppTestSupport.waitFor("计数", 10000, () -> "2".equals(text(meTab, R.id.tv_fensi)));
        assertEquals("1", text(meTab, R.id.tv_pengyou));
        assertEquals("1", text(meTab, R.id.tv_guanzhu));
        assertEquals(View.VISIBLE, dot.getVisibility());

        // 菜单：钱包带上收入，好友列表带类型；看过消息红点灭
        click(meTab, R.id.ll_withdrawals);
        // The wallet receives the income as price, "0.00" for a new user.
        Intent packet = waitStarted(main, "钱包");
        assertEquals(PacketActivity.class.getName(), packet.getComponent().getClassName());
        assertEquals("0.00", packet.getStringExtra("price"));
        click(meTab, R.id.ll_haoyou);
        Intent friends = shadowOf(main).getNextStartedActivity();
        assertEquals(RelationshipActivity.class.getName(), friends.getComponent().getClassName());
        // The friends list is opened with type 1.
        assertEquals(1, friends.getIntExtra("type", 0));
        open(main, R.id.ll_my_msg, MyMsgActivity.class);
        // Opening the messages page clears the unread dot.
        AppTestSupport.waitFor("红点灭", 10000, () -> dot.getVisibility() == View.GONE);
    }

    /** 资料或收入没回来就关掉首页，不出错；别处登录后本机登录失效，拿不到资料，点头像不动 */
    @Test
    public void meTabWithoutUserInfo() {
        me = AppTestSupport.loginNewUser();
        // The first MainActivity is destroyed right after the Me tab is opened, before its profile
        // request can return.
        ActivityController<MainActivity> closing = AppTestSupport.track(Robolectric.buildActivity(MainActivity.class, new Intent()).setup());
        ((ViewGroup) closing.get().findViewById(R.id.tabs)).getChildAt(MainActivity.TAB_ME).performClick();
        closing.get().finish();
        closing.pause().stop().destroy();
        // Lets the pending replies arrive after destruction, so handling them for a closed page is
        // part of what the test runs.
        AppTestSupport.waitRepliesHandled();
        // 点了钱包，收入还没回来就关掉首页
        ActivityController<MainActivity> paying = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        ((ViewGroup) paying.get().findViewById(R.id.tabs)).getChildAt(MainActivity.TAB_ME).performClick();
        // Waits until the wallet entry exists before clicking it, and then destroys the page
        // before the income reply comes back.
        AppTestSupport.waitFor("我的页", () -> paying.get().findViewById(R.id.ll_withdrawals) != null);
        paying.get().findViewById(R.id.ll_withdrawals).performClick();
        paying.get().finish();
        paying.destroy();
        AppTestSupport.waitRepliesHandled();

        // A second backend login for the same phone makes this device's token invalid.
        AppTestSupport.putOk("passport/login", "phone", me.phone, "password", me.password);
        main = AppTestSupport.launch(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(MainActivity.TAB_ME).performClick();
        // Without valid user info the tab shows "请先登录".
        waitToast("请先登录");
        // Earlier started intents are cleared, so the check below sees only what the portrait
        // click starts, and it must start nothing.
        shadowOf(main).clearNextStartedActivities();
        click(main, R.id.iv_portrait);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
