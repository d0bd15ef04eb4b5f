/*
 * Stand-in for com.umeng.socialize.ShareAction (the Umeng share SDK, which no package registry
 * serves). A plain stand-in for sharing to another app: share() logs what is shared (tag
 * "ShareAction") and, as the real flow does once the user is back from the other app, reports
 * onStart and then onResult for the chosen platform to the callback, on the main looper. Only the
 * members the app calls.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        final SHARE_MEDIA p = platform;
        final UMShareListener l = callback;
        Log.i("ShareAction", "share to " + p + ": " + web);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onStart(p);
                    l.onResult(p);
                }
            }
        });
    }
}
