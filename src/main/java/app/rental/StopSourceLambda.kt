/*
 * Exposes a parameterless suspend function that calls the event router's onUnauthorized.
 */
package app.rental

class StopSourceLambda(private val dataSource: RentDataSource) : suspend () -> Unit {
    override suspend operator fun invoke() { dataSource.eventRouter.onUnauthorized() }
}
