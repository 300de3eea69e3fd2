package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow

/**
 * The values of [flow] as state: it starts at [initial] and takes each value that the flow emits
 * while this stays in the composition. A new flow starts over from [initial].
 */
@Composable
fun <T> collectedState(flow: Flow<T>, initial: T): MutableState<T> {
    val state = remember(flow) { mutableStateOf(initial) }
    LaunchedEffect(flow) {
        flow.collect { state.value = it }
    }
    return state
}
