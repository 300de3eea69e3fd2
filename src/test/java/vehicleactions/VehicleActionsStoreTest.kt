/*
 * Drives the vehicle-actions sheet against the signed-in rider rule, building the store with
 * collaborators wired to that rule's API, repository and navigation. Each test sends a UI event,
 * waits for the sheet's state or the home route's saved result, and checks the backend's ride
 * where one runs.
 */
package vehicleactions

import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.core2.CompositionSetup
import app.location.LocationObserver
import app.map.VehiclePauseStateUpdatedResult
import app.scooter.ride.VehicleRepository
import app.startup3.AppRemoteSource
import com.squareup.moshi.Moshi
import core.EventRouter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import vehicle.actions.ReservationRequest
import java.net.URLEncoder

/**
 * The more-vehicle-actions sheet: pausing and continuing the ride go to the server and tell the
 * home route the vehicle's pause state, and ringing the vehicle hands the home route its answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VehicleActionsStoreTest {
    @get:Rule val rider = SignedInRider("vehicle-actions-test")
    /**
     * A scooter with no ride and no reservation, so each test starts from a free vehicle; first
     * throws if the backend holds none.
     */
    private val scooter = rider.backend.data.scooters.values.first { it.rideId == null && it.reservedBy == null }
    private var sheet by rider.cancelledAfter<VehicleActionsStore>()

    private fun sheet(): VehicleActionsStore {
        // homeRoute sits below the sheet's route, so getBackStackEntry finds it and results handed
        // back land there.
        rider.openRoutes("homeRoute", "moreVehicleActionsRoute")
        val events = EventRouter(rider.repository, rider.navigation)
        // The sheet's arguments as JSON, URL-encoded into the saved state under
        // argumentPlaceholder.
        val args = "{\"vehicleId\":${scooter.id},\"vehicleName\":\"${scooter.name}\",\"isReserved\":false," +
            "\"coordinates\":{\"latitude\":${scooter.latitude},\"longitude\":${scooter.longitude}}}"
        return VehicleActionsStore(
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(args, "utf-8"))),
            rider.navigation,
            VehicleRepository(rider.api(), rider.repository, events, Moshi.Builder().build()),
            CompositionSetup(0, rider.navigation, rider.repository),
            CoroutineUtils(0) { throw it },
            LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
        ).also { sheet = it }
    }

    @Test
    fun pausingAndContinuingTheRideReachTheServerAndTheHomeRoute() {
        // The ride starts before the sheet is built, so the sheet opens on a running ride.
        val ride = rider.rideOn(scooter)
        val sheet = sheet()
        val home = rider.navigation.getBackStackEntry("homeRoute")

        sheet.onUiEvent(FaultAction)

        // The server call runs asynchronously, so the test waits for the state instead of reading
        // it at once.
        assertEquals(true, rider.await { sheet.quotationForScooter.value })
        assertEquals(true, ride.paused)
        assertEquals(true, home.get<VehiclePauseStateUpdatedResult>("VehiclePauseStateUpdatedResult")?.paused)

        sheet.onUiEvent(IdleAction)

        // takeIf turns a still-true value into null, so the wait goes on until false arrives.
        assertEquals(false, rider.await { sheet.quotationForScooter.value?.takeIf { !it } })
        assertEquals(false, ride.paused)
        assertEquals(false, home.get<VehiclePauseStateUpdatedResult>("VehiclePauseStateUpdatedResult")?.paused)
    }

    @Test
    fun ringingTheVehicleHandsTheHomeRouteItsAnswer() {
        val sheet = sheet()

        sheet.onUiEvent(RingAction)

        val home = rider.navigation.getBackStackEntry("homeRoute")
        // The answer keeps the scooter's id and carries true.
        assertEquals(ReservationRequest(scooter.id, true), rider.await { home.get<ReservationRequest>("MoreVehicleActionsResult") })
    }
}
