/*
 * An XPopup centre popup that turns two button taps into an integer result. onCreate wires both
 * buttons to finishWith, which dismisses the popup and then hands the result to the constructor's
 * callback.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * The home guide's random-withdraw invitation: "go" reports 1 to [callback] (the guide then runs
 * the random withdraw), closing reports 0 (the guide moves on). Either way the popup closes.
 */
@SuppressLint("ViewConstructor")
class RandomTxDialog(
    activity: Activity,
    private val callback: (Int) -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_random_tx

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.random_tx_go).setOnClickListener { finishWith(1) }
        findViewById<View>(R.id.random_tx_close).setOnClickListener { finishWith(0) }
    }

    private fun finishWith(result: Int) {
        // The popup is dismissed before the callback runs, so it is already closing when the guide
        // acts on the result.
        dismiss()
        callback(result)
    }
}
