/*
 * Pins MoneyUtils and TimesUtils output: amounts as two-decimal strings or as whole numbers, and a
 * seconds string as local date and time.
 */
package com.obveren.muqian.utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/** 金额和时间的规则 */
public class UtilsRulesTest {

    @Test
    public void moneyKeepsTwoDecimalsAndALeadingZero() {
        assertEquals("0.50", MoneyUtils.getDoubleMoney("0.5"));
        assertEquals("3.00", MoneyUtils.getDoubleMoney("3"));
        // The Int variant truncates rather than rounds: "0.5" gives "0" and "3.25" gives "3".
        assertEquals("0", MoneyUtils.getDoubleMoneyInt("0.5"));
        assertEquals("3", MoneyUtils.getDoubleMoneyInt("3.25"));
    }

    @Test
    public void secondsShowAsDateAndTime() {
        // The expected value uses the same pattern, with two spaces, on 10 seconds expressed as
        // 10000 ms, so the check holds in any default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss").format(new Date(10000)),
                TimesUtils.getTimeFrom11("10"));
    }
}
