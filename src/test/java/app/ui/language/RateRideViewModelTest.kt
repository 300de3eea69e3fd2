package app.ui.language

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.SavedStateHandle
import app.core.RateRideScreens
import app.ui.StringResolver
import app.coroutines.CoroutineUtils
import app.navigation.NavigateTo
import app.navigation.PopBackStackUpTo
import app.scooter.ride.VehicleRepository
import app.startup3.SettingsRepository
import app.taxi2.TaxiRepository
import backendstub.BackendData
import com.squareup.moshi.Moshi
import core.EventRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import testsupport.semanticsNodes
import testsupport.WindowFrames
import testsupport.framesAt60Hz
import androidx.navigation.NavHostController
import app.payment.RouteNavigationHandler
import java.net.URLDecoder
import java.net.URLEncoder

/** The rate-ride screen: the stars and comment reach the server for the ended ride; five stars from a rider who hasn't rated the app go on to the app review; the drawn fifth star rates five; the drawn damage report link opens the vehicle's report. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RateRideViewModelTest {
    @get:Rule val rider = SignedInRider("rate-ride-test")

    /** A star of the drawn screen picks its place as the rating: the fifth star rates five. */
    @Test
    fun theDrawnFifthStarRatesFive() {
        framesAt60Hz()
        val viewModel = rateRide(BackendData.Ride().apply { id = rider.backend.data.nextId() })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The screen's content as RateRideScreen draws it, its stars on the view model's rating.
        activity.setContent {
            val rating = viewModel.ratingFlow.collectAsState().value
            RateRideScreens.RateRideContent(viewModel.args, StringResolver(), {}, false, {}, rating, { star: Int -> viewModel.onRatingValueChange(star) }, "", { _: Any? -> }, {}, false, false, { _: Any? -> }, currentComposer, 0, 0)
        }
        // The five stars are the last clickables without a text before the comment field.
        val stars = WindowFrames().await("the stars") {
            semanticsNodes(activity.window.decorView)
                .filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config }
                .takeLast(5).takeIf { it.size == 5 }
        }

        stars.last().config[SemanticsActions.OnClick].action!!()

        assertEquals(5, viewModel.ratingFlow.value)
    }

    /**
     * After a ride whose end offers a damage report, the drawn report link (it was drawn disabled)
     * opens the ride's vehicle's damage report through the graph's handler (RouteNavigationHandler
     * kind 3, as the rate-ride destination hands it).
     */
    @Test
    fun theDrawnDamageReportLinkOpensTheVehiclesReport() {
        framesAt60Hz()
        val viewModel = rateRide(BackendData.Ride().apply { id = rider.backend.data.nextId() }, ",\"vehicleId\":7,\"damageReportingEnabled\":true")
        rider.openRoutes("homeRoute", closed = listOf("reportDamageRoute/{argumentPlaceholder}"))
        val nav = rider.navigation.navController as NavHostController
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            RateRideScreens.RateRideContent(viewModel.args, StringResolver(), {}, false, {}, 0, { _: Int -> }, "", { _: Any? -> }, {}, false, true, RouteNavigationHandler(nav, 3), currentComposer, 0, 0)
        }
        val link = WindowFrames().await("the report link") {
            semanticsNodes(activity.window.decorView).firstOrNull { "report.damage.title" in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { text -> text.text } }
        }

        assertFalse(SemanticsProperties.Disabled in link.config)
        link.config[SemanticsActions.OnClick].action!!()
        assertEquals("reportDamageRoute/{argumentPlaceholder}", nav.currentDestination?.route)
        assertEquals("{\"vehicleId\":7}", URLDecoder.decode(nav.currentBackStackEntry!!.arguments!!.getString("argumentPlaceholder"), "utf-8"))
        controller.pause().stop().destroy()
    }

    /** The process gone with the rating open: the rating made again from its saved state keeps the typed comment. */
    @Test
    fun theTypedCommentOutlivesTheProcess() {
        val ride = BackendData.Ride().apply { id = rider.backend.data.nextId() }
        val state = SavedStateHandle()
        rateRide(ride, state = state).onCommentValueChange("Smooth ride")

        assertEquals("Smooth ride", rateRide(ride, state = SavedStateHandle.createHandle(state.savedStateProvider().saveState(), null)).commentFlow.value)
    }

    private fun rateRide(ride: BackendData.Ride, extraArgs: String = "", state: SavedStateHandle = SavedStateHandle()): LanguageViewModel {
        val events = EventRouter(rider.repository, rider.navigation)
        val args = "{\"totalPaid\":\"1.00 EUR\",\"paymentInfo\":\"Wallet\",\"rideId\":${ride.id},\"controlFlow\":\"SHARING\"$extraArgs}"
        if ("argumentPlaceholder" !in state) state["argumentPlaceholder"] = URLEncoder.encode(args, "utf-8")
        return LanguageViewModel(
            state,
            rider.localization(),
            SettingsRepository(rider.api(), rider.context),
            VehicleRepository(rider.api(), rider.repository, events, Moshi.Builder().build()),
            TaxiRepository(rider.api(), events, Moshi.Builder().build()),
            rider.preferences,
            CoroutineUtils(0) { throw it },
            rider.analytics,
        ).apply { navigationController = rider.navigation }
    }

    @Test
    fun aTopRatingIsSavedAndLeadsToTheAppReview() {
        val data = rider.backend.data
        val ride = BackendData.Ride().apply {
            id = data.nextId()
            userId = data.users.values.single().id
            vehicleId = data.scooters.keys.first()
            ended = true
            data.rides[id] = this
        }
        val viewModel = rateRide(ride)

        viewModel.onRatingValueChange(5)
        viewModel.onCommentValueChange("Smooth ride")
        viewModel.onSubmitButtonClick()

        val back = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
        assertEquals("rateRideRoute/{argumentPlaceholder}", back.route)
        val review = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertEquals("rateRideGooglePlayRoute", review.route)
        assertEquals(5 to "Smooth ride", ride.rating to ride.comment)
    }
}
