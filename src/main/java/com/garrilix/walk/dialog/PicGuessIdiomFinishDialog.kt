/*
 * Shows a centered popup with one confirm image; tapping it runs the caller's callback first and
 * only then dismisses the popup.
 */
package com.garrilix.walk.dialog

import android.content.Context

import androidx.annotation.NonNull
import androidx.appcompat.widget.AppCompatImageView

import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView

class PicGuessIdiomFinishDialog(
    @NonNull context: Context,
    private val confirmCallback: () -> Unit,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_pic_guess_idiom_finish

    override fun onCreate() {
        super.onCreate()
        findViewById<AppCompatImageView>(R.id.ivConfirm).setOnClickListener {
            confirmCallback.invoke()
            dismiss()
        }
    }
}
