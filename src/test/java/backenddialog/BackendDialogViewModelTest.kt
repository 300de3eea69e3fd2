/*
 * Drives the dialog end to end through the navigation controller. A start-ride view model is built
 * on route arguments for sharing vehicle 1, and a refusal is parsed from the server's JSON shape.
 * Handing that refusal to StartRideResultLambda produces a navigation request, which the rule
 * follows on the controller. The dialog's view model is then built from the argument on the opened
 * entry, and its confirm produces a second request whose effect is read on the entry below.
 * Requests are taken one at a time from the navigation result channel, so each follow must come
 * after the action that sends it.
 */
package backenddialog

import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.location.LocationObserver
import app.ride.StartRideResultLambda
import app.ride.StartRideViewModel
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
import rides.RideRepository
import state.StateWrapper
import testsupport.SignedInRider
import tormevan.rider.data.vehicle.StartRideResponseError
import java.net.URLEncoder

/**
 * The server's dialog: a start-ride refusal that carries buttons opens it with the server's
 * message and buttons, and a button closes it, handing its action to the start-ride screen below.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendDialogViewModelTest {
    @get:Rule val rider = SignedInRider("backend-dialog-test")

    /**
     * tryReceive polls the channel without suspending and yields null while it is empty, so the
     * rule's await keeps trying until a request arrives.
     */
    private fun nextRequest() = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() }

    @Test
    fun aRefusalWithButtonsOpensTheDialogAndAButtonClosesIt() {
        val events = EventRouter(rider.repository, rider.navigation)
        val args = "{\"controlFlow\":\"SHARING\",\"vehicleId\":1,\"vehicleModelId\":0,\"title\":\"Scooter 1\",\"paymentMethodId\":null}"
        val startRide = StartRideViewModel(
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
        val refusal = rider.moshi.adapter(StartRideResponseError::class.java).fromJson(
            "{\"message\":\"The zone closes in 10% of an hour.\",\"action_open_wallet\":false,\"action_open_payment_method\":false," +
                "\"dialog_buttons\":[{\"text\":\"Not now\"},{\"text\":\"Ride anyway\",\"action\":\"ride_anyway\"}]}"
        )!!
        // Opens home, start-ride and the dialog, then pops the top one, leaving start-ride current
        // when the refusal is handled.
        rider.openRoutes("homeRoute", "startRideRoute/{argumentPlaceholder}", "backendDialogRoute/{argumentPlaceholder}")
        rider.navigation.navController.popBackStack()

        runBlocking { StartRideResultLambda(startRide)(refusal) }
        rider.follow(nextRequest())
        val opened = rider.navigation.navController.currentBackStackEntry!!
        // The dialog's view model reads the same argument key that the opened entry carries.
        val dialog = BackendDialogViewModel(SavedStateHandle(mapOf("argumentPlaceholder" to opened.arguments!!.getString("argumentPlaceholder"))), rider.navigation)
        assertEquals("Scooter 1" to "The zone closes in 10% of an hour.", dialog.args.title to dialog.args.content)
        assertEquals(listOf("Not now", "Ride anyway"), dialog.args.buttons.map { it.text })

        // The second button is the only one with an action, and "ride_anyway" is what the entry
        // below must receive.
        dialog.onConfirm(dialog.args.buttons[1])
        rider.follow(nextRequest())
        val below = rider.navigation.navController.currentBackStackEntry!!
        assertEquals("startRideRoute/{argumentPlaceholder}", below.destination.route)
        // The action lands in the start-ride entry's saved state under backendDialogResult, where
        // the start-ride screen can read it.
        assertEquals("ride_anyway", below.savedStateHandle.get<String>("backendDialogResult"))
    }
}
