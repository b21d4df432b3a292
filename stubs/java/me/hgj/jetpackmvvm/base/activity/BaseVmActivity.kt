// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm, not served anywhere), written from its callers.
package me.hgj.jetpackmvvm.base.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.Ktx
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager

/**
 * Activity base: in onCreate it sets the content view ([layoutId], or [createContentView]),
 * creates [mViewModel] from the first type argument, then calls [initView] and [createObserver],
 * and routes the view model's loading requests to [showLoading]/[dismissLoading].
 */
abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mViewModel: VM

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    open fun createObserver() {}

    /** Called with each network change seen while this activity lives. */
    open fun onNetworkStateChanged(netState: NetState) {}

    /** The content view when [layoutId] is 0; null keeps the window without content. */
    protected open fun createContentView(savedInstanceState: Bundle?): View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Ktx.init(application)
        val id = layoutId()
        if (id != 0) {
            setContentLayout(id)
        } else {
            createContentView(savedInstanceState)?.let { setContentView(it) }
        }
        mViewModel = createViewModel()
        registerUiChange()
        initView(savedInstanceState)
        createObserver()
        NetworkStateManager.instance.mNetworkStateCallback.observeInActivity(this, Observer {
            onNetworkStateChanged(it)
        })
    }

    /** Sets the layout as content; the data-binding base binds it instead. */
    protected open fun setContentLayout(layoutId: Int) {
        setContentView(layoutId)
    }

    private fun createViewModel(): VM = ViewModelProvider(this).get(getVmClazz<Class<VM>>(this))

    private fun registerUiChange() {
        mViewModel.loadingChange.showDialog.observeInActivity(this, Observer { showLoading(it ?: "") })
        mViewModel.loadingChange.dismissDialog.observeInActivity(this, Observer { dismissLoading() })
    }
}
