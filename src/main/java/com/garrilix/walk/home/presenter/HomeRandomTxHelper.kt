/*
 * Runs a random-withdrawal flow from the home screen: a prompt dialog, an account-entry dialog and
 * a reward ad, then a chain of checks (Alipay binding, phone-number verification, a YiDun captcha)
 * before the withdrawal is sent through a shared HomeRandomTxViewModel. verifyAndWithdraw is the
 * hub: each finished step clears a flag on the current task and calls it again, so it resumes at
 * the first check still pending. Results come back by LiveData observers bound to the activity or
 * fragment view lifecycle, by EventBus events, by the ActionCallback of AlipayBinder and by
 * AuthManager callbacks. The withdrawal takes two requests, and the caller's callback gets 2 only
 * after the second one succeeds and 1 on the declined or failed paths handled here.
 */
package com.garrilix.walk.home.presenter

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.cddn.ui.dialog.BindPayTypeDialog
import com.garrilix.cddn.ui.dialog.EnterAccountDialog
import com.garrilix.cddn.ui.dialog.NewTwoWithdrawSuccessDialog
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.RandomTxResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.reference.KWeakReference
import com.garrilix.common.utils.RouterUtils
import com.garrilix.walk.dialog.HomeRandomTxDialog
import com.garrilix.walk.home.model.HomeRandomTxViewModel
import com.garrilix.walk.utils.AdUtils
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActionCallback
import unnamed.AdRewardListener
import unnamed.AlipayBinder
import unnamed.AuthManager
import unnamed.Logger
import unnamed.RewardVideoPresenter
import unnamed.SingletonHolder

/**
 * The private constructor is reached only through the companion's SingletonHolder. Implementing
 * ActionCallback lets the AlipayBinder created in initAuthAndObserve report back through
 * onComplete and onMessage.
 */
class HomeRandomTxHelper private constructor() : ActionCallback {

    private val TAG: String = HomeRandomTxHelper::class.java.simpleName

    private var activity: FragmentActivity? by KWeakReference()

    private var fragment: Fragment? by KWeakReference()

    /**
     * Its flags (isBind_zfb, is_verify_phone, is_verify_captcha) are changed in place as steps
     * finish, which is how repeated verifyAndWithdraw calls skip work already done.
     */
    private var task: MainHeaderTaskBean? = null
    /**
     * Receives 1 when the flow stops without a withdrawal and 2 after a successful second request.
     */
    private var callback: ((Int) -> Unit)? = null
    private var confirmed = false
    /**
     * Phase marker: false until the first withdrawal request returns a result, which decides both
     * the last request argument and how handleTxResult reads the next result.
     */
    private var hasRequested = false
    /**
     * Raised while the helper rebinds to a new host, so observer callbacks drop values delivered
     * during that window, such as the latest stored value LiveData hands to a newly added
     * observer.
     */
    private var isReleasing = false

    private var txDialog: BasePopupView? = null
    /**
     * Created only when the activity changes, and bound to that activity.
     */
    private var authHelper: AlipayBinder? = null
    /**
     * Built from the first activity that shows an ad and reused afterwards.
     */
    private var adPresenter: BestInterFullRewardAdPresenter? = null
    private var captchaListener: com.netease.nis.captcha.CaptchaListener? = null

    /**
     * Kept so the next rebinding can remove the observers attached to the previous owner.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Only the launcher matching the host passed to registerLaunchers is set; the other stays
     * null.
     */
    private var activityLauncher: ActivityResultLauncher<Array<String>>? = null
    private var fragmentLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Kept so onMessage can show the same dialog again after a failed binding.
     */
    private var bindPayDialog: BasePopupView? = null

    // ==================== 随机提现主流程 ====================
    fun showRandomTxDialog(
        activity: FragmentActivity?,
        fragment: Fragment?,
        task: MainHeaderTaskBean?,
        callback: ((Int) -> Unit)?
    ) {
        // A missing activity or task ends the call silently, with no dialog and no callback.
        if (activity == null || task == null) return
        this.isReleasing = true
        // A new activity redoes the Alipay and captcha setup; a new fragment on the same activity
        // only rebinds observers. With the same activity and fragment, the earlier callback is
        // kept and the one passed in is ignored.
        if (this.activity != activity) {
            this.activity = activity
            this.fragment = fragment
            this.callback = callback
            initAuthAndObserve(true)
        } else if (this.fragment != fragment) {
            this.fragment = fragment
            this.callback = callback
            initAuthAndObserve(false)
        }
        this.isReleasing = false
        this.task = task
        // Each new task starts at the first request phase.
        this.hasRequested = false
        // Action 1 moves on to account entry; any other action ends the flow with 1.
        txDialog = HomeRandomTxDialog.show(activity, task.money) { action ->
            if (action == 1) showEnterAccountDialog()
            else this.callback?.invoke(1)
        }
    }
    private fun showEnterAccountDialog() {
        EnterAccountDialog.show(activity!!, task?.money.toString()) {
            // The 1082 task code is the one onContinueEvent waits for to resume with
            // verifyAndWithdraw.
            showRewardAd(1082)
        }
    }
    private fun showRewardAd(taskCode: Int) {
        if (adPresenter == null) {
            val ad = activity!!
            adPresenter = BestInterFullRewardAdPresenter.getInstance(ad)
        }
        // The reward state is reset before each ad is shown.
        CommonApp.settings.rewardState = 0
        // The 5000 given here matches the ContinueEvent type that onContinueEvent accepts.
        val helper = RewardVideoPresenter(activity!!, 5000)
        helper.setTaskInfo(taskCode, "", "")
        helper.callback = null
        adPresenter?.show(activity!!, helper.getModuleName(), AdRewardListener(helper))
    }

    // ==================== 绑定支付宝 ====================
    private fun verifyAndWithdraw(isFirst: Boolean) {
        // Checks run in a fixed order: Alipay binding first, then phone verification, then the
        // submit step, which may add a captcha.
        val t = task ?: return
        if (!t.isBind_zfb) {
            // With no activity the step returns without a dialog or callback.
            bindPayDialog = BindPayTypeDialog.show(activity ?: return) { selected ->
                bindPayDialog?.dismiss()
                // Choosing a pay type starts Alipay binding, whose outcome arrives in onComplete
                // or onMessage; declining ends the flow with 1.
                if (selected) authHelper?.start() else callback?.invoke(1)
            }
            return
        }
        if (task?.is_verify_phone == true) {
            requestPermissionIfAlive()
            return
        }
        // isFirst is passed through so submitWithdraw knows whether a captcha may be needed.
        submitWithdraw(isFirst)
    }

    /**
     * Marks the task as bound and re-enters the chain, which then goes on to phone verification or
     * submission.
     */
    override fun onComplete() {
        if (activity?.isDestroyed == true) return
        ToastHelper.show("绑定支付宝成功")
        task?.isBind_zfb = true
        verifyAndWithdraw(false)
    }

    /**
     * Re-shows the kept pay-type dialog so the user can try binding again.
     */
    override fun onMessage(msg: String?) {
        if (activity?.isDestroyed == true) return
        bindPayDialog?.show()
        ToastHelper.show("绑定支付宝失败")
    }

    // ==================== 手机号授权 ====================
    @SuppressLint("UseRequireInsteadOfGet")
    private fun requestPhonePermission() {
        val denied = mutableListOf<String>()
        if (activity == null) return
        // API 30 and above checks READ_PHONE_NUMBERS, older versions READ_PHONE_STATE.
        val perm = if (Build.VERSION.SDK_INT >= 30) Manifest.permission.READ_PHONE_NUMBERS else Manifest.permission.READ_PHONE_STATE
        // If the check throws, the list stays empty and the flow goes on as when the permission is
        // granted.
        try { if (ContextCompat.checkSelfPermission(activity!!, perm) != PackageManager.PERMISSION_GRANTED) denied.add(perm) } catch (e: Exception) { e.printStackTrace() }
        if (denied.isEmpty()) {
            // Both values must be non-empty to count as success; otherwise the flow falls back to
            // message authentication.
            AuthManager.getLogin().setPermissionCallback { token, s ->
                if (token.isNotEmpty() && s.isNotEmpty()) onVerifySuccess(token, s) else onVerifyFailed(token, s)
            }
        } else {
            // The launcher is chosen by whether a fragment is held; if registerLaunchers was not
            // called for that host, the launcher is null and nothing is requested.
            if (fragment == null) activityLauncher?.launch(denied.toTypedArray())
            else fragmentLauncher?.launch(denied.toTypedArray())
        }
    }

    private fun requestPermissionIfAlive() {
        if (activity?.isDestroyed == true) return
        requestPhonePermission()
    }

    @SuppressLint("CheckResult")
    fun registerLaunchers(activity: FragmentActivity, fragment: Fragment?) {
        if (fragment == null) {
            // registerForActivityResult must run before the host reaches the started state, so
            // this has to be called early in the host's setup.
            activityLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onPermissionResult(it) }
        } else {
            fragmentLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onPermissionResult(it) }
        }
    }

    /**
     * The permission map is not read; the AuthManager callback is set whether or not the
     * permission was granted.
     */
    private fun onPermissionResult(result: Map<String, Boolean>) {
        AuthManager.getLogin().setPermissionCallback { token, s ->
            if (token.isNotEmpty() && s.isNotEmpty()) onVerifySuccess(token, s) else onVerifyFailed(token, s)
        }
    }

    fun onVerifySuccess(token: String?, s: String?) {
        if (activity?.isDestroyed == true) return
        // Null values are sent as empty strings; the answer arrives through phoneAuthResult in
        // onPhoneVerifyResult.
        viewModel.requestYiDunPhoneAuth(token ?: "", s ?: "")
    }

    fun onVerifyFailed(phone: String?, suffix: String?) {
        if (activity?.isDestroyed == true) return
        jumpToMessageAuth()
    }

    private fun jumpToMessageAuth() {
        // This position string is the one onUserVerityEvent matches to resume the flow after
        // message authentication.
        val bundle = Bundle().apply { putString("position", "HomeRandomTxHelper") }
        RouterUtils.navigate("/b_walk_feed/MessageAuthActivity", bundle)
    }

    // ==================== 图形验证码 ====================
    @SuppressLint("UseRequireInsteadOfGet")
    private fun initYiDunAuth() {
        // Registers an empty verify callback with AuthManager for the current activity.
        AuthManager.getLogin().setVerifyCallback(activity!!) { }
    }

    private fun showCaptcha() {
        CommonApp.settings.captchaLoading = true
        // The listener is built once and reads the task field when it fires, so it follows
        // whichever task is current.
        if (captchaListener == null) {
            captchaListener = object : com.netease.nis.captcha.CaptchaListener {
                override fun onError(code: Int, msg: String) {
                    Logger.d(TAG, "YiDunVerify code = $code msg = $msg")
                }
                override fun onReady() {
                    Logger.d(TAG, "YiDunVerify onReady")
                }
                override fun onValidate(result: String, validate: String, msg: String) {
                    Logger.d(TAG, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // A non-empty validate string goes to the server with the task's captcha_id,
                    // and the result comes back through onYiDunResult; an empty one is reported as
                    // an error.
                    if (!TextUtils.isEmpty(validate)) {
                        Logger.d(TAG, "YiDunVerify 验证成功 ")
                        if (task != null) {
                            viewModel.requestYiDunVerify(validate, task?.captcha_id ?: "")
                        }
                    } else {
                        Logger.d(TAG, "YiDunVerify 验证失败 ")
                        viewModel.reportYiDunVerifyError()
                    }
                }
                override fun onClose(closeType: com.netease.nis.captcha.Captcha.CloseType) {
                    // Any close other than a verified one, such as the user closing it, ends the
                    // flow with 1.
                    if (closeType != com.netease.nis.captcha.Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        callback?.invoke(1)
                    }
                    when (closeType) {
                        com.netease.nis.captcha.Captcha.CloseType.USER_CLOSE -> Logger.d(TAG, "YiDunVerify onClose 用户关闭验证码 ")
                        com.netease.nis.captcha.Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> Logger.d(TAG, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        com.netease.nis.captcha.Captcha.CloseType.TIP_CLOSE -> Logger.d(TAG, "YiDunVerify onClose loading关闭")
                        else -> {}
                    }
                }
            }
        }
        // Without a captcha_id no captcha is shown and no callback fires.
        if (task != null && !TextUtils.isEmpty(task?.captcha_id)) {
            val captchaId = task?.captcha_id
            // The mode comes from comparing verify_mode with the enum name: "MODE_CAPTCHA" selects
            // MODE_CAPTCHA, and anything else, null included, selects MODE_INTELLIGENT_NO_SENSE.
            val isModeCaptcha = com.netease.nis.captcha.CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == task?.verify_mode
            Logger.d(TAG, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            val config = com.netease.nis.captcha.CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .size("small")
                .mode(if (isModeCaptcha) com.netease.nis.captcha.CaptchaConfiguration.ModeType.MODE_CAPTCHA else com.netease.nis.captcha.CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(captchaListener)
                .timeout(10000L)
                .debug(CommonApp.settings.isDebug())
                .build(activity)
            com.netease.nis.captcha.Captcha.getInstance().init(config).validate()
        }
    }

    private fun onYiDunResult(result: YiDunVerifyBean.Result?) {
        if (isReleasing || activity?.isDestroyed == true) return
        if (result != null) {
            // Clearing the flag lets verifyAndWithdraw(false) reach submitWithdraw without another
            // captcha and send the second request.
            task?.is_verify_captcha = false
            verifyAndWithdraw(false)
        }
    }

    private fun onYiDunError(result: YiDunVerifyErrorBean.Result?) {
        if (isReleasing || activity?.isDestroyed == true) return
        if (result != null) {
            // When the server reports the captcha attempts as used up, the captcha instance is
            // destroyed; a destroy failure is only printed.
            if (result.captcha_verify_out == true) {
                try { com.netease.nis.captcha.Captcha.getInstance().destroy() } catch (e: Exception) { e.printStackTrace() }
            }
            if (!TextUtils.isEmpty(result.captcha_verify_out_text)) {
                ToastHelper.show(result.captcha_verify_out_text.toString())
            }
        }
    }

    private fun onPhoneVerifyResult(phoneViewResult: Boolean?) {
        if (isReleasing || activity?.isDestroyed == true) return
        // Only true counts as verified; false or null re-registers the AuthManager verify callback
        // and the flow does not move on.
        if (phoneViewResult == true) {
            task?.is_verify_phone = false
            ToastHelper.show("手机号认证成功")
            verifyAndWithdraw(false)
        } else {
            AuthManager.getLogin().setVerifyCallback(activity!!) { }
        }
    }

    // ==================== 提交提现 ====================
    private fun submitWithdraw(isFirst: Boolean) {
        // The captcha is needed only on the pass that follows a successful first request (isFirst
        // true) and only when the task asks for it.
        if (isFirst && task?.is_verify_captcha == true) {
            showCaptcha()
            return
        }
        // Missing values default to "0.0" for money and "" for type.
        val money = task?.money ?: "0.0"
        val typ = task?.type ?: ""
        // The last argument is "1" for the first request and "2" after that. A null withdraw_id is
        // sent as the string "null", because toString on a null reference yields it.
        viewModel.requestRandomTx(typ, money, task?.withdraw_id.toString(), "2", if (!hasRequested) "1" else "2")
    }

    private fun handleTxResult(result: RandomTxResultBean?) {
        if (isReleasing) return
        if (activity?.isDestroyed == true) return
        // First phase: a non-null result sets hasRequested and re-enters the chain with isFirst
        // true, which leads to the captcha or the second request; a null result ends the flow with
        // 1. Second phase: non-null closes the prompt, reports 2 and shows the success dialog;
        // null reports 1.
        if (!hasRequested) {
            hasRequested = (result != null)
            if (result != null) {
                verifyAndWithdraw(true)
            } else {
                callback?.invoke(1)
            }
        } else {
            if (result != null) {
                txDialog?.dismiss()
                callback?.invoke(2)
                showWithdrawSuccessDialog(result)
            } else {
                callback?.invoke(1)
                val error = ""
                if (!TextUtils.isEmpty(error)) {
                    ToastHelper.show(error)
                }
            }
        }
    }

    private fun showWithdrawSuccessDialog(result: RandomTxResultBean) {
        var bean = WithdrawResult()
        try {
            val gson = Gson()
            // A Gson round trip copies fields that share JSON names from RandomTxResultBean into
            // WithdrawResult; if it fails, the default WithdrawResult is kept.
            bean = gson.fromJson(gson.toJson(result), WithdrawResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        bean.withdrawType = 1
        bean.btnType = 4
        NewTwoWithdrawSuccessDialog.show(activity!!, bean) { unlock ->
            if (!unlock) {
                callback?.invoke(1)
            } else {
                confirmed = unlock
                AdUtils().showAd(39321, activity!!, fragment, true)
            }
        }
    }

    // ==================== 事件总线 ====================
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(continueEvent: ContinueEvent?) {
        // A null activity also returns, because let yields null and null != false is true; a
        // finishing or destroyed activity yields true.
        if (activity?.let { it.isFinishing || it.isDestroyed } != false) return
        // Only type 5000 with code 1082, the pair used in showRewardAd, resumes the flow.
        if (continueEvent != null && continueEvent.type == 5000) {
            if (continueEvent.code == 1082) verifyAndWithdraw(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        if (activity?.isDestroyed == true) return
        // Only events tagged with this helper's position clear the phone flag and resume the
        // chain.
        if (event != null && event.position == "HomeRandomTxHelper") {
            task?.is_verify_phone = false
            verifyAndWithdraw(false)
        }
    }

    // ==================== 初始化与观察 ====================
    private fun initAuthAndObserve(needInitAuth: Boolean?) {
        // A null argument counts as false.
        if (needInitAuth == true) {
            authHelper = AlipayBinder(activity, this)
            initYiDunAuth()
        }
        initObserver()
        // The check keeps the subscriber registered once, however many times the helper rebinds.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun initObserver() {
        // All observers of the previous owner are removed from the four LiveData before new ones
        // are attached.
        lifecycleOwner?.let {
            viewModel.randomTxResult.removeObservers(it)
            viewModel.phoneAuthResult.removeObservers(it)
            viewModel.verifyResult.removeObservers(it)
            viewModel.verifyErrorResult.removeObservers(it)
        }
        // A fragment host uses its view lifecycle, and viewLifecycleOwner throws if the fragment's
        // view has not been created.
        lifecycleOwner = if (fragment == null) activity else fragment?.viewLifecycleOwner
        if (lifecycleOwner == null) return
        viewModel.randomTxResult.observe(lifecycleOwner!!, Observer { handleTxResult(it) })
        viewModel.phoneAuthResult.observe(lifecycleOwner!!, Observer { onPhoneVerifyResult(it) })
        viewModel.verifyResult.observe(lifecycleOwner!!, Observer { onYiDunResult(it) })
        viewModel.verifyErrorResult.observe(lifecycleOwner!!, Observer { onYiDunError(it) })
    }

    /**
     * Undoes the registration made in initAuthAndObserve; after this the ad and
     * message-authentication events no longer resume the flow.
     */
    fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    // ==================== 伴生对象 ====================
    companion object : SingletonHolder<HomeRandomTxHelper>(::HomeRandomTxHelper) {
        /**
         * One view model instance, created lazily and directly rather than through a
         * ViewModelProvider, is shared by every rebinding of the helper.
         */
        private val viewModel: HomeRandomTxViewModel by lazy { HomeRandomTxViewModel() }
    }
}
