/*
 * Hosts Compose content in a separate dialog window and ties side work to composition.
 * ComposeDialogHost builds a DialogHostWindow, shows it while the host is composed, dismisses it
 * when the host leaves, and refreshes its parameters on every recomposition. LaunchedLoader runs
 * one loader coroutine per key set, and ContentBox hands measuring to ContentMeasurePolicy.
 */
package app.ui.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import app.dialog.ContentMeasurePolicy
import app.dialog.DefaultBuilder
import app.dialog.DialogHostWindow
import app.map.LoaderState
import app.mapview.MapScope
import java.util.UUID

@Composable
fun ComposeDialogHost(
    onDismissRequest: () -> Unit,
    properties: DefaultBuilder = DefaultBuilder(7),
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val compositeContext = rememberCompositionContext()
    // Wrapping content in updated state lets the window compose the newest lambda without being
    // rebuilt.
    val content2 = rememberUpdatedState(content)
    val dialogId = rememberSaveable { UUID.randomUUID() }
    // Only view and density are keys, so the window is rebuilt only when they change;
    // layoutDirection and the callbacks are refreshed by the SideEffect instead.
    val dialogLayout = remember(view, density) {
        DialogHostWindow(
            onDismissRequest,
            properties,
            view,
            layoutDirection,
            density,
            dialogId
        ).apply {
            // The caller's composition context becomes the parent, so the dialog content sees the
            // caller's composition locals.
            hostView.setParentCompositionContext(compositeContext)
            hostView.content = { content2.value() }
            hostView.createOnAttach = true
            hostView.createComposition()
        }
    }
    // Show and dismiss are paired per window, so a rebuilt window first dismisses the old one.
    DisposableEffect(dialogLayout) { // key1 = dialogLayout
        dialogLayout.show()
        onDispose { dialogLayout.dismiss() }
    }
    SideEffect {
        dialogLayout.updateParameters(onDismissRequest, properties, layoutDirection)
    }
}

@Composable
fun LaunchedLoader(
    scope: MapScope,
    onLoad: () -> Unit,
    loaderState: LoaderState,
    items: List<Any>,
    index: Int
) {
    val context = LocalContext.current
    // The false key never changes, so the load restarts only when scope, items or index change; a
    // running load keeps the context, loaderState and onLoad captured at launch.
    val keys = arrayOf(scope, items, false, index)
    LaunchedEffect(*keys) {
        loaderState.load(context, scope, items, onLoad)
    }
}

@Composable
fun ContentBox(modifier: Modifier, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier, measurePolicy = ContentMeasurePolicy)
}
