/*
 * Shows a centred popup asking the user whether to leave, with a fixed layout and a feed ad for
 * non-VIP users. onCreate loads the ad and makes this view the listener of three images. submitIv
 * runs submitCallback, while closeIv and cancelIv both run cancelCallback, and every click then
 * dismisses the popup.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.CommonApp
import unnamed.ActionCallback2

@SuppressLint("ViewConstructor")
class AnswerLotteryRetainDialog(context: Context,
                                private val cancelCallback : ActionCallback2<Unit>,
                                private val submitCallback : ActionCallback2<Unit>) :
    BaseCenterPopupView(context) ,View.OnClickListener {



    override fun getImplLayoutId(): Int {
        return R.layout.dialog_answer_lottery_retain
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.submitIv -> submitCallback.invoke()
            R.id.closeIv -> cancelCallback.invoke()
            R.id.cancelIv -> cancelCallback.invoke()
        }

        // The callback is invoked before dismiss is called, so it runs while the popup is still
        // showing.
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()

        loadFeedAd()

        findViewById<ImageView?>(R.id.closeIv)?.setOnClickListener(this)
        findViewById<ImageView?>(R.id.cancelIv)?.setOnClickListener(this)
        findViewById<View?>(R.id.submitIv)?.setOnClickListener(this)
    }

    private fun loadFeedAd() {
        // VIP users skip the ad entirely, leaving the container empty.
        if (CommonApp.instance.isVipUser())
            return

        val fl: FrameLayout? = findViewById(R.id.adContainerFly)
        fl?.run {
            // The context must be an Activity here; otherwise the cast throws when the container
            // exists.
            AdPresenter.getInstance(context as Activity).show(context as Activity, this)
        }
    }

}
