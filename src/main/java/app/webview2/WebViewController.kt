/*
 * Holds the WebView event stream and two observable flags; loadWebView moves to the main
 * dispatcher and collects events there until its coroutine is cancelled.
 */
package app.webview2

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class WebViewController {
    /**
     * Has no replay or buffer, so events emitted while nothing collects are dropped.
     */
    val events = MutableSharedFlow<WebViewCallbackEvent>()
    val isLoading: MutableState<Boolean> = mutableStateOf(false)
    val isReady: MutableState<Boolean> = mutableStateOf(false)

    // Collects events on the main thread until cancelled.
    suspend fun loadWebView(webView: WebView): Nothing =
        withContext(Dispatchers.Main, CollectErrorsContinuation(this, webView))
}
