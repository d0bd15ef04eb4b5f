/*
 * End-to-end tests of home-page features against the local backend: sharing a post, video detail
 * and playback, the photo viewer, search, picking a location, reordering channels, preferred
 * shops, and red packets in promotions. Each test seeds data through HomeData and the API,
 * launches activities from hand-built intents (Robolectric only records started activities), and
 * checks views, toasts, popups and backend state. labels and dragItem are local helpers for the
 * channel grid. setUp wraps the started server in HomeData, and tearDown closes activities before
 * stopping the server.
 */
package com.obveren.muqian.views.activitys.currently;

import static com.obveren.muqian.AppTestSupport.launch;
import static com.obveren.muqian.AppTestSupport.loginNewUser;
import static com.obveren.muqian.AppTestSupport.newPhone;
import static com.obveren.muqian.AppTestSupport.newUser;
import static com.obveren.muqian.AppTestSupport.putOk;
import static com.obveren.muqian.AppTestSupport.click;
import static com.obveren.muqian.AppTestSupport.latestPopup;
import static com.obveren.muqian.views.activitys.currently.HomeUi.openPromotion;
import static com.obveren.muqian.views.activitys.currently.HomeUi.rowAt;
import static com.obveren.muqian.views.activitys.currently.HomeUi.tapUntilPopup;
import static com.obveren.muqian.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obveren.muqian.AppTestSupport;
import com.obveren.muqian.AppTestSupport.Account;
import com.obveren.muqian.R;
import com.obveren.muqian.ShopTestSupport;
import com.obveren.muqian.views.activitys.MainActivity;
import com.obveren.muqian.views.activitys.shop.ShopInfoActivity;
import com.obveren.muqian.views.activitys.utils.LookPhotoActivity;
import com.obveren.muqian.views.activitys.utils.LookVideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** 首页：分享、视频详情与播放、看大图、搜索、选位置、排频道、优选店、推广红包 */
@RunWith(RobolectricTestRunner.class)
public class HomeExploreJobsTest {

    /**
     * Recreated for each test around the server that setUp starts.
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

    /** 帖子详情里点分享，选微信好友，分享出去的是这条帖子的链接和内容 */
    @Test
    public void shareAPost() {
        String id = data.post(loginNewUser(), "0", "今天的面馆很好吃", "", "");
        // Clearing the log before opening the detail means only this test's ShareAction entries
        // are searched later.
        ShadowLog.clear();
        PostDetailsActivity detail = launch(PostDetailsActivity.class, new Intent().putExtra("id", id));
        AppTestSupport.waitFor("帖子详情", 5000,
                () -> "今天的面馆很好吃".equals(text(detail, R.id.tv_title)));
        click(detail.findViewById(R.id.tv_fenxiang));
        PopupWindow pop = latestPopup();
        assertTrue(pop.isShowing());
        click(pop.getContentView().findViewById(R.id.ll_weixin));
        // Waits for any toast, then checks its text, so a late share result cannot be missed.
        AppTestSupport.waitFor("分享结果", 5000, () -> ShadowToast.getLatestToast() != null);
        assertEquals("WEIXIN 分享成功啦", ShadowToast.getTextOfLatestToast());
        assertTrue(!pop.isShowing());
        boolean logged = false;
        // The shared link and text are checked through log entries tagged ShareAction. The loop
        // passes if any single entry contains both the post's link with its id and its content.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShareAction")) {
            logged |= item.msg.contains("http://share.example/now/h5/getdetail?id=" + id)
                    && item.msg.contains("今天的面馆很好吃");
        }
        assertTrue(logged);
    }

    /** 视频详情显示视频和相关视频；点播放打开全屏播放器，播放数加一，单击关闭 */
    @Test
    public void watchAVideo() {
        // The video author is a fresh account that never logs in. A different user logs in
        // afterwards, so the detail shows the follow button for someone else's video.
        Account author = newUser(newPhone(), "abc123");
        String authorName = author.name;
        String v1 = data.post(author, "1", "夜市小吃视频", data.file("v1.mp4"), data.file("c1.png"));
        String v2 = data.post(author, "1", "城墙骑行", data.file("v2.mp4"), data.file("c2.png"));
        loginNewUser();
        VideoDetailsActivity detail = launch(VideoDetailsActivity.class, new Intent().putExtra("id", v1));
        AppTestSupport.waitFor("视频详情", 5000, () -> "夜市小吃视频".equals(text(detail, R.id.tv_introduction)));
        assertEquals(authorName, text(detail, R.id.tv_username));
        assertEquals("0", text(detail, R.id.tv_play_count));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_noguanzhu).getVisibility());
        assertEquals("关注", text(detail, R.id.tv_guanzhu));
        // 相关视频（列表头之后的第一行）
        android.support.v7.widget.RecyclerView list = detail.findViewById(R.id.mEasyRecylerView);
        // Row 0 is the list header, so row 1 is the first related video, v2.
        View row = rowAt(list, 1);
        assertEquals("城墙骑行", ((TextView) row.findViewById(R.id.tv_introduction)).getText().toString());
        assertEquals("0次播放", ((TextView) row.findViewById(R.id.tv_play_count)).getText().toString());
        click(row.findViewById(R.id.ll_item));
        Intent other = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), other.getComponent().getClassName());
        assertEquals(v2, other.getStringExtra("id"));

        // Tapping play starts LookVideoActivity with the video path, cover and id, and raises the
        // shown play count from 0 to 1 at once.
        click(detail.findViewById(R.id.iv_play));
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(LookVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(data.file("v1.mp4"), play.getStringExtra("videopath"));
        assertEquals(data.file("c1.png"), play.getStringExtra("videoImgPath"));
        assertEquals(v1, play.getStringExtra("id"));
        assertEquals("1", text(detail, R.id.tv_play_count));

        LookVideoActivity player = launch(LookVideoActivity.class, play);
        android.widget.VideoView video = player.findViewById(R.id.videoview);
        assertEquals(data.file("v1.mp4"), shadowOf(video).getVideoPath());
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        // The backend count is polled until it reads "1", because the player records the play
        // asynchronously.
        AppTestSupport.waitFor("后端记下播放", 5000, () -> "1".equals(putOk("question/getdetail", "id", v1)
                .getAsJsonObject("data").get("play").getAsString()));
        // 准备好之前有加载框，准备好后关掉
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Firing the registered OnPreparedListener must dismiss the loading dialog that was shown
        // before preparation.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertTrue(!loading.isShowing());
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form a single tap. Idling one second lets
        // any delayed tap handling run before the finish check.
        video.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        video.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(player.isFinishing());
    }

    /** 帖子详情里点第二张图，看大图从第二张开始，可翻页，单击关闭 */
    @Test
    public void viewPhotos() {
        Account author = newUser(newPhone(), "abc123");
        // Three comma-separated image URLs make the grid adapter report 3 items.
        String images = data.file("p1.png") + "," + data.file("p2.png") + "," + data.file("p3.png");
        String id = data.post(author, "0", "三张照片", images, "");
        PostDetailsActivity detail = launch(PostDetailsActivity.class, new Intent().putExtra("id", id));
        android.support.v7.widget.RecyclerView grid = detail.findViewById(R.id.mEasyRecylerView);
        AppTestSupport.waitFor("帖子图片", 5000, () -> grid.getAdapter().getItemCount() == 3);
        // Tapping the second image sends position 1; the viewer's indicator is one-based, so it
        // reads 2/3.
        click(rowAt(grid, 1).findViewById(R.id.iv_image));
        Intent look = shadowOf(detail).getNextStartedActivity();
        assertEquals(LookPhotoActivity.class.getName(), look.getComponent().getClassName());
        assertEquals(1, look.getIntExtra("position", -1));

        LookPhotoActivity photos = launch(LookPhotoActivity.class, look);
        android.support.v4.view.ViewPager pager = photos.findViewById(R.id.vp_photo);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", text(photos, R.id.tv_indicator));
        pager.setCurrentItem(2);
        assertEquals("3/3", text(photos, R.id.tv_indicator));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After idling, the pager has laid out its pages; clicking its last attached child must
        // finish the viewer.
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertTrue(photos.isFinishing());
    }

    /** 搜索关键词，结果页分身边事和推广两栏，点自己的帖子进自己的详情，查看更多列出全部 */
    @Test
    public void searchPostsAndPromotions() {
        // Two posts match the keyword (one by another user, one by me), one promotion matches, and
        // a fourth post does not match.
        Account other = newUser(newPhone(), "abc123");
        String theirs = data.post(other, "0", "肉夹馍店门口排队", "", "");
        Account me = loginNewUser();
        String mine = data.post(me, "0", "西安肉夹馍真好吃", "", "");
        Account owner = data.shopOwner();
        String promo = data.promotion(owner, data.group(0), "肉夹馍套餐八折", null);
        data.post(other, "0", "今天下雨", "", "");

        SearchActivity search = launch(SearchActivity.class, new Intent());
        // With an empty keyword the search shows a toast and starts nothing.
        click(search.findViewById(R.id.tv_search));
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(search).getNextStartedActivity());
        ((TextView) search.findViewById(R.id.ed)).setText("肉夹馍");
        click(search.findViewById(R.id.tv_search));
        Intent go = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), go.getComponent().getClassName());
        assertEquals("肉夹馍", go.getStringExtra("word"));

        SearchResultActivity result = launch(SearchResultActivity.class, go);
        android.support.v7.widget.RecyclerView sections = result.findViewById(R.id.mEasyRecylerView);
        // The result list has exactly two sections, 身边事 and 推广, each holding a nested list.
        AppTestSupport.waitFor("搜索结果", 5000,
                () -> sections.getAdapter() != null && sections.getAdapter().getItemCount() == 2);
        View shen = rowAt(sections, 0);
        assertEquals("身边事", ((TextView) shen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("推广", ((TextView) rowAt(sections, 1).findViewById(R.id.tv_title)).getText().toString());
        android.support.v7.widget.RecyclerView shenRows = shen.findViewById(R.id.mEasyRecylerView);
        assertEquals(2, shenRows.getAdapter().getItemCount());
        View first = rowAt(shenRows, 0);
        assertEquals("西安肉夹馍真好吃", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        // My own post is listed first, with the report button hidden. Opening it passes type
        // meFSDFA, while another user's post passes no type.
        assertEquals(View.GONE, first.findViewById(R.id.tv_jubao).getVisibility());
        click(first.findViewById(R.id.ll_item));
        Intent open = shadowOf(result).getNextStartedActivity();
        assertEquals(PostDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(mine, open.getStringExtra("id"));
        assertEquals("meFSDFA", open.getStringExtra("type"));
        // The promotion section's first row opens ShopDetailsActivity with the promotion id.
        View tui = rowAt((android.support.v7.widget.RecyclerView) rowAt(sections, 1).findViewById(R.id.mEasyRecylerView), 0);
        click(tui.findViewById(R.id.ll_item));
        open = shadowOf(result).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(promo, open.getStringExtra("id"));

        // 身边事的查看更多：全部结果
        click(shen.findViewById(R.id.look_gengduo));
        Intent more = shadowOf(result).getNextStartedActivity();
        assertEquals(SearchResultTwoActivity.class.getName(), more.getComponent().getClassName());
        // 查看更多 under 身边事 opens the full list with type "1". The row at index 2 there is the other
        // user's matching post.
        assertEquals("1", more.getStringExtra("type"));
        SearchResultTwoActivity all = launch(SearchResultTwoActivity.class, more);
        android.support.v7.widget.RecyclerView rows = all.findViewById(R.id.mEasyRecylerView);
        AppTestSupport.waitFor("全部结果", 5000, () -> rows.getAdapter().getItemCount() >= 3);
        View second = rowAt(rows, 2);
        assertEquals("肉夹馍店门口排队", ((TextView) second.findViewById(R.id.tv_content)).getText().toString());
        click(second.findViewById(R.id.ll_item));
        open = shadowOf(all).getNextStartedActivity();
        assertEquals(PostDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(theirs, open.getStringExtra("id"));
        assertEquals(null, open.getStringExtra("type"));

        // 关注了这家店：“关注”的全部结果里点它的推广进推广详情；“推广”的全部结果里先点头像就进店铺页
        putOk("question/editattention", "_t", me.token, "type", "2", "pid", ShopTestSupport.DEMO_SHOP);
        SearchResultTwoActivity atten = launch(SearchResultTwoActivity.class, new Intent().putExtra("type", "2"));
        android.support.v7.widget.RecyclerView attenRows = atten.findViewById(R.id.mEasyRecylerView);
        AppTestSupport.waitFor("关注的结果", 5000, () -> attenRows.getAdapter().getItemCount() >= 2);
        click(rowAt(attenRows, 1).findViewById(R.id.ll_item));
        open = shadowOf(atten).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(promo, open.getStringExtra("id"));
        SearchResultTwoActivity promos = launch(SearchResultTwoActivity.class, new Intent().putExtra("type", "3"));
        android.support.v7.widget.RecyclerView promoRows = promos.findViewById(R.id.mEasyRecylerView);
        AppTestSupport.waitFor("推广的结果", 5000, () -> promoRows.getAdapter().getItemCount() >= 2);
        // In the type "3" list, tapping the avatar opens ShopInfoActivity with the shop id as
        // userid, rather than the promotion detail.
        click(rowAt(promoRows, 1).findViewById(R.id.iv_touxiang));
        open = shadowOf(promos).getNextStartedActivity();
        assertEquals(ShopInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(ShopTestSupport.DEMO_SHOP, open.getStringExtra("userid"));
    }

    /** 首页定位后点地址进选择地址，先列出附近的地点，按关键词搜全城，选一个后首页显示它 */
    @Test
    public void chooseMyLocation() {
        MainActivity main = launch(MainActivity.class, new Intent());
        TextView address = main.findViewById(R.id.tv_address);
        // 地址只显示前 8 个字，后面是省略点
        AppTestSupport.waitFor("首页定位", 5000, () -> "西安市雁塔区科技".equals(address.getText().toString()));
        // tv_diandian shows the trailing dots while the address is cut to 8 characters.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_diandian).getVisibility());
        click(address);
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchGaodeSiteActivity.class.getName(), pick.getComponent().getClassName());

        SearchGaodeSiteActivity site = launch(SearchGaodeSiteActivity.class, pick);
        // tv_cancle shows the current city, 西安市.
        assertEquals("西安市", text(site, R.id.tv_cancle));
        android.support.v7.widget.RecyclerView list = site.findViewById(R.id.EasyRecyclerView);
        // 定位点 1000 米内的 12 个地点，最近的在前（列表另有刷新头和加载更多的脚）
        AppTestSupport.waitFor("附近地点", 5000, () -> list.getAdapter().getItemCount() == 12 + 2);
        // Row 0 is the refresh header, so row 1 is the nearest place.
        View nearest = rowAt(list, 1);
        assertEquals("知新广场", ((TextView) nearest.findViewById(R.id.tv_city_site_name)).getText().toString());
        // 关键词搜全城
        TextView keyword = site.findViewById(R.id.et_search);
        keyword.setText("书院");
        // Calling onEditorAction with IME_ACTION_SEARCH runs the keyword search the same way the
        // keyboard's search key does.
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // One hit plus the header and the footer gives a count of 3.
        AppTestSupport.waitFor("搜索结果", 5000, () -> list.getAdapter().getItemCount() == 1 + 2);
        View hit = rowAt(list, 1);
        assertEquals("南门书院", ((TextView) hit.findViewById(R.id.tv_city_site_name)).getText().toString());
        assertEquals("书院门18号 碑林区 西安市", ((TextView) hit.findViewById(R.id.tv_city_name)).getText().toString());
        click(hit.findViewById(R.id.ll_item));
        // Choosing a place finishes the picker and stores latitude under aaaaaaaaaa, longitude
        // under ooooooooooo and the district code under map_siteCODE. The home page then shows the
        // short name, without dots.
        assertTrue(site.isFinishing());
        assertEquals("34.253", com.tumblr.remember.Remember.getString("aaaaaaaaaa", ""));
        assertEquals("108.944", com.tumblr.remember.Remember.getString("ooooooooooo", ""));
        assertEquals("610103", com.tumblr.remember.Remember.getString("map_siteCODE", ""));
        assertEquals("南门书院", address.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.tv_diandian).getVisibility());
    }

    /** 频道管理里把最后一个频道往前拖两格，保存后后端存下新顺序，再打开时按新顺序排 */
    @Test
    public void arrangeChannelTabs() {
        Account me = loginNewUser();
        // The names of the first five groups from classify/List, in server order.
        String[] names = new String[5];
        for (int i = 0; i < 5; i++) {
            names[i] = data.group(i).get("name").getAsString();
        }
        Intent intent = new Intent().putExtra("type", "home");
        DragLableActivity drag = launch(DragLableActivity.class, intent);
        android.support.v7.widget.RecyclerView grid = rowAt(drag.findViewById(R.id.mEasyRecylerView), 0)
                .findViewById(R.id.mEasyRecylerView);
        // Seven cells: the fixed 身边 and 关注, then the five groups.
        AppTestSupport.waitFor("频道", 5000, () -> grid.getAdapter().getItemCount() == 7);
        assertEquals(java.util.Arrays.asList("身边", "关注", names[0], names[1], names[2], names[3], names[4]), labels(grid));

        // 长按第五个频道（第二行第三格），向左拖到第三个频道（第二行第一格）上松手
        dragItem(grid, 6, 4);
        assertEquals(java.util.Arrays.asList("身边", "关注", names[0], names[1], names[4], names[2], names[3]), labels(grid));
        // The right toolbar button saves the order, and the activity finishes once the save
        // succeeds.
        click(drag.findViewById(R.id.tv_rightbtn));
        AppTestSupport.waitFor("保存", 5000, drag::isFinishing);
        // The saved order is stored in peoplejson and lists only the five groups without the two
        // fixed cells, so list index 2 matches grid index 4.
        String saved = putOk("passport/center", "_t", me.token).getAsJsonObject("data")
                .getAsJsonObject("pass").get("peoplejson").getAsString();
        com.google.gson.JsonArray list = com.google.gson.JsonParser.parseString(saved).getAsJsonObject().getAsJsonArray("list");
        assertEquals(5, list.size());
        assertEquals(names[4], list.get(2).getAsJsonObject().get("name").getAsString());
        assertEquals(names[2], list.get(3).getAsJsonObject().get("name").getAsString());

        // Reopening reads the saved order back from the backend instead of using the default
        // order.
        DragLableActivity again = launch(DragLableActivity.class, intent);
        android.support.v7.widget.RecyclerView grid2 = rowAt(again.findViewById(R.id.mEasyRecylerView), 0)
                .findViewById(R.id.mEasyRecylerView);
        AppTestSupport.waitFor("保存的顺序", 5000, () -> grid2.getAdapter().getItemCount() == 7);
        assertEquals(java.util.Arrays.asList("身边", "关注", names[0], names[1], names[4], names[2], names[3]), labels(grid2));
    }

    /** 频道的优选店列出店铺，点关注确认后变已关注（后端记下），点店铺进店铺页 */
    @Test
    public void preferredShopsOfAChannel() {
        Account me = loginNewUser();
        String pid = data.group(0).get("id").getAsString();
        // The coordinates are written under the same keys the location picker uses; the shop
        // distance is computed from them.
        com.tumblr.remember.Remember.putString("aaaaaaaaaa", "34.253");
        com.tumblr.remember.Remember.putString("ooooooooooo", "108.944");
        YouXuanshopActivity shops = launch(YouXuanshopActivity.class, new Intent().putExtra("pid", pid));
        assertEquals("优选店", text(shops, R.id.toolbar_title));
        android.support.v7.widget.RecyclerView list = shops.findViewById(R.id.mEasyRecylerView);
        AppTestSupport.waitFor("优选店列表", 5000, () -> list.getAdapter().getItemCount() == 1);
        View row = rowAt(list, 0);
        assertEquals("示例小店", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("主营:小吃快餐", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // 距离是后端算出的那个
        double juli = putOk("shop/bestlist", "pid", pid, "lat", "34.253", "lng", "108.944").getAsJsonObject("data").getAsJsonArray("list").get(0)
                .getAsJsonObject().get("juli").getAsDouble();
        assertEquals(juli + "km", juli, Double.parseDouble(((TextView) row.findViewById(R.id.tv_juli)).getText().toString().replace("km", "")), 0.001);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_noguanzhu).getVisibility());

        // Following asks for confirmation in a popup. After OK, ll_guanzhu shows in place of the
        // follow button, and the backend's attention list holds the shop.
        click(row.findViewById(R.id.btn_guanzhu));
        PopupWindow confirm = latestPopup();
        assertEquals("确定关注?", ((TextView) confirm.getContentView().findViewById(R.id.tv_title)).getText().toString());
        click(confirm.getContentView().findViewById(R.id.tv_ok));
        AppTestSupport.waitFor("关注成功", 5000, () -> rowAt(list, 0).findViewById(R.id.ll_guanzhu).getVisibility() == View.VISIBLE);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        com.google.gson.JsonArray followed = putOk("question/getattentionlist", "_t", me.token, "type", "2")
                .getAsJsonObject("data").getAsJsonArray("list");
        assertEquals("示例小店", followed.get(0).getAsJsonObject().get("shop_name").getAsString());

        click(rowAt(list, 0).findViewById(R.id.ll_item));
        Intent page = shadowOf(shops).getNextStartedActivity();
        assertEquals(ShopInfoActivity.class.getName(), page.getComponent().getClassName());
        // The shop page is opened with the followed entry's id as userid.
        assertEquals(followed.get(0).getAsJsonObject().get("id").getAsString(), page.getStringExtra("userid"));
    }

    /** 推广详情里领普通红包，弹出领到的钱，之后按钮变已领取，钱进了余额 */
    @Test
    public void grabAPlainRedPacket() {
        Account owner = data.shopOwner();
        // Half a yuan in a single share, with no distance limit, attached to the promotion.
        String red = data.plainRed(owner, "0.50", 1, "0");
        String promo = data.promotion(owner, data.group(0), "开业大酬宾", red);
        Account me = loginNewUser();
        ShopDetailsActivity detail = openPromotion(promo);
        TextView button = detail.findViewById(R.id.btn_red_package);
        assertEquals("领红包", button.getText().toString());
        PopupWindow pop = tapUntilPopup(button);
        assertEquals("0.50元", ((TextView) pop.getContentView().findViewById(R.id.tv_success_money)).getText().toString());
        click(pop.getContentView().findViewById(R.id.tv_queding_success));
        AppTestSupport.waitFor("红包状态", 5000, () -> "已领取".equals(button.getText().toString()));
        // A 0.50 yuan packet shows up as income "50", so income is kept in hundredths of the
        // displayed unit.
        assertEquals("50", putOk("passport/center", "_t", me.token).getAsJsonObject("data")
                .getAsJsonObject("pass").get("income").getAsString());
    }

    /** 答题红包：不选答案不让提交，答错不给钱；再点一次答对才领到 */
    @Test
    public void grabAQuizRedPacket() {
        Account owner = data.shopOwner();
        // right = 1 makes 肉夹馍, shown as option B, the correct answer.
        String red = data.quizRed(owner, "0.30", 1, "本店招牌是什么？", new String[]{"凉皮", "肉夹馍", "泡馍"}, 1);
        String promo = data.promotion(owner, data.group(0), "答题领红包", red);
        Account me = loginNewUser();
        ShopDetailsActivity detail = openPromotion(promo);
        TextView button = detail.findViewById(R.id.btn_red_package);
        View quiz = tapUntilPopup(button).getContentView();
        assertEquals("本店招牌是什么？", ((TextView) quiz.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("B：肉夹馍", ((TextView) quiz.findViewById(R.id.tv_wenti2)).getText().toString());
        click(quiz.findViewById(R.id.tv_next));
        assertEquals("请选择答案", ShadowToast.getTextOfLatestToast());
        // Picking A, which is wrong, shows answer_result, and income stays "0".
        click(quiz.findViewById(R.id.ll_wenti1));
        click(quiz.findViewById(R.id.tv_next));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.answer_result).getVisibility());
        click(quiz.findViewById(R.id.tv_queding));
        assertEquals("0", putOk("passport/center", "_t", me.token).getAsJsonObject("data")
                .getAsJsonObject("pass").get("income").getAsString());

        // A second tap brings a new popup with a fresh content view. Picking B pays 0.30, which
        // shows as income "30".
        PopupWindow again = tapUntilPopup(button);
        assertTrue(again.getContentView() != quiz);
        quiz = again.getContentView();
        click(quiz.findViewById(R.id.ll_wenti2));
        click(quiz.findViewById(R.id.tv_next));
        View success = quiz.findViewById(R.id.answer_result_success);
        AppTestSupport.waitFor("答对领钱", 5000, () -> success.getVisibility() == View.VISIBLE);
        assertEquals("0.30元", ((TextView) quiz.findViewById(R.id.tv_success_money)).getText().toString());
        click(quiz.findViewById(R.id.tv_queding_success));
        AppTestSupport.waitFor("红包状态", 5000, () -> "已领取".equals(button.getText().toString()));
        assertEquals("30", putOk("passport/center", "_t", me.token).getAsJsonObject("data")
                .getAsJsonObject("pass").get("income").getAsString());
    }

    /**
     * Reads tv_titleName from every cell in adapter order; the result is what the channel-order
     * assertions compare.
     */
    private static java.util.List<String> labels(android.support.v7.widget.RecyclerView grid) {
        java.util.List<String> r = new java.util.ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            r.add(((TextView) rowAt(grid, i).findViewById(R.id.tv_titleName)).getText().toString());
        }
        return r;
    }

    /** 长按列表里的第 from 项，一步步移到第 to 项上再松手 */
    private static void dragItem(android.support.v7.widget.RecyclerView list, int from, int to) {
        android.os.Looper main = android.os.Looper.getMainLooper();
        View a = rowAt(list, from);
        View b = rowAt(list, to);
        // The drag starts at the center of the source cell.
        float x0 = a.getLeft() + a.getWidth() / 2f, y0 = a.getTop() + a.getHeight() / 2f;
        // 越过目标格子中心一点，拖动才会换位
        float x1 = b.getLeft() + b.getWidth() / 2f + Math.signum(b.getLeft() - a.getLeft()) * b.getWidth() / 4f;
        float y1 = b.getTop() + b.getHeight() / 2f + Math.signum(b.getTop() - a.getTop()) * b.getHeight() / 4f;
        long down = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Holding for 1.5 seconds before moving lets the long press fire, which is what starts the
        // drag.
        shadowOf(main).idleFor(java.time.Duration.ofMillis(1500));
        // Twenty evenly spaced moves, 20 ms apart. The list is measured and laid out after each
        // step so cell positions follow the swaps while the drag continues.
        for (int i = 1; i <= 20; i++) {
            long now = android.os.SystemClock.uptimeMillis();
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, now, android.view.MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 20, y0 + (y1 - y0) * i / 20, 0));
            shadowOf(main).idleFor(java.time.Duration.ofMillis(20));
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        long up = android.os.SystemClock.uptimeMillis();
        // Released at the end point. Idling one second lets the drop settle before the caller
        // reads the cells.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, up, android.view.MotionEvent.ACTION_UP, x1, y1, 0));
        shadowOf(main).idleFor(java.time.Duration.ofSeconds(1));
    }
}
