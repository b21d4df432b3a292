/*
 * Shows a LoadingDialog, then posts its dismissal and the callback to the main looper after the
 * fixed delay.
 */
package com.garrilix.common.dialog

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * The short "video is coming" pause shown before a reward video: a loading box for
 * [TRANSITION_MILLIS], then [onFinish]. Without a live activity, [onFinish] runs at once.
 */
object ADTransitionDialog {

    const val TRANSITION_MILLIS = 1500L

    @JvmStatic
    fun show(activity: Activity?, onFinish: () -> Unit) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            onFinish()
            return
        }
        val dialog = LoadingDialog(activity, "视频加载中...", false, false)
        dialog.show()
        Handler(Looper.getMainLooper()).postDelayed({
            dialog.dismissDialog()
            // If the activity finishes during the 1500 ms wait, the box is still dismissed but
            // onFinish does not run at all.
            if (!activity.isFinishing && !activity.isDestroyed) onFinish()
        }, TRANSITION_MILLIS)
    }
}
