package ride.history.data

class CacheSyncAction(
    private val repository: RideHistoryRepository,
) {
    /**
     * Runs the history store job as the unauthorized handler for page loads.
     */
    suspend operator fun invoke() {
        repository.historyStore.onUnauthorized()
    }
}
