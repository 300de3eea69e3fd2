package app.ride

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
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
import org.robolectric.shadows.ShadowLooper
import rides.RideRepository
import state.StateWrapper
import testsupport.SignedInRider
import tormevan.app.ui.screens.questionnaire.QuestionnaireArgs
import tormevan.rider.data.vehicle.StartRideResponseError
import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The start-ride screen's button: it starts the ride on the server and hands the ridden vehicle
 * back to the home route; a rider who can't pay gets the server's message in the error dialog
 * and no ride starts; a vehicle that asks for a reaction test or the pre-ride questionnaire opens
 * it first; the screen's steps, the vehicle's START tutorial, each carry the line that it shows.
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
    fun theScreensStepsCarryTheLinesItShows() {
        val screen = startRideScreen()
        // The screen collects its steps as the drawn screen does.
        val shown = screen.viewModelScope.launch { screen.resultState.collect {} }
        val steps = (rider.await { screen.resultState.value as? TutorialStepsSuccess }!!).tutorialSteps
        shown.cancel()
        assertEquals(3, steps.size)
        // The start screen's step row shows its description (SearchScreen's TutorialStepItem).
        assertTrue(steps.all { !it.description.isNullOrBlank() })
    }

    @Test
    fun aRiderWhoCantPayGetsTheServersMessageAndNoRide() {
        user.balance = 0

        StartRideScreenAction(5, startRideScreen()).invoke()

        val dialog = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertTrue(dialog.route, dialog.route.startsWith("apiErrorRoute/"))
        assertTrue(rider.backend.data.rides.isEmpty())
    }

    /** An answer that asks for the wallet opens it after the server's message. */
    @Test
    fun anAnswerThatAsksForTheWalletOpensIt() {
        runBlocking { StartRideResultLambda(startRideScreen())(StartRideResponseError(message = "Top up your balance.", actionOpenWallet = true)) }

        ShadowLooper.idleMainLooper()
        val routes = generateSequence { rider.navigation.resultChannel.tryReceive().getOrNull() as NavigateTo? }.map { it.route }.toList()
        assertTrue(routes.toString(), routes.last().startsWith("walletRoute/"))
    }

    /**
     * A vehicle that asks for a reaction test opens it over the start screen; the start screen,
     * shown again after it, collects its events anew.
     */
    @Test
    fun aReactionTestOpensOverTheScreenWhichTakesItsEventsAgainAfterIt() {
        user.balance = 1000
        scooter.reactionTestId = 4
        val screen = startRideScreen()
        runBlocking { withTimeoutOrNull(100) { screen.navigate.collect { } } }

        StartRideScreenAction(5, screen).invoke()

        val test = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertTrue(test.route, URLDecoder.decode(test.route, "utf-8").startsWith("reactionTestRoute/{\"testData\":{\"id\":4,"))
        assertTrue(rider.backend.data.rides.isEmpty())
        screen.jobs.trySend("shown again")
        assertEquals("shown again", runBlocking { withTimeout(5_000) { screen.navigate.first() } })
    }

    /** A vehicle that asks for the pre-ride questionnaire hands its form to the start screen, which opens it. */
    @Test
    fun aPreRideQuestionnaireIsAskedForBeforeTheRide() {
        user.balance = 1000
        scooter.questionnaireFormId = rider.backend.data.questionnaires.keys.first()
        val screen = startRideScreen()

        StartRideScreenAction(5, screen).invoke()

        assertEquals(QuestionnaireArgs(scooter.questionnaireFormId), rider.await { screen.jobs.tryReceive().getOrNull() })
        assertTrue(rider.backend.data.rides.isEmpty())
    }
}
