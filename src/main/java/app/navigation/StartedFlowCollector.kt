/*
 * Collects events only while lifecycle is at least STARTED, handing each to a ToastCollector with
 * context, toastState and yOffset; returns once the lifecycle is destroyed.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import android.widget.Toast

suspend fun NavigationDispatcher.startedFlowCollector(
    lifecycle: Lifecycle,
    context: Context,
    toastState: MutableState<Toast?>,
    yOffset: Int,
) {
    events.flowWithLifecycle(
        lifecycle,
        Lifecycle.State.STARTED,
    ).collect(
        ToastCollector(
            context = context,
            toastState = toastState,
            yOffset = yOffset,
        ),
    )
}
