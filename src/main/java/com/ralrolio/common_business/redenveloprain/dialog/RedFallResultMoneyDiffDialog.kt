/*
 * Shows a full-screen result popup with three amounts passed in as strings, a unit label picked by
 * useYuan, and the avatar URL stored under "bind_avatar". A tap anywhere on the root view and the
 * end of the configured countdown do the same thing: run the callback, then dismiss. The timer is
 * created only in onCreate, and only when the configured time is positive. It is cancelled in both
 * onDestroy and the ᘓ override.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedResultDiffMoneyBinding
import com.garrilix.common.app.CommonApp
import com.garrilix.common.utils.DeviceUtil
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ActionCallback2
import unnamed.AppConfigLoader
import unnamed.ImageLoader
import unnamed.SpUtils
import unnamed.singleClick

@SuppressLint("ViewConstructor")
class RedFallResultMoneyDiffDialog(
    activity: Activity,
    private val topMoney: String,
    private val leftMoney: String,
    private val diffMoney: String,
    private val useYuan: Boolean, // 是否显示元
    private val callback: ActionCallback2<Unit>,
) : CenterPopupView(activity) {


    /**
     * Filled in onCreate from the inflated content view and null before that.
     */
    var binding: DialogRedResultDiffMoneyBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_result_diff_money
    }

    /**
     * Using the screen width in px as the cap lets the popup span the whole width.
     */
    override fun getMaxWidth(): Int {
        return DeviceUtil.getScreenWidthPx(CommonApp.instance)
    }

    /**
     * Stays null when the configured time is zero or less, so the cancel calls below then do
     * nothing.
     */
    var countDownTimer: CountDownTimer? = null
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun initPopupContent() {
        super.initPopupContent()
        popupContentView.layoutParams.let { lp ->
            lp.height = DeviceUtil.getScreenHeightPx(CommonApp.instance) + 100
            popupContentView.layoutParams = lp
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val avatarUrl = SpUtils.getString("bind_avatar", "")
        binding = DataBindingUtil.bind(contentView)
        binding?.let {
            it.unitTv.text = if (useYuan) " 元" else " 金币"
            it.topMoneyTv.text = topMoney
            it.leftMoneyTv.text = leftMoney
            it.diffMoneyTv.text = diffMoney
            ImageLoader.loadImage(context, avatarUrl, it.avatarIv)
            // Repeat taps within 500 ms are passed to singleClick to filter; the callback runs
            // before dismiss.
            singleClick(it.rootView, 500) {
                callback.invoke()
                dismiss()
            }
            // 获取配置文件中的倒计时关闭时间
            val closeDialogTime = AppConfigLoader.appConfig?.auto_jump_time ?: 0
            // 开启倒计时关闭倒计时，时间为配置时间
            if (closeDialogTime * 1000L > 0L) {
                // A null config falls back to 0, so the popup then stays open until it is tapped;
                // a value of 3 starts a 3000 ms timer.
                startCountDown()
            }
        }
    }


    /**
     * Calls super first, then stops any pending auto-close.
     */
    override fun ᘓ() {
        super.ᘓ()
        // 取消定时任务
        countDownTimer?.cancel()
    }

    /**
     * 开始计时
     */
    private fun startCountDown() {
        val accessibilityCloseTime =
            AppConfigLoader.appConfig.auto_jump_time
        countDownTimer =
            object : CountDownTimer(accessibilityCloseTime * 1000L, 1000) {
                override fun onFinish() {
                    countDownTimer?.cancel()
                    // Same order as a tap: the callback first, then dismiss.
                    callback.invoke()
                    dismiss()
                }

                override fun onTick(millisUntilFinished: Long) {

                }
            }.start()
    }


}
