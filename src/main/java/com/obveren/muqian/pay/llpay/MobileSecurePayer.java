/*
 * Passes a signing request string to SecurePayService.signCard and posts the returned string to
 * the given handler under the given what, where LianPayHandler can parse it.
 */
package com.obveren.muqian.pay.llpay;

import android.app.Activity;
import android.os.Handler;

import com.lianlian.securepay.SecurePayService;

/**
 * 连连安全支付：签约（绑卡），结果串以 what 发给 handler
 */
public class MobileSecurePayer {

    public boolean payRepaySign(String content, Handler handler, int what, Activity activity, boolean isTestServer) {
        String ret = SecurePayService.signCard(activity, content);
        handler.sendMessage(handler.obtainMessage(what, ret));
        return true;
    }
}
