package ride.history.data

class CacheTrimAction(
    private val repository: RideHistoryRepository,
) : suspend () -> Unit {
    /**
     * Runs the history store job; the body matches the other cache actions.
     */
    override suspend operator fun invoke() {
        repository.historyStore.onUnauthorized()
    }
}
