/*
 * Runs a ScreenEventCollector for the view model in a new coroutine each time the owner reaches
 * STARTED, cancelling it when the owner stops.
 */
package app.map2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleStartedLaunch(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: SharingViewModel,
) {
     suspend operator fun invoke(scope: CoroutineScope) {
        val collector = ScreenEventCollector(viewModel)
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collector(this) }

    }


}
