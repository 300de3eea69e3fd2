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
import tormevan.rider.database.zone.ZoneEntity

/**
 * The rental location sheet (rentSelectLocationRoute): the rental screen loads the rental fleet's
 * locations from the server into the device's zones; the pickup lists them by name, a pickup with
 * a single return location sets it as the return too, and the return lists only the pickup's
 * return locations.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookingViewModel2Test {
    private val rider = SignedInRider("rent-select-location-test")

    @After
    fun stop() = rider.stop()

    @Test
    fun aPickupWithOneReturnLocationSetsItAndNarrowsTheReturnList() {
        val events = EventRouter(rider.repository, rider.navigation)
        val fleetId = rider.backend.data.fleets.values.first { it.rental }.id
        runBlocking { rider.preferences.setRentalFleetId(fleetId) }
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
        val (airport, station) = rider.backend.data.zones.values.filter { it.type == "rental_location" }.map { it.id }

        assertEquals(listOf(airport to "Airport", station to "Central station"), runBlocking { rent.toLocationOptions(zones, true) })
        rent.selectReturnZone(station, true)
        assertEquals(station to station, rent.pickupZoneId.value to rent.returnZoneId.value)
        assertEquals(listOf(station to "Central station"), runBlocking { rent.toLocationOptions(zones, false) })
        rent.viewModelScope.cancel()
    }
}
