/*
 * Billing stand-in for WeChat pay (replaces the WeChat app and SDK behind IWXAPI). It answers
 * UNPAID: sendReq(PayReq) starts the app's <packageName>.wxapi.WXPayEntryActivity (by component,
 * as WeChat does); handleIntent there answers with a PayResp of errCode -2 (cancelled, nothing
 * paid) and hands it to IWXAPIEventHandler.onResp. The answer never comes from the intent.
 * Chosen: isWXAppInstalled() and isWXAppSupportAPI() answer true (the stand-in is always
 * "installed"), so the app's pay flow reaches sendReq. registerApp accepts any id.
 * PAID is for tests only: a test may set it to true to get errCode 0. Default unpaid.
 */
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class LocalWXAPI implements IWXAPI {
    /** 只供测试设为 true（已支付）；默认未支付 */
    public static boolean PAID = false;

    static final String EXTRA_COMMAND = "localwxapi_command_type";

    private final Context context;

    LocalWXAPI(Context context) {
        this.context = context;
    }

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean isWXAppSupportAPI() {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return false;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity"));
        intent.putExtra(EXTRA_COMMAND, ConstantsAPI.COMMAND_PAY_BY_WX);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || intent.getIntExtra(EXTRA_COMMAND, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return false;
        }
        PayResp resp = new PayResp();
        resp.errCode = PAID ? 0 : -2;
        handler.onResp(resp);
        return true;
    }
}
