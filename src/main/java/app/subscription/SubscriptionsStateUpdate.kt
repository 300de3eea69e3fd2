package app.subscription

import tormevan.rider.data.subscription.Subscription
import tormevan.rider.data.subscription.SubscriptionsResponse

/**
 * Applies a loaded subscriptions response to the screen state: loading ends, and the selection is
 * kept, or else the first subscription listed is selected; with an active subscription nothing
 * is selected.
 */
class SubscriptionsStateUpdate(private val response: SubscriptionsResponse) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        val current = state as SubscriptionViewState
        var next: Subscription? = null
        if (!response.isActiveSubscriptionFlow) {
            next = current.selectedSubscription ?: response.subscriptions.firstOrNull()
        }
        return current.copy(isLoading = false, isSubscriptionsForAreaLoading = false, selectedSubscription = next)
    }
}
