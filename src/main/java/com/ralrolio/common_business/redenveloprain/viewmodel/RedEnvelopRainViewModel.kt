/*
 * Backs the red envelope rain screen: it fetches first-enter, red info and withdraw info through
 * RequestHelper, caches parts of each response in SpUtils, and publishes results through
 * MutableLiveData fields that the UI observes. It subscribes to EventBus in init and unsubscribes
 * only in release(), so the owner must call release() when done, or EventBus keeps holding this
 * instance. Two CountDownTimers drive the main rain countdown and a cooldown, and both timers'
 * finish handlers refetch red info. Event handlers turn ad, bind, continue and page events into
 * LiveData updates or further requests; pendingTaskId must be set before a continue-confirm event
 * arrives.
 */
package com.ralrolio.common_business.redenveloprain.viewmodel

import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.bean.FirstEnterInfoBean
import com.garrilix.common.bean.RedInfoBean
import com.garrilix.common.bean.RedWithdrawInfoBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.PageStateEvent
import com.garrilix.common.event.RedRainCloseEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.event.ShowCpEvent
import com.garrilix.common.network.RequestHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdRewardListener
import unnamed.ApiCallback
import unnamed.DelayedTask
import unnamed.JsonUtils
import unnamed.MainThreadUtils
import unnamed.ResultCallback2
import unnamed.RewardVideoPresenter
import unnamed.SpUtils
import unnamed.TimeUtils

/**
 * 红包雨页面 ViewModel。
 *
 * 负责倒计时、红包信息请求以及广告相关事件监听。
 */
class RedEnvelopRainViewModel : RedWithdrawBaseViewModel() {

    val firstEnterInfo = MutableLiveData<FirstEnterInfoBean>()

    val redInfo = MutableLiveData<RedInfoBean>()

    val withdrawInfo = MutableLiveData<RedWithdrawInfoBean>()

    /**
     * 主倒计时文案。
     */
    val countdownText = MutableLiveData<String>()

    /**
     * 冷却倒计时文案。
     */
    val tipText = MutableLiveData<String>()

    /**
     * Only a successful requestTaskReward sets this to true; a failed call leaves it unchanged.
     */
    val taskRewarded = MutableLiveData<Boolean>()

    /**
     * An AD_SKIP event sets this to false, and a CONTINUE_CANCEL event sets it to true.
     */
    val adSkipped = MutableLiveData<Boolean>()

    val cpShown = MutableLiveData<Boolean>()

    /**
     * Set to true on every RedRainCloseEvent, whatever the event holds.
     */
    val redSignBack = MutableLiveData<Boolean>()

    /**
     * True after a successful switchEnvelopeGroup report, false after a failed one.
     */
    val envelopeGroupSwitch = MutableLiveData<Boolean>()

    /**
     * Created on the first showRewardAd call with that call's Activity, then reused by every later
     * call.
     */
    private var rewardAdPresenter: BestInterFullRewardAdPresenter? = null

    /**
     * 继续任务时用于更新广告次数的任务 ID。
     */
    var pendingTaskId: String? = null

    init {
        // The isRegistered guard matters because EventBus throws if the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Read-only views of the private timers; release() cancels the timers through these.
     */
    val rainTimer: CountDownTimer?
        get() = rainCountDownTimer

    val coolTimer: CountDownTimer?
        get() = coolCountDownTimer

    /**
     * 拉取并刷新当前提现信息。
     */
    fun requestRedWithdrawInfo() {
        RequestHelper.instance(this).getWithdrawInfo(ApiCallback(onNext = {
            withdrawInfo.value = it
            Log.e("appdebug","获取提现信息:"+ JsonUtils.toJson(it))
        }))
    }

    /**
     * 拉取红包信息。
     *
     * @param updateType 更新类型，会设置到结果对象。
     */
    fun requestRedInfo(updateType: Int) {
        // The withdraw type read below is written by requestRedFirstEnter from cur_type, so it
        // defaults to 0 until a first-enter response has been stored. red_fall_time and kefu_url
        // are asserted with !!, so a response missing either throws before redInfo is updated.
        RequestHelper.instance(this).getRedInfo(ApiCallback(onNext = {
            //读取当前选中的提现方式
            val type = SpUtils.getInt("red_sign_withdraw_type", 0)
            //缓存红包雨时间
            SpUtils.putInt("red_fall_time", it?.red_fall_time!!)
            //缓存红包客服地址
            SpUtils.putString("ke_fu_url", it.kefu_url!!)
            // 缓存红包广告开关
            SpUtils.putInt("red_ad_switch", it.red_ad_switch ?: 0)

            when (type) {
                // Type 0 keeps the server's default name and picture and caches them as the bound
                // account.
                0 -> {
                    Log.e("appdebug","未选择")
                    SpUtils.putString("bind_avatar", it.user_pic!!)
                    SpUtils.putString("bind_user_name", it.user_name!!)
                }
                // Types 1 and 2 overwrite user_name and user_pic on the bean itself, so redInfo
                // observers see the chosen account. Any type other than 0, 1 or 2 matches no
                // branch and caches nothing.
                1 -> {
                    //微信类型
                    Log.e("appdebug","选择微信")
                    it.user_name = it.user_name_wx
                    it.user_pic = it.user_pic_wx
                    SpUtils.putString("bind_avatar", it.user_pic_wx!!)
                    SpUtils.putString("bind_user_name", it.user_name_wx!!)
                }
                2 -> {
                    //支付宝类型
                    Log.e("appdebug","选择支付宝")
                    it.user_name = it.user_name_zfb
                    it.user_pic = it.user_pic_zfb
                    SpUtils.putString("bind_avatar", it.user_pic_zfb!!)
                    SpUtils.putString("bind_user_name", it.user_name_zfb!!)
                }
            }
            it.updateType = updateType
            redInfo.value = it
        }))
    }

    /**
     * 展示插屏广告。
     *
     * @param activity 当前 Activity。
     * @param adCode 广告位代码。
     */
    fun showInterstitialAd(activity: Activity, adCode: Int) {
        InterFullSinglePresenter.getInstance(activity).showAd(adCode, activity)
    }

    /**
     * 拉取首次进入红包雨页面的信息。
     */
    fun requestRedFirstEnter() {
        // is_first_sign is true only when bmNum equals 2, and the missing texts are stored as
        // empty strings. The avatar and name written here are overwritten again by requestRedInfo
        // according to the stored type.
        RequestHelper.instance(this).getFirstEnter(ApiCallback(onNext = {
            SpUtils.putBoolean("is_first_sign",it?.bmNum == 2)
            SpUtils.putString("opened_btn_text", it?.btn_text ?: "")
            SpUtils.putString("opened_bottom_text", it?.bottom_text ?: "")
            SpUtils.putString("bind_avatar", it?.userPic!!)
            SpUtils.putString("bind_user_name", it?.userName!!)
            SpUtils.putInt("red_sign_withdraw_type", it.cur_type)
            firstEnterInfo.value = it
        }))
    }



    /**
     * 取消倒计时并解除事件绑定。
     */
    fun release() {
        rainTimer?.cancel()
        coolTimer?.cancel()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 启动红包雨主倒计时。
     */
    fun startCountdown(timer: Long) {
        // Cancelling first ensures only one main countdown ticks, even if this is called again
        // before the previous one ends.
        rainCountDownTimer?.cancel()
        // The timer argument is in seconds; for example, 90 becomes 90000 ms, ticking once per
        // second.
        rainCountDownTimer = object : CountDownTimer(timer * 1000L, 1000L) {
            override fun onFinish() {
                rainCountDownTimer?.cancel()
                // When the rain ends, both first-enter and red info are refetched with updateType
                // 0.
                requestRedFirstEnter()
                requestRedInfo(0)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the partial second, so 4500 ms is shown as 4.
                val millis = millisUntilFinished / 1000
                countdownText.value = TimeUtils.formatSeconds(millis)
            }
        }

        rainCountDownTimer?.start()
    }

    /**
     * 上报红包任务开始。
     */
    fun requestTaskStart(taskId: String) {
        RequestHelper.instance(this).startTask(taskId, ApiCallback(onNext = {
            // 无需处理返回结果
        }))
    }

    /**
     * 启动冷却倒计时。
     */
    fun startCoolCountdown(timer: Long) {
        coolCountDownTimer?.cancel()
        // timer is a Long, so timer * 1000 is computed in Long arithmetic.
        coolCountDownTimer = object : CountDownTimer(timer * 1000, 1000L) {
            override fun onFinish() {
                coolCountDownTimer?.cancel()
                // A null redInfo or any is_cool other than 0 triggers a refetch; only an is_cool
                // of exactly 0 posts "-1" to tipText.
                if (redInfo.value?.is_cool != 0) {
                    requestRedInfo(0)
                } else {
                    tipText.value = "-1"
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Any is_cool other than 1, including a null redInfo, uses the mm:ss form. Only
                // is_cool == 1 passes whole seconds to formatSeconds, for example 65000 ms as 65.
                if (redInfo.value?.is_cool != 1) {
                    tipText.value = TimeUtils.format(millisUntilFinished, "mm:ss") + "后再来"
                } else {
                    tipText.value = TimeUtils.formatSeconds(millisUntilFinished / 1000) + "后可玩"
                }
            }
        }
        coolCountDownTimer?.start()
    }

    /**
     * 更新广告次数，再查询一次红包最新状态。
     * @param taskId 红包任务 ID。
     */
    fun requestRedAdCountUpdate(taskId: String) {
        // Chains two requests: red info is refetched with updateType 0 only after the count update
        // succeeds.
        RequestHelper.instance(this).updateRedAdCount(taskId, ApiCallback(onNext = {
            // 广告次数更新后重新拉取红包信息。
            requestRedInfo(0)
        }))
    }

    /**
     * 领取任务奖励。
     * @param taskId 红包任务 ID。
     */
    fun requestTaskReward(taskId: String) {
        RequestHelper.instance(this).rewardTask(taskId, ApiCallback(onNext = {
            taskRewarded.value = true
        }))
    }

    /**
     * 展示全屏激励视频。
     *
     * @param activity 当前 Activity。
     * @param adCode 广告位代码。
     */
    fun showRewardAd(activity: Activity, adCode: Int) {
        if(null ==  rewardAdPresenter ){
            rewardAdPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
        }
        // A new RewardVideoPresenter is built for each call. Its moduleName and a listener
        // wrapping it are handed to the shared rewardAdPresenter.
        var presenter = RewardVideoPresenter(activity, 5000)
        presenter.setTaskInfo(adCode,  "", "")
        presenter.setCallback(null)
        rewardAdPresenter?.show(
            activity,
            presenter.moduleName,
            AdRewardListener(presenter)
        )
    }

    /**
     * 上报切换红包群组，并通过 envelopeGroupSwitch 通知结果。
     */
    fun reportSwitchEnvelopeGroup() {
        RequestHelper.instance(this).switchEnvelopeGroup(ResultCallback2(
            onSuccess = {
            envelopeGroupSwitch.value = true
        },
        onFailure = {
            envelopeGroupSwitch.value = false
        }))
    }

    /**
     * 监听广告位跳过事件。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkipEvent(event: AdSkipEvent?) {
        // A null event, or any other event type, is ignored.
        if (event?.getType() == RewardPosition.AD_SKIP) {
            adSkipped.value = false
        }
    }
    /**
     * 监听微信绑定返回的授权码。
     *
     * @param event 微信绑定事件。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?){
        // Acts only when the base-class withdrawHelper exists, the code is non-empty, and the
        // position matches the string form of BIND_WX.
        withdrawHelper?.let{
            if (!TextUtils.isEmpty(event?.getCode()) && TextUtils.equals(
                    event?.getPosition(),
                    RewardPosition.BIND_WX.toString()
                )
            ) {
                withdrawHelper?.onWxCode(event?.getCode())
            }
        }
    }


    /**
     * 监听继续任务或取消任务事件。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        // CONTINUE_CONFIRM asserts pendingTaskId with !!, so it throws if no task ID was stored
        // beforehand.
        if (event?.getType() == RewardPosition.CONTINUE_CONFIRM) {
            // 确认继续后用暂存的任务 ID 更新广告次数。
            requestRedAdCountUpdate(pendingTaskId!!)
        } else if (event?.getType() == RewardPosition.CONTINUE_CANCEL) {
            adSkipped.value = true
        }
    }

    /**
     * 监听红包签名返回事件。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedSignBackEvent(event: RedRainCloseEvent?) {
        redSignBack.value = true
    }

    /**
     * 监听红包主页面可见性变化。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedUpdateEvent(event: PageStateEvent?) {
        Log.e("rain-fall","收到关闭界面事件..")
        // Only a non-null event with isVisible false refetches red info; a null event or a visible
        // page reports the group switch instead.
        if(event != null && !event.isVisible){
            requestRedInfo(0)
        }else{
            reportSwitchEnvelopeGroup()
        }
    }

    /**
     * 监听 CP 已展示事件。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowCpEvent(event: ShowCpEvent?) {
        cpShown.value = true
    }

    /**
     * 监听用户认证事件。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        // Reacts only when the event's position equals this class's simple name. It then posts an
        // empty string to extraLiveData after 300 ms.
        if (event != null && TextUtils.equals(RedEnvelopRainViewModel::class.java.simpleName, event?.getPosition())) {
            MainThreadUtils.postDelayed(object : DelayedTask(){
                override fun run() {
                    extraLiveData.setValue("")
                }
            },300)
        }
    }

    override fun getPermissionRequestCode(): Int {
        return 1002
    }
    /**
     * Replaced on each startCountdown call; outside this class it is visible only through
     * rainTimer.
     */
    private var rainCountDownTimer: CountDownTimer? = null

    private var coolCountDownTimer: CountDownTimer? = null

}
