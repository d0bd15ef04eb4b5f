/*
 * Tests the publish hub opened from the home page's third tab, and what it leads to, against a
 * locally started backend. One test walks a user's shop through none, pending, rejected and
 * approved states and checks where the hub's "expand" entry goes in each case. The other tests
 * publish a nearby post with photos or a video and a picked address, then a paid shop promotion
 * with a channel, a district, pinning and a red packet. The last test checks the question-based
 * red-packet page on its own, without a server. The helpers simulate album picks by handing result
 * intents back to the page and drive wheel pickers with raw touch events; most steps then read the
 * saved data back from the backend to confirm what was stored.
 */
package com.obveren.muqian.views.activitys.release;

import static com.obveren.muqian.AppTestSupport.click;
import static com.obveren.muqian.AppTestSupport.findByText;
import static com.obveren.muqian.ShopTestSupport.inRow;
import static com.obveren.muqian.AppTestSupport.putOk;
import static com.obveren.muqian.AppTestSupport.started;
import static com.obveren.muqian.AppTestSupport.text;
import static com.obveren.muqian.AppTestSupport.type;
import static com.obveren.muqian.AppTestSupport.waitToast;
import static com.obveren.muqian.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obveren.muqian.AppTestSupport;
import com.obveren.muqian.R;
import com.obveren.muqian.ShopTestSupport;
import com.obveren.muqian.views.activitys.MainActivity;
import com.obveren.muqian.views.activitys.PayDetailsActivity;
import com.obveren.muqian.views.activitys.currently.TopServiceActivity;
import com.obveren.muqian.views.activitys.me.CreateShopActivity;
import com.obveren.myutils.tool.choosebirthday.LoopView;
import com.obveren.myutils.tool.pictureselection.PhotoSelectActivity;
import com.tumblr.remember.Remember;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.TestPayments;

/**
 * 发布：发布入口、发附近动态、发店铺推广。
 */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {

    /**
     * `PayTask.PAID` is static, so it is reset here; otherwise a later test would start with
     * payment already reported as done.
     */
    @After
    public void tearDown() {
        PayTask.PAID = false;
        AppTestSupport.closeActivities();
        AppTestSupport.stopServer();
    }

    /** 首页点“发布”tab，打开发布入口 */
    private static PreReleaseActivity openHub() {
        // Opens the home screen, waits for it to settle, then taps the tab at index 2 and returns
        // the hub activity it started.
        Activity main = AppTestSupport.launch(MainActivity.class, null);
        ShopTestSupport.homeSettled();
        click(((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(2));
        return started(main, PreReleaseActivity.class);
    }

    /** 发布入口点“拓展”，等它打开下一页或给出提示 */
    private static Intent tapExpand(PreReleaseActivity hub) {
        // Clears earlier toasts so that an old message cannot satisfy the wait below.
        ShadowToast.reset();
        click(hub.findViewById(R.id.ll_expand));
        AppTestSupport.waitFor("拓展", 10000, () -> shadowOf(hub).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null);
        // `peekNextStartedActivity` only looked; this call consumes the intent, and it returns
        // null when the tap only produced a toast.
        return shadowOf(hub).getNextStartedActivity();
    }

    /** 相册（PhotoSelectActivity）选回的文件：图片写成 PNG */
    private static String mediaFile(String name, int color) {
        // Every file, including one named ".mp4", gets image content from `writePhoto`; the video
        // test relies on that so a cover can be made from it.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ShopTestSupport.writePhoto(f, color);
        return f.getAbsolutePath();
    }

    /** 点九宫格里的“+”，选“相册”，把选择器的结果交回 */
    private static void pickFromAlbum(Activity a, String type, String... paths) {
        RecyclerView grid = (RecyclerView) a.findViewById(R.id.add_certificate_photos);
        // The last child of the photo grid is the add cell, whose image opens the source dialog.
        click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_image));
        ShopTestSupport.clickInDialog("相册");
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        // The picker request is cleared after being read, so a later `started` call does not pick
        // it up by mistake.
        shadowOf(a).clearNextStartedActivities();
        assertEquals(PhotoSelectActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> size = new ArrayList<>();
        // `DATA` and `SIZE` are parallel lists: each path is followed by its file length in bytes
        // as a string, at the same index.
        for (String p : paths) {
            data.add(p);
            size.add(String.valueOf(new File(p).length()));
        }
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(PhotoSelectActivity.TYPE, type)
                .putExtra(PhotoSelectActivity.DATA, data).putExtra(PhotoSelectActivity.SIZE, size));
        // Runs the queued main-thread work so that the grid has been updated before the caller
        // asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject myLatestPost(String token) {
        JsonArray list = putOk("passport/myquestion", "_t", token, "pn", "1").getAsJsonObject("data")
                .getAsJsonArray("list");
        // Each test starts a new user, so the list holds only the one post published in the test;
        // any other count fails here.
        assertEquals(1, list.size());
        return list.get(0).getAsJsonObject();
    }

    @Test
    public void hubOpensNearbyOrShopPromotionByShopState() {
        AppTestSupport.startServer();
        // The same login serves both the app screens and the direct backend calls below, through
        // its phone and token.
        AppTestSupport.Account me = AppTestSupport.loginNewUser();
        String phone = me.phone;
        String token = me.token;
        PreReleaseActivity hub = openHub();
        assertTrue(texts(hub.getWindow().getDecorView()).contains("发布附近动态"));
        click(hub.findViewById(R.id.ll_nearby));
        assertEquals(ReleastActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        // 没有店铺：去申请
        assertEquals(CreateShopActivity.class.getName(), tapExpand(hub).getComponent().getClassName());
        // 申请了：审核中
        putOk("shop/create", "_t", token, "shop_cate", "1", "shop_name", "小赵水果", "shop_main", "水果",
                "chanel_pid", "1", "chanel_id", "101", "storer", "赵六", "shop_card", "610113199001019999",
                "card_image", "x.png", "shop_tel", phone, "addr", "610113", "shop_addr", "科技路1号",
                "latitude", "34.2", "longitude", "108.9");
        // With an application pending review, the tap starts nothing and only shows the
        // pending-review toast.
        assertEquals(null, tapExpand(hub));
        assertEquals("店铺正在审核中，请您耐心等待", ShadowToast.getTextOfLatestToast());
        // 没通过：重新申请
        putOk("admin/approve-shop", "phone", phone, "pass", "0", "reson", "资料不清楚");
        // After a rejection ("pass" 0 with a reason), the entry leads back to the shop application
        // form.
        assertEquals(CreateShopActivity.class.getName(), tapExpand(hub).getComponent().getClassName());
        // 通过了：发店铺推广
        putOk("shop/create", "_t", token, "shop_cate", "1", "shop_name", "小赵水果", "shop_main", "水果",
                "chanel_pid", "1", "chanel_id", "101", "storer", "赵六", "shop_card", "610113199001019999",
                "card_image", "y.png", "shop_tel", phone, "addr", "610113", "shop_addr", "科技路1号",
                "latitude", "34.2", "longitude", "108.9");
        putOk("admin/approve-shop", "phone", phone, "pass", "1");
        Remember.putString("top", "{}");
        assertEquals(ReleastShopActivity.class.getName(), tapExpand(hub).getComponent().getClassName());
        assertEquals("", Remember.getString("top", "x"));
    }

    @Test
    public void nearbyPostWithPhotosAndPickedAddress() {
        AppTestSupport.startServer();
        String token = AppTestSupport.loginNewUser().token;
        PreReleaseActivity hub = openHub();
        click(hub.findViewById(R.id.ll_nearby));
        ReleastActivity post = started(hub, ReleastActivity.class);
        // The address field is filled before any input, and it must start with the expected
        // district.
        assertTrue(text(post.getWindow().getDecorView(), R.id.tv_address).startsWith("西安市雁塔区"));

        // Publishing with empty text is refused before anything else is checked.
        click(post.findViewById(R.id.tv_eleast));
        assertEquals("请输入发布信息", ShadowToast.getTextOfLatestToast());
        type(post.getWindow().getDecorView(), R.id.et_publish_announcement, "周末科技路有集市");
        pickFromAlbum(post, PhotoSelectActivity.IMAGE_TYPE, mediaFile("a.png", Color.RED),
                mediaFile("b.png", Color.BLUE));
        // Two picked images plus the add cell give an item count of 3.
        assertEquals(3, ((RecyclerView) post.findViewById(R.id.add_certificate_photos)).getAdapter().getItemCount());

        // 地址：附近的地方里选一个
        click(post.findViewById(R.id.ll_address));
        ReleastSelectAddressActivity address = started(post, ReleastSelectAddressActivity.class);
        View list = address.getWindow().getDecorView();
        // The address list loads asynchronously, so the test waits until the named place appears
        // before tapping its row.
        ShopTestSupport.waitRow(list, R.id.EasyRecyclerView, "知新广场");
        click(inRow(list, "知新广场", R.id.ll_item));
        // Choosing a place writes its full address back into the post page's address field.
        assertEquals("陕西省西安市雁塔区知新广场", text(post.getWindow().getDecorView(), R.id.tv_address));

        click(post.findViewById(R.id.tv_eleast));
        waitToast("发布成功");
        assertTrue(post.isFinishing());
        // The backend must hold the post as type "0" with exactly the two images, the chosen
        // address and that place's latitude.
        JsonObject saved = myLatestPost(token);
        assertEquals("0", saved.get("type").getAsString());
        assertEquals("周末科技路有集市", saved.get("content").getAsString());
        assertEquals(2, saved.getAsJsonArray("images").size());
        assertEquals("陕西省西安市雁塔区知新广场", saved.get("location").getAsString());
        assertEquals("34.20642", saved.get("latitude").getAsString());
    }

    @Test
    public void nearbyPostWithVideo() {
        AppTestSupport.startServer();
        String token = AppTestSupport.loginNewUser().token;
        PreReleaseActivity hub = openHub();
        click(hub.findViewById(R.id.ll_nearby));
        ReleastActivity post = started(hub, ReleastActivity.class);
        type(post.getWindow().getDecorView(), R.id.et_publish_announcement, "夜市小视频");
        // Robolectric 解不了视频，这段“视频”的画面是一张图，Glide 取它当封面
        pickFromAlbum(post, PhotoSelectActivity.VIDEO_TYPE, mediaFile("clip.mp4", Color.GREEN));
        // A single video file replaces photos; publishing it must still succeed.
        click(post.findViewById(R.id.tv_eleast));
        waitToast("发布成功");
        JsonObject saved = myLatestPost(token);
        // A video post is saved as type "1": its only media entry is the `.mp4` upload and its
        // cover is a `.png`.
        assertEquals("1", saved.get("type").getAsString());
        assertTrue(saved.getAsJsonArray("images").get(0).getAsString().endsWith(".mp4"));
        assertTrue(saved.get("cover").getAsString().endsWith(".png"));
    }

    @Test
    public void shopPromotionWithDistrictsPinningAndRedPacketIsLiveOnlyWhenPaid() {
        BackendServer server = AppTestSupport.startServer();
        // Logs in as the demo owner, whose shop is already approved, so the hub's expand entry
        // leads to the promotion page.
        String token = AppTestSupport.login(ShopTestSupport.DEMO_PHONE, ShopTestSupport.DEMO_PASSWORD).token;
        ShopTestSupport.mediaScanner();
        PreReleaseActivity hub = openHub();
        ReleastShopActivity promo = AppTestSupport.launch(ReleastShopActivity.class, tapExpand(hub));
        View root = promo.getWindow().getDecorView();
        // The page loads its channel list and the shop address asynchronously; both must be
        // present before anything is tapped.
        ShopTestSupport.waitRow(root, R.id.lv_pindao, "美食");
        AppTestSupport.waitFor("店铺地址", 5000, () -> "陕西省西安市雁塔区科技路".equals(text(promo.getWindow().getDecorView(), R.id.tv_address)));

        // 铜牌：区县、全国都要升级
        click(promo.findViewById(R.id.tv_qu));
        // At the starting membership tier the district option is refused with an upgrade toast.
        waitToast("请升级为银牌会员");
        type(promo.getWindow().getDecorView(), R.id.et_publish_announcement, "周年庆全场八折");
        click(promo.findViewById(R.id.tv_eleast));
        // Submitting without a channel stops at the channel check, even though content was typed.
        assertEquals("请选择投放频道", ShadowToast.getTextOfLatestToast());

        // 升到金牌（付款走后端的支付通知）
        putOk("pay/create", "_t", token, "type", "1", "cate", "2", "pay", "1");
        // A type "1", cate "2" order is created and then paid for the demo owner through
        // `payLatestOrder`, which lifts the tier limits for the steps below.
        TestPayments.payLatestOrder(server, ShopTestSupport.DEMO_OWNER);

        // 频道：美食下选火锅
        click(findByText(root, "美食"));
        PutInPerimeterActivity channels = started(promo, PutInPerimeterActivity.class);
        View chRoot = channels.getWindow().getDecorView();
        ShopTestSupport.waitRow(chRoot, R.id.mEasyRecylerView, "火锅");
        click(inRow(chRoot, "火锅", R.id.ll_item));
        click(channels.findViewById(R.id.tv_ok));
        // Picking one sub-channel sets the placement price to 10.0.
        assertEquals("10.0元", text(promo.getWindow().getDecorView(), R.id.tv_toufangprice));
        // The channel row is relabelled with a count, "美食1", once the selection comes back.
        ShopTestSupport.waitRow(root, R.id.lv_pindao, "美食1");

        // 全国任意区县：北京市东城区
        click(promo.findViewById(R.id.tv_all));
        // The district picker opens after an asynchronous step, so the test waits until a start is
        // queued.
        AppTestSupport.waitFor("选区县", 10000, () -> shadowOf(promo).peekNextStartedActivity() != null);
        ThreeCitySelectActivity cities = started(promo, ThreeCitySelectActivity.class);
        View cRoot = cities.getWindow().getDecorView();
        ShopTestSupport.waitRow(cRoot, R.id.mEasyRecylerView, "北京市");
        click(ShopTestSupport.near(findByText(cRoot, "北京市"), R.id.ll_item));
        // After the first tap the same name appears twice in the tree, and the second match is
        // tapped to go one level deeper.
        click(ShopTestSupport.near(AppTestSupport.findAll(cRoot, "北京市").get(1), R.id.ll_item));
        click(ShopTestSupport.near(findByText(cRoot, "东城区"), R.id.ll_item));
        click(cities.findViewById(R.id.tv_ok));
        // Adding a district changes the placement price from 10.0 to 100.0.
        assertEquals("100.0元", text(promo.getWindow().getDecorView(), R.id.tv_toufangprice));

        // 置顶：火锅 3 天
        click(promo.findViewById(R.id.ll_zhiding));
        AppTestSupport.waitFor("置顶", 10000, () -> shadowOf(promo).peekNextStartedActivity() != null);
        TopServiceActivity top = started(promo, TopServiceActivity.class);
        View tRoot = top.getWindow().getDecorView();
        ShopTestSupport.waitRow(tRoot, R.id.mEasyRecylerView, "火锅");
        click(inRow(tRoot, "火锅", R.id.ll_pindao));
        // Pins the sub-channel for 3 days; the payment page later lists the pinning fee as 6.00.
        type(top.getWindow().getDecorView(), R.id.ed_zhidingtianshu, "3");
        click(top.findViewById(R.id.tv_ok));
        waitToast("置顶设置成功");
        // On success the pinning screen reports back and the promotion page's pin label shows the
        // same success text.
        assertEquals("置顶设置成功", text(promo.getWindow().getDecorView(), R.id.tv_iszhiding));

        // 红包：明年今天截止，10 元 5 个，3 公里内
        click(promo.findViewById(R.id.ll_hongbao));
        // The red-packet page is opened for a result; the request is read and then cleared so it
        // is not matched again later.
        Intent redIntent = shadowOf(promo).getNextStartedActivityForResult().intent;
        shadowOf(promo).clearNextStartedActivities();
        // This page is launched separately, so its result is handed back to the promotion page by
        // hand further down.
        SendRedPacketActivityNewNew red = AppTestSupport.launch(SendRedPacketActivityNewNew.class, redIntent);
        // 先选往后第一个闰年的 2 月最后一天：是 29 日
        click(red.findViewById(R.id.ed_redqixian));
        View feb = AppTestSupport.latestPopup().getContentView();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // Counts the years ahead of the current one until a leap year is reached; that is the
        // number of rows the year wheel is dragged.
        int ahead = 1;
        while (!new GregorianCalendar().isLeapYear(thisYear + ahead)) {
            ahead++;
        }
        dragWheel((LoopView) feb.findViewById(R.id.year), ahead);
        LoopView month = (LoopView) feb.findViewById(R.id.month);
        // Dragging by 1 minus the current index always lands on index 1, February, whatever month
        // was selected.
        dragWheel(month, 1 - month.getSelectedItem());
        LoopView day = (LoopView) feb.findViewById(R.id.days);
        // Dragging by -1 minus the current index targets row -1, which must wrap around to the
        // last day; the assertion below expects it to be the 29th.
        dragWheel(day, -1 - day.getSelectedItem());
        click(feb.findViewById(R.id.user_info_select_finish));
        // The field text is year-month-day, so the chosen leap year must show as February 29.
        assertEquals((thisYear + ahead) + "-02-29", text(red.getWindow().getDecorView(), R.id.ed_redqixian));
        click(red.findViewById(R.id.ed_redqixian));
        View picker = AppTestSupport.latestPopup().getContentView();
        ((LoopView) picker.findViewById(R.id.year)).setInitPosition(1);
        // The picker is reopened and its year wheel set back to position 1 before finishing, which
        // leaves a different deadline in the field before the amounts are typed.
        click(picker.findViewById(R.id.user_info_select_finish));
        type(red.getWindow().getDecorView(), R.id.ed_redprice, "10");
        type(red.getWindow().getDecorView(), R.id.ed_redcount, "5");
        type(red.getWindow().getDecorView(), R.id.ed_red_fanwei, "3");
        // 选了“回答问题”还没加问题就提交：提示，不提交；再换回任意领取
        click(red.findViewById(R.id.tv_huidawenti));
        // With "answer a question" selected but no question added, submitting is refused with a
        // toast and the page stays open.
        click(red.findViewById(R.id.tv_eleast));
        waitToast("请输入问题");
        assertFalse(red.isFinishing());
        // Switching to "anyone can claim" removes the question requirement, so the same submit
        // finishes the page.
        click(red.findViewById(R.id.tv_renyi));
        click(red.findViewById(R.id.tv_eleast));
        assertTrue(red.isFinishing());
        // The red-packet page's result code and intent are passed back to the promotion page,
        // which then shows that a packet was added.
        shadowOf(promo).receiveResult(redIntent, shadowOf(red).getResultCode(), shadowOf(red).getResultIntent());
        assertEquals("已添加红包", text(promo.getWindow().getDecorView(), R.id.tv_already_red_packet));

        // One image is attached, so the saved promotion later has exactly one image.
        pickFromAlbum(promo, PhotoSelectActivity.IMAGE_TYPE, mediaFile("p.png", Color.MAGENTA));
        click(promo.findViewById(R.id.tv_eleast));
        AppTestSupport.waitFor("去付款", 10000, () -> shadowOf(promo).peekNextStartedActivity() != null);
        PayDetailsActivity pay = started(promo, PayDetailsActivity.class);
        String shown = texts(pay.getWindow().getDecorView());
        // The total is 100.00 placement + 6.00 pinning + 10 red packet = 116.00.
        assertTrue(shown, shown.contains("投放费用：100.00元") && shown.contains("置顶服务：6.00元")
                && shown.contains("红包消耗：10元") && shown.contains("116.00元"));

        // 支付宝替身回“未支付”：推广不上线
        click(pay.findViewById(R.id.tv_submit));
        // The submit step comes first and then the Alipay option, which starts the payment.
        click(pay.findViewById(R.id.ll_zhifubao));
        // There is no visible result to wait for in the unpaid case, so the test simply lets 1.5
        // seconds pass (within a 5-second limit) for the order and payment calls to complete.
        long until = System.currentTimeMillis() + 1500;
        AppTestSupport.waitFor("下单和支付宝回话", 5000, () -> System.currentTimeMillis() > until);
        assertFalse(pay.isFinishing());
        // An unpaid promotion must not appear among the shop's live posts.
        assertEquals(0, ShopTestSupport.shopPosts().size());

        // 付成了：页面都关掉，支付通知到后端后上线，带红包和置顶
        PayTask.PAID = true;
        click(pay.findViewById(R.id.tv_submit));
        click(pay.findViewById(R.id.ll_zhifubao));
        // A completed payment closes the payment page, the promotion page and the hub.
        AppTestSupport.waitFor("付款完成", 10000, pay::isFinishing);
        assertTrue(promo.isFinishing());
        assertTrue(hub.isFinishing());
        // The promotion goes live only after the backend's payment notification, which
        // `payLatestOrder` delivers here.
        TestPayments.payLatestOrder(server, ShopTestSupport.DEMO_OWNER);
        JsonArray live = ShopTestSupport.shopPosts();
        assertEquals(1, live.size());
        JsonObject p = live.get(0).getAsJsonObject();
        assertEquals("周年庆全场八折", p.get("content").getAsString());
        assertEquals("2", p.get("type").getAsString());
        assertEquals(1, p.getAsJsonArray("images").size());
        // The live post is type "2", pinned ("top" "1"), and `is_red` holds the id of the attached
        // red packet instead of "0".
        assertEquals("1", p.get("top").getAsString());
        assertFalse(p.get("is_red").getAsString().equals("0"));
        JsonObject packet = putOk("red/info", "_t", token, "redid", p.get("is_red").getAsString())
                .getAsJsonObject("data").getAsJsonObject("info");
        // The red packet was saved with the typed amount, 10.00, and count, 5.
        assertEquals("10.00", packet.get("money").getAsString());
        assertEquals("5", packet.get("counts").getAsString());
    }

    /** 手指拖动滚轮 rows 行（负数往回）后慢慢松开，滚轮停在那一行并通知选中 */
    private static void dragWheel(LoopView wheel, int rows) {
        // 行高与 LoopView.setTextSize(25) 算出的一致：文字大小的 2.2 倍
        int rowHeight = (int) (25 * wheel.getResources().getDisplayMetrics().density * 2.2f);
        // The row height is 25 × density × 2.2, truncated to an int; at density 1.0 that is 55 px,
        // so dragging 2 rows moves the finger up 110 px from y = 1000.
        float y = 1000f;
        long t = SystemClock.uptimeMillis();
        // Down, move and up are one second apart, so the gesture is a slow drag and not a fling,
        // and the wheel stops on the row reached.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10f, y - rows * rowHeight, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10f, y - rows * rowHeight, 0));
        // Runs the pending main-thread work so that the wheel has settled and reported its
        // selection before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 逐行填问题的红包设置页：第一题选了答案 B，再加一题，第一题仍选着 B */
    @Test
    public void redPacketQuestionKeepsItsAnswerWhenAnotherIsAdded() {
        // Started without a server: only the page's local question list is tested, with
        // `typeRedPacket` "0".
        SendRedPacketActivityNew red = AppTestSupport.launch(SendRedPacketActivityNew.class, new Intent().putExtra("typeRedPacket", "0"));
        click(red.findViewById(R.id.tv_huidawenti));
        RecyclerView questions = red.findViewById(R.id.mEasyRecylerView);
        View first = AppTestSupport.row(questions, 0);
        type(first, R.id.ed_wenti1, "本店招牌是什么");
        type(first, R.id.ed_daan1a, "凉皮");
        type(first, R.id.ed_daan1b, "肉夹馍");
        type(first, R.id.ed_daan1c, "泡馍");
        click(first.findViewById(R.id.iv_xuanze1b));
        // 页面上的“添加问题”在题目列表之后（题目行里也有一个同名的）
        ViewGroup page = (ViewGroup) questions.getParent();
        // The add-question control is taken as the sibling right after the question list, not the
        // one inside each question row.
        click(page.getChildAt(page.indexOfChild(questions) + 1));
        View again = AppTestSupport.row(questions, 0);
        // After another question is added, row 0 must still show option B as chosen and option A
        // as unchosen, checked through the drawable resource each image was created from.
        assertEquals(R.mipmap.choice3x, shadowOf(((ImageView) again.findViewById(R.id.iv_xuanze1b)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.choice_n3x, shadowOf(((ImageView) again.findViewById(R.id.iv_xuanze1a)).getDrawable()).getCreatedFromResId());
    }
}
