/*
 * Stand-in for com.umeng.socialize.UMShareAPI (the Umeng share SDK, which no package registry
 * serves). A plain stand-in for signing in with another app: getPlatformInfo answers, on the main
 * looper, with the identity in these system properties:
 *
 *   umeng.openid   the user's id at the platform (required)
 *   umeng.name     the user's name (map key "screen_name")
 *   umeng.avatar   the URL of the user's picture (map key "iconurl")
 *
 * The map also has "openid". With no umeng.openid set the answer is onError. Only the members the
 * app calls.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** The action number handed to the listener for getPlatformInfo. */
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                String openid = System.getProperty("umeng.openid", "");
                if (openid.isEmpty()) {
                    listener.onError(platform, ACTION_GET_PROFILE,
                            new IllegalStateException("no " + platform + " identity set (system property umeng.openid)"));
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("openid", openid);
                data.put("screen_name", System.getProperty("umeng.name", ""));
                data.put("iconurl", System.getProperty("umeng.avatar", ""));
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }
}
