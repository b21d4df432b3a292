/*
 * Drives the red-envelope rain screen: it fetches the rain info, runs a per-second countdown from
 * the seconds that info returns, shows a reward video or a full-screen ad, and then requests the
 * money for totalRedNum envelopes. Every result reaches the screen only through the
 * MutableLiveData fields. The instance subscribes to EventBus on creation and unsubscribes in
 * onCleared. The reward-video path finishes through the EventBus handlers, while the full-screen
 * path requests the money from its own close callback. requestRedFallInfo has to succeed before
 * startCountDown, because the countdown length comes from the seconds it stores.
 */
package com.garrilix.walk.redenveloprain.viewmodel

import android.app.Activity
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.GoldDoubleSuccessEvent
import com.garrilix.common.bean.OldRedFallInfoBean
import com.garrilix.common.bean.RedFallPackageBean
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.TaskDoneEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.RequestHelper
import java.util.Random
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdRewardListener
import unnamed.ApiCallback
import unnamed.FullScreenAdListener
import unnamed.ResultCallback2
import unnamed.RewardVideoPresenter
import unnamed.UidManager

class RedEnvelopRainFallingViewModel() : BaseViewModel() {

    private val random = Random()

    val redFallInfoLiveData = MutableLiveData<OldRedFallInfoBean>()

    val redFallPackageLiveData = MutableLiveData<RedFallPackageBean>()

    val countDownLiveData = MutableLiveData<Long>()

    val adSuccessLiveData = MutableLiveData<Boolean>()

    val goldLiveData = MutableLiveData<GoldBean>()

    //广告播放失败
    val adFailLiveData = MutableLiveData<Boolean>()

    //每日任务是否完成
    val dailyTaskResultLiveData = MutableLiveData<DailyTaskResultBean.Result>()

    //可以获得的红包总数
    var totalRedNum = 0

    /**
     * A new timer replaces this one on each startCountDown call. Only this class can assign it,
     * and onCleared cancels whichever timer it holds last.
     */
    var countDownTimer: CountDownTimer? = null
        private set

    private var rewardAdPresenter: BestInterFullRewardAdPresenter? = null

    private var fullScreenPresenter: FullScreenPresenter? = null

    /**
     * Holds the seconds for the next countdown. It is set from count_down in requestRedFallInfo
     * and stays 0 until then, which would give startCountDown a zero-length timer.
     */
    var countDownSeconds = 0

    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    //请求红包雨首页
    fun requestRedFallInfo() {
        RequestHelper.of(this)
            .requestRedFallInfo(ResultCallback2({ bean ->
                countDownSeconds = bean?.count_down!!
                // The seconds are stored before the bean is posted, so an observer that starts the
                // countdown on this update already sees the new value.
                redFallInfoLiveData.value = bean
            }, {
            }))
    }

    fun startCountDown() {

        // The duration is seconds times 1000 ms, with one tick per second, and the 1000L literal
        // makes the product a Long. For example, 90 seconds gives 90000 ms. Each tick posts the
        // whole seconds left, rounded down, so 45500 ms left posts 45.
        countDownTimer = object : CountDownTimer(countDownSeconds * 1000L, 1000L) {
            override fun onFinish() {
                countDownTimer?.cancel()
                // -1 signals that the countdown has ended and cannot be confused with any
                // remaining-seconds value a tick posts.
                countDownLiveData.value = -1
            }

            override fun onTick(millisUntilFinished: Long) {
                countDownLiveData.value = millisUntilFinished / 1000
            }

        }
        countDownTimer?.start()
    }

    /**
     * Requests the money for totalRedNum envelopes under the current uid and publishes the reply.
     * It runs when a full-screen ad closes or when a TaskDoneEvent for RED_FALL_MONEY arrives.
     */
    private fun requestHbyMoney() {
        Log.e("RainLog", "totalRedNum:${totalRedNum}")
        RequestHelper.of(this)
            .requestHbyMoney(
                UidManager.getInstance().getUid(), totalRedNum, ApiCallback({ bean ->
                    redFallPackageLiveData.value = bean
                })
            )
    }

    /**
     * Posts the daily task result, or null when the request fails, so observers must treat null as
     * the failure case.
     */
    fun requestFinishDailyTaskResult() {
        RequestHelper.of(this).requestFinishDailyTaskResult(ResultCallback2({
            dailyTaskResultLiveData.value = it
        }, {
            dailyTaskResultLiveData.value = null
        }))
    }


    /**
     * adType 0 shows a reward video with a null callback on the RewardVideoPresenter, so this
     * class learns the outcome only through its EventBus handlers. Any other value shows a
     * full-screen ad whose close requests the money directly.
     */
    fun showAd(activity: Activity, taskPosition: Int, adType: Int) {
        //0 播放激励视频，其他播放全屏视频
        if (adType == 0) {
            // The reward ad presenter is created once and reused on later calls, while each call
            // builds a fresh RewardVideoPresenter that carries that call's task position.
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
        } else {
            // Unlike the reward branch, the full-screen presenter is fetched again on every call.
            fullScreenPresenter =
                FullScreenPresenter.instance(activity)
            fullScreenPresenter?.showAd(taskPosition, object : FullScreenAdListener {
                override fun onAdClose() {
                    requestHbyMoney()
                }

                override fun onAdShow() {

                }

                override fun onAdFail() {
                }
            }, activity)

        }
    }

    /**
     * Cancelling the countdown stops its callbacks from writing LiveData after clearing, and
     * unregistering means EventBus no longer holds this instance.
     */
    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 红包雨继续赚钱成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskDoneEvent(event: TaskDoneEvent?) {
        // Only RED_FALL_MONEY completions trigger the money request. A null event and events for
        // any other position are ignored.
        if (event != null) {
            if (event.position == RewardPosition.RED_FALL_MONEY) {
                requestHbyMoney()
                Log.e("RainLog", "奖励视频观看完成--")
            }
        }
    }

    /**
     * Any skip event counts as success unless its position is -1, which shows a load-failure toast
     * and sets adFailLiveData instead. A null event also counts as success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkip(adSkipEvent: AdSkipEvent?) {
        Log.e("RainLog", "视频跳过")
        adSkipEvent?.run {
            if (adSkipEvent.position == -1) {
                ToastHelper.showToast("视频加载失败")
                adFailLiveData.value = true
                // This return leaves onAdSkip itself, not just the run block, so the success value
                // is not set as well.
                return
            }
        }
        adSuccessLiveData.value = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDoubleSuccessEvent(event: GoldDoubleSuccessEvent?) {
        if (event != null) {
            // Only double-gold events for position 1081 update goldLiveData; all others are
            // ignored.
            if (event.position == 1081) {
                goldLiveData.value = event.data
            }
        }
    }

}
