/*
 * Hosts a JLWebView that loads the page named by the launching intent's url extra and exposes a
 * JavaScript bridge called android to it. initView reads the url and id extras, builds the bridge
 * and puts the web view into the layout container, then loads the page. The bridge's getId returns
 * the id extra, and its close callback finishes the activity. Lifecycle calls, back navigation and
 * file-chooser results all go to the same web view instance.
 */
package com.garrilix.walk.home.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface

import com.garrilix.common.utils.ActivityUtils
import com.garrilix.common.webview.BaseJsInterface
import com.garrilix.common.webview.JLWebView
import com.garrilix.common.webview.WebViewViewModel
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ActivityReportWebBinding

import unnamed.ScreenUtils

class WebReportActivity : BaseDbActivity<WebViewViewModel, ActivityReportWebBinding>() {
    /**
     * Both fields default to an empty string when the matching extra is missing.
     */
    private var url: String = ""
    private var reportId: String = ""

    /**
     * Created lazily on first use, which happens in setupWebView during initView.
     */
    private val jlWebView: JLWebView by lazy { JLWebView(this,this) }

    override fun layoutId(): Int {
        return R.layout.activity_report_web
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(){
        // Every method except getId simply delegates to BaseJsInterface. Each one carries
        // @JavascriptInterface because page scripts can reach only annotated methods.
        jlWebView.addJavascriptInterface(object : BaseJsInterface(this) {
            @JavascriptInterface
            override fun getAppId(): String {
                return super.getAppId()
            }

            @JavascriptInterface
            override fun getVersion(): String {
                return super.getVersion()
            }

            @JavascriptInterface
            override fun getUid(): String {
                return super.getUid()
            }

            @JavascriptInterface
            override fun getCurHost(): String {
                return super.getCurHost()
            }

            @JavascriptInterface
            override fun getCurChannel(): String {
                return super.getCurChannel()
            }

            @JavascriptInterface
            override fun getId(): String {
                return reportId
            }
        }.apply {
            this.setCloseListener({
                finish()
            })
        }
            , "android")
        // The container is cleared first, so this web view is the only child shown.
        mDatabind.webContainer.removeAllViews()
        mDatabind.webContainer.addView(jlWebView)
    }

    private fun loadUrl2(){
        jlWebView.loadUrl(url)
    }
    override fun initView(savedInstanceState: Bundle?) {
        url = intent.getStringExtra("url") ?: ""
        reportId = intent.getStringExtra("id") ?: ""
        ActivityUtils.initActivity(this)
        this.setupWebView()
        this.loadUrl2()
    }

 /**
  * Passes the picked file URIs to the web view. results stays null when the pick was cancelled or
  * returned no intent; a RESULT_CANCELED result, for example, hands null to onFileChooserResult.
  */
 override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)
        var results: Array<Uri>? = null
        // Collect the chosen files; a single data URI takes precedence over clip data
        if (resultCode == Activity.RESULT_OK && data != null) {
            val dataString = data.dataString
            val clipData = data.clipData
            if (clipData != null) {
                results = Array(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
            }
            if (dataString != null) {
                results = arrayOf(Uri.parse(dataString))
            }
        }
        jlWebView.onFileChooserResult(results)
    }
    /**
     * Back steps through the page history first and closes the activity only when no earlier page
     * is left.
     */
    override fun onBackPressed() {
        if (jlWebView.canGoBack()) {
            jlWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils.setStatusBarTransparent(this)
        ScreenUtils.setNavigationBarTransparent(this)
    }

    override fun onPause() {
        super.onPause()
        jlWebView.onPause()
    }

    override fun onResume() {
        super.onResume()
        jlWebView.onResume()
    }

    /**
     * The web view is destroyed and detached from its container before the base class runs its own
     * teardown.
     */
    override fun onDestroy() {
        jlWebView.destroy()
        mDatabind.webContainer.removeView(jlWebView)
        super.onDestroy()
    }
}
