package com.garrilix.walk.utils

import android.content.Context
import android.widget.Toast

/**
 * Short toasts for the walk screens. Java callers reach it as `ToastUtils.Companion.showToast`
 * and as `ToastUtils.INSTANCE.showToast`; both show the same toast.
 */
class ToastUtils {

    /** Shows [msg] as a short toast; nothing without a context or a message. */
    fun showToast(context: Context?, msg: String?) = Companion.showToast(context, msg)

    companion object {
        @JvmField
        val INSTANCE = ToastUtils()

        fun showToast(context: Context?, msg: String?) {
            if (context == null || msg.isNullOrEmpty()) return
            Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
