/*
 * Hides the soft keyboard for an activity; a null activity, a missing window or a missing
 * InputMethodManager makes the call do nothing.
 */
package com.garrilix.common.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Soft keyboard helpers. */
object KeyboardHelper {
    /** Hides the soft keyboard from the activity's focused view (or its window). */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        // Falls back to the decor view when nothing has focus, since only its window token is
        // needed.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }
}
