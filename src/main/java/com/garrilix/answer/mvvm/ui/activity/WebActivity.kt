/*
 * Shows a URL passed in intent extras in a web view under a custom title bar, with a progress bar,
 * an error message and a retry hook. onCreate sets up the translucent status bar and, when the
 * alpha flag is set, a transparent title bar laid over the content; initView reads the extras,
 * attaches the loading listener and then loads the page. Downloads go to an external browser,
 * finish first walks back through web history, and the web view follows the activity's pause,
 * resume and destroy.
 */
package com.garrilix.answer.mvvm.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrilix.answer.R
import com.garrilix.answer.databinding.ActivityWebBinding
import com.garrilix.common.helper.TitleBarHelper
import com.garrilix.common.helper.TitleTextFormatter
import com.garrilix.common.network.RetryListener
import com.garrilix.common.webview.WebViewViewModel
import com.garrilix.mvvm.base.BaseDbActivity
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.DpUtils
import unnamed.EventReporter
import unnamed.ScreenUtils
import unnamed.ViewHeightSetter
import unnamed.WebLoadingListener

class WebActivity : BaseDbActivity<WebViewViewModel, ActivityWebBinding>(), RetryListener,
    DownloadListener {

    /**
     * Holds the "web_url" extra; it is null when the extra is absent, and then nothing is loaded.
     */
    private var url: String? = ""
    private var titleBarBgIsAlpha = false


    /**
     * Used both for the first load and by retry, so a retry reloads the same URL; a null url makes
     * it a no-op.
     */
    private fun loadUrl() {
        url?.let {
            mDatabind.webView.loadUrl(url!!)
        }
    }

    private fun openInBrowser(url: String) {
        Log.d("跳转浏览器", url)
        // CATEGORY_BROWSABLE limits the match to apps that accept links; startActivity throws
        // ActivityNotFoundException if no app can take the intent.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.setData(Uri.parse(url))
        startActivity(intent)
    }

    private fun bindListeners() {
        mDatabind.setListener(this)
    }

    private fun setupWebView() {
        val jlWebView = mDatabind.webView
        jlWebView.setDownloadListener(this)
        jlWebView.setWebLoadingListener(object : WebLoadingListener {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                with(mDatabind.progressBar) {
                    progress = newProgress
                    // The bar stays visible below 100 and hides at 100, so a progress of 100 means
                    // the load is done.
                    visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
                }
            }

            override fun onReceivedTitle(view: WebView, title: String) {
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                // If error is null, its description is null, and toString turns that into the text
                // "null" rather than an empty message.
                mDatabind.setErrorMsg(error?.description.toString())
            }

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?,
            ) {
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                // Clears any earlier error so a new load starts with no message showing.
                mDatabind.setErrorMsg("")
                // At page start the web view may still report the previous page's title, so
                // onPageFinished sets the title again once the new page is loaded.
                mDatabind.includeTitleBar.tvTitle.text = view.title?.let { TitleTextFormatter.formatTitle(it) }
            }

            override fun onPageFinished(view: WebView, url: String?) {
                mDatabind.includeTitleBar.tvTitle.text = view.title?.let { TitleTextFormatter.formatTitle(it) }
            }
        })
    }

    override fun finish() {
        // Any call to finish first steps back one page while web history allows it, so the
        // activity closes only from the first page.
        if (mDatabind.webView.canGoBack()) {
            mDatabind.webView.goBack()
        } else {
            super.finish()
        }
    }

        override fun initView(p0: Bundle?) {
        mDatabind.includeLayout.root.setBackgroundColor(Color.WHITE)
        val mToolBar = mDatabind.includeTitleBar.tbTitleBar
        TitleBarHelper.initTitleBar(this, mToolBar)
        if (intent != null) {
            url = intent.getStringExtra("web_url")
            val title = intent.getStringExtra("web_title")
            // Defaults to false, which keeps the normal opaque title bar.
            titleBarBgIsAlpha = intent.getBooleanExtra("web_titlebar_bg_is_alpha", false)
        }
        // Reported each time initView runs, so a recreated activity counts again.
        EventReporter.getInstance().onEvent(this, "count_into_webview")
        // The listener is attached before loading so the first progress and page callbacks are not
        // missed.
        setupWebView()
        loadUrl()
    }

        override fun layoutId(): Int  = R.layout.activity_web

        override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val actionBar = supportActionBar;
        if (actionBar != null && actionBar.isShowing) {
            actionBar.hide();
        }
        ScreenUtils.setTranslucentStatusBar(this)
        // flTranslucent acts as a spacer exactly as tall as the status bar, because the
        // translucent status bar lets content draw under it.
        ViewHeightSetter.setViewHeight(mDatabind.flTranslucent, ScreenUtils.getStatusBarHeight(this))
        // The flag is set in initView, so this branch sees it only if initView has already run by
        // this point.
        if (titleBarBgIsAlpha) {
            ScreenUtils.setStatusBarAlpha(this)
            mDatabind.flTranslucent.setBackgroundColor(Color.TRANSPARENT)
            mDatabind.includeTitleBar.tvTitle.gone()
            mDatabind.includeTitleBar.tbTitleBar.setBackgroundColor(Color.TRANSPARENT)
            mDatabind.includeTitleBar.tbTitleBar.setNavigationIcon(R.mipmap.arrow_left_game)
            val layoutParams = mDatabind.contentLayout.layoutParams
            (layoutParams as ConstraintLayout.LayoutParams).topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            mDatabind.contentLayout.layoutParams = layoutParams
            val toolBarParams = mDatabind.includeTitleBar.tbTitleBar.layoutParams
            // The toolbar is shrunk to 37dp, converted to pixels for the current screen density.
            toolBarParams.height = DpUtils.dp2px(37)
            mDatabind.includeTitleBar.tbTitleBar.layoutParams = toolBarParams
        }
        bindListeners()
    }

        override fun onDestroy() {
        val jlWebView = mDatabind.webView
        // Child views are removed and the web view is destroyed before super.onDestroy.
        jlWebView.removeAllViews()
        jlWebView.destroy()
        super.onDestroy()
    }

        override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long,
    ) {
        // A null or empty download URL is ignored.
        if (!TextUtils.isEmpty(url)) {
            openInBrowser(url!!)
        }
    }

    override fun onPause() {
        super.onPause()
        mDatabind.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mDatabind.webView.onResume()
    }

    override fun retry() = loadUrl()
}
