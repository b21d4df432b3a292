/*
 * A nullable data holder for one listed user, whose money value passes through BigDecimal each
 * time it is read.
 */
package com.garrilix.common.bean.reward

import java.math.BigDecimal

data class UserRedBean(
    var uid: Int? = 0,
    var uname: String? = "",
    var pic: String? = "",
    var create_time: String? = "",
) {
    // Returned without exponent notation, e.g. "1E-7" becomes "0.0000001"
    var money: String? = "0.0"
        get() {
            // A null value stays null, and a stored string that is not numeric makes this getter
            // throw NumberFormatException. money sits outside the constructor, so equals, hashCode
            // and toString ignore it.
            return field?.let { BigDecimal(it).toPlainString() }
        }
}
