/*
 * Runs viewModel.startRoute each time the owner's lifecycle reaches CREATED, cancels it when the
 * lifecycle drops below, and suspends until the lifecycle is destroyed.
 */
package app.taxi3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class CreatedLifecycleCollector(
    val lifecycleOwner: LifecycleOwner,
    val viewModel: TaxiWhereToGoViewModel,
): suspend CoroutineScope.()-> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.startRoute()
        }
    }
}
