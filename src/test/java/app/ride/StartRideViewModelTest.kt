package app.ride

import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.location.LocationObserver
import app.navigation.NavigateTo
import app.navigation.PopBackStackUpTo
import app.scooter.ride.VehicleRepository
import app.startup3.AppRemoteSource
import app.ui.payment.StartRideScreenAction
import com.squareup.moshi.Moshi
import core.EventRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rides.RideRepository
import state.StateWrapper
import testsupport.SignedInRider
import java.net.URLEncoder

/**
 * The start-ride screen's button: it starts the ride on the server and hands the ridden vehicle
 * back to the home route; a rider who can't pay gets the server's message in the error dialog
 * and no ride starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StartRideViewModelTest {
    @get:Rule val rider = SignedInRider("start-ride-test")
    private val scooter = rider.backend.data.scooters.values.first { it.rideId == null && it.reservedBy == null }
    private val user = rider.backend.data.users.values.single()

    private fun startRideScreen(): StartRideViewModel {
        val events = EventRouter(rider.repository, rider.navigation)
        val args = "{\"controlFlow\":\"SHARING\",\"vehicleId\":${scooter.id},\"vehicleModelId\":0,\"title\":\"SHARING\",\"paymentMethodId\":null}"
        return StartRideViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(args, "utf-8"))),
            RideRepository(rider.api(), events),
            LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
            VehicleRepository(rider.api(), rider.repository, events, Moshi.Builder().build()),
            rider.navigation,
            rider.localization(),
            CoroutineUtils(0) { throw it },
            StateWrapper(rider.navigation),
            rider.analytics,
        )
    }

    @Test
    fun theButtonStartsTheRideAndHandsItsVehicleHome() {
        user.balance = 1000

        StartRideScreenAction(5, startRideScreen()).invoke()

        val closed = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
        assertEquals("startRideRoute/{argumentPlaceholder}", closed.route)
        assertEquals("StartRideNavigationResultSuccess", closed.result?.key)
        val ride = rider.backend.data.rides.values.single()
        assertEquals(scooter.id, ride.vehicleId)
        assertEquals(ride.id, scooter.rideId)
    }

    @Test
    fun aRiderWhoCantPayGetsTheServersMessageAndNoRide() {
        user.balance = 0

        StartRideScreenAction(5, startRideScreen()).invoke()

        val dialog = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertTrue(dialog.route, dialog.route.startsWith("apiErrorRoute/"))
        assertTrue(rider.backend.data.rides.isEmpty())
    }
}
