package app.subscription

import app.fetch.CachedFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first

class SubscriptionsFlowLoader(private val viewModel: SubscriptionViewModel, private val index: Int) {
    /**
     * Builds a fetcher over the fetch, cache and clear calls for area index. It returns only the
     * first value its flow emits.
     */
    suspend fun load(): Any {
        val repository = viewModel.subscriptionRepository
        return CachedFetcher(
            { repository.fetchSubscriptions(index) },
            Dispatchers.IO,
            { repository.cachedSubscriptions() },
            { repository.clearSubscriptions() }
        ).flow.first()
    }
}
