/*
 * Cancels the subscription fixed at construction through the repository's API client.
 */
package app.subscription2

class CancelSubscriptionAction(private val repository: SubscriptionRepository, private val subscriptionId: Int) {
  suspend operator fun invoke() {
    repository.api.cancelSubscription(subscriptionId)
  }
}
