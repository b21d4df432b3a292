package com.garrilix.answer.mvvm.ui.dialog.base

import android.content.Context
import com.garrilix.common.app.CommonApp
import com.lxj.xpopup.core.CenterPopupView

open class BaseCenterPopupView(context: Context) : CenterPopupView(context) {
    /**
     * Marks the popup flag false before the parent runs its own onCreate() work.
     */
    override fun onCreate() {
        CommonApp.setPopupVisible(false)
        super.onCreate()
    }

    /**
     * The flag is set back to true only after the parent's ᘓ() has finished.
     */
    override fun ᘓ() {
        super.ᘓ()
        CommonApp.setPopupVisible(true)
    }
}
