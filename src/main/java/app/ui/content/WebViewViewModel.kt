/*
 * Holds the web view screen's arguments, parsed once at construction from the saved navigation
 * state.
 */
package app.ui.content

import app.navigation.NavigationController
import com.squareup.moshi.Moshi.Builder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.net.URLDecoder
import tormevan.app.ui.screens.webview.WebViewArgs

class WebViewViewModel(
    savedStateHandle: SavedStateHandle,
    val navigator: NavigationController,
) : ViewModel() {
    val args: WebViewArgs

    init {
        // The route argument arrives URL-encoded and is decoded before parsing
        val decoder = Builder().build()
        // Throws at construction if the route carries no argument, so the screen cannot open
        // without one.
        val encodedArgument = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        val decodedArgument = URLDecoder.decode(encodedArgument, "utf-8")
        // A JSON null literal parses to null, which the cast then rejects with an exception.
        args = decoder.adapter(WebViewArgs::class.java)
            .fromJson(decodedArgument) as WebViewArgs
    }
}
