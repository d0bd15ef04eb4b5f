/*
 * Tests the messages tab and private chats against a locally started backend. The first test makes
 * two users follow each other, opens the friends list, starts a chat from the friend's profile,
 * finds that chat again in the conversation list, and unfollows through a confirmation popup. The
 * second test starts chats from a post's detail page and from a nearby shop's page and checks
 * which user each chat targets. Each chat is opened by resolving the intent the page fired through
 * the package manager (`conversationFrom`), and `tearDown` logs the chat client out, closes the
 * activities and stops the server.
 */
package com.obveren.muqian.views.activitys.msg;

import static com.obveren.muqian.AppTestSupport.click;
import static com.obveren.muqian.AppTestSupport.data;
import static com.obveren.muqian.AppTestSupport.nextStarted;
import static com.obveren.muqian.AppTestSupport.row;
import static com.obveren.muqian.AppTestSupport.started;
import static com.obveren.muqian.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obveren.muqian.AppTestSupport;
import com.obveren.muqian.R;
import com.obveren.muqian.views.activitys.MainActivity;
import com.obveren.muqian.views.activitys.currently.PostDetailsActivity;
import com.obveren.muqian.views.activitys.me.UserInfoActivity;
import com.obveren.muqian.views.activitys.shop.ShopInfoActivity;

import io.rong.imkit.RongIM;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** 消息页（会话列表、好友、会话）；从动态、个人主页、店铺发起私聊 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * The chat client is logged out between tests so a session opened in one test does not carry
     * conversations into the next.
     */
    @After
    public void tearDown() {
        AppTestSupport.closeActivities();
        RongIM.getInstance().logout();
        AppTestSupport.stopServer();
    }

    /** 聊天替身按清单里的 intent-filter 打开会话界面 */
    private static ConversationActivity conversationFrom(Activity from) {
        // Takes the most recent intent started by `from` and consumes it, so each call sees the
        // next chat launch.
        Intent intent = nextStarted(from);
        // The intent is resolved through the package manager instead of being read by its
        // component, so the assertion checks that the manifest's intent filter routes it to
        // `ConversationActivity`.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(ConversationActivity.class.getName(), info.activityInfo.name);
        return AppTestSupport.launch(ConversationActivity.class, intent);
    }

    /**
     * The conversation screen shows the peer's display name in its toolbar title, which the tests
     * compare with the expected user.
     */
    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test
    public void messagesTabChatListFriendsAndConversation() {
        AppTestSupport.startServer();
        AppTestSupport.Account me = AppTestSupport.loginNewUser("13900000001", "abc123");
        AppTestSupport.Account other = AppTestSupport.newUser("13900000002", "abc123");
        String friend = other.id;
        // Both follow calls use type "1" in opposite directions, making the two users follow each
        // other, so the second user shows up on the friends page.
        data("question/editattention", "_t", other.token, "type", "1", "pid", me.id);
        data("question/editattention", "_t", me.token, "type", "1", "pid", friend);

        // The activity is built through a tracked controller instead of `launch`, because the test
        // later drives its lifecycle with `pause().resume()`.
        org.robolectric.android.controller.ActivityController<MainActivity> home = AppTestSupport.track(Robolectric.buildActivity(MainActivity.class).setup());
        MainActivity main = home.get();
        click(((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(MainActivity.TAB_THREE));
        // The messages tab's pager with id `ll_shop` is created lazily, so the test waits for it
        // before reading the empty-conversation text.
        AppTestSupport.waitFor("消息页", 10000, () -> main.findViewById(R.id.ll_shop) != null);
        AppTestSupport.waitFor("会话列表", 10000, () -> texts(main.findViewById(R.id.ll_shop)).contains("[暂无会话]"));

        // 好友页：互相关注的人，点进主页发起私聊
        click(main, R.id.guanzhu);
        RecyclerView friends = main.findViewById(R.id.mEasyRecylerView);
        // The friend row is read at adapter position 1, and its text must start with the friend's
        // name and an empty bio.
        View row = row(friends, 1);
        assertTrue(texts(row), texts(row).startsWith("[用户0002][简介:]"));
        click(row.findViewById(R.id.ll_item));
        UserInfoActivity profile = started(main, UserInfoActivity.class);
        // The profile is opened with the friend's id in the `userid` extra, the same id later
        // expected as the chat target.
        assertEquals(friend, profile.getIntent().getStringExtra("userid"));
        click(profile, R.id.ll_liaotian);
        ConversationActivity chat = conversationFrom(profile);
        assertEquals("用户0002", title(chat));
        click(chat, R.id.img_back);
        assertTrue(chat.isFinishing());

        // 回到消息页：会话列表里有了这次会话，点它再次打开
        home.pause().resume();
        ((ViewPager) main.findViewById(R.id.ll_shop)).setCurrentItem(0);
        // The pager is cycled through pause and resume and set back to page 0 before the list is
        // searched; `findList` takes the first `ListView` inside the pager.
        ListView conversations = findList(main.findViewById(R.id.ll_shop));
        // Exactly one conversation is expected: the one just opened with the friend.
        AppTestSupport.waitFor("会话出现", 10000, () -> conversations.getAdapter().getCount() == 1);
        View item = conversations.getAdapter().getView(0, null, conversations);
        assertTrue(texts(item), texts(item).startsWith("[用户0002][" + friend + "]"));
        // Clicking the row goes through the adapter's item-click path, as a real tap would, which
        // starts the chat again.
        conversations.performItemClick(item, 0, 0);
        assertEquals("用户0002", title(conversationFrom(main)));

        // 好友页：取消关注，这一行去掉
        ((ViewPager) main.findViewById(R.id.ll_shop)).setCurrentItem(1);
        // The friends page is re-selected, and the unfollow button is taken from the freshly bound
        // row 1.
        click(row(friends, 1).findViewById(R.id.btn_guanzhu));
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("确定取消关注?", ((TextView) confirm.getContentView().findViewById(R.id.tv_title)).getText().toString());
        click(confirm.getContentView().findViewById(R.id.tv_ok));
        AppTestSupport.waitFor("取消关注", 10000, () -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.waitFor("好友去掉", 10000, () -> !texts(friends).contains("用户0002"));
        // Asks the backend for the relation list with type "2" and checks that the friend's id no
        // longer appears in it as a `pid`.
        assertFalse(AppTestSupport.putOk("passport/relation", "_t", me.token, "type", "2").get("data").toString().contains("\"pid\":\"" + friend + "\""));
    }

    @Test
    public void privateChatFromAPostAndFromAShop() {
        AppTestSupport.startServer();
        AppTestSupport.loginNewUser("13900000001", "abc123");
        AppTestSupport.Account author = AppTestSupport.newUser("13900000002", "abc123");
        // The author publishes a type-"0" post; its id is passed to the detail page in the `id`
        // extra.
        String post = data("question/Create", "_t", author.token, "type", "0", "content", "周末一起爬山").get("id").getAsString();

        // 动态详情：和作者聊天
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class);
        open.putExtra("id", post);
        PostDetailsActivity detail = AppTestSupport.launch(PostDetailsActivity.class, open);
        AppTestSupport.waitFor("动态详情", 10000, () -> texts(detail.getWindow().getDecorView()).contains("周末一起爬山"));
        click(detail, R.id.ll_liaotian);
        ConversationActivity chat = conversationFrom(detail);
        assertEquals("用户0002", title(chat));
        // The chat intent carries its peer in the `targetId` query parameter of its data URI,
        // which must be the post author's id.
        assertEquals(author.id, chat.getIntent().getData().getQueryParameter("targetId"));

        // 店铺主页（示例店铺）：和店主聊天
        JsonObject shop = AppTestSupport.putOk("shop/geticodelist", "latitude", "34.2065", "longitude", "108.9130")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        // The first shop near the given coordinates is used, and its `id` and `shop_name` are
        // passed as the page's `userid` and `username` extras.
        Intent shopIntent = new Intent(RuntimeEnvironment.getApplication(), ShopInfoActivity.class);
        shopIntent.putExtra("userid", shop.get("id").getAsString());
        shopIntent.putExtra("username", shop.get("shop_name").getAsString());
        ShopInfoActivity shopPage = AppTestSupport.launch(ShopInfoActivity.class, shopIntent);
        AppTestSupport.waitFor("店铺主页", 10000, () -> texts(shopPage.getWindow().getDecorView()).contains("示例小店"));
        click(shopPage, R.id.ll_liaotian);
        ConversationActivity shopChat = conversationFrom(shopPage);
        assertEquals("示例店主", title(shopChat));
        // The chat targets the shop's `uid` field, not the shop `id` passed to the page, so
        // chatting reaches the owning user.
        assertEquals(shop.get("uid").getAsString(), shopChat.getIntent().getData().getQueryParameter("targetId"));
    }

    /**
     * Depth-first search over the view tree that returns the first `ListView` found in child
     * order, or null when the subtree has none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }
}
