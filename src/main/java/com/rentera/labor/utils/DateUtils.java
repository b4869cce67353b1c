package com.rentera.labor.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Milliseconds of date read with pattern ("" means yyyy-MM-dd HH:mm:ss); 0 if it does not parse.
     */
    public static long dateToMillis(String date, String pattern) {
        Date d = parse(date, pattern == null || pattern.isEmpty() ? PATTERN : pattern);
        return d == null ? 0 : d.getTime();
    }

    /**
     * Rewrites a yyyy-MM-dd HH:mm:ss date in outPattern; text that does not parse comes back as is.
     */
    public static String dateToFormat(String date, String outPattern) {
        Date d = parse(date, PATTERN);
        if (d == null) return date == null ? "" : date;
        return new SimpleDateFormat(outPattern, Locale.CHINA).format(d);
    }

    /** Days in the month of "yyyy-M". */
    public static int getMonthDay(String yearMonth) {
        String[] parts = yearMonth.split("-");
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** How long ago createTime was: 刚刚, N分钟前, N小时前, N天前, or the date after a week. */
    public static String getInterval(String createTime) {
        Date d = parse(createTime, PATTERN);
        if (d == null) return createTime == null ? "" : createTime;
        long minutes = (System.currentTimeMillis() - d.getTime()) / 60000;
        if (minutes < 1) return "刚刚";
        if (minutes < 60) return minutes + "分钟前";
        if (minutes < 24 * 60) return minutes / 60 + "小时前";
        if (minutes < 7 * 24 * 60) return minutes / (24 * 60) + "天前";
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
    }

    private static Date parse(String date, String pattern) {
        if (date == null || date.isEmpty()) return null;
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
