package com.obveren.muqian.views.activitys.user;

import static com.obveren.muqian.AppTestSupport.click;
import static com.obveren.muqian.AppTestSupport.fragment;
import static com.obveren.muqian.AppTestSupport.text;
import static com.obveren.muqian.AppTestSupport.type;
import static com.obveren.muqian.AppTestSupport.waitStarted;
import static com.obveren.muqian.AppTestSupport.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.obveren.muqian.AppTestSupport;
import com.obveren.muqian.R;
import com.obveren.muqian.views.activitys.MainActivity;
import com.tumblr.remember.Remember;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.yunba.android.YunBaPush;

/** 账户：登录、注册、邀请码、找回密码 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.closeActivities();
        AppTestSupport.stopServer();
    }

    /** 未登录时点“我的”进入登录页 */
    private static LoginOrRegistActivity openLoginFromMain() {
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
        View tabs = main.findViewById(R.id.tabs);
        ((android.view.ViewGroup) tabs).getChildAt(MainActivity.TAB_ME).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginOrRegistActivity.class.getName(), next.getComponent().getClassName());
        return AppTestSupport.launch(LoginOrRegistActivity.class, next);
    }

    @Test
    public void logInWithPhoneAndPassword() {
        AppTestSupport.Account a = AppTestSupport.newUser(AppTestSupport.newPhone(), "abc123");
        LoginOrRegistActivity login = openLoginFromMain();
        View page = fragment(login, LoginFragment.class).getView();
        type(page, R.id.phone_number, a.phone);
        type(page, R.id.password, "abc123");
        click(page, R.id.btn_register);

        Intent next = waitStarted(login, "登录后进首页");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Remember.getBoolean("login_status", false));
        assertEquals(a.id, Remember.getString("rongid", ""));
        // 存下的 token 是后端认的，聊天 token 也存下了
        assertEquals(a.phone, AppTestSupport.putOk("passport/center", "_t", Remember.getString("token_value", ""))
                .getAsJsonObject("data").getAsJsonObject("pass").get("phone").getAsString());
        assertEquals(a.rongtoken, Remember.getString("rongtoken", ""));
        assertTrue(YunBaPush.publish(login, "passport_" + a.id, "{}"));
    }

    @Test
    public void logInRejectsBadPhoneAndWrongPassword() {
        AppTestSupport.Account a = AppTestSupport.newUser(AppTestSupport.newPhone(), "abc123");
        LoginOrRegistActivity login = openLoginFromMain();
        View page = fragment(login, LoginFragment.class).getView();
        type(page, R.id.phone_number, "12345");
        type(page, R.id.password, "abc123");
        click(page, R.id.btn_register);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        type(page, R.id.phone_number, a.phone);
        type(page, R.id.password, "");
        click(page, R.id.btn_register);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(page, R.id.password, "wrong1");
        click(page, R.id.btn_register);
        waitToast("密码错误");
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertTrue(!Remember.getBoolean("login_status", false));
    }

    /** 登录页切到注册页 */
    private static View registPage(LoginOrRegistActivity login) {
        click(login.getWindow().getDecorView(), R.id.regist);
        return fragment(login, RegistFragment.class).getView();
    }

    @Test
    public void registerWithSmsCodeAndInviteCode() {
        String phone = AppTestSupport.newPhone();
        LoginOrRegistActivity login = openLoginFromMain();
        View page = registPage(login);
        type(page, R.id.phone_number, phone);
        click(page, R.id.send_Verificationcode);
        waitToast("验证码已发送");
        String code = AppTestSupport.putOk("admin/sms-code", "phone", phone)
                .getAsJsonObject("data").get("code").getAsString();
        type(page, R.id.Verificationcode, code);
        type(page, R.id.password, "abc123");
        type(page, R.id.yaoqing_number, AppTestSupport.shopIcode());
        click(page, R.id.btn_register);

        Intent next = waitStarted(login, "注册后进首页");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Remember.getBoolean("login_status", false));
        com.google.gson.JsonObject data = AppTestSupport.putOk("passport/center", "_t",
                Remember.getString("token_value", "")).getAsJsonObject("data");
        assertEquals(phone, data.getAsJsonObject("pass").get("phone").getAsString());
        // 聊天 token 和头像各存在自己的键下
        assertEquals(data.getAsJsonObject("rong").get("rongtoken").getAsString(), Remember.getString("rongtoken", ""));
        assertEquals(data.getAsJsonObject("pass").get("avatar").getAsString(), Remember.getString("rongavatar", "x"));
    }

    @Test
    public void registerNeedsAllFieldsAndTheRightCode() {
        String phone = AppTestSupport.newPhone();
        LoginOrRegistActivity login = openLoginFromMain();
        View page = registPage(login);
        type(page, R.id.phone_number, phone);
        String code = AppTestSupport.smsCode(phone);
        type(page, R.id.Verificationcode, code.equals("000000") ? "111111" : "000000");
        type(page, R.id.password, "abc123");
        // 邀请码为空：按钮不发请求
        click(page, R.id.btn_register);
        assertEquals(null, ShadowToast.getLatestToast());
        type(page, R.id.yaoqing_number, AppTestSupport.shopIcode());
        click(page, R.id.btn_register);
        waitToast("验证码错误");
        assertEquals("1", AppTestSupport.put("passport/login", "phone", phone, "password", "abc123")
                .get("flag").getAsString());
    }

    @Test
    public void pickInviteCodeFromNearbyShops() {
        LoginOrRegistActivity login = openLoginFromMain();
        View page = registPage(login);
        click(page, R.id.get_yaoqingmuber);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(GetYQCodeActivity.class.getName(), next.getComponent().getClassName());
        GetYQCodeActivity pick = AppTestSupport.launch(GetYQCodeActivity.class, next);
        android.support.v7.widget.RecyclerView list = pick.findViewById(R.id.mEasyRecylerView);
        final View[] row = new View[1];
        AppTestSupport.waitFor("附近店铺", 10000, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).findViewById(R.id.yaoqingma) != null) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        assertEquals("示例小店", text(row[0], R.id.tv_name));
        assertEquals("主营：小吃快餐", text(row[0], R.id.tv_content));
        assertTrue(text(row[0], R.id.tv_juli).endsWith("km"));
        click(row[0], R.id.yaoqingma);
        assertTrue(pick.isFinishing());
        assertEquals(AppTestSupport.shopIcode(), text(page, R.id.yaoqing_number));
    }

    @Test
    public void resetForgottenPassword() {
        AppTestSupport.Account a = AppTestSupport.newUser(AppTestSupport.newPhone(), "abc123");
        LoginOrRegistActivity login = openLoginFromMain();
        click(fragment(login, LoginFragment.class).getView(), R.id.Forget_password);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals("login", next.getStringExtra("type"));
        FindPasswordActivity find = AppTestSupport.launch(FindPasswordActivity.class, next);
        View root = find.getWindow().getDecorView();
        assertEquals("找回密码", text(root, R.id.toolbar_title));
        type(root, R.id.phone_number, a.phone);
        click(root, R.id.btn_register);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(root, R.id.send_Verificationcode);
        waitToast("验证码已发送");
        type(root, R.id.Verificationcode, AppTestSupport.putOk("admin/sms-code", "phone", a.phone)
                .getAsJsonObject("data").get("code").getAsString());
        type(root, R.id.password, "new456");
        click(root, R.id.btn_register);
        waitToast("重置密码成功");
        assertTrue(find.isFinishing());
        assertEquals("1", AppTestSupport.put("passport/login", "phone", a.phone, "password", "abc123").get("flag").getAsString());
        AppTestSupport.putOk("passport/login", "phone", a.phone, "password", "new456");
    }
}
