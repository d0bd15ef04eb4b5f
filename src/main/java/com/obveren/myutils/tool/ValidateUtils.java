/*
 * Accepts exactly 11 digits beginning with 1 followed by a digit from 3 to 9; null returns false.
 */
package com.obveren.myutils.tool;

import java.util.regex.Pattern;

/**
 * 格式校验工具类
 */
public class ValidateUtils {

    /**
     * 中国大陆手机号：11位，以 13~19 开头
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为手机号
     */
    public static boolean isMobileNO(String mobiles) {
        if (mobiles == null) {
            return false;
        }
        return MOBILE.matcher(mobiles).matches();
    }
}
