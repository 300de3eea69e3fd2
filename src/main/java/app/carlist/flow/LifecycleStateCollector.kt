/*
 * Runs the view model's resetHome each time the owner reaches CREATED, cancels it when the owner
 * drops below, and suspends until destroyed.
 */
package app.carlist.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

private class LifecycleStateCollector(private val lifecycle: LifecycleOwner, private val viewModel: CarListViewModel) {

    suspend fun run() {
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.resetHome()
        }
    }
}
