package com.garrilix.common.network

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.garrilix.common.R
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.ALiPayModel
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.FirstEnterInfoBean
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.HomeFloatBean
import com.garrilix.common.bean.IdentifyWordsRedBean
import com.garrilix.common.bean.NWithdrawResultBean
import com.garrilix.common.bean.NewSignInResultBean
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.NineLotteryResultBean
import com.garrilix.common.bean.OldRedFallInfoBean
import com.garrilix.common.bean.PicGuessIdiomModel
import com.garrilix.common.bean.RandomTxResultBean
import com.garrilix.common.bean.RedFallInfoBean
import com.garrilix.common.bean.RedFallPackageBean
import com.garrilix.common.bean.RedHomeInfoBean
import com.garrilix.common.bean.RedInfoBean
import com.garrilix.common.bean.RedSignInfoBean
import com.garrilix.common.bean.RedUpdateInfoBean
import com.garrilix.common.bean.RedWithdrawInfoBean
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.common.bean.ZfbNineLotteryBean
import com.garrilix.common.bean.ZfbNineLotteryResultBean
import com.garrilix.common.bean.ccy.AnswerLotteryPageBean
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.AnswerUserInfoBean
import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.cddn.DailyTaskBean
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YIDunAuthBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.reward.RedRewardResultBean
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.reflect.TypeToken
import com.zzxy.httplibrary.QdResponse
import com.zzxy.httplibrary.ReportManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ApiCallback
import unnamed.NetworkApi
import unnamed.ResultCallback2
import unnamed.UidManager
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The domain requests of the screens' view models. Each method posts its form fields (on top of
 * [RequestParams.commonParams]) to one path under the API base and hands the payload ("result",
 * else "data"), parsed into the type the method names, to its callback on the main thread.
 *
 * A [ResultCallback2] hears failures as a [RequestFailModel] (the server's status and msg, or -1
 * and the network error text); an [ApiCallback] hears them in its own onFailed. When the owner is
 * a [LifecycleOwner], its requests are cancelled when it is destroyed and report nothing.
 *
 * [getApi]/[networkApi] give the generic [NetworkApi] requests for the same owner, with the
 * payload parsed into the type the caller's callback names.
 */
class RequestHelper private constructor(owner: Any?) {

    private val calls = LinkedHashSet<Call<*>>()

    init {
        if (owner is LifecycleOwner) {
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) cancelAll()
            })
        }
    }

    // ─── Walk: red-envelope rain, home float tasks, rewards, sign-in ─────────

    fun requestRedFallInfo(callback: ResultCallback2<out OldRedFallInfoBean?>) =
        post("RedRain/fallInfo", OldRedFallInfoBean::class.java, callback)

    fun requestHbyMoney(uid: String?, redNum: Int, callback: ApiCallback<out RedFallPackageBean?>) =
        post("RedRain/hbyMoney", RedFallPackageBean::class.java, callback, "uid", uid, "red_num", redNum)

    fun requestFinishDailyTaskResult(callback: ResultCallback2<out DailyTaskResultBean.Result?>) =
        post("Task/finishDailyTask", DailyTaskResultBean.Result::class.java, callback)

    fun finishDailyTask(callback: ResultCallback2<out DailyTaskResultBean.Result?>) =
        requestFinishDailyTaskResult(callback)

    fun dailyTaskFinish(callback: ResultCallback2<out DailyTaskResultBean.Result?>) =
        requestFinishDailyTaskResult(callback)

    fun requestRedHomeTaskLQ(callback: ApiCallback<out Any?>) =
        post("RedRain/homeTaskReceive", Any::class.java, callback)

    fun requestRedHome(callback: ApiCallback<out RedHomeInfoBean?>) =
        post("RedRain/home", RedHomeInfoBean::class.java, callback)

    /** The home float's task list. */
    fun fetch(callback: ApiCallback<out HomeFloatBean?>) =
        post("Walk/floatTasks", HomeFloatBean::class.java, callback)

    /** The coin red-envelope's reward. */
    @JvmName("executeGoldRed")
    fun execute(callback: ResultCallback2<out RedRewardResultBean?>) =
        post("Walk/goldRedResult", RedRewardResultBean::class.java, callback)

    /** The sign-in days shown on the home flow. */
    @JvmName("executeSignInList")
    fun execute(callback: ResultCallback2<out SignInDataHomeBean?>) =
        post("SignIn/list", SignInDataHomeBean::class.java, callback)

    fun requestShouQiGold(callback: ResultCallback2<out GoldBean?>) =
        post("Gold/shouQiGold", GoldBean::class.java, callback)

    fun randomTx(
        type: String?, money: String?, withdraw_id: String?, pay_type: String?, prepay: String?,
        callback: ResultCallback2<out RandomTxResultBean?>
    ) = post(
        "Withdraw/randomTx", RandomTxResultBean::class.java, callback,
        "type", type, "money", money, "withdraw_id", withdraw_id, "pay_type", pay_type, "prepay", prepay
    )

    fun requestRtaWithdraw(callback: ResultCallback2<out TargetWithdrawResultBean?>) =
        post("Withdraw/rtaWithdraw", TargetWithdrawResultBean::class.java, callback)

    fun requestTargetWithdraw(callback: ResultCallback2<out TargetWithdrawResultBean?>) =
        post("Withdraw/targetWithdraw", TargetWithdrawResultBean::class.java, callback)

    fun picGuessIdiom(callback: ApiCallback<out PicGuessIdiomModel.Result?>) =
        post("PicGuess/question", PicGuessIdiomModel.Result::class.java, callback)

    fun picGuessIdiomAnswer(callback: ApiCallback<out BaseRequestModel.Result?>) =
        post("PicGuess/answer", BaseRequestModel.Result::class.java, callback)

    fun picGuessGetRed(type: String?, extra: String?, callback: ApiCallback<out IdentifyWordsRedBean?>) =
        post("PicGuess/getRed", IdentifyWordsRedBean::class.java, callback, "type", type, "extra", extra)

    fun wallpaperList(page: String?, callback: ApiCallback<out WallpaperListModel.Result?>) =
        post("Wallpaper/list", WallpaperListModel.Result::class.java, callback, "page", page)

    // ─── YiDun captcha and phone check ───────────────────────────────────────

    fun yiDunVerify(uid: String?, validate: String?, captcha_id: String?, callback: ResultCallback2<out YiDunVerifyBean.Result?>) =
        post("YiDun/captchaVerify", YiDunVerifyBean.Result::class.java, callback,
            "uid", uid, "validate", validate, "captcha_id", captcha_id)

    fun requestYiDunVerify(uid: String?, validate: String?, captcha_id: String?, callback: ResultCallback2<out YiDunVerifyBean.Result?>) =
        yiDunVerify(uid, validate, captcha_id, callback)

    fun yiDunPhoneAuth(token: String?, accessToken: String?, callback: ResultCallback2<out YIDunAuthBean.Result?>) =
        post("YiDun/phoneAuth", YIDunAuthBean.Result::class.java, callback, "token", token, "access_token", accessToken)

    fun phoneAuth(token: String?, accessToken: String?, callback: ResultCallback2<out YIDunAuthBean.Result?>) =
        yiDunPhoneAuth(token, accessToken, callback)

    fun requestYiDunPhoneAuth(token: String?, accessToken: String?, callback: ResultCallback2<out YIDunAuthBean.Result?>) =
        yiDunPhoneAuth(token, accessToken, callback)

    fun yiDunVerifyError(callback: ResultCallback2<out YiDunVerifyErrorBean.Result?>) =
        post("YiDun/verifyError", YiDunVerifyErrorBean.Result::class.java, callback)

    fun reportYiDunVerifyError(callback: ResultCallback2<out YiDunVerifyErrorBean.Result?>) =
        yiDunVerifyError(callback)

    // ─── Task centre, sign-in, withdraw ──────────────────────────────────────

    /** Whether the user is an RTA target (the config's is_rta_target). */
    fun isRtaTarget(callback: ResultCallback2<out AppConfigBean?>) =
        post("Index/rtaTarget", AppConfigBean::class.java, callback)

    fun answerSignIn(
        type: String?, money: String?, withdraw_id: String?, pay_type: String?, prepay: String?,
        callback: ResultCallback2<out NewSignInResultBean?>
    ) = post(
        "SignIn/signIn", NewSignInResultBean::class.java, callback,
        "type", type, "money", money, "withdraw_id", withdraw_id, "pay_type", pay_type, "prepay", prepay
    )

    fun withdraw(pay_type: String?, prepay: String?, rule_id: String?, money: String?, callback: ResultCallback2<out WithdrawResult?>) =
        post("Task/withdraw", WithdrawResult::class.java, callback,
            "pay_type", pay_type, "prepay", prepay, "rule_id", rule_id, "money", money)

    fun dailyTaskList(callback: ResultCallback2<out DailyTaskBean?>) =
        post("Task/dailyList", DailyTaskBean::class.java, callback)

    fun recordTask(type: String?, callback: ResultCallback2<out Any?>) =
        post("Task/record", Any::class.java, callback, "type", type)

    fun nWithdraw(
        type: String?, money: String?, withdraw_id: String?, pay_type: String?, prepay: String?,
        callback: ResultCallback2<out NWithdrawResultBean?>
    ) = post(
        "Withdraw/nWithdraw", NWithdrawResultBean::class.java, callback,
        "type", type, "money", money, "withdraw_id", withdraw_id, "pay_type", pay_type, "prepay", prepay
    )

    fun requestRedEnvelopRainSign(payType: String?, callback: ApiCallback<out RedSignInfoBean?>) =
        post("RedRain/signInfo", RedSignInfoBean::class.java, callback, "pay_type", payType)

    /** One page ([page], [ps] per page) of the charging-animation videos of category [id]. */
    fun requestVideoList(id: String?, page: String?, ps: String?, callback: ResultCallback2<out VideoTypeListBean.Result?>) =
        post("Video/list", VideoTypeListBean.Result::class.java, callback, "id", id, "page", page, "ps", ps)

    // ─── Answer wallet ───────────────────────────────────────────────────────

    fun requestTakeLives(callback: ResultCallback2<out TakeLivesBean.Result?>) =
        post("Answer/takeLives", TakeLivesBean.Result::class.java, callback)

    fun requestWithdrawResult(prepay: String?, withdraw_id: String?, pay_type: String?, callback: ResultCallback2<out WithdrawResultBean.Result?>) =
        post("Answer/withdraw", WithdrawResultBean.Result::class.java, callback,
            "prepay", prepay, "withdraw_id", withdraw_id, "pay_type", pay_type)

    fun requestWithdrawData(callback: ResultCallback2<out AnswerWithdrawBean.Result?>) =
        post("Answer/withdrawData", AnswerWithdrawBean.Result::class.java, callback)

    fun requestSignupActivity(callback: ApiCallback<out SignupActivityBean.Result?>) =
        post("Activity/signup", SignupActivityBean.Result::class.java, callback)

    fun requestWechatAuth(
        nickName: String?, openid: String?, province: String?, avatarUrl: String?, city: String?,
        gender: String?, unionid: String?, callback: ResultCallback2<out Any?>
    ) = post(
        "Users/wechatAuth", Any::class.java, callback,
        "nickname", nickName, "openid", openid, "province", province, "headimgurl", avatarUrl,
        "city", city, "sex", gender, "unionid", unionid
    )

    // ─── Idiom quiz (AnswerQY) ───────────────────────────────────────────────

    fun answerSignInList(callback: ResultCallback2<out AnswerSignInBean.Result?>) =
        post("Answer/signInList", AnswerSignInBean.Result::class.java, callback)

    fun answer(uid: String?, questions_id: String?, questions_num: String?, video: String?, callback: ResultCallback2<out AnswerResultBean?>) =
        post("Answer/answer", AnswerResultBean::class.java, callback,
            "uid", uid, "questions_id", questions_id, "questions_num", questions_num, "video", video)

    fun signIn(type: String?, day: String?, callback: ResultCallback2<out SignInResultBean.Result?>) =
        post("Answer/signIn", SignInResultBean.Result::class.java, callback, "type", type, "day", day)

    fun answerBack(callback: ResultCallback2<out AnswerBackBean?>) =
        post("Answer/back", AnswerBackBean::class.java, callback)

    fun userInfo(callback: ApiCallback<out AnswerUserInfoBean?>) =
        post("Answer/userInfo", AnswerUserInfoBean::class.java, callback)

    fun passRed(uid: String?, passLevel: String?, callback: ResultCallback2<out RedPackageBean?>) =
        post("Answer/passRed", RedPackageBean::class.java, callback, "uid", uid, "pass_level", passLevel)

    fun questionIdiom(callback: ResultCallback2<out QuestionIdiomBean?>) =
        post("Answer/question", QuestionIdiomBean::class.java, callback)

    fun addLife(callback: ResultCallback2<out LiveBean?>) =
        post("Answer/addLife", LiveBean::class.java, callback)

    fun fastAdPass(callback: ResultCallback2<out BaseRequestModel?>) =
        post("Answer/fastAdPass", BaseRequestModel::class.java, callback)

    fun openNotify(status: String?, callback: ResultCallback2<out BaseRequestModel?>) =
        post("Answer/openNotify", BaseRequestModel::class.java, callback, "status", status)

    // ─── Quiz lottery wheel, quiz withdraw-by-date (answer part) ──────────────

    fun answerLotteryPage(callback: ResultCallback2<out AnswerLotteryPageBean?>) =
        post("Answer/lotteryPage", AnswerLotteryPageBean::class.java, callback)

    fun answerLotteryDraw(callback: ResultCallback2<out AnswerLotteryResultBean?>) =
        post("Answer/lotteryDraw", AnswerLotteryResultBean::class.java, callback)

    fun answerLotteryReceive(jp_str: String?, is_double: String?, callback: ResultCallback2<out Any?>) =
        post("Answer/lotteryReceive", Any::class.java, callback, "jp_str", jp_str, "is_double", is_double)

    fun answerDateWithdraw(date: String?, callback: ResultCallback2<out Any?>) =
        post("Answer/dateWithdraw", Any::class.java, callback, "date", date)

    // ─── Nine-grid lottery ───────────────────────────────────────────────────

    fun nineLottery(is_cg: String?, type: String?, callback: ApiCallback<out NineLotteryBean?>) =
        post("Lottery/nine", NineLotteryBean::class.java, callback, "is_cg", is_cg, "type", type)

    fun lotteryResult(callback: ResultCallback2<out NineLotteryResultBean?>) =
        post("Lottery/nineResult", NineLotteryResultBean::class.java, callback)

    fun addTimes(callback: ResultCallback2<out Any?>) =
        post("Lottery/addTimes", Any::class.java, callback)

    fun getZfbNineLottery(is_cg: String?, type: String?, callback: ApiCallback<out ZfbNineLotteryBean?>) =
        post("Lottery/zfbNine", ZfbNineLotteryBean::class.java, callback, "is_cg", is_cg, "type", type)

    fun getZfbLotteryResult(callback: ResultCallback2<out ZfbNineLotteryResultBean?>) =
        post("Lottery/zfbNineResult", ZfbNineLotteryResultBean::class.java, callback)

    fun getALiPayInfo(callback: ResultCallback2<out ALiPayModel.Result?>) =
        post("Pay/aliPayInfo", ALiPayModel.Result::class.java, callback)

    fun addNineLotteryTimes(callback: ResultCallback2<out Any?>) =
        post("Lottery/zfbAddTimes", Any::class.java, callback)

    // ─── Cash red-envelope rain ──────────────────────────────────────────────

    fun getWithdrawInfo(callback: ApiCallback<out RedWithdrawInfoBean?>) =
        post("CashRain/withdrawInfo", RedWithdrawInfoBean::class.java, callback)

    fun redWithdrawInfo(callback: ApiCallback<out RedWithdrawInfoBean?>) = getWithdrawInfo(callback)

    fun getRedInfo(callback: ApiCallback<out RedInfoBean?>) =
        post("CashRain/info", RedInfoBean::class.java, callback)

    fun getFirstEnter(callback: ApiCallback<out FirstEnterInfoBean?>) =
        post("CashRain/firstEnter", FirstEnterInfoBean::class.java, callback)

    fun startTask(taskId: String?, callback: ApiCallback<out Any?>) =
        post("CashRain/startTask", Any::class.java, callback, "task_id", taskId)

    fun updateRedAdCount(taskId: String?, callback: ApiCallback<out Any?>) =
        post("CashRain/adCount", Any::class.java, callback, "task_id", taskId)

    fun rewardTask(taskId: String?, callback: ApiCallback<out Any?>) =
        post("CashRain/rewardTask", Any::class.java, callback, "task_id", taskId)

    fun switchEnvelopeGroup(callback: ResultCallback2<out Any?>) =
        post("CashRain/switchGroup", Any::class.java, callback)

    fun redFallInfo(callback: ResultCallback2<out RedFallInfoBean?>) =
        post("CashRain/fallInfo", RedFallInfoBean::class.java, callback)

    fun redFallConsume(callback: ResultCallback2<out RedFallInfoBean?>) =
        post("CashRain/consume", RedFallInfoBean::class.java, callback)

    fun redFallCoinUpdate(coin: String?, is_tixian: Int, callback: ApiCallback<out RedUpdateInfoBean?>) =
        post("CashRain/coinUpdate", RedUpdateInfoBean::class.java, callback, "coin", coin, "is_tixian", is_tixian)

    // ─── Transport ───────────────────────────────────────────────────────────

    private fun post(path: String, type: Type, callback: Any, vararg fields: Any?) {
        val map = RequestParams.commonParams()
        var i = 0
        while (i + 1 < fields.size) {
            map[fields[i].toString()] = fields[i + 1]?.toString() ?: ""
            i += 2
        }
        val call = ReportManager.getInstance().create(NetworkClient.Service::class.java)
            .post(path, RequestParams.buildHeader(true, false), map)
        synchronized(calls) { calls.add(call) }
        call.enqueue(object : Callback<QdResponse<JsonElement>> {
            override fun onResponse(call: Call<QdResponse<JsonElement>>, response: Response<QdResponse<JsonElement>>) {
                if (!take(call)) return
                val body = response.body()
                when {
                    !response.isSuccessful || body == null ->
                        deliverFailure(callback, false, response.code(), response.message())
                    !body.isSuccess -> deliverFailure(callback, true, body.status, body.msg)
                    else -> {
                        val data = try {
                            parse(body.result ?: body.data, type)
                        } catch (e: RuntimeException) {
                            deliverFailure(callback, false, -1, e.message)
                            return
                        }
                        deliverSuccess(callback, data, body.status, body.msg)
                    }
                }
            }

            override fun onFailure(call: Call<QdResponse<JsonElement>>, t: Throwable) {
                if (!take(call) || call.isCanceled) return
                deliverFailure(callback, false, -1, CommonApp.appContext.getString(R.string.network_error))
            }
        })
    }

    private fun take(call: Call<*>): Boolean = synchronized(calls) { calls.remove(call) }

    private fun cancelAll() {
        val running = synchronized(calls) { calls.toList().also { calls.clear() } }
        running.forEach { it.cancel() }
    }

    /** The generic requests of [NetworkApi], each payload parsed into the type its callback names. */
    class Api internal constructor(owner: Any?) : NetworkApi() {
        /** Holds this API's calls and cancels them with the owner, as it does the domain requests. */
        private val requests = RequestHelper(owner)

        override fun enqueueCall(call: Call<QdResponse<Any?>>?, callback: ResultCallback<*>?) {
            synchronized(requests.calls) { requests.calls.add(call!!) }
            super.enqueueCall(call, Owned(call!!, if (callback == null || callback is Typed) callback else Typed(declaredType(callback), callback)))
        }

        /** Hands [target] the outcome of [call] unless the owner's destroy cancelled it. */
        private inner class Owned(private val call: Call<*>, private val target: ResultCallback<*>?) : ResultCallback<Any?> {
            @Suppress("UNCHECKED_CAST")
            override fun onSuccess(data: Any?, status: Int, msg: String?) {
                if (requests.take(call)) (target as ResultCallback<Any?>?)?.onSuccess(data, status, msg)
            }

            override fun onFailed(isNetOrServerError: Boolean, statusCode: Int, errorMsg: String?) {
                if (requests.take(call)) target?.onFailed(isNetOrServerError, statusCode, errorMsg)
            }
        }

        inline fun <reified T> fetchByCode(code: String?, callback: ResultCallback2<T>) = fetchByCode(code, typed(callback))
        inline fun <reified T> queryByPair(first: String?, second: String?, callback: ResultCallback2<T>) = queryByPair(first, second, typed(callback))
        inline fun <reified T> postByPair(first: String?, second: String?, callback: ResultCallback2<T>) = postByPair(first, second, typed(callback))
        inline fun <reified T> fetchByName(name: String?, callback: ResultCallback2<T>) = fetchByName(name, typed(callback))
        inline fun <reified T> fetchByKey(key: String?, callback: ResultCallback2<T>) = fetchByKey(key, typed(callback))
        inline fun <reified T> fetchByEmail(email: String?, callback: ResultCallback2<T>) = fetchByEmail(email, typed(callback))
        inline fun <reified T> fetchByKeyValue(first: String?, second: String?, callback: ResultCallback2<T>) = fetchByKeyValue(first, second, typed(callback))
        inline fun <reified T> fetchStats(callback: ResultCallback2<T>) = fetchStats(typed(callback))
        inline fun <reified T> fetchMedia(callback: ResultCallback2<T>) = fetchMedia(typed(callback))
        inline fun <reified T> fetchRecords(callback: ResultCallback2<T>) = fetchRecords(typed(callback))
        inline fun <reified T> fetchFeed(callback: ResultCallback2<T>) = fetchFeed(typed(callback))
        inline fun <reified T> fetchBalance(callback: ResultCallback2<T>) = fetchBalance(typed(callback))
        inline fun <reified T> fetchList(callback: ResultCallback2<T>) = fetchList(typed(callback))
        inline fun <reified T> fetchGoods(callback: ResultCallback2<T>) = fetchGoods(typed(callback))
        inline fun <reified T> fetchSummary(callback: ApiCallback<T>) = fetchSummary(Typed(object : TypeToken<T>() {}.type, callback))
        inline fun <reified T> fetchThreeFields(first: String?, second: String?, third: String?, callback: ResultCallback2<T>) =
            fetchThreeFields(first, second, third, typed(callback))
        inline fun <reified T> fetchByThreeNames(first: String?, second: String?, third: String?, callback: ResultCallback2<T>) =
            fetchByThreeNames(first, second, third, typed(callback))
        inline fun <reified T> fetchByThreeValues(first: String?, second: String?, third: String?, callback: ResultCallback2<T>) =
            fetchByThreeValues(first, second, third, typed(callback))
        inline fun <reified T> postFiveFields(first: String?, second: String?, third: String?, fourth: String?, fifth: String?, callback: ResultCallback2<T>) =
            postFiveFields(first, second, third, fourth, fifth, typed(callback))
        inline fun <reified T> postFiveValues(first: String?, second: String?, third: String?, fourth: String?, fifth: String?, callback: ResultCallback2<T>) =
            postFiveValues(first, second, third, fourth, fifth, typed(callback))
        inline fun <reified T> sendFiveValues(first: String?, second: String?, third: String?, fourth: String?, fifth: String?, callback: ResultCallback2<T>) =
            sendFiveValues(first, second, third, fourth, fifth, typed(callback))
        inline fun <reified T> postSevenFields(
            first: String?, second: String?, third: String?, fourth: String?, fifth: String?, sixth: String?, seventh: String?,
            callback: ResultCallback2<T>
        ) = postSevenFields(first, second, third, fourth, fifth, sixth, seventh, typed(callback))

        @PublishedApi
        internal inline fun <reified T> typed(callback: ResultCallback2<T>): ResultCallback<Any?> =
            Typed(object : TypeToken<T>() {}.type, ToResultCallback2(callback))

        /** Hands a ResultCallback2 the outcome of a NetworkApi request. */
        @PublishedApi
        internal class ToResultCallback2(private val target: ResultCallback2<*>) : ResultCallback<Any?> {
            @Suppress("UNCHECKED_CAST")
            override fun onSuccess(data: Any?, status: Int, msg: String?) = (target as ResultCallback2<Any?>).onSuccess(data)

            override fun onFailed(isNetOrServerError: Boolean, statusCode: Int, errorMsg: String?) =
                target.onFail(failModel(statusCode, errorMsg))
        }

        /** Parses the untyped payload into [type] before [target] hears it. */
        @PublishedApi
        internal class Typed(private val type: Type, private val target: ResultCallback<*>) : ResultCallback<Any?> {
            @Suppress("UNCHECKED_CAST")
            override fun onSuccess(data: Any?, status: Int, msg: String?) {
                val parsed = try {
                    parse(GSON.toJsonTree(data), type)
                } catch (e: RuntimeException) {
                    target.onFailed(false, -1, e.message ?: "")
                    return
                }
                (target as ResultCallback<Any?>).onSuccess(parsed, status, msg ?: "")
            }

            override fun onFailed(isNetOrServerError: Boolean, statusCode: Int, errorMsg: String?) =
                target.onFailed(isNetOrServerError, statusCode, errorMsg ?: "")
        }
    }

    companion object {
        @PublishedApi
        internal val GSON = Gson()
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        @JvmStatic
        fun request(owner: Any?) = RequestHelper(owner)

        @JvmStatic
        fun create(owner: Any?) = RequestHelper(owner)

        @JvmStatic
        fun of(owner: Any?) = RequestHelper(owner)

        @JvmStatic
        fun with(owner: Any?) = RequestHelper(owner)

        @JvmStatic
        fun get(owner: Any?) = RequestHelper(owner)

        @JvmStatic
        fun instance(owner: Any?) = RequestHelper(owner)

        @JvmStatic
        fun getApi(owner: Any?) = Api(owner)

        @JvmStatic
        fun networkApi(owner: Any?) = Api(owner)

        @PublishedApi
        internal fun parse(payload: JsonElement?, type: Type): Any? =
            if (type == Any::class.java) GSON.fromJson(payload ?: JsonNull.INSTANCE, Any::class.java)
            else GSON.fromJson(payload ?: JsonNull.INSTANCE, type)

        @PublishedApi
        internal fun failModel(code: Int, msg: String?) = RequestFailModel().apply {
            errCode = code
            errMsg = msg ?: ""
        }

        /**
         * The type a callback object declares for ResultCallback's T, on its class, a superclass
         * or an interface they extend; Object when none.
         */
        private fun declaredType(callback: Any): Type {
            val types = ArrayDeque<Class<*>>(listOf(callback.javaClass))
            while (types.isNotEmpty()) {
                val type = types.removeFirst()
                for (itf in type.genericInterfaces) {
                    if (itf is ParameterizedType && itf.rawType == NetworkApi.ResultCallback::class.java) {
                        val arg = itf.actualTypeArguments[0]
                        return if (arg is Class<*> || arg is ParameterizedType) arg else Any::class.java
                    }
                    if (itf is Class<*>) types.add(itf)
                }
                type.superclass?.let { types.add(it) }
            }
            return Any::class.java
        }

        @Suppress("UNCHECKED_CAST")
        private fun deliverSuccess(callback: Any, data: Any?, code: Int, msg: String?) {
            mainHandler.post {
                when (callback) {
                    is ResultCallback2<*> -> (callback as ResultCallback2<Any?>).onSuccess(data)
                    is NetworkApi.ResultCallback<*> -> (callback as NetworkApi.ResultCallback<Any?>).onSuccess(data, code, msg ?: "")
                }
            }
        }

        private fun deliverFailure(callback: Any, isShowToast: Boolean, code: Int, msg: String?) {
            mainHandler.post {
                when (callback) {
                    is ResultCallback2<*> -> callback.onFail(failModel(code, msg))
                    is NetworkApi.ResultCallback<*> -> callback.onFailed(isShowToast, code, msg ?: "")
                }
            }
        }
    }
}

/** The request helper of a view model: its requests go with it. */
val BaseViewModel.requestHelper: RequestHelper
    get() = RequestHelper.request(this)
