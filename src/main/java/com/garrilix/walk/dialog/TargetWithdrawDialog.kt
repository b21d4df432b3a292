/*
 * Shows a one-tap withdrawal popup and, once the user confirms, asks the shared LoginViewModel for
 * the withdrawal result, reporting it through withdrawResultListener. onCreate binds the layout,
 * creates the AlipayBinder, styles the amount text and starts observing the view model. A click on
 * withdraw either starts Alipay binding, which continues in onComplete, or requests the withdrawal
 * directly. Both paths set withdrawRequested, and the observer then hands the result to
 * onWithdrawResult. Every path checks mActivity.isDestroyed first and does nothing once the
 * activity is gone.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogTargetWithdrawBinding
import com.garrilix.walk.home.model.LoginViewModel
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ActionCallback
import unnamed.AlipayBinder
import unnamed.AppConfigModel
import unnamed.EventReporter

@SuppressLint("ViewConstructor")
class TargetWithdrawDialog(
    private val mActivity: Activity,
    private val withdrawResultListener: (String) -> Unit,
    private val closeListener: () -> Unit
) : CenterPopupView(mActivity), ActionCallback {

    private var binding: DialogTargetWithdrawBinding? = null
    private var presenter: AlipayBinder? = null
    private var withdrawRequested = false

    /**
     * The view model lives in the companion object, so every instance of this dialog shares it. An
     * observer can therefore receive a value posted before this dialog asked for one. The
     * withdrawRequested check drops any result until this instance has sent its own request.
     */
    private fun observeViewModel() {
        vm.targetWithdrawResult.observe(
            this@TargetWithdrawDialog
        ) { bean ->
            if (!withdrawRequested) return@observe
            onWithdrawResult(bean)
        }

    }

    /**
     * A null bean counts as failure: the dialog shows a retry toast and stays open. A non-null
     * bean marks the withdrawal done in the app config, passes the amount out and then closes. A
     * missing amount falls back to "0.00" for both the listener and the toast.
     */
    private fun onWithdrawResult(bean: TargetWithdrawResultBean?) {
        if (mActivity.isDestroyed) {
            return
        }
        if (bean != null) {
            EventReporter.getInstance().reportSDK(
                CommonApp.instance,
                "1yuanpopup-withdraw-success"
            )
            AppConfigModel.mAppConfigBean.setRta_is_tx(true)
            //回调给钱的状态
            withdrawResultListener.invoke(bean.money ?: "0.00")
            ToastHelper.showToast("支付宝成功打款${bean.money ?: "0.00"}元", true)
            dismiss()
        } else {
            ToastHelper.showToast("支付宝打款失败，请重试")
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_target_withdraw
    }

    /**
     * Called by AlipayBinder after binding succeeds. Clearing isIs_show_zfb_sign_in sends later
     * clicks straight to the withdrawal request. The request is then sent at once, so the user
     * does not need to tap again.
     */
    override fun onComplete() {
        if (mActivity.isDestroyed) {
            return
        }
        EventReporter.getInstance().reportSDK(CommonApp.instance, "1yuanpopup-alipay-success")
        AppConfigModel.mAppConfigBean.isIs_show_zfb_sign_in = false
        ToastHelper.showToast("绑定支付宝成功")
        withdrawRequested = true
        vm.requestTargetWithdrawResult()
    }

    override fun onShow() {
        super.onShow()
        EventReporter.getInstance().reportSDK(CommonApp.instance, "1yuanpopup-show")
    }

    override fun onCreate() {
        super.onCreate()
        // presenter is created here, so onWithdrawClick must not run before onCreate, or startBind
        // is skipped through the null-safe call.
        binding = DataBindingUtil.bind(popupImplView)
        presenter = AlipayBinder(mActivity, this)
        binding?.let {
            it.handler = WithdrawClickHandler()
            // The string always ends in the unit character, so the span covers only that last
            // character. For example, "1.5元" has length 4, giving span 3..4, and only the unit is
            // drawn at 27dp.
            val moneyStr = "${AppConfigModel.mAppConfigBean?.rta_money ?: "0.00"}元"
            val spannable = SpannableString(moneyStr)
            val start = spannable.length - 1
            val end = spannable.length
            spannable.setSpan(
                AbsoluteSizeSpan(27, true),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.moneyText.text = spannable

            it.withdrawBtn.animation =
                AnimationUtils.loadAnimation(mActivity, R.anim.btn_scale_anim)
        }
        observeViewModel()
    }

    /**
     * This is the failure path from AlipayBinder: it only shows a toast, and withdrawRequested
     * stays unchanged.
     */
    override fun onMessage(message: String?) {
        if (mActivity.isDestroyed) {
            return
        }
        ToastHelper.showToast("未授权成功，提现失败")
    }

    /**
     * Set as the binding's handler, so the layout calls these methods directly.
     */
    inner class WithdrawClickHandler {
        fun onWithdrawClick() {
            // Returns early while ClickUtils.canClick() reports false, so a repeated tap cannot
            // send a second bind or request.
            if (!ClickUtils.canClick()) return
            EventReporter.getInstance().reportSDK(
                CommonApp.instance,
                "1yuanpopup-withdraw"
            )
            if (AppConfigModel.mAppConfigBean?.isIs_show_zfb_sign_in == true) {
                presenter?.startBind()
            } else {
                withdrawRequested = true
                vm.requestTargetWithdrawResult()
            }
        }

        fun onCloseClick() {
            EventReporter.getInstance().reportSDK(
                CommonApp.instance,
                "1yuanpopup-close"
            )
            dismiss()
            closeListener()
        }
    }

    companion object {
        /**
         * This is a single lazily created instance that all dialogs and their observers share.
         */
        private val vm: LoginViewModel by lazy { LoginViewModel() }

        fun show(
            mActivity: Activity,
            withdrawResultListener: (String) -> Unit,
            closeListener: () -> Unit,
        ) {

            val popupBuilder = DialogUtils
                .createPopupBuilder(mActivity)
                .maxHeight(DeviceUtil.getScreenHeightPx(mActivity))
                .maxWidth(DeviceUtil.getScreenWidthPx(mActivity))
            val popupView = TargetWithdrawDialog(
                mActivity,
                withdrawResultListener,
                closeListener
            )
            // show() creates a new dialog for each call, sized up to the full screen.
            popupBuilder.asCustom(popupView).show()
            onPopupCreated(popupView)
        }

        @JvmStatic
        fun onPopupCreated(popupView: BasePopupView) {

        }
    }
}
