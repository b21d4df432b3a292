/*
 * A reward dialog built on BaseDialogFragment. setData must be called before the view is built,
 * since initView reads the gold, did and double flags it stores. initView adds the gold to the
 * total kept in SpUtils under KEY_USER_GOLD, shows that total and later posts GoldUpdateEvent.
 * Both buttons lead through onClick to close, which dismisses, may post GoldCloseEvent and then
 * reports to the close listener. A permitted double first sends a reward-video request.
 */
package com.garrilix.walk.dialog

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.walk.R
import com.garrilix.walk.utils.RmbFormatter
import org.greenrobot.eventbus.EventBus
import unnamed.DelayedTask
import unnamed.MainThreadUtils
import unnamed.SpUtils

/**
 * 金币奖励弹窗: the gold just earned (added to the locally kept total), and a button that doubles
 * it by a reward video when the reward allows it. The close listener hears 0 for a plain close
 * and 1 when the double video was started.
 */
class ShowGoldDialogFragment : BaseDialogFragment(), View.OnClickListener {

    /** Where the gold came from (the module name given to [setData]), e.g. "首页充电赚金币". */
    var type: String = ""
        private set

    /**
     * Kept as text and turned into a number by RmbFormatter.toInt wherever it is added or
     * reported.
     */
    private var gold: String? = null
    private var rewardPosition = 0
    private var doubled = false
    private var canDouble = false
    private var onCloseListener: ((Int) -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(): ShowGoldDialogFragment {
            val fragment = ShowGoldDialogFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * @param gold the coins earned
     * @param position the reward position the gold belongs to (a RefreshHomeEvent position)
     * @param doubled whether [gold] is already the doubled amount
     * @param moduleName the screen or module the gold came from; also the dialog's [type]
     * @param did the server's id of this reward, needed to double it
     * @param canDouble whether the reward may be doubled by a video
     */
    fun setData(gold: String?, position: Int, doubled: Boolean, moduleName: String?, did: String?, canDouble: Boolean) {
        this.gold = gold
        this.rewardPosition = position
        this.doubled = doubled
        // type and moduleType get the same name. A null name becomes empty, which later stops the
        // GoldCloseEvent from being posted.
        this.type = moduleName ?: ""
        this.moduleType = moduleName ?: ""
        // Both null and the text "null" become empty, and doubleAllowed treats an empty did as not
        // doublable. For example, did "null" with canDouble true still shows the plain button.
        this.did = if (did == null || did == "null") "" else did
        this.canDouble = canDouble
    }

    fun setOnCloseListener(listener: (Int) -> Unit) {
        onCloseListener = listener
    }

    override fun getLayoutId() = R.layout.dialog_hong_bao_gold

    /** Doubling needs a reward the server can find again (its did) and one not doubled yet. */
    private fun doubleAllowed() = canDouble && !doubled && !TextUtils.isEmpty(did)

    override fun initView(view: View) {
        dialog?.window?.setDimAmount(0.85f)
        tag = "ShowGoldDialogFragment"
        val goldTv: TextView = view.findViewById(R.id.goldTv)
        val doubleBtnLay: View = view.findViewById(R.id.doubleBtnLay)
        val doubleBtnIv: View = view.findViewById(R.id.doubleBtnIv)
        val doubleRewardTv: TextView = view.findViewById(R.id.doubleRewardTv)
        val userGoldTv: TextView = view.findViewById(R.id.userGoldTv)
        val userMoneyTv: TextView = view.findViewById(R.id.userMoneyTv)
        closeIv = view.findViewById(R.id.closeIv)

        // Both taps go to onClick whatever the double state is. When doubling isn't allowed, the
        // double button just closes with 0.
        closeIv.setOnClickListener(this)
        doubleBtnIv.setOnClickListener(this)
        // The look is chosen once, here. onClick checks doubleAllowed again at tap time.
        if (doubleAllowed()) {
            doubleBtnLay.animation = AnimationUtils.loadAnimation(hostActivity, R.anim.dialog_double_btn_anim)
            doubleBtnIv.setBackgroundResource(R.mipmap.hbpop_double_btn)
            doubleRewardTv.visibility = View.VISIBLE
        } else {
            doubleBtnIv.setBackgroundResource(R.mipmap.hbpop_default_btn)
            doubleRewardTv.visibility = View.INVISIBLE
        }

        goldTv.text = Html.fromHtml(getString(R.string.dialog_gold, gold ?: "0"), Html.FROM_HTML_MODE_COMPACT)
        // The stored total grows by this gold each time initView runs. For example, a stored
        // "1200" and a gold of "300" save and show 1500.
        val userGold = RmbFormatter.toInt(SpUtils.getString("KEY_USER_GOLD", "0")) + RmbFormatter.toInt(gold)
        SpUtils.putString("KEY_USER_GOLD", userGold.toString())
        userGoldTv.text = userGold.toString()
        // The money line is derived from the new gold total through RmbFormatter.format.
        userMoneyTv.text = getString(R.string.dialog_user_money, RmbFormatter.format(userGold))
        // Posted 300 ms later, after putString has been called with the new total, so listeners
        // reading KEY_USER_GOLD find it.
        MainThreadUtils.postDelayed(object : DelayedTask() {
            override fun run() {
                EventBus.getDefault().post(GoldUpdateEvent())
            }
        }, 300)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeIv -> close(0)
            R.id.doubleBtnIv -> {
                if (doubleAllowed()) {
                    val param = RewardVideoParam()
                    // 领取金币翻倍
                    param.type = 2000
                    // The did from setData identifies which reward the request is about.
                    param.position = RewardPosition.DOUBLE_REWARD
                    param.did = did
                    // Sent while the fragment is still attached, before it closes.
                    requestReward(param)
                    // Result 1 tells the close listener the double video was requested. No
                    // GoldCloseEvent goes out in that case.
                    close(1)
                } else {
                    // When the reward can't be doubled, this acts the same as the close icon.
                    close(0)
                }
            }
        }
    }

    private fun close(result: Int) {
        dismissInternal(true)
        // Only a plain close from a named module posts the event. For example, type "首页充电赚金币" with
        // gold "300" posts GoldCloseEvent with that type, true and 300.
        if (result == 0 && !TextUtils.isEmpty(type)) {
            EventBus.getDefault().post(GoldCloseEvent(type, true, RmbFormatter.toInt(gold)))
        }
        // The listener hears last, after the dismiss and any event.
        onCloseListener?.invoke(result)
    }
}
