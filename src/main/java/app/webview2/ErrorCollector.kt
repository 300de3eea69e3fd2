package app.webview2

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs the load errors among a web view's callback events; the other events pass without effect.
 */
class ErrorCollector : FlowCollector<WebViewCallbackEvent> {
    override suspend fun emit(value: WebViewCallbackEvent) {
        if (value is WebViewCallbackEvent.ReceivedError) {
            val error = value.error
            Log.w("WebView", "Load error ${error.error.errorCode} for ${error.request?.url}: ${error.error.description}")
        }
    }
}
