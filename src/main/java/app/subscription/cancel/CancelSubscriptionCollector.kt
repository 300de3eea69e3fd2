/*
 * Sends the cancel request for the subscription named in the view model's arguments.
 */
package app.subscription.cancel

import kotlinx.coroutines.flow.collect

// Cancels the subscription given in the screen's arguments.
class CancelSubscriptionCollector(private val viewModel: CancelSubscriptionViewModel) {

    suspend operator fun invoke() {
        val cancelRepository = viewModel.cancelRepository
        val subscriptionId = viewModel.args.subscriptionId

        // Emitted values are ignored, and the call suspends until the returned flow completes.
        cancelRepository.cancelSubscription(subscriptionId)
            .collect()
    }
}
