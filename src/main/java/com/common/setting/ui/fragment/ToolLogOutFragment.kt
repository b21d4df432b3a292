/*
 * Account-cancellation page: a WebView loads the notice URL stored under the 注销 preference key
 * and, once loaded, sets the view model's clearState. ProxyClick lets the layout toggle
 * logoutState and ask for cancellation after a confirming dialog. When the view model emits
 * userResult, a success dialog appears whose callback wipes stored preferences, the config cache,
 * the uid and app data, then exits the app.
 */
package com.common.setting.ui.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.blankj.utilcode.util.CleanUtils
import com.common.setting.R
import com.common.setting.databinding.FragmentLogOutBinding
import com.common.setting.ui.viewmodel.LogOutViewModel
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.app.AppExitHelper
import com.garrilix.jxcd.ui.dialog.LogOutSuccessDialog
import com.garrilix.jxcd.ui.dialog.LogOutTipsDialog
import com.garrilix.mvvm.base.BaseDbFragment
import unnamed.AppConfigLoader
import unnamed.ScreenUtils
import unnamed.SpUtils
import unnamed.UidManager
import unnamed.WebLoadingListener

class ToolLogOutFragment : BaseDbFragment<LogOutViewModel, FragmentLogOutBinding>() , WebLoadingListener {
    override fun layoutId(): Int = R.layout.fragment_log_out
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setProxyClick(ProxyClick())
        activity?.apply {
            this.window.statusBarColor = Color.parseColor("#171720")
            ScreenUtils.setLightStatusBar(this)
        }
        mDatabind.titleBar.titleBar.setTitle("注销提醒")
        //标题栏的点击事件：关闭当前页面
        mDatabind.titleBar.titleBar.setOnTitleBarListener(
            object : OnTitleBarListener {
                // Only the left button is handled; it finishes the host activity.
                override fun onLeftClick(titleBar: TitleBar) {
                    activity?.apply { this.finish() }
                }
            }
        )
    }
    override fun createObserver() {
        super.createObserver()
        // Tied to the view lifecycle, so the observer stops when the view is destroyed; each
        // emission shows a new success dialog.
        mViewModel.userResult.observe(viewLifecycleOwner) {
            activity?.let { activity ->
                LogOutSuccessDialog(activity) {
                    // Written before SpUtils.clear(), which wipes it too: the start reads an unset
                    // flag as set and shows the guide again.
                    SpUtils.put("KEY_SHOW_GUIDE", true)
                    AppConfigLoader.appConfig.setNewConfig(false)
                    SpUtils.clear()
                    AppConfigLoader.clearAppConfigCache()

                    UidManager.getInstance().cleanUid()
                    CleanUtils.cleanAppUserData()

                    // The steps run in order and exit comes last, so all clearing finishes before
                    // the app quits.
                    AppExitHelper.getInstance().exit()
                }.show()
            }
        }
    }

    override fun initData() {
        super.initData()
        // loadUrl only starts the load, so the listener set on the next line still receives
        // onPageFinished.
        mDatabind.webView.loadUrl(SpUtils.getString("注销", ""))
        mDatabind.webView.setWebLoadingListener(this)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        mViewModel.clearState.value = true
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    }

    override fun onProgressChanged(webview: WebView?, newProgress: Int) {
    }

    /**
     * Load errors are left unhandled; nothing in this class reacts to them.
     */
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
    }

    inner class ProxyClick {
        fun toClearUser(){
            activity?.let {
                LogOutTipsDialog(it) {
                    // The clear request is sent only after the user confirms the tips dialog.
                    mViewModel.requestClearUser()
                }.show()
            }

        }
        fun toggleState(){
            // Comparing with true makes a null value count as false, so the first toggle sets
            // true, and true flips to false.
            mViewModel.logoutState.value = mViewModel.logoutState.value != true
        }
    }

}
