/*
 * Shows a centred popup asking the user whether to leave, with a title chosen by type and a feed
 * ad for non-VIP users. onCreate loads the ad, makes this view the listener of the close, cancel
 * and submit images and sets the title. Each click runs one callback and then always dismisses the
 * popup.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.CommonApp
import unnamed.ActionCallback2

@SuppressLint("ViewConstructor")
class AnswerLotteryPdRetainDialog(context: Context,
                                  val type:Int = 0,
                                  private val cancelCallback : ActionCallback2<Unit>,
                                  private val submitCallback : ActionCallback2<Unit>) :
    BaseCenterPopupView(context) ,View.OnClickListener {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_answer_lottery_retain_pd
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.submitIv -> submitCallback.invoke()
            // closeIv runs submitCallback, the same as submitIv; only cancelIv runs
            // cancelCallback.
            R.id.closeIv -> submitCallback.invoke()
            R.id.cancelIv -> cancelCallback.invoke()
        }
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()

        loadFeedAd()

        findViewById<ImageView?>(R.id.closeIv)?.setOnClickListener(this)
        findViewById<ImageView?>(R.id.cancelIv)?.setOnClickListener(this)
        findViewById<View?>(R.id.submitIv)?.setOnClickListener(this)
        // type 1 selects the first title. The default 0 and every other value select the second,
        // which contains a line break.
        findViewById<TextView?>(R.id.titleTv)?.text = if (type ==1 ) "派对时间还未结束噢！" else "此时关闭将会视为放弃\n派对时间哦！"
    }

    private fun loadFeedAd() {
        if (CommonApp.instance.isVipUser())
            return

        val fl: FrameLayout? = findViewById(R.id.adContainerFly)
        fl?.run {
            // A non-Activity context fails this cast whenever the container is present.
            AdPresenter.getInstance(context as Activity).show(context as Activity, this)
        }
    }

}
