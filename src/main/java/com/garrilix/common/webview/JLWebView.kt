/*
 * Configures a WebView for the app's pages and routes its events: the WebViewClient and
 * WebChromeClient set in init pass each event to the optional WebLoadingListener after the default
 * handling. URL loads go through handleUrl, which keeps http, https and scheme-less URLs in the
 * view and starts any other scheme as an outside intent. File picking is a handshake:
 * onShowFileChooser keeps the page's callback and starts the picker with REQUEST_FILE_CHOOSER, and
 * the host must pass the result to onFileChooserResult. destroy() answers any open pick and drops
 * the listener and activity.
 */
package com.garrilix.common.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.WebLoadingListener

/**
 * The app's WebView: JavaScript and DOM storage on, http(s) links open in place, other schemes
 * (app links such as weixin:// or alipays://) are handed to the system. Page events go to the
 * [WebLoadingListener] set with [setWebLoadingListener]. A page's file picker is opened from
 * [activity]; the host passes the picked files back with [onFileChooserResult].
 */
class JLWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    /** The activity that opens file pickers and app links for the page. */
    var activity: Activity? = context.findHostActivity()

    private var loadingListener: WebLoadingListener? = null

    /**
     * The page's one open file request; kept between onShowFileChooser and onFileChooserResult and
     * answered at most once.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * The cast picks the two-argument primary constructor, since a bare null would also fit the
     * Activity? one.
     */
    constructor(context: Context) : this(context, null as AttributeSet?)

    constructor(context: Context, activity: Activity?) : this(context, null as AttributeSet?) {
        // Runs after the primary constructor, so the given activity, even null, replaces the one
        // found from context.
        this.activity = activity
    }

    init {
        // Runs after the fields above are set, so activity is already found when the clients are
        // installed.
        configure()
    }

    fun setWebLoadingListener(listener: WebLoadingListener?) {
        loadingListener = listener
    }

    /** Hands the files picked for the page (null when the pick was cancelled) back to it. */
    fun onFileChooserResult(results: Array<Uri>?) {
        fileCallback?.onReceiveValue(results)
        // Cleared after use, so a second result, or destroy(), does not answer the page twice.
        fileCallback = null
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configure() {
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptCanOpenWindowsAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_DEFAULT
        }
        webViewClient = object : WebViewClient() {
            // Both overloads route to handleUrl, so newer and older WebView versions treat links
            // the same.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                handleUrl(view, request.url.toString())

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handleUrl(view, url)

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Default handling first, then the listener; the same order holds for every event
                // below.
                loadingListener?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                loadingListener?.onPageFinished(view, url)
            }

            override fun onLoadResource(view: WebView, url: String?) {
                super.onLoadResource(view, url)
                loadingListener?.onLoadResource(view, url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                loadingListener?.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                loadingListener?.onReceivedHttpError(view, request, errorResponse)
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                loadingListener?.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                loadingListener?.onReceivedTitle(view, title)
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Without a host activity, false tells WebView the callback will not be called.
                val host = activity ?: return false
                // An earlier request still open gets null before it is replaced, so the page is
                // not left waiting.
                fileCallback?.onReceiveValue(null)
                fileCallback = filePathCallback
                return try {
                    host.startActivityForResult(fileChooserParams.createIntent(), REQUEST_FILE_CHOOSER)
                    true
                } catch (e: ActivityNotFoundException) {
                    // No app to pick with: the kept callback is dropped and false tells WebView it
                    // will not be called.
                    fileCallback = null
                    false
                }
            }
        }
    }

    private fun handleUrl(view: WebView, url: String): Boolean {
        loadingListener?.onLoadingUrl(view, url)
        val scheme = Uri.parse(url).scheme?.lowercase()
        // Matching ignores case, e.g. "HTTPS" stays; false lets the WebView load the URL itself.
        if (scheme == "http" || scheme == "https" || scheme == null) return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val starter: Context = activity ?: context
        // When the starter is not an activity, the new-task flag is needed to start from it.
        if (starter !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            starter.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app takes this link; the page stays where it is.
        }
        // True even when no app took the link, so the WebView never tries to load a non-web
        // scheme.
        return true
    }

    override fun destroy() {
        // Answers an open pick with null before tearing down, then drops the listener and activity
        // so the view holds neither.
        onFileChooserResult(null)
        loadingListener = null
        activity = null
        super.destroy()
    }

    companion object {
        /** The request code file pickers are started with. */
        const val REQUEST_FILE_CHOOSER = 0x5701
    }
}

/**
 * Walks the ContextWrapper chain, e.g. a themed wrapper around an activity, until it meets an
 * activity; a context that is neither gives null.
 */
private fun Context.findHostActivity(): Activity? {
    var current: Context? = this
    while (current != null) {
        if (current is Activity) return current
        current = (current as? ContextWrapper)?.baseContext
    }
    return null
}
