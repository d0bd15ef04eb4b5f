/*
 * Converts between objects and JSON: toJSONString serializes with a default Gson, and string2JSON
 * parses with org.json, so optString on a failed parse yields empty strings.
 */
package com.obveren.muqian.pay.llpay;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 连连支付工具：对象转 JSON 串，JSON 串转对象
 */
public class BaseHelper {

    public static String toJSONString(Object obj) {
        return new Gson().toJson(obj);
    }

    /**
     * 解析失败时返回空对象
     */
    public static JSONObject string2JSON(String str) {
        try {
            return new JSONObject(str);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
