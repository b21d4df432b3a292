/*
 * Shows the daily task list in a pull-to-refresh list and turns a tap on an item into one of
 * several actions: opening an in-app page or another app by URL scheme, playing a reward video,
 * recording and then starting a task, or paying out a finished task. Payouts run as a chain of
 * callbacks that all read the shared currentItem and taskData. checkWithdrawCondition picks
 * payType and may first start account binding or phone verification; TaskViewModel then sends the
 * withdraw request in two steps tracked by withdrawType, with an optional captcha between them.
 * Each bind, verification or captcha success clears or sets the matching flag and calls
 * checkWithdrawCondition again, so the chain resumes where it stopped. ViewModel results arrive
 * through the LiveData observers in createObserver, and EventBus events from other screens are
 * received while the view exists.
 */
package com.garrilix.cddn.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog
import com.garrilix.cddn.ui.adapter.DailyTaskAdapter
import com.garrilix.cddn.viewmodel.TaskViewModel
import com.garrilix.common.app.CommonApp
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.cddn.DailyTaskBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.event.GoldEvent
import com.garrilix.common.event.TaskEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.RetryCallback
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtil
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.databinding.FragmentTaskBinding
import com.garrilix.walk.home.activity.DispatchActivity
import com.garrilix.walk.home.activity.InnerSplashActivityNew
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.garrilix.walk.plays.activity.RedEnvelopesActivity
import com.garrilix.walk.redenveloprain.activity.RedHomeActivity
import com.garrilix.walk.utils.AppLaunchUtil
import com.garrilix.walk.utils.UrlSchemeUtil
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AlipayAuthHelper
import unnamed.AlipayBindListener
import unnamed.DensityUtil
import unnamed.EventReporter
import unnamed.LogUtil
import unnamed.PageHelper
import unnamed.ReleaseHelper
import unnamed.RequestCallback
import unnamed.RequestHelper
import unnamed.RewardVideoListener
import unnamed.RewardVideoTask
import unnamed.SpUtil
import unnamed.WechatAuthHelper
import unnamed.WechatBindListener
import java.net.URLDecoder

/**
 * 任务Fragment
 *
 */
class TaskFragment : BaseDbFragment<TaskViewModel, FragmentTaskBinding>(), RetryCallback, WechatBindListener,
    AlipayBindListener {

    /**
     * Also used as the "position" extra for MessageAuthActivity; onUserVerityEvent only reacts to
     * events whose position equals this value.
     */
    private val TAG = TaskFragment::class.java.simpleName

    private val dailyTaskAdapter: DailyTaskAdapter by lazy { DailyTaskAdapter() }
    /**
     * Last list payload; its bind_ali and bind_wx flags are changed locally by the bind callbacks
     * so that checkWithdrawCondition can be rerun without reloading.
     */
    private var taskData: DailyTaskBean? = null
    /**
     * -1 until checkWithdrawCondition picks a method; the chosen value is sent with both withdraw
     * steps and copied into the result shown in the success dialog.
     */
    private var payType = -1 // 提现方式：1=微信，2=支付宝
    /**
     * Withdraw step: handleTaskAction resets it to 1, and handleWithdraw moves it to 2 after the
     * first step succeeds, so a rerun of checkWithdrawCondition after a captcha sends step 2
     * directly.
     */
    private var withdrawType: Int? = 1
    /**
     * Item whose task or payout is in progress; every async callback (record, bind, phone auth,
     * captcha, energy dialog) reads this field, so a new tap replaces the target of any pending
     * flow.
     */
    private var currentItem: DailyTaskBean.ItemBean? = null

    /**
     * Energy dialog built once in showEnergyOverDialog and reused on later calls.
     */
    private var popupView: BasePopupView? = null

    private var isVisibleToUser: Boolean = false

    private var authHelper: WechatAuthHelper? = null

    private var rewardAdHelper: AlipayAuthHelper? = null

    private var captchaListener: CaptchaListener? = null

    /**
     * Registered during view setup rather than on demand, because the Activity Result API rejects
     * registration once the fragment has started.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    override fun layoutId(): Int = com.garrilix.walk.R.layout.fragment_task

    override fun initData() {
        // Hands the fragment, which implements RetryCallback, to the binding; retry() reloads the
        // list.
        mDatabind.setPageState(this)
    }

    override fun initView(savedInstanceState: Bundle?) {

        // EventBus throws if the same subscriber registers twice, so the check keeps a recreated
        // view from failing; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Both helpers report back to this fragment through WechatBindListener and
        // AlipayBindListener, which resume the payout with checkWithdrawCondition.
        authHelper = WechatAuthHelper(mActivity, this)
        rewardAdHelper = AlipayAuthHelper(mActivity, this)

        registerPermissionLauncher()
        initEventBusAndPermission()

        initRecyclerView()
        initListeners()
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        // Every emission, whatever its status, is pushed to the binding and stops the refresh
        // spinner; taskData is kept whenever data is non-null, but the list is replaced only on
        // SUCCESS.
        mViewModel.dailyTaskResult.observe(this) {
            mDatabind.setTaskViewModel(it)
            mDatabind.refreshLayout.setRefreshing(false)
            if (isStateInvalid()) return@observe
            if (it?.data != null) {
                taskData = it.data
                when (it.status) {
                    Status.SUCCESS -> {
                        getDailyTaskAdapter().setList(taskData?.list)
                    }

                    else -> {}
                }
            }
        }

        // Second half of the record-first path in handleTaskAction: once the record request
        // reports true, the task page for currentItem is opened.
        mViewModel.taskRecorded.observe(this) {
            if (isStateInvalid()) return@observe
            if (it == true) {
                jumpToTask(currentItem)
            }
        }

        // On success the phone-verify flag is cleared locally and the payout check reruns; on
        // failure quick login is initialised and the SMS auth screen is opened through its
        // callback.
        mViewModel.phoneAuthResult.observe(this) {
            if (isStateInvalid()) return@observe
            if (it == true) {
                if (currentItem == null) return@observe
                ToastHelper.show("手机号认证成功")
                currentItem?.is_verify_phone = false
                checkWithdrawCondition()
            } else {
                YiDunAuthUtil.getInstance().initQuickLogin(mActivity) { openMessageAuth() }
            }
        }

        // Success clears the captcha flag and reruns checkWithdrawCondition; since withdrawType is
        // already 2 at that point, the rerun sends the second withdraw step.
        mViewModel.verifyResult.observe(this) {
            if (isStateInvalid()) return@observe
            if (it?.result == true) {
                currentItem?.let { bean ->
                    bean.is_verify_captcha = false
                    checkWithdrawCondition()
                }
            } else {
                ToastHelper.show("验证失败，请重新验证!")
            }
        }

        mViewModel.reportErrorResult.observe(this) {
            if (isStateInvalid() || it == null) return@observe
            // When the server reports captcha_verify_out, the captcha instance is destroyed; an
            // exception from destroy is only printed.
            if (it.captcha_verify_out == true) {
                try {
                    Captcha.getInstance().destroy()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (!TextUtils.isEmpty(it.captcha_verify_out_text)) {
                ToastHelper.show(it.captcha_verify_out_text.toString())
            }
        }

        mViewModel.withdrawResult.observe(this) {
            if (isStateInvalid()) return@observe
            // A null result means failure, which handleWithdraw ignores, so the chain stops
            // without a message.
            handleWithdraw(it != null, it)
        }
    }

    private fun registerPermissionLauncher() {
        // The result map is ignored: one-pass login is attempted whether or not the permission was
        // granted, and an empty type or msg falls back to SMS auth.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            YiDunAuthUtil.getInstance().loginWithOnePass { type, msg ->
                if (isStateInvalid()) return@loginWithOnePass
                if (type.isEmpty() || msg.isEmpty()) openMessageAuth()
                else mViewModel.requestYiDunPhoneAuth(type, msg)
            }
        }
    }

    private fun initRecyclerView() {
        mDatabind.taskList.run {
            layoutManager = LinearLayoutManager(activity)
            // No item animator, so replacing the list with setList does not animate changes.
            itemAnimator = null
            addItemDecoration(
                LinearSpacingItemDecoration(
                    DensityUtil.dpToPx(10),
                    0,
                    true
                )
            )
            adapter = getDailyTaskAdapter()
        }
    }

    /**
     * The lazy delegate gives the property a JVM getter with the name getDailyTaskAdapter, so this
     * function takes another JVM name to avoid a signature clash.
     */
    @JvmName("dailyTaskAdapterOf") private fun getDailyTaskAdapter(): DailyTaskAdapter = dailyTaskAdapter

    private fun getPopupView() = popupView

    /**
     * 请求任务数据
     */
    private fun requestTaskData() = mViewModel.requestDailyTaskList()

    /**
     * The delayed stop turns the spinner off after 4000 ms even if no list result arrives; the
     * dailyTaskResult observer stops it earlier when one does.
     */
    private fun refreshTaskData() {
        if (isStateInvalid()) return
        mDatabind.root.postDelayed({
            stopRefreshing()
        }, 4000)
        requestTaskData()
    }

    /**
     * Stores bean as currentItem first, because the record result, the bind callbacks and the
     * withdraw observers read that field rather than taking the item as an argument.
     */
    private fun handleTaskAction(bean: DailyTaskBean.ItemBean, isWithdraw: Boolean, isRecord: Boolean) {
        if (isStateInvalid()) return
        currentItem = bean
        // Non-withdraw actions split by isRecord. Record first reports the task, and taskRecorded
        // then performs the jump.
        if (isWithdraw == false) {
            if (isRecord == true) { // 上报任务记录
                mViewModel.requestRecordTask(currentItem?.rule_id.toString())
            } else {
                jumpToTask(bean)
            }
        } else {
            // A payout always starts from step 1, even if an earlier payout stopped after step 1.
            withdrawType = 1
            checkWithdrawCondition()
        }
    }

    /**
     * Decides payType from the bind flags and the amount, starting the needed bind flow and
     * returning when an account is missing. Only false counts as unbound, so a null flag takes the
     * bound path. Example: bind_ali false, bind_wx true, money 0.5 gives payType 1 and a withdraw
     * request; with money 0.2 it sets payType 2 and starts rewardAdHelper, and onComplete later
     * sets bind_ali and reruns into the last branch, payType 2.
     */
    private fun checkWithdrawCondition() {
        if (currentItem == null) return
        payType = -1
        val isAliBind = taskData?.bind_ali
        val isWxBind = taskData?.bind_wx
        // A null money becomes 0.00, which is below the 0.3 threshold below.
        val amount = currentItem?.money ?: 0.00
        if (isAliBind == false && isWxBind == false) { // 未绑定微信和支付宝
            // CommonApp's isPending is set before each hand-off to a bind, captcha or ad flow
            // outside this fragment.
            CommonApp.instance.isPending = true
            if (amount < 0.3) {
                rewardAdHelper?.start()
            } else {
                authHelper?.startAuth(GoldEvent.POSITION_TASK_BIND.toString())
            }
            return
        } else if (isAliBind == false) { // 未绑定支付宝
            if (amount < 0.3) {
                payType = 2
                CommonApp.instance.isPending = true
                rewardAdHelper?.start()
                return
            } else {
                payType = 1
                if (taskData?.bind_wx == false) {// 需要先绑定微信
                    CommonApp.instance.isPending = true
                    authHelper?.startAuth(GoldEvent.POSITION_TASK_BIND.toString())
                    return
                }
            }
        } else {
            payType = 2
        }
        // Phone verification runs after the pay method is known and before any request; its
        // success paths clear is_verify_phone and call back here.
        if (currentItem?.is_verify_phone == true) {
            checkPhonePermission()
            return
        }
        // Sends the step in withdrawType, 1 for a new payout; the withdrawResult observer passes
        // the response to handleWithdraw.
        mViewModel.requestDailyTaskWithdraw(
            payType.toString(),
            withdrawType.toString(),
            currentItem?.rule_id.toString(),
            currentItem?.money.toString()
        )
    }

    private fun checkPhonePermission() {
        val permissions = arrayListOf<String>()
        // On API 30 and later the phone-number permission is READ_PHONE_NUMBERS; older versions
        // use READ_PHONE_STATE.
        val phoneState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }
        try {
            if (ContextCompat.checkSelfPermission(mActivity, phoneState) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(phoneState)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Permission already held: one-pass login runs at once; otherwise the launcher asks first
        // and its callback runs the same login.
        if (permissions.isEmpty()) {
            YiDunAuthUtil.getInstance().loginWithOnePass { type, msg ->
                if (isStateInvalid()) return@loginWithOnePass
                if (type.isEmpty() || msg.isEmpty()) openMessageAuth()
                else mViewModel.requestYiDunPhoneAuth(type, msg)
            }
        } else {
            permissionLauncher?.launch(permissions.toTypedArray())
        }
    }

    private fun openMessageAuth() {
        if (isStateInvalid()) return
        val intent = Intent(activity, MessageAuthActivity::class.java)
        // Sent back in UserVerityEvent.position when SMS auth finishes, where onUserVerityEvent
        // matches it against TAG.
        intent.putExtra("position", TAG)
        activity?.startActivity(intent)
    }

    private fun startCaptcha() {
        CommonApp.instance.isPending = true
        // The listener is created once and reused for later captchas; it reads currentItem when it
        // fires, not when it was created.
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    LogUtil.log(TAG, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    LogUtil.log(TAG, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // A non-empty validate token goes to the server with the item's captcha_id; an
                    // empty one is reported as an error, whose response reportErrorResult handles.
                    if (!TextUtils.isEmpty(validate)) { // 校验成功
                        LogUtil.log(TAG, "YiDunVerify 验证成功 ")
                        // If the item was cleared while the captcha was open, the token is dropped
                        // and the payout does not continue.
                        if (currentItem == null) return
                        val captchaId = currentItem?.captcha_id ?: ""
                        mViewModel.requestYiDunVerify(validate, captchaId)
                    } else {
                        LogUtil.log(TAG, "YiDunVerify 验证失败 ")
                        mViewModel.reportYiDunVerifyError()
                    }
                }

                override fun onError(code: Int, message: String) {
                    LogUtil.log(TAG, "YiDunVerify code = $code msg = $message")
                }

                override fun onClose(closeType: Captcha.CloseType) {
                    LogUtil.log(TAG, "Guide 8874 onClose 用户关闭验证码 ")
                    if (closeType == Captcha.CloseType.USER_CLOSE) { // 用户关闭
                        LogUtil.log(TAG, "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        LogUtil.log(TAG, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        LogUtil.log(TAG, "YiDunVerify onClose loading关闭")
                    }
                }

            }
        }
        val bestCaptchaId = currentItem?.captcha_id

        // MODE_CAPTCHA is used only when verify_mode equals its string form exactly; any other
        // value, null included, selects the no-sense mode.
        val isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == currentItem?.verify_mode

        // Without a captcha_id no captcha is shown and no request follows, so the payout stays
        // stopped after step 1.
        if (!TextUtils.isEmpty(bestCaptchaId)) {
            LogUtil.log(TAG, "YiDunVerify captchaId = $bestCaptchaId isModeCaptcha = $isModeCaptcha")
            val configuration: CaptchaConfiguration =
                CaptchaConfiguration.Builder().captchaId(bestCaptchaId)
                    .mode(if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                    .listener(captchaListener).timeout(10 * 1000L).debug(CommonApp.instance.isDebug)
                    .build(activity)
            Captcha.getInstance().init(configuration).validate()
        }
    }

    /**
     * 初始化监听器
     */
    private fun initListeners() {
        mDatabind.refreshLayout.setOnRefreshListener {
            refreshTaskData()
        }
        // ClickUtils.canClick gates repeated taps, so a fast second tap does not start a second
        // flow.
        getDailyTaskAdapter().setOnItemClickListener { _, _, position ->
            if (!ClickUtils.canClick()) {
                return@setOnItemClickListener
            }
            handleItemClick(getDailyTaskAdapter().getItem(position))
        }
    }

    /**
     * 处理点击item
     */
    private fun handleItemClick(bean: DailyTaskBean.ItemBean) {
        val ruleId = bean.rule_id ?: 0
        // Items with a positive rule_id are progress tasks handled by count; a null rule_id counts
        // as 0 and takes the URL path.
        if (ruleId > 0) {
            handleTaskProgress(bean)
            return
        }
        val home = bean.url ?: ""
        // App-scheme URLs are routed by the type from UrlSchemeUtil.getType; a fixed prefix for
        // one store app is checked first, and if that package is missing a reward video is played
        // instead.
        if (UrlSchemeUtil.isAppScheme(home)) {
            val clickType = UrlSchemeUtil.getType(home)
            if (!TextUtils.isEmpty(home) && home.startsWith("openapp.jdmobile:")) {
                if (AppLaunchUtil.isInstalled(mActivity, "com.jingdong.app.mall")) {
                    AppLaunchUtil.launch(mActivity, "com.jingdong.app.mall", home)
                } else {
                    showRewardVideoAd()
                }
            } else if (clickType == "rewardVideo") {
                showRewardVideoAd()
            } else {
                // Known types either post a HomeViewPageEvent to switch the home pager or open
                // InnerSplashActivityNew with a POSITION_KEY of 3, 0 or 2.
                if (clickType == "qwccy") {
                    val event = HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE)
                    EventBus.getDefault().post(event)
                } else if (clickType == "dati") {
                    val event = HomeViewPageEvent(HomeViewPageEvent.HOME_DT_PAGE)
                    EventBus.getDefault().post(event)
                } else if (clickType == "qunhongbao") {
                    val event = HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE)
                    EventBus.getDefault().post(event)
                } else if (clickType == "chouhongbao") {
                    val intent = Intent(context, InnerSplashActivityNew::class.java).apply {
                        putExtra(InnerSplashActivityNew.POSITION_KEY, 3)
                    }
                    mActivity.startActivity(intent)
                } else if (clickType == "flop") {
                    val intent = Intent(context, InnerSplashActivityNew::class.java).apply {
                        putExtra(InnerSplashActivityNew.POSITION_KEY, 0)
                    }
                    mActivity.startActivity(intent)
                    EventReporter.getInstance().onEvent(CommonApp.instance, "homepg_luckycard_click")
                } else if (clickType == "byxjhb") {
                    //现金红包
                    val intent = Intent(context, CashRedEnvelopeActivity::class.java)
                    mActivity.startActivity(intent)
                } else if (clickType == "index_guideLottery") {
                    val intent = Intent(context, InnerSplashActivityNew::class.java).apply {
                        putExtra(InnerSplashActivityNew.POSITION_KEY, 2)
                    }
                    mActivity.startActivity(intent)
                } else if (clickType.contains("appInstall")) {
                    // 打开链接中 url= 参数指向的地址
                    if (TextUtils.isEmpty(home)) {
                        return
                    }
                    // The value of the url parameter is opened with ACTION_VIEW; a failing start,
                    // such as no app able to handle it, is only printed.
                    val urlParam = extractUrlParam(home)
                    try {
                        val intent = Intent().apply {
                            action = Intent.ACTION_VIEW
                            data = Uri.parse(urlParam)
                        }
                        mActivity.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Any other type goes to DispatchActivity with the item's reward and the task
                    // position.
                    DispatchActivity.dispatch(mActivity, clickType, bean.rewardGold.toString(), GoldEvent.POSITION_TASK)
                }
            }
        } else if (!TextUtils.isEmpty(home) && (home.startsWith("tbopen://") || home.startsWith("tmall://") || home.startsWith(
                "taobao://"
            ) || home.startsWith("m.taobao.com"))
        ) {
            // For the listed shop URL prefixes the matching app package is launched with the URL;
            // when it is not installed a reward video is played instead.
            if (AppLaunchUtil.isInstalled(context, "com.taobao.taobao")) {
                AppLaunchUtil.launch(context, "com.taobao.taobao", home)
            } else {
                showRewardVideoAd()
            }
        } else {
            val title = bean.title ?: ""
            if (!TextUtils.isEmpty(bean.title) && title.contains("红包雨")) {
                startActivity(Intent(mActivity, RedHomeActivity::class.java))
            } else if (home.startsWith("alipays:")) {
                try {
                    // Starting the alipays: URI throws when no app handles it, which leads to the
                    // install dialog in the catch.
                    val it = Intent("android.intent.action.VIEW", Uri.parse(home))
                    mActivity.startActivity(it)
                } catch (e: Exception) {
                    AlertDialog.Builder(context)
                        .setMessage("未检测到支付宝客户端，请安装后重试。")
                        .setPositiveButton("立即安装") { _, _ ->
                            val alipayUrl = "https://d.alipay.com"
                            val intent = Intent("android.intent.action.VIEW", Uri.parse(alipayUrl))
                            mActivity.startActivity(intent)
                        }.setNegativeButton("取消", null).show()
                }
            } else {
                // URLs containing "hpfx" also post TaskEvent(11, 1) before the web page opens.
                if (home.contains("hpfx")) {
                    EventBus.getDefault().post(TaskEvent(11, 1))
                }
                val intent = Intent(context, WebViewActivity::class.java)
                val bundle = Bundle()
                bundle.putString("Url", home)
                bundle.putString("Title", title)
                // The web page gets the task id, viewing time and claimed state; null viewTime
                // becomes 0 and null hasGot false.
                bundle.putString("TaskId", bean.task_id.toString())
                bundle.putString("Task", "cashRed")
                bundle.putInt("ViewTime", bean.viewTime ?: 0)
                bundle.putBoolean("HasGot", bean.hasGot ?: false)
                intent.putExtras(bundle)
                mActivity.startActivity(intent)
            }
            // Runs for every web, red-envelope-rain or alipays: click that has a title.
            if (!TextUtils.isEmpty(title)) {
                EventReporter.getInstance().onEventValue(CommonApp.instance, "homepg_h5ad_click", title)
            }
        }
    }

    private fun extractUrlParam(url: String): String {
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        val decodedUrl = URLDecoder.decode(url)
        if (TextUtils.isEmpty(decodedUrl)) {
            return ""
        }
        val paramStrings = url.split("&")
        for (paramString in paramStrings) {
            if (!TextUtils.isEmpty(paramString) && paramString.startsWith("url=")) {
                return URLDecoder.decode(paramString.substring("url=".length))
            }
        }
        return ""
    }

    /**
     * 展示激励广告
     */
    private fun showRewardVideoAd() {
        val presenter = BestInterFullRewardAdPresenter.getInstance(mActivity)
        // The task gets the task position with empty extra fields and no callback;
        // RewardVideoListener wraps it to receive the ad events.
        val callback = RewardVideoTask(mActivity, 9000)
        callback.setTaskInfo(GoldEvent.POSITION_TASK, "", "")
        callback.setCallback(null)
        presenter.show(mActivity, callback.buildAdConfig(), RewardVideoListener(callback))
    }

    /**
     * 处理任务进度
     */
    private fun handleTaskProgress(bean: DailyTaskBean.ItemBean) {
        // Missing counts default to -1, so a null finish_num counts as "not recorded yet" and
        // leads to the record-first path below.
        val finishNum = bean.finish_num ?: -1
        val needNum = bean.need_num ?: -1
        // 完成任务埋点
        if (finishNum == -1 || (finishNum > 0 && finishNum >= needNum && bean.is_tx == false)) {
            val eventName = when (bean.rule_id) {
                1 -> "47_cdyb_mdsj" // 答题
                4 -> "50_cdyb_mdsj"
                3 -> "49_cdyb_mdsj" // 红包雨
                6 -> "48_cdyb_mdsj"
                else -> ""
            }
            EventReporter.getInstance().onEvent(CommonApp.instance, eventName)
        }
        // Example: finish_num 2 of need_num 3 opens the task; finish_num null opens it only after
        // recording. When both counts are null they are both -1, so the item takes the completed
        // branch.
        if (finishNum < needNum) {
            // Rule 3 with a positive countdown shows a cooldown toast and starts nothing.
            if (bean.rule_id == 3 && (bean.countdown ?: 0) > 0) {
                ToastHelper.show("红包雨冷却中，请稍后再来!", false)
                return
            }
            if (finishNum < 0) {
                handleTaskAction(bean, false, true)
                return
            }
            handleTaskAction(bean, false, false)
        } else {
            // A complete task starts a payout only when is_tx is false; true or null does nothing.
            if (bean.is_tx == false) {
                if (bean.rule_id == 1) {
                    // For rule 1 a shared-preferences flag is stored before the payout starts,
                    // whether or not the payout succeeds.
                    SpUtil.putBoolean("KEY_IDIOM_TASK_WITHDRAWED", true)
                }
                handleTaskAction(bean, true, false)
            }
        }
    }

    /**
     * 处理提现
     */
    fun handleWithdraw(status: Boolean, result: WithdrawResult?) {
        // Advances the two-step payout. After step 1 succeeds it moves to step 2, showing a
        // captcha first when the item needs one; after step 2 succeeds it reloads the list and
        // shows the success dialog. A false status is ignored.
        if (isStateInvalid()) return
        if (status) {
            if (withdrawType == 1) {
                withdrawType = 2
                if (currentItem?.is_verify_captcha == true) {
                    startCaptcha()
                    return
                }
                mViewModel.requestDailyTaskWithdraw(
                    payType.toString(),
                    withdrawType.toString(),
                    currentItem?.rule_id.toString(),
                    currentItem?.money.toString()
                )
            } else if (withdrawType == 2) {
                if (isStateInvalid()) return
                requestTaskData()
                // payType is copied into the result so the dialog can show which method was used.
                result?.setPayType(payType)
                showWithdrawSuccessDialog(result)
            }
        }
    }

    /**
     * 停止刷新
     */
    private fun stopRefreshing() {
        if (isStateInvalid()) return
        mDatabind.refreshLayout.setRefreshing(false)
    }

    private fun initEventBusAndPermission() {
        // Only calls PageHelper.setup with the host activity.
        PageHelper.setup(activity)
    }

    /**
     * Bind-success callback for the pay type 2 account: the toast is shown even with no current
     * item, but the flag is set and the payout rerun only when there is one.
     */
    override fun onComplete() {
        if (isStateInvalid()) return
        ToastHelper.show("绑定支付宝成功")
        if (currentItem == null) return
        taskData?.bind_ali = true
        checkWithdrawCondition()
    }

    override fun onMessage(msg: String?) {
        if (isStateInvalid()) return
        ToastHelper.show("绑定支付宝失败，请稍后再试！")
    }

    override fun onWechatBindSuccess(t: WechatBean?) {
        if (isStateInvalid()) return
        // The payout check reruns with bind_wx set; it returns at once if no item is in progress.
        taskData?.bind_wx = true
        checkWithdrawCondition()
    }

    override fun onWechatBindFail(msg: String?) {
        if (isStateInvalid()) return
        ToastHelper.show("绑定微信失败，请稍后再试！")
    }

    /**
     * 展示提现成功弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showWithdrawSuccessDialog(result: WithdrawResult?) {
        val popupBuilder = DialogUtils.createPopupBuilder(activity!!)
        // Dialog width is capped at the screen width minus 40 dp; activity!! throws if the
        // fragment is no longer attached.
        val maxWidth = ScreenUtil.getScreenWidthPx(activity) - DensityUtil.dpToPx(40)
        popupBuilder.maxWidth(maxWidth)
        val customPopupView = TaskWithdrawSuccessDialog(activity!!, result)
        popupBuilder.asCustom(customPopupView)
        customPopupView.show()
    }

    /**
     * 能量不足弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showEnergyOverDialog() {
        // The dialog is built only on the first call, so adminGift and video_num come from the
        // item current at that time; later calls show the cached dialog unchanged.
        if (popupView == null) {
            // Example: free_power_num 2 with free_power_num_admin "1" gives false; a null or
            // non-positive count, or any other admin value, gives true.
            val adminGift = (currentItem?.free_power_num ?: 0) <= 0 || !TextUtils.equals(currentItem?.free_power_num_admin, "1")
            val popupBuilder = DialogUtils.createPopupBuilder(activity!!)
            val maxWidth = ScreenUtil.getScreenWidthPx(activity) - DensityUtil.dpToPx(40)
            popupBuilder.maxWidth(maxWidth)
            popupView = EnergyOverDialog(activity!!, adminGift, currentItem?.video_num) {
                // The dialog's action fetches the balance; on success it closes the dialog and
                // opens the task for whichever item is current then, and a failure is ignored.
                RequestHelper().fetchBalance(RequestCallback(onSuccess@{
                    if (isStateInvalid()) return@onSuccess
                    getPopupView()?.dismiss()
                    ToastHelper.show("免费领能量成功！")
                    jumpToTask(currentItem)
                }, {}))
            }
            popupBuilder.asCustom(popupView)
        }
        getPopupView()?.show()
    }

    /**
     * 跳转到任务对应的页面
     */
    fun jumpToTask(bean: DailyTaskBean.ItemBean?) {
        if (isStateInvalid()) return
        // rule_id 6, 3 and 4 open fixed screens; rule 1 depends on bmCgStatus; other or null ids
        // do nothing.
        when (bean?.rule_id) {
            6 -> {
                val intent = Intent(context, InnerSplashActivityNew::class.java).apply {
                    putExtra(InnerSplashActivityNew.POSITION_KEY, 2)
                }
                mActivity.startActivity(intent)
            }

            3 -> {
                startActivity(Intent(mActivity, RedHomeActivity::class.java))
            }

            4 -> {
                val intent = Intent(activity, RedEnvelopesActivity::class.java)
                activity?.startActivity(intent)
            }

            1 -> {
                when (bean.bmCgStatus) {
                    1 -> {
                        val event = HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE)
                        EventBus.getDefault().post(event)
                    }

                    2 -> {
                        activity?.startActivity(Intent(activity, AnswerQYActivity::class.java))
                    }

                    else -> {
                        // With no lives left the task does not open: if video_day_num is also 0 or
                        // null a toast ends it, otherwise the energy dialog is shown.
                        if ((bean.lives ?: 0) <= 0 && !isStateInvalid()) {
                            if ((bean.video_day_num ?: 0) <= 0) {
                                ToastHelper.show("可领取的体力值已领取完毕！")
                                return
                            }
                            showEnergyOverDialog()
                            return
                        }
                        BaseReplaceFragmentActivity.start(
                            AnswerIdiomNewFragment(),
                            activity
                        )
                    }
                }
            }

            else -> {

            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            PageHelper.refresh(activity)
            // Requests only when already resumed; otherwise onResume makes the request once the
            // fragment resumes while visible.
            if (isResumed) {
                requestTaskData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isVisibleToUser) {
            // On each resume while visible, ReleaseHelper.releaseAll and a page refresh run before
            // the list is requested again.
            ReleaseHelper.releaseAll()
            PageHelper.refresh(activity)
            requestTaskData()
        }
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun retry() {
        requestTaskData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(mUserVerityEvent: UserVerityEvent?) {
        if (isStateInvalid()) return
        mUserVerityEvent?.let { event ->
            if (TAG == event.position) {
                currentItem?.is_verify_phone = false
                checkWithdrawCondition()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(mBindWXEvent: BindWXEvent?) {
        if (isStateInvalid()) return
        // Only codes from binds started with POSITION_TASK_BIND are passed to the helper, which
        // reports back through onWechatBindSuccess or onWechatBindFail.
        if (TextUtils.equals(mBindWXEvent?.position, GoldEvent.POSITION_TASK_BIND.toString())) {
            authHelper?.onBindCode(mBindWXEvent?.code)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldEventEvent(event: GoldEvent?) {
    }

}
