/*
 * Zeroes the left, top and right system-window insets before the normal handling runs, so the
 * layout pads only for the bottom inset, on both the older fitSystemWindows path and the newer
 * onApplyWindowInsets path.
 */
package com.garrilix.mvvm.widget

import android.graphics.Rect
import android.os.Build
import android.view.WindowInsets
import android.widget.LinearLayout
import androidx.annotation.RequiresApi

class CustomLinearLayout protected constructor() : LinearLayout(null) {

    override fun fitSystemWindows(insets: Rect): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            insets.left = 0
            insets.top = 0
            insets.right = 0
        }
        return super.fitSystemWindows(insets)
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Only the bottom inset is passed on to the parent class; below the version check the
        // insets come back untouched.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, insets.systemWindowInsetBottom))
        } else insets
    }
}
