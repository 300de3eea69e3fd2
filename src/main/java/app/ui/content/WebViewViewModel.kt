package app.ui.content

import app.navigation.NavigationController
import Rc.B_2
import Rc.y_2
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
        val decoder = B_2(y_2(0))
        // Without this argument the screen cannot start, so construction throws instead of using
        // defaults.
        val encodedArgument = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        val decodedArgument = URLDecoder.decode(encodedArgument, "utf-8")
        // The decoded string must describe a WebViewArgs, or the cast fails while the view model
        // is being created.
        args = decoder.a(WebViewArgs::class.java)
            .b(decodedArgument) as WebViewArgs
    }
}
