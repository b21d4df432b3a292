/*
 * Runs a red packet rain screen. After a short delay it swaps the intro views for the playing
 * layout and plays a number scale animation twice, then asks the view model for the rain info.
 * When that info arrives, the falling view and the view model's countdown start, and each tapped
 * packet adds one to the view model's totalRedNum. A countdown value of -1 ends the rain and shows
 * the total for two seconds, then opens an ad result dialog. Gold, daily task and ad outcomes come
 * back through LiveData observers that show a gold dialog or a toast, or finish the activity.
 */
package com.garrilix.walk.redenveloprain.fragment

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentRedEnvelopRainFallBinding
import com.garrilix.walk.dialog.RedFallResultAdDialog
import com.garrilix.walk.dialog.ShowGoldDialogFragment
import com.garrilix.walk.redenveloprain.view.RedPacketFallingView
import com.garrilix.walk.redenveloprain.viewmodel.RedEnvelopRainFallingViewModel
import com.lxj.xpopup.XPopup
import unnamed.DelayedTask
import unnamed.GsonHelper
import unnamed.MainThreadUtils
import unnamed.ScreenUtils
import unnamed.ViewHeightSetter

/**
 * 红包雨
 */
class RedEnvelopRainFallingFragment : BaseVmDbFragment<RedEnvelopRainFallingViewModel, FragmentRedEnvelopRainFallBinding>() {
    /**
     * Passed as the fragment tag when the gold dialog is shown through childFragmentManager.
     */
    private val tag = "RedEnvelopRainFallingFragment"
    // 剩余的倒计时动画次数,为0时开始红包雨
    var stage = 2

    // 数字缩放动画
    var scaleAnimation: Animation? = null
        /**
         * Kept in a field so that the end listener can replay, cancel and detach the same
         * Animation instance.
         */
        private set

    /**
     * Runs the two second delay before the result dialog; onDestroy clears it so that the dialog
     * is not opened after the fragment is gone.
     */
    private var handler: Handler? = Handler()

    override fun layoutId(): Int = R.layout.fragment_red_envelop_rain_fall

    override fun initView(savedInstanceState: Bundle?) {
        activity?.let {
            ScreenUtils.setTranslucentStatus(it)
            ScreenUtils.setStatusBarStyle(it)
            val statusHeight = ScreenUtils.getStatusBarHeight(getActivity())
            // Makes the placeholder exactly as tall as the status bar, so that the content starts
            // below the translucent bar set just above.
            ViewHeightSetter.setViewHeight(mDatabind.flStatusBar, statusHeight)
        }
        initClickListeners()
    }

    private fun initClickListeners() {
        mDatabind.btnClose.setOnClickListener {
            activity?.finish()
        }
        mDatabind.btnExit.setOnClickListener {
            activity?.finish()
        }
        // After 100 ms this hides the intro views, shows the playing layout, draws the falling
        // view's background and starts the countdown animation.
        MainThreadUtils.postDelayed(object : DelayedTask() {
            override fun run() {
                mDatabind.tvTitle.visibility = View.GONE
                mDatabind.btnClose.visibility = View.GONE
                mDatabind.layoutStart.visibility = View.GONE
                mDatabind.ivHeader.visibility = View.GONE
                mDatabind.ivNumberScale.visibility = View.VISIBLE
                mDatabind.ivBackdrop.visibility = View.GONE

                mDatabind.layoutPlaying.visibility = View.VISIBLE
                mDatabind.fallingView.drawBackground()

                //开始动画
                beginScaleAnimation()
            }
        }, 100L)

        mDatabind.fallingView.setOnRedPacketClickListener(object : RedPacketFallingView.OnRedPacketClickListener {
            // Each tap counts as exactly one, matching the "1" drawn by the gold effect at the
            // packet's position; the sum is what the result panel shows later.
            override fun onItemClick(fallingItem: RedPacketFallingView.FallingItem, vx: Int, vy: Int) {
                mViewModel.totalRedNum += 1
                mDatabind.goldEffectView.showClickResult(fallingItem.x, fallingItem.y, vx, vy, "1", true)
            }
        })
    }

    private fun beginScaleAnimation() {
        Log.e("devlog", "开启anim0000---:")
        scaleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.number_scale_anim)
        mDatabind.ivNumberScale.startAnimation(scaleAnimation)
        scaleAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {}

            override fun onAnimationRepeat(p0: Animation?) {}

            override fun onAnimationEnd(p0: Animation?) {

                Log.e("devlog", "onAnimationEnd0000---:")
                // With stage starting at 2, the first end gives 1, so the image is swapped and the
                // animation replays after 500 ms. The second end gives 0, so the rain info is
                // requested after 300 ms.
                stage--
                if (stage == 0) {
                    //动画全部结束,开始红包雨
                    scaleAnimation?.cancel()
                    // Detaching the listener and clearing the view's animation stops any further
                    // end callbacks, so stage is not decremented past 0.
                    scaleAnimation?.setAnimationListener(null)
                    mDatabind.ivNumberScale.clearAnimation()

                    MainThreadUtils.postDelayed(object : DelayedTask() {
                        override fun run() {
                            // The posted task may run after the page is destroyed, so it returns
                            // early in that case.
                            if (isPageDestroyed())return
                            mViewModel?.requestRedFallInfo()
                        }
                    }, 300L)
                } else {
                    //切换以次数字
                    MainThreadUtils.postDelayed(object : DelayedTask() {
                        override fun run() {
                            if (isPageDestroyed())return
                            mDatabind.ivNumberScale.setImageResource(if (stage == 2) R.mipmap.icon_red_fall_ready else R.mipmap.icon_red_fall_go)
                            // On any later pass, stage is below 2, so the image is widened to 266
                            // dp before it replays.
                            if (stage < 2) {
                                mDatabind.ivNumberScale.apply {
                                    val layoutParams = layoutParams
                                    layoutParams.width = DeviceUtil.dp2px(this@RedEnvelopRainFallingFragment.context, 266f)
                                    this.layoutParams = layoutParams
                                }
                            }
                            if (scaleAnimation != null) {
                                mDatabind.ivNumberScale.startAnimation(scaleAnimation)
                            }
                        }
                    }, 500L)
                }
            }

        })
    }

    override fun createObserver() {
        mViewModel.apply {
            // The arrival of the rain info is the signal to start playing. The tap total is reset
            // to 0 before the countdown and the falling view start.
            redFallInfoLiveData.observe(this@RedEnvelopRainFallingFragment) {

                //界面切换为进行中
                mDatabind.layoutStart.visibility = View.GONE
                mDatabind.ivNumberScale.visibility = View.GONE
                mDatabind.fallingView.visibility = View.VISIBLE
                mDatabind.btnClose.visibility = View.GONE
                mDatabind.ivShadow.visibility = View.GONE
                mDatabind.layoutBackground.visibility = View.GONE

                mDatabind.layoutResult.visibility = View.VISIBLE

                mViewModel.totalRedNum = 0
                mViewModel.startCountDown()

                mDatabind.fallingView.start2()
            }
            countDownLiveData.observe(this@RedEnvelopRainFallingFragment) {
                // -1 marks the end of the countdown. Any other value is written to the countdown
                // text as it is.
                if (it != null && it == -1L) {
                    //倒计时结束,雨结束,显示结果-------------------------------------------------
                    mDatabind.fallingView.reset()
                    mDatabind.layoutGoldResult.visibility = View.VISIBLE
                    mDatabind.tvGoldAmount.text = "+${mViewModel.totalRedNum}"
                    // The total stays visible for 2000 ms, then the ad result dialog replaces it.
                    handler?.postDelayed({
                        mDatabind.layoutGoldResult.visibility = View.GONE
                        showAdResultDialog()
                    }, 2000L)
                } else {
                    mDatabind.tvCountDown.text = "${it}"
                }
            }
            // A claimed package refreshes the daily task state and then shows its gold with the
            // package's did.
            redFallPackageLiveData.observe(this@RedEnvelopRainFallingFragment) {
                Log.e("devlog", "领取金币:" + GsonHelper.toJson(it))
                // 刷新每日任务列表信息
                mViewModel.requestFinishDailyTaskResult()
                //展示金币弹窗
                showGoldDialog(it.gold.toString(), it.did)
            }
            goldLiveData.observe(this@RedEnvelopRainFallingFragment) {
                // Gold from this source has no did, so an empty string is passed.
                showGoldDialog(it.gold.toString(), "")
            }
            dailyTaskResultLiveData.observe(this@RedEnvelopRainFallingFragment) { result ->
                if (isPageDestroyed()) return@observe
                val task = result?.hbyrwtx
                if (task != null) {
                    val finishNum = task.finish_num
                    // The toast appears only when the task has just reached its target and is not
                    // yet withdrawn. For example, finish_num 3, need_num 3 and is_tx false give a
                    // toast after 500 ms, while finish_num 0 never does.
                    if (finishNum > 0 && finishNum == task.need_num && !task.is_tx) {
                        mDatabind.root.postDelayed({
                            // 提现任务完成提示
                            ToastHelper.showToast("恭喜完成提现任务！\n返回每日任务列表可领取提现奖励")
                        }, 500)
                    }
                }
            }
            // Whether the ad fails or succeeds, the screen closes.
            adFailLiveData.observe(this@RedEnvelopRainFallingFragment) {
                activity?.finish()
            }
            adSuccessLiveData.observe(this@RedEnvelopRainFallingFragment) {
                activity?.finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
    }

    private fun showAdResultDialog() {
        // Reads the last rain info that was posted; the dialog below requires it to be non-null.
        val redFallInfo = mViewModel.redFallInfoLiveData.value
        activity?.let { it ->
            XPopup.Builder(it)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(RedFallResultAdDialog(it, redFallInfo!!
                ) {
                // Choice 0 closes the screen. Any other choice shows an ad at
                // RewardPosition.RED_FALL with the rain info's ad_type, and its outcome returns
                // through adSuccessLiveData or adFailLiveData.
                when (it) {
                    0 -> activity?.finish()
                    else -> {
                        mViewModel.showAd(
                            requireActivity(),
                            RewardPosition.RED_FALL,
                            redFallInfo?.ad_type!!
                        )
                    }
                }
            }).show()
        }
    }

    fun showGoldDialog(gold: String?, did: String) {
        if (isPageDestroyed()) return

        // When ClickUtils.canClick returns false, no dialog is shown at all.
        if (ClickUtils.canClick()) {
            val dialog = ShowGoldDialogFragment.newInstance()
            dialog.setData(gold, RefreshHomeEvent.POSITION_RED_FALL, false, "红包雨结果弹窗", did, true)
            dialog.setOnCloseListener {
                // Only close code 0 finishes the activity; other codes leave the screen open.
                if (it == 0) {
                    activity?.finish()
                }
            }
            dialog.show(childFragmentManager, tag)
        }
    }

}
