package app.webview2

import android.webkit.WebView
import androidx.compose.runtime.snapshotFlow
import app.branch.EventCollector
import kotlinx.coroutines.CoroutineScope
import selectors.StateSelector

internal class CollectWebViewContinuation(
    private val state: WebViewState,
    private val webView: WebView,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Emits the selector's value whenever the snapshot state it reads changes, skipping equal
        // consecutive values, until cancelled.
        snapshotFlow(StateSelector(6, state)).collect(EventCollector(3, webView))
    }
}
