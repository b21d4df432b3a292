/*
 * Wraps a Dialog with a title-less window and guards show and dismiss against a dead activity. It
 * finds that activity by unwrapping the context with findActivity.
 */
package com.garrilix.common.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * A plain dialog around a content view given with [setView]. With [transparentBackground] the
 * window draws no frame of its own, so the content view's own background is all that shows.
 * Showing is skipped once the owning activity is finishing.
 */
class CommonDialog(context: Context?, private val transparentBackground: Boolean) :
    Dialog(requireNotNull(context) { "CommonDialog needs a context" }) {

    init {
        // The title feature has to be requested before content is set, so it runs in init, ahead
        // of any setView call.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /** Sets the dialog's content. */
    fun setView(view: View) {
        setContentView(view)
        window?.let { window ->
            if (transparentBackground) window.setBackgroundDrawableResource(android.R.color.transparent)
            // Applied after setContentView, so the window takes the size of its content.
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun show() {
        val activity = context.findActivity()
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
        super.show()
    }

    override fun dismiss() {
        if (!isShowing) return
        val activity = context.findActivity()
        // Unlike show, dismiss still goes through while the activity is only finishing; it stops
        // only once the activity is destroyed.
        if (activity != null && activity.isDestroyed) return
        super.dismiss()
    }
}
