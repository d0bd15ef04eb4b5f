/*
 * Receives the two outcomes AlipayHandler reports: paid, or anything else.
 */
package com.obveren.muqian.pay.alipay;

/**
 * 支付宝支付结果
 */
public interface OnPayCompleteListener {
    void payComplete();

    void payError();
}
