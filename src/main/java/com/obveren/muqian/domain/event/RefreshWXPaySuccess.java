/*
 * Immutable event for a payment result. The constructor fixes code, and it is only read afterward.
 */
package com.obveren.muqian.domain.event;

/**
 * 微信支付结果 0-成功 -2-取消
 */
public class RefreshWXPaySuccess {
    private int code;

    public RefreshWXPaySuccess(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
