package app.endride

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import app.location.LocationObserver
import app.scooter.ride.VehicleRepository
import app.startup3.AppRemoteSource
import app.startup3.SettingsRepository
import com.squareup.moshi.Moshi
import core.EventRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rides.RideRepository
import testsupport.SignedInRider
import java.net.URLEncoder

/** The end-ride screen: its button ends the rider's ride on the server, which charges the wallet for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EndRideViewModelTest {
    @get:Rule val rider = SignedInRider("end-ride-test")

    @Test
    fun theButtonEndsTheRideAndTheWalletPaysForIt() {
        val user = rider.backend.data.users.values.single().apply { balance = 1000 }
        val scooter = rider.backend.data.scooters.values.first { it.rideId == null && it.reservedBy == null }
        val events = EventRouter(rider.repository, rider.navigation)
        val vehicles = VehicleRepository(rider.api(), rider.repository, events, Moshi.Builder().build())
        val args = "{\"controlFlow\":\"SHARING\",\"vehicleId\":${scooter.id},\"title\":null,\"cydeZoTexts\":[],\"damageReportingEnabled\":false}"
        val viewModel = EndRideViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(args, "utf-8"))),
            RideRepository(rider.api(), events),
            LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
            vehicles,
            rider.navigation,
            rider.localization(),
            CoroutineUtils(0) { throw it },
            SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO },
            rider.analytics,
        )
        viewModel.viewModelScope.launch { vehicles.startRide(scooter.id, null, null, null, null, null, null) }
        val ride = rider.await { rider.backend.data.rides.values.singleOrNull() }!!

        viewModel.viewModelScope.launch { viewModel.onSupport(rider.context) }

        assertTrue(rider.await { ride.ended.takeIf { it } } == true)
        assertEquals(1000 - ride.cost, user.balance)
        assertEquals(null, scooter.rideId)
    }
}
