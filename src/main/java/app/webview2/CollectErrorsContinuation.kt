/*
 * Suspending function object that collects the controller's event flow into an ErrorCollector;
 * collecting a shared flow never completes, so invoke ends only by cancellation or exception.
 */
package app.webview2

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope

internal class CollectErrorsContinuation(
    private val controller: WebViewController,
    private val webView: WebView,
) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        controller.events.collect(ErrorCollector())
    }
}
