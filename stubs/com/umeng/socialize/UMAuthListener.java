/*
 * Stand-in for com.umeng.socialize.UMAuthListener (the Umeng share SDK, which no package registry
 * serves): told how a sign-in with another app (UMShareAPI.getPlatformInfo) went.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {

    void onStart(SHARE_MEDIA share_media);

    void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data);

    void onError(SHARE_MEDIA share_media, int action, Throwable t);

    void onCancel(SHARE_MEDIA share_media, int action);
}
