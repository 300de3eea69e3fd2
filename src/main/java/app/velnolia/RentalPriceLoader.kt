package app.velnolia

import app.fetch.CachedFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import rent.PriceLambda
import app.rental.ResetSourceLambda as PriceResetLambda

internal suspend fun load(viewModel: VelnoLiaViewModel, startDate: String, endDate: String) {
    val vehicleId = viewModel.args.vehicleId
    val calendarRepository = viewModel.calendarRepository
    val startZoneId = viewModel.args.startZoneId
    val endZoneId = viewModel.args.endZoneId
    // Fetches prices for the vehicle, zones and date range on the IO dispatcher and suspends until
    // the fetcher's first result.
    CachedFetcher(
        PriceLambda(calendarRepository, startDate, endDate, vehicleId, startZoneId, endZoneId, null),
        Dispatchers.IO,
        null,
        PriceResetLambda(calendarRepository),
        20
    ).flow.first()
}

/** [load] for the dates [startDate] to [endDate], as a request's block. */
class RentalPriceLoader(
    private val viewModel: VelnoLiaViewModel,
    private val startDate: String,
    private val endDate: String,
    // The caller's completion; the launched coroutine brings its own.
    continuation: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = load(viewModel, startDate, endDate)
}
