/*
 * A CenterPopupView whose layout, dialog_common_confirm, supplies the three text views. onCreate
 * fills them from the constructor values and wires the two buttons.
 */
package com.garrilix.common.dialog

import android.content.Context
import android.widget.TextView
import com.garrilix.common.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * The common two-button confirm popup: a title line, a cancel and a confirm button. Either button
 * closes the popup first and then runs its listener.
 */
class ConfirmDialog(
    context: Context,
    private val titleText: String,
    private val cancelText: String,
    private val confirmText: String,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit
) : CenterPopupView(context) {

    /**
     * The layout must contain the ids tv_title, tv_cancel and tv_confirm, or onCreate fails when
     * it sets their text.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_common_confirm

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = titleText
        findViewById<TextView>(R.id.tv_cancel).apply {
            text = cancelText
            setOnClickListener {
                // dismiss comes first, so the listener runs only after the popup's close has
                // already begun; the confirm button keeps the same order.
                dismiss()
                onCancel()
            }
        }
        findViewById<TextView>(R.id.tv_confirm).apply {
            text = confirmText
            setOnClickListener {
                dismiss()
                onConfirm()
            }
        }
    }
}
