/*
 * Stand-in for the WeChat SDK's API (replaces com.tencent.mm.sdk.openapi.IWXAPI): the members
 * the app calls. The implementation is LocalWXAPI (stubs/), made by WXAPIFactory.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
