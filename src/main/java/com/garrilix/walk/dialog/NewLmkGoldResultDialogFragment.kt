/*
 * Shows the result of claiming a reward: the amount won, the user's coin and cash balances, and
 * one action button whose role depends on the bean. setBean must run before the view is built,
 * since initView and onClick both read the stored bean, did and hongbao. The button has three
 * states, chosen the same way in initView and onClick: withdraw when user_money is at least 0.01,
 * a plain close when did is empty, and otherwise a doubling offer that asks the base class for a
 * reward video. Closing posts a GoldCloseEvent, and 300 ms after the view is built a
 * GoldUpdateEvent is posted on the default EventBus.
 */
package com.garrilix.walk.dialog

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.walk.R
import org.greenrobot.eventbus.EventBus
import unnamed.AddLifeListener
import unnamed.DelayedTask
import unnamed.EventReporter
import unnamed.MainThreadUtils

/**
 * 领取结果弹窗
 */
class NewLmkGoldResultDialogFragment : BaseDialogFragment(), View.OnClickListener {

    /**
     * Kept as a string so it can go straight into RewardVideoParam.taskId.
     */
    private var taskId: String? = null
    private var hongbao: String? = null
    private var money: String? = null

    /**
     * Gets onResult(1) when the withdraw button is tapped. If no listener has been set, that tap
     * only dismisses the dialog.
     */
    private var listener: AddLifeListener? = null

    private var bean: GoldBean? = null

    companion object {
        fun newInstance(): NewLmkGoldResultDialogFragment {
            val args = Bundle()
            val fragment = NewLmkGoldResultDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(view: View) {
        // Darkens the backdrop to 0.85 dim when the dialog and its window already exist; otherwise
        // the default dim stays.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setDimAmount(0.85f)
        }

        tag = "ShowGoldDialogFragment"
        val goldTv: TextView = view.findViewById(R.id.goldTv)
        val doubleBtnLay: View = view.findViewById(R.id.doubleBtnLay)
        val doubleBtnIv: View = view.findViewById(R.id.doubleBtnIv)
        val doubleRewardTv: TextView = view.findViewById(R.id.doubleRewardTv)
        val userGoldTv: TextView = view.findViewById(R.id.userGoldTv)
        closeIv = view.findViewById(R.id.closeIv)
        val userMoneyTv: TextView = view.findViewById(R.id.userMoneyTv)

        closeIv.setOnClickListener(this)
        doubleBtnIv.setOnClickListener(this)
        // A null user_money counts as 0.00, so it falls through to the did check. For example,
        // user_money 0.005 with a non-empty did shows the doubling button with fanbei_text.
        if ((bean?.user_money ?: 0.00) >= 0.01) {
            doubleBtnLay.animation = AnimationUtils.loadAnimation(hostActivity, R.anim.dialog_double_btn_anim)
            doubleBtnIv.setBackgroundResource(R.mipmap.hbpop_tx_btn)
            doubleRewardTv.visibility = View.INVISIBLE
        } else {
            if (TextUtils.isEmpty(did)) {
                doubleBtnLay.clearAnimation()
                doubleBtnIv.setBackgroundResource(R.mipmap.hbpop_default_btn)
                doubleRewardTv.visibility = View.INVISIBLE
            } else {
                doubleBtnLay.animation = AnimationUtils.loadAnimation(hostActivity, R.anim.dialog_double_btn_anim)
                doubleBtnIv.setBackgroundResource(R.mipmap.hbpop_double_btn)
                doubleRewardTv.visibility = View.VISIBLE
                doubleRewardTv.text = bean?.fanbei_text
            }
        }

        // When money is non-empty the dialog_money string shows the hongbao amount; otherwise it
        // shows a fixed "1".
        if (!TextUtils.isEmpty(money)) {
            goldTv.text = Html.fromHtml(getString(R.string.dialog_money, "$hongbao"), Html.FROM_HTML_MODE_COMPACT)
        } else {
            goldTv.text = Html.fromHtml(getString(R.string.dialog_money, "1"), Html.FROM_HTML_MODE_COMPACT)
        }
        userGoldTv.text = (bean?.user_hongbao?.toString() ?: "")
        userMoneyTv.text = getString(R.string.dialog_user_money, bean?.user_money?.toString() ?: "")
        MainThreadUtils.postDelayed(object : DelayedTask(){
            override fun run() {
                //把零钱显示出来
                EventBus.getDefault().post(GoldUpdateEvent())
            }
        }, 300)
    }

    fun setBean(bean: GoldBean, taskId: Int, v: String?) {
        // A literal "null" string in did becomes empty, so the TextUtils.isEmpty checks treat it
        // as no doubling offer.
        val did = if (bean.did == "null") "" else bean.did
        val hongbao: String = bean.hongbao.toString() + ""
        val money: String = bean.money.toString() + ""
        this.hongbao = hongbao
        this.money = money
        // taskId and did are kept because requestDoubleReward reads them after the view is built.
        this.taskId = taskId.toString()
        this.did = did
        this.bean = bean
        this.moduleType = v
    }

    override fun getLayoutId() = R.layout.dialog_hong_bao_gold

    override fun onClick(v: View) {
        val i = v.id
        // The GoldCloseEvent is posted only when moduleType is set, and it carries hongbao as an
        // Int.
        if (i == R.id.closeIv) {
            dismissDialog()
            if (!TextUtils.isEmpty(moduleType))
                EventBus.getDefault()
                        .post(GoldCloseEvent(moduleType, true, hongbao?.toInt()))

        }
        if (i == R.id.doubleBtnIv) {
            // The state is chosen with the same tests as in initView, so the tap does what the
            // button showed.
            if ((bean?.user_money ?: 0.00) >= 0.01) {
                //提现去
                listener?.onResult(1)
                dismissDialog()
            } else {
                // With no did this branch acts like the close icon: it dismisses and posts the
                // same GoldCloseEvent.
                if (TextUtils.isEmpty(did)) {
                    dismissDialog()
                    if (!TextUtils.isEmpty(moduleType))
                        EventBus.getDefault()
                            .post(GoldCloseEvent(moduleType, true, hongbao?.toInt()))
                } else {
                    // The reward is requested before the dialog is dismissed, while the fragment
                    // and its host are still attached.
                    requestDoubleReward()
                    EventReporter.getInstance().trackEvent(hostActivity, "count_click_lmk_hb_double")
                    dismissDialog()
                }
            }
        }
    }

    private fun dismissDialog() {
        super.dismissInternal(true)
    }

    /**
     * Builds the request with type 23001, the stored taskId and did, and the DOUBLE_REWARD
     * position, then hands it to the base class's requestReward.
     */
    private fun requestDoubleReward() {
        val rewardVideoParam = RewardVideoParam()
        rewardVideoParam.type = 23001
        rewardVideoParam.taskId = taskId
        rewardVideoParam.position = RewardPosition.DOUBLE_REWARD
        rewardVideoParam.did = did
        requestReward(rewardVideoParam)
    }

    fun setListener(listener: AddLifeListener) {
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
