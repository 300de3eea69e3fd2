/*
 * Collects the view model's actions and hands each event to a RideEventHandler built from the map
 * and context.
 */
package app.booking.ui

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import app.map.MapEvent

suspend fun ZoneBadgeLoader(
    viewModel: BookingViewModel2, zoneSource: GoogleMap, context: Context,
) {
    viewModel.actions.collect(RideEventHandler(zoneSource, context, null) as suspend (MapEvent) -> Unit)
}
