/*
 * Robolectric tests of the agent centre and the share centre, run against a local BackendServer.
 * openAgentCentre starts the server, logs in a fresh user, opens the agent centre from the Me tab
 * and waits for the invite code. It stores server and me in fields that the tests then use for the
 * port, token, user id and invite code. teamMemberDetailAndEarnings creates a paying member under
 * me and follows the commission through the team, member-detail and earnings pages and the
 * backend. shareCentreEntries opens the share-centre rows 0 to 4 in list order. tearDown closes
 * activities and stops the server after each test.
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
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obveren.muqian.AppTestSupport;
import com.obveren.muqian.R;
import com.obveren.muqian.SocialSupport;
import com.obveren.muqian.views.activitys.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.TestPayments;

/** 代理中心、团队、成员详情、分成；分享中心（二维码、素材、邀请链接、H5、面对面开通） */
@RunWith(RobolectricTestRunner.class)
public class AgentJobsTest {

    /**
     * Set only by openAgentCentre, so each test has to call it before using server or me.
     */
    private BackendServer server;
    private AppTestSupport.Account me;

    @After
    public void tearDown() {
        AppTestSupport.closeActivities();
        AppTestSupport.stopServer();
    }

    /** 登录新用户，从“我的”进代理中心，等邀请码显示 */
    private DailiCenterActivity openAgentCentre() {
        server = AppTestSupport.startServer();
        me = AppTestSupport.loginNewUser("13900000001", "abc123");
        MainActivity main = SocialSupport.openMeTab();
        DailiCenterActivity centre = open(main, R.id.ll_daili_center, DailiCenterActivity.class);
        // The label reads "邀请码：" followed by the code. An exact match shows that the centre has
        // loaded this user's data before the test opens any sub-page.
        AppTestSupport.waitFor("邀请码", 10000, () -> ("邀请码：" + me.icode).equals(
                ((TextView) centre.findViewById(R.id.tv_personal_data)).getText().toString()));
        return centre;
    }

    @Test
    public void teamMemberDetailAndEarnings() {
        DailiCenterActivity centre = openAgentCentre();
        // 用我的邀请码注册的会员买了区县代理（1000 元，支付服务通知已付）：一级分成 10%
        String phone = "13900000002";
        // Registration needs the SMS code issued for this phone. Passing icode puts the new member
        // under me, and the team list below depends on that.
        data("passport/register", "phone", phone, "code", AppTestSupport.smsCode(phone), "password", "abc123", "icode", me.icode);
        JsonObject member = data("passport/login", "phone", phone, "password", "abc123");
        String memberId = member.getAsJsonObject("pass").get("id").getAsString();
        // This only creates the order with the member's "_t" token. payLatestOrder then marks the
        // member's latest order as paid on the server, and only after that can the commission
        // appear.
        data("pay/create", "_t", member.get("_t").getAsString(), "type", "3", "pid", "610103", "pay", "1");
        TestPayments.payLatestOrder(server, memberId);

        MyTeamActivity team = open(centre, R.id.ll_member, MyTeamActivity.class);
        RecyclerView list = team.findViewById(R.id.mEasyRecylerView);
        // The member is expected at position 1 of the team list.
        View first = row(list, 1);
        // texts(first) is also the failure message, so a mismatch shows the whole row. The phone
        // number appears masked as 139****0002.
        assertTrue(texts(first), texts(first).startsWith("[会员139****0002][一级代理]"));
        click(first.findViewById(R.id.ll_item));
        TeamXQActivity detail = started(team, TeamXQActivity.class);
        assertEquals(memberId, detail.getIntent().getStringExtra("id"));
        // The wait is for "+100.00", which is 10% of the 1000 yuan order, before the page text is
        // read.
        AppTestSupport.waitFor("成员详情", 10000, () -> texts(detail.getWindow().getDecorView()).contains("+100.00"));
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("[用户0002]") && shown.contains("[会员139****0002]") && shown.contains("[100.0]"));

        MyEarnActivity earn = open(centre, R.id.ll_extension, MyEarnActivity.class);
        AppTestSupport.waitFor("分成", 10000, () -> texts(earn.getWindow().getDecorView()).contains("+100.00"));
        shown = texts(earn.getWindow().getDecorView());
        assertTrue(shown, shown.contains("[会员13900000002]") && shown.contains("[一级代理]") && shown.contains("[100.00]"));
        // The 100.00 shown on the pages is stored here as "10000", a factor of 100 between the
        // backend income field and the displayed figure.
        assertEquals("10000", data("passport/center", "_t", me.token).getAsJsonObject("pass").get("income").getAsString());
    }

    @Test
    public void shareCentreEntries() {
        DailiCenterActivity centre = openAgentCentre();
        // Built from the server's port, so the material image below is served by the local test
        // backend.
        String base = "http://127.0.0.1:" + server.getPort();
        // One material is seeded before the share centre opens, so the material list has it at row
        // 0.
        data("admin/add-material", "type", "0", "content", "周边好店 今日上新", "images", base + "/files/ad.png");
        FengXiangCenterActivity share = open(centre, R.id.ll_withdrawals, FengXiangCenterActivity.class);
        RecyclerView entries = share.findViewById(R.id.mEasyRecylerView);

        // 二维码：加载后保存
        click(row(entries, 0).findViewById(R.id.ll_item));
        // started checks that the click launched TCodeActivity and returns that activity.
        TCodeActivity qr = started(share, TCodeActivity.class);
        // Save is clicked only once the QR image has a drawable set.
        AppTestSupport.waitFor("二维码", 10000, () -> ((ImageView) qr.findViewById(R.id.iv_icode)).getDrawable() != null);
        click(qr, R.id.tv_exit);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // 文案库：复制文案
        click(row(entries, 1).findViewById(R.id.ll_item));
        MaterialDownloadActivity material = started(share, MaterialDownloadActivity.class);
        RecyclerView items = material.findViewById(R.id.mEasyRecylerView);
        View item = row(items, 0);
        assertTrue(texts(item), texts(item).contains("[周边好店 今日上新]"));
        click(item.findViewById(R.id.tv_fuzhi));
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
        // The clipboard text itself is checked as well as the toast, and it must equal the
        // material text exactly.
        ClipboardManager clip = (ClipboardManager) material.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("周边好店 今日上新", clip.getText().toString());
        // 点素材图片：大图页保存到相册
        click(row(item.findViewById(R.id.mEasyRecylerView), 0).findViewById(R.id.iv_image));
        SaveImageActivity save = started(material, SaveImageActivity.class);
        // "1/1" shows a single image, which matches the one URL seeded in images.
        assertEquals("1/1", ((TextView) save.findViewById(R.id.tv_indicator)).getText().toString());
        click(save, R.id.tv_save);
        AppTestSupport.waitFor("保存图片", 10000, () -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));

        // 邀请链接：分享面板，分到微信
        click(row(entries, 2).findViewById(R.id.ll_item));
        // The invite-link row opens a popup rather than an activity, so the test waits for a
        // showing popup.
        AppTestSupport.waitFor("分享面板", 10000, () -> latestPopup() != null && latestPopup().isShowing());
        click(latestPopup().getContentView().findViewById(R.id.ll_weixin));
        assertEquals("WEIXIN 分享成功啦", ShadowToast.getTextOfLatestToast());

        // H5 营销页
        click(row(entries, 3).findViewById(R.id.ll_item));
        H5Activity h5 = started(share, H5Activity.class);
        AppTestSupport.waitFor("H5 页", 10000, () -> h5.findViewById(R.id.pop).getVisibility() == View.VISIBLE);
        // The popup that is latest at this point may be the share panel from row 2, so it is kept
        // and the wait below requires a different, showing window.
        PopupWindow before = latestPopup();
        click(h5, R.id.tv_shar);
        AppTestSupport.waitFor("H5 分享面板", 10000, () -> latestPopup() != before && latestPopup().isShowing());

        // 面对面开通账号：新用户记在我的团队里
        click(row(entries, 4).findViewById(R.id.ll_item));
        MeToMeActivity face = started(share, MeToMeActivity.class);
        AppTestSupport.waitFor("邀请码", 10000, () -> me.icode.equals(((TextView) face.findViewById(R.id.yaoqing_number)).getText().toString()));
        ((TextView) face.findViewById(R.id.phone_number)).setText("1390000");
        // "1390000" has only 7 digits. It is rejected without a server call, which is why the
        // toast is asserted right away.
        click(face, R.id.send_Verificationcode);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((TextView) face.findViewById(R.id.phone_number)).setText("13900000003");
        click(face, R.id.send_Verificationcode);
        AppTestSupport.waitFor("验证码", 10000, () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the backend's admin endpoint because no real SMS is sent.
        String code = data("admin/sms-code", "phone", "13900000003").get("code").getAsString();
        ((TextView) face.findViewById(R.id.Verificationcode)).setText(code);
        ((TextView) face.findViewById(R.id.password)).setText("pw1234");
        click(face, R.id.btn_register);
        AppTestSupport.waitFor("开通", 10000, () -> "开通成功!".equals(ShadowToast.getTextOfLatestToast()));
        // A successful registration closes the face-to-face page.
        assertTrue(face.isFinishing());
        // 开通的账号在我的团队里
        assertTrue(data("passport/myteam", "_t", me.token).toString().contains("\"tel\":\"13900000003\""));
    }
}
