/*
 * Shows a new-user red packet popup whose amount text, ad-marked watch button and auto-receive
 * countdown are all set up from the UserDataBean in onCreate. onShow then reveals the close button
 * and, when auto-receive is on, starts a one-second CountDownTimer that rewrites the countdown
 * label. The callback gets 1 when the user taps watch or the countdown reaches zero. It gets 0 on
 * close, which also dismisses the popup, and onDismiss stops the timer.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.ad.msdk.presenter.RewardXrhlSinglePresenter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.walk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AbTestUtil
import unnamed.ActivityUtil
import unnamed.EventReporter
import unnamed.NativeFeedBean
import unnamed.SpUtils

@SuppressLint("ViewConstructor")
class KNewUserRedPacketDialog(
    private val activity: Activity,
    private val userDataBean: AppConfigBean.UserDataBean,
    private val callback: (Int) -> Unit
) : BaseCenterPopupView(activity) {

    private var autoReceive = false
    private var adSwitch = false
    private var countDownView: TextView? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Remaining seconds, decremented in place by onTick; startCountDown does not reset it, so a
     * restarted timer continues from the current value.
     */
    private var countdownSeconds = 0
    private var closeView: ImageView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_user_k
    }

    override fun onShow() {
        super.onShow()
        // Logged-in users get the close button only after a 3 s delay, and only if the activity is
        // still alive then; others see it at once. The delay runs in GlobalScope, so dismissing
        // the popup does not cancel it.
        if (CommonApp.instance.isLogin) {
            GlobalScope.launch {
                delay(3000L)
                withContext(Dispatchers.Main) {
                    if (ActivityUtil.isAlive(activity)) {
                        closeView?.visible()
                    }
                }
            }
        } else {
            closeView?.visible()
        }
        if (autoReceive) {
            startCountDown()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        adSwitch = userDataBean.nuser_ad_switch
        countdownSeconds = userDataBean.nuser_red_time
        autoReceive = userDataBean.nuserRedSwitch == 1
        closeView = findViewById(R.id.closeIv)
        val watchVideo: TextView = findViewById(R.id.watch_video)
        val tvAmount: TextView = findViewById(R.id.coin_tv)
        countDownView = findViewById(R.id.countDownTv)

        ADHelper.showFeedAd(
            activity,
            findViewById(R.id.flAd), NativeFeedBean(moduleName = "新人红包弹窗")
        )
        closeView?.setOnClickListener { onCloseClick(it) }
        watchVideo.setOnClickListener { onWatchClick(it) }

        // The amount is followed by 元 at 27dp, so "0.3" shows as 0.3元; with an empty amount the
        // layout's own text stays.
        if (userDataBean.nuser_red_money.isNotEmpty()) {
            val ssb = SpannableStringBuilder()
            val ss = SpannableString("元")
            ss.setSpan(AbsoluteSizeSpan(27, true), 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.append(userDataBean.nuser_red_money)
            ssb.append(ss)
            tvAmount.text = ssb
        }
        watchVideo.animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim)

        SpUtils.put("KEY_SHOW_GUIDE", false)

        // 获取激励视频单例
        if (!AbTestUtil.isAbTestEnabled()) {
            RewardXrhlSinglePresenter[activity]
        }
        EventReporter.getInstance().reportEvent(
                CommonApp.instance, "13_cdyb_mdsj"
            )
        // setCompoundDrawablesRelative draws with the bounds already on the drawable, so they are
        // set to its intrinsic size first. With adSwitch off, null clears the start drawable and
        // the text is fully centered.
        var drawable: Drawable? = null
        if (adSwitch) {
            drawable = AppCompatResources.getDrawable(activity, R.drawable.newer_red_ic_ad)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        watchVideo.setCompoundDrawablesRelative(drawable, null, null, null)
        watchVideo.gravity = if (adSwitch) Gravity.CENTER_VERTICAL else Gravity.CENTER
        updateCountDownText()
    }

    private fun onWatchClick(view: View?) {
        EventReporter.getInstance().reportEvent(
            CommonApp.instance, "14_cdyb_mdsj"
        )
        // Stopping the timer keeps a later tick from calling callback(1) a second time; the popup
        // stays open and the label drops the seconds.
        countDownTimer?.cancel()
        countDownView?.text = "${if (adSwitch) "观看视频广告领取奖励" else ""}${if(autoReceive) "(自动领取中...)" else ""}"
        callback.invoke(1)
    }

    private fun onCloseClick(view: View?) {
        EventReporter.getInstance().reportEvent(
            CommonApp.instance, "15_cdyb_mdsj"
        )
        callback.invoke(0)
        dismiss()
    }

    private fun updateCountDownText() {
        // Example: adSwitch false, autoReceive true and 5 seconds give "(5秒后自动领取)"; with both
        // flags off the text is empty and the view is hidden.
        var countDownText = "" + if (adSwitch) "观看视频广告领取" else ""
        if (autoReceive && countdownSeconds > 0) {
            countDownText += "(${countdownSeconds}秒后自动领取)"
        }
        countDownView?.apply {
            visibility = if (TextUtils.isEmpty(countDownText)) View.GONE else View.VISIBLE
            text = countDownText
        }
    }

    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        if (!ActivityUtil.isAlive(activity)) {
            return
        }
        // A non-null timer means one is already running, so repeated onShow calls don't start a
        // second one; onDismiss nulls it so a later show can start again.
        if (countDownTimer != null) {
            return
        }
        countDownView?.visible()
        // Long.MAX_VALUE makes the timer run until it is cancelled at zero, on watch or on
        // dismiss. The first onTick fires right after start, so a start value of 3 shows 2, then
        // 1, and calls back at 0 about two seconds later. A value below zero matches neither
        // branch, so the label is left as is.
        countDownTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                countdownSeconds--
                countDownView?.visible()
                when {
                    countdownSeconds == 0 -> {
                        countDownView?.text = "观看视频广告领取(自动领取中...)"
                        callback.invoke(1)
                        cancel()
                    }
                    countdownSeconds >= 0 -> {
                        countDownView?.text ="${if (adSwitch) "观看视频广告领取" else ""}" +
                                "(${countdownSeconds}秒后自动领取)"
                    }
                }
            }

            override fun onFinish() {}
        }.also { it.start() }
    }

    override fun onDismiss() {
        super.onDismiss()
        countDownTimer?.cancel()
        countDownTimer = null
    }

}
