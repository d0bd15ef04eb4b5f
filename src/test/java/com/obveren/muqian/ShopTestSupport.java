package com.obveren.muqian;

import static com.obveren.muqian.AppTestSupport.click;
import static com.obveren.muqian.AppTestSupport.findByText;
import static com.obveren.muqian.AppTestSupport.latestPopup;
import static com.obveren.muqian.AppTestSupport.putOk;
import static com.obveren.muqian.AppTestSupport.texts;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import server.TestPayments;

/**
 * 店铺和发布的测试共用：示例店铺、店主的推广上线、相机和媒体库、对话框和列表行。
 */
public final class ShopTestSupport {

    /** 示例店铺（后端种子数据）：id 1，店主用户 id 1 */
    public static final String DEMO_PHONE = "13800000000";
    public static final String DEMO_PASSWORD = "demo123";
    public static final String DEMO_SHOP = "1";
    public static final String DEMO_OWNER = "1";

    private ShopTestSupport() {
    }

    /** 示例店铺店主发一条推广（频道 火锅）并付款（TestPayments），返回推广 id */
    public static String livePromotion(BackendServer server, String content) {
        // Logs in on the backend only; the app's stored login is untouched.
        String t = AppTestSupport.account(DEMO_PHONE, DEMO_PASSWORD).token;
        putOk("question/Create", "_t", t, "type", "2", "content", content, "chanel", "101",
                "latitude", "34.2065", "longitude", "108.913", "pay", "1");
        // Payment happens before the shop list is read, and the first entry of that list is taken
        // as the promotion just created.
        TestPayments.payLatestOrder(server, DEMO_OWNER);
        return shopPosts().get(0).getAsJsonObject().get("id").getAsString();
    }

    /** 示例店铺主页上的推广 */
    public static com.google.gson.JsonArray shopPosts() {
        return putOk("question/getshop", "sid", DEMO_SHOP, "pn", "1").getAsJsonObject("data").getAsJsonArray("list");
    }

    // ---- 设备 ----

    /**
     * 手机的媒体库：targetSdk 28 的应用把 file:// 交给相机时，系统先让媒体库扫描这个文件
     * （MediaStore.scanFile）。Robolectric 没有媒体库，这里装一个原样交回文件地址的。每个测试调一次。
     */
    public static void mediaScanner() {
        // Registered under MediaStore's authority so the app's MediaStore calls resolve to this
        // provider.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    }

    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            return 0;
        }
    }

    /** 一张照片（Robolectric 没有相机）：一块纯色 PNG */
    public static void writePhoto(File file, int color) {
        // A 64 by 48 bitmap in one color; PNG is lossless, so the quality value has no effect.
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** 相机：把照片写到 Intent 的 EXTRA_OUTPUT，再把“拍好了”交回给 host */
    public static void takePhoto(android.app.Activity host, int color) {
        Intent camera = shadowOf(host).getNextStartedActivityForResult().intent;
        // The camera launch was also recorded as a plain start; clearing it keeps later
        // nextStarted calls from returning the camera intent.
        shadowOf(host).clearNextStartedActivities();
        if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction())) {
            throw new AssertionError("没有打开相机：" + camera);
        }
        // EXTRA_OUTPUT must be a file URI, since its path is written to as a local file.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePhoto(new File(out.getPath()), color);
        // The result is delivered for the same intent with an empty data Intent, so the host has
        // to read the photo from the file it chose.
        shadowOf(host).receiveResult(camera, android.app.Activity.RESULT_OK, new Intent());
    }

    // ---- 界面 ----

    /** 最近的对话框里按文字点一下（选图的“拍照”、“相册”） */
    public static void clickInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("没有对话框", d);
        // If the text is not found, findByText returns null and click fails with "no view to
        // click".
        click(findByText(d.getWindow().getDecorView(), text));
    }

    /** 最近的提示框（DiaLogUtils）点确定 */
    public static void clickDialogOk() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("没有提示框", d);
        // The id comes from the myutils library's resources, not the app's.
        click(d.getWindow().findViewById(com.obveren.myutils.R.id.btn_update));
    }

    /** 有弹窗正显示着 */
    public static boolean popupShowing() {
        PopupWindow popup = latestPopup();
        return popup != null && popup.isShowing();
    }

    /** 最近弹出的 PopupWindow 里按文字点一下 */
    public static void clickInPopup(String text) {
        click(findByText(latestPopup().getContentView(), text));
    }

    /** 从 v 往上找，最近一层里 id 为 id 的控件（嵌套列表里点某一行） */
    public static View near(View v, int id) {
        assertNotNull(v);
        // Climbs from v itself through its ancestors and stops at the closest one containing id,
        // so a control in the same row wins over one in another row.
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    /** 列表里含这段文字的那一行中 id 为 id 的控件 */
    public static View inRow(View root, String text, int id) {
        View v = findByText(root, text);
        assertNotNull("没有 " + text + "：" + texts(root), v);
        // Climbs until the parent is the RecyclerView, so v becomes the row's item view and the id
        // search stays inside that row.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        View r = v.findViewById(id);
        assertNotNull(r);
        return r;
    }

    /** 等到列表里出现这段文字；没看到就像用户那样往下滑一行 */
    public static void waitRow(View root, int listId, String text) {
        RecyclerView rv = (RecyclerView) root.findViewById(listId);
        try {
            AppTestSupport.waitFor(text, 10000, () -> {
                if (texts(root).contains(text)) {
                    return true;
                }
                // Each poll scrolls one item past the last visible one, so rows below the fold get
                // laid out over successive polls; at the last item it stops scrolling.
                if (rv.getAdapter() != null && rv.getLayoutManager() instanceof LinearLayoutManager) {
                    int last = ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
                    if (last + 1 < rv.getAdapter().getItemCount()) {
                        rv.scrollToPosition(last + 1);
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            // The message lists the screen's visible text to show what was there instead.
            throw new AssertionError(text + " 不在：" + texts(root), e);
        }
    }

    /** 等到界面上有这段文字 */
    public static void waitText(android.app.Activity a, String text) {
        View root = a.getWindow().getDecorView();
        try {
            AppTestSupport.waitFor(text, 10000, () -> texts(root).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " 不在：" + texts(root), e);
        }
    }

    /**
     * 首页启动时发出的列表请求都回来：它们回来时会关掉加载框，而“拓展”和“店铺认证”只在自己的加载框
     * 还开着时才往下走（用户点的时候首页早就加载完了）
     */
    public static void homeSettled() {
        // The condition checks only the clock, so this returns after about one second whatever the
        // requests' state, with the looper pumped the whole time so replies that arrive meanwhile
        // are handled; the 5 second limit is never reached.
        long until = System.currentTimeMillis() + 1000;
        AppTestSupport.waitFor("首页加载", 5000, () -> System.currentTimeMillis() > until);
    }
}
