/*
 * Hosts a full-screen withdraw dialog that creates the view model named by the subclass's type
 * argument, inflates a data-binding layout and turns the view model's LiveData events into UI
 * reactions. In onViewCreated the order is fixed: the view model is created, then initView
 * registers EventBus, calls init2 and registers the permission launcher, then createObserver
 * subscribes and initData runs. The observers send a pay type to a bind popup, a captcha request
 * to a verify dialog or straight to verification, a phone check through the READ_PHONE_STATE
 * permission, and a video request to a reward ad with type 999. A ContinueEvent with that same
 * code 999 resumes the withdrawal. Network-state observation starts lazily, lazyLoadTime
 * milliseconds after the first resume of each view.
 */
package com.common.withdraw.dialog

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.common.withdraw.R
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.event.ContinueEvent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import unnamed.AdRewardListener
import unnamed.DialogDismissListener
import unnamed.RewardVideoPresenter

import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseWithdrawDialogFragment<VM : WithdrawBaseViewModel, DB : ViewDataBinding> :
    DialogFragment() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB

    /** The view model under the name the home float dialog uses. */
    val viewModel: VM get() = mViewModel

    /**
     * Runs the delayed network observation; onDestroy clears all its pending callbacks so nothing
     * fires on a destroyed fragment.
     */
    private val mPageHandler: Handler? = Handler()
    /**
     * True from view creation until observeNetworkState has registered, so it gates both the one
     * delayed post and the forwarding of network changes.
     */
    private var isViewPrepare = true
    /**
     * Applied to the window in setupWindow; nothing in this class changes it from CENTER.
     */
    private var gravity = Gravity.CENTER
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? =
        null
    private var isDismiss = false
    private var dismissResult: Any? = null
    private var dismissListener: DialogDismissListener? = null

    abstract fun layoutId(): Int

    /**
     * 懒加载延时加载的时间(millis) 默认 300
     */
    open fun lazyLoadTime(): Long {
        return 300
    }

    private fun onVisible() {
        // Inside onResume the lifecycle still reports STARTED, because RESUMED is reached only
        // after onResume returns, so together with isViewPrepare this posts once per created view.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isViewPrepare) {
            mPageHandler?.postDelayed({
                observeNetworkState(this)
            }, lazyLoadTime())
        }
    }

    private fun createViewModel(): VM {
        // getVmClazz resolves the class from this fragment's generic arguments, and the model is
        // scoped to this fragment.
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    /**
     * 懒加载
     * 添加网络状态监听
     */
    private fun observeNetworkState(fragment: BaseWithdrawDialogFragment<*, *>) {
        // The post is delayed, so the fragment may have been detached or its activity finished by
        // the time it runs.
        if (fragment.isFragmentInvalid()) return

        NetworkStateManager.instance.mNetworkStateCallback.observeInFragment(fragment) {
            //不是第一次加载
            if (!isViewPrepare) {
                //显示网络
                onNetworkStateChanged(it)
            }
        }

        // A network callback delivered during registration, before this assignment, is still
        // ignored.
        isViewPrepare = false
    }

    open fun createObserver() {
        Log.e("tester", "base-createObserver");
        mViewModel.payTypeDialogLiveData.observe(this) {
            Log.e("tester", "base-收到事件");
            showPayBindDialog(it)

        }

        mViewModel.verifyCaptchaLiveData.observe(this) {
            if (mViewModel.withdrawInfo?.isBig == true) {
                // The !! throws if isBig is true but bigVerifyContent is null.
                showVerifyDialog(mViewModel.withdrawInfo?.bigVerifyContent!!)
            } else {
                mViewModel.startCaptchaVerify()
            }
        }

        mViewModel.verifyPhoneLiveData.observe(this) {
            checkPhonePermission()
        }

        mViewModel.showLiveData.observe(this) {

        }

        mViewModel.needVideoLiveData.observe(this) {
            showRewardAd(requireActivity(), 999)
        }
        
        mViewModel.withdrawInfoLiveData.observe(this) {
            Log.e("tester", "successDialogType:${mViewModel.sourceType}")
            mViewModel.sourceType
        }
    }

    private fun showPayBindDialog(payType: Int) {
        val activity = activity ?: return
        // The popup hands back the payType it was given: 2 binds Alipay, any other value binds
        // WeChat.
        val popupView: BasePopupView = PayBindDialog(
            activity,
            payType,
            {
                if (it == 2) {
                    mViewModel.bindZfb()
                } else {
                    mViewModel.bindWx()
                }
            })
        XPopup.Builder(activity).asCustom(popupView)
        popupView.show()
    }

    fun showRewardAd(activity: Activity, rewardType: Int) {
        // The ad presenter is fetched once and then reused for later ads in this fragment.
        if (adPresenter == null) adPresenter =
            BestInterFullRewardAdPresenter.getInstance(activity)
        val rewardVideoPresenter = RewardVideoPresenter(activity, 5000)
        rewardVideoPresenter.setTaskInfo(rewardType, "", "")
        rewardVideoPresenter.callback = null
        var adRewardListener = AdRewardListener(rewardVideoPresenter)
        adPresenter?.show(
            activity,
            rewardVideoPresenter.getModuleName(),
            adRewardListener
        )
    }

    private var adPresenter: BestInterFullRewardAdPresenter? = null


    fun setDismissListener(dismissListener: DialogDismissListener) {
        this.dismissListener = dismissListener
    }

    private fun notifyDismissListener() {
        dismissListener?.onDismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Removing first keeps a second copy of this instance from being added. If the transaction
        // fails, for example after state was saved, the exception is only printed and the dialog
        // does not appear.
        try {
            // 移除此Fragment，确保没有它的实例
            manager.beginTransaction().remove(this).commit()
            // 显示Fragment
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    open fun onNetworkStateChanged(netState: NetState) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here, before the dialog is built, for the style to take effect.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The dialog window already exists at this point, and requestFeature still works because
        // the content view is set only after onCreateView returns.
        setupWindow()
        //DataBinding 初始化
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    private fun setupWindow() {
        // If the dialog or activity is missing, the window keeps its default look and size.
        val window = dialog?.window ?: return
        // Guard against null getActivity() when the fragment is detached
        if (activity == null) return
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        val params = window.attributes
        params?.gravity = gravity
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        window?.setDimAmount(0.82f)
        // Width and height are set both through setLayout and on the attributes, so the window
        // fills the screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset so that a recreated view gets its own lazy network observation.
        isViewPrepare = true
        // Must come before initView and createObserver, since both read mViewModel.
        mViewModel = createViewModel()
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    open fun initData() {

    }

    private fun checkPhonePermission() {
        if (activity == null) return
        val ar2 = arrayListOf<String>()
        // If the permission is already granted, verifyPhone is called directly. Otherwise the
        // launcher asks, and its callback calls verifyPhone whatever the user chose.
        if (ContextCompat.checkSelfPermission(
                activity!!, Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ar2.add(Manifest.permission.READ_PHONE_STATE)
        }
        if (ar2.size == 0) {
            mViewModel.verifyPhone()
        } else {
            permissionLauncher?.launch(ar2.toTypedArray())
        }
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    open fun initView(savedInstanceState: Bundle?) {
        // initView runs for every created view, so the guard prevents double registration.
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mViewModel.init2(requireActivity())
        // registerForActivityResult must be called before the fragment is STARTED, which
        // onViewCreated satisfies.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                mViewModel.verifyPhone()
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        if (event?.code == 999) {
            // Type 0 uses the default withdraw path and 1 the selected one; any other value does
            // nothing.
            when (mViewModel.selectType) {
                0 -> {//默认
                    mViewModel.withdrawByDefaultType(mViewModel.withdrawInfo)
                }

                1 -> {
                    mViewModel.withdrawBySelectType(mViewModel.withdrawInfo)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A subclass returning true from isDismissed skips the base dismiss handling.
        if (isDismissed()) return
        super.onDismiss(dialog)
    }

    open fun isDismissed(): Boolean {
        return isDismiss
    }

    override fun dismiss() {
        // The listener is told before the fragment is removed; dismissWithResult notifies the same
        // way.
        notifyDismissListener()
        super.dismiss()

    }

    // 调用此方法来关闭对话框并传递结果
    open fun dismissWithResult(result: Any? = null) {
        dismissResult = result // 保存结果
        notifyDismissListener() // 通知监听者
        try {
            // 确保即使 fragment 已经被系统销毁也不会崩溃
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPageHandler?.removeCallbacksAndMessages(null)
    }

    // 判断Fragment是否已销毁，或Activity为空／Activity已finish／Fragment已销毁，如果满足以上条件，则认为Fragment的生命周期已经结束，不再操作View
    open fun isFragmentInvalid(): Boolean {
        val activity: Activity? = activity
        // Any one condition makes the fragment count as finished for view work.
        return activity == null || activity.isFinishing || activity.isDestroyed || !isAdded || isDetached
    }

    open fun showVerifyDialog(verifyContent: String) {
        // The message is shown as HTML. The verify button closes the dialog and then starts
        // captcha verification, while the close icon only closes it.
        val dialog = CommonDialog(activity, true)
        dialog.setCanceledOnTouchOutside(true)
        val viewT = View.inflate(activity, R.layout.dialog_withdraw_verify, null)
        val tv_msg: TextView = viewT.findViewById(R.id.tv_msg)
        val verify_btn: TextView = viewT.findViewById(R.id.verify_btn)
        val closeIv: ImageView = viewT.findViewById(R.id.closeIv)
        tv_msg.text = Html.fromHtml(verifyContent)
        verify_btn.setOnClickListener {
            dialog.dismiss()
            mViewModel.startCaptchaVerify()
        }

        closeIv.setOnClickListener { dialog.dismiss() }
        dialog.setView(viewT)
        if (!dialog.isShowing) dialog.show()
    }
}
