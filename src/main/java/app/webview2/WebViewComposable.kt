/*
 * Returns composable lambdas instead of composing directly, so callers can hand them over as
 * content slots. webViewBoxContent turns the box constraints into FrameLayout params, one axis at
 * a time: a fixed width with a non-fixed height gives MATCH_PARENT by WRAP_CONTENT, and everything
 * then goes to WebViewHost. sheetContent stacks the caller's header above a white panel with 24dp
 * top corners.
 */
package app.webview2

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import components.SheetBody
import components.SheetHeader
import components.clipToShape
import sheet.BottomSheetController

// Sizes the WebView to fill fixed constraints and wrap its content otherwise.
internal fun webViewBoxContent(
    state: WebViewState,
    captureBackPresses: Boolean,
    controller: WebViewController,
    onCreated: (WebView) -> Unit,
    onDispose: (WebView) -> Unit,
    client: AppWebViewClient,
    chromeClient: AppWebChromeClient,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val width = if (constraints.hasFixedWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
    val height = if (constraints.hasFixedHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
    val layoutParams = FrameLayout.LayoutParams(width, height)
    WebViewHost(state, layoutParams, captureBackPresses, controller, onCreated, onDispose, client, chromeClient)
}

// Header content above a rounded panel with an optional title row and the body.
internal fun sheetContent(
    header: @Composable ColumnScope.() -> Unit,
    title: String?,
    onClose: () -> Unit,
    subtitle: String?,
    showBody: Boolean,
    sheetController: BottomSheetController,
    body: @Composable () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Column {
        header()
        Column(
            Modifier
                .clipToShape(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(Color.White)
        ) {
            // With a null title no header row is drawn, and subtitle and onClose go unused.
            if (title != null) {
                SheetHeader(title, subtitle, onClose)
            }
            Box {
                // Whether and how body is shown is left to SheetBody, which receives showBody and
                // the sheet controller.
                SheetBody(showBody, sheetController, body)
            }
        }
    }
}
