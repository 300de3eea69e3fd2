@file:JvmName("SnapshotState")

package app.compat.calls

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState as libraryCollectAsState
import androidx.compose.runtime.rememberUpdatedState as libraryRememberUpdatedState
import kotlinx.coroutines.flow.StateFlow

// Forwarders to androidx.compose.runtime.SnapshotStateKt.

/** StateFlow.collectAsState() on the caller's composer, in the library's default context. */
fun <T> collectAsState(flow: StateFlow<T>, composer: Composer, changed: Int): State<T> =
    composing(composer) { flow.libraryCollectAsState() }

/** rememberUpdatedState(newValue) on the caller's composer: a state that always holds the latest value. */
fun <T> rememberUpdatedState(newValue: T, composer: Composer): State<T> =
    composing(composer) { libraryRememberUpdatedState(newValue) }
