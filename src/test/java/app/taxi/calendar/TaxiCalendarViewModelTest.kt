package app.taxi.calendar

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import app.location.LocationObserver
import app.location2.RideScreenState
import app.map.flow.MapFragmentState
import app.startup3.AppRemoteSource
import app.startup3.SettingsRepository
import app.taxi2.OnceFlagCollector
import app.taxi2.ScheduledDateTime
import app.taxi2.TaxiRepository
import app.taxi2.TaxiRequestRideViewModel
import core.EventRouter
import dispatch.DispatchChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import state.StateWrapper
import status.StatusRepository
import testsupport.SignedInRider
import testsupport.WindowFrames
import testsupport.framesAt60Hz
import testsupport.semanticsNodes
import app.ui.StringResolver
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess
import java.net.URLEncoder

/**
 * The taxi calendar (taxiCalendarRoute): confirming a day and a time asks the server for the
 * route's classes at that time, hands them to the ride request with the time and closes the sheet;
 * the ride then requested is booked on the server for that day and time. Its wheels offer every
 * day and time the server sends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaxiCalendarViewModelTest {
    @get:Rule val rider = SignedInRider("taxi-calendar-test")

    /**
     * The ride request between the stand-in's first two places, as the where-to-go route opens it
     * on [taxi], and the taxi state that it writes to.
     */
    private fun rideRequest(taxi: TaxiRepository, launcher: CoroutineUtils): Pair<TaxiRequestRideViewModel, RideScreenState> {
        val location = LocationObserver(AppRemoteSource(rider.context, rider.api(), taxi.eventRouter))
        val places = rider.backend.data.places.values.take(2).joinToString(",", "[", "]") {
            "{\"title\":\"${it.title}\",\"longitude\":${it.longitude},\"latitude\":${it.latitude},\"token\":\"${it.token}\"}"
        }
        val request = TaxiRequestRideViewModel(rider.navigation,
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode("{\"placeWaypoints\":$places}", "utf-8"))),
            launcher, taxi, StateWrapper(rider.navigation), MapFragmentState(), location)
        return request to RideScreenState(rider.preferences, location, rider.navigation, taxi, launcher,
            DispatchChannel(launcher, StatusRepository(rider.api(), taxi.eventRouter), SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO }, 5))
    }

    @Test
    fun aConfirmedTimeSchedulesTheRequestedRide() {
        rider.backend.data.users.values.single().balance = 1000
        val taxi = TaxiRepository(rider.api(), EventRouter(rider.repository, rider.navigation), rider.moshi)
        val launcher = CoroutineUtils(0) { throw it }
        val (request, taxiState) = rideRequest(taxi, launcher)
        val (from, to) = rider.backend.data.places.values.take(2)
        val calendar = TaxiCalendarViewModel(SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22showNow%22%3Atrue%7D")), launcher, taxi, rider.navigation)
        val offered = runBlocking { taxi.loadTimes(listOf(from.token, to.token), null, null, true) } as TaxiClassesResponseSuccess
        val day = offered.scheduledData!!.dates[2]
        val time = offered.scheduledData!!.times[34]

        ScheduleConfirmAction(offered.scheduledData!!.times, request, calendar, mutableStateOf(day), mutableStateOf(time), taxiState).invoke()

        assertEquals(TaxiCalendarViewModel.TaxiCalendarEvents.ClosingSheet, rider.await { calendar.events.tryReceive().getOrNull() })
        assertEquals(ScheduledDateTime(day, time), request.scheduledDateTimeState.value)
        val classes = taxiState.classesState.value!!
        request.requestRide(classes.classes.first(), classes.selectedPaymentMethod, "", taxiState)
        val ride = rider.await { rider.backend.data.taxiRides.values.lastOrNull() }!!
        assertEquals(Triple("scheduled", day.value, time.value), Triple(ride.status, ride.scheduledDate, ride.scheduledTime))
        // The taxi home's scheduled rides button shows with the server's line about them.
        runBlocking { taxiState.refreshScheduledRides() }
        assertNotNull(taxiState.scheduledRidesText.value)
        taxiState.viewModelScope.cancel()
    }

    /**
     * The request screen asks its classes again into the taxi state each time it comes back (a
     * turn of the phone, a return from the payment methods: OnceFlagCollector): they keep the dates
     * and times that the time row opens the schedule sheet on (without them it closes at once).
     */
    @Test
    fun theRequestScreensClassesAskedAgainKeepTheScheduleSheetsDatesAndTimes() {
        val (request, taxiState) = rideRequest(TaxiRepository(rider.api(), EventRouter(rider.repository, rider.navigation), rider.moshi), CoroutineUtils(0) { throw it })

        runBlocking { OnceFlagCollector(request, null, mutableStateOf(true), taxiState, null).invoke(this, null) }

        assertNotNull(rider.await { taxiState.classesState.value }!!.scheduledData?.dates?.firstOrNull())
        taxiState.viewModelScope.cancel()
    }

    /** The schedule sheet's wheels offer every day and time the server sends: the last ones are drawn when chosen (the wheels kept 5 days and 30 times). */
    @Test
    fun theScheduleSheetsWheelsOfferTheLastDayAndTime() {
        framesAt60Hz()
        val taxi = TaxiRepository(rider.api(), EventRouter(rider.repository, rider.navigation), rider.moshi)
        val (from, to) = rider.backend.data.places.values.take(2)
        val offered = (runBlocking { taxi.loadTimes(listOf(from.token, to.token), null, null, true) } as TaxiClassesResponseSuccess).scheduledData!!
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ScheduleRideContent(StringResolver(), {}, false, {}, offered.dates.last(), offered.dates, {}, offered.times.last(), offered.times, {})
        }

        val texts = WindowFrames().await("the wheels") {
            semanticsNodes(activity.window.decorView).flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }
                .takeIf { texts -> offered.dates.any { it.title in texts } }
        }
        assertTrue("$texts", texts.containsAll(listOf(offered.dates.last().title, offered.times.last().title)))
    }

    /**
     * The where-to-go route's classes, which the ride request screen shows, come with the dates and
     * times a ride can be scheduled for: the request sheet's time row opens the schedule sheet on
     * them (without them the sheet closes at once).
     */
    @Test
    fun theRoutesClassesOfferTheScheduleSheetsDatesAndTimes() {
        val taxi = TaxiRepository(rider.api(), EventRouter(rider.repository, rider.navigation), rider.moshi)
        val (from, to) = rider.backend.data.places.values.take(2)
        val classes = runBlocking { taxi.fetchClasses(listOf(from.token, to.token)) } as TaxiClassesResponseSuccess
        assertNotNull(classes.scheduledData?.dates?.firstOrNull())
    }
}
