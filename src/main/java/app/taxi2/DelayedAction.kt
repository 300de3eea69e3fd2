/*
 * Waits a given number of seconds and then asks the view model to load the taxi classes again,
 * with its answer handled for the pending ride screen state.
 */
package app.taxi2

import app.location2.RideScreenState
import app.location2.TaxiViewModelCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedAction(
    private val delaySeconds: Int,
    private val viewModel: TaxiRequestRideViewModel,
    private val callback: CoroutineScope,
    private val pendingState: RideScreenState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Multiplying by 1000L makes the product a Long, so 3 seconds gives 3000 ms and large
        // values cannot overflow Int.
        delay(this.delaySeconds * 1000L)
        with(this.viewModel) {
            // The stored scope is used for the load. Because launchRequest cancels the previous
            // scheduled job, a later delayed load replaces an earlier one that is still running.
            launchRequest(
                resultHandler = TaxiViewModelCallback(
                    this@DelayedAction.pendingState,
                    8
                ),
                scope = this@DelayedAction.callback
            )
        }
    }
}
