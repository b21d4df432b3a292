/*
 * Routes toast requests to one of ToastUtils' three show methods. showToast and toast only forward
 * to show.
 */
package com.garrilix.common.helper

import com.garrilix.common.utils.ToastUtils

/**
 * Second name of [ToastUtils]: `show`, `showToast` and `toast` show [msg] as a text toast. With
 * [isLong] the toast stays up for the long duration; with [center] it is shown in the middle of
 * the screen instead of near the bottom. A null or empty message shows nothing.
 */
object ToastHelper {
    @JvmStatic
    @JvmOverloads
    fun show(msg: CharSequence?, isLong: Boolean = false, center: Boolean = false) {
        // Checked before any branch, so an empty message never reaches ToastUtils, even when
        // centered.
        if (msg.isNullOrEmpty()) return
        // center takes precedence over isLong: show(msg, true, true) calls showCenter, and
        // ToastUtils decides that toast's duration.
        when {
            center -> ToastUtils.showCenter(msg)
            isLong -> ToastUtils.showLong(msg)
            else -> ToastUtils.showShort(msg)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(msg: CharSequence?, isLong: Boolean = false, center: Boolean = false) = show(msg, isLong, center)

    @JvmStatic
    fun toast(msg: CharSequence?) = show(msg)
}
