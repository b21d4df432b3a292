// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm, not served anywhere), written from its callers.
package me.hgj.jetpackmvvm.base.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.Ktx
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager

/**
 * Fragment base: [mViewModel] is created from the first type argument when the fragment is
 * created; once the view exists [initView], [createObserver] and [initData] run in that order.
 * The first resume after each view creation runs [lazyLoadData] after [lazyLoadTime] ms and
 * starts forwarding network changes to [onNetworkStateChanged].
 */
abstract class BaseVmFragment<VM : BaseViewModel> : Fragment() {

    private val handler = Handler(Looper.getMainLooper())

    private var isFirst = true

    lateinit var mViewModel: VM

    lateinit var mActivity: AppCompatActivity

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun lazyLoadData()

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    open fun createObserver() {}

    open fun initData() {}

    /** Delay of [lazyLoadData] after the first resume, in milliseconds. */
    open fun lazyLoadTime(): Long = 300

    open fun onNetworkStateChanged(netState: NetState) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
        Ktx.init(mActivity.application)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ensureViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        ensureViewModel()
        initView(savedInstanceState)
        createObserver()
        registerUiChange()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst && lifecycle.currentState == Lifecycle.State.RESUMED) {
            isFirst = false
            handler.postDelayed({
                if (view == null) return@postDelayed
                lazyLoadData()
                NetworkStateManager.instance.mNetworkStateCallback.observeInFragment(this, Observer {
                    onNetworkStateChanged(it)
                })
            }, lazyLoadTime())
        }
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun ensureViewModel() {
        if (!::mViewModel.isInitialized) {
            mViewModel = ViewModelProvider(this).get(getVmClazz<Class<VM>>(this))
        }
    }

    private fun registerUiChange() {
        mViewModel.loadingChange.showDialog.observeInFragment(this, Observer { showLoading(it ?: "") })
        mViewModel.loadingChange.dismissDialog.observeInFragment(this, Observer { dismissLoading() })
    }
}
