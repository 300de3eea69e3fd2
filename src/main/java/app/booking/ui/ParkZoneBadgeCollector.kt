/*
 * Narrows each emitted zone list to park zones that carry a badge, sorts them with
 * ZoneBadgeComparator and, unless showAllZones is set, keeps only the return zones of the current
 * pickup zone. It then forwards (id, badge text) pairs to the delegate.
 */
package app.booking.ui

import kotlinx.coroutines.flow.FlowCollector
import tormevan.rider.database.zone.ZoneEntity

class ParkZoneBadgeCollector(
    val delegate: FlowCollector<List<Pair<Int, String>>>,
    private val showAllZones: Boolean,
    private val viewModel: BookingViewModel2
) : FlowCollector<List<ZoneEntity>> {

    override suspend fun emit(value: List<ZoneEntity>) {
        var zones = value.filter { it.type == "ParkZone" && it.badge != null }
        zones = zones.sortedWith(ZoneBadgeComparator())
        // Limit to the zones the selected pickup zone allows returning to
        if (!showAllZones) viewModel.pickupZoneId.value?.let { pickUpZoneId ->
            val pickupZone = value.firstOrNull { pickUpZoneId == it.id }
            // An unknown pickup id leaves pickupZone null, which empties the list; a null
            // pickupZoneId skips narrowing.
            zones = zones.filter { it.id in pickupZone?.returnZoneIds.orEmpty() }
        }
        // The first filter already removed zones without a badge.
        delegate.emit(zones.map { it.id to it.badge!!.text })
    }
}
