/*
 * Stand-in for the WeChat SDK's factory (replaces com.tencent.mm.sdk.openapi.WXAPIFactory).
 * Gives the billing stand-in LocalWXAPI.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new LocalWXAPI(context);
    }
}
