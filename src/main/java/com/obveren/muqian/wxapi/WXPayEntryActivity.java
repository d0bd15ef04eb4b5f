/*
 * Receives the WeChat SDK callback for a payment, turns a pay response into a RefreshWXPaySuccess
 * event on the default EventBus, and closes itself after any response.
 */
package com.obveren.muqian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obveren.muqian.domain.event.RefreshWXPaySuccess;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信支付结果回调：把结果码发给订阅者（0 成功，-2 取消），然后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID");
        // handleIntent parses the intent and calls back onReq or onResp on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step when a running instance is handed a new intent instead
        // of being recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new RefreshWXPaySuccess(resp.errCode));
        }
        // Finishes for every response, including ones that are not payments.
        finish();
    }
}
