/*
 * Drives the wallet screens end to end against a locally started backend: a new user receives a
 * 10-yuan reward from a second user, then opens the wallet from the home page's "me" tab. The
 * first test binds a WeChat account by setting the `umeng.openid` and `umeng.name` system
 * properties, withdraws twice, settles both withdrawals through the admin endpoint and checks the
 * trade history. The second test checks that binding a bank card depends on the static
 * `SecurePayService.PAID` flag. `openWallet` must run first in each test because it starts the
 * server and fills `token`, which `pass()` reads.
 */
package com.obveren.muqian.views.activitys.me;

import static com.obveren.muqian.AppTestSupport.click;
import static com.obveren.muqian.AppTestSupport.data;
import static com.obveren.muqian.AppTestSupport.nextStarted;
import static com.obveren.muqian.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lianlian.securepay.SecurePayService;
import com.obveren.muqian.AppTestSupport;
import com.obveren.muqian.R;
import com.obveren.muqian.views.activitys.MainActivity;
import com.obveren.muqian.views.activitys.packet.TradeDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.TestPayments;

/** 钱包、绑定微信并提现、绑定银行卡、交易明细 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * Token of the user logged in by `openWallet`; `pass()` reads it, so it is only valid after
     * `openWallet` has run in the same test.
     */
    private String token;

    /**
     * Undoes every piece of global state the tests change, so each test starts from the same
     * defaults: the WeChat identity properties, the pay flag that the bank-card test expects to
     * start false, the open activities and the server.
     */
    @After
    public void tearDown() {
        AppTestSupport.closeActivities();
        System.clearProperty("umeng.openid");
        System.clearProperty("umeng.name");
        SecurePayService.PAID = false;
        AppTestSupport.stopServer();
    }

    /** 登录一个新用户，另一用户打赏他 10 元（支付服务通知已付），从首页的“我的”打开钱包 */
    private PacketActivity openWallet() {
        BackendServer server = AppTestSupport.startServer();
        AppTestSupport.Account me = AppTestSupport.loginNewUser("13900000001", "abc123");
        token = me.token;
        AppTestSupport.Account other = AppTestSupport.newUser("13900000002", "abc123");
        // The second user creates a 10-yuan order to the first user, and `payLatestOrder`
        // completes that user's newest order, so the wallet opens with a balance of 10.00.
        data("pay/create", "_t", other.token, "type", "2", "uid", me.id, "money", "10", "pid", "", "pay", "1");
        TestPayments.payLatestOrder(server, other.id);

        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
        click(((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(MainActivity.TAB_ME));
        // The tab's content loads asynchronously, so the test waits until both the withdrawal
        // entry exists and the username shows the logged-in account before clicking.
        AppTestSupport.waitFor("我的页面", 10000, () -> main.findViewById(R.id.ll_withdrawals) != null
                && ((TextView) main.findViewById(R.id.tv_username)).getText().toString().equals("用户0001"));
        click(main, R.id.ll_withdrawals);
        Intent intent = nextStarted(main);
        assertEquals(PacketActivity.class.getName(), intent.getComponent().getClassName());
        PacketActivity wallet = AppTestSupport.launch(PacketActivity.class, intent);
        // The wallet's balance text reaching "10.00" confirms that the paid reward was credited
        // before any withdrawal is tried.
        AppTestSupport.waitFor("余额", 10000, () -> "10.00".equals(((TextView) wallet.findViewById(R.id.tv_price)).getText().toString()));
        return wallet;
    }

    @Test
    public void bindWeChatWithdrawAndSeeHistory() {
        PacketActivity wallet = openWallet();

        click(wallet, R.id.tv_withdraw);
        TiXianActivity tixian = AppTestSupport.launch(TiXianActivity.class, nextStarted(wallet));
        EditText amount = tixian.findViewById(R.id.tv_price);
        AppTestSupport.waitFor("可提现余额", 10000, () -> "10.00".equals(amount.getText().toString()));
        assertEquals("可提现余额为10.00元", amount.getHint().toString());

        // 未授权微信时不能提现
        click(tixian, R.id.btn_tixian);
        // With no WeChat identity bound yet, withdrawal is refused before any amount check runs.
        assertEquals("请先进行微信授权", ShadowToast.getTextOfLatestToast());
        // Binding reads the identity from these system properties, so they must be set before the
        // bind row is clicked; `tearDown` clears them again.
        System.setProperty("umeng.openid", "wx-openid-1");
        System.setProperty("umeng.name", "微信小王");
        click(tixian, R.id.ll_bind);
        AppTestSupport.waitFor("授权成功", 10000, () -> "微信授权成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("微信小王", ((TextView) tixian.findViewById(R.id.tv_wxnumber)).getText().toString());
        assertEquals("微信小王", pass().get("wname").getAsString());

        // 额度、最低金额
        amount.setText("20");
        // An amount of 20 is above the 10.00 balance, so the limit check fires.
        click(tixian, R.id.btn_tixian);
        assertEquals("超过提现额度", ShadowToast.getTextOfLatestToast());
        amount.setText("1.5");
        // An amount of 1.5 is within the balance but below the 2-yuan minimum.
        click(tixian, R.id.btn_tixian);
        assertEquals("提现金额最低2元", ShadowToast.getTextOfLatestToast());

        amount.setText("6.5");
        click(tixian, R.id.btn_tixian);
        AppTestSupport.waitFor("提现提交", 10000, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("提交成功"));
        // After withdrawing 6.50 from 10.00, the field refills with the remaining 3.50.
        AppTestSupport.waitFor("余额刷新", 10000, () -> "3.50".equals(amount.getText().toString()));
        // The backend stores the same 3.50 balance as "350", so its income field counts in
        // hundredths of a yuan.
        assertEquals("350", pass().get("income").getAsString());

        // 运营处理提现：打款；再提 3.30 被拒，退回余额
        data("admin/settle-withdrawal", "phone", "13900000001", "ok", "1");
        amount.setText("3.3");
        click(tixian, R.id.btn_tixian);
        AppTestSupport.waitFor("余额刷新", 10000, () -> "0.20".equals(amount.getText().toString()));
        data("admin/settle-withdrawal", "phone", "13900000001", "ok", "0");

        click(wallet, R.id.ll_trade_detail);
        Activity details = AppTestSupport.launch(TradeDetailsActivity.class, nextStarted(wallet));
        AppTestSupport.waitFor("交易明细", 10000, () -> texts(details.getWindow().getDecorView()).contains("打赏收入"));
        String shown = texts(details.getWindow().getDecorView());
        // History rows appear as bracketed texts: the first withdrawal as successful, the refused
        // one as failed, and the reward as +10.00.
        assertTrue(shown, shown.contains("[-6.50元][成功]"));
        assertTrue(shown, shown.contains("[-3.30元][失败]"));
        assertTrue(shown, shown.contains("+10.00元"));
        // 提现页：已打款
        details.<android.support.v4.view.ViewPager>findViewById(R.id.pagers).setCurrentItem(3);
        // Page index 3 of the pager is the withdrawal-record tab; the test waits for its header
        // before reading the text.
        AppTestSupport.waitFor("提现记录", 10000, () -> texts(details.getWindow().getDecorView()).contains("[提现记录]"));
        String withdrawals = texts(details.getWindow().getDecorView());
        // The search starts at the "[提现记录]" header, so these matches must come from the withdrawal
        // page and not from rows shown earlier on the first page.
        assertTrue(withdrawals, withdrawals.indexOf("[-6.50元][成功]", withdrawals.indexOf("[提现记录]")) > 0);
        assertTrue(withdrawals, withdrawals.indexOf("[-3.30元][失败]", withdrawals.indexOf("[提现记录]")) > 0);

        // The balance row on the wallet opens `DoDaiLiActivity`, whose content text must read the
        // balance terms.
        DoDaiLiActivity terms = AppTestSupport.open(wallet, R.id.ll_yue, DoDaiLiActivity.class);
        AppTestSupport.waitFor("余额条款", 10000, () -> "余额条款".equals(((TextView) terms.findViewById(R.id.tv_content)).getText().toString().trim()));
    }

    @Test
    public void bindBankCardOnlyWhenThePayServiceSigns() {
        PacketActivity wallet = openWallet();
        click(wallet, R.id.ll_bank_card);
        BindCardActivity card = AppTestSupport.launch(BindCardActivity.class, nextStarted(wallet));

        click(card, R.id.baocun_btn);
        // Saving with every field empty stops at the first check, the name.
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) card.findViewById(R.id.et_password)).setText("王小二");
        ((TextView) card.findViewById(R.id.et_idnumber)).setText("610113199001011234");
        ((TextView) card.findViewById(R.id.et_phone)).setText("6222020200112233445");

        // 支付服务默认未签约
        click(card, R.id.baocun_btn);
        // While `SecurePayService.PAID` is false, saving reports "未支付" and the card page stays
        // open.
        AppTestSupport.waitFor("未签约", 10000, () -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!card.isFinishing());

        // Once the flag is true, the same filled form saves, shows success and finishes the page.
        SecurePayService.PAID = true;
        click(card, R.id.baocun_btn);
        AppTestSupport.waitFor("绑卡成功", 10000, () -> "绑卡成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(card.isFinishing());
    }

    /** 后端 passport/center 里我的 pass */
    private com.google.gson.JsonObject pass() {
        // Reads the current user's `pass` object from `passport/center`, used to confirm that the
        // bound WeChat name and the balance reached the backend.
        return data("passport/center", "_t", token).getAsJsonObject("pass");
    }
}
