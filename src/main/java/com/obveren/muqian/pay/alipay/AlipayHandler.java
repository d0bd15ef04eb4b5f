/*
 * Runs a payment through PayTask and reports the outcome to one listener. A caller sends a message
 * with what 2 and the order string as obj; handleMessage passes that string to PayTask.pay, then
 * posts the returned status back to itself as what 1. That second message picks payComplete or
 * payError, so the listener has to be set before it is handled.
 */
package com.obveren.muqian.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付：what=2、obj=订单串 发起支付，结果回到 what=1 再通知监听
 */
public class AlipayHandler extends Handler {
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_PAY = 2;

    private Activity activity;
    private OnPayCompleteListener onPayCompleteListener;

    private AlipayHandler(Activity activity) {
        // Bound to the main looper, so both steps and the listener callbacks run on the UI thread,
        // whichever thread sends the first message.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    public static AlipayHandler getAlipayHandler(Activity activity) {
        return new AlipayHandler(activity);
    }

    public void setOnPayCompleteListener(OnPayCompleteListener onPayCompleteListener) {
        this.onPayCompleteListener = onPayCompleteListener;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SDK_PAY:
                // 发起支付，结果以消息发回本 Handler
                String status = new PayTask(activity).pay((String) msg.obj);
                sendMessage(obtainMessage(SDK_PAY_FLAG, status));
                break;
            case SDK_PAY_FLAG:
                // Only a status equal to PayTask.STATUS_PAID counts as paid; any other value goes
                // to payError.
                if (PayTask.STATUS_PAID.equals(msg.obj)) {
                    onPayCompleteListener.payComplete();
                } else {
                    onPayCompleteListener.payError();
                }
                break;
        }
    }
}
