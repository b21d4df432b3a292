/*
 * Shows a full-screen centre popup that offers a gold red packet for watching a rewarded video,
 * with a countdown that opens the video by itself. show() keeps one tracked instance and dismisses
 * the previous one first. onCreate binds the layout, loads a feed ad, wires the click handlers and
 * observes the reward result. onShow reports the sign reward and starts the countdown. A finished
 * video requests the result, and a non-null result goes to takeSuccessListener before the dialog
 * closes. The canClose flag stops the timer.
 */
package com.garrilix.walk.reward.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.common.bean.reward.RedRewardResultBean
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogGoldRedBinding
import com.garrilix.walk.reward.viewmodel.GoldRedViewModel
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AppConfigLoader
import unnamed.NativeFeedBean

@SuppressLint("ViewConstructor")
class GoldRedDialog private constructor(
    private val activity: Activity,
    private val closeListener: () -> Unit,
    private val takeSuccessListener: (redRewardResultBean: RedRewardResultBean) -> Unit
) : CenterPopupView(activity) {

    override fun onDismiss() {
        super.onDismiss()
        // Clears the slot only if it still holds this dialog, so an older dialog's late dismissal
        // cannot drop a newer instance.
        if (currentView === this) {
            currentView = null
        }
    }

    companion object {
        /**
         * Created once and shared by every dialog instance, so the result value outlives any
         * single dialog.
         */
        private val vm by lazy { GoldRedViewModel() }

        /** 当前弹窗实例（全局唯一） **/
        private var currentView: BasePopupView? = null
        fun show(
            activity: Activity,
            closeListener: () -> Unit,
            takeSuccessListener: (RedRewardResultBean) -> Unit
        ) {
            // Closes a dialog that is still showing before its replacement is built.
            currentView?.apply {
                if (isShow) dismiss()
            }
            val builder = DialogUtils.createPopupBuilder(activity)
            builder.maxWidth(DeviceUtil.getScreenWidthPx(activity))
            builder.maxHeight(DeviceUtil.getScreenHeightPx(activity))
            val dialogView = GoldRedDialog(activity,
                closeListener = { closeListener() },
                takeSuccessListener = { takeSuccessListener(it) })
            builder.asCustom(dialogView)
            dialogView.show()
            currentView = dialogView
        }
    }

    //监听金币领取结果
    private fun observeReward() {
        vm.redRewardResult.observe(this) {
            onRewardResult(it)
        }
    }

    private fun onRewardResult(beanResult: RedRewardResultBean?) {
        //已经销毁了
        if (activity.isDestroyed) return
        //有结果表示领取成功
        if (beanResult != null) {
            takeSuccessListener(beanResult)
            // Clearing the shared value stops a later dialog's observer from receiving this result
            // again.
            vm.redRewardResult.value = null
            //关闭弹窗
            dismiss()
        }
    }

    /**
     * 看视频获取金币
     */
    private fun seeRewardVideo() {
        ADHelper.showRewardSingleAd(activity, 1099) {
            // The reward result is requested only when the callback returns the same code that was
            // passed in.
            if (it == 1099) {
                //请求激励结果
                vm.requestGoldRedResult()
            }
        }
    }

    /**
     * 计时器
     */
    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        val config = AppConfigLoader.appConfig
        var time = config?.userData?.nuser_red_time ?: 0
        // If the config is missing or the time is zero, no countdown runs and canClose keeps its
        // default of true.
        if(time <= 0) return
        canClose = false
        binding?.apply {
            tvAdTip.text = "观看视频广告领取(${time}S后自动打开)"
            tvAdTip.visible()
            // Counts on a background dispatcher and switches to Main for each text update; the
            // coroutine is tied to the popup's lifecycleScope.
            lifecycleScope.launch(Dispatchers.Default) {
                if (canClose) {
                    return@launch
                }
                delay(1000L)
                while (true) {
                    time--
                    withContext(Dispatchers.Main) {
                        // With time 3, the tip shows 2, 1 and then 0 a second apart, and
                        // seeRewardVideo runs at 0. One tick later time is -1, so the timer stops
                        // and the tip hides.
                        if (time >= 0 && !canClose) {
                            tvAdTip.text = "观看视频广告领取(${time}S后自动打开)"
                            tvAdTip.visible()
                            if (time == 0 && !canClose) {
                                seeRewardVideo()
                            }
                        } else {
                            markReadyToClose()
                            tvAdTip.gone()
                        }
                    }
                    // A tip click or close click that set canClose between ticks ends the loop
                    // here.
                    if (canClose) {
                        return@launch
                    }
                    delay(1000L)
                }
            }
        }
    }

    /**
     * Written on Main and read by the countdown coroutine on Default, so it is volatile.
     */
    @Volatile
    private var canClose = true

    @SuppressLint("SetTextI18n")
    private fun markReadyToClose() {
        canClose = true
    }

    inner class ClickActions() {
        fun onTipClick(){
            if(!ClickUtils.isValidClick()){
                return
            }
            // Stops the countdown first, so the timer cannot open a second video.
            markReadyToClose()
            binding?.tvAdTip?.gone()
            //激励视频
            seeRewardVideo()
        }
        fun onCloseClick() {
            markReadyToClose()
            closeListener()
            dismiss()
        }
    }

    private var binding: DialogGoldRedBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_gold_red
    }

    override fun getPopupHeight(): Int {
        return DeviceUtil.getScreenHeightPx(activity)
    }

    override fun onShow() {
        super.onShow()
        vm.requestReportSignReward()
        binding?.tvAdTip?.apply {
            text = "观看视频广告领取"
            visible()
        }
        startCountDown()
    }

    override fun onCreate() {
        super.onCreate()
        // The binding has to exist before the click handlers and animation below are assigned, and
        // before onShow uses tvAdTip.
        binding = DataBindingUtil.bind(popupImplView)
        //加载信息流

        ADHelper.showFeedAdNativeSingle(activity, binding?.adContainer,
            NativeFeedBean(true,
                "金币红包弹窗",
                ""))
        binding?.apply {
            click = ClickActions()
            btnReward.animation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
        }
        observeReward()
    }

}
