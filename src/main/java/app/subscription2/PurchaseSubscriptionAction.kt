/*
 * Purchases the subscription whose id was given at construction and returns the API's success
 * response unchanged.
 */
package app.subscription2

import tormevan.rider.data.subscription.PurchaseResponseSuccess

class PurchaseSubscriptionAction(private val repository: SubscriptionRepository, private val subscriptionId: Int) {

  suspend operator fun invoke(): PurchaseResponseSuccess {
    return repository.api.purchaseSubscription(subscriptionId)
  }}
