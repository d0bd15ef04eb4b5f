/*
 * Stand-in for the WeChat SDK's answer base (replaces com.tencent.mm.sdk.modelbase.BaseResp).
 * errCode 0 = paid, -2 = cancelled (unpaid), as the app's RefreshWXPaySuccess subscribers read it.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
