/*
 * Suspending function object that delegates to WebViewController.loadWebView, so it stays
 * suspended for as long as that call keeps collecting.
 */
package app.webview2

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope

internal class LoadWebViewContinuation(
    private val controller: WebViewController,
    private val webView: WebView,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.loadWebView(webView)
    }
}
