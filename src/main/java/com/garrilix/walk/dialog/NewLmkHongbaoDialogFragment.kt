/*
 * Shows a red-envelope popup with an animated open button and a close icon. It is opened through
 * showWithTask, which stores the taskId and position that a later open tap puts into a reward
 * request. The open tap requests the reward through the base class, dismisses and reports a click.
 * Closing posts a GoldCloseEvent at once, but when the app config switch is 1 and the risk state
 * is 111 the dismiss itself waits 1.5 seconds.
 */
package com.garrilix.walk.dialog

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentManager
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.walk.R
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfigLoader
import unnamed.DelayedTask
import unnamed.EventReporter
import unnamed.Logger
import unnamed.MainThreadUtils
import unnamed.RiskState

class NewLmkHongbaoDialogFragment : BaseDialogFragment(), View.OnClickListener {

    private var taskId: String? = null
    /**
     * The position given to showWithTask, copied into the reward request as-is.
     */
    private var position = 0

    companion object {
        fun newInstance(): NewLmkHongbaoDialogFragment {
            val args = Bundle()
            val fragment = NewLmkHongbaoDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(view: View) {
        tag = "NewLmkHongbaoDialogFragment"

        val doubleBtnLay: View = view.findViewById(R.id.btnLay)
        closeIv = view.findViewById(R.id.closeIv)
        closeIv.setOnClickListener(this)
        doubleBtnLay.setOnClickListener(this)
        doubleBtnLay.visibility = View.VISIBLE
        doubleBtnLay.animation = AnimationUtils.loadAnimation(hostActivity, R.anim.dialog_double_btn_anim)
    }

    override fun getLayoutId() = R.layout.dialog_new_lmk_hong_bao

    /**
     * taskId and position are stored before show so onClick can use them. manager must not be
     * null, because the !! throws before anything is shown.
     */
    fun showWithTask(manager: FragmentManager?, tag: String?, taskId: String?, position: Int) {
        this.taskId = taskId
        this.position = position

        Logger.d(this.tag, "taskId = $taskId")
        super.show(manager!!, tag)
        moduleType = "零门槛红包弹窗"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLay -> {
                requestHongbaoReward()
                dismissDialog()
                EventReporter.getInstance().trackEvent(hostActivity, "homepg_flowhbopen_click")
            }
            R.id.closeIv -> {
                // The delayed close needs both conditions; in every other case the dialog goes
                // away at once.
                if (AppConfigLoader.appConfig.xxlWrongClickSwitch == 1){
                    if (RiskState.current() == 111){
                        //延迟 1.5 秒关闭
                        MainThreadUtils.postDelayed(object : DelayedTask(){
                            override fun run() {
                                this@NewLmkHongbaoDialogFragment.dismissDialog()
                            }
                        }, 1500)
                    }else{
                        dismissDialog()
                    }
                }else{
                    dismissDialog()
                }
                // Runs right away in every branch, before any delayed dismiss, and passes false
                // where the result dialog passes true.
                EventBus.getDefault()
                        .post(GoldCloseEvent("零门槛红包领取", false))

            }
        }
    }

    private fun dismissDialog() {
        super.dismissInternal(true)
    }

    /**
     * Uses type 23000, where the doubling request in the result dialog uses 23001, together with
     * the stored taskId and position.
     */
    private fun requestHongbaoReward() {
        val rewardVideoParam = RewardVideoParam()
        rewardVideoParam.type = 23000
        rewardVideoParam.taskId = taskId
        rewardVideoParam.position = position
        requestReward(rewardVideoParam)
    }
}
