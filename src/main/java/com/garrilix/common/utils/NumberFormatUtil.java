/*
 * Formats doubles through DecimalFormat patterns: fixed 2, 3 or 6 decimal places, or up to 2
 * places with trailing zeros dropped.
 */
package com.garrilix.common.utils;

import java.text.DecimalFormat;
import java.util.Locale;

public class NumberFormatUtil {
    private static final Locale AMOUNT_FORMAT_LOCALE = Locale.CHINA;
    
    public static String format3Decimals(double value) {
        DecimalFormat df = new DecimalFormat("0.000");
        return df.format(value);
    }
    
    public static String format2Decimals(double value) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(value);
    }
    
    public static String format6Decimals(double value) {
        DecimalFormat df = new DecimalFormat("0.000000");
        return df.format(value);
    }
    
    public static String formatTrimmed(double value) {
        // For example, 2.50 → "2.5" and 3.0 → "3". Each call builds its own formatter, so none is
        // shared between threads.
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(value);
    }
}
