/*
 * Builds its whole view in code in onCreate: a rounded translucent box holding a spinner and a
 * text view. setMessage can be called before or after onCreate. applyMessage writes the text only
 * once the view exists, and onCreate calls it again, so an early message is not lost. show and
 * dismiss both check ownerGone, which unwraps the context with findActivity. A context with no
 * activity behind it never counts as gone.
 */
package com.garrilix.common.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A small modal "loading" box: a spinner over [message]. [cancelable] lets back close it,
 * [cancelOutsideTouch] lets a touch outside close it. The close calls are safe to repeat and do
 * nothing once the owning activity is gone.
 */
class LoadingDialog(
    context: Context,
    private var message: String?,
    cancelable: Boolean,
    cancelOutsideTouch: Boolean
) : Dialog(context) {

    /**
     * Null until onCreate runs; applyMessage returns early while it is null.
     */
    private var messageView: TextView? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelOutsideTouch)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = dp(20f)
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            minimumWidth = dp(120f)
            background = GradientDrawable().apply {
                cornerRadius = dp(8f).toFloat()
                setColor(Color.parseColor("#CC000000"))
            }
        }
        box.addView(ProgressBar(context))
        val text = TextView(context).apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            gravity = Gravity.CENTER
            setPadding(0, dp(10f), 0, 0)
        }
        messageView = text
        box.addView(text)
        setContentView(box, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setDimAmount(0.2f)
        // Applies the message from the constructor or from any setMessage call made before the
        // view existed.
        applyMessage()
    }

    /** Changes the text under the spinner. */
    fun setMessage(text: String?) {
        message = text
        applyMessage()
    }

    private fun applyMessage() {
        val view = messageView ?: return
        view.text = message
        // Null or empty text hides the view, so the box shows only the spinner.
        view.visibility = if (message.isNullOrEmpty()) TextView.GONE else TextView.VISIBLE
    }

    override fun show() {
        // The isShowing check makes a second show call a no-op.
        if (ownerGone() || isShowing) return
        super.show()
    }

    override fun dismiss() {
        // Skipping when not showing makes repeated close calls harmless. Skipping once the owner
        // is finishing means nothing touches the window after that point.
        if (!isShowing || ownerGone()) return
        super.dismiss()
    }

    /**
     * dismissDialog, close and closeDialog are plain aliases, and all three end in the guarded
     * dismiss.
     */
    fun dismissDialog() = dismiss()

    fun close() = dismiss()

    fun closeDialog() = dismiss()

    private fun ownerGone(): Boolean {
        // Without an activity behind the context, the dialog is treated as having a live owner.
        val activity = context.findActivity() ?: return false
        return activity.isFinishing || activity.isDestroyed
    }

    /**
     * Converts dp to whole pixels by truncating. For example, at density 2.0, 20 dp gives 40 px.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
}

/** The activity behind a (possibly wrapped) context. */
internal fun Context.findActivity(): Activity? {
    var current: Context? = this
    while (current != null) {
        if (current is Activity) return current
        // Steps down through ContextWrapper layers. A context that is neither an Activity nor a
        // wrapper ends the walk, and the function returns null.
        current = (current as? android.content.ContextWrapper)?.baseContext
    }
    return null
}
