package app.webview

import android.webkit.WebView
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits the current delay, then reloads the page unless it has loaded and waits a second longer next time
class ReloadWebViewJob(
    private val clock: MutableLongState,
    private val state: PaymentWebViewClient,
    private val webViewRef: MutableState<WebView?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reads the delay before waiting, so a change made meanwhile applies only to the next run.
        delay(clock.longValue)
        if (!state.pageStarted) {
            webViewRef.value?.reload()
            // Backs off linearly: with a 2000 ms clock, failed runs wait 2000, then 3000, then
            // 4000 ms.
            clock.longValue = clock.longValue + 1000
        }
    }
}
