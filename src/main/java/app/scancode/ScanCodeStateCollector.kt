/*
 * Watches the navigation back stack for the scan view model. It is launched either through
 * collect() or as a suspend lambda, and the continuation it is given is ignored.
 */
package app.scancode

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ScanCodeStateCollector(
    private val viewModel: ScanCodeViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form that LaunchScanFlow launches, as a suspend lambda of the scope. */
    constructor(viewModel: ScanCodeViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        // The back stack flow does not complete, so this call suspends until its coroutine is
        // cancelled.
        viewModel.navigationController.navController.currentBackStackEntryFlow.collect(
            ScanRouteActiveCollector(viewModel)
        )
    }
}
