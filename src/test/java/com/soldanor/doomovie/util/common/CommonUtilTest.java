/*
 * Checks where CommonUtil.caculateTimeAgo switches from a count of months to a count of years.
 */
package com.soldanor.doomovie.util.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The age line under comments and posts (CommonUtil.caculateTimeAgo).
 */
public class CommonUtilTest {

    /**
     * One day in milliseconds, 86,400,000; it is a long, so a product such as 366 * DAY cannot
     * overflow int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void ageCountsMonthsUntilAWholeYearHasPassed() {
        long now = System.currentTimeMillis();
        // The label must stay in months at 362 days back and switch to years by 366.
        assertEquals("11 tháng trước", CommonUtil.caculateTimeAgo(now - 359 * DAY));
        assertEquals("12 tháng trước", CommonUtil.caculateTimeAgo(now - 362 * DAY));
        assertEquals("1 năm trước", CommonUtil.caculateTimeAgo(now - 366 * DAY));
    }
}
