/*
 * Describes one selectable phone item, keyed by a PhoneType, with its selection flag and display
 * values.
 */
package com.garrilix.common.bean

import com.garrilix.common.datatype.PhoneType

data class ItemPhoneInfo(var type: PhoneType, var isSelect: Boolean = false, var name: String = "",
                         var innerText: String = "", var lightBright: Float = -1.0f,
                         var lockTime: Int = 0)
