/*
 * Loads the red-envelope home data and lets the user earn more rain chances by watching a reward
 * video. showAd starts the video without a direct callback. When an AdSkipEvent or TaskDoneEvent
 * for RED_HOME_CHANCE arrives on the main thread, the chance is claimed from the server, a toast
 * is shown, and the home data is reloaded into redHomeInfoLiveData. The EventBus subscription
 * lasts from construction until onCleared.
 */
package com.garrilix.walk.redenveloprain.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.RedHomeInfoBean
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.TaskDoneEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.RequestHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdRewardListener
import unnamed.ApiCallback
import unnamed.RewardVideoPresenter

class RedHomeViewModel : BaseViewModel() {
    val redHomeInfoLiveData = MutableLiveData<RedHomeInfoBean>()

    private var rewardAdPresenter: BestInterFullRewardAdPresenter? = null

    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Claims the chance and then reloads the home data, so observers get fresh home data only
     * after a successful claim.
     */
    private fun requestRedHomeTaskLQ() {
        RequestHelper.of(this).requestRedHomeTaskLQ(ApiCallback({
            ToastHelper.showToast("恭喜获得红包雨机会2次！")
            requestRedHome()
        }))
    }

    fun requestRedHome() {
        RequestHelper.of(this)
            .requestRedHome(ApiCallback({
                redHomeInfoLiveData.value = it
            }))
    }

    /**
     * The ad presenter is created on first use and reused after that, while each call builds a new
     * RewardVideoPresenter tagged with taskPosition.
     */
    fun showAd(activity: Activity, taskPosition: Int) {
        if (rewardAdPresenter == null) {
            rewardAdPresenter = BestInterFullRewardAdPresenter.instance(activity)
        }
        val rewardPresenter = RewardVideoPresenter(
            activity,
            14000
        )
        rewardPresenter.setTaskInfo(taskPosition, "", "")
        rewardPresenter.setCallback(null)
        rewardAdPresenter?.showAd(
            activity, rewardPresenter.moduleName, AdRewardListener(rewardPresenter)
        )
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Unlike the falling-rain screen, a skip here counts as completing the task, and it claims the
     * chance just as a TaskDoneEvent for the same position does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkip(adSkipEvent: AdSkipEvent?) {
        adSkipEvent?.run {
            if (adSkipEvent?.position == RewardPosition.RED_HOME_CHANCE) {
                requestRedHomeTaskLQ()
            }
        }
    }

    /**
     * 红包雨机会
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskDoneEvent(event: TaskDoneEvent?) {
        // A null event, or an event for any position other than RED_HOME_CHANCE, leaves the home
        // data untouched.
        if (event != null) {
            if (event.position == RewardPosition.RED_HOME_CHANCE) {
                requestRedHomeTaskLQ()
            }
        }
    }
}
