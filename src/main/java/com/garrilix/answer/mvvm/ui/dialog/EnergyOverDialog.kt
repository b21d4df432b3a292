/*
 * Shows a centered popup offering free energy, with the amount to be added. Depending on
 * rewardEnabled, confirming either requests a rewarded video or grants the energy directly. The
 * popup subscribes to EventBus while it is set up and attached, and unsubscribes on detach. A
 * WithdrawEvent carrying the WITHDRAW position, which is the same position tagged on the video
 * request, triggers freeEnergyListener. The click handler bound into the data-binding layout
 * handles confirm and close.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogEnergyOverBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.event.WithdrawEvent
import com.garrilix.common.utils.ClickUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActionCallback2

@SuppressLint("ViewConstructor")
class EnergyOverDialog constructor(
    mActivity: Activity,
    private val rewardEnabled: Boolean? = true,
    private val energyAmount: Int? = 0,
    private val freeEnergyListener: ActionCallback2<Unit>
) : BaseCenterPopup(mActivity) {

    /**
     * Null until bindViews runs, and still null if binding the popup view fails; in that case no
     * handler or amount text is set.
     */
    private var binding: DialogEnergyOverBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_energy_over

    /**
     * Delivered on the main thread. Null events and events with any other position are ignored,
     * and the popup is not dismissed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerApplyWithdrawEvent(event: WithdrawEvent?) {
        if (event != null && event.position == RewardPosition.WITHDRAW) {
            freeEnergyListener.invoke()
        }
    }

    /**
     * Registration happens both here and in bindViews; the isRegistered check stops whichever runs
     * second from registering twice.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering on detach stops a detached popup from still reacting to withdraw events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun bindViews() {
        super.bindViews()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let {
            it.setClickHandler(EnergyOverClickHandler())
            it.setFreeEnergy(rewardEnabled)
        }

        showEnergyAmount()
    }

    @SuppressLint("SetTextI18n")
    private fun showEnergyAmount() {
        // The string template prints a null energyAmount as "+null"; an amount of 5 shows as "+5".
        binding?.tvAddEnergyNum?.text = "+$energyAmount"
    }

    inner class EnergyOverClickHandler {
        fun onConfirm() {
            // When canClick reports false, the tap does nothing, so the flow is not started again.
            if (!ClickUtils.canClick()) {
                return
            }
            // 开启奖励时先看激励视频，否则直接领取
            if (rewardEnabled == true) {
                // Only a true rewardEnabled reaches here; null and false both fall through to the
                // direct grant. The WITHDRAW position set on this request is the one
                // onAnswerApplyWithdrawEvent matches.
                showRewardVideo(RewardVideoParam().apply {
                    taskId = ""
                    did = ""
                    position = RewardPosition.WITHDRAW
                    type = 1006
                })
            } else {
                freeEnergyListener.invoke()
            }
        }

        fun onClose() {
            dismiss()
        }
    }
}
