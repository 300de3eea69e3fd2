package app.subscription

import app.fetch.CachedFetcher
import app.subscription2.ObserveSubscriptionsFlowAction
import app.subscription2.PurchaseSubscriptionAction
import tormevan.rider.data.subscription.PurchaseResponse
import tormevan.rider.data.subscription.PurchaseResponseError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first

class SubscriptionsFlowLoader(private val viewModel: SubscriptionViewModel, private val index: Int) {
    /**
     * Builds a fetcher over the purchase of subscription index: a rejected purchase's error body
     * is read as its PurchaseResponseError, and a rejected session runs the observe step. It
     * returns only the first value its flow emits.
     */
    suspend fun load(): Any {
        val repository = viewModel.sessionFlow
        return CachedFetcher<PurchaseResponse>(
            { PurchaseSubscriptionAction(repository, index)() },
            Dispatchers.IO,
            { repository.argsDecoder.adapter(PurchaseResponseError::class.java).fromJson(it)!! },
            { ObserveSubscriptionsFlowAction(repository)() }
        ).flow.first()
    }
}
