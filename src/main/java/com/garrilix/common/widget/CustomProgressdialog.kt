package com.garrilix.common.widget

import android.content.Context
import com.garrilix.common.dialog.LoadingDialog

/**
 * The "please wait" box of the list screens: a [LoadingDialog] that shows itself on creation.
 */
class CustomProgressdialog(
    context: Context,
    message: String?,
    cancelable: Boolean,
    cancelOutsideTouch: Boolean
) {
    private val dialog = LoadingDialog(context, message, cancelable, cancelOutsideTouch)

    init {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismissDialog()
    }
}
