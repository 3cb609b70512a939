/*
 * Small date and time formatting helpers built on SimpleDateFormat and String.format.
 */
package com.prilania.mooda.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VTBTimeUtils {

    public static String formatDateTime(long millis, String pattern) {
        // A new formatter is created on each call, so concurrent callers never share one.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** Seconds as "mm:ss", e.g. 65 gives "01:05". */
    public static String secondToHHmm(int seconds) {
        // Minutes are not wrapped into hours, e.g. 3725 seconds gives "62:05"; Locale.US keeps the
        // digits ASCII.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getCurrentTime() {
        return formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /** Now as "HH:mm". */
    public static String getCurrentDateHHMM() {
        return formatDateTime(System.currentTimeMillis(), "HH:mm");
    }
}
