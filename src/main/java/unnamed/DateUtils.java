/*
 * Formats timestamps and second counts as text. formatDate and isToday share a per-thread
 * SimpleDateFormat that getFormat re-patterns on every call. formatDuration reuses one static
 * StringBuilder across calls.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {
    public static String datePattern = "yyyy-MM-dd";


    public static String formatDate(long timestamp, String pattern) {
        return getFormat(pattern).format(Long.valueOf(timestamp));
    }
    /**
     * Compares yyyy-MM-dd strings in the default locale and time zone, so any two instants on the
     * same local calendar day match. Reassigning datePattern changes what counts as the same day.
     */
    public static boolean isToday(long timeMillis) {
        String today = formatDate(timeMillis, datePattern);
        String todayStamp = formatDate(System.currentTimeMillis(), datePattern);
        return today.equals(todayStamp);
    }


    private static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<SimpleDateFormat>();

    /**
     * Each thread builds its format once with the default locale and afterwards only changes the
     * pattern, so a later locale change does not reach a thread that already has a format.
     */
    private static SimpleDateFormat getFormat(String pattern) {
        SimpleDateFormat format = formatCache.get();
        if (format == null) {
            format = new SimpleDateFormat(pattern, Locale.getDefault());
            formatCache.set(format);
        }else {
            format.applyPattern(pattern);
        }
        return format;
    }

    private static StringBuilder timeBuilder;
    /**
     * 将秒数格式化为 mm:ss
     * @param seconds 秒数
     */
    public static String formatDuration(int seconds ) {
        if (timeBuilder == null) {
            timeBuilder = new StringBuilder();
        } else {
            timeBuilder.delete(0, timeBuilder.length());
        }
        int minute = (seconds / 60);
        if (minute > 0) {
            if (minute >= 10) {
                timeBuilder.append(minute).append(":");
            } else {
                timeBuilder.append("0").append(minute).append(":");
            }
        } else {
            timeBuilder.append("00:");
        }
        int second = (seconds % 60);
        if (second >= 10) {
            timeBuilder.append(second);
        } else {
            timeBuilder.append("0").append(second);
        }
        return timeBuilder.toString();
    }

    /** Same as formatDuration: seconds as mm:ss. */
    public static String formatSeconds(int seconds) {
        return formatDuration(seconds);
    }

    /** Seconds as HH:mm:ss; negative values count as 0. */
    public static String formatTime(long seconds) {
        long s = Math.max(0, seconds);
        // For example, 3725 gives 01:02:05; hours past 99 just use more digits.
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    public static String formatTime(int seconds) {
        return formatTime((long) seconds);
    }
}
