/*
 * Billing stand-in for LianLian secure pay (replaces the LianLian pay service behind the app's
 * com.obveren.muqian.pay.llpay.MobileSecurePayer). It answers UNPAID: signCard(activity, content)
 * returns the request's JSON fields with ret_code "1006" and a ret_msg saying nothing was paid or
 * bound. ret_code "0000" (success) is given only when a test sets PAID to true. Default unpaid.
 */
package com.lianlian.securepay;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class SecurePayService {
    /** 只供测试设为 true（已支付）；默认未支付 */
    public static boolean PAID = false;

    public static final String RET_SUCCESS = "0000";
    public static final String RET_UNPAID = "1006";

    private SecurePayService() {
    }

    /**
     * 签约（绑卡）请求，返回结果 JSON 串
     */
    public static String signCard(Activity activity, String content) {
        JSONObject ret;
        try {
            ret = new JSONObject(content);
        } catch (JSONException e) {
            ret = new JSONObject();
        }
        try {
            if (PAID) {
                ret.put("ret_code", RET_SUCCESS);
                ret.put("ret_msg", "交易成功");
            } else {
                ret.put("ret_code", RET_UNPAID);
                ret.put("ret_msg", "未支付");
            }
        } catch (JSONException e) {
            // put 只在 key 为 null 时抛出
        }
        return ret.toString();
    }
}
