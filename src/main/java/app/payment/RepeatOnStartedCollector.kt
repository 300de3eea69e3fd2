/*
 * Runs the view model's add-flow completion each time the lifecycle owner reaches STARTED.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

suspend fun repeatOnStartedCollector(
    lifecycleOwner: LifecycleOwner,
    viewModel: PaymentMethodViewModel,
) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each return to STARTED after a stop runs completion again.
        viewModel.completeFlow()
    }
}
