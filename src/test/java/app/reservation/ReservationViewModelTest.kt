/*
 * Both dialogs share one VehicleRepository, so the reservation state written when the reservation
 * dialog reserves is the same state the cancel dialog clears and the tests read. Each test first
 * sets the server-side records it depends on (the user's balance, the settings), then presses a
 * dialog's positive button. It then waits with rider.await for the next navigation request or a
 * changed value before checking both the repository and the backend data. The tests do not read
 * the dialog's UI; the vehicle comes from the route argument, and results arrive through
 * navigation requests or the dialog's channel.
 */
package app.reservation

import android.os.SystemClock
import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.location.LocationObserver
import app.navigation.NavigateTo
import app.navigation.PopBackStackUpTo
import app.rider.reservation.CancelReservationViewModel
import app.scooter.ride.VehicleRepository
import app.startup3.AppRemoteSource
import com.squareup.moshi.Moshi
import core.EventRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import state.StateWrapper
import testsupport.SignedInRider
import tormevan.app.ui.screens.idverificationrequired.IdVerificationRequiredArgs
import java.net.URLEncoder

/**
 * The reservation dialogs: reserving holds a free vehicle for the rider on the server and closes
 * the dialog (another vehicle's hold takes its place), the cancel dialog frees it again and tells
 * the home route; a rider who must send identity documents is asked for them, and a rider who
 * can't pay gets the server's message in the error dialog instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReservationViewModelTest {
    @get:Rule val rider = SignedInRider("reservation-test")
    private val events = EventRouter(rider.repository, rider.navigation)
    /**
     * One instance for the whole test, so reservationState and hasReservationTimeLeft reflect
     * every reserve and cancel made through any dialog built here.
     */
    private val vehicles = VehicleRepository(rider.api(), rider.repository, events, Moshi.Builder().build())
    /**
     * A vehicle with no ride and no reservation, so the server can hold it; the later assertions
     * compare its reservedBy with the user's id.
     */
    private val scooter = rider.backend.data.scooters.values.first { it.rideId == null && it.reservedBy == null }
    private val user = rider.backend.data.users.values.single()
    private var cancelDialog by rider.cancelledAfter<CancelReservationViewModel>()

    /**
     * The argument is URL-encoded JSON under the route's placeholder key; for vehicle 7 it is
     * {"vehicleId":7}, which encodes to %7B%22vehicleId%22%3A7%7D.
     */
    private fun reservationDialog(vehicleId: Int = scooter.id) = ReservationViewModel(
        SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode("{\"vehicleId\":$vehicleId}", "utf-8"))),
        rider.localization(),
        rider.navigation,
        LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
        CoroutineUtils(0) { throw it },
        vehicles,
        StateWrapper(rider.navigation),
    )

    @Test
    fun aReservedVehicleIsHeldUntilTheCancelDialogFreesIt() {
        // A positive balance lets the server accept the reservation; the last test sets it to 0 to
        // get a refusal.
        user.balance = 1000

        reservationDialog().onPositiveButtonClick()

        // The dialog closes by popping back to its own route, so a PopBackStackUpTo for that route
        // is the sign of success.
        val closed = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
        assertEquals("reservationRoute/{argumentPlaceholder}", closed.route)
        assertEquals(user.id, scooter.reservedBy)
        assertEquals(scooter.id, vehicles.reservationState.value?.vehicleId)
        assertTrue(vehicles.hasReservationTimeLeft())

        // The hold of another vehicle (the card offers it meanwhile) takes the held one's place.
        val other = rider.backend.data.scooters.values.first { it.id != scooter.id && it.fleetId == scooter.fleetId && it.rideId == null && it.reservedBy == null }
        // The second vehicle is taken from the same fleet, still free, and reserved while the
        // first one is held.
        reservationDialog(other.id).onPositiveButtonClick()
        assertEquals("reservationRoute/{argumentPlaceholder}", (rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo).route)
        assertEquals(other.id, vehicles.reservationState.value?.vehicleId)
        assertTrue(vehicles.hasReservationTimeLeft())
        assertEquals(user.id, other.reservedBy)
        // The server releases the first hold by itself when the second one is made.
        assertEquals(null, scooter.reservedBy)

        // The home route must be on the back stack, because the cancel dialog reports
        // ReservationCanceledResult to that entry.
        rider.openRoutes("homeRoute")
        // 600_000 ms is ten minutes ahead, on the same elapsedRealtime clock the dialog reads its
        // argument with.
        val expiry = SystemClock.elapsedRealtime() + 600_000
        val cancel = CancelReservationViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode("{\"reservationExpirationRealtime\":$expiry}", "utf-8"))),
            rider.localization(),
            rider.navigation,
            CoroutineUtils(0) { throw it },
            vehicles,
        ).also { cancelDialog = it }
        cancel.onPositiveButtonClick()

        // takeIf turns false into null, so the wait lasts until the server and the repository have
        // both dropped the hold.
        assertEquals(true, rider.await { (other.reservedBy == null && vehicles.reservationState.value == null).takeIf { it } })
        assertEquals(null, user.reservedScooterId)
        assertTrue(rider.navigation.getBackStackEntry("homeRoute").contains("ReservationCanceledResult"))
    }

    @Test
    fun aRiderWhoMustSendDocumentsIsAskedForThemInstead() {
        user.balance = 1000
        // With document verification enabled, the dialog sends IdVerificationRequiredArgs on its
        // own reservationChannel instead of reserving.
        rider.backend.putSettings(mapOf("is_document_verification_enabled" to true))
        val dialog = reservationDialog()

        dialog.onPositiveButtonClick()

        assertTrue(rider.await { dialog.reservationChannel.tryReceive().getOrNull() } is IdVerificationRequiredArgs)
        assertEquals(null, scooter.reservedBy)
        assertEquals(null, vehicles.reservationState.value)
    }

    @Test
    fun aRiderWhoCantPayGetsTheServersMessage() {
        user.balance = 0

        reservationDialog().onPositiveButtonClick()

        val dialog = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertTrue(dialog.route, dialog.route.startsWith("apiErrorRoute/"))
        // The error route carries the control flow name, so SHARING shows the message belongs to
        // this flow.
        assertTrue(dialog.route.contains("SHARING"))
        assertEquals(null, scooter.reservedBy)
    }
}
