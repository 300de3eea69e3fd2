package app.booking.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import app.location.LocationObserver
import app.map.flow.MapFragmentState
import app.rental.RentDataSource
import app.scooter.ride.VehicleRepository
import app.startup3.AppRemoteSource
import app.startup3.SettingsRepository
import core.EventRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import state.StateWrapper
import testsupport.SignedInRider
import tormevan.core.data.map.Area
import tormevan.core.data.map.Coordinates
import tormevan.core.data.map.ZoneBadge
import tormevan.rider.database.zone.ZoneEntity

/**
 * The rental location sheet (rentSelectLocationRoute): the pickup lists the rental locations
 * stored on the device by name; a pickup with a single return location sets it as the return too,
 * and the return lists only the pickup's return locations.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookingViewModel2Test {
    private val rider = SignedInRider("rent-select-location-test")

    @After
    fun stop() = rider.stop()

    private fun location(id: Int, name: String, returns: List<Int>) = ZoneEntity(
        "${id}ParkZone", id, "ParkZone", Area("Polygon", emptyList()), null, 0, emptyList(), emptyList(),
        "Europe/Vilnius", ZoneBadge(name, Coordinates(54.68, 25.28)), controlFlow = "RENTAL", returnZoneIds = returns,
    )

    @Test
    fun aPickupWithOneReturnLocationSetsItAndNarrowsTheReturnList() {
        val events = EventRouter(rider.repository, rider.navigation)
        runBlocking { rider.database.zoneDao().insertZones(listOf(location(1, "Old town", listOf(2)), location(2, "Airport", listOf(2, 3)), location(3, "Bus station", listOf(3)))) }
        val rent = BookingViewModel2(
            RentDataSource(rider.api(), events, rider.moshi, rider.database.zoneDao(), rider.preferences),
            rider.preferences,
            LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
            VehicleRepository(rider.api(), rider.repository, events, rider.moshi),
            SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO },
            rider.navigation,
            StateWrapper(rider.navigation),
            CoroutineUtils(0) { throw it },
            rider.repository,
            events,
            MapFragmentState(),
            rider.database.zoneDao(),
            SavedStateHandle(),
        )
        rent.viewModelScope.launch { rent.zones.collect {} }
        @Suppress("UNCHECKED_CAST")
        val zones = rider.await { (rent.zones.value as List<ZoneEntity>).takeIf { it.size == 3 } }!!

        assertEquals(listOf(2 to "Airport", 3 to "Bus station", 1 to "Old town"), runBlocking { rent.toLocationOptions(zones, true) })
        rent.selectReturnZone(1, true)
        assertEquals(1 to 2, rent.pickupZoneId.value to rent.returnZoneId.value)
        assertEquals(listOf(2 to "Airport"), runBlocking { rent.toLocationOptions(zones, false) })
        rent.viewModelScope.cancel()
    }
}
