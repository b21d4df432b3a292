/*
 * Shows a wallet page and drives a withdrawal for the rule the user taps. Wallet data is loaded
 * through the view model and rendered by onWalletDataResult. Tapping a rule's button either sends
 * the user to answer questions (continueWithdrawFlow) or starts checkBalanceAndWithdraw. A
 * withdrawal is a chain of asynchronous steps: pick and bind Alipay or WeChat, verify the phone by
 * one-pass login with a message auth fallback, send an account check with type "1", watch a reward
 * ad or pass a captcha if the rule asks, then send type "2". Each step ends in a LiveData
 * observer, an EventBus event or an ActionCallback, which reads the selectedRule,
 * selectedPosition, withdrawType and withdrawCash set before it.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentUserWalletBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.activity.WebActivity
import com.garrilix.answer.mvvm.ui.adapter.WithdrawTaskAdapter
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog
import com.garrilix.answer.mvvm.viewmodel.UserWalletViewModel
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.event.TaskEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.RetryListener
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.RouterUtils
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActionCallback
import unnamed.AdRewardListener
import unnamed.AlipayBinder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import unnamed.Logger
import unnamed.RewardVideoPresenter
import unnamed.ViewHeightSetter
import unnamed.DpUtils
import unnamed.ScreenUtils
import unnamed.clickNoRepeat

/**
 * Implements RetryListener so retry reloads the wallet data, and ActionCallback so the
 * AlipayBinder created in initView reports back through onComplete when binding succeeds and
 * onMessage when it fails.
 */
class UserWalletFragment : BaseVmDbFragment<UserWalletViewModel, FragmentUserWalletBinding>(),
    RetryListener, ActionCallback {

    companion object {
        /**
         * Used as the log tag for the captcha listener messages.
         */
        val TAG: String = javaClass.simpleName
    }

    /** 广告Presenter（惰性初始化） */
    private var rewardAdPresenter: BestInterFullRewardAdPresenter? = null

    /** 活动弹窗（惰性初始化） */
    private var limitedActivityDialog: BasePopupView? = null

    /** 提现信息（包含提现规则、状态等） */
    private var withdrawResult: AnswerWithdrawBean.Result? = null

    /** onResume 时是否需要重新加载数据 */
    private var needRefreshOnResume: Boolean = false

    /** 当前选中的提现规则 */
    private var selectedRule: AnswerWithdrawBean.Result.Rule_list? = null

    /** 体力值不足弹窗（惰性初始化） */
    private var energyOverDialog: BasePopupView? = null

    /** 易盾验证码监听器（惰性初始化） */
    private var captchaListener: CaptchaListener? = null

    /** 支付宝绑定工具 */
    private var accountBinder: AlipayBinder? = null

    /** 标记是否为真正执行提现操作（true=执行提现，false=仅检测账户） */
    private var withdrawCash: Boolean = false

    /** 提现任务列表适配器 */
    private val withdrawTaskAdapter: WithdrawTaskAdapter by lazy { WithdrawTaskAdapter() }

    /** 当前选中的列表项位置 */
    private var selectedPosition: Int = -1

    /** 提现类型（1=微信，2=支付宝） */
    private var withdrawType: Int = -1

    /**
     * 处理提现结果回调
     * 根据 withdrawCash 标志决定是执行提现还是仅更新账户信息
     */
    private fun onWithdrawResult(result: WithdrawResultBean.Result?) {
        // Fragment 已销毁时跳过
        if (isFragmentInvalid()) {
            return
        }
        // Phase one, with withdrawCash false, is the answer to the type "1" account check. A
        // non-null result switches withdrawCash to true, so every later requestWithdraw sends "2";
        // a null result leaves it false and the flow stops here.
        if (!withdrawCash) {// 账户信息检查流程
            withdrawCash = result != null
            result?.let {
                // 检查是否需要插屏全屏视频广告
                val isAd = selectedRule?.jlsp_num == 1

                // Example: a rule with jlsp_num 1 shows the reward ad first, and
                // onUserWalletWithdrawEvent resumes afterwards; with jlsp_num 0 it goes straight
                // to requestWithdraw(true), which may still open the captcha.
                if (isAd) {// 需要观看广告
                    showInterFullRewardAd()
                } else {// 不需要广告，直接提现
                    requestWithdraw(true)
                }
            }
        } else {
            // 正式提现流程
            result?.let {
                // 刷新钱包数据并显示账户提现弹窗
                needRefreshOnResume = true
                // Phase two succeeded. The account dialog reads the same LiveData value that was
                // just delivered, the reload refreshes balance and rules, and the flag forces one
                // more reload when the user comes back from a page opened from the dialog.
                showWithdrawAccountDialog(withdrawType)
                loadWalletData()
            } ?: run {
                val msg = null
                if (!TextUtils.isEmpty(msg)) {
                    ToastHelper.showToast(msg ?: "")
                }
            }
        }
    }

    /**
     * 初始化提现任务列表 RecyclerView 和相关事件监听
     */
    private fun initRecyclerView() {
        val recyclerView = mDatabind.rvWithdrawTask
        // Rows get 13dp spacing, and only the stv_status_btn child is registered for clicks, so
        // taps elsewhere on a row do nothing.
        recyclerView?.apply {
            // 线性布局管理器
            layoutManager = LinearLayoutManager(context)

            // 列表间距装饰
            addItemDecoration(LinearSpacingItemDecoration(DpUtils.dpToPx(13), 0, false))

            // 设置适配器
            adapter = withdrawTaskAdapter

            // 为按钮添加点击事件
            withdrawTaskAdapter.addChildClickViewIds(R.id.stv_status_btn)

            // 设置子项点击监听
            withdrawTaskAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    i: Int
                ) {
                    val item = withdrawTaskAdapter.getItem(i)
                    // Status 1 sends the user to answer more questions and status 2 starts a
                    // withdrawal for this row; any other status is ignored.
                    when (view.id) {
                        R.id.stv_status_btn -> {
                            // 根据提现状态执行不同操作
                            // status=1: 继续答题
                            // status=2: 发起提现
                            when (item.withdraw_status) {
                                1 -> {// 继续答题
                                    needRefreshOnResume = true
                                    continueWithdrawFlow()
                                }
                                2 -> {// 触发提现流程
                                    // Resetting withdrawCash makes the next request the type "1"
                                    // account check. The rule and position are kept because the
                                    // later steps (binding, phone, ad, captcha) finish in separate
                                    // callbacks that read them.
                                    withdrawCash = false
                                    selectedRule = item
                                    selectedPosition = i
                                    checkBalanceAndWithdraw()
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * 显示插屏全屏视频广告
     */
    private fun showInterFullRewardAd() {
        // 惰性创建广告Presenter
        if (rewardAdPresenter == null) {
            // The ad presenter is a shared instance fetched once and reused for later ads.
            rewardAdPresenter = BestInterFullRewardAdPresenter.getInstance(requireActivity())
        }

        val presenter = RewardVideoPresenter(requireActivity(), 1014)
        // WITHDRAW_POSITION tags this reward; onUserWalletWithdrawEvent accepts only that position
        // and resumes the withdrawal.
        presenter.setTaskInfo(RewardPosition.WITHDRAW_POSITION, "", "")
        presenter.setCallback(null)
        rewardAdPresenter?.apply {
            // 显示插屏全屏广告
            show(requireActivity(), presenter.getModuleName(), AdRewardListener(presenter))
        }
    }

    /**
     * 通过反射启动手机号授权Activity
     * 用于一键登录失败时的备选方案
     */
    private fun startMessageAuthActivity() {
        try {
            // The activity is looked up by name at runtime, so no compile-time reference is
            // needed. If the class cannot be loaded, the exception is printed and no screen opens.
            val cls = Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity")
            val intent = Intent(activity, cls)

            // The position is passed as the text form of AUTH_POSITION.
            intent.putExtra("position", RewardPosition.AUTH_POSITION.toString())

            activity?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示体力值不足弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showEnergyOverDialog() {
        // 检查 Activity 是否有效
        if (null == activity) {
            return
        }

        // 惰性创建弹窗
        if (null == energyOverDialog) {
            // Built only once. The free-power flag and the day_video_get_life_value count are read
            // from withdrawResult at first display, so a later reload does not change an existing
            // dialog. The flag is true unless free_power_num_admin is exactly "1", and also when
            // withdrawResult is null.
            val xPopup = popupBuilder()
            // Width is the screen width minus 40dp.
            xPopup.maxWidth(DeviceUtil.getScreenWidthPx(context) - DpUtils.dpToPx(40))

            energyOverDialog = EnergyOverDialog(
                activity!!,
                withdrawResult?.free_power_num_admin != "1",
                withdrawResult?.day_video_get_life_value ?: 0
            ) {
                // 领取体力
                mViewModel.requestTakeLives()
            }
                .apply {
                    xPopup.asCustom(this)
                }
        }

        // 显示弹窗
        energyOverDialog?.show()
    }

    /**
     * 初始化易盾一键登录
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun initYiDunAuth() {
        // 检查 Activity 是否有效
        if (null == activity) {
            return
        }

        // 初始化易盾一键登录SDK，失败时降级到手机号验证码登录
        YiDunAuthUtil.getInstance().initQuickLogin(activity!!) {
            // Fragment 已销毁时跳过
            if (isFragmentInvalid()) {
                return@initQuickLogin
            }
            // The guard keeps the fallback from starting once the fragment is no longer valid.
            startMessageAuthActivity()
        }
    }

    /**
     * 处理微信绑定结果
     * 绑定成功后根据是否需要手机号验证决定下一步操作
     */
    private fun onBindWxResult(result: Boolean) {
        // bind_wx is set locally, so a repeated checkBalanceAndWithdraw picks WeChat without
        // waiting for a reload. requestWithdraw(false) skips the captcha here. With withdrawCash
        // still false it sends the type "1" check, and the captcha is offered later from
        // onWithdrawResult.
        if (result) {
            ToastHelper.showToast("绑定微信成功")
            // 更新绑定状态
            withdrawResult?.bind_wx = true

            // 检查是否需要手机号验证
            val isVerifyPhone = selectedRule?.is_verify_phone == 1

            if (isVerifyPhone) {// 需要验证手机号，继续验证流程
                verifyPhoneAndWithdraw()
            } else {// 不需要验证，直接发起提现
                requestWithdraw(false)
            }
        } else {
            ToastHelper.showToast("绑定微信失败")
        }
    }

    /**
     * 处理易盾验证码验证结果
     * 验证成功后根据是否需要手机号验证决定下一步操作
     */
    private fun onYiDunVerifyResult(result: YiDunVerifyBean.Result) {
        // Fragment 已销毁时跳过
        if (isFragmentInvalid()) {
            return
        }

        // 判断验证是否成功
        if (result.result == true) {
            // 清除验证码标记
            withdrawTaskAdapter.getItem(selectedPosition).is_verify_captcha = false
            // Both the adapter row and selectedRule are cleared, because selectedRule is the row
            // object captured at tap time and a reload's setList may put a different object at
            // that position. With is_verify_captcha false, a later requestWithdraw(true) no longer
            // reopens the captcha. This needs a prior tap so that selectedPosition indexes the
            // list.
            selectedRule?.is_verify_captcha = false

            // 检查是否需要手机号验证
            val isVerifyPhone = selectedRule?.is_verify_phone == 1

            // The captcha opens from requestWithdraw(true), which onWithdrawResult and the ad
            // event reach only after withdrawCash became true. So requestWithdraw(false) here
            // sends the type "2" withdrawal.
            if (isVerifyPhone) {// 需要验证手机号，继续验证流程
                verifyPhoneAndWithdraw()
            } else {// 不需要验证，直接发起提现
                requestWithdraw(false)
            }
        }
    }

    /**
     * 初始化沉浸式状态栏
     */
    private fun initStatusBar() {
        // 设置全屏模式
        ScreenUtils.makeFullScreen(activity)
        // 设置沉浸式
        ScreenUtils.setImmersive(activity)
        // 设置状态栏高度
        ViewHeightSetter.setViewHeight(
            mDatabind.flStatusBar,
            ScreenUtils.getStatusBarHeight(activity)
        )
    }

    /**
     * 显示提现账户信息弹窗
     * @param integer 提现类型（1=微信，2=支付宝）
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showWithdrawAccountDialog(integer: Int?) {
        if (null == activity) {
            return
        }

        // A new dialog is built on every call, unlike the cached energy and activity dialogs. Its
        // button sets the refresh flag and reruns continueWithdrawFlow, so the user goes back to
        // answering.
        val xPopup = popupBuilder()
        xPopup.maxWidth(
            DeviceUtil.getScreenWidthPx(
                context
            )
        )
        // 创建提现账户信息弹窗
        val dialog = WithdrawAccountDialog(activity!!, mViewModel.getWithdrawResult().value, integer) {
            // 点击后刷新数据并继续提现流程
            needRefreshOnResume = true
            continueWithdrawFlow()
        }
        xPopup.asCustom(dialog)
        dialog.show()
    }

    /**
     * 继续提现流程
     * 检查活动资格、体力值，然后跳转到答题页面
     */
    private fun continueWithdrawFlow() {
        // 检查是否需要参加限时活动
        if (showLimitedActivityIfNeeded()) {
            // A pending signup (bmCgStatus 1) blocks the flow until onBmCgStatusResult reports
            // success.
            return
        }

        // 检查专业答题资格（bmCgStatus=2 表示已报名）
        val hasProfessionalTask = withdrawResult?.bmCgStatus == 2

        // 检查体力值是否充足
        if (!hasProfessionalTask && (withdrawResult?.lives ?: 0) <= 0) {
            // 体力值不足，检查可领取的体力值是否已领完
            if ((withdrawResult?.video_day_num ?: 0) <= 0) {// 体力值已领完
                // Example: bmCgStatus 0, lives 0 and video_day_num 0 give this toast; with
                // video_day_num 3 the energy dialog opens instead. Null counts are treated as 0.
                ToastHelper.showToast("可领取的体力值已领取完毕！")
                return
            } else {
                // 显示体力值不足弹窗
                showEnergyOverDialog()
            }
            // Both low-energy branches end here, so the answer pages open with zero lives only
            // when bmCgStatus is 2.
            return
        }

        // 判断是否有专业答题资格，决定跳转页面
        val isPro = withdrawResult?.bmCgStatus == 2
        // bmCgStatus 2 (signed up) opens AnswerQYActivity. Any other value swaps
        // AnswerIdiomNewFragment into the host activity.
        if (!isPro) {
            // 无专业答题，跳转到普通答题页面
            BaseReplaceFragmentActivity.replaceFragment(
                AnswerIdiomNewFragment(),
                activity
            )
        } else {
            // 有专业答题，跳转到专业答题页面
            startActivity(
                Intent(
                    activity,
                    AnswerQYActivity::class.java
                )
            )
        }
    }

    /**
     * 加载钱包页面数据
     */
    private fun loadWalletData() {
        // Every reload path goes through here: initData, onResume, pull to refresh, retry, the
        // withdrawal result and the verify event. The result is handled by onWalletDataResult
        // through getAnswerWithdrawLiveData.
        mViewModel.requestWithdrawData()
    }

    /**
     * 检查权限后发起易盾手机号验证
     */
    private fun verifyPhoneAndWithdraw() {
        // Fragment 已销毁时跳过
        if (isFragmentInvalid()) {
            return
        }

        // 防止多次点击
        if (!ClickUtils.canClick()) {
            // When canClick returns false, the phone step is dropped, and the withdrawal only
            // resumes from a new tap.
            return
        }
        // 检查并请求必要权限（读取手机状态权限）
        checkAndRequestPermissions()
    }

    /**
     * 显示易盾验证码
     * 创建监听器并初始化验证码SDK，让用户完成验证
     */
    private fun showCaptcha() {
        // The same in-progress flag is also set before the Alipay and WeChat binding steps.
        com.garrilix.common.app.CommonApp.config.setInProgress(true)

        // The listener is created once and reused by every later captcha configuration. It reads
        // selectedRule when validation ends, so it submits whichever rule is current at that
        // moment.
        if (null == captchaListener) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    if (closeType === Captcha.CloseType.USER_CLOSE) {// 用户关闭
                        Logger.d(TAG, "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType === Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {// 校验通过，流程自动关闭
                        Logger.d(TAG, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType === Captcha.CloseType.TIP_CLOSE) {// loading 关闭
                        Logger.d(TAG, "YiDunVerify onClose loading关闭")
                    }
                }

                override fun onError(i: Int, msg: String) {
                    // 验证出错
                    Logger.d(TAG, "YiDunVerify code = $i msg = $msg")
                }

                override fun onReady() {
                    Logger.d(TAG, "YiDunVerify onReady")
                }

                override fun onValidate(
                    result: String,
                    validate: String,
                    msg: String
                ) {
                    Logger.d(TAG, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // validate 不为空表示验证通过

                    if (!TextUtils.isEmpty(validate)) {// 验证成功
                        Logger.d(TAG, "YiDunVerify 验证成功 ")
                        // A non-empty validate token is submitted with the rule's captcha_id, or
                        // an empty string if the id is null. Nothing is submitted when no rule is
                        // selected. An empty token is reported through reportYiDunVerifyError
                        // instead.
                        if (selectedRule != null) {
                            // 提交验证结果到服务器
                            mViewModel.requestYiDunVerify(
                                validate,
                                selectedRule?.captcha_id ?: ""
                            )
                        }
                    } else {// 验证失败
                        Logger.d(TAG, "YiDunVerify 验证失败 ")
                        mViewModel.reportYiDunVerifyError()
                    }
                }
            }
        }
        // 根据选择的提现规则配置并启动验证码

        val captchaId = selectedRule?.captcha_id
        // Without a captcha_id, nothing is shown and no request is sent, so the withdrawal stops
        // at this step. verify_mode is compared with the text of MODE_CAPTCHA; any other value,
        // null included, selects the no-sense mode.
        if (selectedRule != null && !TextUtils.isEmpty(captchaId)) {
            // 判断验证模式：CAPTCHA=弹出验证码，否则为无感验证
            val modeTypeCaptcha =
                selectedRule?.verify_mode == CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString()
            Logger.d(
                TAG,
                "YiDunVerify captchaId = $captchaId isModeCaptcha = $modeTypeCaptcha"
            )

            // 配置并初始化验证码
            val build = CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .size("small")
                .mode(if (modeTypeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(captchaListener)
                .timeout(10000)
                .debug(com.garrilix.common.app.CommonApp.config.isDebug)
                .build(activity)

            // Each call re-initialises the Captcha singleton with this configuration before
            // validate starts it.
            Captcha.getInstance().init(build).validate()
        }
    }

    /**
     * 请求提现
     * 根据是否需要验证码决定是否先显示验证码
     * @param isCaptcha 是否需要先验证验证码
     */
    private fun requestWithdraw(isCaptcha: Boolean) {
        // isCaptcha true together with is_verify_captcha takes a detour through the captcha, whose
        // success path later calls requestWithdraw(false). Otherwise the first argument is "1" for
        // the account check and "2" for the real withdrawal, and withdrawType is sent as text, for
        // example "1" for WeChat.
        if (isCaptcha && selectedRule?.is_verify_captcha == true) {
            showCaptcha()
        } else {
            // 调用提现接口
            mViewModel.requestWithdrawResult(
                if (!withdrawCash) "1" else "2",
                selectedRule?.withdraw_id.toString(),
                withdrawType.toString()
            )
        }
    }

    /**
     * 检查余额并发起提现
     * 1. 检查余额是否充足
     * 2. 检查账户绑定情况
     * 3. 根据金额选择提现方式，必要时绑定支付宝或微信
     * 4. 触发手机号验证（如需要）
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun checkBalanceAndWithdraw() {
        // 计算提现金额与余额对比
        val value1 = selectedRule?.money?.toFloat() ?: 0f
        // Both amounts are strings parsed with toFloat, which throws on non-numeric text; a
        // missing value counts as 0. Example: rule "5" against balance "3.20" stops with the
        // toast, while "0.3" against "3.20" continues.
        val value2 = withdrawResult?.money?.toFloat() ?: 0f

        // 余额不足时提示
        if (value1 > value2) {
            ToastHelper.showToast("账户余额不足\n无法提现")
            return
        }

        // 获取绑定状态
        val b1 = withdrawResult?.bind_wx
        val b2 = withdrawResult?.bind_zfb

        val money = (selectedRule?.money ?: "0").toFloat()

        if (null == activity) {// Activity 无效时跳过
            return
        }

        // 根据金额决定提现方式和需要的绑定
        if (money < 0.1) {// 金额小于0.1元：使用支付宝
            // Amounts below 0.1 always use Alipay. An unbound account starts AlipayBinder, and its
            // outcome comes back through onComplete or onMessage.
            withdrawType = 2 // 支付宝
            // b2 == false is false when bind_zfb is null, so an unknown state skips binding and
            // goes on.
            if (b2 == false) {
                com.garrilix.common.app.CommonApp.config.setInProgress(true)

                accountBinder?.bind() // 绑定支付宝
                return
            }
        } else {// 金额不小于0.1元：微信或支付宝
            // From 0.1 up, only two explicit false values trigger WeChat authorisation, and the
            // flow continues in onBindWxResult. Example: bind_wx true gives type 1; bind_wx false
            // with bind_zfb true gives type 2; both null give type 2 without any binding.
            if ((b2 == false) && (b1 == false)) {// 两者都未绑定，优先绑定微信
                withdrawType = 1 // 微信
                com.garrilix.common.app.CommonApp.config.setInProgress(true)

                mViewModel.sendWechatAuth(activity!!)
                return
            } else {// 已绑定微信时使用微信，否则使用支付宝
                withdrawType = if (b1 == true) 1 else 2
            }
        }
        // 检查是否需要手机号验证
        val isVerifyPhone = selectedRule?.is_verify_phone == 1

        // Phone verification, when the rule needs it, runs before the account check. Both branches
        // end in requestWithdraw(false), which sends type "1" at this stage.
        if (isVerifyPhone) {// 需要手机号验证
            verifyPhoneAndWithdraw()
        } else {// 不需要验证，直接提现
            requestWithdraw(false)
        }
    }

    /**
     * 显示限时活动报名弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showLimitedActivityDialog() {
        // Built once and kept in limitedActivityDialog through apply. If the activity is gone,
        // nothing is built and the show call below does nothing.
        if (limitedActivityDialog == null) {
            activity?.let { activity ->
                popupBuilder()
                    .maxWidth(
                        DeviceUtil.getScreenWidthPx(
                            context
                        )
                    )
                    .asCustom(
                        LimitedActivityDialog(
                            activity, object : LimitedActivityDialog.ActivityActionListener {
                                override fun onPlay() {
                                    // The observed signup status is handled by onBmCgStatusResult.
                                    mViewModel.requestSignupActivity()
                                }

                                override fun onCancel() {
                                    // Opens the rules link in WebActivity with the transparent
                                    // title bar flag; an empty or null link only shows a toast.
                                    val linkUrl = withdrawResult?.ctivity_rules_link
                                    if (!TextUtils.isEmpty(linkUrl)) {
                                        val intent =
                                            Intent(context, WebActivity::class.java).apply {
                                                putExtras(
                                                    bundleOf(
                                                        Pair(
                                                            "web_url",
                                                            linkUrl
                                                        ),
                                                        Pair(
                                                            "web_titlebar_bg_is_alpha",
                                                            true
                                                        )
                                                    )
                                                )
                                            }

                                        this@UserWalletFragment.activity?.startActivity(intent)

                                    } else {
                                        ToastHelper.showToast("暂无链接")
                                    }
                                }

                                override fun onConfirm() {
                                }
                            }).apply {
                            limitedActivityDialog = this
                        }
                    )
            }
        }
        limitedActivityDialog?.show()
    }

    /**
     * 检查并显示限时活动弹窗
     * @return 如果显示了活动弹窗则返回 true，表示需要阻塞后续流程
     */
    private fun showLimitedActivityIfNeeded(): Boolean {
        // Only status 1 blocks. A null result counts as 0 and lets the flow continue.
        val status = withdrawResult?.bmCgStatus ?: 0

        // bmCgStatus=1 时显示活动报名弹窗
        if (status == 1) {
            showLimitedActivityDialog()
            return true
        }
        return false
    }

    /**
     * 处理活动报名结果
     * 报名成功后更新状态并继续提现流程
     */
    private fun onBmCgStatusResult(result: String?) {
        // Fragment 已销毁时跳过

        if (isFragmentInvalid()) {
            return
        }

        // Any other result leaves the dialog open and the flow paused. Setting bmCgStatus to 2
        // locally lets continueWithdrawFlow pass the signup gate, skip the lives check and open
        // AnswerQYActivity.
        if (TextUtils.equals(result, "1")) {
            // status="1" 表示报名成功，关闭活动弹窗并继续提现流程
            limitedActivityDialog?.dismiss()
            withdrawResult?.bmCgStatus = 2
            continueWithdrawFlow()
        }
    }

    /**
     * 处理易盾验证码验证错误
     * 处理验证失败或验证码已失效的情况
     */
    private fun onYiDunVerifyError(result: YiDunVerifyErrorBean.Result?) {
        // Fragment 已销毁时跳过
        if (isFragmentInvalid()) {
            return
        }

        result?.let {
            // 验证码已失效，需要销毁重新初始化
            if (result.captcha_verify_out == true) {
                // An expired captcha (captcha_verify_out true) destroys the Captcha singleton, so
                // the next showCaptcha starts from a fresh init. Errors from destroy are only
                // printed.
                try {
                    Captcha.getInstance().destroy()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // 显示错误提示
            if (!TextUtils.isEmpty(result.captcha_verify_out_text)) {
                ToastHelper.showToast("${result.captcha_verify_out_text}")
            }
        }
    }

    /**
     * 处理钱包数据获取结果
     * 更新UI显示，包括余额、账户信息、任务列表等
     */
    private fun onWalletDataResult(result: ApiResponse<AnswerWithdrawBean.Result>?) {
        // The binding and the refresh spinner are updated first, for every result, failures
        // included.
        mDatabind.bindResult = result
        mDatabind.refreshLayout.isRefreshing = false

        // Fragment 已销毁时跳过
        if (isFragmentInvalid()) {
            return
        }

        result?.let {
            // withdrawResult is replaced whatever the status. Local changes made by earlier
            // callbacks, such as bind_wx, bind_zfb or bmCgStatus, give way to the server data, and
            // if data is null the later checks fall back to their null defaults.
            withdrawResult = it.data
            mDatabind.tvMoney.text = withdrawResult?.money
            when (it.status) {
                Status.SUCCESS -> {
                    val levelWithdraw = withdrawResult?.level_withdraw
                    mDatabind.tvLevelTitle?.text = levelWithdraw?.title
                    mDatabind.tvLevelDesc?.text = levelWithdraw?.desc

                    // 显示或隐藏规则列表区域
                    mDatabind.flLevelRule.visibility =
                        if (levelWithdraw != null && !levelWithdraw.rule_list.isNullOrEmpty()) View.VISIBLE else View.GONE

                    // 更新任务列表
                    val mutableList = levelWithdraw?.rule_list

                    // setList replaces the adapter rows, so a selectedPosition from an earlier tap
                    // now indexes the new list. The rule section shows only when level_withdraw
                    // exists with a non-empty rule_list, and tvNoData shows when the list is
                    // empty.
                    withdrawTaskAdapter.setList(levelWithdraw?.rule_list)

                    mDatabind.tvNoData.visibility =
                        if (mutableList.isNullOrEmpty()) View.VISIBLE else View.GONE
                }

                else -> {
                    // On a non-success status only the no-data text is hidden; the rest of the
                    // page keeps its previous content.
                    mDatabind.tvNoData.gone()
                }
            }
        }
    }

    private fun onRefreshRequested() {
        // 加载新数据
        loadWalletData()

        // 4 秒后停止刷新
        mDatabind.root.postDelayed({
            // Fallback stop after 4000 ms in case no result arrives; onWalletDataResult stops the
            // spinner sooner when data returns.
            stopRefresh()
        }, 4000)
    }

    private fun stopRefresh() {
        // The delayed runnable can fire after the view is gone, which is why it checks validity
        // first.
        if (isFragmentInvalid()) {
            return
        }
        mDatabind.refreshLayout.isRefreshing = false
    }

    /**
     * 处理领取体力结果
     * 领取成功后显示提示
     */
    private fun onTakeLivesResult(result: TakeLivesBean.Result?) {
        // 关闭弹窗
        energyOverDialog?.dismiss()

        // The energy dialog is dismissed for every result, but only a non-null result shows the
        // toast. No reload happens here, so withdrawResult.lives keeps its old value until the
        // next load.
        if (null != result) {// 领取成功，显示提示
            ToastHelper.showToast("免费领能量成功")
        }
    }

    /**
     * 处理手机号验证结果
     * 验证成功后继续提现流程，失败则尝试备用验证方式
     */
    private fun onPhoneVerifyResult(result: Boolean) {
        // Fragment 已销毁时跳过
        if (isFragmentInvalid()) {
            return
        }

        // The phone flags are cleared on both row and rule, so later steps skip phone
        // verification. requestWithdraw(false) then sends "1" when this followed
        // checkBalanceAndWithdraw and "2" when it followed a passed captcha.
        if (result) {
            // 清除手机号验证标记
            withdrawTaskAdapter.getItem(selectedPosition)
                .is_verify_phone = 0
            selectedRule?.is_verify_phone = 0

            ToastHelper.showToast("手机号认证成功")
            // 继续提现流程
            requestWithdraw(false)
        } else {
            // 验证失败，重新初始化验证流程
            YiDunAuthUtil.getInstance().initQuickLogin(
                activity!!
            ) {
                // On failure, one-pass login is set up again with the message auth activity as the
                // fallback.
                if (!isFragmentInvalid()) {
                    startMessageAuthActivity()
                }
            }
        }
    }

    private fun initEvent() {
        mDatabind.ivBack.clickNoRepeat {
            activity?.finish()
        }

        // 提现明细按钮
        mDatabind.tvWithdrawDetail.clickNoRepeat {
            // The detail and withdraw buttons open routes by path through RouterUtils, and pull to
            // refresh goes through onRefreshRequested.
            RouterUtils.open("/b_walk_feed/NewWithDrawDataActivity")
        }
        // 提现按钮
        mDatabind.tvBtnWithdraw.clickNoRepeat {
            RouterUtils.open("/b_walk_feed/AtmWithDrawActivity")
        }
        // 下拉刷新
        mDatabind.refreshLayout.setOnRefreshListener {
            onRefreshRequested()
        }
    }

    /**
     * Each observer hands its value to one handler, with the fragment as lifecycle owner. These
     * handlers are where the asynchronous withdrawal steps resume, so they depend on selectedRule,
     * selectedPosition, withdrawType and withdrawCash set earlier.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun createObserver() {
        // 观察钱包数据变化
        mViewModel.getAnswerWithdrawLiveData().observe(this) { data -> onWalletDataResult(data) }
        // 观察提现结果
        mViewModel.getWithdrawResult().observe(this) { result -> onWithdrawResult(result) }
        // 观察活动报名状态
        mViewModel.getSignupStatus().observe(this) { result -> onBmCgStatusResult(result) }

        // 观察领取体力结果
        mViewModel.getAnswerWithdraw().observe(this) { data -> onTakeLivesResult(data) }

        // 观察微信绑定结果
        mViewModel.getWechatAuth().observe(this) { result -> onBindWxResult(result) }

        // 观察手机号验证结果
        mViewModel.getPhoneAuth().observe(this) { result -> onPhoneVerifyResult(result) }

        // 观察易盾验证码结果
        mViewModel.getYiDunVerify().observe(this) { result -> onYiDunVerifyResult(result) }
        // 观察易盾验证码错误结果
        mViewModel.getYiDunVerifyError().observe(this) { result -> onYiDunVerifyError(result) }
    }

    /**
     * Binding the fragment as eventHandler lets the layout refer to it; the first wallet load
     * starts here.
     */
    override fun initData() {
        // 设置事件处理器
        mDatabind.eventHandler = this
        // 加载钱包数据
        loadWalletData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroyView, so EventBus events are delivered only
        // while the view exists.
        EventBus.getDefault().register(this) // 注册EventBus
        // 设置标题栏背景色
        mDatabind.includeTitle.root.setBackgroundColor(Color.WHITE)
        // 初始化支付宝绑定工具
        accountBinder = AlipayBinder(activity, this)

        initStatusBar() // 初始化沉浸式状态栏
        // Quick login is prepared early so the phone step can later call loginWithOnePass.
        initYiDunAuth() // 初始化易盾一键登录
        initRecyclerView() // 初始化任务列表
        initEvent() // 初始化事件监听
    }

    override fun layoutId() = R.layout.fragment_user_wallet

    /**
     * 处理微信绑定事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        // Fragment 已销毁时跳过
        if (isFragmentInvalid()) {
            return
        }

        // 检查事件有效性
        if (null != event
            && !TextUtils.isEmpty(event.code)
            && TextUtils.equals(event.position, "" + RewardPosition.AUTH_POSITION)
        ) {
            // 获取微信用户信息
            mViewModel.fetchWechatUserInfo(event.code)
        }
    }

    override fun onDestroyView() {
        // Unregistering before super stops EventBus from calling into the fragment while its view
        // is torn down.
        EventBus.getDefault().unregister(this) // 取消EventBus注册
        super.onDestroyView()
    }

    /**
     * 处理权限请求结果
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1000 matches the request code used in checkAndRequestPermissions. grantResults are not
        // read, so one-pass login is tried whether or not the permission was granted, and a failed
        // attempt falls back to the message auth activity.
        if (requestCode == 1000) {// 读取手机状态权限请求结果
            // 发起易盾一键登录
            YiDunAuthUtil.getInstance().loginWithOnePass { code: String, data: String ->
                if (!code.isNullOrEmpty() && !data.isNullOrEmpty()) {
                    // Fragment 已销毁时跳过
                    if (isFragmentInvalid()) {
                        return@loginWithOnePass
                    }

                    // 请求易盾手机号验证
                    mViewModel.requestYiDunPhoneAuth(code, data)
                } else {
                    // Fragment 已销毁时跳过
                    if (isFragmentInvalid()) {
                        return@loginWithOnePass
                    }

                    // 登录失败，尝试备用验证方式
                    startMessageAuthActivity()
                }
            }
        }
    }

    /**
     * onResume 生命周期回调
     * 按需刷新数据
     */
    override fun onResume() {
        super.onResume()

        // 检查是否需要刷新数据
        if (needRefreshOnResume) {
            // The flag is set before leaving for answer pages or after a withdrawal, so the page
            // reloads once on return and then clears it.
            loadWalletData()
            needRefreshOnResume = false
        }
    }

    /**
     * 处理用户验证成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        // Fragment 已销毁时跳过
        if (isFragmentInvalid()) {
            return
        }

        if (null != event) {// 事件有效
            if (event.isSuccess) {// 验证成功，刷新数据并继续提现流程
                // After an external verification succeeds, the page reloads and the request goes
                // out with the current withdrawCash. It is therefore the check ("1") or the
                // withdrawal ("2"), depending on how far the flow had got.
                loadWalletData()
                requestWithdraw(false)
            }
        }
    }

    /**
     * 处理激励视频观看完成事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserWalletWithdrawEvent(event: TaskEvent?) {
        // Only rewards tagged WITHDRAW_POSITION count. jlsp_num is cleared on rule and row so
        // onWithdrawResult won't ask for the ad again. withdrawCash is already true, so
        // requestWithdraw(true) shows the captcha if flagged or sends type "2".
        if (null != event && event.position == RewardPosition.WITHDRAW_POSITION) {
            // 标记广告已完成
            selectedRule?.jlsp_num = 0
            withdrawTaskAdapter.getItem(selectedPosition).jlsp_num = 0
            // 广告完成后继续提现请求
            requestWithdraw(true)
        }
    }

    override fun retry() {
        loadWalletData()
    }

    override fun onComplete() {
        // Alipay binding succeeded. bind_zfb is set locally and the flow continues as at the end
        // of checkBalanceAndWithdraw, with the phone step first when is_verify_phone is 1. Without
        // a selected rule, only the toast is shown.
        if (isFragmentInvalid()) {
            return
        }
        ToastHelper.showToast("绑定支付宝成功")
        if (null == selectedRule) {
            return
        }
        // 更新绑定状态
        withdrawResult?.bind_zfb = true
        // 检查是否需要手机号验证
        val isVerifyPhone = selectedRule?.is_verify_phone == 1
        if (isVerifyPhone) {
            verifyPhoneAndWithdraw()
        } else {
            requestWithdraw(false)
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun checkAndRequestPermissions() {
        val requiredPermissions = arrayListOf<String>()

        if (null == context) {
            return
        }

        // 检查读取手机状态权限
        val readPhoneStatePermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                // API 30 (R) and above checks READ_PHONE_NUMBERS; older versions check
                // READ_PHONE_STATE.
                Manifest.permission.READ_PHONE_NUMBERS
            else
                Manifest.permission.READ_PHONE_STATE
        // If the check throws, the list stays empty, so the permission is treated as held and
        // login is attempted.
        try {
            if (ContextCompat.checkSelfPermission(
                    context!!,
                    readPhoneStatePermission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requiredPermissions.add(readPhoneStatePermission)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Already granted: the one-pass result is handled as in onRequestPermissionsResult. Both
        // code and data must be non-empty to request phone auth; otherwise the message auth
        // activity opens.
        if (requiredPermissions.isEmpty()) {
            // 权限已授予，直接发起易盾一键登录
            YiDunAuthUtil.getInstance().loginWithOnePass { code: String, data: String ->
                if (!code.isNullOrEmpty() && !data.isNullOrEmpty()) {
                    // Fragment 已销毁时跳过
                    if (isFragmentInvalid()) {
                        return@loginWithOnePass
                    }

                    // 请求易盾手机号验证
                    mViewModel.requestYiDunPhoneAuth(code, data)
                } else {
                    // Fragment 已销毁时跳过
                    if (isFragmentInvalid()) {
                        return@loginWithOnePass
                    }
                    // 登录失败，尝试备用验证方式
                    startMessageAuthActivity()
                }
            }
        } else {
            // 权限未授予，向用户请求
            try {
                // The answer comes back to onRequestPermissionsResult with code 1000. If the
                // request itself throws, the message auth activity is used instead.
                requestPermissions(requiredPermissions.toTypedArray(), 1000)
            } catch (e: Exception) {
                e.printStackTrace()
                startMessageAuthActivity()
            }
        }
    }

    /**
     * Failure callback from AlipayBinder. The flow stops here with a toast, and binding is tried
     * again only on a new tap of the row.
     */
    override fun onMessage(s: String?) {
        // Fragment 已销毁时跳过
        if (isFragmentInvalid()) {
            return
        }
        ToastHelper.showToast("绑定支付宝失败，请稍后再试！")
    }
}
