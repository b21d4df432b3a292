/*
 * Both overloads return their first argument as is, so a null text yields null; the private
 * constructor keeps the class static-only.
 */
package unnamed;

/**
 * Stands in for the app's string decoder. No decoding is done here: each call returns the text it
 * was given, unchanged.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    /** Returns {@code text} unchanged. */
    public static String decode(String text) {
        return text;
    }

    /** Returns {@code text} unchanged; the key and iv are not used. */
    public static String decode(String text, String key, String iv) {
        return text;
    }
}
