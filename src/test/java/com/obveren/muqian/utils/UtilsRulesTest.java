package com.obveren.muqian.utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/** 金额、时间和打码的规则 */
public class UtilsRulesTest {

    @Test
    public void moneyKeepsTwoDecimalsAndALeadingZero() {
        assertEquals("0.50", MoneyUtils.getDoubleMoney("0.5"));
        assertEquals("3.00", MoneyUtils.getDoubleMoney("3"));
        assertEquals("12.50", MoneyUtils.getDoubleMoneyDivide100("1250"));
        assertEquals("0.05", MoneyUtils.getDoubleMoneyDivide100("5"));
        assertEquals("0", MoneyUtils.getDoubleMoneyInt("0.5"));
        assertEquals("3", MoneyUtils.getDoubleMoneyInt("3.25"));
    }

    @Test
    public void timeAgoShowsClockYesterdayOrDate() {
        long now = System.currentTimeMillis() / 1000;
        long hourAgo = now - 3600;
        long dayAndHalf = now - 36 * 3600;
        long weekAgo = now - 7 * 86400;
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(hourAgo * 1000)),
                TimesUtils.getTimeAgo(String.valueOf(hourAgo)));
        assertEquals("昨天 " + new SimpleDateFormat("HH:mm").format(new Date(dayAndHalf * 1000)),
                TimesUtils.getTimeAgo(String.valueOf(dayAndHalf)));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(weekAgo * 1000)),
                TimesUtils.getTimeAgo(String.valueOf(weekAgo)));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss").format(new Date(10000)),
                TimesUtils.getTimeFrom11("10"));
    }

    @Test
    public void maskingKeepsTheEnds() {
        assertEquals("138****5678", TextUtils.phoneFormat("13812345678"));
        assertEquals("123****", TextUtils.phoneFormat("123"));
        assertEquals("abc**********", TextUtils.contentGone("abcdef"));
    }
}
