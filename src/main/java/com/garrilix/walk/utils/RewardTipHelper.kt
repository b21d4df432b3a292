package com.garrilix.walk.utils

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.Toast

/**
 * Shows a short reward message (gold received and the like) in the middle of the screen. Nothing
 * is shown for an empty message or over a closing activity.
 */
object RewardTipHelper {

    @JvmStatic
    fun showTip(context: Context?, message: String?) {
        if (context == null || message.isNullOrEmpty()) return
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        val toast = Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
