package app.booking.ui

import android.content.Context
import app.map.MapScope

suspend fun ZoneBadgeLoader(
    viewModel: BookingViewModel2, zoneSource: MapScope, context: Context,
) {
    // Suspends for as long as actions keeps emitting, handing each to RideEventHandler.
    viewModel.actions.collect(RideEventHandler(zoneSource, context))
}
