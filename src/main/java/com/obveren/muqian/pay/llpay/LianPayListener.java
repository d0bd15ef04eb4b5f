/*
 * Callbacks for a payment result; fail carries the ret_msg text, which may be empty.
 */
package com.obveren.muqian.pay.llpay;

/**
 * 连连支付结果
 */
public interface LianPayListener {
    void success();

    void fail(String msg);
}
