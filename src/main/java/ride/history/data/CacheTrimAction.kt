package ride.history.data

import kotlin.coroutines.Continuation

class CacheTrimAction(
    private val repository: RideHistoryRepository,
) : suspend () -> Unit {
    /** The compiled suspend lambda's form, whose last argument is its (unused) continuation. */
    constructor(repository: RideHistoryRepository, completion: Continuation<*>?) : this(repository)

    /**
     * Runs the history store job; the body matches the other cache actions.
     */
    override suspend operator fun invoke() {
        repository.historyStore.onUnauthorized()
    }
}
