package tormevan.app

import testsupport.signUpAndSignIn
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import app.auth.LoginAndLoadUser
import app.booking.ui.BookingViewModel2
import app.booking.ui.RentalDates
import app.core.routeWithArgs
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
import tormevan.app.ui.screens.rentalavailability.RentalClosestAvailabilityArgs
import tormevan.app.ui.screens.rentalcancelbooking.CancelBookingArgs
import tormevan.app.ui.screens.velnolia.CalendarDialogArgs
import tormevan.rider.database.zone.ZoneEntity

/**
 * The rental flow from the signed-in start, run by hand rather than by the test command: a rider
 * signs in through the application's AuthRepository as the app's sign-in does, SecondActivity
 * opens the home, the flow bar's rental flow is chosen, the rental routes open with arguments from
 * the backend's stand-in, and a booking goes once through the app's view models (search, choose a
 * car) and the home's rental card (book, start, lock, end), then the upcoming bookings (and the
 * cancel of one left). Each step prints the route on top, the text on the screen and what failed on
 * the main thread.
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
            ShadowChoreographer.setPaused(true)
            val application = ApplicationProvider.getApplicationContext<RiderApplication>()
            val auth = application.sessionHolder
            runBlocking {
                signUpAndSignIn(auth, backend)
                auth.LoginAndLoadUser(auth.loadUser())
            }
            activity = launchSecondActivity().get()
            frames.idle(5)
            nav = application.sessionHolder.events.navController
            step("start")

            // The flow bar's rental flow, as the rider taps it.
            waitFor("Rentals")
            step("home drawn")
            step("rental flow chosen: " + click("Rentals"))

            val home = nav.getBackStackEntry("homeRoute")
            val rent = viewModel<BookingViewModel2>(home)
            step("rental home view model: " + (rent != null))
            if (rent == null) return

            // The pickup location sheet.
            rent.onLocationClick(true)
            step("rentSelectLocationRoute")
            back()

            // The search: the first park zone as pickup (and its return zone), dates two to four
            // days ahead, then the free cars: the car list opens.
            @Suppress("UNCHECKED_CAST")
            val zones = (rent.zones.value as List<ZoneEntity>).filter { it.type == "ParkZone" }
            println("Park zones: " + zones.map { it.id })
            val zone = zones.firstOrNull()
            if (zone != null) {
                rent.selectReturnZone(zone.id, true)
                if (rent.returnZoneId.value == null) rent.returnZoneId.value = zone.id
            }
            // The dates that the sheet shows (the next booking slot, as the view model computes it).
            val start = rent.timeRange.value.startDate
            val end = rent.timeRange.value.endDate
            println("Dates: $start .. $end")
            rent.showAvailableCars(rent.viewModelScope)
            step("search → carListRoute")
            val carListArgs = rent.rentalError.value
            println("Car list: " + carListArgs?.availableCarsResponse?.vehicleModels?.map { it.id to it.dates.size })

            // The closest availability of a model taken at other dates, or of the first model.
            val model = carListArgs?.availableCarsResponse?.vehicleModels?.let { models -> models.firstOrNull { it.dates.isNotEmpty() } ?: models.firstOrNull() }
            // The pickup location: the chosen park zone, or (with no rental zones on the device)
            // the stand-in's first park zone.
            val pickupId = zone?.id ?: backend.data.zones.values.firstOrNull { it.type == "rental_location" }?.id
            if (model != null && pickupId != null) {
                val dates = model.dates.ifEmpty { listOf(tormevan.rider.data.rent.ModelAvailabilityDates(start, end)) }
                nav.navigate(routeWithArgs("rentalClosestAvailabilityRoute/{argumentPlaceholder}", RentalClosestAvailabilityArgs(model.id, pickupId, dates, emptyList())))
                step("rentalClosestAvailabilityRoute")
                back()
            }

            // A car chosen in the car list: the booking sheet comes home.
            val carList = nav.currentBackStackEntry
            val carListViewModel = carList?.let { viewModel<ViewModel>(it, "app.carlist.flow.CarListViewModel") }
            if (carListViewModel != null && model != null) {
                val click = Class.forName("app.carlist.flow.CarListFunctionAdapter").declaredConstructors.first()
                    .apply { isAccessible = true }
                    .newInstance(4, carListViewModel, carListViewModel.javaClass, "onListItemClick", "onListItemClick(ILjava/lang/Integer;Ljava/lang/String;Ljava/lang/String;)V", 0, 0)
                @Suppress("UNCHECKED_CAST")
                (click as (Any?, Any?, Any?, Any?) -> Any?).invoke(model.id, null, null, null)
            }
            step("car chosen")
            println("Booking sheet: bookingResponse=" + rent.bookingResponse.value + " dates=" + rent.selectedTimeSlot.value + " car=" + rent.selectedCarIdFlow.value)

            // The calendar of the booking's dates.
            rent.openCalendar(CalendarDialogArgs(start, end, null, null, null, rent.pickupZoneId.value, rent.returnZoneId.value))
            step("calendarRoute")
            back()

            // Book: the rental card's book button. The sheet's pickup and return locations are the
            // ones ZoneIdUpdater sets from a single rental zone; with no rental zones on the device
            // they are the stand-in's park zone.
            if (rent.startHour.value == null) {
                rent.startHour.value = pickupId
                rent.endHour.value = pickupId
            }
            step("booking sheet: buttons " + buttons())
            println("   book button tapped: " + tap("rent.card.book"))
            step("booked")
            println("Booked through the app: " + backend.data.bookings.values.filter { it.status != "cancelled" }.map { it.id to it.modelId } + " rental=" + rent.pendingRequest.value?.id + " payment=" + rent.errorMessage.value + " dialog=" + nav.currentBackStackEntry?.arguments?.getString("argumentPlaceholder"))
            if (backend.data.bookings.values.none { it.status != "cancelled" }) {
                // Refused for want of money (the rider's wallet is empty): the wallet topped up
                // on the stand-in, the book button again.
                if (nav.currentBackStackEntry?.destination?.route != "homeRoute") back()
                backend.data.users.values.first { it.email == "rider@example.com" }.balance = 100_000
                frames.idle(10)
                println("   book button tapped: " + tap("rent.card.book"))
                step("booked after a top-up")
                println("Booked through the app: " + backend.data.bookings.values.filter { it.status != "cancelled" }.map { it.id to it.modelId } + " rental=" + rent.pendingRequest.value?.id + " dialog=" + nav.currentBackStackEntry?.arguments?.getString("argumentPlaceholder"))
            }

            rideTheBooking(rent, backend)

            // The upcoming bookings, then the cancel dialog of the first one.
            nav.navigate("rentalUpcomingBookingsRoute")
            step("rentalUpcomingBookingsRoute")
            val upcoming = viewModel<ViewModel>(nav.currentBackStackEntry!!, "app.booking.BookingsViewModel")
            val bookings = upcoming?.let { it.javaClass.getMethod("getBookingsSharedState").invoke(it) as kotlinx.coroutines.flow.StateFlow<*> }?.value
            println("Upcoming: $bookings")
            val bookingId = Regex("""\bid=(\d+)""").find(bookings.toString())?.groupValues?.get(1)?.toInt()
            if (bookingId != null) {
                nav.navigate(routeWithArgs("cancelBookingRoute/{argumentPlaceholder}", CancelBookingArgs(bookingId)))
                step("cancelBookingRoute")
                val cancel = viewModel<ViewModel>(nav.currentBackStackEntry!!, "rentalcancel.CancelBookingViewModel")
                cancel?.javaClass?.getMethod("onPositiveButtonClick")?.invoke(cancel)
                step("cancelled")
                println("Bookings on the stand-in: " + backend.data.bookings.values.map { it.id to it.status })
            }
        } finally {
            println("Main thread failures: " + HostedRiderApplication.mainThreadFailures)
            backend.stop()
        }
    }

    /**
     * The booking ridden as the rider does it, through the home's rental card: the card of the
     * booking, its pick-up time come (the stand-in's booking moved to an hour ago), the start button
     * (the start-ride screen and its start), the lock (pause, resume), the end button (the end-ride
     * screen and its return).
     */
    private fun rideTheBooking(rent: BookingViewModel2, backend: backendstub.BackendServer) {
        val booking = backend.data.bookings.values.lastOrNull { it.status != "cancelled" } ?: return
        while (nav.currentBackStackEntry?.destination?.route != "homeRoute" && nav.previousBackStackEntry != null) back()
        fun card() = "rental=" + rent.pendingRequest.value?.let { it.id to it.status } + " vehicle=" + rent.currentVehicle.value?.let { it.id to it.isPaused } +
            " step=" + rent.rentalStep.value + " buttons " + buttons()
        step("home card after booking"); println("   card: " + card())
        val format = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        booking.pickUpDate = java.time.LocalDateTime.now().minusHours(1).format(format)
        repeat(90) { frames.idle(10) }
        step("home card at the pick-up time (90 s later)"); println("   card: " + card())
        println("   start tapped: " + tap("rent.card.start"))
        step("start → start-ride screen")
        println("   buttons: " + buttons())
        val startButton = buttons().firstOrNull { it.contains("start", ignoreCase = true) }
        println("   start-ride screen's start ($startButton) tapped: " + (startButton != null && tap(startButton)))
        step("started"); println("   booking.started=" + booking.started + " card: " + card())
        repeat(10) { frames.idle(10) }
        step("home card 10 s after the start"); println("   card: " + card())
        println("   lock tapped: " + tap("rent.card.lock"))
        step("lock"); println("   booking.paused=" + booking.paused + " card: " + card())
        println("   unlock tapped: " + tap("rent.card.unlock"))
        step("unlock"); println("   booking.paused=" + booking.paused + " card: " + card())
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

    /** The texts of the clickable nodes on the screen (Compose's merged semantics). */
    private fun buttons(): List<String> = clickable().mapNotNull { labels(it).takeIf { l -> l.isNotEmpty() }?.joinToString("|") }

    /** A node's texts and content descriptions. */
    private fun labels(node: androidx.compose.ui.semantics.SemanticsNode): List<String> =
        node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription).orEmpty()

    private fun clickable(): List<androidx.compose.ui.semantics.SemanticsNode> {
        fun roots(view: View): List<androidx.compose.ui.node.RootForTest> = listOfNotNull(view as? androidx.compose.ui.node.RootForTest) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())
        return roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .filter { androidx.compose.ui.semantics.SemanticsActions.OnClick in it.config }
    }

    /** Taps the clickable node whose text holds [text] (the node's click action, as a tap runs it). */
    private fun tap(text: String): Boolean {
        val node = clickable().firstOrNull { labels(it).any { t -> t == text || t.contains(text) } }
            ?: return false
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

    private fun step(name: String) {
        frames.idle(3)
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
