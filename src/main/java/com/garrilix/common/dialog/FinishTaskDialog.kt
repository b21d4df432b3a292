/*
 * Inflates dialog_finish_task with data binding, passes it type and an ActionListener as
 * variables, and runs the bindings before setting the content. Both actions dismiss first. Only
 * confirm then calls onConfirm, and it is skipped when null.
 */
package com.garrilix.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garrilix.common.BR
import com.garrilix.common.R

/**
 * The "task finished" prompt on layout dialog_finish_task: [type] 1 is the WeChat form, any other
 * value the Alipay form. The confirm button calls [onConfirm] and closes; the close mark only
 * closes.
 */
class FinishTaskDialog(
    context: Context,
    private val type: Int,
    private val onConfirm: (() -> Unit)?
) : Dialog(context) {

    /** What the layout's two buttons call (bound as the clickHandler variable). */
    interface ActionListener {
        fun onConfirmClick()
        fun onDismissClick()
    }

    init {
        // Requested in init because the feature must be set before setContentView runs in
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_finish_task, null, false)
        // setVariable returns false without binding anything if the layout has no variable with
        // that id, so the layout must declare both type and clickHandler.
        binding.setVariable(BR.type, type)
        binding.setVariable(BR.clickHandler, object : ActionListener {
            override fun onConfirmClick() {
                dismiss()
                onConfirm?.invoke()
            }

            override fun onDismissClick() {
                dismiss()
            }
        })
        // Applies type and the handler right away, so the first frame already shows the right
        // form.
        binding.executePendingBindings()
        setContentView(binding.root)
        // The transparent window background leaves only the layout's own shapes visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
