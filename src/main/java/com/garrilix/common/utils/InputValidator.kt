/*
 * Checks phone and ID numbers: both are trimmed first and null is always false; the ID check adds
 * the weighted check-character sum after its pattern passes.
 */
package com.garrilix.common.utils

/** Checks of what users type in the withdraw and verification forms. */
object InputValidator {
    private val PHONE = Regex("^1[3-9]\\d{9}$")
    private val ID_CARD = Regex("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$")
    private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val CHECK_CODES = "10X98765432"

    /** A mainland mobile number: 11 digits starting 13..19. */
    @JvmStatic
    fun isPhoneNumber(phone: String?): Boolean = phone != null && PHONE.matches(phone.trim())

    @JvmStatic
    fun isPhoneValid(phone: String?): Boolean = isPhoneNumber(phone)

    /** An 18-digit resident ID number whose last character is its ISO 7064 check code. */
    @JvmStatic
    fun isIdCardValid(idCard: String?): Boolean {
        val id = idCard?.trim() ?: return false
        if (!ID_CARD.matches(id)) return false
        var sum = 0
        // The pattern guarantees the first 17 characters are digits, so each term is a digit times
        // its weight.
        for (i in 0 until 17) sum += (id[i] - '0') * WEIGHTS[i]
        // The remainder 0..10 indexes CHECK_CODES, e.g. remainder 2 gives 'X'; a lowercase x is
        // accepted through uppercaseChar.
        return CHECK_CODES[sum % 11] == id[17].uppercaseChar()
    }
}
