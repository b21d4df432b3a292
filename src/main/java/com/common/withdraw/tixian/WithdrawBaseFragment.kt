/*
 * Hosts the withdraw screen's dialog flow, turning view-model LiveData events into pay-binding,
 * verification, ad and result dialogs. Observers set up in createObserver route each event to a
 * handler that opens a dialog or calls back into the view model. The ad path runs from the ATM ad
 * dialog's continue button to showRewardAd with request code 999. An EventBus ContinueEvent
 * carrying that same code then triggers the actual withdraw. The phone-verify path checks
 * READ_PHONE_STATE and asks for it through the launcher registered in initView.
 */
package com.common.withdraw.tixian

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import com.common.withdraw.R
import com.common.withdraw.dialog.AtmWithDrawADDialogFragment
import com.common.withdraw.dialog.PayBindDialog
import com.common.withdraw.dialog.WithdrawTipDialog
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.utils.ClickUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdRewardListener
import unnamed.RewardVideoPresenter

open class WithdrawBaseFragment<VM : WithdrawBaseViewModel, DB : ViewDataBinding> :
    BaseVmDbFragment<VM, DB>() {
    /**
     * Created once on the first showRewardAd call and reused after that, bound to the activity
     * passed in at that time.
     */
    private var presenter: BestInterFullRewardAdPresenter? = null
    /**
     * Null until initView runs, so checkPhonePermission launches nothing if it is called before
     * then.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Each observer is tied to this fragment as lifecycle owner, so events arrive only while it is
     * active.
     */
    override fun createObserver() {
        Log.e("tracer", "base-createObserver")
        mViewModel.payTypeDialogLiveData.observe(this, this::onPayBindRequested)
        mViewModel.verifyCaptchaLiveData.observe(this, this::onVerifyCheck)
        mViewModel.verifyPhoneLiveData.observe(this, this::onPhoneVerifyRequested)
        mViewModel.showLiveData.observe(this, this::onWithdrawSuccess)
        mViewModel.needVideoLiveData.observe(this, this::onWithdrawReady)
        mViewModel.withdrawInfoLiveData.observe(this, this::onWithdrawInfoChanged)
    }

    override fun initView(savedInstanceState: Bundle?) {

        mViewModel.init2(requireActivity())
        // The check keeps a second initView call from registering twice; onDestroy unregisters
        // once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The Activity Result API only accepts this registration before the fragment reaches
        // STARTED, so it cannot be moved into a later callback.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result: Map<String, Boolean> ->
                onPermissionResult(result)
            }

    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun initData() {
    }

    override fun lazyLoadData() {
    }

    private fun onWithdrawInfoChanged(info: WithdrawInfoBean?) {
    }

    private fun onPayBindRequested(payType: Int) {
        showPayBindDialog(payType)
    }

    private fun onVerifyCheck(verify: Boolean?) {
        // A big withdrawal shows the HTML verify dialog first and starts the captcha only from its
        // button; otherwise the captcha starts at once. A null bigVerifyContent throws here.
        if (mViewModel.withdrawInfo != null && mViewModel.withdrawInfo!!.isBig) {
            showVerifyDialog(mViewModel.withdrawInfo?.bigVerifyContent!!)
        } else {
            mViewModel.startCaptchaVerify()
        }
    }

    private fun onPhoneVerifyRequested(verify: Boolean?) {
        Log.e("tracer", "校验手机号..")
        checkPhonePermission()
    }

    private fun onWithdrawSuccess(show: Boolean?) {
        showWithdrawTipDialog(0)
    }

    /**
     * If withdrawInfo is null, money becomes the text "null" and pay_type!! throws.
     */
    private fun onWithdrawReady(money: Boolean?) {
        showAtmAdDialog(
            mViewModel.withdrawInfo?.money.toString(),
            mViewModel.withdrawInfo?.pay_type!!
        )
    }

    fun showWithdrawTipDialog(type: Int) {
        val activity = activity ?: return
        val xPopup = XPopup.Builder(activity)
        xPopup.dismissOnTouchOutside(false)
        xPopup.dismissOnBackPressed(false)
        val dialog: BasePopupView = WithdrawTipDialog(
            activity,
            type
        ) { }
        xPopup.asCustom(dialog)
        dialog.show()
    }

    private fun showAtmAdDialog(money: String, type: Int) {
        // When ClickUtils.canClick() is false, this event is dropped and no dialog is shown.
        if (!ClickUtils.canClick()) return
        if (atmDialog == null) atmDialog = AtmWithDrawADDialogFragment.newInstance()
        // The dialog is shown only when isAdReady is exactly false; when it is null or true
        // nothing is shown here, but the listener below is still set.
        if (atmDialog?.isAdReady != null && !atmDialog?.isAdReady!!) atmDialog?.showDialog(
            childFragmentManager,
            this.javaClass.simpleName,
            money,
            type == 2
        )
        // Request code 999 must match the code checked in onContinueEvent, or the withdraw never
        // runs.
        atmDialog?.setContinueListener { showRewardAd(requireActivity(), 999) }
    }

    open fun showVerifyDialog(verifyContent: String) {
        val confirmDialog = CommonDialog(activity, true)
        confirmDialog.setCanceledOnTouchOutside(true)
        val layout = View.inflate(activity, R.layout.dialog_withdraw_verify, null)
        val content = layout.findViewById<TextView>(R.id.tv_msg)
        val confirmBtn = layout.findViewById<TextView>(R.id.verify_btn)
        val closeIv = layout.findViewById<ImageView>(R.id.closeIv)
        content.text = Html.fromHtml(verifyContent)
        confirmBtn.setOnClickListener {
            confirmDialog.dismiss()
            mViewModel.startCaptchaVerify()
        }
        closeIv.setOnClickListener { confirmDialog.dismiss() }
        confirmDialog.setView(layout)
        if (!confirmDialog.isShowing) confirmDialog.show()
    }

    private var atmDialog: AtmWithDrawADDialogFragment? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        // Null events and any other request code are ignored.
        if (event?.requestCode != null && event.requestCode == 999) {
            mViewModel.withDraw(mViewModel.withdrawInfo)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mViewModel.clear()
    }

    fun showPayBindDialog(type: Int) {
        val activity = activity ?: return
        val xPopup = XPopup.Builder(activity)
        val dialog: BasePopupView = PayBindDialog(
            activity,
            type,
            {
                // Only a callback value of 2 binds zfb; every other value, 1 or 0 for example,
                // binds wx.
                if (it == 2) {
                    mViewModel.bindZfb()
                } else {
                    mViewModel.bindWx()
                }
            }
        )
        xPopup.asCustom(dialog)
        dialog.show()
    }

    private fun checkPhonePermission() {
        val activity = activity ?: return
        val permissions = ArrayList<String>()
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.e("tracer", "授权..")
            permissions.add(Manifest.permission.READ_PHONE_STATE)
        }
        // The list holds at most one entry, so size 0 means the permission is already granted and
        // verification can go ahead directly.
        if (permissions.size == 0) {
            Log.e("tracer", "校验..")
            mViewModel.verifyPhone()
        } else {
            permissionLauncher?.launch(permissions.toTypedArray())
        }
    }

    private fun onPermissionResult(result: Map<String, Boolean>?) {
        // Verification runs whether the user granted or denied the permission; the result map is
        // not read.
        mViewModel.verifyPhone()
    }

    fun showRewardAd(activity: Activity, requestCode: Int) {
        if (presenter == null) presenter = BestInterFullRewardAdPresenter.create(activity)
        // The 5000 and the empty task strings are passed through as given; only requestCode is
        // carried on to the continue event check.
        val advertCallbackPresenter = RewardVideoPresenter(activity, 5000)
        advertCallbackPresenter.setTaskInfo(
            requestCode, "", ""
        )
        advertCallbackPresenter.setCallback(null)

        presenter?.showAd(
            activity,
            advertCallbackPresenter.moduleName,
            AdRewardListener(advertCallbackPresenter)
        )
    }
}
