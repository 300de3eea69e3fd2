/*
 * Forwards cancel events to onEvent only while lifecycle is at least STARTED; events sent
 * meanwhile stay in the channel until collection restarts.
 */
package bravevan

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

private suspend fun collectCancelEvents(
    viewModel: CancelBraveVanViewModel,
    lifecycle: Lifecycle,
    onEvent: (ToRefresh) -> Unit,
) {
    viewModel.cancelEvents.flowWithLifecycle(
        lifecycle,
        Lifecycle.State.STARTED,
    ).collect {
        onEvent(it)
    }
}
