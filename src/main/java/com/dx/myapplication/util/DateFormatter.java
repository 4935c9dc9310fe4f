package com.dx.myapplication.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns epoch milliseconds into the texts the screens show, and a talk time in seconds into its
 * text.
 */
public class DateFormatter {

    /**
     * Date and time to the second, e.g. "2019-06-08 21:20:00".
     */
    public String format(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * A talk time in seconds, e.g. "35s". A call that was not connected (0 s) gives "0".
     */
    public String format(int seconds) {
        if (seconds <= 0) {
            return "0";
        }
        return seconds + "s";
    }

    /**
     * Date and time to the second, e.g. "2019-06-08 21:20:00".
     */
    public String formatDateTime(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * The day only, e.g. "2019-06-08".
     */
    public String formatDate(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /**
     * The day and the time to the minute, e.g. "2019-06-08 21:20".
     */
    public String formatTime(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }
}
