/*
 * Thin static wrappers over YunBaPush that set an alias, subscribe one topic and unsubscribe one
 * topic for a context, each logged at debug level under the tag YunBaUtils. unSubscribeAllTopic
 * removes only the topic passed in, and no result or error is checked.
 */
package com.obveren.muqian.utils;

import android.content.Context;
import android.util.Log;

import io.yunba.android.YunBaPush;

/**
 * 云巴推送：别名与话题订阅
 */
public class YunBaUtils {
    private static final String TAG = "YunBaUtils";

    /**
     * 设置别名
     */
    public static void setAlias(Context context, String alias) {
        YunBaPush.setAlias(context, alias);
        Log.d(TAG, "setAlias " + alias);
    }

    /**
     * 订阅话题
     */
    public static void subscribeUserIdTopic(Context context, String topic) {
        YunBaPush.subscribe(context, topic);
        Log.d(TAG, "subscribe " + topic);
    }

    /**
     * 取消订阅话题
     */
    public static void unSubscribeAllTopic(Context context, String topic) {
        YunBaPush.unsubscribe(context, topic);
        Log.d(TAG, "unsubscribe " + topic);
    }
}
