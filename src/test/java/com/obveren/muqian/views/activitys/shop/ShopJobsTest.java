package com.obveren.muqian.views.activitys.shop;

import static com.obveren.muqian.AppTestSupport.putOk;
import static com.obveren.muqian.AppTestSupport.waitToast;
import static com.obveren.muqian.AppTestSupport.click;
import static com.obveren.muqian.ShopTestSupport.clickDialogOk;
import static com.obveren.muqian.ShopTestSupport.clickInPopup;
import static com.obveren.muqian.AppTestSupport.findByText;
import static com.obveren.muqian.ShopTestSupport.inRow;
import static com.obveren.muqian.AppTestSupport.texts;
import static com.obveren.muqian.ShopTestSupport.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.obveren.muqian.AppTestSupport;
import com.obveren.muqian.R;
import com.obveren.muqian.ShopTestSupport;
import com.obveren.muqian.views.activitys.MainActivity;
import com.obveren.muqian.views.activitys.currently.JubaoActivity;
import com.obveren.muqian.views.activitys.me.NavigationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * 店铺：频道店铺列表和关注、关注的店铺、店铺主页。
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    @After
    public void tearDown() {
        AppTestSupport.closeActivities();
        AppTestSupport.stopServer();
    }

    /** 从首页进店铺 tab */
    private static Activity openShopTab() {
        Activity main = AppTestSupport.launch(MainActivity.class, null);
        click(((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(MainActivity.TAB_TWO));
        return main;
    }

    private static JsonArray followedShops(String token) {
        return putOk("question/getattentionlist", "_t", token, "type", "2", "pn", "1").getAsJsonObject("data")
                .getAsJsonArray("list");
    }

    @Test
    public void shopListShowsChannelsAndFollowsAShop() {
        AppTestSupport.startServer();
        String token = AppTestSupport.loginNewUser().token;
        Activity main = openShopTab();
        View root = main.getWindow().getDecorView();
        waitText(main, "示例小店");
        // 各页的列表请求都回来再点（先发的请求后回来会把行的关注状态盖回去）
        ShopTestSupport.homeSettled();
        String shown = texts(root);
        assertTrue(shown, shown.contains("热门") && shown.contains("最新") && shown.contains("美食"));
        assertTrue(shown, shown.contains("主营:小吃快餐"));

        click(inRow(root, "示例小店", R.id.btn_guanzhu));
        clickInPopup("确定");
        waitToast("关注成功");
        AppTestSupport.waitFor("行显示已关注", 5000,
                () -> inRow(root, "示例小店", R.id.ll_guanzhu).getVisibility() == View.VISIBLE);
        JsonArray followed = followedShops(token);
        assertEquals(1, followed.size());
        assertEquals("示例小店", followed.get(0).getAsJsonObject().get("shop_name").getAsString());
    }

    @Test
    public void followedShopsListUnfollows() {
        AppTestSupport.startServer();
        String token = AppTestSupport.loginNewUser().token;
        putOk("question/editattention", "_t", token, "type", "2", "pid", ShopTestSupport.DEMO_SHOP);
        Activity main = openShopTab();
        View root = main.getWindow().getDecorView();
        click(main.findViewById(R.id.guanzhu));
        waitText(main, "示例小店");
        ShopTestSupport.homeSettled();

        click(inRow(root, "示例小店", R.id.btn_guanzhu));
        clickInPopup("确定");
        waitToast("取消关注成功");
        AppTestSupport.waitFor("行被移走", 5000, () -> !texts(root).contains("示例小店"));
        assertEquals(0, followedShops(token).size());
    }

    @Test
    public void shopPageFollowsChatsCallsNavigatesSharesLikesReports() {
        BackendServer server = AppTestSupport.startServer();
        String postId = ShopTestSupport.livePromotion(server, "开业大酬宾");
        AppTestSupport.loginNewUser();
        Activity main = openShopTab();
        waitText(main, "示例小店");
        click(inRow(main.getWindow().getDecorView(), "示例小店", R.id.ll_item));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(ShopTestSupport.DEMO_SHOP, open.getStringExtra("userid"));

        Activity shop = AppTestSupport.launch(ShopInfoActivity.class, open);
        View root = shop.getWindow().getDecorView();
        waitText(shop, "主营：小吃快餐");
        String shown = texts(root);
        assertTrue(shown, shown.contains("示例小店") && shown.contains("陕西省西安市雁塔区科技路")
                && shown.contains("13800000000"));

        // 关注
        click(shop.findViewById(R.id.ll_gz));
        waitToast("关注成功");
        assertEquals(View.VISIBLE, shop.findViewById(R.id.ll_guanzhu_yes).getVisibility());
        // 和店主聊天
        click(shop.findViewById(R.id.ll_liaotian));
        Intent chat = AppTestSupport.waitStarted(shop, "打开会话");
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals(ShopTestSupport.DEMO_OWNER, chat.getData().getQueryParameter("targetId"));
        // 打电话
        click(ShopTestSupport.near(findByText(root, "拨打"), R.id.iv_call_phone));
        clickDialogOk();
        Intent dial = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
        // 导航
        click(findByText(root, "到这里去"));
        Intent nav = shadowOf(shop).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), nav.getComponent().getClassName());
        assertEquals("34.2065", nav.getStringExtra("weidu"));
        assertEquals("108.913", nav.getStringExtra("jingdu"));
        // 分享
        click(shop.findViewById(R.id.tv_fenxiang));
        click(AppTestSupport.latestPopup().getContentView().findViewById(R.id.ll_weixin));
        AppTestSupport.waitFor("分享回报", 5000,
                () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("分享成功"));

        // 店铺的推广（铺满列表的宽度）：点赞、举报
        ShopTestSupport.waitRow(root, R.id.mEasyRecylerView, "开业大酬宾");
        assertEquals(shop.findViewById(R.id.mEasyRecylerView).getWidth(), inRow(root, "开业大酬宾", R.id.ll_item).getWidth());
        click(inRow(root, "开业大酬宾", R.id.ll_zan));
        AppTestSupport.waitFor("赞数", 5000,
                () -> "1".contentEquals(((TextView) inRow(root, "开业大酬宾", R.id.tv_zan)).getText()));
        click(inRow(root, "开业大酬宾", R.id.tv_jubao));
        Intent report = shadowOf(shop).getNextStartedActivity();
        assertEquals(JubaoActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(postId, report.getStringExtra("qid"));
        assertEquals("2", report.getStringExtra("type"));
    }

    @Test
    public void ownerDeletesOwnPromotionFromShopPage() {
        BackendServer server = AppTestSupport.startServer();
        String postId = ShopTestSupport.livePromotion(server, "开业大酬宾");
        String token = AppTestSupport.login(ShopTestSupport.DEMO_PHONE, ShopTestSupport.DEMO_PASSWORD).token;
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShopInfoActivity.class)
                .putExtra("userid", ShopTestSupport.DEMO_SHOP).putExtra("username", "示例小店");
        Activity shop = AppTestSupport.launch(ShopInfoActivity.class, open);
        View root = shop.getWindow().getDecorView();
        ShopTestSupport.waitRow(root, R.id.mEasyRecylerView, "开业大酬宾");
        AppTestSupport.waitFor("自己的店没有关注和聊天", 5000,
                () -> shop.findViewById(R.id.ll_bottom).getVisibility() == View.GONE);
        click(inRow(root, "开业大酬宾", R.id.tv_jubao));
        clickDialogOk();
        AppTestSupport.waitFor("行被删掉", 5000, () -> !texts(root).contains("开业大酬宾"));
        assertFalse(AppTestSupport.put("question/getpromotion", "_t", token, "id", postId)
                .get("flag").getAsString().equals("0"));
    }
}
