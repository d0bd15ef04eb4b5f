package com.obveren.myutils.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** 列表里 "N分钟前/N小时前/N天前/N周前" 的距离规则 */
public class DateUtilTest {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static String ago(long millis) {
        return DateUtil.twoDateDistance(System.currentTimeMillis() - millis);
    }

    @Test
    public void twoDateDistanceCountsWholeUnits() {
        assertEquals("刚刚", ago(30 * 1000L));
        assertEquals("5分钟前", ago(5 * MINUTE + 30 * 1000L));
        assertEquals("23小时前", ago(23 * HOUR + 59 * MINUTE));
        assertEquals("1天前", ago(25 * HOUR));
        assertEquals("6天前", ago(6 * DAY + HOUR));
        assertEquals("1周前", ago(8 * DAY));
        assertEquals("2周前", ago(15 * DAY));
    }

    @Test
    public void twoDateDistanceOfZeroIsNull() {
        assertNull(DateUtil.twoDateDistance(0));
    }
}
