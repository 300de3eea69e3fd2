package ride.history.data

class CacheTrimAction(
    private val repository: RideHistoryRepository,
) {
    /**
     * Runs the history store job; the body matches the other cache actions.
     */
    suspend operator fun invoke() {
        repository.historyStore.execute()
    }
}
