/*
 * Robolectric tests of two pages reached from the home page: the list of who claimed a red packet,
 * and another user's profile. setUp starts a fresh server for each test and wraps it in HomeData,
 * which builds the shop, red packet, promotion and posts. Other users' actions go straight to the
 * backend through putOk, and only then does a freshly logged-in viewer open the pages. Started
 * activities are not launched automatically, so each test reads the next started intent and
 * launches it itself, or only checks its extras.
 */
package com.obveren.muqian.views.activitys.me;

import static com.obveren.muqian.AppTestSupport.launch;
import static com.obveren.muqian.AppTestSupport.loginNewUser;
import static com.obveren.muqian.AppTestSupport.newPhone;
import static com.obveren.muqian.AppTestSupport.newUser;
import static com.obveren.muqian.AppTestSupport.putOk;
import static com.obveren.muqian.AppTestSupport.click;
import static com.obveren.muqian.views.activitys.currently.HomeUi.openPromotion;
import static com.obveren.muqian.views.activitys.currently.HomeUi.rowAt;
import static com.obveren.muqian.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obveren.muqian.AppTestSupport;
import com.obveren.muqian.AppTestSupport.Account;
import com.obveren.muqian.R;
import com.obveren.muqian.views.activitys.currently.HomeData;
import com.obveren.muqian.views.activitys.currently.ShopDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 首页进去的两页：谁领了红包，别人的个人主页 */
@RunWith(RobolectricTestRunner.class)
public class HomeProfileJobsTest {

    /**
     * Rebuilt in setUp for each test, so no data carries over between tests.
     */
    private HomeData data;

    @Before
    public void setUp() {
        data = new HomeData(AppTestSupport.startServer());
    }

    @After
    public void tearDown() {
        AppTestSupport.closeActivities();
        AppTestSupport.stopServer();
    }

    /** 推广详情点红包详情，列出领了的人和钱，点一行进他的主页 */
    @Test
    public void whoClaimedARedPacket() {
        Account owner = data.shopOwner();
        // A red packet of 1.00 split into 2 shares.
        String red = data.plainRed(owner, "1.00", 2, "0");
        String promo = data.promotion(owner, data.group(0), "两个红包", red);
        Account other = newUser(newPhone(), "abc123");
        // Another user claims a share directly through the backend. The amount returned is what
        // the detail list must show.
        String got = putOk("shop/red", "_t", other.token, "red_id", red, "right", "1")
                .getAsJsonObject("data").get("money").getAsString();
        // Logs in a third, fresh user, so the viewer is neither the owner nor the claimant.
        loginNewUser();

        ShopDetailsActivity detail = openPromotion(promo);
        click(detail.findViewById(R.id.redpackage_detail_ll));
        // Robolectric records the started activity without running it, so the intent is checked
        // here and launched by hand below.
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(RedPacketDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(red, open.getStringExtra("red_id"));

        RedPacketDetailActivity claims = launch(RedPacketDetailActivity.class, open);
        RecyclerView list = claims.findViewById(R.id.mPullableRecyclerView);
        // 列表前面是刷新头和汇总头
        AppTestSupport.waitFor("领取记录", 5000, () -> "1".equals(text(claims, R.id.tv_red_num_left)));
        assertEquals("/2", text(claims, R.id.tv_red_num_all));
        assertEquals(got, text(claims, R.id.tv_red_money_left));
        assertEquals("/1.00", text(claims, R.id.tv_red_money_all));
        // The single claim is expected at position 2.
        View row = rowAt(list, 2);
        String name = other.name;
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("领取" + got + "元", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        click(row.findViewById(R.id.item_ll));
        // Tapping the row must open the claimant's profile with his id and name.
        Intent profile = shadowOf(claims).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(other.id, profile.getStringExtra("userid"));
        assertEquals(name, profile.getStringExtra("username"));
    }

    /** 别人的主页：资料和帖子，关注他（后端记下），和他私聊 */
    @Test
    public void anotherUsersProfile() {
        Account other = newUser(newPhone(), "abc123");
        String t = other.token;
        // Sets the other user's profile fields through the backend, so the header can be checked
        // field by field.
        putOk("passport/updatename", "_t", t, "username", "小王");
        putOk("passport/updatebrief", "_t", t, "brief", "爱吃面");
        putOk("passport/updatesex", "_t", t, "sex", "2");
        putOk("passport/updatebothday", "_t", t, "bothday", "1995-08-01");
        putOk("passport/updateAddress", "_t", t, "address", "西安");
        // The two posts are made in order. The list shows the newer one, "第二条", first.
        data.post(other, "0", "第一条", "", "");
        data.post(other, "0", "第二条", "", "");
        loginNewUser();
        String otherId = other.id;

        UserInfoActivity profile = launch(UserInfoActivity.class, new Intent()
                        .putExtra("userid", otherId).putExtra("username", "小王"));
        assertEquals("小王", text(profile, R.id.toolbar_title));
        RecyclerView posts = profile.findViewById(R.id.mPullableRecyclerView);
        // 3 items means the profile header plus the two posts.
        AppTestSupport.waitFor("主页", 5000, () -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 3);
        View head = rowAt(posts, 0);
        assertEquals("小王", ((TextView) head.findViewById(R.id.tv_name)).getText().toString());
        // sex "2" is shown as 女.
        assertEquals("女", ((TextView) head.findViewById(R.id.tv_sex)).getText().toString());
        // A birthday of 1995-08-01 falls under 狮子座 (Leo).
        assertEquals("狮子座", ((TextView) head.findViewById(R.id.tv_xingzuo)).getText().toString());
        assertEquals("西安", ((TextView) head.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("个人简介：爱吃面", ((TextView) head.findViewById(R.id.tv_userjianjie)).getText().toString());
        // The fan count is still 0 before the viewer follows.
        assertEquals("0", ((TextView) head.findViewById(R.id.tv_fensi_num)).getText().toString());
        assertEquals("第二条", ((TextView) rowAt(posts, 1).findViewById(R.id.tv_content1)).getText().toString());
        assertEquals("举报", ((TextView) rowAt(posts, 1).findViewById(R.id.tv_jubao)).getText().toString());
        assertEquals("第一条", ((TextView) rowAt(posts, 2).findViewById(R.id.tv_content1)).getText().toString());

        // 底栏（帖子行里也有同名的 id）
        View bar = profile.findViewById(R.id.ll_bottom);
        // The bottom bar is shown when viewing someone else's profile.
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The click is looked up inside bar because post rows reuse the same id.
        click(bar.findViewById(R.id.ll_guanzhu));
        AppTestSupport.waitFor("关注", 5000, () -> bar.findViewById(R.id.ll_guanzhu_yes).getVisibility() == View.VISIBLE);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // Checks on the backend that the follow was recorded: the fanscount becomes "1".
        assertEquals("1", putOk("passport/info", "id", otherId).getAsJsonObject("data")
                .getAsJsonObject("user").get("fanscount").getAsString());

        click(bar.findViewById(R.id.ll_liaotian));
        // A one-element array lets the lambda store the intent it reads.
        Intent[] chat = new Intent[1];
        // getNextStartedActivity consumes the intent, so it is captured inside the wait itself.
        AppTestSupport.waitFor("私聊", 5000, () -> (chat[0] = shadowOf(profile).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, chat[0].getAction());
        // The chat is opened with an ACTION_VIEW URI whose targetId and title query parameters are
        // the other user.
        assertEquals(otherId, chat[0].getData().getQueryParameter("targetId"));
        assertEquals("小王", chat[0].getData().getQueryParameter("title"));
        // The chat partner's name is also saved under the "rongtoname" key.
        assertEquals("小王", com.tumblr.remember.Remember.getString("rongtoname", ""));
    }
}
