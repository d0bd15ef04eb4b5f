/*
 * Robolectric test that buys a district agency through the app's own screens and then checks the
 * commissions it earns. It opens the agency list from the Me tab, reads the income terms, picks
 * province, city and district in nested lists, and opens the agreement with price, user and
 * district extras. A WeChat payment is attempted first and must fail. Then PayTask.PAID is set and
 * an Alipay payment finishes the flow. TestPayments records the payments on the server, and a shop
 * upgrade in that district yields the 10% share shown in the list and the records page.
 */
package com.obveren.muqian.views.activitys.me;

import static com.obveren.muqian.AppTestSupport.click;
import static com.obveren.muqian.AppTestSupport.data;
import static com.obveren.muqian.AppTestSupport.latestPopup;
import static com.obveren.muqian.AppTestSupport.open;
import static com.obveren.muqian.AppTestSupport.row;
import static com.obveren.muqian.AppTestSupport.started;
import static com.obveren.muqian.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.obveren.muqian.AppTestSupport;
import com.obveren.muqian.R;
import com.obveren.muqian.SocialSupport;
import com.obveren.muqian.views.activitys.MainActivity;
import com.obveren.muqian.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import server.BackendServer;
import server.TestPayments;

/** 区县代理：我的代理列表、收益说明、选区县、协议、支付（支付服务默认未付）、分成记录 */
@RunWith(RobolectricTestRunner.class)
public class DistrictAgencyJobsTest {

    @After
    public void tearDown() {
        AppTestSupport.closeActivities();
        // PayTask.PAID is static and this test sets it to true, so it is reset here or later tests
        // would start in the paid state.
        PayTask.PAID = false;
        AppTestSupport.stopServer();
    }

    @Test
    public void buyDistrictAgencyAndSeeItsCommissions() {
        BackendServer server = AppTestSupport.startServer();
        AppTestSupport.Account me = AppTestSupport.loginNewUser("13900000001", "abc123");
        MainActivity main = SocialSupport.openMeTab();
        DistrictandCountyActivity agencies = open(main, R.id.ll_quxian_daili, DistrictandCountyActivity.class);
        // A people_count of "0" shows that the list has loaded for the new user, who has no
        // agencies yet.
        AppTestSupport.waitFor("代理列表", 10000, () -> "0".equals(((TextView) agencies.findViewById(R.id.people_count)).getText().toString()));

        // 收益说明（条款 9）
        ShopClauseActivity clause = open(agencies, R.id.tv_ok, ShopClauseActivity.class);
        // trim() is needed because the clause content may carry surrounding whitespace.
        AppTestSupport.waitFor("收益说明", 10000, () -> "收益说明".equals(((TextView) clause.findViewById(R.id.tv_content)).getText().toString().trim()));

        // 选 陕西省 / 西安市 / 雁塔区
        QuXianActivity choose = open(agencies, R.id.btn_daili, QuXianActivity.class);
        // Confirming before any district is chosen must only show the toast and open nothing.
        click(choose, R.id.tv_ok);
        assertEquals("请选择投放区县", ShadowToast.getTextOfLatestToast());
        // Each level expands a nested RecyclerView inside the clicked row: the province row holds
        // the cities and the city row holds the districts, and row 0 is taken at each level.
        View province = row(choose.findViewById(R.id.mEasyRecylerView), 0);
        click(province.findViewById(R.id.ll_item));
        View city = row(province.findViewById(R.id.mEasyRecylerView), 0);
        click(city.findViewById(R.id.ll_item));
        View area = row(city.findViewById(R.id.mEasyRecylerView), 0);
        assertEquals("雁塔区", ((TextView) area.findViewById(R.id.tv_cityname)).getText().toString());
        click(area.findViewById(R.id.ll_item));
        // One district chosen gives a count of 1 and a price of 1000元.
        assertEquals("确定(1)", ((TextView) choose.findViewById(R.id.tv_ok)).getText().toString());
        assertEquals("1000元", ((TextView) choose.findViewById(R.id.tv_price)).getText().toString());

        QxAgreementActivity agreement = open(choose, R.id.tv_ok, QxAgreementActivity.class);
        // The agreement receives the price without the unit, the logged-in user's id, and 610113
        // as the code of the chosen district.
        assertEquals("1000", agreement.getIntent().getStringExtra("price"));
        assertEquals(me.id, agreement.getIntent().getStringExtra("userid"));
        assertEquals("610113", agreement.getIntent().getStringExtra("quxian"));
        AppTestSupport.waitFor("代理协议", 10000, () -> "区县代理协议".equals(((TextView) agreement.findViewById(R.id.tv_content)).getText().toString().trim()));

        // 微信支付：支付服务答未付
        click(agreement, R.id.btn_daili);
        // btn_daili opens the payment choice as a popup, whose WeChat entry is clicked.
        click(latestPopup().getContentView().findViewById(R.id.ll_weixin));
        // 结果不看 intent：带上结果码 0 也还是未付
        AppTestSupport.launch(WXPayEntryActivity.class, AppTestSupport.nextStarted(agreement).putExtra("localwxapi_err_code", 0));
        AppTestSupport.waitFor("支付失败", 10000, () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed payment leaves the agreement page open and creates no agency on the backend, so
        // the list of cities is empty.
        assertFalse(agreement.isFinishing());
        assertEquals(0, data("passport/mycity", "_t", me.token).getAsJsonArray("list").size());

        // 支付宝付了款（测试把替身设为已付），支付服务的到账通知到后端后代理开通
        PayTask.PAID = true;
        // The same button and popup are used again, this time choosing Alipay.
        click(agreement, R.id.btn_daili);
        click(latestPopup().getContentView().findViewById(R.id.ll_zhifubao));
        // The agreement page finishing marks success, and the district chooser is finished along
        // with it.
        AppTestSupport.waitFor("支付成功", 10000, agreement::isFinishing);
        assertTrue(choose.isFinishing());
        // The agency is recorded on the server only when the latest order is marked paid here.
        TestPayments.payLatestOrder(server, me.id);

        // 该区的店铺升级（100 元）：区县代理分成 10%
        JsonObject owner = data("passport/login", "phone", "13800000000", "password", "demo123");
        // An upgrade order is created with the owner's token and marked paid right after, which
        // gives 10.00, that is 10% of 100 yuan, to the district agent.
        data("pay/create", "_t", owner.get("_t").getAsString(), "type", "1", "cate", "1", "pay", "1");
        TestPayments.payLatestOrder(server, owner.getAsJsonObject("pass").get("id").getAsString());

        DistrictandCountyActivity again = open(main, R.id.ll_quxian_daili, DistrictandCountyActivity.class);
        RecyclerView list = again.findViewById(R.id.mEasyRecylerView);
        // The agency row is at position 1. It starts with the district name and the 10.00
        // commission.
        View agency = row(list, 1);
        assertTrue(texts(agency), texts(agency).startsWith("[雁塔区][10.00]"));
        // The header shows one paying member and a 10.00 total.
        assertEquals("1", ((TextView) again.findViewById(R.id.people_count)).getText().toString());
        assertEquals("10.00", ((TextView) again.findViewById(R.id.perple_price)).getText().toString());
        click(agency.findViewById(R.id.ll_item));
        QuXianDaiLiTwoActivity records = started(again, QuXianDaiLiTwoActivity.class);
        // The records page loads asynchronously, so the wait targets the text "分成金额 10.00". The
        // member's phone number appears masked.
        AppTestSupport.waitFor("分成记录", 10000, () -> texts(records.getWindow().getDecorView()).contains("分成金额 10.00"));
        assertTrue(texts(records.getWindow().getDecorView()).contains("[会员138****0000]"));
    }
}
