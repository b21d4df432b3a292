/*
 * Two constants that tell a phone setting row which system value it edits.
 */
package com.garrilix.common.datatype

/**
 * Kind of a phone setting row ([com.garrilix.common.bean.ItemPhoneInfo]): screen brightness
 * (lightBright) or screen lock time (lockTime).
 */
enum class PhoneType {
    BRIGHTNESS,
    LOCK_TIME
}
