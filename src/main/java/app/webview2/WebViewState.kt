package app.webview2

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * The state of one web view as Compose state: what it shows, how far loading has got, the page's
 * title and icon, and the errors of the current page. The clients write it, the screen reads it.
 */
class WebViewState(webContent: WebContent) {
    /** The last url that a page started loading from; null before the first. */
    var lastLoadedUrl: String? by mutableStateOf(null)

    /** What the web view should show; the host loads it again whenever it changes. */
    var content: WebContent by mutableStateOf(webContent)

    var loadingState: LoadingState by mutableStateOf(LoadingState.Initializing)

    /** True until the current page has finished loading. */
    val isLoading: Boolean
        get() = loadingState !is LoadingState.Finished

    var pageTitle: String? by mutableStateOf(null)

    var pageIcon: Bitmap? by mutableStateOf(null)

    /** Errors of the page being loaded; cleared when the next page starts. */
    val errorsForCurrentRequest: SnapshotStateList<WebViewError> = mutableStateListOf()

    /** The web view's saved state; a new web view restores it when set. */
    var bundle: Bundle? = null

    /** The web view showing this state, published once it is set up; null before and after. */
    val webView: MutableState<WebView?> = mutableStateOf(null)
}
