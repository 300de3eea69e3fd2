/*
 * Runs LocationPollingLoop, imported here as AlertLocationCollector, each time owner reaches
 * STARTED. The loop is cancelled when the owner drops below STARTED, and the call returns once the
 * owner is destroyed.
 */
package app.location.alert

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import app.location.alert.LocationPollingLoop as AlertLocationCollector

class LocationOwnerCollector(

    private val owner: LifecycleOwner,
    private val viewModel: LocationAlertViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
        ) {
            AlertLocationCollector(viewModel)(this)
        }
    }
}
