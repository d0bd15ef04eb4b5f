/*
 * Turns a payment result string into one listener call on the main thread. The string goes through
 * BaseHelper.string2JSON, so unparseable input becomes an empty object whose ret_code reads as an
 * empty string and goes to fail.
 */
package com.obveren.muqian.pay.llpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.json.JSONObject;

/**
 * 连连支付结果处理：消息 obj 为支付结果串，ret_code 为 0000 成功，否则失败
 */
public class LianPayHandler extends Handler {
    private LianPayListener listener;

    private LianPayHandler(LianPayListener listener) {
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    public static LianPayHandler newInstance(Activity activity, LianPayListener listener) {
        return new LianPayHandler(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        JSONObject obj = BaseHelper.string2JSON((String) msg.obj);
        if ("0000".equals(obj.optString("ret_code"))) {
            listener.success();
        } else {
            // optString returns an empty string when ret_msg is absent, so fail never receives
            // null from here.
            listener.fail(obj.optString("ret_msg"));
        }
    }
}
