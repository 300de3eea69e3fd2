/*
 * The test builds a paused ride through VehicleRepository.startRide and ScooterApi.pauseScooter,
 * then sends IdleAction to a VehicleActionsStore built for that vehicle. rider.follow carries out
 * each navigation request that nextRequest receives, so the dialog's argument is read from the
 * back stack entry the store opened, as it would be in the app. The steps must run in order: start
 * and pause before the balance drops to 0, and open the routes before the action, so the dialog
 * lands above the sheet.
 */
package app.screen.viewmodels

import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.core2.CompositionSetup
import app.insufficientfunds.InsufficientFundsDialog
import app.location.LocationObserver
import app.scooter.ride.ScooterApi
import app.scooter.ride.VehicleRepository
import app.startup3.AppRemoteSource
import com.squareup.moshi.Moshi
import core.EventRouter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import testsupport.dialogButtons
import vehicleactions.IdleAction
import vehicleactions.VehicleActionsStore
import java.net.URLEncoder

/**
 * The insufficient funds dialog: a paused ride that the server won't continue, the wallet being
 * short of what the ride costs so far, opens it with the amount due, and its end-ride button closes it and asks the home route to end
 * the ride.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InsufficientFundsViewModelTest {
    @get:Rule val rider = SignedInRider("insufficient-funds-test")
    private var sheet by rider.cancelledAfter<VehicleActionsStore>()

    /**
     * Waits for the next navigation request that a view model sends.
     */
    private fun nextRequest() = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() }

    @Test
    fun aRefusedContinueOpensTheDialogAndItsEndRideButtonAsksHomeToEndTheRide() {
        // The balance must cover the start; it is spent only after the pause.
        val user = rider.backend.data.users.values.single().apply { balance = 1000 }
        val scooter = rider.backend.data.scooters.values.first { it.rideId == null && it.reservedBy == null }
        val events = EventRouter(rider.repository, rider.navigation)
        val vehicles = VehicleRepository(rider.api(), rider.repository, events, Moshi.Builder().build())
        runBlocking {
            vehicles.startRide(scooter.id, null, null, null, null, null, null)
            rider.api<ScooterApi>().pauseScooter(scooter.id)
        }
        // Paused as it started, the ride owes its unlock fee, and the wallet is spent meanwhile.
        rider.backend.data.rides.values.single().apply { startedAt = pausedAt }
        // With the balance at 0 the wallet can't cover the unlock fee, so the server refuses to
        // continue the ride.
        user.balance = 0
        val args = "{\"vehicleId\":${scooter.id},\"vehicleName\":\"${scooter.name}\",\"isReserved\":false," +
            "\"coordinates\":{\"latitude\":${scooter.latitude},\"longitude\":${scooter.longitude}}}"
        val sheet = VehicleActionsStore(
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(args, "utf-8"))),
            rider.navigation,
            vehicles,
            CompositionSetup(0, rider.navigation, rider.repository),
            CoroutineUtils(0) { throw it },
            LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
        ).also { sheet = it }
        // Opens home and the sheet, then pops the dialog route so that only the request caused by
        // the action puts it back on top.
        rider.openRoutes("homeRoute", "moreVehicleActionsRoute", "insufficientFundsRoute/{argumentPlaceholder}")
        rider.navigation.navController.popBackStack()

        sheet.onUiEvent(IdleAction)
        rider.follow(nextRequest())
        // The entry the request opened; its encoded argument is handed to the dialog unchanged.
        val opened = rider.navigation.navController.currentBackStackEntry!!
        val dialog = InsufficientFundsViewModel(
            rider.navigation,
            SavedStateHandle(mapOf("argumentPlaceholder" to opened.arguments!!.getString("argumentPlaceholder"))),
            rider.localization(),
        )
        // A ride paused at its start owes only its unlock fee, so the amount due equals
        // scooter.unlockFee.
        assertEquals(scooter.unlockFee to "SHARING", dialog.args.amount to dialog.args.controlFlow)
        assertEquals(true, rider.backend.data.rides.values.single().paused)

        // dialogButtons renders the dialog and returns its buttons keyed by their label key; the
        // end-ride button is pressed.
        dialogButtons { InsufficientFundsDialog(dialog) }.getValue("insufficient.funds.end.ride")()
        rider.follow(nextRequest())

        val home = rider.navigation.navController.currentBackStackEntry!!
        assertEquals("homeRoute", home.destination.route)
        // The dialog's result lands in the home entry's saved state under
        // InsufficientFundsEndRideNavigationResult.
        assertEquals(EndRideRequested, home.savedStateHandle.get<Any>("InsufficientFundsEndRideNavigationResult"))
    }
}
