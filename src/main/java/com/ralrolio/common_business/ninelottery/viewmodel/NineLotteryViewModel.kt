/*
 * Drives a nine-cell lottery grid. requestNineLottery loads the cells into lotteryData.
 * requestLotteryResult fetches the winning cell, converts it to a ring position and starts a
 * java.util.Timer that walks a highlight around the eight outer cells until it lands there. Each
 * tick runs on the timer's background thread, changes the cells' select flags and posts LiveData
 * updates through viewModelScope on Main; stopLottery resets the lap counters and refreshes the
 * draw count. The ad methods show full-screen, interstitial or reward ads and, for callback type
 * 20081, ask the server for extra draws, while withdraw sets the base class callback so it updates
 * verification and binding flags.
 */
package com.ralrolio.common_business.ninelottery.viewmodel

import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.NineLotteryResultBean
import com.garrilix.common.bean.WithdrawInfoData
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.RequestHelper
import com.garrilix.common.utils.AdCountUtils
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ApiCallback
import unnamed.AdRewardListener
import unnamed.FullScreenAdListener
import unnamed.GoldListener
import unnamed.JsonUtils
import unnamed.ResultCallback2
import unnamed.RewardVideoPresenter
import unnamed.SpUtils

class NineLotteryViewModel : WithdrawBaseViewModel() {

    /**
     * Posted true on every timer tick so the grid can redraw the moving highlight; the select
     * flags themselves are changed in place on lotteryData's list.
     */
    val lotteryStarted = MutableLiveData<Boolean>()
    val lotteryData = MutableLiveData<NineLotteryBean>()
    val refreshData = MutableLiveData<NineLotteryBean>()
    val lotteryResult = MutableLiveData<NineLotteryResultBean>()
    val lotteryStopped = MutableLiveData<Boolean>()
    /**
     * Set true when an ad closes or a continue event arrives, and false when a reward video is
     * skipped.
     */
    val adCloseState = MutableLiveData<Any>()
    /**
     * Created lazily by startLottery, then cancelled and nulled by stopLottery and
     * releaseResources, so the next round builds a fresh timer.
     */
    private var lotteryTimer: Timer? = null
    private var rewardAdPresenter: BestInterFullRewardAdPresenter? = null
    private var countDownTimer: CountDownTimer? = null

    //顺时针
    val ringOrder = arrayOf(0, 1, 2, 5, 8, 7, 6, 3)

    //转的圈数限制
    private var circleLimit = 2

    //标记当前第n圈
    private var circleIndex = 0

    //第几圈往前进了多少次
    private var lapStep = 0

    //上一轮停下的位置
    private var roundCount = 0

    //当前位置
    var position = roundCount

    //服务端返回的命中位置
    var selectedIndex = -1
    private val random = Random()
    /**
     * Set true on the calling thread when the animation starts, and false on Main when it stops.
     */
    var lotteryRunning = false
    fun isLotteryRunning() = lotteryRunning
    val dailyTaskResult = MutableLiveData<DailyTaskResultBean.Result>()
    /**
     * The withdraw callback updates flags on this object; while it is null the callback has no
     * effect.
     */
    var withdrawInfo2: WithdrawInfoData? = null

    /**
     * 重置信息
     */
    private fun stopLottery() {
        // 停止定时器
        lotteryTimer?.cancel()
        lotteryTimer = null
        // stopLottery runs before the tick's own wrap-around check, so position can equal
        // ringOrder.size here (a hit on the last ring cell) and must be wrapped first.
        if (position >= ringOrder.size) {
            position = 0
        }
        // The next round starts from the ring position after the last highlighted one; for
        // example, a hit at ring position 3 leaves position at 4, so roundCount becomes 4.
        roundCount = position
        circleIndex = 0
        lapStep = 0
        // This runs on the timer thread, so the LiveData writes and the refresh are moved to Main;
        // refreshNineLottery updates only the draw count.
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                lotteryStopped.value = true
                lotteryRunning = false
                refreshNineLottery("0", "1")
            }
        }
    }

    /**
     * 激励视频被跳过
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkipEvent(event: AdSkipEvent?) {
        // False tells observers the reward video was skipped rather than closed normally.
        adCloseState.value = false
        Log.e("ralrolio", "激励视频跳过")
    }

    /**
     * 继续事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        adCloseState.value = true
        val code = event?.code
        // Code 20080 only marks the ad closed; 20081 also requests more draws; other codes only
        // set adCloseState.
        if (code != null && code == 20080) {
        } else if (code != null && code == 20081) {
            //增加抽奖次数
            requestAddTimes()
        }
    }

    /**
     * Every 100 ms after a 50 ms delay, the cell ringOrder[position] is selected. ringOrder is a
     * clockwise walk over the eight outer cells of the 3x3 grid, skipping the centre. The first
     * lap takes nine ticks, the later laps eight, and after circleLimit laps the walk goes on to
     * selectedIndex, which must already be set.
     */
    fun startLottery() {
        // Without cells there is nothing to animate: no timer is created and lotteryRunning stays
        // unchanged.
        if (lotteryData.value == null || lotteryData.value!!.list == null || lotteryData.value!!.list!!.isEmpty()) return

        val lotteryList = lotteryData.value?.list

        // 新增一个定时器
        if (lotteryTimer == null) {
            lotteryTimer = Timer()
        }
        lotteryRunning = true

        lotteryTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                Log.e("ralrolio", "arrIndex66666:" + position)
                val arrIndex = ringOrder[position]
                // Exactly one cell is selected per tick, and the list is changed on the timer
                // thread.
                lotteryList!!.forEachIndexed { index, item ->
                    item.select = index == arrIndex
                }
                viewModelScope.launch {
                    withContext(Dispatchers.Main) {
                        lotteryStarted.value = true
                    }
                }
                position += 1
                lapStep += 1
                // Lap 0 ends after 9 steps because its first and last ticks both show the start
                // cell; later laps end after 8. For example, with roundCount 0, lap 0 shows ring
                // positions 0 to 7 and then 0 again, and position restarts at 1.
                if (circleIndex == 0 && lapStep > 0 && lapStep % 9 == 0 || circleIndex > 0 && lapStep > 0 && lapStep % 8 == 0) {
                    circleIndex += 1
                    lapStep = 0
                    // Each lap resumes one past the start so the start cell is not shown twice in
                    // a row; a roundCount of 7 gives 8 here, which the wrap check at the end
                    // resets to 0.
                    position = roundCount + 1
                    Log.e("ralrolio", "新增一圈-curCount:${circleIndex}")
                }

                //满足转圈条件
                if (circleIndex >= circleLimit) {
                    //在本圈命中->停留在命中位置
                    if (roundCount == selectedIndex) {
                        // Every completed lap ends on ringOrder[roundCount], so a hit there stops
                        // at once.
                        stopLottery()
                        return
                    }
                    // 到达命中位置还需前进的步数
                    val playUntilTarget =
                        if (selectedIndex > roundCount) (selectedIndex - roundCount) else (ringOrder.size - roundCount + selectedIndex)
                    // lapStep counts the ticks since the last lap ended, and those ticks advance
                    // from roundCount+1. For example, roundCount 6 and selectedIndex 2 give 8 - 6
                    // + 2 = 4 steps, which show positions 7, 0, 1 and 2.
                    if (lapStep == playUntilTarget) {
                        stopLottery()
                        return
                    }
                }
                //回到起点
                if (position >= ringOrder.size) position = 0
            }

        }, 50, 100)
    }

    /**
     * 提现
     */
    fun withdraw(it: Activity, txInfoBean: WithdrawInfoBean, type: Int) {
        Log.e("ralrolio", "txInfoBean.user_money:${txInfoBean.user_money}")
        Log.e("ralrolio", "txInfoBean.money:${txInfoBean.money}")
        // Each call replaces the base class callback. Codes 7 and 8 clear the captcha and phone
        // verification flags; codes 6 and 5 set bindWx and bindZfb, but only when type is 1.
        callback = { code, data ->
            when (code) {
                7 -> {
                    withdrawInfo2?.isVerifyCaptcha = false
                }

                8 -> {
                    withdrawInfo2?.isVerifyPhone = false
                }

                6 -> {
                    Log.e("ralrolio", "微信绑定成功---")
                    if (type == 1) {
                        withdrawInfo2?.bindWx = true
                    }
                }

                5 -> {
                    Log.e("ralrolio", "支付宝绑定成功---")
                    if (type == 1) {
                        withdrawInfo2?.bindZfb = true
                    }
                }
            }
        }
        if (type == 0) {
            withdrawBySelectType(txInfoBean)
        } else {
            verifyAndWithdraw(txInfoBean)
        }
    }

    /**
     * 中奖位置
     */
    fun requestLotteryResult() {
        // On success the target is set before the animation starts, and only then is the result
        // published; on failure just a toast is shown and nothing spins.
        RequestHelper.request(this).lotteryResult(ResultCallback2({
            Log.e("ralrolio", "结果-data:" + JsonUtils.toJson(it))
            // The server index minus 1 is a grid cell, and indexOf turns that cell into a ring
            // position. For example, index 6 gives cell 5, which is ring position 3; cell 4, the
            // centre, is not in the ring and gives -1.
            selectedIndex = ringOrder.indexOf(it?.index!! - 1)
            startLottery()
            lotteryResult.value = it
        }, {
            Log.e("ralrolio", "结果-err-info:" + JsonUtils.toJson(it))
            ToastHelper.showToast(it.errMsg, true)
        }))
    }

    /**
     * 完成任务
     */
    fun requestFinishDailyTaskResult() {
        RequestHelper.request(this).finishDailyTask(ResultCallback2({
            dailyTaskResult.value = it
        }, {
            // Posting null on failure lets observers tell a failed finish from a successful one.
            dailyTaskResult.value = null
        }))
    }

    /**
     * 增加抽奖次数
     */
    fun requestAddTimes() {
        RequestHelper.request(this).addTimes(ResultCallback2({
            Log.e("ralrolio", "result:" + JsonUtils.toJson(it))
            // Only the draw count is reloaded, so the current grid and its selection stay as they
            // are.
            refreshNineLottery("0", "1")
        }, {
            ToastHelper.showToast(it.errMsg, true)
        }))
    }

    /**
     * 取消倒计时
     */
    fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * 加载奖励视频
     */
    fun showRewardAd(
        activity: Activity, callbackType: Int, videoType: Int, fetchGoldFail: () -> Unit
    ) {
        Log.e("ralrolio", "展示视频-videoType:" + videoType)
        when (videoType) {
            //如果是全屏
            2 -> {
                FullScreenPresenter.getInstance(activity).showWithListener(
                    callbackType, object : FullScreenAdListener {
                        override fun onAdShow() {
                        }

                        override fun onAdClose() {
                            // A full-screen close always marks the ad closed; callback 20081 also
                            // requests more draws.
                            adCloseState.value = true
                            if (callbackType == 20081) {
                                //增加抽奖次数
                                requestAddTimes()
                            }
                        }

                        override fun onAdFailed() {
                            fetchGoldFail.invoke()
                        }
                    }, activity
                )
            }
            //如果是插屏
            3 -> {
                InterFullSinglePresenter.getInstance(activity).showWithListener(
                    callbackType, object : FullScreenAdListener {
                        override fun onAdShow() {
                        }

                        override fun onAdClose() {
                            // Unlike the full-screen branch, 20081 here requests draws without
                            // setting adCloseState; any other code does nothing.
                            when (callbackType) {
                                20080 -> {
                                    adCloseState.value = true
                                }

                                20081 -> {
                                    //增加抽奖次数
                                    requestAddTimes()
                                }

                                20082 -> {
                                    adCloseState.value = true
                                }
                            }
                        }

                        override fun onAdFailed() {
                        }
                    }, activity
                )
            }

            else -> {
                // The ad presenter is cached across calls, while a new RewardVideoPresenter
                // carrying callbackType as its task info is built for each call.
                if (rewardAdPresenter == null) {
                    rewardAdPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
                }
                val presenter =
                    RewardVideoPresenter(activity, callbackType)
                presenter.setTaskInfo(callbackType, "", "")
                presenter.setCallback(object : GoldListener {
                    // Only failure is reported back to the caller; success does nothing here.
                    override fun onGoldFail(err: String) {
                        fetchGoldFail.invoke()
                    }

                    override fun onGoldSuccess(data: GoldBean, awardKey: String) {

                    }
                })
                rewardAdPresenter?.showRewardAd(
                    activity, presenter.getModuleName(), AdRewardListener(presenter)
                )
            }
        }
    }

    /**
     * 进入九宫格页面岀入口广告
     */
    fun showEnterAd(activity: Activity): Boolean {
        // The !! throws if no grid data is loaded or the ad type is missing. The method returns
        // true when an ad was requested and false otherwise.
        return when (lotteryData.value?.in_lingqu_page_ad_type!!) {
            1 -> {
                // Type 1 is skipped only when AdCountUtils.isClickedToday(59) holds and a date has
                // been stored; otherwise the interstitial is shown and today's date is saved.
                if (AdCountUtils.isClickedToday(59) && !TextUtils.isEmpty(
                        SpUtils.getString("KEY_ENTER_NINE_LOTTERY", "")
                    )
                ) {
                    false
                } else {
                    InterFullSinglePresenter.getInstance(activity)
                        .show(20082, activity)
                    val curDate = AdCountUtils.getToday()
                    SpUtils.putString("KEY_ENTER_NINE_LOTTERY", curDate)
                    true
                }
            }

            2 -> {
                // This goes through the interstitial branch with callback 20082, so closing the ad
                // sets adCloseState; failures are ignored.
                showRewardAd(activity, 20082, 3) {
                    //onFail
                }
                true
            }

            else -> {
                false
            }
        }
    }

    fun refreshNineLottery(is_cg: String, type: String) {
        RequestHelper.request(this)
            .nineLottery(is_cg, type, ApiCallback({
                // Only cxjdj_num is copied into the current data, so the select flags set by the
                // animation are kept; the full response still goes to refreshData.
                if (lotteryData.value != null) {
                    lotteryData.value!!.cxjdj_num = it?.cxjdj_num
                }
                refreshData.value = it
            }))
    }

    /**
     * 九宫格数据
     */
    fun requestNineLottery(is_cg: String, type: String) {
        RequestHelper.request(this).nineLottery(is_cg, type, ApiCallback({
            // go_type records which type requested this data.
            it?.go_type = type
            viewModelScope.launch {
                // The list is rebuilt off the main thread, swapped into the response's own list,
                // and then published on Main.
                withContext(Dispatchers.IO) {
                    val listData =
                        arrayListOf<LotteryData>()
                    // Each item is rebuilt with only title and pic, so fields from the response
                    // such as select are dropped. Only the grid cell at selectedIndex in
                    // ringOrder is marked.
                    if (!it?.list.isNullOrEmpty()) {
                        it?.list?.forEachIndexed { index, item ->
                            val data = LotteryData().apply {
                                title = item.title
                                pic = item.pic
                            }
                            if (selectedIndex != -1 && index == ringOrder[selectedIndex]) {
                                data.select = true
                            }
                            listData.add(data)
                        }
                    }
                    it?.list?.clear()
                    it?.list?.addAll(listData)
                    withContext(Dispatchers.Main) {
                        lotteryData.value = it
                    }
                }
            }
        }))
    }

    /**
     * 释放资源
     */
    fun releaseResources() {
        Log.e("ralrolio", "结束timer:${lotteryTimer}")
        cancelCountDown()
        // clear() comes from the base class, and the timer is cancelled afterwards so a running
        // animation stops ticking.
        clear()
        lotteryTimer?.cancel()
        lotteryTimer = null
    }
}
