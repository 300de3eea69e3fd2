/*
 * Drives the end-ride screen against the stub backend. A ride is started on a free scooter in the
 * screen's scope, the end is triggered through `onSupport` or a real touch, and the backend's
 * ride, user and scooter records are then checked. `endRideScreen` builds the screen from JSON
 * arguments naming that scooter and the photo texts. `startRide` must follow it before the test
 * waits for the ride to exist. The shared `settings` instance is the one the failure test waits on
 * before the backend goes down.
 */
package app.endride

import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core.TutorialScreen
import app.coroutines.CoroutineUtils
import app.location.LocationObserver
import app.scooter.ride.VehicleRepository
import app.startup3.AppRemoteSource
import app.startup3.SettingsRepository
import com.squareup.moshi.Moshi
import app.navigation.NavigateTo
import backendstub.BackendData
import core.EventRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rides.RideRepository
import testsupport.SignedInRider
import testsupport.WindowFrames
import testsupport.framesAt60Hz
import testsupport.semanticsNodes
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * The end-ride screen: its button ends the rider's ride on the server, which charges the wallet for
 * it, or first opens the photo screen where the ride's end asks for photos. An end that fails (the
 * network gone) is shown and stops the button's loading, and the next tap ends the ride.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EndRideViewModelTest {
    @get:Rule val rider = SignedInRider("end-ride-test")

    private val events = EventRouter(rider.repository, rider.navigation)
    private val vehicles = VehicleRepository(rider.api(), rider.repository, events, Moshi.Builder().build())
    /**
     * The scooter needs no ride and no reservation. `scooter.rideId` is read again after the end,
     * from the same backend record.
     */
    private val scooter = rider.backend.data.scooters.values.first { it.rideId == null && it.reservedBy == null }
    /**
     * Shared between the screen and the failure test, which waits for its data before stopping the
     * backend.
     */
    private val settings = SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO }

    /** The end-ride screen of the ride on [scooter], whose end asks for [photos]. */
    private fun endRideScreen(photos: List<String> = emptyList(), errors: CoroutineUtils = CoroutineUtils(0) { throw it }): EndRideViewModel {
        // Each text is quoted, then joined. For example, `listOf("The vehicle", "The lock")` gives
        // "\"The vehicle\",\"The lock\"", and an empty list gives an empty JSON array.
        val texts = photos.joinToString(",") { "\"$it\"" }
        val args = "{\"controlFlow\":\"SHARING\",\"vehicleId\":${scooter.id},\"title\":null,\"cydeZoTexts\":[$texts],\"damageReportingEnabled\":false}"
        return EndRideViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(args, "utf-8"))),
            RideRepository(rider.api(), events),
            LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
            vehicles,
            rider.navigation,
            rider.localization(),
            errors,
            settings,
            rider.analytics,
        )
    }

    /** The ride started with the payment method that the vehicles answer offers (the wallet). */
    private fun startRide(viewModel: EndRideViewModel) =
        viewModel.viewModelScope.launch { vehicles.startRide(scooter.id, null, null, "wallet", null, null, null) }

    @Test
    fun theButtonEndsTheRideAndTheWalletPaysForIt() {
        // The user is kept so the balance can be read again after the end.
        val user = rider.backend.data.users.values.single().apply { balance = 1000 }
        val viewModel = endRideScreen()
        startRide(viewModel)
        val ride = rider.await { rider.backend.data.rides.values.singleOrNull() }!!

        // `onSupport` is the call that ends the ride in these tests, as the asserts below show.
        viewModel.viewModelScope.launch { viewModel.onSupport(rider.context) }

        assertTrue(rider.await { ride.ended.takeIf { it } } == true)
        // The charge is the ride's own cost. For a cost of 150, the balance would drop from 1000
        // to 850.
        assertEquals(1000 - ride.cost, user.balance)
        // The scooter is freed on the backend once the ride ends.
        assertEquals(null, scooter.rideId)
    }

    /** A ride paid with a saved card: the rating that the end opens shows the card by its name. */
    @Test
    fun theRatingOfARidePaidWithACardNamesTheCard() {
        // The card's id is the payment method that the ride is started with below.
        rider.backend.data.users.values.single().paymentMethods.add(BackendData.PaymentMethod().apply { id = "pm_card_4242" })
        rider.backend.letPaymentsThrough()
        // The home route is open, so the rating has a back stack under it.
        rider.openRoutes("homeRoute")
        val viewModel = endRideScreen()
        viewModel.viewModelScope.launch { vehicles.startRide(scooter.id, null, null, "pm_card_4242", null, null, null) }
        rider.await { rider.backend.data.rides.values.singleOrNull() }!!

        viewModel.viewModelScope.launch { viewModel.onSupport(rider.context) }

        // The route's argument is URL-encoded, so it is decoded before the JSON text is searched.
        val rating = URLDecoder.decode((rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo).route, "utf-8")
        assertEquals("rateRideRoute", rating.substringBefore('/'))
        // The card is shown as four bullet characters followed by the id's last four digits.
        assertTrue(rating, rating.contains("\"paymentInfo\":\"Card \u2022\u2022\u2022\u2022 4242\""))
    }

    @Test
    fun anEndThatAsksForPhotosOpensThePhotoScreenFirst() {
        rider.backend.data.users.values.single().balance = 1000
        // Two photo texts make the end open the photo screen instead of ending the ride.
        val viewModel = endRideScreen(listOf("The vehicle", "The lock"))
        startRide(viewModel)
        val ride = rider.await { rider.backend.data.rides.values.singleOrNull() }!!

        viewModel.viewModelScope.launch { viewModel.onSupport(rider.context) }

        val photos = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        // `URLEncoder` writes the space as "+", so the encoded route holds "The+lock".
        assertTrue(photos.route, photos.route.startsWith("cydeZoRoute/") && photos.route.contains("The+lock"))
        // Opening the photo screen must not end the ride yet.
        assertEquals(false, ride.ended)
    }

    @Test
    fun anEndThatFailsIsShownAndTheNextTapEndsTheRide() {
        rider.backend.data.users.values.single().balance = 1000
        val failures = mutableListOf<Throwable>()
        // Failures are collected, so the test can wait for the failed end.
        val viewModel = endRideScreen(errors = CoroutineUtils(0) { failures += it })
        startRide(viewModel)
        val ride = rider.await { rider.backend.data.rides.values.singleOrNull() }!!
        // The rider's settings, loaded with the app, are there before the network goes.
        rider.await { settings.dataStore.value }
        // Only the end request meets the dead network; the ride and settings were loaded before
        // this.
        rider.stop()

        viewModel.viewModelScope.launch { viewModel.onSupport(rider.context) }

        rider.await { failures.singleOrNull() }!!
        // The loading flag must be cleared after a failure, or the retry below would meet a
        // spinning button.
        assertEquals(false, viewModel.loading.value)
        rider.backend.start()
        // The retry uses the same view model, with only the backend restarted.
        viewModel.viewModelScope.launch { viewModel.onSupport(rider.context) }
        assertTrue(rider.await { ride.ended.takeIf { it } } == true)
    }

    /** The drawn screen: its end-ride button, below the steps, takes a touch and ends the ride. */
    @Test
    fun aTouchOnTheDrawnEndRideButtonEndsTheRide() {
        framesAt60Hz()
        rider.backend.data.users.values.single().balance = 1000
        val viewModel = endRideScreen()
        startRide(viewModel)
        val ride = rider.await { rider.backend.data.rides.values.singleOrNull() }!!
        // The screen, once started, reads the API error answers that come back to its entry.
        rider.openRoutes("homeRoute", "endRideRoute/{argumentPlaceholder}")
        // `setup` moves the activity through its start, so content can be set and drawn.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TutorialScreen(viewModel) }
        val frames = WindowFrames()
        // The button is the clickable node whose text is the string "end.ride.button". The wait
        // polls frames until it appears.
        val button = frames.await("the end-ride button") {
            semanticsNodes(activity.window.decorView).firstOrNull { node ->
                SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "end.ride.button" } == true
            }
        }

        // The centre is in window coordinates, matching the decor view that receives the events.
        val (x, y) = button.boundsInWindow.center.let { it.x to it.y }
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, make a tap.
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))

        assertTrue(frames.await("the ride's end") { ride.ended.takeIf { it } })
    }
}
