/*
 * Shows a centered daily sign-in popup. Today's entry is picked from the daily list, and its sign
 * state sets the button label and the two amounts. The first seven entries are split across two
 * lists of four and three. Layout clicks go through ClickHandler. A direct sign calls
 * viewModel.signIn with "1". The reward-video path signs with "2", but only after an
 * AnswerSignEvent for ANSWER_SIGN_IN arrives over EventBus. The popup registers with EventBus
 * guarded against duplicates and unregisters on detach.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogAnswerHomeSignInBinding
import com.garrilix.answer.mvvm.ui.adapter.SignInAdapter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.event.AnswerSignEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.utils.ClickUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventReporter

/**
 * 首页签到页面
 */
@SuppressLint("ViewConstructor")
class AnswerHomeSignInDialog(
    activity: Activity,
    private val viewModel: AnswerHomeViewModel,
    private val dailyGoldList: List<AnswerSignInBean.Result.Daily_gold>?
) : BaseCenterPopup(activity) {

    /**
     * Null until onCreate binds popupImplView, so every use goes through safe calls.
     */
    private var binding: DialogAnswerHomeSignInBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_home_sign_in

    // 前4天的签到列表Adapter
    private var firstAdapter: SignInAdapter? = null

    // 后3天的签到列表Adapter
    private var secondAdapter: SignInAdapter? = null

    // 今天的签到数据
    private var todayList: List<AnswerSignInBean.Result.Daily_gold>? = listOf()

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Guarded because onAttachedToWindow also registers, and EventBus throws when the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding = DataBindingUtil.bind(popupImplView)
        showBottomAd(
            binding?.adContainer,
            BottomADParam(true, "答题首页签到弹窗底部", "")
        )
        // Only the first entry with is_today == true is used. A null dailyGoldList leaves
        // todayList null, so the label and amounts keep their layout defaults.
        todayList = dailyGoldList?.filter { it.is_today == true }
        if (!todayList.isNullOrEmpty()) {
            binding?.run {
                // An is_signed of 0 shows the draw label. Any other value, null included, shows
                // the come-tomorrow text.
                tvSign.text = if (todayList?.get(0)?.is_signed == 0) {
                    tvSign.context.getString(R.string.draw)
                } else {
                    tvSign.context.getString(R.string.tomorrow_come)
                }
                tvMoney.text = "¥${todayList?.get(0)?.money}"
                tvVideoMoney.text = "¥${todayList?.get(0)?.video_money}"
            }
        }
        // size > 3 guarantees the four items subList(0, 4) needs. A five-entry list gets only this
        // adapter, because the second needs indices 4 to 6. Entries past index 6 are never shown.
        if (dailyGoldList != null && dailyGoldList.size > 3) {
            firstAdapter = SignInAdapter(
                context,
                dailyGoldList.subList(0, 4)
            )
        }
        if (dailyGoldList != null && dailyGoldList.size >= 7) {
            secondAdapter = SignInAdapter(
                context,
                dailyGoldList.subList(4, 7)
            )
        }
        binding?.let {
            it.rvFirst.adapter = firstAdapter
            it.rvSecond.adapter = secondAdapter
            it.clickHandler = ClickHandler()
        }
    }

    inner class ClickHandler {
        /**
         * 切换到签到列表
         */
        fun switchToSignList() {
            // Each handler returns early unless ClickUtils.isFastClick() returns true.
            if (!ClickUtils.isFastClick()) {
                return
            }
            // While the sign-way panel is visible, this swaps to the list. If the list is already
            // showing, the click closes the popup.
            if (binding?.clSignWay?.visibility == View.VISIBLE) {
                binding?.let {
                    it.clSignWay.gone()
                    it.clSignList.visible()
                }
            } else {
                dismiss()
            }
        }

        /**
         * 切换到签到/明日再来
         */
        fun switchToSignWay() {
            if (!ClickUtils.isFastClick()) {
                return
            }
            // Only an unsigned today entry brings back the sign-way panel; otherwise the popup
            // closes.
            if (!todayList.isNullOrEmpty() && todayList?.get(0)?.is_signed == 0) {
                binding?.let {
                    it.clSignWay.visible()
                    it.clSignList.gone()
                }
            } else {
                dismiss()
            }
        }

        /**
         * 点击签到
         */
        fun onSignButtonClick() {
            if (!ClickUtils.isFastClick()) {
                return
            }
            EventReporter.getInstance().trackEvent(CommonApp.appContext, "41_cdyb_mdsj")
            requestSign("1")
        }

        /**
         * 点击看视频
         */
        fun onRewardVideoClick() {
            if (!ClickUtils.isFastClick()) {
                return
            }
            EventReporter.getInstance().trackEvent(CommonApp.appContext, "42_cdyb_mdsj")
            // Nothing is signed here. A sign with "2" happens only when onAnswerSignEvent receives
            // a matching event.
            showRewardVideo(
                RewardVideoParam().apply {
                    setTaskId("")
                    setDid("")
                    setPosition(RewardPosition.ANSWER_SIGN_IN)
                    setType(1005)
                }
            )
        }
    }

    private fun requestSign(sign: String) {
        // Without today's entry there is no day to send, so no request is made.
        if (todayList.isNullOrEmpty()) {
            return
        }
        viewModel.signIn(sign, todayList?.get(0)?.day.toString())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops events from reaching a detached popup. Re-attaching registers it again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerSignEvent(event: AnswerSignEvent?) {
        // Events for other reward positions are ignored. MAIN thread mode delivers this on the
        // main thread.
        if (event?.type == RewardPosition.ANSWER_SIGN_IN) {
            requestSign("2")
        }
    }
}
