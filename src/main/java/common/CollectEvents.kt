package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Hands each value of [flow] to [onEvent] while the screen is at least started. The collection
 * restarts when the flow or the lifecycle changes.
 */
@Composable
fun <T> CollectEvents(flow: Flow<T>, onEvent: suspend (T) -> Unit) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    LaunchedEffect(flow, lifecycle) {
        flow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { onEvent(it) }
    }
}
