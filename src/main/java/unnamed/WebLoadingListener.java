/*
 * Every callback has an empty default body, so a host implements the interface and overrides only
 * the loading events it handles, and the rest are dropped.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * Page-loading events a web view passes on to its host; the host overrides those it needs.
 */
public interface WebLoadingListener {

    default void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    default void onPageFinished(WebView view, String url) {
    }

    default void onProgressChanged(WebView view, int newProgress) {
    }

    default void onReceivedTitle(WebView view, String title) {
    }

    /**
     * The two error callbacks keep WebViewClient's split: onReceivedError is for a load that
     * failed, onReceivedHttpError for a reply with an error status.
     */
    default void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    default void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    }

    default void onLoadResource(WebView view, String url) {
    }

    default void onLoadingUrl(WebView view, String url) {
    }
}
