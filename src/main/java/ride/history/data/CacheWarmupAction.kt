/*
 * Calls the history router's onUnauthorized when invoked; downloadToCache hands it over as the
 * unauthorized handler.
 */
package ride.history.data

class CacheWarmupAction(
    private val repository: RideHistoryRepository,
) {
    suspend operator fun invoke() {
        repository.historyStore.onUnauthorized()
    }
}
