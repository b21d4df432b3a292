/*
 * Base dialog fragment that inflates a data-binding layout, creates a fragment-scoped ViewModel,
 * then calls the subclass hooks initView, initData and createObserver, in that order, from
 * onViewCreated. In onCreateView the window is styled as a full-width, non-cancellable dialog with
 * a transparent background and heavy dim. On resume, while a lazy load is pending, a delayed task
 * subscribes to network state and forwards changes to onNetworkStateChanged; the needLazyLoad flag
 * gates this and is reset for each new view. onDismiss(result) hides any loading dialog and closes
 * with state loss allowed.
 */
package com.ralrolio.common_business.base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager
import org.greenrobot.eventbus.EventBus
import unnamed.DialogDismissListener

abstract class BaseDialogFragmentNew<VM : BaseViewModel, DB : ViewDataBinding> : DialogFragment() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    private var result: Any? = null //页面返回的数据

    private var dismissed = false

    private var loadingDialog: DialogDismissListener? = null

    private val handler = Handler()

    private var needLazyLoad = true

    private var gravity: Int = Gravity.CENTER

    /**
     * Delay in milliseconds between resume and the network-state subscription; subclasses may
     * override it.
     */
    open fun lazyLoadTime(): Long = 300

    abstract fun layoutId(): Int

    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(getVmClazz(this) as Class<VM>)
    }

    private fun onVisible() {
        // This runs from onResume, where the fragment lifecycle still reports STARTED because
        // ON_RESUME is dispatched only after onResume returns; once needLazyLoad is false, later
        // resumes do nothing.
        if (lifecycle.currentState != Lifecycle.State.STARTED || needLazyLoad.not()) {
            return
        }
        handler.postDelayed({
            observeNetworkState(this)
        }, lazyLoadTime())
    }

    private fun observeNetworkState(owner: BaseDialogFragmentNew<*, *>) {
        // The delayed task may run after the host activity has finished or the fragment has been
        // removed, so the subscription is skipped in that case.
        if (owner.isDestroyedOrDetached()) {
            return
        }
        NetworkStateManager.instance.mNetworkStateCallback.observeInFragment(
            owner
        ) {
            // needLazyLoad is cleared only after registration, so any state delivered while
            // registering is dropped and only later changes reach onNetworkStateChanged.
            if (!owner.needLazyLoad) {
                onNetworkStateChanged(it)
            }
        }
        owner.needLazyLoad = false
    }

    open fun onNetworkStateChanged(netState: NetState) {
    }

    private fun dismissLoading() {
        loadingDialog?.let {
            it.onDismiss()
        }
    }

    private fun setupWindow() {
        val window = dialog?.window
        // The dialog already exists when onCreateView runs, so its window can be styled here; the
        // attributes are written back so the gravity and full width take effect.
        if (activity != null && window != null) {
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setCancelable(false)
            val attributes = window.attributes
            attributes.gravity = gravity
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setBackgroundColor(Color.TRANSPARENT)
            window.setDimAmount(0.82f)
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = attributes
        }
    }

    override fun dismiss() {
        dismissLoading()
        super.dismiss()
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun createObserver() {}

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setupWindow()
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending delayed subscription so it cannot run on a destroyed fragment.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (isDismissed().not()) {
            super.onDismiss(dialog)
        }
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for every new view so that the next resume subscribes again.
        needLazyLoad = true
        //页面数据初始化方法
        mViewModel = createViewModel()
        initView(savedInstanceState)
        initData()
        createObserver()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // The fragment is removed from the manager first so show can be called again on the
            // same instance; failures, such as showing after state is saved, are logged instead of
            // thrown.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun onDismiss(result: Any? = null) {
        this.result = result
        dismissLoading()
        try {
            // Allowing state loss lets the dialog close even after the host has saved its state.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun isDestroyedOrDetached(): Boolean {
        val activity = this.activity
        return activity == null || activity.isFinishing || activity.isDestroyed || isAdded.not()
                || isDetached
    }

    open fun isDismissed(): Boolean {
        return this.dismissed
    }

}
