/*
 * Shared helper for social tests. It launches MainActivity through AppTestSupport, taps the bottom
 * tab at index MainActivity.TAB_ME, and blocks for up to 10 seconds until tv_username exists and
 * shows non-empty text. The user must therefore already be logged in, or the wait times out.
 */
package com.obveren.muqian;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obveren.muqian.views.activitys.MainActivity;

/**
 * social 的测试共用：已登录时打开“我的”
 */
public final class SocialSupport {

    private SocialSupport() {
    }

    /** 已登录时打开首页并切到“我的”，等个人信息显示出来 */
    public static com.obveren.muqian.views.activitys.MainActivity openMeTab() {
        com.obveren.muqian.views.activitys.MainActivity main = AppTestSupport.launch(com.obveren.muqian.views.activitys.MainActivity.class, new Intent());
        AppTestSupport.click(((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(MainActivity.TAB_ME));
        // Both checks are needed: the view may not be inflated yet when the tab is first selected,
        // and once inflated its text stays empty until the profile arrives.
        AppTestSupport.waitFor("我的页面", 10000, () -> main.findViewById(R.id.tv_username) != null
                && ((TextView) main.findViewById(R.id.tv_username)).getText().length() > 0);
        return main;
    }
}
