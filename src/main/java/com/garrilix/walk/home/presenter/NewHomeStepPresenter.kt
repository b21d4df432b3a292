/*
 * Drives the step-counting home screen: it builds a NewHomeStepView and a set of request models,
 * offers one method per screen action, and routes each reply back to the view, the fragment, the
 * shared goldListener or EventBus. Models built with this presenter report through onDataLoaded
 * and onRequestSuccess, which pick a branch by comparing the reply's requestType with each model's
 * own type field. Gold-granting models instead get small GoldListener wrappers that stamp
 * GoldBean.type before forwarding, so one listener receives every gold result. The auto-refresh
 * call is guarded by the isLoading flag, and charge reward data lives in a companion LiveData
 * shared by every instance.
 */
package com.garrilix.walk.home.presenter

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.BaiYuanTKEvent
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeTask.DataBean.ListBean
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBeanList
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.OneKeyLoginEvent
import com.garrilix.common.event.WithdrawResultEvent
import com.garrilix.common.event.YiDunVerifyEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.gold.model.ChargeRewardBean
import com.garrilix.walk.gold.model.NewHomeBatteryModel
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.home.model.AddGoldDetailModel
import com.garrilix.walk.home.model.HomeGoldModel2
import com.garrilix.walk.home.model.HomeSportModel
import com.garrilix.walk.home.model.HomeTaskRuleModel
import com.garrilix.walk.home.model.HundredYuanActivityModel
import com.garrilix.walk.home.model.MainHeaderTaskModel
import com.garrilix.walk.home.model.MainRewardModel
import com.garrilix.walk.home.model.NewHomeStepModel
import com.garrilix.walk.home.model.PayWithdrawModel
import com.garrilix.walk.home.model.RandomTxModel
import com.garrilix.walk.home.model.ShouQiViewModel
import com.garrilix.walk.home.model.SignFlowRewardModel
import com.garrilix.walk.home.model.SportGoldModel
import com.garrilix.walk.home.model.TypeRequestModel
import com.garrilix.walk.home.model.UserGoldModel
import com.garrilix.walk.home.model.WithdrawMoneyModel
import com.garrilix.walk.home.model.WithdrawResultModel
import com.garrilix.walk.home.model.YiDunVerifyModel
import com.garrilix.walk.home.view.NewHomeStepView
import com.garrilix.walk.utils.BatteryUtils
import com.garrilix.walk.utils.RewardTipHelper

import org.greenrobot.eventbus.EventBus

import unnamed.CountdownListener
import unnamed.DelayedTask
import unnamed.GoldListener
import unnamed.HomeStepContract
import unnamed.HttpCallback
import unnamed.Logger
import unnamed.LuckyRedListener
import unnamed.MainThreadUtils
import unnamed.RewardModel
import unnamed.RtaTargetCallback
import unnamed.RtaTargetModel
import unnamed.SpUtils
import unnamed.StepViewListener
import unnamed.UidManager

/**
 * 描述　: 计步Presenter类
 */
class NewHomeStepPresenter(
    private val context: Activity,
    private val fragment: NewHomeStepFragment,
    listener: StepViewListener,
    private val goldListener: GoldListener
) : HomeStepContract, LuckyRedListener<Any>, RtaTargetCallback {
    /**
     * Read once at construction, so every uid-based request below sends this same value for the
     * presenter's whole life.
     */
    private val uid: String = UidManager.getInstance().uid

    //View相关
    val stepView: NewHomeStepView = NewHomeStepView(context, this, listener)

    /**
     * Its replies come back to onDataLoaded under two separate types, signType and flowRewardType;
     * reportPosition sends requests through this model.
     */
    private val actionModel: SignFlowRewardModel = SignFlowRewardModel(
        this
    )

    //用户信息
    private val userInfoModel: MainHeaderTaskModel =
        MainHeaderTaskModel(
            this
        )

    //计步model
    private val stepModel: NewHomeStepModel =
        NewHomeStepModel(
            this
        )

    /**
     * Used by refreshChargeInfo; its data reply only triggers stepView.onBackPressed, and its
     * onRequestSuccess reply is shown as a toast.
     */
    private val signModel =
        RandomTxModel(
            this
        )

    //提现修改接口
    private val withdrawModel =
        WithdrawMoneyModel(
            this
        )

    //易盾检测接口
    private val captchaModel =
        YiDunVerifyModel(
            this
        )

    //一键登录接口
    private val rewardModel =
        RewardModel(
            this
        )

    /**
     * Cast so the model accepts this presenter as a listener of its withdraw results.
     */
    @Suppress("UNCHECKED_CAST")
    private val adRewardModel =
        WithdrawResultModel(
            this as LuckyRedListener<WithdrawResult>
        )

    //用户金币补贴请求
    private val flowModel: UserGoldModel =
        UserGoldModel(
            this
        )

    //获取充值中心请求
    private val chargeModel: HundredYuanActivityModel = HundredYuanActivityModel(
        this
    )

    //领取任务奖励
    private val taskRewardModel =
        MainRewardModel(goldListener)

    /**
     * The rule reply arrives through onTaskLoaded, which hands the task straight to the fragment.
     */
    private var taskListModel: HomeTaskRuleModel =
        HomeTaskRuleModel(
            this
        )

    /**
     * 百元提现
     */
    private var payModel: PayWithdrawModel =
        PayWithdrawModel(
            this
        )


    /**
     * Its gold LiveData is observed in the init block, where results are tagged with type 3.
     */
    private val shouQiViewModel = ShouQiViewModel()



    /**
     * 加载用户数据
     */
    fun refreshUserInfo() {
        // The reply lands in onDataLoaded under userInfoModel.requestType and is filtered down to
        // MainHeaderTaskBean items for the task list.
        userInfoModel.requestTasks(
            uid
        )
    }


    /**
     * Because context is declared as Activity the type check always passes, so this returns true
     * once the activity is finishing or destroyed.
     */
    private fun isActivityGone(): Boolean {
        return context is Activity && context.isFinishing || context.isDestroyed
    }

    /**
     * Companion members are shared by all presenter instances, so a value posted by one screen is
     * seen by every observer.
     */
    companion object {
        // 全局共享的充值激励数据
        @JvmField
        val chargeRewardLiveData = MutableLiveData<ChargeRewardBean?>()

        /**
         * Falls back to -1 when nothing has been posted or the posted bean is null; a bean with
         * remain_reward_gold 30 yields 30.
         */
        val remainRewardGold: Int
            get() = chargeRewardLiveData.value?.remain_reward_gold ?: -1

        /**
         * A missing value counts as 0, so this is false until a bean with reward_gold above zero
         * is posted, for example 5.
         */
        @JvmStatic
        fun hasRewardGold(): Boolean {
            return (chargeRewardLiveData.value?.reward_gold ?: 0) > 0
        }

    }

    /**
     * The non-null assertion throws if the view has not created its root view yet.
     */
    override val rootView: View
        get() = stepView.rootView!!


    //金币补贴
    private val goldRewardModel = HomeSportModel(object : GoldListener {
        // Type 0 marks subsidy gold; a null bean is forwarded untagged.
        override fun onGoldReceived(data: GoldBean?, msg: String?) {
            data?.type = 0
            goldListener.onGoldReceived(data, msg)
        }

        override fun onLoadError(msg: String?) {
            goldListener.onLoadError(msg)
        }
    })

    //金币加速
    private val taskGoldModel = SportGoldModel(object : GoldListener {
        override fun onLoadError(msg: String?) {
            goldListener.onLoadError(msg)
        }

        // Type 1 marks the acceleration gold from completeTask.
        override fun onGoldReceived(data: GoldBean?, msg: String?) {
            data?.type = 1
            goldListener.onGoldReceived(data, msg)
        }
    })


    //ecpm上报
    private val ecpmModel = HomeGoldModel2(object : GoldListener {
        override fun onLoadError(msg: String?) {
            goldListener.onLoadError(msg)
        }

        override fun onGoldReceived(data: GoldBean?, msg: String?) {
            // Type 2 here is the same tag used by deviceBindModel, so the receiver cannot tell
            // these two sources apart by type.
            data?.type = 2
            goldListener.onGoldReceived(data, msg)
        }
    })

    /**
     * 召回绑定动作
     */
    private var deviceBindModel = AddGoldDetailModel(object : GoldListener {
        override fun onLoadError(msg: String?) {
            goldListener.onLoadError(msg)
        }

        override fun onGoldReceived(data: GoldBean?, msg: String?) {
            data?.type = 2
            goldListener.onGoldReceived(data, msg)
        }
    })

    /**
     * 更新电池任务状态
     */
    private val batteryModel = NewHomeBatteryModel(object : GoldListener {
        override fun onLoadError(msg: String?) {
            goldListener.onLoadError(msg)
        }

        // Battery results are forwarded without changing type.
        override fun onGoldReceived(data: GoldBean?, msg: String?) {
            goldListener.onGoldReceived(data, msg)
        }
    })

    /**
     * Replies come back through onRtaIsTarget or onRequestFailed, and both of them clear
     * isLoading.
     */
    private var autoRefreshModel: RtaTargetModel? =
        RtaTargetModel(this)


    /**
     * 领取任务奖励
     */
    fun requestTaskReward(taskId: String) {
        // This model was built with goldListener rather than the presenter, so its result bypasses
        // onDataLoaded.
        taskRewardModel.requestMainReward(uid, taskId)
    }

    /**
     * 百元提现
     */
    fun submitPayment(pay_type: String, prepay: String, rule_id: String, money: String) {
        payModel.requestWithdraw(
            pay_type, prepay, rule_id, money
        )
    }

    var currentTaskId: String = ""

    private var countdownListener: CountdownListener<Long>? = null

    /**
     * 首页步数框加载状态
     */
    private var isLoading: Boolean = false

    /**
     * -1 means no tab is selected; the value is only stored and read here.
     */
    private var selectedIndex: Int = -1

    //右侧tab选择的索引

    fun getSelectedIndex(): Int = selectedIndex

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex

    }

    /**
     * 设置倒计时监听
     */
    fun setCountdownListener(countdownListener: CountdownListener<Long>?) {
        // Receives the countdown in milliseconds from onDataLoaded; when it is null the countdown
        // reply is dropped by the safe call.
        this.countdownListener = countdownListener
    }

    /**
     * 加载页面数据
     */
    fun refreshStepView() {
        Logger.d("HomeStepView", "loadPageData--presenter")
        // Step data comes back in onDataLoaded, where the stepModel.dataRequestType and
        // stepModel.timeRequestType branches handle it.
        stepModel.loadRoomData(uid)
    }

    /**
     * 首页数据：步数框与列表（首次先展示缓存）
     */
    fun loadStepPageData() {
        refreshStepView()
    }

    /**
     * 加载自动刷新数据
     */
    fun loadAutoRefresh() {
        // Guards against overlapping requests; the flag clears in onRtaIsTarget or onRequestFailed.
        if (isLoading) {
            return
        }
        // Set before the request is sent, so a second call made while it is pending returns at the
        // check above.
        isLoading = true
        if (autoRefreshModel != null) {
            //获取自动刷新
            autoRefreshModel!!.request()
        }
    }

    var isHomeVisible: Boolean = false

    fun resumeStepView() {
        stepView.stopFloatingWidget()
    }

    /**
     * 角色、点击任务请求任务列表、幸运红包
     */
    fun loadTaskItem(mListBean: ListBean) {
        taskListModel.requestRule(mListBean)
    }

    /**
     * 加载领取广告红包接口
     */
    fun requestAdReward(ad_type: String?, countdown_time: String?) {
        // If either value is null or empty, nothing is sent and no WithdrawResultEvent is posted.
        if (TextUtils.isEmpty(ad_type) || TextUtils.isEmpty(countdown_time)) {
            return
        }
        adRewardModel.submitWithdraw(uid, ad_type, countdown_time)
    }

    /**
     * 广告点击上报
     * @param ad_id
     */
    fun reportPosition(ad_id: Int) {
        // The Int id is sent as its decimal text, so 42 becomes "42".
        actionModel.requestExchange(uid, ad_id.toString() + "")
    }

    /**
     * 获取用户金币补贴
     */
    fun loadFlowInfo() {
        // A GoldBean reply shows a tip and stores the user's gold; GoldUpdateEvent is posted for
        // any reply of this type.
        flowModel.requestUserGold(uid)
    }

    /**
     * 请求提现信息
     */
    fun refreshWithdraw() {
        // A HomeWithdrawMoneyInfo reply is passed to stepView.onWithdrawInfo.
        withdrawModel.request()
    }

    override fun releaseStepView() {
        stepView.onPause()
    }

    override fun pauseStepView() {
        stepView.onResume()
    }

    override fun stopStepCounting() {
        stepView.onDestroyView()
    }

    /**
     * 加载充值信息
     */
    fun refreshChargeInfo() {
        // This calls signModel, not chargeModel; the charge center request is loadPayInfo.
        signModel.request()
    }

    fun reportEcpm(ecpm: String) {
        ecpmModel.requestGold(ecpm)
    }

    fun bindDevice(did: String) {
        deviceBindModel.requestAddGoldDetail(uid, did)
    }

    fun requestAdType(type: String, callBack: HttpCallback<BaseRequestModel>) {
        // A new model is made on each call and reports straight to callBack, so the reply never
        // passes through this presenter.
        TypeRequestModel(
            callBack
        ).requestByType(type)
    }

    /**
     * 已授权传"1"，否则传"2"
     */
    fun requestChangeStatus() {
        // The status code is decided from the battery authorization state at call time, not
        // cached.
        if (BatteryUtils.isBatteryAuthorized(context)) {
            //已授权
            batteryModel.requestChangeStatus("1")

        } else {
            batteryModel.requestChangeStatus("2")
        }
    }

    /**
     * 领取电池任务奖励
     */
    fun requestReward(is_reward_all: String) {
        // Uses the same "1"/"2" authorization code as requestChangeStatus, with is_reward_all
        // passed through unchanged.
        if (BatteryUtils.isBatteryAuthorized(context)) {
            //已授权
            batteryModel.requestReward("1", is_reward_all)

        } else {
            batteryModel.requestReward("2", is_reward_all)
        }

    }

    fun requestGoldTask() {
        goldRewardModel.requestData()
    }

    fun completeTask(taskId: String) {
        taskGoldModel.requestSportGold(taskId)
    }

    fun requestGoldExchange(withdrawSource: String?, max_augmented_reality: String?) {
        // The outcome is posted as OneKeyLoginEvent: true from onDataLoaded with non-null data, or
        // false with the message from onRequestSuccess.
        rewardModel.request(uid, withdrawSource, max_augmented_reality)
    }

    fun loadPayInfo() {
        //充值中心接口
        chargeModel.requestActivity(uid)
    }

    fun onStepViewResume() {
        stepView.onLoadFinished()
    }

    override fun onRestoreState(bundle: Bundle?) {
        stepView.onCreateView(bundle)
    }

    fun dismissStepView() {
        stepView.resetLoadFailed()
    }

    fun showLoading() {
        stepView.onPageHide()
    }

    fun showStepView() {
        stepView.onPageShow()
    }

    fun refreshHeader() {
        stepView.refreshHeader()
    }

    override fun onTaskLoaded(task: ListBean?) {
        fragment.handleTaskClick(task)
    }

    /**
     * The when branches are compared in order and the first equal type wins; a type matching none
     * of them is ignored.
     */
    override fun onRequestSuccess(message: String?, requestType: Int) {
        when (requestType) {
            stepModel.dataRequestType -> {
                // The message for the step data type is passed to the view's load error handler.
                stepView.onLoadError(message)
            }
            signModel.requestType -> {
                ToastUtils.show(message)
            }
            captchaModel.yiDunVerifyType -> {
                // Subscribers receive a failed verification; the message itself is not forwarded.
                EventBus.getDefault().post(YiDunVerifyEvent(false))
            }
            rewardModel.requestType -> {
                EventBus.getDefault().post(
                    OneKeyLoginEvent(false).apply {
                        setErrorMsg(message.orEmpty())
                    }
                )
            }
            adRewardModel.type -> {
                EventBus.getDefault().post(
                    WithdrawResultEvent().apply {
                        // Subscribers get result false with the message as error and no
                        // withdrawResult set.
                        this.result = false
                        error = message.orEmpty()
                    }
                )
            }
        }
    }

    override fun onFailure(errMsg: String) {
        // Shows the message and then reports failure to the fragment with a null result.
        ToastHelper.show(errMsg)
        fragment.handleWithdrawResult(false, null)
    }

    override fun onWithdrawResult(result: WithdrawResult?) {
        fragment.handleWithdrawResult(true, result)
    }

    override fun onError(errMsg: String) {
        // Empty messages are not shown, so a silent failure produces no toast.
        if (!TextUtils.isEmpty(errMsg)) {
            ToastHelper.show(errMsg)
        }
    }

    /**
     * The RTA failure path resets isLoading, allowing the next auto-refresh.
     */
    override fun onRequestFailed(errMsg: String) {
        isLoading = false
        // The view is told the guide flow ended even though no target data arrived.
        stepView.onRtaGuideDone()
    }

    init {
        // Declared after every property initializer, so all models and the view exist when these
        // observers attach; both observers follow the fragment's lifecycle.
        shouQiViewModel.goldLiveData.observe(fragment, Observer { x ->
            x?.type = 3
            if (x != null) {
                goldListener.onGoldReceived(x, "")
            } else {
                goldListener.onLoadError("")
            }
        })

        chargeRewardLiveData.observe(fragment, Observer {
            // Null posts are skipped; any non-null bean only triggers a header redraw, which reads
            // the shared value itself.
            x -> x ?: return@Observer
            stepView.refreshHeader()
        })
    }


    fun requestQpgg(qpgg: String) {
        // The result is not returned here; it arrives through the goldLiveData observer set up in
        // init.
        shouQiViewModel.requestShouQiResult(qpgg)
    }

    override fun onRtaIsTarget(rtaIsTargetBean: RtaIsTargetBean?) {
        // Clearing the flag lets the next loadAutoRefresh call send a new request.
        isLoading = false
        stepView.handleRtaTarget()
    }

    /**
     * 刷新验证码信息
     */
    fun refreshCaptcha() {
        // The reply is posted as YiDunVerifyEvent from the captcha branch of onDataLoaded.
        captchaModel.queryVerify()
    }

    /**
     * 提交验证信息
     */
    fun submitCaptcha(validate: String, captcha_id: String) {
        captchaModel.submitVerify(validate, captcha_id)
    }

    override fun onDataLoaded(data: Any?, requestType: Int) {
        // Replies that arrive after the activity is finishing or destroyed are dropped so the
        // views are not touched.
        if (isActivityGone()) {
            return
        }
        // Like onRequestSuccess, the chain compares types in order and only the first matching
        // branch runs.
        if (requestType == stepModel.dataRequestType) {
            if (data is List<*>) {
                // Only the first MainHeaderTaskBeanList in the list is taken; any later ones stay
                // in the header data.
                var itemToRemove: MainHeaderTaskBeanList? = null
                for (item in data) {
                    if (item is MainHeaderTaskBeanList) {
                        itemToRemove = item
                        break
                    }
                }
                if (itemToRemove != null) {
                    // 1. 先创建一个新的列表（为了不修改原始数据源）
                    val newList = data.toMutableList()
                    // 2. 从新列表中移除对象
                    newList.remove(itemToRemove)
                    // For [A, L, B] the header gets [A, B] and the task list gets L.data, with the
                    // source list left unchanged.
                    stepView.showUserInfo(newList)
                    stepView.updateTaskList(itemToRemove.data)
                }else{
                    // No embedded task list arrived, so it is fetched separately after 300 ms and
                    // filled in by the userInfoModel branch, while the header shows the full list
                    // now.
                    MainThreadUtils.postDelayed(object : DelayedTask() {
                        override fun run() {
                           refreshUserInfo()
                        }
                    }, 300)
                    stepView.showUserInfo(data)
                }
            }
        } else if (requestType == stepModel.timeRequestType) {
            if (data != null) {
                // The server value is taken as seconds, so 90 becomes 90000 ms; any non-Int data
                // would throw on the cast.
                countdownListener?.onCountdown((data as Int) * 1000L, requestType)
            }
        } else if (requestType == userInfoModel.requestType) {
            //请求列表数据
            if (data != null && data is List<*>) {
                // Elements of other types are silently dropped rather than failing the update.
                stepView.updateTaskList(data.filterIsInstance<com.garrilix.common.bean.walk.MainHeaderTaskBean>())
            }
        } else if (requestType == actionModel.signType) {
            if (data != null && data is SignRewardBean) {
                stepView.onSignReward(data)
            }
        }
        else if (requestType == actionModel.flowRewardType) {
            if (data != null && data is FlowRewardBean) {
                stepView.showFlowReward(data)
                // Both stored flow counters are reset to zero once the reward has been shown.
                SpUtils.putDouble("KEY_FLOW_REWARD_GOLD", 0.toDouble())
                SpUtils
                    .putLong("KEY_FLOW_COUNT", 0L)
            }
        }
        else if (requestType == signModel.requestType) {
            // The reply's data is not used; only the view's back handling is triggered.
            stepView.onBackPressed()
        } else if (requestType == withdrawModel.requestType) {
            if (data != null && data is HomeWithdrawMoneyInfo) {
                stepView.onWithdrawInfo(data)
            }
        } else if (requestType == captchaModel.yiDunVerifyType) {
            if (data != null && data is YiDunVerifyBean) {
                // The event carries the server's verification result from isResult.
                EventBus.getDefault().post(YiDunVerifyEvent(data.isResult()))
            }
        } else if (requestType == rewardModel.requestType) {
            Log.d("一键登录请求", (data == null).toString())
            if (data != null) {
                // A null reply posts nothing, so subscribers only hear about success here.
                EventBus.getDefault().post(OneKeyLoginEvent(true))
            }
        } else if (requestType == adRewardModel.type) {
            if (data != null && data is WithdrawResult) {
                EventBus.getDefault().post(
                    WithdrawResultEvent().apply {
                        // Success events carry the parsed WithdrawResult; failures come from
                        // onRequestSuccess.
                        withdrawResult = data
                        result = true
                    }
                )
            }
        } else if (requestType == flowModel.requestType) {
            if (data != null && data is GoldBean) {
                val info = stepView.userInfo
                if (info != null && info.data != null) {
                    // Flags sign tips on the user info already loaded, if any, before the tip is
                    // shown.
                    info.data.isSign_tips = true
                }
                RewardTipHelper.showTip(context, "恭喜获得" + (data as GoldBean).gold + "金币补贴！")
                // The user's gold total is stored as text under KEY_USER_GOLD.
                SpUtils.putString("KEY_USER_GOLD", ((data as GoldBean).user_gold).toString() + "")
            }
            // Posted for every reply of this type, including null or non-GoldBean data.
            EventBus.getDefault().post(GoldUpdateEvent())
        } else if (requestType == chargeModel.requestType) {
            if (data != null && data is BaiYuanListBean) {
                // Only a BaiYuanListBean reply is re-posted; other data for this type is ignored.
                EventBus.getDefault().post(BaiYuanTKEvent(data))
            }
        }
    }
}
