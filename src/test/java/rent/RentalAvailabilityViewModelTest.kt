/*
 * Builds the sheet's view model directly on the rider's backend stub, with a URL-encoded route
 * argument that holds one date range. Most tests check the outcome by the navigation request put
 * on the result channel, by the errors that reach its launcher's handler, or by the text a drawn
 * screen shows. The last test builds a bare navigation graph to check the lifecycle state of the
 * car list under a bottom-sheet destination.
 */
package rent

import android.text.format.DateFormat
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.ui.components.addBottomSheet
import bottomsheet.BottomSheetNavigator
import app.carlist.flow.CarListResult
import app.coroutines.CoroutineUtils
import app.navigation.LocalNavigator
import app.navigation.PopBackStackUpTo
import app.rental.RentDataSource
import app.startup3.SettingsRepository
import app.ui.StringResolver
import app.ui.payment.RentalAvailabilityScreen
import backendstub.BackendData
import core.EventRouter
import format.FormatDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import settings.LocalSettings
import testsupport.SignedInRider
import testsupport.WindowFrames
import testsupport.framesAt60Hz
import testsupport.semanticsNodes
import tormevan.rider.data.app.RiderSettings
import tormevan.rider.data.rent.ModelAvailabilityDates
import java.net.URLEncoder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The closest-availability sheet of the car list: picking one of the model's free date ranges
 * fetches its booking details from the server and hands them home as the car list's result; when
 * no car of the model is free then, the server's refusal goes to the app's error handling and the
 * sheet stays. The sheet floats over the car list, which stays shown below it, and shows each
 * range as the rental card shows a booking's dates.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RentalAvailabilityViewModelTest {
    @get:Rule val rider = SignedInRider("rental-availability-test")
    /**
     * Stub data. The first rental model is the one every test books.
     */
    private val data = rider.backend.data
    private val model = data.rentalModels.values.first()
    /**
     * Each throwable that the sheet's launcher passes to its handler is added here, instead of
     * being thrown.
     */
    private val handledErrors = mutableListOf<Throwable>()
    private val format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    /**
     * A range from two to four days ahead, both ends at hour 10. JUnit builds a new instance for
     * each test, so the sheet's argument and the assertions of one test share the same texts.
     */
    private val dates = ModelAvailabilityDates(
        LocalDateTime.now().plusDays(2).withHour(10).withMinute(0).format(format),
        LocalDateTime.now().plusDays(4).withHour(10).withMinute(0).format(format),
    )

    /**
     * Selecting the range right after building the sheet is what starts the booking-details
     * request.
     */
    private fun pick() = sheet().apply { selectDates(dates) }

    /** The sheet's view model, its arguments' one range the server's answer's [dates]. */
    private fun sheet(): RentalAvailabilityViewModel {
        // Stores the model's fleet as the rental fleet before the view model exists, blocking
        // until the write is done.
        runBlocking { rider.preferences.setRentalFleetId(model.fleetId) }
        val range = "{\"pick_up_date\":\"${dates.pickupDate}\",\"return_date\":\"${dates.returnDate}\"}"
        // pickupLocationId 1 and the empty add-on list are fixed. Only modelId and the one range
        // come from the stub data.
        val args = "{\"modelId\":${model.id},\"pickupLocationId\":1,\"dates\":[$range],\"selectedAddons\":[]}"
        return RentalAvailabilityViewModel(
            rider.repository,
            rider.navigation,
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(args, "utf-8"))),
            CoroutineUtils(0) { handledErrors += it },
            rider.preferences,
            RentDataSource(rider.api(), EventRouter(rider.repository, rider.navigation), rider.moshi, rider.database.zoneDao(), rider.preferences),
        )
    }

    /** The drawn sheet's range reads as the rental card's dates: each in the fleet's time zone, "pick-up - return". */
    @Test
    fun theDrawnSheetShowsARangeAsTheRentalCardShowsDates() {
        framesAt60Hz()
        // Settings load on the IO dispatcher and are awaited. Their time zone feeds both the drawn
        // screen, through LocalSettings, and the expected text below.
        val settings = SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO }
        val loaded = rider.await { settings.state().value as RiderSettings? }!!
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalNavigator provides StringResolver(), LocalSettings provides loaded) {
                RentalAvailabilityScreen({}, sheet())
            }
        }

        // Waits over drawn frames for the first semantics node whose text list holds exactly one
        // entry, and takes that text as the shown range.
        val shown = WindowFrames().await("the range") {
            semanticsNodes(activity.window.decorView).firstNotNullOfOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text }
        }

        val is24Hour = DateFormat.is24HourFormat(rider.context)
        // Builds the expected text with the same formatter, resolver, device 24-hour setting and
        // settings time zone, so expected and shown text follow the same rules.
        fun date(text: String) = FormatDate(LocalDateTime.parse(text), StringResolver(), is24Hour, loaded.timeZone)
        assertEquals(date(dates.pickupDate) + " - " + date(dates.returnDate), shown)
    }

    @Test
    fun aPickedRangeHandsTheModelsBookingHome() {
        pick()

        // The sheet closes back to the car list and hands its result along with the pop.
        val closed = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
        assertEquals("carListRoute/{argumentPlaceholder}", closed.route)
        // The result carries the server's booking for the model, plus the picked range's own texts
        // as its start and end.
        val result = closed.result?.value as CarListResult
        assertEquals(model.name, result.booking.rentVehicleModel.name)
        assertEquals(dates.pickupDate to dates.returnDate, result.startDate to result.endDate)
    }

    @Test
    fun aRangeWithNoFreeCarIsRefusedAndTheSheetStays() {
        // Gives every car of the model a booking from day 1 to day 6. This covers the picked day 2
        // to day 4 range, so the server finds no free car.
        data.rentalCars.values.filter { it.modelId == model.id }.forEach { car ->
            data.bookings[car.id] = BackendData.Booking().apply {
                id = car.id
                userId = 0
                carId = car.id
                modelId = model.id
                pickUpDate = LocalDateTime.now().plusDays(1).format(format)
                returnDate = LocalDateTime.now().plusDays(6).format(format)
            }
        }

        val sheet = pick()

        // Waits until exactly one error has reached the launcher's handler.
        rider.await { handledErrors.singleOrNull() }
        // The loading flag is back to false, and no navigation request was queued, so the sheet
        // stays open.
        assertEquals(false, sheet.loadingState.value)
        assertNull(rider.navigation.resultChannel.tryReceive().getOrNull())
    }

    @Test
    fun theSheetOpensOverTheCarListWhichStaysShown() {
        // A lifecycle owner that is already RESUMED, so the controller can raise its back stack
        // entries as far as each is allowed.
        val host = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val nav = NavHostController(ApplicationProvider.getApplicationContext()).apply {
            setLifecycleOwner(host)
            setViewModelStore(ViewModelStore())
            navigatorProvider.addNavigator(ComposeNavigator())
            // Both navigators are registered because the graph holds a composable destination and
            // a bottom-sheet destination.
            navigatorProvider.addNavigator(BottomSheetNavigator())
            graph = createGraph("carListRoute") {
                composable("carListRoute") {}
                addBottomSheet("rentalClosestAvailabilityRoute") {}
            }
        }

        nav.navigate("rentalClosestAvailabilityRoute")

        // A destination covered by a full-screen one would drop to CREATED. STARTED shows the car
        // list is still treated as visible under the floating sheet.
        assertEquals(Lifecycle.State.STARTED, nav.getBackStackEntry("carListRoute").lifecycle.currentState)
    }
}
