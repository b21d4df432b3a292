/*
 * Backs a red envelope rain screen by turning network responses, EventBus events and a countdown
 * into LiveData values that the screen observes. Construction registers the instance on the
 * default EventBus and reads the fall duration from SpUtils, so clear() must run when the screen
 * is done. Each request method posts a successful result to its own LiveData. The subscriber
 * methods set rainState, skipFlag and the inherited extraLiveData on the main thread. totalCoin is
 * never changed here, so callers set it before requestRedFallCoinUpdate sends it.
 */
package com.ralrolio.common_business.redenveloprain.viewmodel

import android.app.Activity
import android.app.ActivityOptions
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.RedFallInfoBean
import com.garrilix.common.bean.RedUpdateInfoBean
import com.garrilix.common.bean.RedWithdrawInfoBean
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.CloseMessageAuthEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.network.RequestHelper

import java.util.Random

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ApiCallback
import unnamed.AdRewardListener
import unnamed.MainThreadUtils
import unnamed.RequestFailUtils
import unnamed.ResultCallback2
import unnamed.RewardVideoPresenter
import unnamed.SpUtils

class RedEnvelopRainFallingViewModel : RedWithdrawBaseViewModel() {
    /**
     * Holds the most recently started timer, which is the one clear() cancels.
     */
    var countDownTimer: CountDownTimer? = null
        private set
    private var adPresenter: BestInterFullRewardAdPresenter? = null
    var totalCoin: Int = 0
    val redFallInfo = MutableLiveData<RedFallInfoBean>()
    val consumeInfo = MutableLiveData<RedFallInfoBean>()
    val updateInfo = MutableLiveData<RedUpdateInfoBean>()
    val withdrawInfo = MutableLiveData<RedWithdrawInfoBean>()
    /**
     * Set to -1 after an AD_SKIP event, or to 0, 1 or 2 after the matching ContinueEvent type.
     */
    val rainState = MutableLiveData<Int>()
    /**
     * Seconds left while the countdown runs, then -1 once it ends.
     */
    val countdownSeconds = MutableLiveData<Long>()
    val visibleFlag = MutableLiveData<Boolean>()
    val skipFlag = MutableLiveData<Boolean>()
    val dailyTaskResult = MutableLiveData<DailyTaskResultBean.Result>()
    /**
     * Countdown length in seconds, read once in init, and 0 when nothing is stored under the key.
     */
    private var fallTime: Int = 0

    val random: Random = Random()

    init {
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        fallTime = SpUtils.getInt("red_fall_time", 0)
    }

    override fun getPermissionRequestCode(): Int {
        return 1003
    }


    /**
     * Cancels the timer and unregisters from EventBus, so no event reaches this instance
     * afterwards.
     */
    fun clear() {
        countDownTimer?.cancel()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Both this method and onAdSkipEvent subscribe to AdSkipEvent, so one event sets skipFlag and,
     * when its position is AD_SKIP, also sets rainState to -1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkip(event: AdSkipEvent?) {
        skipFlag.value = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseMessageAuth(event: CloseMessageAuthEvent?) {
        skipFlag.value = true
        loadingLiveData.value
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkipEvent(event: AdSkipEvent?) {
        val integer = event?.position
        if (integer == RewardPosition.AD_SKIP) {
            rainState.value = -1
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        val integer = event?.type
        // Any other type, or a null event, leaves rainState unchanged.
        if (integer == RewardPosition.CONTINUE_0) {
            rainState.value = 0
        } else if (integer == RewardPosition.CONTINUE_1) {
            rainState.value = 1
        } else if (integer == RewardPosition.CONTINUE_2) {
            rainState.value = 2
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        // Assigns to the inherited extraLiveData on the main thread 300 ms after the event.
        MainThreadUtils.postDelayed({
            extraLiveData.setValue("")
        }, 300)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        if (withdrawHelper == null) return
        // Ignores events without a code and events whose position string differs from WX_BIND's
        // toString().
        if (TextUtils.isEmpty(event?.code) || !TextUtils.equals(event?.position, RewardPosition.WX_BIND.toString())) {
            return
        }
        withdrawHelper?.setCode(event?.code)
    }


    fun requestRedWithdrawInfo() {
        RequestHelper.with(this)
                .redWithdrawInfo(ApiCallback<RedWithdrawInfoBean?> {
                    // A null result is posted as-is.
                    withdrawInfo.value = it
                })
    }

    fun requestFinishDailyTaskResult() {
        // Failures are dropped, so dailyTaskResult changes only on success.
        RequestHelper.with(this).finishDailyTask(ResultCallback2(
                {
                    dailyTaskResult.value = it
                }, {

        }))
    }

    fun requestRedFallInfo() {
        RequestHelper.with(this)
                .redFallInfo(ResultCallback2({
                    redFallInfo.value = it
                }, {
                    // A failure is only logged, and redFallInfo keeps its previous value.
                    Log.e("RedRain", "获取红包雨掉落信息失败:" + RequestFailUtils.describe(it))
                }))
    }


    fun requestRedFallConsume() {
        RequestHelper.with(this)
                .redFallConsume(ResultCallback2({
                    consumeInfo.value = it
                }, {
                    Log.e("RedRain", "获取红包雨掉落信息失败:" + RequestFailUtils.describe(it))
                }))
    }

    fun startCountdown() {
        Log.e("RedRain", "开启倒计时----")
        // For example, a fallTime of 10 gives 10000 ms with one tick per second. A fallTime of 0
        // makes CountDownTimer call onFinish at once, so observers see -1 immediately.
        val millisInFuture: Long = fallTime * 1000L
        val countDownInterval: Long = 1000L
        countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {

            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors, so 9987 ms left shows as 9.
                val seconds = millisUntilFinished / 1000
                countdownSeconds.value = seconds
            }

            override fun onFinish() {
                countDownTimer?.cancel()
                Log.e("RedRain", "倒计时--onFinish----")
                countdownSeconds.value = -1L
            }
        }.start()
    }

    // Turns the activity translucent through Activity's hidden convertToTranslucent API
    fun makeActivityTranslucent(activity: Activity) {
        try {
            val window = activity.window
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setBackground(null);

            // Reads the activity's current ActivityOptions through the private getActivityOptions,
            // to be handed to convertToTranslucent below.
            val getActivityOptions = Activity::class.java.getDeclaredMethod("getActivityOptions")
            getActivityOptions.setAccessible(true)
            val ops = getActivityOptions.invoke(activity)

            var translucentConversionListenerClazz: Class<*>? = null
            val clazzes = Activity::class.java.declaredClasses
            // The listener type is needed to look up convertToTranslucent, so it is found by name
            // suffix among Activity's nested classes, and the last match wins.
            for (temp in clazzes) {
                if (temp.getSimpleName().endsWith("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = temp
                }
            }
            val convertToTranslucent = Activity::class.java.getDeclaredMethod("convertToTranslucent",
                    translucentConversionListenerClazz, ActivityOptions::class.java)
            convertToTranslucent.setAccessible(true)
            // Passes a null listener, so no callback arrives when the conversion completes.
            convertToTranslucent.invoke(activity, null, ops)
        } catch (t: Throwable) {
            // Any reflection failure is printed and swallowed, and the window background changes
            // above stay applied.
            t.printStackTrace()
        }
    }

    fun requestRedFallCoinUpdate(is_tixian: Int) {
        Log.e("RedRain", "maximumAvailable:" + redFallInfo.value?.maximumAvailable)
        Log.e("RedRain", "total-coin:" + totalCoin)
        RequestHelper.with(this)
                .redFallCoinUpdate(totalCoin.toString(), is_tixian, ApiCallback<RedUpdateInfoBean?> {
                    // Copies the flag onto the response so that updateInfo observers can tell
                    // which kind of update it answers.
                    it?.is_tixian = is_tixian
                    updateInfo.value = it
                })
    }

    fun showAd(activity: Activity, source: Int) {
        // Created on the first call and reused afterwards, even when a different activity is
        // passed.
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.create(activity)
        }
        // Each call builds a fresh RewardVideoPresenter tagged with source and without a callback.
        // Its moduleName and an AdRewardListener wrapping it go to the shared presenter.
        val rewardVideoPresenter = RewardVideoPresenter(activity, 5000)
        rewardVideoPresenter.setTaskInfo(source, "", "")
        rewardVideoPresenter.setCallback(null)
        adPresenter?.show(activity, rewardVideoPresenter.moduleName, AdRewardListener(rewardVideoPresenter))
    }
}
