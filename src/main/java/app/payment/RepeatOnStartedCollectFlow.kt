/*
 * Passes the view model's dialog results to a callback only while the lifecycle owner is at least
 * started.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

suspend fun repeatOnStartedCollectFlow(
    lifecycleOwner: LifecycleOwner,
    viewModel: PaymentMethodViewModel,
    collector: (Any?) -> Unit,
) {
    // Collection stops below STARTED and restarts on return, and dialogs sent meanwhile wait in
    // the buffered channel.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.collectPaymentMethodsFlow(collector)
    }
}
