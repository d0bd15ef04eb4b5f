/*
 * Exercises the social screens under the Me tab with Robolectric against a local backend:
 * relations, visitors, own posts and likes, system messages with the unread dot, and the help
 * centre. Each test logs in a new user with login(), creates other users with other(), and sets up
 * follows, posts and notices through backend calls. It then opens screens from the Me tab with
 * SocialSupport.openMeTab and open, and checks row texts, visibility and the extras of started
 * intents. Users created from numbers such as 13900000002 appear in rows as 用户0002. tearDown
 * closes activities and stops the server after each test.
 */
package com.obveren.muqian.views.activitys.me;

import static com.obveren.muqian.AppTestSupport.click;
import static com.obveren.muqian.AppTestSupport.data;
import static com.obveren.muqian.AppTestSupport.open;
import static com.obveren.muqian.AppTestSupport.row;
import static com.obveren.muqian.AppTestSupport.started;
import static com.obveren.muqian.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obveren.muqian.AppTestSupport;
import com.obveren.muqian.R;
import com.obveren.muqian.SocialSupport;
import com.obveren.muqian.views.activitys.MainActivity;
import com.obveren.muqian.views.activitys.currently.PostDetailsActivity;

import io.yunba.android.YunBaPush;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


/** 好友/关注/粉丝、谁看过我、我的动态和我的赞、系统消息和已读、帮助中心和客服电话 */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {

    /**
     * Set by login() and null before it is called.
     */
    private AppTestSupport.Account me;

    @After
    public void tearDown() {
        AppTestSupport.closeActivities();
        AppTestSupport.stopServer();
    }

    /** 新用户 13900000001 在应用里登录 */
    private void login() {
        // The server is started here, so each test must call login() before other() or any backend
        // call.
        AppTestSupport.startServer();
        me = AppTestSupport.loginNewUser("13900000001", "abc123");
    }

    private static AppTestSupport.Account other(String phone) {
        return AppTestSupport.newUser(phone, "abc123");
    }

    /** 后端回复里 data 的原文（列表也可以） */
    private String reply(String path, String... kv) {
        // Returns the data element as raw JSON text, so a test can use contains on either an
        // object or an array.
        return AppTestSupport.putOk(path, kv).get("data").toString();
    }

    @Test
    public void followBackAFanWhoThenShowsAsFriend() {
        login();
        AppTestSupport.Account b = other("13900000002");
        AppTestSupport.Account c = other("13900000003");
        // The user follows b, and b and c follow the user, all with type 1 and a user id. The
        // counts below should then be 1 friend, 1 followed user and 2 fans.
        data("question/editattention", "_t", me.token, "type", "1", "pid", b.id);
        data("question/editattention", "_t", b.token, "type", "1", "pid", me.id);
        data("question/editattention", "_t", c.token, "type", "1", "pid", me.id);

        MainActivity main = SocialSupport.openMeTab();
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_pengyou)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_guanzhu)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_fensi)).getText().toString());

        RelationshipActivity lists = open(main, R.id.ll_fensi, RelationshipActivity.class);
        // The fans page is ready only once relationshipFragment3 exists and has a view, so the
        // test waits for both before reading its list.
        AppTestSupport.waitFor("粉丝页", 10000, () -> lists.relationshipFragment3 != null && lists.relationshipFragment3.getView() != null);
        RecyclerView fans = lists.relationshipFragment3.getView().findViewById(R.id.mPullableRecyclerView);
        // Row 0 is b, already followed back, so it shows ll_guanzhu. Row 1 is c, not followed, so
        // it shows ll_noguanzhu.
        View followed = row(fans, 0);
        View notFollowed = row(fans, 1);
        assertTrue(texts(followed), texts(followed).startsWith("[用户0002][简介:]"));
        assertEquals(View.VISIBLE, followed.findViewById(R.id.ll_guanzhu).getVisibility());
        assertTrue(texts(notFollowed), texts(notFollowed).startsWith("[用户0003]"));
        assertEquals(View.VISIBLE, notFollowed.findViewById(R.id.ll_noguanzhu).getVisibility());

        // 回关粉丝 用户0003
        click(notFollowed.findViewById(R.id.btn_guanzhu));
        // The follow confirmation is a PopupWindow, found through the application shadow.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("确定关注?", ((TextView) confirm.getContentView().findViewById(R.id.tv_title)).getText().toString());
        click(confirm.getContentView().findViewById(R.id.tv_ok));
        AppTestSupport.waitFor("关注成功", 10000, () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the follow, passport/relation with type 2 is expected to include c's id.
        assertTrue(reply("passport/relation", "_t", me.token, "type", "2").contains("\"pid\":\"" + c.id + "\""));
        // The row is looked up again on each check because the fans list refreshes after the
        // follow.
        AppTestSupport.waitFor("粉丝页刷新", 10000, () -> row(fans, 1).findViewById(R.id.ll_guanzhu).getVisibility() == View.VISIBLE);

        // 好友页：互相关注的两人
        lists.<android.support.v4.view.ViewPager>findViewById(R.id.mViewPager).setCurrentItem(0);
        // The friends page's fragment and view are waited for in the same way as the fans page's.
        AppTestSupport.waitFor("好友页", 10000, () -> lists.relationshipFragment1 != null && lists.relationshipFragment1.getView() != null);
        RecyclerView friends = lists.relationshipFragment1.getView().findViewById(R.id.mPullableRecyclerView);
        assertTrue(texts(row(friends, 0)).startsWith("[用户0002]"));
        assertTrue(texts(row(friends, 1)).startsWith("[用户0003]"));
    }

    @Test
    public void seeWhoViewedMeAndOpenTheirProfile() {
        login();
        AppTestSupport.Account b = other("13900000002");
        // b fetches the user's info through passport/info, which should put b in the user's list
        // of viewers.
        data("passport/info", "_t", b.token, "id", me.id, "pn", "1");

        MainActivity main = SocialSupport.openMeTab();
        LookMeActivity viewers = open(main, R.id.ll_me_see, LookMeActivity.class);
        // The viewer is expected at row 1 of the list.
        View viewer = row(viewers.findViewById(R.id.mEasyRecylerView), 1);
        assertTrue(texts(viewer), texts(viewer).startsWith("[用户0002]"));
        click(viewer.findViewById(R.id.ll_item));
        UserInfoActivity profile = started(viewers, UserInfoActivity.class);
        assertEquals(b.id, profile.getIntent().getStringExtra("userid"));
        assertEquals("用户0002", profile.getIntent().getStringExtra("username"));
    }

    @Test
    public void myPostsLikeAndMyLikesUnlike() {
        login();
        AppTestSupport.Account b = other("13900000002");
        // One post is the user's and one is b's. Through the backend, the user likes b's post
        // only.
        String mine = data("question/Create", "_t", me.token, "type", "0", "content", "今天天气不错").get("id").getAsString();
        String theirs = data("question/Create", "_t", b.token, "type", "0", "content", "楼下新开了面馆").get("id").getAsString();
        data("question/editlike", "_t", me.token, "qid", theirs);

        MainActivity main = SocialSupport.openMeTab();
        // ll_service_price opens the user's own posts.
        MyDynamicActivity posts = open(main, R.id.ll_service_price, MyDynamicActivity.class);
        View post = row(posts.findViewById(R.id.mPullableRecyclerView), 0);
        assertTrue(texts(post), texts(post).contains("[今天天气不错]"));
        click(post.findViewById(R.id.ll_zan));
        // The row is looked up again on each check, so the wait reads the view currently bound
        // after the like.
        AppTestSupport.waitFor("点赞", 10000, () -> "1".equals(((TextView) row(posts.findViewById(R.id.mPullableRecyclerView), 0)
                .findViewById(R.id.tv_zan)).getText().toString()));
        // The like on the user's own post must also show up in passport/mylike.
        assertTrue(reply("passport/mylike", "_t", me.token, "pn", "1").contains("\"qid\":\"" + mine + "\""));
        click(row(posts.findViewById(R.id.mPullableRecyclerView), 0).findViewById(R.id.ll_item));
        PostDetailsActivity detail = started(posts, PostDetailsActivity.class);
        assertEquals(mine, detail.getIntent().getStringExtra("id"));
        // The detail screen gets the post id and the type extra shown here.
        assertEquals("meFSDFA", detail.getIntent().getStringExtra("type"));

        MyFabulousActivity likes = open(main, R.id.ll_me_follow, MyFabulousActivity.class);
        RecyclerView liked = likes.findViewById(R.id.mPullableRecyclerView);
        // The likes list shows b's post in row 0 and the user's own post in row 1.
        assertTrue(texts(row(liked, 0)), texts(row(liked, 0)).contains("[楼下新开了面馆]"));
        assertTrue(texts(row(liked, 1)), texts(row(liked, 1)).contains("[今天天气不错]"));
        // 取消赞：这一行从列表里去掉
        click(row(liked, 0).findViewById(R.id.ll_zan));
        // Unliking removes the row from the adapter, leaving only the user's own post.
        AppTestSupport.waitFor("取消赞", 10000, () -> liked.getAdapter().getItemCount() == 1);
        assertFalse(reply("passport/mylike", "_t", me.token, "pn", "1").contains("\"qid\":\"" + theirs + "\""));

        // 在详情里删掉唯一的动态：我的动态重新载入，显示“暂无动态”
        click(detail.findViewById(R.id.tv_jubao));
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_update));
        AppTestSupport.waitFor("删除", 10000, detail::isFinishing);
        AppTestSupport.waitFor("暂无动态", 10000, () -> posts.findViewById(R.id.ll_kongbai).getVisibility() == View.VISIBLE);
    }

    @Test
    public void systemMessagesAreReadAndTheDotGoes() {
        login();
        AppTestSupport.Account b = other("13900000002");
        // b's follow and the admin/notify call each give the user one message.
        data("question/editattention", "_t", b.token, "type", "1", "pid", me.id);
        data("admin/notify", "id", me.id, "content", "系统维护通知");

        MainActivity main = SocialSupport.openMeTab();
        View dot = main.findViewById(R.id.red_circle);
        // No push has arrived yet, so the dot is hidden even though unread messages exist.
        assertEquals(View.GONE, dot.getVisibility());
        // 推送到达：我的消息旁出现红点
        YunBaPush.publish(main, "user_" + me.id, "{\"title\":\"系统消息\",\"body\":\"系统维护通知\"}");
        AppTestSupport.waitFor("红点", 10000, () -> dot.getVisibility() == View.VISIBLE);

        MyMsgActivity messages = open(main, R.id.ll_my_msg, MyMsgActivity.class);
        RecyclerView list = messages.findViewById(R.id.mEasyRecylerView);
        assertTrue(texts(row(list, 1)), texts(row(list, 1)).startsWith("[系统维护通知]"));
        assertTrue(texts(row(list, 2)), texts(row(list, 2)).startsWith("[用户0002关注了你]"));
        // Opening the messages marks them read: the dot hides, and notify/all no longer holds any
        // status 0 entry.
        AppTestSupport.waitFor("已读", 10000, () -> dot.getVisibility() == View.GONE);
        assertFalse(reply("notify/all", "_t", me.token).contains("\"status\":\"0\""));
        // 再打开：都是已读的灰色
        MyMsgActivity again = open(main, R.id.ll_my_msg, MyMsgActivity.class);
        TextView text = row(again.findViewById(R.id.mEasyRecylerView), 1).findViewById(R.id.tv_msg);
        // Read messages are drawn in #999999 when the list is opened again.
        assertEquals(Color.parseColor("#999999"), text.getCurrentTextColor());
    }

    @Test
    public void helpCentreArticleAndCallingSupport() {
        login();
        // Two help categories are created, each with one article.
        data("admin/add-help", "category", "账户问题", "title", "如何修改密码", "content", "<p>在设置里修改</p>");
        data("admin/add-help", "category", "提现问题", "title", "多久到账", "content", "<p>两个工作日</p>");

        MainActivity main = SocialSupport.openMeTab();
        HelpCenterActivity help = open(main, R.id.ll_help_center, HelpCenterActivity.class);
        RecyclerView categories = help.findViewById(R.id.mEasyRecylerView);
        // The second category is expected at row 3 of the category list.
        View second = row(categories, 3);
        assertTrue(texts(second), texts(second).startsWith("[提现问题]"));
        click(second.findViewById(R.id.ll_item));
        HelpCenterTwoActivity entries = started(help, HelpCenterTwoActivity.class);
        assertEquals("提现问题", ((TextView) entries.findViewById(R.id.toolbar_title)).getText().toString());
        click(row(entries.findViewById(R.id.mEasyRecylerView), 1).findViewById(R.id.ll_item));
        HelpWebActivity article = started(entries, HelpWebActivity.class);
        assertEquals("多久到账", article.getIntent().getStringExtra("title"));
        // The article's HTML content is passed in the id extra.
        assertEquals("<p>两个工作日</p>", article.getIntent().getStringExtra("id"));

        // 客服电话：确认后打开拨号
        click(entries, R.id.tv_kefu);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否进行拨号", ((TextView) dialog.findViewById(R.id.tv_upgrade_text)).getText().toString());
        // Confirming the dialog starts an ACTION_DIAL intent with the support number as a tel URI.
        click(dialog.findViewById(R.id.btn_update));
        Intent dial = shadowOf(entries).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
