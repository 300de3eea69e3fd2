/*
 * When invoked, requests one page of a history category from the API; HistoryPageLoader hands it
 * to a CachedFetcher as the request.
 */
package ride.history.data

import tormevan.rider.data.ridehistory.RideHistoryListResponse

class FetchPageAction(
    private val repository: RideHistoryRepository,
    private val page: Int,
    private val controlFlow: String,
) : suspend () -> RideHistoryListResponse {
    override suspend operator fun invoke(): RideHistoryListResponse =
        repository.api.fetchHistoryPage(page, controlFlow)
}
