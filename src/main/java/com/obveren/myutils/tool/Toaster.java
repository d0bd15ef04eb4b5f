/*
 * Shows Android toasts either through static one-shot helpers or as an ILoadingListener instance
 * whose single short toast, built in the constructor, is shown by showLoading and cancelled by
 * hideLoading. The resource-id overloads resolve the string from ctx and pass it on to the text
 * overloads.
 */
package com.obveren.myutils.tool;

import android.content.Context;
import android.widget.Toast;

import com.obveren.myutils.base.ILoadingListener;

/**
 * Toast显示工具类
 */
public class Toaster implements ILoadingListener {

    private Toast mToast;

    /**
     * 创建一个Toast显示类
     */
    public Toaster(Context ctx, String msg) {
        mToast = create(ctx, msg, Toast.LENGTH_SHORT);
    }

    /**
     * 创建一个Toast
     *
     * @param ctx      上下文
     * @param msg      显示内容
     * @param duration 显示时长
     */
    private static Toast create(Context ctx, String msg, int duration) {
        Toast toast = Toast.makeText(ctx, msg, duration);
        return toast;
    }

    /**
     * 显示短时间的一个Toast消息提示
     */
    public static void showToast(Context ctx, String msg) {
        // Only this overload skips a null context; the other overloads pass ctx straight on.
        if (ctx != null)
            showToast(ctx, msg, Toast.LENGTH_SHORT);
    }

    /**
     * 显示一个Toast消息类
     *
     * @param msg      显示内容
     * @param duration 显示时长
     */
    public static void showToast(Context ctx, String msg, int duration) {
        create(ctx, msg, duration).show();
    }

    /**
     * 显示短时间的一个Toast消息提示
     */
    public static void showToast(Context ctx, int resId) {
        showToast(ctx, resId, Toast.LENGTH_SHORT);
    }

    /**
     * 显示一个Toast消息类
     *
     * @param resId    显示内容资源id
     * @param duration 显示时长
     */
    public static void showToast(Context ctx, int resId, int duration) {
        showToast(ctx, ctx.getString(resId), duration);
    }

    @Override
    public void showLoading() {
        // Reuses the one Toast built at construction, so the message stays fixed for the life of
        // the instance.
        mToast.show();
    }

    @Override
    public void hideLoading() {
        mToast.cancel();
    }

}
