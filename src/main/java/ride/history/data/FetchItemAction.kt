package ride.history.data

import tormevan.rider.data.ridehistory.RideHistory

class FetchItemAction(
    private val repository: RideHistoryRepository,
    private val itemId: Int,
    private val controlFlow: String,
) : suspend () -> RideHistory {
    /**
     * Fetches a single history entry by its identifier and flow value.
     */
    override suspend operator fun invoke(): RideHistory = repository.api.fetchHistoryItem(itemId, controlFlow)
}
