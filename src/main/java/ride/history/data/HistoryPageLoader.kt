package ride.history.data

import kotlinx.coroutines.Dispatchers as DispatcherType
import app.fetch.CachedFetcher
import app.ui.payment.FlowConverter
import kotlinx.coroutines.flow.first
import tormevan.rider.data.ridehistory.RideHistoryListResponse

class HistoryPageLoader(
    private val repository: RideHistoryRepository,
    private val controlFlow: String,
) {
    /**
     * Each call builds a new fetcher for one page and waits for its first converted value.
     * A failed load opens the history's event router's error dialog; the page stays loading.
     */
    suspend operator fun invoke(page: Int): RideHistoryListResponse {
        val fetchPage = FetchPageAction(repository, page, controlFlow)
        val syncCache = CacheSyncAction(repository)
        val flow =
            CachedFetcher(request = fetchPage, dispatcher = DispatcherType.IO, onUnauthorized = syncCache).apply { onError = repository.historyStore::handleNetworkError }.flow
        return FlowConverter.convert(flow).first()
    }
}
