/*
 * Builds its card, WebView and close mark in code. The url travels in the fragment arguments, and
 * onCreateView loads it. onStart sizes the window to 85% of the screen width with a wrapped
 * height. onDestroyView detaches and destroys the WebView and drops the reference, so nothing
 * holds the web view after the view is gone.
 */
package com.garrilix.common.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows a rules page (an H5 url) in a centred card with a close mark. [isShown] tells whether it
 * is on screen, so callers do not stack a second one.
 */
class RulesH5DialogFragment : DialogFragment() {

    /**
     * Held only from onCreateView to onDestroyView, so the view can be destroyed there.
     */
    private var webView: WebView? = null

    /** Whether this dialog is currently added and showing. */
    fun isShown(): Boolean = isAdded && dialog?.isShowing == true

    /** Shows the page at [url]; nothing happens while the manager's state is saved. */
    fun showWithContent(manager: FragmentManager, url: String?, tag: String?) {
        // isAdded stops a second show of the same instance. Showing after the state is saved would
        // throw, so the call is dropped instead.
        if (isAdded || manager.isStateSaved) return
        // Kept in arguments rather than a field, so the url is still there if the system
        // re-creates the fragment.
        arguments = Bundle().apply { putString(KEY_URL, url) }
        show(manager, tag)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val card = FrameLayout(context).apply {
            background = GradientDrawable().apply {
                cornerRadius = dp(12f).toFloat()
                setColor(Color.WHITE)
            }
            setPadding(dp(12f), dp(32f), dp(12f), dp(12f))
        }
        val web = WebView(context).apply {
            // JavaScript and DOM storage are on, so script-driven pages render. The plain
            // WebViewClient keeps link navigation inside this WebView rather than handing it to a
            // browser.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            setBackgroundColor(Color.TRANSPARENT)
        }
        webView = web
        // The height is fixed at 380 dp, so longer pages scroll inside the WebView.
        card.addView(web, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(380f)))
        val close = TextView(context).apply {
            text = "×"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            setTextColor(Color.GRAY)
            setPadding(dp(8f), 0, dp(8f), 0)
            // Unlike plain dismiss, this still closes the dialog after the state is saved, without
            // throwing.
            setOnClickListener { dismissAllowingStateLoss() }
        }
        card.addView(close, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP
        ).apply { topMargin = -dp(30f) })
        // A null or empty url leaves the WebView blank.
        arguments?.getString(KEY_URL)?.takeIf { it.isNotEmpty() }?.let { web.loadUrl(it) }
        return card
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // For example, a 1080 px wide screen gives a 918 px window.
            val width = (resources.displayMetrics.widthPixels * 0.85f).toInt()
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroyView() {
        webView?.let { web ->
            (web.parent as? ViewGroup)?.removeView(web)
            web.destroy()
        }
        webView = null
        super.onDestroyView()
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    companion object {
        private const val KEY_URL = "url"

        @JvmStatic
        fun newInstance(): RulesH5DialogFragment = RulesH5DialogFragment()
    }
}
