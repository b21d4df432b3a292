/*
 * Holds the lottery page's bound texts and the results of three requests, each written into its
 * own LiveData for the fragment to observe. requestPageInfo and startLottery send their
 * second-callback value to the same requestFail, so one failure observer covers both the page and
 * the draw. receiveReward passes the prize string and the double flag straight through and drops
 * any failure.
 */
package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.ccy.AnswerLotteryPageBean
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean
import com.garrilix.common.network.RequestHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback2

/**
 * The quiz lottery wheel: the page state (draws left, cool-down), a draw's prize slot and the
 * claim of a prize. The page texts are LiveData the layout binds; each is reached through a
 * function, as the fragment reads them.
 */
class AnswerLotteryViewModel : BaseViewModel() {

    /**
     * These start as empty strings, so the bound views show nothing until the fragment fills them
     * from the page state.
     */
    private val surplusCountText = MutableLiveData("")
    private val surplusTipText = MutableLiveData("")
    private val buttonText = MutableLiveData("")

    private val pageInfo = MutableLiveData<AnswerLotteryPageBean?>()
    private val requestFail = MutableLiveData<RequestFailModel>()
    private val lotteryResult = MutableLiveData<AnswerLotteryResultBean?>()
    private val rewardResult = MutableLiveData<Any?>()

    fun surplusCountText() = surplusCountText
    fun surplusTipText() = surplusTipText
    fun buttonText() = buttonText

    /** The page state; a null value means the server sent no page. */
    fun pageInfo() = pageInfo

    /** A failed page or draw request; the fragment leaves the page. */
    fun requestFail() = requestFail

    /** The prize slot the wheel stops on. */
    fun lotteryResult() = lotteryResult

    /** A prize was claimed (possibly doubled). */
    fun rewardResult() = rewardResult

    fun requestPageInfo() {
        // Assigning .value means these callbacks must run on the main thread, as LiveData's
        // setValue requires.
        RequestHelper.request(this).answerLotteryPage(
            ResultCallback2({ pageInfo.value = it }, { requestFail.value = it })
        )
    }

    fun startLottery() {
        RequestHelper.request(this).answerLotteryDraw(
            ResultCallback2({ lotteryResult.value = it }, { requestFail.value = it })
        )
    }

    /** Claims the prize [jpStr] of the last draw; [isDouble] "1" asks for the doubled prize. */
    fun receiveReward(jpStr: String?, isDouble: String?) {
        // A null success body becomes a new Any(), so observers never receive null, whether or not
        // the server sent a body.
        RequestHelper.request(this).answerLotteryReceive(
            jpStr, isDouble,
            // A refused claim leaves the page as it is: the next page request shows the state.
            ResultCallback2({ rewardResult.value = it ?: Any() }, { })
        )
    }
}
