/*
 * Turns number text into an Int by parsing it as a Double, so decimals and exponents are accepted.
 */
package unnamed

/** Reads whole numbers that the server and preferences keep as text. */
object NumberUtils {
    /**
     * The whole part of [text] ("12", " 12 ", "12.8" give 12); empty or unreadable text gives 0,
     * and values beyond the Int range are clamped to it.
     */
    @JvmStatic
    fun parseInt(text: String?): Int {
        val value = text?.trim()?.toDoubleOrNull() ?: return 0
        // The text "NaN" parses to NaN and yields 0.
        if (value.isNaN()) return 0
        // Example: "3e10" clamps to 2147483647; "-12.8" truncates toward zero, to -12.
        return value.coerceIn(Int.MIN_VALUE.toDouble(), Int.MAX_VALUE.toDouble()).toInt()
    }
}
