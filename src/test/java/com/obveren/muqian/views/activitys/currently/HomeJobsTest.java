/*
 * Robolectric tests that drive the home feed, the followed and promoted feeds, the channel pages
 * and the post detail screens against a `BackendServer` started fresh for each test. Each test
 * seeds data straight through backend calls (`post`, `promote`, `putOk`, `newUser`) before or
 * after logging a user in on the device. It then launches activities, clicks views found by their
 * visible text or id, and waits with `waitFor` for the asynchronous results. Checks cover started
 * intents, toasts, popups, dialogs and the backend's own view of likes, follows, deletions and
 * income. The state shared across tests is the `server` field and the static `PayTask.PAID` flag,
 * and both are reset around every test.
 */
package com.obveren.muqian.views.activitys.currently;

import static com.obveren.muqian.AppTestSupport.account;
import static com.obveren.muqian.AppTestSupport.click;
import static com.obveren.muqian.AppTestSupport.findByText;
import static com.obveren.muqian.AppTestSupport.latestPopup;
import static com.obveren.muqian.AppTestSupport.launch;
import static com.obveren.muqian.AppTestSupport.loginNewUser;
import static com.obveren.muqian.AppTestSupport.newPhone;
import static com.obveren.muqian.AppTestSupport.newUser;
import static com.obveren.muqian.AppTestSupport.nextStarted;
import static com.obveren.muqian.AppTestSupport.put;
import static com.obveren.muqian.AppTestSupport.putOk;
import static com.obveren.muqian.AppTestSupport.text;
import static com.obveren.muqian.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.obveren.muqian.AppTestSupport;
import com.obveren.muqian.AppTestSupport.Account;
import com.obveren.muqian.R;
import com.obveren.muqian.ShopTestSupport;
import com.obveren.muqian.views.activitys.GuangGaoWebActivity;
import com.obveren.muqian.views.activitys.MainActivity;
import com.obveren.muqian.views.activitys.shop.ShopInfoActivity;
import com.obveren.muqian.views.activitys.user.LoginOrRegistActivity;
import com.obveren.myutils.http.RetrofitManger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.TestPayments;

/** 首页各项：身边、关注和推广、频道推广、点赞、关注、删除、举报、详情、评论、打赏 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class HomeJobsTest {

    /**
     * Set in `setUp`, and passed to `HomeData` and `TestPayments` so that promotions and red
     * packets are created and paid on the same backend the app talks to.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        // A new server per test keeps posts, follows, likes and payments from one test out of the
        // next.
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.closeActivities();
        AppTestSupport.stopServer();
        // `PAID` is static, so without this reset a test that ran after `tipTheAuthor` would start
        // in the paid state.
        PayTask.PAID = false;
    }

    /** 未登录也能看身边：“最新”有别人的图文和视频，“视频”只有视频；点赞要先登录；点一行进帖子详情 */
    @Test
    public void nearbyFeedShowsPostsAndOpensDetail() {
        // `bob` is registered only on the backend, so the device stays logged out for this test.
        Account bob = other();
        String text = post(bob, "0", "科技路早市今天很热闹");
        post(bob, "1", "早市的视频");
        FragmentActivity main = launch(MainActivity.class, new Intent());
        TextView row = waitForText(main, "科技路早市今天很热闹");
        assertNotNull(findText(main, "早市的视频"));
        assertNotNull(findText(main, bob.name));

        // The like button sits in the same row as the post text, which is why the row is reached
        // as the text's parent. While logged out, the tap opens the login screen instead of
        // liking.
        click(((View) row.getParent()).findViewById(R.id.ll_zan));
        assertEquals(LoginOrRegistActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        click((View) row.getParent());
        Intent detail = nextStarted(main);
        assertEquals(PostDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(text, detail.getStringExtra("id"));
        // Another user's post opens with no `type` extra, whereas the user's own post carries one
        // (see `deleteOwnPostFromFeedAndFromDetail`).
        assertNull(detail.getStringExtra("type"));

        // The tap goes to the parent of the "视频" tab label. The wait ends only when the image post
        // is gone and the video post remains.
        click((View) findText(main, "视频").getParent());
        waitFor("视频页只有视频", () -> findText(main, "科技路早市今天很热闹") == null
                && findText(main, "早市的视频") != null);
    }

    /** 未登录时只有翻到“关注”页才要登录，翻回“身边”不再弹登录 */
    @Test
    public void followedPageAsksLoggedOutUserToLogIn() {
        Activity main = launch(MainActivity.class, new Intent());
        ViewPager pager = (ViewPager) main.findViewById(R.id.mViewPager);
        // Page index 1 is the followed page. Selecting it while logged out starts the login
        // screen, and `nextStarted` consumes that intent.
        pager.setCurrentItem(1);
        assertEquals(LoginOrRegistActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        pager.setCurrentItem(0);
        // Because the login intent was already consumed, `null` here means that swiping back to
        // page 0 started nothing new.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** 登录后频道列表回来之前首页就关了：迟到的回复不再建频道页，也不出错 */
    @Test
    public void channelListArrivingAfterHomeClosedIsIgnored() {
        loginNewUser();
        // The activity runs its whole lifecycle and is destroyed at once, so the channel list
        // reply from the backend can only arrive after it is gone. The test has no assertion of
        // its own: it passes if `homeSettled` returns without an exception.
        Robolectric.buildActivity(MainActivity.class, new Intent()).setup().pause().stop().destroy();
        ShopTestSupport.homeSettled();
    }

    /** “关注”页：关注的人的动态和关注的店的推广；“推广”只有关注的店的推广 */
    @Test
    public void followedAndPromotedFeeds() {
        Account bob = other();
        Account carol = other();
        post(bob, "0", "bob的动态");
        post(carol, "0", "carol的动态");
        // A channel-101 promotion of type "2" carrying a red packet that `HomeData.plainRed`
        // creates for the seeded shop owner. It is visible to `alice` only because she follows
        // that shop.
        promote("101", "2", "示例小店火锅八折", new HomeData(server).plainRed(account("13800000000", "demo123"), "0.50", 1, "0"));
        Account alice = loginNewUser();
        // Type "1" follows a user by id. `carol` is never followed, so her post must stay out of
        // the followed feed.
        putOk("question/editattention", "_t", alice.token, "type", "1", "pid", bob.id);
        putOk("question/editattention", "_t", alice.token, "type", "2", "pid", "1"); // 种子数据的示例小店
        FragmentActivity main = launch(MainActivity.class, new Intent());
        // The "美食" channel tab appears only after the channel list has loaded. Waiting for it
        // first means the followed-page fragments exist before `fragmentView` looks for them.
        waitForText(main, "美食");
        click(findText(main, "关注"));
        // `HomePageTwoFragment` is nested inside another fragment, so `fragmentView` has to search
        // child fragment managers as well.
        View followed = fragmentView(main, HomePageTwoFragment.class);
        waitFor("关注的动态", () -> findText(followed, "bob的动态") != null);
        TextView promo = findText(followed, "示例小店火锅八折");
        assertNotNull(promo);
        assertNotNull(findText((View) promo.getParent(), "示例小店"));
        assertNull(findText(followed, "carol的动态"));
        // 带红包的推广有红包图标，点它不出错
        View red = ((View) promo.getParent()).findViewById(R.id.iv_hongbao);
        assertEquals(View.VISIBLE, red.getVisibility());
        click(red);

        // `ll_shippin` in the outer followed fragment switches to the promoted sub-page, whose
        // list is `HomePageTwoFragment2`.
        click(fragmentView(main, HomePageGZFragment.class).findViewById(R.id.ll_shippin));
        View promoted = fragmentView(main, HomePageTwoFragment2.class);
        waitFor("推广", () -> findText(promoted, "示例小店火锅八折") != null);
        assertNull(findText(promoted, "bob的动态"));
    }

    /** 频道页：某店的推广按综合排序和浏览量排列，按二级频道筛选；优选店一行点进店铺 */
    @Test
    public void channelPromotionsSortFilterAndPreferredShops() {
        promote("102", "小吃套餐半价");
        promote("101", "火锅开业送饮料");
        // Each `getpromotion` call for id 1 raises its view count. After three calls, "小吃套餐半价"
        // ranks first when sorted by views, while the default sort lists "火锅开业送饮料" first.
        for (int i = 0; i < 3; i++) { // 帖子 1 即“小吃套餐半价”，浏览量更高
            putOk("question/getpromotion", "id", "1");
        }
        loginNewUser();
        FragmentActivity main = launch(MainActivity.class, new Intent());
        click(waitForText(main, "美食"));
        View page = fragmentView(main, ExpandListFragment.class);
        waitFor("频道推广", () -> findText(page, "小吃套餐半价") != null);
        // `rows` reads only the `tv_content1`/`tv_content2` texts, so the preferred-shop row adds
        // nothing to this list.
        assertEquals(Arrays.asList("火锅开业送饮料", "小吃套餐半价"), rows(page));

        click(findText(page, "浏览量"));
        waitFor("按浏览量", () -> Arrays.asList("小吃套餐半价", "火锅开业送饮料").equals(rows(page)));

        click(findText(page, "火锅"));
        // Only the channel-101 promotion survives the "火锅" filter; the channel-102 one drops out.
        waitFor("火锅频道", () -> Arrays.asList("火锅开业送饮料").equals(rows(page)));

        // Restricting the search to a parent with id `ll_item` picks the preferred-shop row's
        // "示例小店" rather than the shop name shown on the promotion rows. The seeded shop's user id
        // is "1".
        click((View) findText(page, "示例小店", R.id.ll_item).getParent());
        Intent shop = nextStarted(main);
        assertEquals(ShopInfoActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("userid"));
    }

    /** 频道页里关注一家店：这家店的每一行都变已关注（列表里夹着优选店那一行） */
    @Test
    public void followInChannelPageFlipsEveryRowOfThatShop() {
        promote("102", "小吃套餐半价");
        promote("101", "火锅开业送饮料");
        loginNewUser();
        FragmentActivity main = launch(MainActivity.class, new Intent());
        click(waitForText(main, "美食"));
        View page = fragmentView(main, ExpandListFragment.class);
        waitFor("频道推广", () -> findText(page, "火锅开业送饮料") != null);
        // Both promotions belong to the same seeded shop, so following it from one row should flip
        // both rows.
        click(((View) findText(page, "小吃套餐半价").getParent()).findViewById(R.id.btn_guanzhu));
        confirmPopup("确定关注?");
        for (String t : new String[]{"小吃套餐半价", "火锅开业送饮料"}) {
            // A visible `ll_guanzhu` is how a row shows the followed state. Each row is looked up
            // again inside the wait because the list can rebind its views.
            waitFor(t + "已关注", () -> ((View) findText(page, t).getParent()).findViewById(R.id.ll_guanzhu).getVisibility() == View.VISIBLE);
        }
    }

    /** 频道页上拉加载：12 条推广先见 10 条和优选店一行，上拉后接上第二页 */
    @Test
    public void channelPageLoadsSecondPageOnPullUp() {
        // Twelve promotions go into channel 102, which is more than one page.
        for (int i = 1; i <= 12; i++) {
            promote("102", "套餐" + i);
        }
        loginNewUser();
        FragmentActivity main = launch(MainActivity.class, new Intent());
        click(waitForText(main, "美食"));
        RecyclerView list = fragmentView(main, ExpandListFragment.class).findViewById(R.id.mPullableRecyclerView);
        // 11 = the first page of 10 promotions + the preferred-shop row.
        waitFor("第一页", () -> list.getAdapter().getItemCount() == 11);
        // Index 10 is the last adapter position on the first page, reached before the drag starts.
        HomeUi.rowAt(list, 10);
        View layout = (View) list.getParent();
        // A synthetic pull-up on the list's parent layout: down at the centre, ten moves of 40 px
        // each over 100 ms, then up 400 px above the start.
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 400, 0));
        // 13 = 11 + the remaining 2 promotions from the second page.
        waitFor("第二页", () -> list.getAdapter().getItemCount() == 13);
    }

    /** 频道页里的视频推广点开是视频模式 */
    @Test
    public void videoPromotionOpensInVideoMode() {
        // Type "3" with no red packet; `promote` attaches the video file URL for this type.
        promote("102", "3", "套餐视频", "");
        loginNewUser();
        FragmentActivity main = launch(MainActivity.class, new Intent());
        click(waitForText(main, "美食"));
        View page = fragmentView(main, ExpandListFragment.class);
        waitFor("视频推广", () -> findText(page, "套餐视频") != null);
        click((View) findText(page, "套餐视频").getParent());
        Intent detail = nextStarted(main);
        assertEquals(ShopDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // Video promotions open `ShopDetailsActivity` rather than `PostDetailsActivity`, with this
        // fixed `type` extra.
        assertEquals("dddd0cx1x", detail.getStringExtra("type"));
    }

    /** 点赞：身边列表里点赞数加一；详情里是已赞，再点取消；后端跟着变 */
    @Test
    public void likeInFeedAndUnlikeInDetail() {
        Account bob = other();
        String id = post(bob, "0", "求推荐火锅店");
        Account alice = loginNewUser();
        FragmentActivity main = launch(MainActivity.class, new Intent());
        View row = (View) waitForText(main, "求推荐火锅店").getParent();
        click(row.findViewById(R.id.ll_zan));
        // The count in `tv_zan` changes in place once the async like request returns, hence the
        // wait.
        waitFor("赞 1", () -> "1".equals(text(row, R.id.tv_zan)));
        // Viewed with `alice`'s token, the backend reports that she has liked the post.
        assertEquals("1", detail(alice, id).get("is_like").getAsString());

        click(row);
        // Robolectric only records the started intent, so the detail screen is launched by hand
        // from the intent captured off the feed.
        Activity detail = launch(PostDetailsActivity.class, nextStarted(main));
        waitForText(detail, "求推荐火锅店");
        assertEquals("1", text(detail.getWindow().getDecorView(), R.id.tv_zan));
        click(detail.findViewById(R.id.ll_zan));
        waitFor("取消赞", () -> "0".equals(text(detail.getWindow().getDecorView(), R.id.tv_zan)));
        // After the unlike, the backend's `like` field is back to "0".
        assertEquals("0", detail(alice, id).get("like").getAsString());
    }

    /** 关注：列表里关注作者，他的每条动态都变“已关注”；详情里取消关注 */
    @Test
    public void followInFeedAndUnfollowInDetail() {
        Account bob = other();
        String id = post(bob, "0", "bob一");
        post(bob, "0", "bob二");
        Account alice = loginNewUser();
        FragmentActivity main = launch(MainActivity.class, new Intent());
        View row = (View) waitForText(main, "bob一").getParent();
        click(row.findViewById(R.id.btn_guanzhu));
        confirmPopup("确定关注?");
        // The toast appears only after the follow request returns.
        waitFor("关注成功", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", detail(alice, id).get("is_attention").getAsString());
        // Both of `bob`'s posts should show the followed state, not just the row that was tapped.
        // The assertion message names the post that failed.
        for (String t : new String[]{"bob一", "bob二"}) {
            View r = (View) findText(main, t).getParent();
            assertEquals(t, View.VISIBLE, r.findViewById(R.id.ll_guanzhu).getVisibility());
        }

        click(row);
        Activity detail = launch(PostDetailsActivity.class, nextStarted(main));
        // "已关注" on the detail screen shows it picked up the follow made in the feed.
        waitForText(detail, "已关注");
        click(detail.findViewById(R.id.btn_guanzhu));
        confirmPopup("确定取消关注?");
        waitForText(detail, "+ 关注");
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0", detail(alice, id).get("is_attention").getAsString());
    }

    /** 删除自己的帖子：列表里标“删除”，确认后这一行没了；从详情（自己的）删除后关闭 */
    @Test
    public void deleteOwnPostFromFeedAndFromDetail() {
        Account alice = loginNewUser();
        String first = post(alice, "0", "我的第一条");
        String second = post(alice, "0", "我的第二条");
        FragmentActivity main = launch(MainActivity.class, new Intent());
        View row = (View) waitForText(main, "我的第一条").getParent();
        TextView label = row.findViewById(R.id.tv_jubao);
        // On the user's own posts, `tv_jubao` reads "删除" instead of offering a report.
        assertEquals("删除", label.getText().toString());
        click(label);
        confirmDialog("确定要删除吗");
        waitFor("行被删掉", () -> findText(main, "我的第一条") == null);
        // `flag` "1" is how the backend marks the post as deleted. The lookup needs no token.
        assertEquals("1", put("question/getdetail", "id", first).get("flag").getAsString());

        click((View) findText(main, "我的第二条").getParent());
        Intent open = nextStarted(main);
        // Own posts open with this `type` extra. In that mode `tv_jubao` deletes the post and then
        // closes the screen.
        assertEquals("meFSDFA", open.getStringExtra("type"));
        Activity detail = launch(PostDetailsActivity.class, open);
        waitForText(detail, "我的第二条");
        click(detail.findViewById(R.id.tv_jubao));
        confirmDialog("确定要删除吗");
        waitFor("详情关闭", detail::isFinishing);
        assertEquals("1", put("question/getdetail", "id", second).get("flag").getAsString());
    }

    /** 举报：详情里点举报进举报页，选两条理由提交 */
    @Test
    public void reportPostFromDetail() {
        Account bob = other();
        String id = post(bob, "0", "卖假货的广告");
        loginNewUser();
        Activity detail = launch(PostDetailsActivity.class, new Intent().putExtra("id", id));
        waitForText(detail, "卖假货的广告");
        click(detail.findViewById(R.id.tv_jubao));
        // `peekNextStartedActivity` waits without consuming the intent, and `nextStarted` then
        // takes it.
        waitFor("打开举报", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent open = nextStarted(detail);
        assertEquals(JubaoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getStringExtra("qid"));
        // Type "1" is the report kind sent for a post.
        assertEquals("1", open.getStringExtra("type"));

        Activity report = launch(JubaoActivity.class, open);
        // A reason is chosen by tapping the parent of its label. Two reasons are selected before
        // submitting.
        click((View) waitForText(report, "营销广告").getParent());
        click((View) findText(report, "欺诈（酒拖，话费拖）").getParent());
        click(report.findViewById(R.id.tv_ok));
        waitFor("举报成功", report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    /** 帖子详情：作者、正文、地点、评论；广告点进网页 */
    @Test
    public void postDetailShowsPostCommentsAndAd() {
        Account bob = other();
        Account carol = other();
        String id = post(bob, "0", "雁塔南路新开了书店");
        // `carol` comments through the backend before the screen opens, so the detail should show
        // "评论 1".
        putOk("comments/create", "_t", carol.token, "qid", id, "content", "周末去看看");
        Activity detail = launch(PostDetailsActivity.class, new Intent().putExtra("id", id));
        waitForText(detail, "雁塔南路新开了书店");
        // "科技路" is the location that the `post` helper always sends.
        for (String t : new String[]{bob.name, "科技路", "评论 1", "周末去看看"}) {
            assertNotNull(t, findText(detail, t));
        }
        View ad = detail.findViewById(R.id.iv_advertisement);
        assertEquals(View.VISIBLE, ad.getVisibility());
        click(ad);
        Intent web = nextStarted(detail);
        assertEquals(GuangGaoWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("广告", web.getStringExtra("name"));
        // The ad opens a web page whose path is built from `BASE_URL` plus "h5/ad".
        assertEquals(RetrofitManger.BASE_URL + "h5/ad", web.getStringExtra("path"));
    }

    /** 评论：只有空格发不出去；写了字发出后详情里多一条评论 */
    @Test
    public void commentOnPost() {
        Account bob = other();
        String id = post(bob, "0", "周末爬秦岭");
        loginNewUser();
        Activity detail = launch(PostDetailsActivity.class, new Intent().putExtra("id", id));
        // This placeholder confirms the post starts with no comments.
        waitForText(detail, "暂无评论，快来抢沙发吧");
        click(detail.findViewById(R.id.ll_pinglun));
        waitFor("打开评论", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity reply = launch(PingLunActivity.class, nextStarted(detail));
        EditText box = reply.findViewById(R.id.mEditText);
        box.setText("   ");
        click(reply.findViewById(R.id.tv_ok));
        // Whitespace-only input is rejected without a toast, and the reply screen stays open.
        assertTrue(!reply.isFinishing() && ShadowToast.shownToastCount() == 0);
        box.setText("带上我");
        click(reply.findViewById(R.id.tv_ok));
        waitFor("评论成功", reply::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The new comment shows up in the detail screen still open underneath, and the count goes
        // from none to "评论 1".
        waitForText(detail, "带上我");
        assertNotNull(findText(detail, "评论 1"));
    }

    /** 打赏：不填金额先提示；支付宝替身没付就是“打赏失败”，测试把它设成已付才是“打赏成功” */
    @Test
    public void tipTheAuthor() {
        Account bob = other();
        String id = post(bob, "0", "免费教大家做凉皮");
        loginNewUser();
        Activity detail = launch(PostDetailsActivity.class, new Intent().putExtra("id", id));
        waitForText(detail, "免费教大家做凉皮");
        click(detail.findViewById(R.id.ll_dashang));
        // Pressing next with an empty amount only shows the prompt toast; no payment popup opens.
        click(detail.findViewById(R.id.tv_next));
        assertEquals("请输入打赏金额", ShadowToast.getTextOfLatestToast());

        tip(detail, "5");
        // With `PAID` false, the payment reports failure.
        waitFor("打赏失败", () -> "打赏失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed payment leaves `bob`'s income at "0".
        assertEquals("0", putOk("passport/center", "_t", bob.token).getAsJsonObject("data")
                .getAsJsonObject("pass").get("income").getAsString());

        // `PAID` is set to true so the second tip succeeds; `tearDown` resets it.
        PayTask.PAID = true;
        tip(detail, "5");
        waitFor("打赏成功", () -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Opens the tip panel again on each call, enters the amount, presses next, and checks that the
     * payment popup is showing before choosing `ll_zhifubao`. The outcome arrives later as a
     * toast.
     */
    private static void tip(Activity detail, String amount) {
        click(detail.findViewById(R.id.ll_dashang));
        ((EditText) detail.findViewById(R.id.ed_price)).setText(amount);
        click(detail.findViewById(R.id.tv_next));
        PopupWindow pay = latestPopup();
        assertTrue(pay.isShowing());
        click(pay.getContentView().findViewById(R.id.ll_zhifubao));
    }

    // ---- 辅助 ----

    /** 示例店主（种子数据里已开店的用户）在一个二级频道发一条推广，当作支付渠道通知已付，推广上线 */
    private void promote(String chanel, String content) {
        // Defaults to an image promotion (type "2") with no red packet.
        promote(chanel, "2", content, "");
    }

    /** type "2" 图文、"3" 视频；red 是店主的红包 id，"" 不带红包 */
    private void promote(String chanel, String type, String content, String red) {
        // The seeded owner already has a shop, and `account` logs that owner in so their token can
        // be used.
        Account owner = account("13800000000", "demo123");
        putOk("question/Create", "_t", owner.token, "type", type, "content", content, "is_red", red,
                "images", type.equals("3") ? RetrofitManger.BASE_URL + "files/v.mp4" : "",
                "chanel", chanel, "location", "科技路", "latitude", "34.2065", "longitude", "108.913", "pay", "1");
        // Marks the order from the create call above as paid so the promotion is listed.
        TestPayments.payLatestOrder(server, owner.id);
    }

    /** 列表里各行的正文，按顺序 */
    private static List<String> rows(View page) {
        // Walks the view tree depth-first, pre-order, so for a vertical list the texts come out
        // top to bottom.
        List<String> texts = new ArrayList<>();
        collect(page, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden subtrees are skipped, so invisible rows or fields never add text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only the two content ids are counted; every other text in a row is ignored.
        if (view.getId() == R.id.tv_content1 || view.getId() == R.id.tv_content2) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** 页面里（含嵌套的）某类 fragment 的视图 */
    private static View fragmentView(FragmentActivity activity, Class<?> type) {
        // The assertion message is the class's simple name, so a missing fragment is named in the
        // failure.
        Fragment f = find(activity.getSupportFragmentManager(), type);
        assertNotNull(type.getSimpleName(), f);
        return f.getView();
    }

    /**
     * Depth-first search through each manager's fragments and their children. The first match
     * wins, or `null` if there is none.
     */
    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
            // Fragments without a host are not searched for children.
            Fragment in = f.getHost() == null ? null : find(f.getChildFragmentManager(), type);
            if (in != null) {
                return in;
            }
        }
        return null;
    }

    /** 帖子详情（以 user 的身份看） */
    private static JsonObject detail(Account user, String id) {
        // The token sets whose view is returned, so `is_like` and `is_attention` are per user.
        return putOk("question/getdetail", "_t", user.token, "id", id).getAsJsonObject("data");
    }

    /** 关注弹窗：标题对，点确定 */
    private static void confirmPopup(String title) {
        // Checks the latest popup's title before confirming, so the wrong popup fails the test
        // instead of being clicked.
        PopupWindow pop = latestPopup();
        assertEquals(title, text(pop.getContentView(), R.id.tv_title));
        click(pop.getContentView().findViewById(R.id.tv_ok));
    }

    /** 确认对话框：提示对，点确定 */
    private static void confirmDialog(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The check uses `endsWith`, so any text shown before the message is allowed.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_upgrade_text)).getText().toString().endsWith(message));
        click(dialog.findViewById(R.id.btn_update));
    }

    /** 发一条身边动态（type "0" 图文，"1" 视频），返回帖子 id */
    private static String post(Account user, String type, String content) {
        // Type "1" attaches the video URL, and other types send no images. Every post uses the
        // same location and nearly the same coordinates as the promotions.
        return putOk("question/Create", "_t", user.token, "type", type, "content", content,
                "images", type.equals("1") ? RetrofitManger.BASE_URL + "files/v.mp4" : "",
                "location", "科技路", "latitude", "34.2066", "longitude", "108.9131")
                .getAsJsonObject("data").get("id").getAsString();
    }

    /** 只在后端注册登录的另一个用户 */
    private static Account other() {
        // A new phone number on each call, so each call makes a distinct user.
        return newUser(newPhone(), "abc123");
    }

    private static TextView waitForText(Activity activity, String text) {
        // A one-element array lets the lambda hand back the found view, since a captured local
        // must be effectively final.
        final TextView[] found = new TextView[1];
        waitFor("“" + text + "”", () -> {
            found[0] = findText(activity, text);
            return found[0] != null;
        });
        return found[0];
    }

    /** 屏幕上（可见的）写着 text 的 TextView */
    private static TextView findText(Activity activity, String text) {
        return findByText(activity.getWindow().getDecorView(), text);
    }

    private static TextView findText(View view, String text) {
        return findByText(view, text);
    }

    /** parentId 不是 NO_ID 时只找直接上层是这个 id 的 */
    private static TextView findText(View view, String text, int parentId) {
        // Invisible views and their whole subtree are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text must match exactly. With a `parentId`, the TextView's direct parent must also
        // have that id.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                && (parentId == View.NO_ID || ((View) view.getParent()).getId() == parentId)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched in order, and the first match found depth-first is returned.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView t = findText(group.getChildAt(i), text, parentId);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
