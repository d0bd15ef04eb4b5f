/*
 * Base activity that fixes the startup order for subclasses and keeps a static list of live
 * instances, so any activity can close all of them or every instance of one class. The token,
 * login flag and saved location strings are read from Remember with empty or false defaults.
 */
package com.obveren.myutils.base.custom;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.obveren.myutils.R;
import com.obveren.myutils.tool.Toaster;
import com.tumblr.remember.Remember;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity基类。onCreate 中依次调用 setContentView(setLayoutId())、initVariables()、initViews()，
 * 并把自己记入静态的活动栈，供 finishAllActivity / finishActivity(Class) 使用。
 */
public abstract class CustomBaseActivity extends AppCompatActivity {

    /**
     * 所有未销毁的Activity，onCreate 时加入，onDestroy 时移除
     */
    private static final List<Activity> activityStack = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each instance is added once here and removed in onDestroy; until then the static list
        // keeps a reference to it.
        activityStack.add(this);
        // The layout is set before initVariables and initViews, so views looked up there, and the
        // toolbar_title used by setToolbarTitle, already exist.
        setContentView(setLayoutId());
        initVariables();
        initViews();
    }

    @Override
    protected void onDestroy() {
        activityStack.remove(this);
        super.onDestroy();
    }

    /**
     * 布局id
     */
    protected abstract int setLayoutId();

    /**
     * 初始化变量（读取Intent参数等）
     */
    public abstract void initVariables();

    /**
     * 初始化控件
     */
    public abstract void initViews();

    /**
     * 显示短时间的Toast
     */
    public void showToast(String msg) {
        Toaster.showToast(this, msg);
    }

    /**
     * 登录后保存的token，未登录为空字符串
     */
    public String getToken() {
        // Same key and default as CustomBaseFragment.getToken, so both see one login.
        return Remember.getString("token_value", "");
    }

    /**
     * 是否已登录
     */
    public boolean isLogined() {
        return Remember.getBoolean("login_status", false);
    }

    /**
     * 读取保存的定位信息（map_address、map_site、map_accuracy、map_dimension 等）
     */
    public String getAddress(String key) {
        return Remember.getString(key, "");
    }

    /**
     * 设置标题栏文字（布局中 id 为 toolbar_title 的 TextView）
     */
    public void setToolbarTitle(String title) {
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    /**
     * 关闭所有打开的Activity
     */
    public void finishAllActivity() {
        // 复制一份再逐个关闭，onDestroy 会修改原列表
        List<Activity> all = new ArrayList<>(activityStack);
        // The isFinishing check skips activities already closing; the calling activity is in the
        // list too, so it is finished as well.
        for (Activity activity : all) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭指定类的Activity（所有实例）
     */
    public void finishActivity(Class<?> cls) {
        List<Activity> all = new ArrayList<>(activityStack);
        for (Activity activity : all) {
            // Compares exact classes with equals, so an instance of a subclass of cls is not
            // matched.
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
