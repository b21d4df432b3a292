/*
 * Drives a floating home panel's task list, reward ad, continue signal and withdrawals.
 * requestTaskData fetches task items, sets each item's status from its finish and need counts, and
 * publishes the list through taskData. showRewardAd plays a reward ad tagged with task code 1015,
 * and onContinueEvent, delivered on the main thread by EventBus, sets continueFlag when a
 * ContinueEvent carries that code. requestWithdraw installs a callback that updates withdrawInfo4
 * flags, then hands off to the inherited withdraw calls.
 */
package com.garrilix.walk.viewmodel

import android.app.Activity
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.HomeFloatBean
import com.garrilix.common.bean.HomeFloatItemBean
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.network.RequestHelper
import com.garrilix.common.utils.ClickUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdRewardListener
import unnamed.ApiCallback
import unnamed.RewardVideoPresenter

class HomeFloatViewModel : WithdrawBaseViewModel() {

    /**
     * Receives the same item objects that requestTaskData has already changed in place.
     */
    val taskData = MutableLiveData<List<HomeFloatItemBean>>()

    val addCoin = MutableLiveData<String>()
    val addCoinPos = MutableLiveData<Int>()
    val continueFlag = MutableLiveData<Boolean>()

    private var firstTimer: CountDownTimer? = null
    private var secondTimer: CountDownTimer? = null

    /**
     * Only this class can assign it, and the requestWithdraw callback changes its flags in place.
     */
    var withdrawInfo4: WithdrawInfoBean? = null
        private set

    /**
     * Stops both countdown timers after the base cleanup, and the ?. calls skip any timer that was
     * never created.
     */
    override fun clear() {
        super.clear()
        firstTimer?.cancel()
        secondTimer?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        // The event is handled only when ClickUtils.isFastClick() returns true, and is dropped
        // otherwise.
        if (!ClickUtils.isFastClick())
            return
        val code = event?.code ?: null
        when (code) {
            // 1015 is the task code that showRewardAd sets on its presenter, and every other code
            // leaves continueFlag unchanged.
            1015 -> {
                continueFlag.value = true
            }
        }
    }

    fun showRewardAd(activity: Activity) {
        val presenter = BestInterFullRewardAdPresenter.getInstance(activity)
        val rewardVideoPresenter = RewardVideoPresenter(activity, 5000)
        rewardVideoPresenter.setTaskInfo(1015, "", "")
        rewardVideoPresenter.setCallback(null)
        // The ad is shown under the presenter's moduleName, with an AdRewardListener wrapping that
        // same presenter.
        presenter.showAd(activity, rewardVideoPresenter.moduleName, AdRewardListener(rewardVideoPresenter))
    }

    fun requestTaskData() {
        RequestHelper.create(this).fetch(ApiCallback<HomeFloatBean?> { data ->
            data?.let { rsp->
                if (!rsp.list.isNullOrEmpty()) {
                    rsp.list?.forEach {
                        // Items whose needNum is null or not positive keep their status and
                        // finishNum unchanged.
                        if ((it.needNum?:0)>0) {
                            // For needNum 5 and a null finishNum counted as 0: finishNum 3 gives
                            // status 0. finishNum 7 with isTx false is clamped to 5 and gives
                            // status 1. finishNum 7 with isTx true or null is also clamped to 5
                            // but gives status 2.
                            if (it.finishNum ?: 0 < it.needNum!!) {
                                it.status = 0
                            } else if (it.finishNum ?: 0 >= it.needNum!!&&it.isTx==false) {
                                it.finishNum = it.needNum
                                it.status = 1
                            }else{
                                it.finishNum = it.needNum
                                it.status = 2
                            }
                        }
                    }
                }
                // Published even when the list is empty; a null list is published as empty.
                taskData.value = rsp.list ?: emptyList()
            }
        })
    }

    fun requestWithdraw(it: Activity, txInfoBean: WithdrawInfoBean, type: Int) {
        Log.e("devtag","txInfoBean.user_money:${txInfoBean.user_money}")
        Log.e("devtag","txInfoBean.money:${txInfoBean.money}")
        // Codes 5 and 6 set bind_zfb and bind_wx only when type is 1. Codes 7 and 8 clear the
        // captcha and phone flags for any type. The second argument is ignored, and no change
        // happens while withdrawInfo4 is null.
        callback = {callBackCode,any ->
            when(callBackCode){
                5->{
                    if (type==1){
                        withdrawInfo4?.bind_zfb = true
                    }
                }
                6->{
                    if (type==1){
                        withdrawInfo4?.bind_wx = true
                    }
                }
                7->{
                    withdrawInfo4?.is_verify_captcha = false
                }
                8->{
                    withdrawInfo4?.is_verify_phone = false
                }
            }

        }
        // Type 0 goes to withDraw, and every other value, not only 1, goes to withDrawForTask.
        if (type == 0)
            withDraw(txInfoBean)
        else
            withDrawForTask(txInfoBean)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkipEvent(event: AdSkipEvent?) {
    }
}
