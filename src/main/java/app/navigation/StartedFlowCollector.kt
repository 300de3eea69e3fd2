package app.navigation

import D0.e0_2
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.ui.state.HomeViewModel

private suspend fun NavigationDispatcher.startedFlowCollector(
    lifecycle: Lifecycle,
    context: Context,
    navController: e0_2,
    mapAlreadyInitialized: Int,
) {
    // Events are only collected while the lifecycle is at least STARTED; collection is cancelled
    // on stop and restarts from the flow on the next start.
    events.flowWithLifecycle(
        lifecycle,
        Lifecycle.State.STARTED,
    ).collect(
        HomeViewModel(
            context = context,
            navController = navController,
            mapAlreadyInitialized = mapAlreadyInitialized,
        ),
    )
}
