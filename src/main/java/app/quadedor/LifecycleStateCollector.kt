/*
 * Collects the view model's photoFile only while at least STARTED, discarding each value.
 */
package app.quadedor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun Lifecycle.LifecycleStateCollector(viewModel: QuadeDorViewModel) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.photoFile.collect { }
    }
}
