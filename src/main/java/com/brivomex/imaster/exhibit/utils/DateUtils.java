/*
 * Formats dates and times and parses them from strings. Millisecond values pass through
 * formatMillis to formatDate, which creates a SimpleDateFormat in the default locale on each call.
 * Relative-time, month and unit labels switch between Chinese and English based on the stored
 * login language. Parsing tries several patterns in turn and falls back as each method states.
 */
package com.brivomex.imaster.exhibit.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.brivomex.imaster.exhibit.data.SharePreferHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与解析
 */
public class DateUtils {

    private static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    /**
     * Spans in milliseconds: MINUTE = 60,000, HOUR = 3,600,000 and DAY = 86,400,000.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static boolean isChinese() {
        // Chinese labels are used only when the stored login language equals 1. Any other value
        // gives English.
        return SharePreferHelper.getUserLoginLangugae() == 1;
    }

    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new formatter on every call. SimpleDateFormat is not thread-safe, so a shared one
        // would break when called from several threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatMillis(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    /**
     * 年-月-日
     */
    public static String formatDateOnly(long millis) {
        return formatMillis(millis, "yyyy-MM-dd");
    }

    /**
     * 时:分
     */
    public static String formatDateMinute(long millis) {
        return formatMillis(millis, "HH:mm");
    }

    /**
     * 直播开始时间：时:分
     */
    public static String formatTime(Long millis) {
        // The boxed parameter lets a null time give an empty string instead of throwing while
        // unboxing.
        return millis == null ? "" : formatMillis(millis, "HH:mm");
    }

    /**
     * 直播开始日期：月-日
     */
    public static String formatDateWithPattern(Long millis) {
        return millis == null ? "" : formatMillis(millis, "MM-dd");
    }

    /**
     * 邀约时间：年-月-日 时:分
     */
    public static String formatInviteDate(Long millis) {
        return millis == null ? "" : formatMillis(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * 以 年、月、日 依次填入模板，如 "%1$s.%2$s.%3$s"
     */
    public static String formatDateTemplate(long millis, String template) {
        Calendar calendar = getCalendar(millis);
        // Calendar months start at 0, hence the + 1. For the third month, day 5, "%1$s.%2$s.%3$s"
        // gets the year, "03" and "05".
        return String.format(template, String.valueOf(calendar.get(Calendar.YEAR)),
                String.format(Locale.US, "%02d", calendar.get(Calendar.MONTH) + 1),
                String.format(Locale.US, "%02d", calendar.get(Calendar.DAY_OF_MONTH)));
    }

    /**
     * 发布时间：日 加粗放大，月 跟在后面，如 "08 5月"
     */
    public static SpannableString formatDateHighlight(String time) {
        if (TextUtils.isEmpty(time)) {
            return new SpannableString("");
        }
        // First tries the date-time patterns, then the text as epoch milliseconds. Text that fits
        // neither is returned unstyled as it is.
        Date date = parseDateTime(time);
        if (date == null) {
            try {
                date = new Date(Long.parseLong(time));
            } catch (NumberFormatException e) {
                return new SpannableString(time);
            }
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String day = String.format(Locale.US, "%02d", calendar.get(Calendar.DAY_OF_MONTH));
        int month = calendar.get(Calendar.MONTH) + 1;
        // In Chinese, month 5 shows as "5月". Otherwise %tb with Locale.US gives the short English
        // name, such as "May".
        String text = day + " " + (isChinese() ? month + "月" : String.format(Locale.US, "%tb", calendar));
        SpannableString span = new SpannableString(text);
        // Both spans cover only the two day digits, indexes 0 to 2, so only the day is enlarged
        // and bold.
        span.setSpan(new RelativeSizeSpan(1.6f), 0, day.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, day.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 通知时间：刚刚 / n分钟前 / n小时前 / 昨天 / 年-月-日
     */
    public static String formatRelativeTime(Date date) {
        if (date == null) {
            return "";
        }
        // A date in the future gives a negative difference and falls into the first branch, "just
        // now".
        long diff = System.currentTimeMillis() - date.getTime();
        boolean cn = isChinese();
        if (diff < MINUTE) {
            return cn ? "刚刚" : "just now";
        } else if (diff < HOUR) {
            // Integer division rounds down. A difference of 150,000 ms gives 2 minutes.
            return diff / MINUTE + (cn ? "分钟前" : " min ago");
        } else if (diff < DAY) {
            return diff / HOUR + (cn ? "小时前" : " h ago");
        } else if (diff < 2 * DAY) {
            // Any difference from 24 to under 48 hours counts as yesterday, whatever the calendar
            // day.
            return cn ? "昨天" : "yesterday";
        }
        return formatDate(date, "yyyy-MM-dd");
    }

    /**
     * 解析 "yyyy-MM-dd HH:mm:ss"（也接受 "yyyy-MM-dd HH:mm" 与 "yyyy-MM-dd"），失败返回 null
     */
    public static Date parseDateTime(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // Tried in order, and the first one that parses wins. "yyyy-MM-dd HH:mm" text fails the
        // first pattern for lack of seconds and matches the second. Bare dates fall through to the
        // third.
        String[] patterns = {PATTERN_DATE_TIME, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static long parseToMillis(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            // Unparseable or null text returns the current time instead of failing, so callers
            // cannot tell that parsing failed.
            return System.currentTimeMillis();
        }
    }

    public static Calendar getCalendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    public static String getNowDateTime() {
        return formatDate(new Date(), PATTERN_DATE_TIME);
    }

    public static String getNowWithMillis() {
        return formatDate(new Date(), "yyyy-MM-dd HH:mm:ss.SSS");
    }

    public static String getTodayDate() {
        return formatDate(new Date(), "yyyy-MM-dd");
    }

    /**
     * 从 startMillis 起是否已超过 seconds 秒
     */
    public static boolean isTimeout(Long startMillis, Long seconds) {
        if (startMillis == null || seconds == null) {
            return false;
        }
        // The comparison is strict. With a start 1,000 ms ago and seconds = 1, 1000 > 1000 is
        // false, so it is not yet a timeout.
        return System.currentTimeMillis() - startMillis > seconds * 1000L;
    }

    /**
     * 套餐周期单位名：YEAR / MONTH / WEEK / DAY
     */
    public static String getUnitName(String unit) {
        if (unit == null) {
            return "";
        }
        boolean cn = isChinese();
        // The match ignores case because the unit is upper-cased with Locale.US. Unknown units
        // come back unchanged.
        switch (unit.toUpperCase(Locale.US)) {
            case "YEAR":
                return cn ? "年" : "year";
            case "MONTH":
                return cn ? "月" : "month";
            case "WEEK":
                return cn ? "周" : "week";
            case "DAY":
                return cn ? "天" : "day";
            default:
                return unit;
        }
    }
}
