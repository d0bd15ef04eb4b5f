/*
 * Drives the shop screens end to end under Robolectric against a backend started in each test. The
 * flows are applying for a personal or company shop, viewing and editing an approved shop,
 * handling its promotions and fans, and buying an upgrade. Each test starts the server and logs in
 * through AppTestSupport. It reaches the shop through openMeTab and tapMyShop, follows each new
 * screen with started, and checks both the UI and the record returned by shopInfo. Admin endpoints
 * such as admin/approve-shop are called directly between UI steps to approve pending applications
 * and changes.
 */
package com.obveren.muqian.views.activitys.me;

import static com.obveren.muqian.AppTestSupport.putOk;
import static com.obveren.muqian.AppTestSupport.started;
import static com.obveren.muqian.AppTestSupport.text;
import static com.obveren.muqian.AppTestSupport.type;
import static com.obveren.muqian.AppTestSupport.waitToast;
import static com.obveren.muqian.AppTestSupport.click;
import static com.obveren.muqian.ShopTestSupport.clickDialogOk;
import static com.obveren.muqian.ShopTestSupport.inRow;
import static com.obveren.muqian.AppTestSupport.texts;
import static com.obveren.muqian.ShopTestSupport.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.obveren.muqian.AppTestSupport;
import com.obveren.muqian.R;
import com.obveren.muqian.ShopTestSupport;
import com.obveren.muqian.domain.params.UpLoadImageParams;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.views.activitys.MainActivity;
import com.obveren.muqian.views.activitys.shop.ShopDataActivity;
import com.obveren.muqian.views.activitys.shop.UpdateShopNameActivity;
import com.obveren.myutils.http.RetrofitManger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.TestPayments;

/**
 * 我的店铺：申请个人/企业店铺、我的店铺和店铺资料、我的推广和粉丝、店铺升级。
 */
@RunWith(RobolectricTestRunner.class)
public class MyShopJobsTest {

    /**
     * Runs after every test even when it fails. PayTask.PAID is static, so it is reset here;
     * otherwise a true value set by the upgrade test would carry into later tests.
     */
    @After
    public void tearDown() {
        PayTask.PAID = false;
        AppTestSupport.closeActivities();
        AppTestSupport.stopServer();
    }

    /** 首页进“我的”tab */
    private static Activity openMeTab() {
        // The Me tab is chosen by its index MainActivity.TAB_ME inside the tabs container, and the
        // click happens only after homeSettled returns.
        Activity main = AppTestSupport.launch(MainActivity.class, null);
        ShopTestSupport.homeSettled();
        click(((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(MainActivity.TAB_ME));
        return main;
    }

    /** “我的”里点“店铺认证”，返回打开的界面（没打开时为 null） */
    private static Intent tapMyShop(Activity main) {
        // Clearing the started activities and the toasts first means the wait below ends only on
        // what this tap produces, either a new activity or a toast. The method returns null when
        // only a toast appeared, as when the shop is still under review.
        shadowOf(main).clearNextStartedActivities();
        ShadowToast.reset();
        click(main.findViewById(R.id.ll_wizard_authentication));
        // The tap gets up to 10 seconds to open a screen or show a toast.
        AppTestSupport.waitFor("店铺认证", 10000, () -> shadowOf(main).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null);
        return shadowOf(main).peekNextStartedActivity();
    }

    /** 后端上我的店铺资料 */
    private static JsonObject shopInfo(String token) {
        // Reads the shop record from data.pass.shop_info in the passport/center reply for the
        // given token.
        return putOk("passport/center", "_t", token).getAsJsonObject("data").getAsJsonObject("pass")
                .getAsJsonObject("shop_info");
    }

    /** 不经界面传一张图，返回后端给它的文件编号（后端按上传先后编号） */
    private static int uploadedFileNo(String token) throws Exception {
        // Uploads a three-byte image through the app's own MeReposition Retrofit interface without
        // going through the UI. Because the backend numbers files by upload order, the result
        // marks a point in time: any file uploaded later has a larger number.
        UpLoadImageParams params = new UpLoadImageParams();
        params.set_t(token);
        params.setImage(new byte[]{1, 2, 3});
        return fileNo(RetrofitManger.initRetrofit().create(MeReposition.class).upLoadImage(params).execute()
                .body().getData().getImage());
    }

    private static int fileNo(String url) {
        // The greedy pattern keeps the digits between the last '-' and the file extension; for
        // example, a URL ending in img-42.jpg gives 42. If a URL doesn't match the pattern,
        // replaceAll leaves it unchanged and parseInt throws NumberFormatException.
        return Integer.parseInt(url.replaceAll(".*-(\\d+)\\.\\w+$", "$1"));
    }

    /** 在频道选择里勾上一个一级频道并确定 */
    private static void pickChannel(Activity from, String name) {
        // The channel picker must be the next activity started from 'from'. The method waits for
        // the named row, ticks its circle, confirms, and then requires the picker to finish.
        PinDao1ActivityNew pindao = started(from, PinDao1ActivityNew.class);
        View root = pindao.getWindow().getDecorView();
        ShopTestSupport.waitRow(root, R.id.mEasyRecylerView, name);
        click(inRow(root, name, R.id.iv_quanquan));
        click(pindao.findViewById(R.id.tv_ok));
        assertTrue(pindao.isFinishing());
    }

    @Test
    public void personalShopApplicationWaitsForReviewThenOpensMyShop() {
        // A new user has no shop, so the first tap on store verification opens CreateShopActivity.
        AppTestSupport.startServer();
        AppTestSupport.Account me = AppTestSupport.loginNewUser();
        ShopTestSupport.mediaScanner();
        Activity main = openMeTab();
        tapMyShop(main);
        CreateShopActivity create = started(main, CreateShopActivity.class);
        // Tapping ll_geren switches the form to the personal application.
        click(create.findViewById(R.id.ll_geren));
        View form = AppTestSupport.fragment(create, GeRenFragment.class).getView();
        // 定位填好了所在地区；先不选频道、不拍手持身份证照
        AppTestSupport.waitFor("定位", 5000, () -> "雁塔区".equals(text(form, R.id.tv_diqu)));

        // Every text field is filled but channel and ID photo are left empty, so the next two
        // submits check the validation order: channel first, then the handheld ID photo.
        type(form, R.id.ed_dianpu_name, "小王面馆");
        type(form, R.id.ed_yingyefanwei, "面食");
        type(form, R.id.ed_shenqingname, "王五");
        type(form, R.id.ed_id_number, "610113199001011234");
        type(form, R.id.ed_phone_number, me.phone);
        click(form.findViewById(R.id.btn_submit));
        assertEquals("请选择频道", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.ll_pindao));
        pickChannel(create, "美食");
        // The channel label keeps a trailing space after the name.
        assertEquals("美食 ", text(form, R.id.tv_pindao));
        click(form.findViewById(R.id.btn_submit));
        assertEquals("请添加手持身份证照", ShadowToast.getTextOfLatestToast());

        // The handheld ID photo comes from the camera option in the dialog, and takePhoto supplies
        // a solid blue picture.
        click(form.findViewById(R.id.iv_idzhao1));
        ShopTestSupport.clickInDialog("拍照");
        ShopTestSupport.takePhoto(create, Color.BLUE);
        // 详细地址：地图上选一个地方
        click(form.findViewById(R.id.ed_address));
        SelectAddressActivity address = started(create, SelectAddressActivity.class);
        View list = address.getWindow().getDecorView();
        ShopTestSupport.waitRow(list, R.id.EasyRecyclerView, "知新广场");
        // Choosing a row in the map list fills the address field with the full province, city,
        // district and place text.
        click(inRow(list, "知新广场", R.id.ll_item));
        assertEquals("陕西省西安市雁塔区知新广场", text(form, R.id.ed_address));

        // With every field set, the submit succeeds, closes the form and starts
        // CreateShopSuccessActivity.
        click(form.findViewById(R.id.btn_submit));
        waitToast("审核资料提交成功");
        assertTrue(create.isFinishing());
        assertEquals(CreateShopSuccessActivity.class.getName(),
                shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        JsonObject shop = shopInfo(me.token);
        // Right after submission, is_pass is expected to be 2 and shop_cate 1 for a personal shop.
        // Picking the single first-level channel 美食 is expected to store three channel ids.
        assertEquals("2", shop.get("is_pass").getAsString());
        assertEquals("小王面馆", shop.get("shop_name").getAsString());
        assertEquals("1", shop.get("shop_cate").getAsString());
        assertEquals("101,102,103", shop.get("chanel_id").getAsString());
        assertEquals("610113", shop.get("addr").getAsString());
        assertFalse(shop.get("card_image").getAsString().isEmpty());

        // 审核中；后台（admin/approve-shop）通过后进我的店铺
        assertEquals(null, tapMyShop(main));
        assertEquals("店铺正在审核中，请您耐心等待", ShadowToast.getTextOfLatestToast());
        putOk("admin/approve-shop", "phone", me.phone, "pass", "1");
        // After admin/approve-shop the same tap goes straight to MyShopActivity.
        assertEquals(MyShopActivity.class.getName(), tapMyShop(main).getComponent().getClassName());
    }

    @Test
    public void companyShopApplicationSendsLicenceAndIdPhotos() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.Account me = AppTestSupport.loginNewUser();
        ShopTestSupport.mediaScanner();
        Activity main = openMeTab();
        tapMyShop(main);
        CreateShopActivity create = started(main, CreateShopActivity.class);
        // The company form is read without tapping a type first, unlike the personal test, which
        // taps ll_geren.
        View form = AppTestSupport.fragment(create, QiyqFragment.class).getView();
        AppTestSupport.waitFor("定位", 5000, () -> "雁塔区".equals(text(form, R.id.tv_diqu)));
        // The full company name is a single space; the backend rejects it with the full_name
        // message shown below.
        type(form, R.id.ed_qiye_name, " ");
        type(form, R.id.ed_qiyeperson_name, "李四");
        type(form, R.id.ed_zhizhao_number, "91610113MA00000000");
        click(form.findViewById(R.id.iv_zhizhao1));
        ShopTestSupport.clickInDialog("拍照");
        ShopTestSupport.takePhoto(create, Color.GREEN);
        type(form, R.id.ed_qiye_mingchneg, "小李餐厅");
        type(form, R.id.ed_yingyefanwei, "家常菜");
        click(form.findViewById(R.id.ll_pindao));
        pickChannel(create, "生活服务");
        type(form, R.id.ed_phone_number, me.phone);
        type(form, R.id.ed_shenqingname, "李四");
        type(form, R.id.ed_id_number, "610113199001015678");
        click(form.findViewById(R.id.iv_idzhao1));
        ShopTestSupport.clickInDialog("拍照");
        ShopTestSupport.takePhoto(create, Color.RED);

        // 企业全称只有空格：两张图传上去了，开店被后端拒绝；改好再提交，开店用的是再提交时传的图
        click(form.findViewById(R.id.btn_submit));
        waitToast("请填写完整的店铺资料（full_name）");
        // This extra upload happens after the failed submit, so its number is above both images
        // that submit sent. The card_image and business_img numbers checked below must be larger,
        // which shows the second submit uploaded both images again.
        int before = uploadedFileNo(me.token);
        type(form, R.id.ed_qiye_name, "西安小李餐饮有限公司");
        click(form.findViewById(R.id.btn_submit));
        waitToast("审核资料提交成功");
        JsonObject shop = shopInfo(me.token);
        assertEquals("2", shop.get("is_pass").getAsString());
        assertTrue(shop.toString(), fileNo(shop.get("card_image").getAsString()) > before
                && fileNo(shop.get("business_img").getAsString()) > before);
        // A company application is expected to store shop_cate 2 and, for the 生活服务 pick,
        // chanel_pid 3.
        assertEquals("2", shop.get("shop_cate").getAsString());
        assertEquals("小李餐厅", shop.get("shop_name").getAsString());
        assertEquals("西安小李餐饮有限公司", shop.get("full_name").getAsString());
        assertEquals("3", shop.get("chanel_pid").getAsString());
        assertFalse(shop.get("business_img").getAsString().isEmpty());
    }

    @Test
    public void myShopShowsShopAndEditsNameAvatarAndChannels() {
        AppTestSupport.startServer();
        // The demo account already owns an approved shop, so tapMyShop opens MyShopActivity
        // directly.
        String token = AppTestSupport.login(ShopTestSupport.DEMO_PHONE, ShopTestSupport.DEMO_PASSWORD).token;
        ShopTestSupport.mediaScanner();
        Activity main = openMeTab();
        tapMyShop(main);
        MyShopActivity myShop = started(main, MyShopActivity.class);
        waitText(myShop, "到期时间 永久");
        assertTrue(texts(myShop.getWindow().getDecorView()).contains("示例小店"));

        // 资料还没回来就退出店铺资料，不出错
        ActivityController<ShopDataActivity> left = Robolectric.buildActivity(ShopDataActivity.class).create();
        left.get().finish();
        left.destroy();
        AppTestSupport.waitRepliesHandled();

        click(myShop.findViewById(R.id.ll_ziliao));
        ShopDataActivity data = started(myShop, ShopDataActivity.class);
        // The test waits for the channel label before reading the other fields, using it as the
        // sign that the shop data is on screen.
        waitText(data, "美食 ");
        String shown = texts(data.getWindow().getDecorView());
        assertTrue(shown, shown.contains("示例小店") && shown.contains("演示用店铺") && shown.contains("小吃快餐")
                && shown.contains("陕西省西安市雁塔区科技路") && shown.contains("13800000000"));

        // 店名
        click(data.findViewById(R.id.ll_name));
        UpdateShopNameActivity name = started(data, UpdateShopNameActivity.class);
        EditText field = (EditText) name.findViewById(R.id.et_shop_brief);
        // The field is filled with the current name after the screen opens, so the test waits for
        // that before replacing the text.
        AppTestSupport.waitFor("原店名", 5000, () -> "示例小店".contentEquals(field.getText()));
        field.setText("老王小店");
        click(name.findViewById(R.id.tv_eleast));
        waitToast("修改成功");
        assertTrue(name.isFinishing());
        // The new name must appear both on the shop data screen and on the shop screen behind it.
        waitText(data, "老王小店");
        waitText(myShop, "老王小店");

        // 头像：拍照、裁剪、上传
        click(data.findViewById(R.id.ll_touxiang));
        ShopTestSupport.clickInDialog("拍照");
        ShopTestSupport.takePhoto(data, Color.YELLOW);
        // After the photo, the screen asks for a crop with the CROP action for a result. The test
        // answers with a 200x200 bitmap in the data extra, which the screen uploads as the shop
        // image.
        Intent crop = shadowOf(data).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap cropped = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        shadowOf(data).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        waitToast("设置成功");
        JsonObject info = shopInfo(token);
        // The stored shop_img must be a URL under /files/.
        assertTrue(info.get("shop_img").getAsString().contains("/files/"));

        // 频道：改动要等后台审核
        click(data.findViewById(R.id.ll_channel));
        pickChannel(data, "丽人");
        waitToast("提交修改成功，请等待审核");
        // A channel change stays pending until the admin approval call; only after it is
        // chanel_pid expected to read 1,4.
        putOk("admin/approve-shop", "phone", ShopTestSupport.DEMO_PHONE, "pass", "1");
        info = shopInfo(token);
        assertEquals("1,4", info.get("chanel_pid").getAsString());

        // 地址：换了地区，原来的详细地址不再一起提交
        click(data.findViewById(R.id.ll_address));
        UpdateAddressActivity address = started(data, UpdateAddressActivity.class);
        TextView detail = address.findViewById(R.id.ed_address);
        AppTestSupport.waitFor("原地址", 5000, () -> detail.getText().length() > 0);
        click(address.findViewById(R.id.ll_diqu));
        // The district picker is answered directly with its cityname and cityid extras.
        Intent pick = shadowOf(address).getNextStartedActivityForResult().intent;
        shadowOf(address).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("cityname", "东城区").putExtra("cityid", "110101"));
        // The earlier channel change showed the same toast text, so it is cleared here; otherwise
        // waitToast could match the old toast.
        ShadowToast.reset();
        click(address.findViewById(R.id.tv_eleast));
        waitToast("提交修改成功，请等待审核");
        putOk("admin/approve-shop", "phone", ShopTestSupport.DEMO_PHONE, "pass", "1");
        info = shopInfo(token);
        // After approval, addr holds the new district id and shop_addr is empty because the old
        // street address was not sent with the new district.
        assertEquals("110101", info.get("addr").getAsString());
        assertEquals("", info.get("shop_addr").getAsString());
    }

    @Test
    public void myPromotionsLikeAndDeleteAndMyFansList() {
        BackendServer server = AppTestSupport.startServer();
        // Adds a live promotion to the demo shop.
        ShopTestSupport.livePromotion(server, "开业大酬宾");
        AppTestSupport.Account fan = AppTestSupport.newUser(AppTestSupport.newPhone(), "abc123");
        // The new user follows the demo shop through the backend with type 2. The UI session then
        // belongs to the demo owner, who logs in next.
        putOk("question/editattention", "_t", fan.token, "type", "2", "pid", ShopTestSupport.DEMO_SHOP);
        AppTestSupport.login(ShopTestSupport.DEMO_PHONE, ShopTestSupport.DEMO_PASSWORD);
        Activity main = openMeTab();
        tapMyShop(main);
        MyShopActivity myShop = started(main, MyShopActivity.class);

        // ll_withdrawals opens the owner's promotions list.
        click(myShop.findViewById(R.id.ll_withdrawals));
        MeExtensionActivity promos = started(myShop, MeExtensionActivity.class);
        View root = promos.getWindow().getDecorView();
        ShopTestSupport.waitRow(root, R.id.mPullableRecyclerView, "开业大酬宾");
        // 推广行按布局铺满列表的宽度
        assertEquals(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ((View) inRow(root, "开业大酬宾", R.id.ll_item).getParent()).getLayoutParams().width);
        click(inRow(root, "开业大酬宾", R.id.ll_zan));
        AppTestSupport.waitFor("赞数", 5000,
                () -> "1".contentEquals(((TextView) inRow(root, "开业大酬宾", R.id.tv_zan)).getText()));
        // On the owner's own promotion, the report button is labelled 删除 and deletes the post
        // after the dialog is confirmed.
        assertEquals("删除", ((TextView) inRow(root, "开业大酬宾", R.id.tv_jubao)).getText().toString());
        click(inRow(root, "开业大酬宾", R.id.tv_jubao));
        clickDialogOk();
        waitText(promos, "暂无动态");
        // The backend must also hold no shop posts afterwards, not just the empty list on screen.
        assertEquals(0, ShopTestSupport.shopPosts().size());

        click(myShop.findViewById(R.id.ll_my_fans));
        MyFansActivity fans = started(myShop, MyFansActivity.class);
        View fansRoot = fans.getWindow().getDecorView();
        ShopTestSupport.waitRow(fansRoot, R.id.mPullableRecyclerView, fan.name);
        // Tapping a fan's avatar starts UserInfoActivity with the fan's name in the username
        // extra.
        click(inRow(fansRoot, fan.name, R.id.iv_touxiang));
        Intent user = shadowOf(fans).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(fan.name, user.getStringExtra("username"));
        // 粉丝行显示关注状态：没回关的显示“+ 关注”，关注后变成互相关注
        assertEquals(View.VISIBLE, inRow(fansRoot, fan.name, R.id.ll_noguanzhu).getVisibility());
        click(inRow(fansRoot, fan.name, R.id.btn_guanzhu));
        View pop = AppTestSupport.latestPopup().getContentView();
        assertEquals("确定关注?", text(pop, R.id.tv_title));
        click(pop.findViewById(R.id.tv_ok));
        AppTestSupport.waitFor("互相关注", 5000,
                () -> inRow(fansRoot, fan.name, R.id.ll_huxiangguanzhu).getVisibility() == View.VISIBLE);
    }

    @Test
    public void upgradeStaysUnpaidUntilThePaymentGoesThrough() {
        BackendServer server = AppTestSupport.startServer();
        String token = AppTestSupport.login(ShopTestSupport.DEMO_PHONE, ShopTestSupport.DEMO_PASSWORD).token;
        Activity main = openMeTab();
        tapMyShop(main);
        MyShopActivity myShop = started(main, MyShopActivity.class);
        click(myShop.findViewById(R.id.ll_extension));
        UpgradeActivity upgrade = started(myShop, UpgradeActivity.class);
        // The page is ready once the 100元 price appears, and the 300元 price must be shown too.
        waitText(upgrade, "100元");
        assertTrue(texts(upgrade.getWindow().getDecorView()).contains("300元"));

        // 银牌，支付宝：替身回“未支付”
        click(upgrade.findViewById(R.id.ll_yinpai));
        click(upgrade.findViewById(R.id.tv_kaitong));
        AppTestSupport.waitFor("支付方式", 5000, ShopTestSupport::popupShowing);
        click(AppTestSupport.latestPopup().getContentView().findViewById(R.id.ll_zhifubao));
        // A failed payment keeps the page open and leaves the shop at level 1.
        waitToast("支付失败");
        assertFalse(upgrade.isFinishing());
        assertEquals("1", shopInfo(token).get("level").getAsString());

        // 付成了：页面关掉，支付通知到后端后升为银牌
        PayTask.PAID = true;
        ShadowToast.reset();
        click(upgrade.findViewById(R.id.tv_kaitong));
        AppTestSupport.waitFor("支付方式", 5000, ShopTestSupport::popupShowing);
        click(AppTestSupport.latestPopup().getContentView().findViewById(R.id.ll_zhifubao));
        waitToast("支付成功");
        assertTrue(upgrade.isFinishing());
        // payLatestOrder marks the demo owner's newest order as paid on the server, and the level
        // is read only after that call.
        TestPayments.payLatestOrder(server, ShopTestSupport.DEMO_OWNER);
        JsonObject shop = shopInfo(token);
        assertEquals("2", shop.get("level").getAsString());

        // 已是银牌不能再买银牌
        UpgradeActivity again = AppTestSupport.launch(UpgradeActivity.class, null);
        click(again.findViewById(R.id.ll_yinpai));
        click(again.findViewById(R.id.tv_kaitong));
        waitToast("您已是银牌会员,无法继续购买");
    }
}
