/*
 * Passes an unauthorized response to the repository's event router, either directly or through a
 * suspend function object given to a fetcher.
 */
package app.scooter.ride

@Suppress("RedundantSuspendModifier")
internal suspend fun expiryCheck(repository: VehicleRepository) {
    repository.delayer.onUnauthorized()
}

/** [expiryCheck] as a fetcher's unauthorized handler. */
class ExpiryCheckContinuation(private val repository: VehicleRepository) : suspend () -> Unit {
    override suspend fun invoke() = expiryCheck(repository)
}
