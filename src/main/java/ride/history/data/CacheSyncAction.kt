/*
 * When invoked, calls onUnauthorized on the repository's history event router.
 */
package ride.history.data

class CacheSyncAction(
    private val repository: RideHistoryRepository,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        repository.historyStore.onUnauthorized()
    }
}
