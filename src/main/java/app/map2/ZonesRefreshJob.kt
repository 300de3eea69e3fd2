package app.map2

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.coroutineScope

/**
 * The zones reload that ReservationCollector and the vehicles' answers start: LoadRideFlow loads
 * the sharing zones of the rider's current fleet and language and stores them. A refused session
 * ends it (the zones fetcher's onUnauthorized, ZoneRefreshCoroutine); any other failed zones call
 * goes to the API's error handling instead of failing the map; cancellation is passed on.
 */
class ZonesRefreshJob(private val viewModel: SharingViewModel) {
    suspend fun run() {
        try {
            coroutineScope { LoadRideFlow(viewModel).invoke(this) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.errorRouter.handleNetworkError(e)
        }
    }
}
