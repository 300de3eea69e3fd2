/*
 * Fetches the FAQ for the user's fleet id, which comes from the repository's fleet provider.
 */
package app.subscription2

import tormevan.rider.data.subscription.Faq

class FetchFaqAction(private val repository: SubscriptionRepository) {
  suspend operator fun invoke(): Faq {
    return repository.api.fetchFaq(fleetId = repository.fleetProvider.getUserFleetId())
  }
}
