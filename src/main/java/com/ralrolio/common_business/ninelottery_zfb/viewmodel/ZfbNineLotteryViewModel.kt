/*
 * Drives a nine-position lottery board and its server calls. requestNineLottery loads prizes into
 * nineLotteryLiveData, and requestLotteryResult maps the winning index to a position in
 * lotteryOrder before calling startLottery. startLottery runs a java.util.Timer task every 100 ms
 * that moves the single selected cell along lotteryOrder and signals each step through
 * startLiveData. After two laps, stopLottery ends the spin on stopIndex, posts stopLiveData,
 * clears lotteryRunning and reloads into refreshLiveData. A continue event of type 20081 adds
 * times, and requestWithdraw installs a callback that edits withdrawInfo3 before picking one of
 * the base class's withdraw paths.
 */
package com.ralrolio.common_business.ninelottery_zfb.viewmodel

import android.app.Activity
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.common.bean.ALiPayModel
import com.garrilix.common.bean.ZfbLotteryData
import com.garrilix.common.bean.ZfbNineLotteryBean
import com.garrilix.common.bean.ZfbNineLotteryResultBean
import com.garrilix.common.bean.ZfbWithdrawInfoData
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.RequestHelper
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ApiCallback
import unnamed.JsonHelper
import unnamed.ResultCallback2

class ZfbNineLotteryViewModel : WithdrawBaseViewModel() {

    /**
     * Set to true on each tick only as a redraw signal; observers read the selection flags already
     * written into nineLotteryLiveData's list.
     */
    val startLiveData = MutableLiveData<Boolean>()
    val nineLotteryLiveData = MutableLiveData<ZfbNineLotteryBean>()
    /**
     * Receives the bean as returned, without the list rebuild or stopIndex re-marking that
     * requestNineLottery does.
     */
    val refreshLiveData = MutableLiveData<ZfbNineLotteryBean>()
    val lotteryResultLiveData = MutableLiveData<ZfbNineLotteryResultBean>()
    val stopLiveData = MutableLiveData<Boolean>()
    val adStateLiveData = MutableLiveData<Any>()
    val aLiPayLiveData = MutableLiveData<ALiPayModel.Result>()
    /**
     * Positions in the prize list, in the order the highlight visits them; arrIndex, startIndex
     * and stopIndex index this array, not the list. Position 4 is absent, so it is never
     * highlighted.
     */
    val lotteryOrder = arrayOf(0, 1, 2, 5, 8, 7, 6, 3)
    private var lotteryTimer: Timer? = null
    private var countDownTimer: CountDownTimer? = null
    var arrIndex = 0  //数组下标
    /**
     * Where the next spin begins. stopLottery sets it one past the landed cell, because arrIndex
     * has already advanced when the stop is detected.
     */
    private var startIndex = arrIndex //起始下标
    private var tickCount: Int = 0  //tick次数
    private var curCycle = 0  //当前转到的圈数
    private var maxCycles = 2 //转圈次数
    /**
     * Index into lotteryOrder, -1 until requestLotteryResult maps a result.
     */
    var stopIndex = -1  //结束的下标
    /**
     * Set true on the caller's thread, but set false by stopLottery only after switching to Main,
     * so it stays true briefly after the timer is cancelled.
     */
    var lotteryRunning = false
    fun isLotteryRunning() = lotteryRunning
    val dailyTaskLiveData = MutableLiveData<DailyTaskResultBean.Result>()
    private val random = Random()

    /**
     * Posts to refreshLiveData, so the list instance that startLottery iterates is not replaced.
     */
    private fun refreshNineLottery(isCg: String, type: String) {
        RequestHelper.of(this).getZfbNineLottery(
            isCg,
            type,
            ApiCallback(
                onApiRequestSuccess = {
                    refreshLiveData.value = it
                }
            )
        )
    }

    /**
     * Does nothing unless nineLotteryLiveData already holds a non-empty list. The timer is created
     * lazily because stopLottery cancels and nulls it, and a cancelled Timer cannot schedule
     * again.
     */
    fun startLottery() {
        nineLotteryLiveData.value?.list?.let { lotteryList ->
            if (!lotteryList.isEmpty()) {
                nineLotteryLiveData.value?.list?.let { lotteryList ->
                    if (!lotteryList.isEmpty()) {
                        if (lotteryTimer == null) {
                            lotteryTimer = Timer()
                        }
                        lotteryRunning = true
                        // First tick after 50 ms, then every 100 ms. run executes on the Timer
                        // thread, which is why the LiveData write goes through viewModelScope onto
                        // Main.
                        lotteryTimer?.scheduleAtFixedRate(object : TimerTask() {
                            override fun run() {
                                //setChecked
                                Log.e("devlog", "arrIndex66666:$arrIndex")
                                val curIndex =
                                    lotteryOrder[arrIndex]
                                lotteryList.forEachIndexed { index, lotteryData ->
                                    lotteryData.isSelect = (index == curIndex)
                                }
                                viewModelScope.launch {
                                    withContext(Dispatchers.Main) {
                                        startLiveData.value = true
                                    }
                                }
                                arrIndex++
                                tickCount++
                                if ((curCycle == 0 && tickCount > 0 && tickCount % 9 == 0) || (curCycle > 0 && tickCount > 0 && tickCount % 8 == 0)) {
                                    curCycle++
                                    tickCount = 0
                                    // For startIndex 7 this gives 8, which the wrap check at the
                                    // end of this tick turns into 0 before it is used.
                                    arrIndex = startIndex + 1
                                    Log.e("devlog", "新增一圈-curCount:$curCycle")
                                }
                                //结束条件
                                if (curCycle >= maxCycles) {
                                    if (startIndex == stopIndex) {
                                        stopLottery()
                                        // Returning skips the wrap check below, so stopLottery
                                        // repeats it.
                                        return
                                    } else {
                                        // Steps from startIndex forward to stopIndex. For
                                        // startIndex 4 and stopIndex 2, the length is 8 - 4 + 2 =
                                        // 6, and the ticks highlight positions 5, 6, 7, 0, 1, 2.
                                        val length = if (stopIndex > startIndex) {
                                            (stopIndex - startIndex)
                                        } else {
                                            (8 - startIndex + stopIndex)
                                        }
                                        if (tickCount == length) {
                                            stopLottery()
                                            return
                                        }
                                    }
                                }
                                if (arrIndex >= lotteryOrder.size) {
                                    arrIndex = 0
                                }
                            }
                        }, 50L, 100L)
                    }
                }
            }
        }
    }

    /**
     * Starts the spin only after the result arrives, so stopIndex is set before the stop check can
     * run. The server index is treated as 1-based: index 6 means list position 5, which is at
     * lotteryOrder index 3. A null result or index makes the !! throw.
     */
    fun requestLotteryResult() {
        RequestHelper.of(this).getZfbLotteryResult(
            ResultCallback2(
                onApiRequestSuccess = { result ->
                    Log.e("devlog", "结果-data:${JsonHelper.toJson(result)}")
                    val index = result?.index!!
                    stopIndex = lotteryOrder.indexOf(index - 1)
                    Log.e("devlog", "stopIndex:$stopIndex")
                    startLottery()
                    lotteryResultLiveData.value = result
                },
                onApiRequestError = {
                    Log.e("devlog", "结果-err-info:${JsonHelper.toJson(it)}")
                    ToastHelper.showToast(it.errMsg, true)
                }
            )
        )
    }

    /**
     * A null result is ignored; errors show a toast.
     */
    fun requestALiPay() {
        RequestHelper.of(this@ZfbNineLotteryViewModel).getALiPayInfo(
            ResultCallback2(
                onApiRequestSuccess = {
                    it?.let { aLiPayData ->
                        aLiPayLiveData.value = aLiPayData
                    }
                },
                onApiRequestError = {
                    ToastHelper.showToast(it.errMsg)
                }
            )
        )
    }

    /**
     * Rebuilds the list on IO, keeping moneyText and pic for each prize. It then swaps the new
     * contents into the same list object and posts the bean on Main. A null or empty prizeList
     * leaves the list empty, so startLottery then does nothing.
     */
    fun requestNineLottery(is_cg: String, type: String) {
        RequestHelper.of(this).getZfbNineLottery(
            is_cg,
            type,
            ApiCallback(
                onApiRequestSuccess = {
                    viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                            val lotteryList = mutableListOf<ZfbLotteryData>()
                            it?.prizeList?.takeIf {
                                it.isNotEmpty()
                            }?.forEachIndexed { index, prize ->
                                ZfbLotteryData().apply {
                                    title = prize.moneyText
                                    pic = prize.pic
                                    // A cell is marked selected again only when its prize position
                                    // equals the grid cell at stopIndex in lotteryOrder. While
                                    // stopIndex is -1, no cell is selected.
                                    if (stopIndex != -1 && index == lotteryOrder[stopIndex]) {
                                        isSelect = true
                                    }
                                    lotteryList.add(this)
                                }
                            }
                            it?.list?.clear()
                            it?.list?.addAll(lotteryList)
                            withContext(Dispatchers.Main) {
                                nineLotteryLiveData.value = it
                            }
                        }
                    }
                }
            )
        )
    }

    /**
     * On success, reloads with the same arguments that stopLottery uses.
     */
    fun requestAddTimes() {
        RequestHelper.of(this).addNineLotteryTimes(
            ResultCallback2(
                onApiRequestSuccess = {
                    Log.e("devlog", "result:${JsonHelper.toJson(it)}")
                    refreshNineLottery("0", "1")
                }, onApiRequestError = {
                    ToastHelper.showToast(it.errMsg, true)
                }
            )
        )
    }

    /**
     * Delivered on the main thread, so the LiveData is set directly. After release unregisters
     * this object from EventBus, no more events arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkipEvent(event: AdSkipEvent?) {
        adStateLiveData.value = false
        Log.e("devlog", "激励视频跳过")
    }

    /**
     * adStateLiveData becomes true for every continue event. A null event gives a null type, which
     * matches no branch, and only 20081 triggers further work.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        adStateLiveData.value = true
        event?.type.let {
            when (it) {
                20080 -> {
                }

                20081 -> {
                    requestAddTimes()
                }
            }
        }
    }

    /**
     * Installs the base class callback before either withdraw path starts. Types 5 and 6 mark a
     * binding only when type is 1, while 7 and 8 clear the captcha and phone checks for any type.
     * Nothing changes while withdrawInfo3 is null.
     */
    fun requestWithdraw(it: Activity, txInfoBean: WithdrawInfoBean, type: Int) {
        Log.e("devlog", "txInfoBean.user_money:" + txInfoBean.user_money)
        Log.e("devlog", "txInfoBean.money:" + txInfoBean.money)
        callback = { fromType, _ ->
            when (fromType) {
                5 -> {
                    Log.e("devlog", "支付宝绑定成功---")
                    if (type == 1) {
                        withdrawInfo3?.bindZfb = true
                    }
                }

                6 -> {
                    Log.e("devlog", "微信绑定成功---")
                    if (type == 1) {
                        withdrawInfo3?.bindWx = true

                    }
                }

                7 -> {
                    withdrawInfo3?.isVerifyCaptcha = false
                }

                8 -> {
                    withdrawInfo3?.isVerifyPhone = false
                }
            }
        }
        //判断提现类型
        if (type == 0) {
            withdrawBySelectType(txInfoBean)
        } else {
            verifyAndWithdraw(txInfoBean)
        }
    }

    var withdrawInfo3: ZfbWithdrawInfoData? = null


    /**
     * Repeat calls do nothing once the timer is cleared.
     */
    fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Stops both timers and unregisters from EventBus. lotteryRunning and the spin counters are
     * left unchanged.
     */
    fun release() {
        Log.e("devlog", "结束timer:$lotteryTimer")
        cancelCountDown()
        lotteryTimer?.cancel()
        lotteryTimer = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the Timer thread from inside the task, so cancelling stops any further runs once the
     * current one returns.
     */
    private fun stopLottery() {
        lotteryTimer?.cancel()
        lotteryTimer = null
        // Needed because the stop path returns before the tick's own wrap check; for example,
        // stopping on position 7 leaves arrIndex at 8.
        if (arrIndex >= lotteryOrder.size) {
            arrIndex = 0
        }
        startIndex = arrIndex
        curCycle = 0
        tickCount = 0
        // LiveData must be set on Main, and lotteryRunning is cleared together with the stop
        // signal.
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                stopLiveData.value = true
                lotteryRunning = false
                refreshNineLottery("0", "1")
            }
        }
    }

}
