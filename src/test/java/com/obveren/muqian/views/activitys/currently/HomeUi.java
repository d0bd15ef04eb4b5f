/*
 * Shared screen helpers for the home-page tests, holding no state of their own. openPromotion
 * opens a promotion's detail page the way the channel list does, then waits for it to load.
 * tapUntilPopup keeps clicking a button until a new popup window is showing. rowAt makes a
 * RecyclerView lay out a given position now and returns that row.
 */
package com.obveren.muqian.views.activitys.currently;

import static com.obveren.muqian.AppTestSupport.click;
import static com.obveren.muqian.AppTestSupport.latestPopup;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.obveren.muqian.AppTestSupport;
import com.obveren.muqian.R;

import org.robolectric.RuntimeEnvironment;

/** 首页各测试共用的界面操作：取列表行、点到弹窗、打开推广详情 */
public final class HomeUi {

    /**
     * Private constructor: only the static helpers are meant to be used.
     */
    private HomeUi() {
    }

    /** 像频道列表那样打开图文推广的详情，等内容出来 */
    public static ShopDetailsActivity openPromotion(String promo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class)
                .putExtra("id", promo).putExtra("title", "示例小店").putExtra("type", "dsadas./khjg.");
        ShopDetailsActivity detail = AppTestSupport.launch(ShopDetailsActivity.class, intent);
        // The red-packet button turning VISIBLE is what marks the details as loaded, so callers
        // never click a view that is still hidden.
        AppTestSupport.waitFor("推广详情", 5000,
                () -> detail.findViewById(R.id.btn_red_package).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** 红包状态回来之前点按钮没有反应：一直点到弹出窗口 */
    public static PopupWindow tapUntilPopup(View button) {
        // The popup from before the clicks is kept so the check below can tell a newly opened
        // window from one already on screen.
        PopupWindow before = latestPopup();
        AppTestSupport.waitFor("红包弹窗", 5000, () -> {
            // The click sits inside the polled condition, so every poll taps again until the
            // red-packet status has arrived and the tap takes effect.
            click(button);
            return latestPopup() != before && latestPopup() != null && latestPopup().isShowing();
        });
        return latestPopup();
    }

    /** 把列表滚到第 pos 行并排好版，返回那一行 */
    public static View rowAt(RecyclerView list, int pos) {
        // scrollToPosition only records the request; the measure and layout passes that follow
        // make the layout manager bind the row now.
        list.scrollToPosition(pos);
        // EXACTLY specs built from the list's current width and height, and layout at its current
        // bounds, keep the list's size unchanged while forcing the pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        View row = list.getLayoutManager().findViewByPosition(pos);
        // If the row was not bound, the failure names the position, for example "第 3 行".
        assertNotNull("第 " + pos + " 行", row);
        return row;
    }
}
