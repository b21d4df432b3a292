/*
 * Holds the state of a picture-guess idiom quiz screen as LiveData. Three requests through
 * RequestHelper each store a non-null reply in their own LiveData, and a null reply is dropped, so
 * observers keep the previous value. The other fields, such as title, price, answer, hint counts
 * and flags, are holders that the screen reads and writes through getters. Starting values come
 * partly from declarations (hintCount 4, answer and flags preset) and partly from init
 * (first-question title, zero price, ten-question progress, zero wrong count and score).
 */
package com.garrilix.walk.home.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.IdentifyWordsRedBean
import com.garrilix.common.bean.PicGuessIdiomModel
import com.garrilix.common.network.RequestHelper

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.ApiCallback

/**
 * Each getter returns the MutableLiveData object itself, so any caller holding the ViewModel can
 * set the value.
 */
class AnswerPicGuessIdiomViewModel : BaseViewModel() {

    private val picGuessIdiom = MutableLiveData<PicGuessIdiomModel.Result>()

    /**
     * The reply replaces the current question only when it is non-null; a null reply leaves the
     * old question on screen.
     */
    fun requestPicGuessIdiom() {
        RequestHelper.get(this)
            .picGuessIdiom(ApiCallback<PicGuessIdiomModel.Result> {
                it?.let { getPicGuessIdiom().value = it }
            })
    }

    fun getPicGuessIdiom(): MutableLiveData<PicGuessIdiomModel.Result> = picGuessIdiom

    private val answerResult = MutableLiveData<BaseRequestModel.Result>()

    /**
     * Each reply overwrites answerResult, so observers see only the latest one.
     */
    fun requestPicGuessIdiomAnswer() {
        RequestHelper.get(this)
            .picGuessIdiomAnswer(ApiCallback<BaseRequestModel.Result> {
                it?.let { getAnswerResult().value = it }
            })
    }

    fun getAnswerResult(): MutableLiveData<BaseRequestModel.Result> {
        return answerResult
    }

    private var redBean = MutableLiveData<IdentifyWordsRedBean>()

    fun getRedBean(): MutableLiveData<IdentifyWordsRedBean> {
        return redBean
    }

    /**
     * 领取红包
     */
    fun requestPicGuessGetRed(type: String, extra: String = "") {
        // type and extra are passed unchanged to picGuessGetRed, and only a non-null bean reaches
        // redBean.
        RequestHelper.get(this)
            .picGuessGetRed(type, extra, ApiCallback<IdentifyWordsRedBean> {
                it?.let { getRedBean().setValue(it) }
            })
    }

    private val title = MutableLiveData<String>()
    fun getTitle(): MutableLiveData<String> {
        return title
    }

    private val price = MutableLiveData<String>()
    fun getPrice(): MutableLiveData<String> {
        return price
    }

    /**
     * 答案
     */
    private val answer = MutableLiveData("")
    /**
     * answer is given its value in its own declaration, unlike title or price, so it already holds
     * a value before init runs.
     */
    fun getAnswer(): MutableLiveData<String> {
        return answer
    }

    private val progress = MutableLiveData<String>()
    fun getProgress(): MutableLiveData<String> {
        return progress
    }

    /**
     * 已使用提示次数
     */
    private val hintUsed = MutableLiveData<Int>()
    /**
     * hintUsed starts unset (null), while hintCount below starts at 4, so readers must handle null
     * here but not there.
     */
    fun getHintUsed(): MutableLiveData<Int> {
        return hintUsed
    }

    /**
     * 答错次数
     */
    private val wrongCount = MutableLiveData<Int>()
    fun getWrongCount(): MutableLiveData<Int> {
        return wrongCount
    }

    /**
     * loading
     */
    private val loading = MutableLiveData<Boolean>()
    /**
     * loading starts unset rather than false, so observers get nothing until a value is written.
     */
    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    private val score = MutableLiveData<Int>()
    fun getScore(): MutableLiveData<Int> {
        return score
    }

    /**
     * 提示的icon
     */
    private val showHint = MutableLiveData<Boolean>()
    /**
     * showHint also starts unset, unlike the flags declared below it, which start true.
     */
    fun getShowHint(): MutableLiveData<Boolean> {
        return showHint
    }

    /**
     * 是否第一轮
     */
    private val firstRound = MutableLiveData(true)
    fun getFirstRound(): MutableLiveData<Boolean> {
        return firstRound
    }

    /**
     * 是否可以提交答案
     */
    private val canSubmit = MutableLiveData(true)
    fun getCanSubmit(): MutableLiveData<Boolean> {
        return canSubmit
    }

    /**
     * 是否存在剩余题目
     */
    private val hasNext = MutableLiveData(true)
    fun getHasNext(): MutableLiveData<Boolean> {
        return hasNext
    }

    /**
     * 是否可以跳过当前题目
     */
    private val canSkip = MutableLiveData(true)
    fun getCanSkip(): MutableLiveData<Boolean> {
        return canSkip
    }

    /**
     * 还可使用的提示次数
     */
    private val hintCount = MutableLiveData(4)
    /**
     * This is the number of hints still available, and it starts at 4 with nothing in this class
     * changing it.
     */
    fun getHintCount(): MutableLiveData<Int> {
        return hintCount
    }

    /**
     * Property initializers and init blocks run in declaration order, and this block comes last,
     * so every LiveData above already exists. If it were moved above a declaration, it would write
     * to a property that is still null.
     */
    init {
        title.value = "第1题"
        price.value = "￥0.00"
        progress.value = "10题"
        wrongCount.value = 0
        score.value = 0
    }

}
