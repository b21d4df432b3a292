package com.garrilix.walk.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Gold amounts and their value in yuan: the server's rate is 10000 gold to 1 yuan. Amounts arrive
 * as numbers or as the strings the server and SpUtils keep.
 */
object RmbFormatter {
    const val GOLD_PER_YUAN = 10000

    /** A gold string as a whole number; 0 when empty or not a number ("12.0" gives 12). */
    @JvmStatic
    fun toInt(value: String?): Int {
        if (value.isNullOrBlank()) return 0
        return value.trim().toIntOrNull()
            ?: value.trim().toBigDecimalOrNull()?.toInt()
            ?: 0
    }

    /** The yuan value of a gold amount, two decimals, trailing zeros dropped (12345 -> "1.23"). */
    @JvmStatic
    fun format(gold: Int): String = BigDecimal(gold)
        .divide(BigDecimal(GOLD_PER_YUAN), 2, RoundingMode.DOWN)
        .stripTrailingZeros().toPlainString()

    @JvmStatic
    fun format(gold: String?): String = format(toInt(gold))

    /** As [format]; an empty string when there is no amount, so callers keep their stored value. */
    @JvmStatic
    fun formatRmb(gold: String?): String = if (gold.isNullOrBlank()) "" else format(gold)
}
