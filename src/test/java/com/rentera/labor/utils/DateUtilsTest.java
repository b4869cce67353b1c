/*
 * Checks DateUtils on reading dates into milliseconds, reformatting dates, days in a month, and
 * the relative-time labels built from a time before now.
 */
package com.rentera.labor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

public class DateUtilsTest {

    /**
     * Formats the moment millis before now as yyyy-MM-dd HH:mm:ss, the form the interval labels
     * are given.
     */
    private static String ago(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void millisReadTheDefaultOrTheGivenPatternAndZeroWhenNotADate() {
        // An empty pattern reads the full date-time form, so midnight of 2024-03-05 equals the
        // date-only reading.
        assertEquals(DateUtils.dateToMillis("2024-03-05 00:00:00", ""), DateUtils.dateToMillis("2024-03-05", "yyyy-MM-dd"));
        // Text that is not a date gives 0.
        assertEquals(0, DateUtils.dateToMillis("长期", ""));
        // 长期 (long term) must pass PostJobs' rule of at least one hour ahead
        assertTrue(DateUtils.dateToMillis(Constants.allTime, "") > System.currentTimeMillis() + 3600_000L);
    }

    @Test
    public void formatAndMonthDays() {
        assertEquals("03月05日", DateUtils.dateToFormat("2024-03-05 08:30:00", "MM月dd日"));
        // Text that does not parse comes back unchanged.
        assertEquals("abc", DateUtils.dateToFormat("abc", "MM月dd日"));
        // 2024 is a leap year (29 days in February), 2023 is not (28).
        assertEquals(29, DateUtils.getMonthDay("2024-2"));
        assertEquals(28, DateUtils.getMonthDay("2023-2"));
        assertEquals(31, DateUtils.getMonthDay("2023-12"));
    }

    @Test
    public void intervalLabels() {
        // 10 s reads as just now, 5 min 5 s as 5 minutes, 3 h 1 min as 3 hours and 2 days 1 min as
        // 2 days; each offset sits just past a whole unit.
        assertEquals("刚刚", DateUtils.getInterval(ago(10_000)));
        assertEquals("5分钟前", DateUtils.getInterval(ago(5 * 60_000 + 5_000)));
        assertEquals("3小时前", DateUtils.getInterval(ago(3 * 3600_000L + 60_000)));
        assertEquals("2天前", DateUtils.getInterval(ago(2 * 86400_000L + 60_000)));
        String old = ago(10 * 86400_000L);
        // Ten days back gives only the date, the first ten characters, yyyy-MM-dd.
        assertEquals(old.substring(0, 10), DateUtils.getInterval(old));
    }
}
