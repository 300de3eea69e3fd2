package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.ui.util.ScopedViewModel
import kotlinx.coroutines.flow.Flow

/**
 * Hands each one-off event of [viewModel] (its eventFlow) to [onEvent] while the screen is at
 * least started; events sent while it is stopped wait in the view model's channel until it starts
 * again. The collection starts once for each entry into the composition, with the view model, the
 * lifecycle and the block of that first pass.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> collectEvents(viewModel: ScopedViewModel, onEvent: suspend (T) -> Unit) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    LaunchedEffect(Unit) {
        (viewModel.eventFlow as Flow<T>)
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .collect { event -> onEvent(event) }
    }
}
