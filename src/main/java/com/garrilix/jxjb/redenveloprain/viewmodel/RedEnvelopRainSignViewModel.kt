/*
 * Holds the state for the red envelope rain sign-in screen. A network request fills
 * redSignInfoLiveData and caches the returned gold value, while EventBus events set
 * continueFlagLiveData. registerEventBus must be called before the subscriber methods receive
 * anything, and onCleared unregisters the instance.
 */
package com.garrilix.jxjb.redenveloprain.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.RedSignInfoBean
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.network.RequestHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdRewardListener
import unnamed.ApiCallback
import unnamed.RewardVideoPresenter
import unnamed.SpUtils

class RedEnvelopRainSignViewModel : BaseViewModel() {
    // 红包签到信息的LiveData，用于观察红包签到信息的变化
    val redSignInfoLiveData: MutableLiveData<RedSignInfoBean> = MutableLiveData()
    // 继续标志的LiveData，用于控制是否继续某个操作
    val continueFlagLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Every skip event clears the flag whatever its source, because the event is never inspected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkipEvent(event: AdSkipEvent?) {
        // 当广告跳过事件发生时，将continueFlagLiveData设为false
        continueFlagLiveData.value = false
    }

    override fun onCleared() {
        super.onCleared()
        // 当ViewModel清除时，取消EventBus的注册
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        // A null event gives a null position, which fails the check below, so the flag stays
        // unchanged; events for other positions are ignored too.
        val position = event?.getRewardPosition() // 获取事件中的奖励位置
        if (position != null && position == RewardPosition.RED_ENVELOPE_SIGN) {
            // 如果奖励位置是红包签到，则将continueFlagLiveData设为true
            continueFlagLiveData.value = true
        }
    }

    /**
     * Because of the isRegistered check, repeated calls are harmless, since EventBus throws if one
     * subscriber registers twice.
     */
    fun registerEventBus() {
        // 如果当前实例未注册，则注册当前实例到EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private var adPresenter: BestInterFullRewardAdPresenter? = null
    fun loadRewardAd(activity: Activity,taskType:Int) {
        // The ad presenter is fetched once from the first activity passed in and then reused,
        // while each call builds a new RewardVideoPresenter.
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.getInstance(activity) // 获取广告加载器实例
        }
        val rewardPresenter = RewardVideoPresenter(activity,5000) // 创建RewardVideoPresenter实例
        rewardPresenter.setTaskInfo(taskType, "", "") // 设置任务信息
        rewardPresenter.setCallback(null) // 设置回调为null
        adPresenter?.showAd(activity, rewardPresenter.getMModuleName(), AdRewardListener(rewardPresenter)) // 显示广告
    }


    fun requestRedEnvelopRainSign(payType: String) {
        RequestHelper.create(this).requestRedEnvelopRainSign(
            payType,
            ApiCallback { t ->
                redSignInfoLiveData.setValue(t)
                // On a null response, Kotlin's toString on a null receiver stores the string
                // "null".
                SpUtils.putString("random_money", t?.uGold.toString())
            })
    }
}
