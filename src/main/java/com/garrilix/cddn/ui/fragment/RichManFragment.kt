/*
 * Shows a web page whose address comes from the app config, loading it only once the fragment is
 * both resumed and visible to the user. initView sets up the status bar, the WebView's JavaScript
 * bridge and loading listener, and back-key handling. onResume and setUserVisibleHint share the
 * needLoad flag, so whichever of them sees both conditions true first loads the page, and it loads
 * only once. The WebView follows the fragment's lifecycle through pause, resume and destroy.
 * File-chooser results arriving in onActivityResult are handed back to the WebView.
 */
package com.garrilix.cddn.ui.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.cddn.interfaces.RichManJsInterface
import com.garrilix.cddn.viewmodel.RichManViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentRichManBinding
import unnamed.AppConfigLoader
import unnamed.Logger
import unnamed.ScreenUtils
import unnamed.ViewHeightSetter
import unnamed.WebLoadingListener

class RichManFragment : BaseDbFragment<RichManViewModel, FragmentRichManBinding>() {
    /**
     * Holds the address last passed to loadUrl; it becomes an empty string when the config has no
     * rich_man_url.
     */
    private var url: String? = ""
    /**
     * Stays true until the first load; it is cleared after loadUrl so later visibility or resume
     * changes don't reload the page.
     */
    private var needLoad = true

    /**
     * 加载url
     */
    private fun loadUrl() {
        // The config is read again on every call; a null config or a null rich_man_url both load
        // an empty string.
        val bean = AppConfigLoader.appConfig
        url = bean?.rich_man_url ?: ""
        Logger.log("RichManFragment", "link=$url")
        // The WebView is looked up from the fragment's view, so nothing is loaded if the view does
        // not exist yet.
        val web = view?.findViewById<WebView>(R.id.jl_web_view)
        web?.loadUrl(url ?: "")
    }

    /**
     * 处理系统返回按键点击事件
     */
    private fun registerBackCallback() {
        // Passing the fragment as the lifecycle owner ties the callback to the fragment, so it
        // stops receiving back presses once the fragment is destroyed.
        mActivity.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back moves through the web history only while this fragment is visible to the
                // user; with no history, or when hidden, the whole activity finishes.
                if (mDatabind.jlWebView.canGoBack() && userVisibleHint) {
                    mDatabind.jlWebView.goBack()
                } else {
                    mActivity.finish()
                }
            }
        })
    }

    private fun setupStatusBar() {
        ScreenUtils.setStatusBarDark(mActivity)
        ScreenUtils.setStatusBarTranslucent(mActivity)
        val flTranslucent = mDatabind.flTranslucent
        // The translucent placeholder is sized to the status bar height so the content below
        // starts under the status bar instead of behind it.
        ViewHeightSetter.setViewHeight(flTranslucent, ScreenUtils.getStatusBarHeight(mActivity))
    }

    private fun setupWebView() {
        val webView = mDatabind.jlWebView
        webView.activity = mActivity
        // Page scripts reach RichManJsInterface under the name "android"; the interface gets the
        // activity, this fragment and the WebView.
        webView.addJavascriptInterface(
            RichManJsInterface(
                mActivity,
                this,
                mDatabind.jlWebView
            ), "android"
        )
        webView.setWebLoadingListener(object : WebLoadingListener {
            override fun onPageStarted(webView: WebView, s: String?, bitmap: Bitmap?) {
                Logger.log("RichManFragment", "onPageStarted  $s")
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                Logger.log("RichManFragment", "onPageFinished  $url")
            }

            override fun onReceivedError(
                webView: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errResponse: WebResourceResponse?,
            ) {
            }

            // The bar tracks load progress and hides at 100; for example, 40 shows the bar at 40,
            // and 100 sets it to GONE.
            override fun onProgressChanged(webView: WebView, i: Int) {
                val progressBar = mDatabind.progressBar
                progressBar.progress = i
                progressBar.visibility = if (i >= 100) View.GONE else View.VISIBLE
            }

            override fun onLoadResource(webView: WebView?, s: String?) {
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupStatusBar()
        setupWebView()
        registerBackCallback()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_rich_man
    }

    /**
     * Only RESULT_OK with a data string gives a one-element Uri array; a cancel or missing data
     * passes null, so the WebView's file request is answered in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val dataString = data?.dataString
        var results: Array<Uri>? = null
        if (resultCode == AppCompatActivity.RESULT_OK) {
            if (dataString != null) {
                results = arrayOf(Uri.parse(dataString))
            }
        }
        mDatabind.jlWebView.onFileChooserResult(results)
    }

    /**
     * The WebView is cleared and destroyed before super.onDestroy, while the binding is still
     * reachable.
     */
    override fun onDestroy() {
        val webView = mDatabind.jlWebView
        webView.removeAllViews()
        webView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.jlWebView.onPause()
    }

    override fun onResume() {
        super.onResume()
        ScreenUtils.setStatusBarDark(mActivity)
        Logger.log("RichManFragment", "onResume_on_RichManFragment")
        mDatabind.jlWebView.onResume()
        // This covers the case where the fragment was already marked visible before it resumed.
        if (userVisibleHint && needLoad) {
            loadUrl()
            needLoad = false
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // isResumed is checked so that a visibility change arriving before resume does not load
        // into a view that is not ready.
        if (isVisibleToUser && needLoad && isResumed) {
            loadUrl()
            needLoad = false
        }
    }
}
