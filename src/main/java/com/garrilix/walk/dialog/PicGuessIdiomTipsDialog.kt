/*
 * Shows a centered hint popup that spells out the answer one character per title view; tapping the
 * confirm frame runs the callback and then dismisses.
 */
package com.garrilix.walk.dialog

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.NonNull

import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView

class PicGuessIdiomTipsDialog(
    @NonNull context: Context,
    private val answer: String,
    private val confirmCallback: () -> Unit,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_pic_guess_idiom_tips

    override fun onCreate() {
        super.onCreate()
        // All four substring calls need answer to have at least four characters, or onCreate
        // throws StringIndexOutOfBoundsException. Characters after the fourth are not shown.
        findViewById<TextView>(R.id.tvTitle1).text = answer.substring(0, 1)
        findViewById<TextView>(R.id.tvTitle2).text = answer.substring(1, 2)
        findViewById<TextView>(R.id.tvTitle3).text = answer.substring(2, 3)
        findViewById<TextView>(R.id.tvTitle4).text = answer.substring(3, 4)
        findViewById<FrameLayout>(R.id.flConfirm).setOnClickListener {
            confirmCallback.invoke()
            dismiss()
        }
    }
}
