/*
 * Issues the answer-page network requests through RequestHelper and publishes each outcome into a
 * MutableLiveData that the view observes. Each request method builds a callback, usually a
 * ResultCallback2 with separate success and failure lambdas, and writes only to its own LiveData,
 * so requests do not depend on each other or on call order. Several calls read the current uid
 * from UidManager at call time. Failure handling differs per request: some publish the
 * RequestFailModel to a paired error LiveData, some post null to the result LiveData, and some
 * drop the failure.
 */
package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.AnswerUserInfoBean
import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.RequestHelper

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.ApiCallback
import unnamed.ResultCallback2
import unnamed.UidManager

class AnswerQYViewModel : BaseViewModel() {

    /**
     * This block of plain UI-state fields starts empty or false, and no method in this class
     * writes them, so their values come only from whoever binds or sets them.
     */
    val pageTitle = MutableLiveData("")

    val hint = MutableLiveData("")

    val loading = MutableLiveData(false)

    val title = MutableLiveData("")

    val tip = MutableLiveData("")

    val content = MutableLiveData("")

    val visible = MutableLiveData(true)

    val checked = MutableLiveData(false)

    val answerText = MutableLiveData("")

    val enabled = MutableLiveData(false)

    val description = MutableLiveData("")

    val notice = MutableLiveData("")

    val finished = MutableLiveData(false)

    val code = MutableLiveData("")

    /**
     * Success and failure for the idiom, life, red-package, answer and fast-ad requests go into
     * separate LiveData pairs, so an observer tells the outcome by which field fired, not by a
     * null check.
     */
    val questionIdiom = MutableLiveData<QuestionIdiomBean>()

    val questionIdiomError = MutableLiveData<RequestFailModel>()

    val addLife = MutableLiveData<LiveBean>()

    val addLifeError = MutableLiveData<RequestFailModel>()

    val passRed = MutableLiveData<RedPackageBean>()

    val passRedError = MutableLiveData<RequestFailModel>()

    val answerUserInfo = MutableLiveData<AnswerUserInfoBean>()

    val answerResult = MutableLiveData<AnswerResultBean>()

    val answerError = MutableLiveData<RequestFailModel>()

    val fastAdPassResult = MutableLiveData<BaseRequestModel>()

    val fastAdPassError = MutableLiveData<RequestFailModel>()

    val answerSignInList = MutableLiveData<AnswerSignInBean.Result>()

    val answerSignIn = MutableLiveData<SignInResultBean.Result>()

    val dailyTaskFinish = MutableLiveData<DailyTaskResultBean.Result>()

    val answerBack = MutableLiveData<AnswerBackBean>()

    val openNotify = MutableLiveData<BaseRequestModel>()

    /**
     * The failure lambda is empty, so on an error observers of answerSignInList get no update and
     * keep whatever value they last saw.
     */
    fun requestAnswerSignInList() {
        RequestHelper.request(this).answerSignInList(
            ResultCallback2(
                { it -> answerSignInList.value = it },
                {})
        )
    }

    /**
     * The uid is read when the call is made, so it reflects whatever UidManager holds at that
     * moment; the three string arguments are passed through unchanged.
     */
    fun loadAnswer(questions_id: String, questions_num: String, video: String) {
        RequestHelper.request(this)
            .answer(
                UidManager.getInstance().uid,
                questions_id,
                questions_num,
                video,
                ResultCallback2({
                    answerResult.value = it
                }, {
                    answerError.value = it
                })
            )
    }

    /**
     * As with the sign-in list, failures are ignored here and answerSignIn is only ever set on
     * success.
     */
    fun requestAnswerSignIn(type: String, day: String) {
        RequestHelper.request(this).signIn(
            type,
            day,
            ResultCallback2({
                answerSignIn.value = it
            }, {})
        )

    }

    /**
     * A failure posts null into the same answerBack LiveData, so an observer must treat a null
     * value as the error case rather than as an empty result.
     */
    fun requestAnswerBack() {
        RequestHelper.request(this)
            .answerBack(
                ResultCallback2({
                    answerBack.value = it
                }, {
                    answerBack.value = null
                })
            )
    }


    /**
     * ApiCallback is given only a success lambda, so this method has no path that reports a failed
     * request to answerUserInfo.
     */
    fun requestUserInfo() {
        RequestHelper.request(this)
            .userInfo(
                ApiCallback {
                    answerUserInfo.value = it
                }
            )
    }

    /**
     * Sends the current uid together with passLevel; results go to passRed and failures to
     * passRedError.
     */
    fun requestPassRed(passLevel: String) {
        RequestHelper.request(this)
            .passRed(
                UidManager.getInstance().uid,
                passLevel ,ResultCallback2({
                    passRed.value = it
                }, {
                    passRedError.value = it
                })
            )
    }

    fun requestQuestionIdiom() {

        RequestHelper.request(this)
            .questionIdiom(
                ResultCallback2({
                    questionIdiom.value = it
                }, {
                    questionIdiomError.value = it
                })
            )
    }

    fun requestAddLife() {
        RequestHelper.request(this)
            .addLife(
                ResultCallback2({
                    addLife.value = it
                }, {
                    addLifeError.value = it
                })
            )
    }

    fun requestFastAdPass() {
        RequestHelper.request(this)
            .fastAdPass(
                ResultCallback2({
                    fastAdPassResult.value = it
                }, {
                    fastAdPassError.value = it
                })
            )
    }

    /**
     * Both branches show a toast before updating openNotify, and the failure branch posts null, so
     * openNotify changes on every completion and a null value means the request failed.
     */
    fun requestOpenNotify(status: String) {
        RequestHelper.request(this)
            .openNotify(
                status,
                ResultCallback2({
                    ToastHelper.showToast("设置成功！")
                    openNotify.value = it
                }, {
                    // The toast text on failure is the errMsg carried by the RequestFailModel.
                    ToastHelper.showToast(it.errMsg)
                    openNotify.value = null
                })
            )
    }

    /**
     * Like answerBack, dailyTaskFinish receives null on failure, so observers need a null branch.
     */
    fun requestDailyTask() {
        RequestHelper.request(this)
            .dailyTaskFinish(
                ResultCallback2(
                    {
                        dailyTaskFinish.value = it
                    }, {
                        dailyTaskFinish.value = null
                    }
                )
            )
    }

    /**
     * The withdrawal the leave dialog offers for [date]; the server's answer is shown as a toast
     * (the page has no other state for it).
     */
    fun requestWithdraw(date: String) {
        RequestHelper.request(this)
            .answerDateWithdraw(
                date,
                ResultCallback2({
                    // The success lambda ignores the response value and only shows a fixed
                    // confirmation toast.
                    ToastHelper.showToast("提现申请已提交")
                }, {
                    ToastHelper.showToast(it.errMsg)
                })
            )
    }
}
