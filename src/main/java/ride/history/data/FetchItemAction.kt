package ride.history.data

import kotlin.coroutines.Continuation

import tormevan.rider.data.ridehistory.RideHistory

class FetchItemAction(
    private val repository: RideHistoryRepository,
    private val itemId: Int,
    private val controlFlow: String,
) : suspend () -> RideHistory {
    /** The compiled suspend lambda's form, whose last argument is its (unused) continuation. */
    constructor(repository: RideHistoryRepository, itemId: Int, controlFlow: String, completion: Continuation<*>?) : this(repository, itemId, controlFlow)

    /**
     * Fetches a single history entry by its identifier and flow value.
     */
    override suspend operator fun invoke(): RideHistory = repository.api.fetchHistoryItem(itemId, controlFlow)
}
