package tormevan.app

import testsupport.signUpAndSignIn
import testsupport.semanticsNodes
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import app.auth.LoginAndLoadUser
import app.booking.ui.BookingViewModel2
import app.booking.ui.RentalDates
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import testsupport.HostedRiderApplication
import testsupport.MapsOnDevice
import testsupport.PlayServicesOnDevice
import testsupport.printAppLogWhenAsked
import testsupport.WindowFrames
import testsupport.launchSecondActivity
import testsupport.screenTexts
import testsupport.startBackend
import testsupport.writePng
import tormevan.rider.database.zone.ZoneEntity

/**
 * The rental flow from the signed-in start, run by hand rather than by the test command: a rider
 * signs in through the application's AuthRepository as the app's sign-in does, SecondActivity
 * opens the home, the flow bar's rental flow is chosen, and the rider goes through the drawn
 * controls: the search sheet (location, calendar, cars), the car list and the closest-availability
 * sheet, the home's rental card (book; start, lock, end unless -Drental.ride=no), then the upcoming
 * bookings and the cancel of one. Each step prints the route on top, the text on the screen and
 * what failed on the main thread.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = HostedRiderApplication::class, shadows = [PlayServicesOnDevice::class, MapsOnDevice.Module::class], instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.maps"])
class RentalFlowProgram {
    private lateinit var activity: Activity
    private lateinit var nav: NavController

    @Test
    fun rental() {
        printAppLogWhenAsked()
        val backend = startBackend()
        try {
            launchSignedIn(backend)
            step("start")

            // The flow bar's rental flow, as the rider taps it.
            waitFor("Rentals")
            step("home drawn")
            step("rental flow chosen: " + click("Rentals"))

            val home = nav.getBackStackEntry("homeRoute")
            step("rental home view model: " + (viewModel<BookingViewModel2>(home) != null))

            // The search sheet as the rider uses it: the pickup row opens the location sheet, whose
            // last rental location is tapped (its single return location comes as the return); the
            // pickup date row opens the calendar, where a later day is tapped as the range's start
            // and end (the dates come home and the search runs); the sheet's button shows the free
            // cars: the car list opens.
            step("rental sheet: buttons " + buttons())
            println("   pickup row tapped: " + tap("rent.sheet.pickup.location"))
            step("rentSelectLocationRoute"); println("   buttons: " + buttons())
            val locations = backend.data.zones.values.filter { it.type == "rental_location" }.map { it.title }
            val location = buttons().lastOrNull { b -> locations.any { b.contains(it) } }
            println("   location ($location) tapped: " + (location != null && tap(location)))
            step("location chosen"); println("   pickup=" + rent.pickupZoneId.value + " return=" + rent.returnZoneId.value + " buttons " + buttons())
            @Suppress("UNCHECKED_CAST")
            val zones = (rent.zones.value as List<ZoneEntity>)
            println("Rental zones: " + zones.map { it.id to it.type })
            println("   pickup date tapped: " + tap("rent.sheet.pickup.date"))
            step("calendarRoute"); println("   buttons: " + buttons())
            val calendar = viewModel<app.velnolia.VelnoLiaViewModel>(nav.currentBackStackEntry!!, "app.velnolia.VelnoLiaViewModel")
            println("   calendar: ${calendar?.dateRange?.value}")
            val before = rent.timeRange.value
            val days = screenTexts(activity.window.decorView).filter { it.matches(Regex("""\d{1,2}""")) }
            println("   days: $days")
            // Two days ahead to four days ahead, or days of the drawn month.
            val today = java.time.LocalDate.now().dayOfMonth
            val first = days.firstOrNull { it == (today + 2).toString() } ?: days.getOrNull(days.size / 2)
            val last = days.firstOrNull { it == (today + 4).toString() } ?: first
            println("   days $first and $last touched: " + (first != null && touch(first)) + " " + (last != null && touch(last)))
            step("range picked"); println("   buttons: " + buttons())
            println("   calendar: ${calendar?.dateRange?.value} ${calendar?.startDate?.value} .. ${calendar?.endDate?.value}")
            val confirm = buttons().firstOrNull { it.contains("confirm", true) || it.contains("select", true) || it.contains("save", true) || it.contains("apply", true) }
            println("   calendar's button ($confirm) tapped: " + (confirm != null && tap(confirm)))
            step("dates chosen"); println("   " + before + " -> " + rent.timeRange.value + " car list=" + rent.rentalError.value?.availableCarsResponse?.vehicleModels?.map { it.id })
            // Another rider's bookings take every car of the rental fleet's last model for the
            // chosen dates: the car list offers that model at its closest free dates.
            val takenModel = synchronized(backend.data) {
                val fleet = backend.data.fleets.values.first { it.rental }.id
                val taken = backend.data.rentalModels.values.last { it.fleetId == fleet }
                backend.data.rentalCars.values.filter { it.modelId == taken.id }.forEach { car ->
                    val other = backendstub.BackendData.Booking().apply {
                        id = backend.data.nextId(); userId = -1; carId = car.id; modelId = car.modelId
                        pickUpDate = rent.timeRange.value.startDate; returnDate = rent.timeRange.value.endDate
                    }
                    backend.data.bookings[other.id] = other
                }
                taken
            }
            if (nav.currentBackStackEntry?.destination?.route?.startsWith("carListRoute") != true) {
                println("   show cars tapped: " + tap("rent.sheet.show.available.cars"))
                step("search → carListRoute"); println("   buttons: " + buttons())
            }
            val start = rent.timeRange.value.startDate
            val end = rent.timeRange.value.endDate
            println("Dates: $start .. $end")
            val carListArgs = rent.rentalError.value
            println("Car list: " + carListArgs?.availableCarsResponse?.vehicleModels?.map { it.id to it.dates.size })

            // The model taken at the list's dates: its row opens the closest availability, whose
            // dates bring that model's booking sheet home at them.
            val models = carListArgs?.availableCarsResponse?.vehicleModels.orEmpty()
            val model = models.firstOrNull { it.dates.isEmpty() } ?: models.firstOrNull()
            (models.firstOrNull { it.dates.isNotEmpty() }?.name ?: takenModel.name.takeIf { models.isEmpty() }).let { taken -> if (taken == null) return@let
                println("   taken model $taken tapped: " + tap(taken))
                step("rentalClosestAvailabilityRoute"); println("   buttons: " + buttons())
                // With -Drental.qa=yes the sheet is closed first with Back (the car list stays), and the model tapped again.
                if (System.getProperty("rental.qa") == "yes") {
                    back(); step("closest availability closed"); println("   buttons: " + buttons() + " booking sheet " + rent.bookingResponse.value?.rentVehicleModel?.name)
                    println("   taken model $taken tapped again: " + tap(taken)); step("rentalClosestAvailabilityRoute again"); println("   buttons: " + buttons())
                }
                // The sheet's closest dates, tapped: the model at those dates.
                val closest = buttons().firstOrNull { it.contains(" – ") || it.contains(" - ") }
                println("   closest dates ($closest) tapped: " + (closest != null && tap(closest)))
                step("closest dates chosen"); println("   buttons: " + buttons())
                println("   booking sheet: " + rent.bookingResponse.value?.rentVehicleModel?.name + " " + rent.selectedTimeSlot.value)
                if (nav.currentBackStackEntry?.destination?.route?.startsWith("rentalClosestAvailabilityRoute") == true) back()
            }
            // Else (no model taken) a free model's row books it.
            // (The list's models as the stand-in holds them where the home's view model is a new one.)
            val name = model?.name ?: backend.data.rentalModels.values.map { it.name }.firstOrNull { screenTexts(activity.window.decorView).contains(it) }
            if (name != null && nav.currentBackStackEntry?.destination?.route?.startsWith("carListRoute") == true) println("   model $name tapped: " + tap(name))
            step("car chosen")
            println("   search zones ${rent.pickupZoneId.value} ${rent.returnZoneId.value}, booking zones ${rent.startHour.value} ${rent.endHour.value}")
            println("Booking sheet: bookingResponse=" + rent.bookingResponse.value + " dates=" + rent.selectedTimeSlot.value + " car=" + rent.selectedCarIdFlow.value)

            // An add-on row of the card opens its sheet (addonInfoRoute), whose check comes home as a chosen add-on.
            val addon = backend.data.addons.values.first { a -> backend.data.rentalModels.values.any { a.id in it.addonIds } }.title
            println("   add-on $addon tapped: " + tap(addon)); step("add-on sheet"); println("   buttons: " + buttons())
            val check = clickable().firstOrNull { androidx.compose.ui.semantics.SemanticsProperties.ToggleableState in it.config }
            check?.config?.get(androidx.compose.ui.semantics.SemanticsActions.OnClick)?.action?.invoke()
            step("add-on checked: ${check != null}"); println("   chosen add-ons " + rent.warningState.value)
            if (nav.currentBackStackEntry?.destination?.route?.startsWith("addonInfoRoute") == true) back()
            // Book: the rental card's book button, at the locations the car list was searched for.
            step("booking sheet: buttons " + buttons())
            println("   book button tapped: " + tap("rent.card.book"))
            step("booked")
            println("Booked through the app: " + backend.data.bookings.values.filter { it.userId != -1 && it.status != "cancelled" }.map { it.id to it.modelId } + " rental=" + rent.pendingRequest.value?.id + " payment=" + rent.errorMessage.value + " dialog=" + nav.currentBackStackEntry?.arguments?.getString("argumentPlaceholder"))
            if (backend.data.bookings.values.none { it.userId != -1 && it.status != "cancelled" }) {
                // Refused for want of money (the rider's wallet is empty; the wallet opens under the
                // message): both closed, the wallet topped up on the stand-in, the book button again.
                while (nav.currentBackStackEntry?.destination?.route != "homeRoute") back()
                backend.data.users.values.first { it.email == "rider@example.com" }.balance = 100_000
                frames.idle(10)
                println("   book button tapped: " + tap("rent.card.book"))
                step("booked after a top-up")
                println("Booked through the app: " + backend.data.bookings.values.filter { it.userId != -1 && it.status != "cancelled" }.map { it.id to it.modelId } + " rental=" + rent.pendingRequest.value?.id + " dialog=" + nav.currentBackStackEntry?.arguments?.getString("argumentPlaceholder"))
            }

            // With -Drental.die=booked the app is ended in the background once the booking is confirmed, and opened again.
            if (System.getProperty("rental.die") == "booked") die("booking confirmed")
            // With -Drental.extend=yes the booking is extended: the card's return date row opens the
            // calendar of the booking, a later day is touched and confirmed (the extension's call).
            if (System.getProperty("rental.extend") == "yes") {
                val booking = backend.data.bookings.values.last { it.userId != -1 && it.status != "cancelled" }
                println("   card's return date tapped: " + tap("rent.card.return.date")); step("calendarRoute (extension)"); println("   buttons: " + buttons())
                val day = java.time.LocalDate.parse(booking.returnDate.take(10)).plusDays(2).dayOfMonth.toString()
                // The day's cell, scrolled under the return wheel (a touch there turns the wheel).
                val cell = clickable().firstOrNull { labels(it) == listOf(day) }
                println("   day $day tapped: " + (cell?.config?.get(androidx.compose.ui.semantics.SemanticsActions.OnClick)?.action?.invoke() == true)); step("extension day picked"); println("   buttons: " + buttons() + " return " + viewModel<app.velnolia.VelnoLiaViewModel>(nav.currentBackStackEntry!!, "app.velnolia.VelnoLiaViewModel")?.endDate?.value)
                println("   confirm tapped: " + testsupport.failingOnce(backend, ::step) { tap("rent.calendar.confirm") }); step("extended")
                println("   buttons: " + buttons() + " booking return ${booking.returnDate} card ${rent.pendingRequest.value?.let { it.id to it.returnDate + " max " + it.rentalMaxExtensionDate }}")
                if (nav.currentBackStackEntry?.destination?.route != "homeRoute") tap("alert.ok").also { step("message closed: $it") }
            }
            // The ride (a minute and a half of the app's time) unless -Drental.ride=no.
            if (System.getProperty("rental.ride") != "no") rideTheBooking(rent, backend)

            // The upcoming bookings, as the rental screen's round button over the sheet opens them;
            // a booking tapped there comes home on the card, whose cancel opens the cancel dialog,
            // and its positive button cancels it.
            while (nav.currentBackStackEntry?.destination?.route != "homeRoute" && nav.previousBackStackEntry != null) back()
            println("   upcoming bookings' button tapped: " + tapRoundButton())
            step("rentalUpcomingBookingsRoute"); println("   buttons: " + buttons())
            if (nav.currentBackStackEntry?.destination?.route != "rentalUpcomingBookingsRoute") {
                nav.navigate("rentalUpcomingBookingsRoute")
                step("rentalUpcomingBookingsRoute (opened by the program)"); println("   buttons: " + buttons())
            }
            // With -Drental.hold set, the upcoming bookings are held 70 s: the card's current rental is asked no more.
            if (Integer.getInteger("rental.hold", 0) > 0) {
                fun asked() = backend.answered.count { "rental/current/ride" in it }
                repeat(60) { frames.step() }
                val before = asked(); val end = System.nanoTime() + 70_000_000_000L
                while (System.nanoTime() < end) frames.step()
                step("upcoming bookings held 70 s"); println("   current rental asked $before -> ${asked()} times")
            }
            val upcoming = viewModel<ViewModel>(nav.currentBackStackEntry!!, "app.booking.BookingsViewModel")
            val bookings = upcoming?.let { it.javaClass.getMethod("getBookingsSharedState").invoke(it) as kotlinx.coroutines.flow.StateFlow<*> }?.value
            println("Upcoming: $bookings")
            val booked = backend.data.bookings.values.lastOrNull { it.userId != -1 && it.status != "cancelled" && !it.started }
            val row = backend.data.rentalModels[booked?.modelId]?.name
            println("   booking row ($row) tapped: " + (row != null && tapAt(row)))
            step("booking chosen"); println("   card " + rent.pendingRequest.value?.let { it.id to it.status } + " buttons " + buttons())
            println("   cancel tapped: " + tap("prompt_cancel"))
            step("cancelBookingRoute"); println("   buttons: " + buttons())
            val positive = buttons().firstOrNull { it.contains("yes", true) || it.contains("cancel", true) && it != "prompt_cancel" }
            println("   dialog's button ($positive) tapped: " + (positive != null && tap(positive)))
            step("cancelled"); println("   card " + rent.pendingRequest.value?.let { it.id to it.status } + " buttons " + buttons())
            println("Bookings on the stand-in: " + backend.data.bookings.values.map { it.id to it.status })
            // The upcoming bookings again, after the cancel (a new entry: the list is fetched anew).
            println("   upcoming bookings' button tapped: " + tapRoundButton())
            step("rentalUpcomingBookingsRoute after the cancel"); println("   buttons: " + buttons())
        } finally {
            println("Main thread failures: " + HostedRiderApplication.mainThreadFailures)
            backend.stop()
        }
    }

    /**
     * The search changed as a rider changes it, then two bookings (`-Dtest=RentalFlowProgram#changes`):
     * the pickup chosen, then another, then a return; the dates chosen and the cars shown, then
     * longer dates and the cars again (the list's prices follow the dates); a car booked, then from
     * the upcoming bookings' create button a later one of another model; the upcoming bookings
     * list both, the later one tapped comes home on the card, and its cancel cancels that booking.
     */
    @Test
    fun changes() {
        printAppLogWhenAsked()
        val backend = startBackend()
        try {
            launchSignedIn(backend) {
                backend.data.users.values.first { it.email == "rider@example.com" }.balance = 100_000
                backend.data.fleets.values.first { it.rental }.multipleBookings = System.getProperty("rental.multiple") == "yes"
            }
            waitFor("Rentals")
            step("rental flow chosen: " + click("Rentals"))
            fun zones() = "pickup=" + rent.pickupZoneId.value + " return=" + rent.returnZoneId.value + " rows " + buttons().filter { it.startsWith("rent.sheet") }
            for ((row, place) in listOf("pickup" to "Central station", "pickup" to "Airport", "return" to "Central station", "pickup" to "Central station")) {
                println("   $row row tapped: " + tap("rent.sheet.$row.location"))
                step("rentSelectLocationRoute ($row)"); println("   buttons: " + buttons())
                println("   $place tapped: " + tap(place)); step("$row $place chosen"); println("   " + zones())
            }
            println("Zones on the stand-in: " + backend.data.zones.values.map { it.id to it.title })
            val today = java.time.LocalDate.now()
            // With -Drental.qa=yes the second search's days are touched the later first (4 days ahead, then 2), the earlier
            // booking is the one chosen and cancelled (the dialog's keep button first), and the list shown after.
            val qa = System.getProperty("rental.qa") == "yes"
            fun search(from: Long, to: Long) {
                if (nav.currentBackStackEntry?.destination?.route != "homeRoute") back()
                println("   pickup date tapped: " + tap("rent.sheet.pickup.date")); step("calendarRoute")
                val days = listOf(today.plusDays(from), today.plusDays(to)).map { it.dayOfMonth.toString() }
                println("   days $days touched: " + days.map { touch(it) }); step("range picked")
                println("   confirm tapped: " + tap("rent.calendar.confirm")); step("dates chosen: " + rent.timeRange.value)
                if (nav.currentBackStackEntry?.destination?.route?.startsWith("carListRoute") != true) println("   show cars tapped: " + tap("rent.sheet.show.available.cars"))
                step("carListRoute"); println("   cars: " + rent.rentalError.value?.availableCarsResponse?.vehicleModels?.map { it.name to it.price } + " texts " + screenTexts(activity.window.decorView).filter { it.contains("EUR") })
            }
            // The round button (under the test window's top when the card is tall), or the route opened by the program.
            fun upcoming() {
                println("   upcoming bookings' button tapped: " + tapRoundButton())
                // The tap may have opened another screen (closed again) or nothing (the home stays).
                val shown = nav.currentBackStackEntry?.destination?.route
                if (shown != "rentalUpcomingBookingsRoute") { if (shown != "homeRoute") back(); nav.navigate("rentalUpcomingBookingsRoute") }
                step("rentalUpcomingBookingsRoute"); println("   buttons: " + buttons())
            }
            search(2, 4)
            if (qa) search(4, 2) else search(1, 5)
            // The car list's models (the stand-in's, as the list shows them).
            val models = backend.data.rentalModels.values.filter { screenTexts(activity.window.decorView).contains(it.name) }
            println("   ${models[0].name} tapped: " + tap(models[0].name)); step("car chosen")
            // The card's dates changed: its date row opens the calendar, other days come back on the card's offer.
            fun offer() = "offer " + rent.bookingResponse.value?.let { it.rentVehicleModel.name + " " + it.rentVehicleModel.price + " " + it.specialPrice } + " dates " + rent.selectedTimeSlot.value + " texts " + screenTexts(activity.window.decorView).filter { it.contains("EUR") || it.contains("month.") }
            println("   " + offer())
            println("   card's pickup date tapped: " + tap("rent.card.pickup.date")); step("calendarRoute from the card")
            val cardDays = listOf(today.plusDays(1), today.plusDays(3)).map { it.dayOfMonth.toString() }
            println("   days $cardDays touched: " + cardDays.map { touch(it) }); step("range picked")
            println("   confirm tapped: " + testsupport.failingOnce(backend, ::step) { tap("rent.calendar.confirm") }); step("card's dates chosen"); println("   " + offer() + " buttons " + buttons())
            println("   book tapped: " + testsupport.failingOnce(backend, ::step) { tap("rent.card.book") }); step("booked")
            // With -Drental.restart=yes the app is ended and started again with the booking upcoming.
            if (restarting) restart()
            // A later booking of another model: with -Drental.multiple=yes from the upcoming bookings'
            // create button and the search again, else made on the stand-in.
            val second = models.first { it.id != models[0].id }
            if (System.getProperty("rental.multiple") == "yes") {
                upcoming()
                val create = buttons().lastOrNull { it != "upcoming.bookings" }
                println("   create ($create) tapped: " + (create != null && tap(create))); step("new booking"); println("   buttons: " + buttons())
                search(4, 5)
                println("   ${second.name} tapped: " + tap(second.name)); step("car chosen")
                println("   book tapped: " + tap("rent.card.book")); step("booked")
            } else synchronized(backend.data) {
                val first = backend.data.bookings.values.first { it.userId != -1 }
                val car = backend.data.rentalCars.values.first { it.modelId == second.id }
                val later = backendstub.BackendData.Booking().apply {
                    id = backend.data.nextId(); userId = first.userId; carId = car.id; modelId = car.modelId; pickUpLocation = first.pickUpLocation; returnLocation = first.returnLocation
                    pickUpDate = today.plusDays(4).atTime(10, 0).toString() + ":00"; returnDate = today.plusDays(5).atTime(10, 0).toString() + ":00"
                }
                backend.data.bookings[later.id] = later
            }
            val mine = backend.data.bookings.values.filter { it.userId != -1 }
            println("Bookings on the stand-in: " + mine.map { Triple(it.id, it.modelId, it.pickUpDate) })
            if (qa) {
                upcoming()
                val earlier = mine.minBy { it.pickUpDate }
                println("   earlier booking's row tapped: " + tapAt(models[0].name))
                step("earlier booking chosen"); println("   card " + rent.pendingRequest.value?.let { it.id to it.vehicleModel.name } + " (earlier booking ${earlier.id}) buttons " + buttons())
                println("   cancel tapped: " + tap("prompt_cancel")); step("cancelBookingRoute"); println("   buttons: " + buttons())
                val keep = buttons().lastOrNull { it == "close.button" }
                println("   dialog's keep button ($keep) tapped: " + (keep != null && tap(keep))); step("booking kept")
                println("   card " + rent.pendingRequest.value?.let { it.id to it.status } + " route " + nav.currentBackStackEntry?.destination?.route + " bookings " + mine.map { it.id to it.status })
                println("   cancel tapped: " + tap("prompt_cancel")); step("cancelBookingRoute again")
                println("   dialog's button tapped: " + tap("alert.booking.cancel.button")); step("cancelled")
                println("Bookings on the stand-in: " + mine.map { it.id to it.status } + " card " + rent.pendingRequest.value?.let { it.id to it.status })
                upcoming()
                val upcomingModel = viewModel<ViewModel>(nav.currentBackStackEntry!!, "app.booking.BookingsViewModel")
                println("Upcoming: " + upcomingModel?.let { it.javaClass.getMethod("getBookingsSharedState").invoke(it) as kotlinx.coroutines.flow.StateFlow<*> }?.value)
                return
            }
            // The upcoming bookings: the later booking's row tapped, its card, its cancel.
            upcoming()
            val later = mine.maxBy { it.pickUpDate }
            println("   later booking's row tapped: " + tapAt(second.name))
            step("later booking chosen"); println("   card " + rent.pendingRequest.value?.let { it.id to it.vehicleModel.name } + " (later booking ${later.id}) buttons " + buttons())
            repeat(10) { frames.idle(1) }
            step("10 s later"); println("   card " + rent.pendingRequest.value?.let { it.id to it.vehicleModel.name })
            println("   cancel tapped: " + tap("prompt_cancel")); step("cancelBookingRoute"); println("   buttons: " + buttons())
            println("   dialog's button tapped: " + testsupport.failingOnce(backend, ::step) { tap("alert.booking.cancel.button") }); step("cancelled")
            println("Bookings on the stand-in: " + mine.map { it.id to it.status })
        } finally {
            println("Main thread failures: " + HostedRiderApplication.mainThreadFailures)
            backend.stop()
        }
    }

    /**
     * A rider signed in through the application's AuthRepository as the app's sign-in does, [prepare]
     * run on the stand-in, then SecondActivity launched on the home.
     */
    private fun launchSignedIn(backend: backendstub.BackendServer, prepare: () -> Unit = {}) {
        ShadowChoreographer.setPaused(true)
        val auth = ApplicationProvider.getApplicationContext<RiderApplication>().sessionHolder
        runBlocking { signUpAndSignIn(auth, backend); auth.LoginAndLoadUser(auth.loadUser()) }
        prepare()
        started = launchSecondActivity()
        activity = started.get()
        frames.idle(5)
        nav = auth.events.navController
    }

    /**
     * The booking ridden as the rider does it, through the home's rental card: the card of the
     * booking, its pick-up time come (the stand-in's booking moved to an hour ago), the start button
     * (the start-ride screen and its start), the lock (pause, resume), the end button (the end-ride
     * screen and its return).
     */
    private fun rideTheBooking(first: BookingViewModel2, backend: backendstub.BackendServer) {
        val rent by kotlin.properties.ReadOnlyProperty<Any?, BookingViewModel2> { _, _ -> viewModel(nav.getBackStackEntry("homeRoute")) ?: first }
        val booking = backend.data.bookings.values.lastOrNull { it.userId != -1 && it.status != "cancelled" } ?: return
        while (nav.currentBackStackEntry?.destination?.route != "homeRoute" && nav.previousBackStackEntry != null) back()
        fun card() = "rental=" + rent.pendingRequest.value?.let { it.id to it.status } + " vehicle=" + rent.currentVehicle.value?.let { it.id to it.isPaused } +
            " step=" + rent.rentalStep.value + " buttons " + buttons() + " (current rental asked ${backend.answered.count { "rental/current/ride" in it }} times)"
        step("home card after booking"); println("   card: " + card())
        val format = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        booking.pickUpDate = java.time.LocalDateTime.now().minusHours(1).format(format)
        // With -Drental.hold=SECONDS the card is held that long in the machine's time (the current rental's fetcher waits 60 s in it).
        val hold = Integer.getInteger("rental.hold", 0)
        // The card's cancel dialog is held open 70 s first (a reload under it), then closed with Back.
        if (hold > 0) {
            println("   cancel tapped: " + tap("prompt_cancel")); step("cancel dialog over the card"); println("   buttons: " + buttons())
            val end = System.nanoTime() + 70_000_000_000L
            while (System.nanoTime() < end) frames.step()
            step("cancel dialog held 70 s"); println("   buttons: " + buttons() + " card: " + card())
            back(); step("dialog closed"); println("   card: " + card())
        }
        if (hold > 0) { val end = System.nanoTime() + hold * 1_000_000_000L; while (System.nanoTime() < end) frames.step() } else repeat(90) { frames.idle(10) }
        step("home card at the pick-up time"); println("   card: " + card())
        println("   start tapped: " + tap("rent.card.start"))
        step("start → start-ride screen")
        // With -Drental.die=start the app is ended at the start's payment step (the start-ride screen) and opened again.
        if (System.getProperty("rental.die") == "start") die("start-ride screen")
        println("   buttons: " + buttons())
        val startButton = buttons().firstOrNull { it.contains("start", ignoreCase = true) }
        println("   start-ride screen's start ($startButton) tapped: " + (startButton != null && tap(startButton)))
        step("started"); println("   booking.started=" + booking.started + " card: " + card())
        // With -Drental.restart=yes the app is ended and started again with the rental under way.
        if (restarting) { restart(); println("   card: " + card()) }
        repeat(10) { frames.idle(10) }
        step("home card 10 s after the start"); println("   card: " + card())
        println("   lock tapped: " + tap("rent.card.lock"))
        step("lock"); println("   booking.paused=" + booking.paused + " card: " + card())
        // With -Drental.broke=yes the wallet is emptied while the rental is locked: the unlock is refused for funds.
        if (System.getProperty("rental.broke") == "yes") backend.data.users.values.forEach { it.balance = 0; it.bonus = 0 }
        println("   unlock tapped: " + tap("rent.card.unlock"))
        step("unlock"); println("   booking.paused=" + booking.paused + " card: " + card())
        // The funds dialog's button that -Drental.funds names (with rental.broke), tapped.
        System.getProperty("rental.funds")?.let { println("   $it tapped: " + tap(it)); step("funds dialog's $it"); println("   booking.paused=" + booking.paused + " status=" + booking.status + " card: " + card()) }
        println("   end tapped: " + tap("rent.card.end"))
        step("end → end-ride screen")
        println("   buttons: " + buttons())
        val endButton = buttons().firstOrNull { it.contains("end", ignoreCase = true) }
        println("   end-ride screen's end ($endButton) tapped: " + (endButton != null && tap(endButton)))
        step("ended")
        while (nav.currentBackStackEntry?.destination?.route != "homeRoute" && nav.previousBackStackEntry != null) back()
        step("home after the end"); println("   card: " + card())
        println("Booking on the stand-in: started=${booking.started} pick-up=${booking.pickUpDate} return=${booking.returnDate} paused=${booking.paused}")
    }

    /** The home's rental view model as the home's entry holds it now (a new one once the app was ended and opened again). */
    private val rent: BookingViewModel2 get() = viewModel(nav.getBackStackEntry("homeRoute"))!!

    private val restarting = System.getProperty("rental.restart") == "yes"

    /**
     * The app ended and started again: a new SecondActivity on the same stored session, the home
     * shown and the rental flow chosen where the home opened on another.
     */
    private fun restart() {
        started.pause().stop().destroy()
        started = launchSecondActivity()
        activity = started.get()
        frames.idle(5)
        nav = ApplicationProvider.getApplicationContext<RiderApplication>().sessionHolder.events.navController ?: nav
        waitFor("Rentals")
        step("app restarted"); println("   buttons: " + buttons())
        if (buttons().none { it.startsWith("rent.") }) { println("   rental flow chosen: " + click("Rentals")); step("rental flow chosen") }
    }

    /** The app ended in the background at [name] and opened again from its saved state; the card as it comes back. */
    private fun die(name: String) {
        started = testsupport.recreateAfterProcessDeath(started)
        activity = started.get()
        frames.idle(50)
        nav = ApplicationProvider.getApplicationContext<RiderApplication>().sessionHolder.events.navController ?: nav
        step("app opened again after the process ended at the $name")
        println("   card " + viewModel<BookingViewModel2>(nav.getBackStackEntry("homeRoute"))?.pendingRequest?.value?.let { it.id to it.status } + " buttons " + buttons())
    }

    /** The texts of the clickable nodes on the screen (Compose's merged semantics). */
    private fun buttons(): List<String> = clickable().mapNotNull { labels(it).takeIf { l -> l.isNotEmpty() }?.joinToString("|") }

    /**
     * Taps the round button that the rental screen draws over its sheet at the right (a button
     * with an icon only): of the clickable nodes with no text, the lowest one at the window's right.
     */
    private fun tapRoundButton(): Boolean {
        val width = activity.window.decorView.width
        val node = clickable().filter { labels(it).isEmpty() && it.boundsInRoot.right > width * 0.8f }
            .onEach { println("   unlabelled button at " + it.boundsInRoot) }
            .maxByOrNull { it.boundsInRoot.top } ?: return false
        node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
        return true
    }

    /** Taps where [text] is drawn: the clickable node under the text's centre, the topmost. */
    private fun tapAt(text: String): Boolean {
        val shown = semanticsNodes(activity.window.decorView, false)
            .lastOrNull { labels(it).contains(text) } ?: return false
        val node = clickable().lastOrNull { it.boundsInRoot.contains(shown.boundsInRoot.center) } ?: return false
        node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
        return true
    }

    /** Touches the first place where [text] is drawn, a finger down and up on its centre. */
    private fun touch(text: String): Boolean {
        val shown = semanticsNodes(activity.window.decorView, false)
            .firstOrNull { labels(it).contains(text) } ?: return false
        val centre = shown.boundsInWindow.center
        val down = android.os.SystemClock.uptimeMillis()
        for ((action, time) in listOf(android.view.MotionEvent.ACTION_DOWN to down, android.view.MotionEvent.ACTION_UP to down + 50)) {
            val event = android.view.MotionEvent.obtain(down, time, action, centre.x, centre.y, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
            frames.step()
        }
        return true
    }

    /** A node's texts and content descriptions. */
    private fun labels(node: androidx.compose.ui.semantics.SemanticsNode): List<String> =
        node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription).orEmpty()

    private fun clickable(): List<androidx.compose.ui.semantics.SemanticsNode> {
        // The activity's window and the dialogs' windows shown over it.
        val windows = listOf(activity.window.decorView) + org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        return windows.flatMap { semanticsNodes(it) }
            .filter { androidx.compose.ui.semantics.SemanticsActions.OnClick in it.config }
    }

    /** Taps the clickable node whose text holds [text] (the node's click action, as a tap runs it; none on a disabled one). */
    private fun tap(text: String): Boolean {
        val node = clickable().firstOrNull { labels(it).any { t -> t == text || t.contains(text) } }
            ?.takeIf { androidx.compose.ui.semantics.SemanticsProperties.Disabled !in it.config } ?: return false
        node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
        return true
    }

    /**
     * 100 ms of the app's time at each step, the window drawn as a display draws each frame (with
     * the choreographer paused, the compose content's layout, and so what it composes in layout,
     * runs on a draw).
     */
    private val frames = WindowFrames { if (this::activity.isInitialized) activity.window.decorView else null }

    /** Idles until [text] is on the screen, for up to 30 s of the app's time. */
    private fun waitFor(text: String): Boolean {
        repeat(300) {
            if (screenTexts(activity.window.decorView).contains(text)) return true
            frames.step()
        }
        return false
    }

    private fun back() {
        nav.popBackStack()
        frames.idle(2)
    }

    private var failuresSeen = 0
    private var shots = 0

    /** SecondActivity's controller, to turn the phone. */
    private lateinit var started: org.robolectric.android.controller.ActivityController<tormevan.app.features.SecondActivity>

    /** With -Drotate=yes each step ends with the phone turned (-Drotate=process: the app ended and opened again). */
    private val turning = System.getProperty("rotate") in setOf("yes", "process")

    private fun step(name: String) {
        frames.idle(3)
        // When the app is ended and opened again, the home's search and offer, the calendar's picked
        // days (BookingViewModel2's and VelnoLiaViewModel's own, not saved) and the location sheet's
        // list (the zones that its first frame had, RentComposables.LocationSheet) start anew: the
        // app isn't ended there.
        val route = nav.currentBackStackEntry?.destination?.route.orEmpty()
        val ending = System.getProperty("rotate") == "process" && (route == "homeRoute" || route.startsWith("rentSelectLocationRoute") || name == "range picked")
        if (turning && !ending) {
            // The phone turned: the route and the texts before and after (a text gone is state the screen lost).
            val before = screenTexts(activity.window.decorView).distinct() to nav.currentBackStackEntry?.destination?.route
            started = testsupport.turn(started)
            activity = started.get()
            frames.idle(20)
            nav = ApplicationProvider.getApplicationContext<RiderApplication>().sessionHolder.events.navController ?: nav
            val after = screenTexts(activity.window.decorView).distinct() to nav.currentBackStackEntry?.destination?.route
            println("TURNED at $name: ${before.second} -> ${after.second}; gone ${before.first.filter { it !in after.first }}; new ${after.first.filter { it !in before.first }}")
        }
        println("== $name: on top ${nav.currentBackStackEntry?.destination?.route}")
        println("   back stack: " + nav.currentBackStack.value.mapNotNull { it.destination.route })
        println("   text: " + screenTexts(activity.window.decorView).distinct().take(40))
        val png = writePng(activity.window.decorView, "target/rental-${++shots}.png")
        println("   window: ${png.path}")
        val failures = HostedRiderApplication.mainThreadFailures
        failures.drop(failuresSeen).forEach { println("   FAILED: $it"); it.printStackTrace(System.out) }
        failuresSeen = failures.size
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewModel> viewModel(entry: NavBackStackEntry, name: String? = null): T? = try {
        val cls = if (name != null) Class.forName(name) as Class<T> else BookingViewModel2::class.java as Class<T>
        ViewModelProvider(entry)[cls]
    } catch (e: Throwable) {
        println("   no view model ${name ?: "BookingViewModel2"} on ${entry.destination.route}: $e")
        null
    }

    /** Clicks the first node on the screen whose text is [text], as a tap does. */
    private fun click(text: String): Boolean {
        fun find(view: View): Boolean {
            val provider = view.accessibilityNodeProvider
            if (provider != null && findIn(provider, View.NO_ID, text)) return true
            if (view is ViewGroup) for (i in 0 until view.childCount) if (find(view.getChildAt(i))) return true
            return false
        }
        return find(activity.window.decorView)
    }

    private fun findIn(provider: AccessibilityNodeProvider, id: Int, text: String): Boolean {
        val node = provider.createAccessibilityNodeInfo(id) ?: return false
        if (node.text?.toString() == text) {
            // The tap goes to the node itself or to its nearest clickable parent.
            var target: Int = id
            var current: AccessibilityNodeInfo? = node
            while (current != null && !current.isClickable) {
                val parentId = AccessibilityNodeInfo::class.java.getMethod("getParentNodeId").invoke(current) as Long
                target = (parentId shr 32).toInt()
                current = provider.createAccessibilityNodeInfo(target)
            }
            return provider.performAction(target, AccessibilityNodeInfo.ACTION_CLICK, null)
        }
        for (i in 0 until node.childCount) {
            val childId = AccessibilityNodeInfo::class.java.getMethod("getChildId", Int::class.java).invoke(node, i) as Long
            if (findIn(provider, (childId shr 32).toInt(), text)) return true
        }
        return false
    }
}
