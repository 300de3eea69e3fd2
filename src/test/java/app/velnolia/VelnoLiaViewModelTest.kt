package app.velnolia

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import app.rental.RentDataSource
import app.startup3.SettingsRepository
import backendstub.BackendData
import com.squareup.moshi.Moshi
import core.EventRouter
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import testsupport.SignedInRider
import testsupport.semanticsNodes
import testsupport.WindowFrames
import testsupport.framesAt60Hz
import java.net.URLEncoder

/** The rental calendar: for the car and dates it is opened with, the server's booked days come back split into full and partial. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VelnoLiaViewModelTest {
    @get:Rule val rider = SignedInRider("calendar-test")
    private var screen by rider.cancelledAfter<VelnoLiaViewModel>()

    /** The calendar as its route opens it with [args]; its requests' unhandled failures go to [errors]. */
    private fun calendar(args: String, errors: MutableList<Throwable>? = null) = VelnoLiaViewModel(
        SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(args, "utf-8"))),
        rider.localization(),
        SettingsRepository(rider.api(), rider.context).apply { scope = kotlinx.coroutines.Dispatchers.IO },
        rider.preferences,
        RentDataSource(rider.api(), EventRouter(rider.repository, rider.navigation), Moshi.Builder().build(), rider.database.zoneDao(), rider.preferences),
        CoroutineUtils(0) { errors?.add(it) ?: throw it },
    ).apply { navigationController = rider.navigation }.also { screen = it }

    @Test
    fun theCalendarShowsTheCarsFullyAndPartlyBookedDays() {
        val car = rider.backend.data.rentalCars.values.first()
        rider.backend.data.bookings[9001] = BackendData.Booking().apply {
            id = 9001
            carId = car.id
            modelId = car.modelId
            pickUpDate = "2030-05-02 00:00:00"
            returnDate = "2030-05-03 12:00:00"
        }
        // Opened from the rental home, which gives the pick-up and return zones too.
        val zone = rider.backend.data.zones.values.first().id
        val args = "{\"startDate\":\"2030-05-01T10:00\",\"endDate\":\"2030-05-05T10:00\",\"vehicleId\":${car.id},\"startZoneId\":$zone,\"endZoneId\":$zone}"
        val viewModel = calendar(args)
        viewModel.viewModelScope.launch { viewModel.uiState.collect {} }

        val calendar = rider.await { viewModel.uiState.value }!!
        assertEquals(listOf("2030-05-02"), calendar.fullyBookedDates)
        assertEquals(listOf("2030-05-03"), calendar.partiallyBookedDates)
    }

    /**
     * Opened from the rental card for its car: the drawn calendar loads the car's booked days, the
     * overlay that covers it until that first load (hasEndDate) goes, and its confirm isn't held
     * back as for an extension that the answer's time ranges leave unavailable.
     */
    @Test
    fun theCardsCalendarLoadsItsCarsDaysAndLiftsItsOverlay() {
        framesAt60Hz()
        val car = rider.backend.data.rentalCars.values.first()
        val zone = rider.backend.data.zones.values.first().id
        val from = java.time.LocalDate.now().plusDays(2).atTime(10, 0)
        val viewModel = calendar("{\"startDate\":\"$from\",\"endDate\":\"${from.plusDays(2)}\",\"vehicleId\":${car.id},\"startZoneId\":$zone,\"endZoneId\":$zone}")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            androidx.compose.runtime.CompositionLocalProvider(app.navigation.LocalNavigator provides app.ui.StringResolver()) { app.ui.payment.CalendarScreen(viewModel) {} }
        }

        WindowFrames().await("the car's calendar") { viewModel.uiState.value }
        assertEquals(false, WindowFrames().await("the overlay gone") { viewModel.hasEndDate.value.takeIf { !it } })
        for (day in listOf(from.plusDays(1), from.plusDays(3))) {
            WindowFrames().await("the day ${day.dayOfMonth}") {
                semanticsNodes(activity.window.decorView).firstOrNull { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == day.dayOfMonth.toString() } == true }
            }.config[SemanticsActions.OnClick].action!!()
        }
        val confirm = WindowFrames().await("the confirm") { semanticsNodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "rent.calendar.confirm" } == true } }
        assertEquals(null, confirm.config.getOrNull(SemanticsProperties.Disabled))
    }

    /**
     * Opened from the card of a booking: the calendar loads; its own return day confirmed is
     * refused by the server, and the refusal goes to the general error; a later day tapped in the
     * drawn calendar can be confirmed (the server's window for the booking lets the confirm on)
     * and extends it.
     */
    @Test
    fun theBookingsCalendarExtendsItToTheConfirmedDay() {
        framesAt60Hz()
        val car = rider.backend.data.rentalCars.values.first()
        val from = java.time.LocalDate.now().plusDays(2).atTime(10, 0)
        val booking = BackendData.Booking().apply {
            id = 9002; userId = rider.backend.data.users.values.single().id; carId = car.id; modelId = car.modelId
            pickUpDate = "$from"; returnDate = "${from.plusDays(2)}"
        }
        rider.backend.data.bookings[booking.id] = booking
        val errors = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        val viewModel = calendar("{\"startDate\":\"$from\",\"endDate\":\"${from.plusDays(2)}\",\"bookingId\":9002,\"rentalMaxExtensionDate\":\"${from.plusDays(10)}\"}", errors)
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = screen.get()
        activity.setContent {
            androidx.compose.runtime.CompositionLocalProvider(app.navigation.LocalNavigator provides app.ui.StringResolver()) { app.ui.payment.CalendarScreen(viewModel) {} }
        }
        WindowFrames().await("the booking's calendar") { viewModel.uiState.value }

        CalendarActions(viewModel, 0).invoke()
        assertEquals(400, (WindowFrames().await("the refusal") { errors.firstOrNull() } as retrofit2.HttpException).code())
        val day = from.plusDays(4).dayOfMonth.toString()
        WindowFrames().await("the day $day") {
            semanticsNodes(activity.window.decorView).firstOrNull { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == day } == true }
        }.config[SemanticsActions.OnClick].action!!()
        val confirm = WindowFrames().await("the confirm") { semanticsNodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "rent.calendar.confirm" } == true } }
        assertEquals(null, confirm.config.getOrNull(SemanticsProperties.Disabled))
        confirm.config[SemanticsActions.OnClick].action!!()
        assertEquals("${from.plusDays(4).toLocalDate()}", WindowFrames().await("the extension") { booking.returnDate.takeIf { it != "${from.plusDays(2)}" } }.take(10))
        // The confirm's spinner runs until the screen goes: it goes, so that no later test draws its frames.
        screen.destroy()
    }

    /**
     * Opened from the rental search sheet: the sheet's days are the chosen start and end, and the
     * days that can be picked run from today to the server's longest rental span after it; a day
     * tapped in the drawn month grid becomes the new start.
     */
    @Test
    fun theSearchSheetsCalendarChoosesItsDaysAndOffersTodayToTheLongestSpan() {
        framesAt60Hz()
        rider.backend.data.settings["rental_max_calendar_days"] = 30
        val zone = java.time.ZoneId.of(rider.backend.data.settings["timezone"] as String? ?: "UTC")
        val today = java.time.ZonedDateTime.now(zone)
        val from = today.toLocalDate().plusDays(2).atTime(10, 0)
        val args = "{\"startDate\":\"$from\",\"endDate\":\"${from.plusDays(2)}\"}"
        val viewModel = calendar(args)
        viewModel.viewModelScope.launch { viewModel.dateRange.collect {} }

        val days = rider.await { viewModel.dateRange.value.takeIf { it.quaternary != null } }!!
        fun day(date: java.time.temporal.TemporalAccessor) = java.time.LocalDate.from(date).let { it.dayOfMonth.toString() to (it.year to it.monthValue) }
        fun Pair<String, app.ui.pricing.CalendarMonth>?.day() = this?.let { it.first to (it.second.year to it.second.monthNumber) }
        assertEquals(listOf(day(from), day(from.plusDays(2)), day(today), day(today.plusDays(30))),
            listOf(days.primary.day(), days.secondary.day(), days.tertiary.day(), days.quaternary.day()))

        val pick = from.plusDays(1)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            VelnoLia(days.months, null, null, CalendarDayClick(viewModel, null, null, mutableStateOf(viewModel.startDate.value), mutableStateOf(viewModel.endDate.value)),
                days.primary, days.secondary, days.tertiary, days.quaternary)
        }
        WindowFrames().apply { idle(1) }.await("the day ${pick.dayOfMonth}") {
            semanticsNodes(activity.window.decorView).firstOrNull {
                SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == pick.dayOfMonth.toString() } == true
            }
        }.config[SemanticsActions.OnClick].action!!()
        assertEquals(pick, rider.await { viewModel.startDate.value.takeIf { it.toLocalDate() == pick.toLocalDate() } })
    }
}
