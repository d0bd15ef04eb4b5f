/*
 * Billing stand-in for Alipay (replaces the Alipay SDK's pay task behind the app's
 * com.obveren.muqian.pay.alipay.AlipayHandler). It answers UNPAID: pay(orderInfo) returns the
 * status "6001" (cancelled, nothing paid) for every order. "9000" means paid; only tests may get
 * it, by setting PAID to true. Default unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** 只供测试设为 true（已支付）；默认未支付 */
    public static boolean PAID = false;

    public static final String STATUS_PAID = "9000";
    public static final String STATUS_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * 支付订单，返回结果状态码
     */
    public String pay(String orderInfo) {
        return PAID ? STATUS_PAID : STATUS_CANCELLED;
    }
}
