package app.velnolia

import app.fetch.CachedFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import rent.PriceLambda
import rent.PriceResetLambda

internal suspend fun load(viewModel: VelnoLiaViewModel, startDate: String, endDate: String) {
    val vehicleId = viewModel.args.vehicleId
    val calendarRepository = viewModel.calendarRepository
    val startZoneId = viewModel.args.startZoneId
    val endZoneId = viewModel.args.endZoneId
    // Fetches prices for the vehicle, zones and date range on the IO dispatcher and suspends until
    // the flow completes.
    CachedFetcher(
        PriceLambda(calendarRepository, startDate, endDate, vehicleId, startZoneId, endZoneId, null),
        Dispatchers.IO,
        null,
        PriceResetLambda(calendarRepository, null),
        20
    ).flow.collect()
}
