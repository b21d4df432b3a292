/*
 * Popup that shows a rules page from the given URL in a web view and keeps its confirm button
 * locked until the page has loaded and a three-second countdown has run. onCreate builds the web
 * view and registers the dialog as its loading listener. onPageFinished starts the countdown,
 * which ends by wiring the button to call the callback and dismiss. onDestroy detaches and
 * destroys the web view.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.garrilix.common.webview.JLWebView
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActionCallback2
import unnamed.Logger
import unnamed.WebLoadingListener

@SuppressLint("ViewConstructor")
class CashRedRuleDialog(
    private val activity: Activity,
    private val url: String,
    private val confirmCallback: ActionCallback2<Unit>
) : CenterPopupView(activity), WebLoadingListener {

    private var ruleContainer: FrameLayout? = null
    private var webView: JLWebView? = null
    /**
     * Set when the first countdown starts, so repeated onPageFinished calls do not start a second
     * one.
     */
    private var countdownStarted = false

    private fun initWebView() {
        ruleContainer = findViewById(R.id.ruleWebView)
        webView = JLWebView(activity, activity).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            loadUrl(this@CashRedRuleDialog.url)
            setWebLoadingListener(this@CashRedRuleDialog)
            Logger.info("CashRedRuleDialog", "loadUrl = ${this@CashRedRuleDialog.url}")
        }
        // Clears the container first so that only this web view sits in it.
        ruleContainer?.removeAllViews()
        ruleContainer?.addView(webView)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        startCountdown()
    }

    private fun startCountdown() {
        lifecycleScope.launch {
            // The check and the set run before the coroutine's first suspension on the lifecycle
            // scope's main dispatcher, so two loads cannot both pass it.
            if (countdownStarted) return@launch
            countdownStarted = true
            val okBtn = findViewById<TextView>(R.id.okBtn)
            // Shows (3), (2) and (1) for one second each; the click listener is attached only
            // after the loop, so earlier taps do nothing here.
            for (count in 3 downTo 1) {
                okBtn.text = "我已经知晓($count)"
                delay(1000L)
            }
            okBtn.text = "我已经知晓"
            okBtn.setOnClickListener {
                confirmCallback.invoke()
                dismiss()
            }
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) { }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) { }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {

    }

    override fun onLoadingUrl(view: WebView?, url: String?) {

    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) { }

    override fun getImplLayoutId(): Int = R.layout.dialog_cash_red_rule

    override fun getPopupWidth(): Int = 0

    override fun getPopupHeight(): Int = 0

    override fun onCreate() {
        super.onCreate()
        // Matches the first countdown label, so the button reads the same before the page loads.
        findViewById<TextView>(R.id.okBtn).text = "我已经知晓(3)"
        initWebView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is removed from its parent before destroy is called, and the field is cleared
        // afterwards.
        webView?.let {
            (it.parent as ViewGroup?)?.removeView(it)
            it.destroy()
        }
        webView = null
    }
}
