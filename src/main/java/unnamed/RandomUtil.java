/*
 * Builds ids from a 36-symbol alphabet using one shared SecureRandom.
 */
package unnamed;

import java.security.SecureRandom;

/**
 * Random text for ids made on the device.
 */
public final class RandomUtil {

    /**
     * 26 letters and 10 digits; example: 8 characters give 36^8, about 2.8e12, possible strings.
     */
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomUtil() {
    }

    /** A string of {@code length} random lower-case letters and digits ("" for length 0 or less). */
    public static String randomString(int length) {
        if (length <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(36) picks each index 0 to 35 with equal chance.
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
