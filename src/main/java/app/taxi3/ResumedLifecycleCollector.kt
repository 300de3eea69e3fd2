/*
 * Runs viewModel.startSearch each time the owner's lifecycle reaches RESUMED, cancels it on pause,
 * and restarts it on the next resume until the owner is destroyed.
 */
package app.taxi3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class ResumedLifecycleCollector(
    val lifecycleOwner: LifecycleOwner,
    val viewModel: TaxiWhereToGoViewModel,
): suspend CoroutineScope.()-> Unit {

    override suspend fun invoke(scope: CoroutineScope) : Unit {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.startSearch()
        }
    }
}
