/*
 * Each time the lifecycle reaches STARTED, a new PaymentResultHandler for the view model runs in
 * the repeat block's scope; it is cancelled when the lifecycle drops below STARTED, and invoke
 * suspends until the lifecycle is destroyed.
 */
package app.taxi2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class CollectOnStarted(
    private val lifecycle: Lifecycle,
    private val viewModel: TaxiRequestRideViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        this.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            (PaymentResultHandler(
                this@CollectOnStarted.viewModel, null
            ) as suspend (CoroutineScope) -> Unit).invoke(this)
        }
    }
}
