/*
 * Suspending function object that turns the WebViewState into a snapshot flow through
 * WebContentSelector and passes each new value to a WebContentLoader bound to the WebView.
 */
package app.webview2

import android.webkit.WebView
import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.web.WebViewState
import kotlinx.coroutines.CoroutineScope

internal class CollectWebViewContinuation(
    private val state: WebViewState,
    private val webView: WebView,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow(WebContentSelector(state)).collect(WebContentLoader(webView))
    }
}
