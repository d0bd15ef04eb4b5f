package com.obveren.muqian;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import static org.robolectric.Shadows.shadowOf;

/**
 * 测试共用的界面操作（social 的测试用）：点按钮、取列表的行、打开下一个界面、读屏幕上的字
 */
public final class SocialSupport {

    private SocialSupport() {
    }

    /** 调后端路径（要求 flag 为 "0"），返回回复的 data 对象（没有时为空对象） */
    public static JsonObject data(String path, String... kv) {
        JsonObject reply = AppTestSupport.putOk(path, kv);
        return reply.has("data") && reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : new JsonObject();
    }

    /** 点一下：先后都处理主线程消息（ButterKnife 的点击监听要等上一次点击的消息处理完才再接受点击） */
    public static void click(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        if (!view.performClick()) {
            throw new AssertionError("no click listener on " + view);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** 点界面上的某个 id */
    public static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        if (v == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        click(v);
    }

    /** 已登录时打开首页并切到“我的”，等个人信息显示出来 */
    public static com.obveren.muqian.views.activitys.MainActivity openMeTab() {
        com.obveren.muqian.views.activitys.MainActivity main = AppTestSupport.launch(com.obveren.muqian.views.activitys.MainActivity.class, new Intent());
        click(((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(4));
        AppTestSupport.waitFor("我的页面", 10000, () -> main.findViewById(R.id.tv_username) != null
                && ((TextView) main.findViewById(R.id.tv_username)).getText().length() > 0);
        return main;
    }

    /** 点 from 上的 id，断言打开的是 cls，并把它建起来 */
    public static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        click(from, id);
        return started(from, cls);
    }

    /** from 刚打开的界面：断言是 cls，用同一个 Intent 建起来 */
    public static <T extends Activity> T started(Activity from, Class<T> cls) {
        Intent intent = nextStarted(from);
        if (!cls.getName().equals(target(intent))) {
            throw new AssertionError("expected " + cls.getName() + " but started " + target(intent));
        }
        return AppTestSupport.launch(cls, intent);
    }

    /** 列表里适配器位置 position 的数据行（滚到它，等它被摆出来） */
    public static View row(android.support.v7.widget.RecyclerView list, int position) {
        final View[] v = new View[1];
        list.scrollToPosition(position);
        AppTestSupport.waitFor("列表第 " + position + " 行", 10000, () -> {
            android.support.v7.widget.RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
            // 刷新头、加的头部和加载更多的脚，类型都是负数：要等到真正的数据行
            v[0] = h == null || h.getItemViewType() < 0 ? null : h.itemView;
            return v[0] != null;
        });
        return v[0];
    }

    /** 启动的 Activity 的类名 */
    public static String target(Intent intent) {
        return intent.getComponent() == null ? String.valueOf(intent) : intent.getComponent().getClassName();
    }

    /** 等界面打开下一个 Activity，返回它的 Intent */
    public static Intent nextStarted(Activity from) {
        final Intent[] next = new Intent[1];
        AppTestSupport.waitFor("从 " + from.getClass().getSimpleName() + " 打开下一个界面", 10000, () -> {
            next[0] = shadowOf(from).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    /** 界面上看得见的文字，用 [] 分隔 */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }
}
