package tormevan.app

import testsupport.signUpAndSignIn
import testsupport.semanticsNodes
import android.app.Activity
import android.location.Location
import android.os.SystemClock
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.test.core.app.ApplicationProvider
import app.auth.LoginAndLoadUser
import app.location2.RideScreenState
import app.navigation.NavigateTo
import app.taxi3.TaxiWhereToGoViewModel
import backendstub.BackendData
import backendstub.BackendServer
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import org.junit.Test
import retrofit2.HttpException
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.HostedRiderApplication
import testsupport.LocationOnDevice
import testsupport.MapsOnDevice
import testsupport.PlayServicesOnDevice
import testsupport.printAppLogWhenAsked
import testsupport.WindowFrames
import testsupport.framesAt60Hz
import testsupport.launchSecondActivity
import testsupport.failingOnce
import tormevan.app.features.SecondActivity
import testsupport.startBackend
import testsupport.windows

/**
 * Walks the navigation graph from the program's start: the backend's stand-in, the application
 * as the manifest gives it, a rider signed in through the app's own AuthRepository, then
 * SecondActivity; the root NavController (the one that the DI's NavigationController holds once
 * the root content has composed) opens each route of the graph in turn with the arguments that
 * its destination reads (the stand-in's seed ids), and the main looper runs two seconds of the
 * app's time. Each route is reported as opened, or with the failure and its first app frame; a
 * failure leaves the composition stopped, so the activity is launched anew before the next route.
 * Run alone (not in the test command):
 * `mvn -B -o -q test -Dtest=RouteWalkProgram -Dsurefire.failIfNoSpecifiedTests=false`;
 * `-Dwalk.routes=a,b` walks only the routes named, `-Dwalk.report=FILE` writes the table there;
 * `-Drotate=process` takes each route across the process's end ([acrossTheEnd]).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = HostedRiderApplication::class, shadows = [PlayServicesOnDevice::class, MapsOnDevice.Module::class, LocationOnDevice::class], instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.maps", "com.google.android.gms.location"])
class RouteWalkProgram {
    private var controller: ActivityController<out Activity>? = null
    /** The home's flow bar, which no route's main control is. */
    private val flows = setOf("Scooters", "Rentals", "Taxi")
    private var questionnaireForm = 0
    /** The seed's first scooter, the vehicle of the walk's rides. */
    private var scooterId = 0
    private var rideId = 0
    private var taxiRideId = 0
    private var taxiDriver = ""
    /** The rider's subscription, company account, booking and scheduled taxi ride (the seed holds none: 1 each, else). */
    private var subscriptionId = 1
    private var accountId = 1
    private var bookingId = 1
    private var scheduledTaxiId = 1
    /** The company payment method whose accounts corporateAccountsRoute lists. */
    private var corporateMethod = "SHARING"

    @Test
    fun walk() {
        val backend = startWalk()
        val rows = mutableListOf<Pair<String, String>>()
        try {
            val application = ApplicationProvider.getApplicationContext<RiderApplication>()
            val auth = application.sessionHolder
            signIn(application, backend)
            // What the rider's history holds by now, as the stand-in keeps it: a finished scooter
            // ride and a taxi ride with its driver assigned, for the routes that open one.
            synchronized(backend.data) {
                val data = backend.data
                questionnaireForm = data.questionnaires.keys.first()
                scooterId = data.scooters.keys.first()
                val rider = data.users.values.first()
                val ride = BackendData.Ride().apply {
                    id = data.nextId(); userId = rider.id; vehicleId = scooterId
                    startedAt = System.currentTimeMillis() - 600_000; paused = true; pausedAt = startedAt + 480_000
                    ended = true; cost = 250
                }
                data.rides[ride.id] = ride
                rideId = ride.id
                val car = data.taxiCars.values.first()
                val taxiRide = BackendData.TaxiRide().apply {
                    id = data.nextId(); userId = rider.id; status = "driver_assigned"; classId = data.taxiClasses.keys.first()
                    carId = car.id; requestedAt = System.currentTimeMillis()
                    waypoints.add(BackendData.Place().apply { title = "Station"; latitude = 54.6872; longitude = 25.2797 })
                    waypoints.add(BackendData.Place().apply { title = "Airport"; latitude = 54.6441; longitude = 25.2777 })
                }
                data.taxiRides[taxiRide.id] = taxiRide
                taxiRideId = taxiRide.id
                taxiDriver = car.driverName
                // With -Drotate the rider holds what the routes that end or cancel something
                // read: a card, a subscription, a company account, an upcoming booking and a scheduled taxi ride.
                if (turning) {
                    rider.paymentMethods.add(BackendData.PaymentMethod().apply { id = "pm_card_1"; customerId = rider.customerId(); isDefault = true })
                    rider.subscriptionId = data.plans.values.first { it.fleetId in rider.fleetIds }.id.also { subscriptionId = it }
                    rider.subscriptionUntil = System.currentTimeMillis() + 86_400_000L
                    rider.corporateBilling = true; corporateMethod = rider.customerId()
                    rider.corporateAccounts.add(BackendData.CorporateAccount().apply { id = data.nextId(); name = "Harbour works"; number = "HW-7" }.also { accountId = it.id })
                    val rental = data.rentalCars.values.first()
                    bookingId = data.nextId()
                    data.bookings[bookingId] = BackendData.Booking().apply {
                        id = bookingId; userId = rider.id; carId = rental.id; modelId = rental.modelId
                        pickUpDate = "2030-05-02 10:00:00"; returnDate = "2030-05-03 10:00:00"
                        pickUpLocation = data.zones.values.first { it.type == "rental_location" }.id; returnLocation = pickUpLocation
                    }
                    scheduledTaxiId = data.nextId()
                    data.taxiRides[scheduledTaxiId] = BackendData.TaxiRide().apply {
                        id = scheduledTaxiId; userId = rider.id; status = "scheduled"; classId = data.taxiClasses.keys.first()
                        waypoints.addAll(data.places.values.take(2)); scheduledDate = "2030-05-02"; scheduledTime = "10:00"
                    }
                }
            }
            println("Fleet: ${runBlocking { auth.getUserFleetId() }}")
            var navController = launch(null)
            println("Start: ${navController?.currentDestination?.route} (failures: ${failureText(HostedRiderApplication.mainThreadFailures)})")
            if (navController == null) {
                rows += "(start)" to "no NavController: the root content did not compose"
                return
            }
            // The route that the start left the rider on, to come back to after each route.
            val home = navController.currentDestination?.route
            val only = onlyRoutes()
            val routes = destinations(navController.graph).filter { only == null || it.first.substringBefore('/') in only }
            for ((pattern, first) in routes) {
                val name = pattern.substringBefore('/')
                val route = routeOf(pattern)
                if (route == null) {
                    rows += name to "skipped: no arguments known"
                    continue
                }
                val failures = open(name, pattern, navController!!, rows, {
                    // A route of a nested graph whose screen reads its graph's first route (its
                    // view model is scoped there) opens over that route, as in the app.
                    first?.let { routeOf(it) }?.let { navController!!.navigate(it); idle(5) }
                    // With -Drotate the company account's delete opens over the payment methods, accounts and account, as the rider opens it.
                    if (turning && name == "deleteRenlaLorRoute") listOf("paymentMethodRoute", "corporateAccountsRoute", "renlaLorRoute").forEach { navController!!.navigate(routeOf("$it/{argumentPlaceholder}")!!); idle(5) }
                    // The end of a ride opens on a ride under way: the stand-in holds one on the
                    // scooter for as long as the route is open.
                    if (name == "endRideRoute") riding(backend, true)
                    navController!!.navigate(route)
                    idle(20)
                    if (turning) navController = acrossTheEnd(name, rows) ?: navController
                }) { if (name == "endRideRoute") riding(backend, false) }
                if (failures.isNotEmpty()) {
                    navController = launch(navController)
                    if (navController == null) {
                        rows += "(relaunch)" to "no NavController after the failure: the walk stops"
                        break
                    }
                } else {
                    // Back to where the start left the rider, for the next route.
                    runCatching { navController!!.popBackStack(home ?: "homeRoute", false) }
                    runCatching { idle(5) }
                }
            }
        } finally {
            report("Routes walked:", rows, counted = true)
            backend.stop()
        }
    }

    /**
     * The taxi flow: the signed-in rider's home with the taxi flow chosen on the home screen's flow
     * sheet (a tap on its taxi item, as the rider chooses it), then each route of the taxi graph
     * (app.location2.TaxiRouteGraphLambda, on the taxi flow's own NavController) opened in turn
     * with the arguments that its destination reads, over the taxi home (taxiMainRoute). Run alone:
     * `mvn -B -o -q test -Dtest=RouteWalkProgram#walkTaxi -Dsurefire.failIfNoSpecifiedTests=false`.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun walkTaxi() {
        drawing = true
        val backend = startWalk()
        val rows = mutableListOf<Pair<String, String>>()
        try {
            val application = ApplicationProvider.getApplicationContext<RiderApplication>()
            signInToTaxi(application, backend)
            var taxi = enterTaxi(rows)
            if (taxi == null) return
            // The taxi graph opens on its splash, which gives way to the taxi home and leaves the back stack.
            val splashLeft = taxi.currentDestination?.route == "taxiMainRoute" && taxi.currentBackStack.value.none { it.destination.route == "taxiSplashRoute" }
            rows += "(taxi start)" to (if (splashLeft) "opened taxiSplashRoute, then left for taxiMainRoute" else "taxiSplashRoute not left: at ${taxi.currentDestination?.route}")
            val only = onlyRoutes()
            val routes = taxi.graph.mapNotNull { it.route }.filter { only == null || it.substringBefore('/') in only }
            for (pattern in routes) {
                val name = pattern.substringBefore('/')
                // The routes that show a ride open on a ride of the rider that the stand-in holds.
                taxiRideId = taxiRide(backend, when (name) {
                    "taxiLookingDriverRoute" -> "requested"
                    "braveVanRoute", "cancelBraveVanRoute" -> "driver_assigned"
                    else -> null
                })
                val route = routeOf(pattern)
                if (route == null) {
                    rows += name to "skipped: no arguments known"
                    continue
                }
                val failures = open(name, pattern, taxi!!, rows, {
                    // The comment and calendar sheets open over the ride request, whose entry they read.
                    if (name == "taxiAddComment" || name == "taxiCalendarRoute") {
                        taxi!!.navigate(routeOf("taxiRequestRideRoute/{argumentPlaceholder}")!!)
                        idle(5)
                    }
                    taxi!!.navigate(route)
                    idle(20)
                }) { taxiRide(backend, null) }
                if (failures.isNotEmpty()) {
                    taxi = enterTaxi(rows)
                    if (taxi == null) break
                } else {
                    runCatching { if (!taxi.popBackStack("taxiMainRoute", false)) taxi.navigate("taxiMainRoute") }
                    runCatching { idle(5) }
                }
            }
        } finally {
            report("Taxi routes walked:", rows, counted = true)
            backend.stop()
        }
    }

    /** [rideTaxi] with the map handed to the map host (testsupport.MapsOnDevice), so that the taxi home asks for its taxis. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [MapsOnDevice::class])
    fun rideTaxiOnTheMap() = rideTaxi()

    /**
     * The taxi job once, through the app's own code, from the taxi home of [walkTaxi]'s start:
     * where-to-go (the root graph's taxiWhereToGoRoute) picks a destination among the stand-in's
     * suggestions, the start being the rider's location; the route's classes open the ride request,
     * whose request button asks for a ride; the stand-in gives it the nearest free car, the ride
     * screen follows it, the driver's side drives and ends it, and the rider rates it. Each step is
     * reported with where both NavControllers are and the failures. With -Dtaxi.schedule=yes the
     * ride is booked for later, listed and cancelled instead. Run alone:
     * `mvn -B -o -q test -Dtest=RouteWalkProgram#rideTaxi -Dsurefire.failIfNoSpecifiedTests=false`.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun rideTaxi() {
        drawing = true
        val backend = startWalk()
        val rows = mutableListOf<Pair<String, String>>()
        try {
            val application = ApplicationProvider.getApplicationContext<RiderApplication>()
            signInToTaxi(application, backend)
            // The rider's wallet holds enough for the ride (with -Dtaxi.wallet=empty it holds nothing).
            val emptyWallet = System.getProperty("taxi.wallet") == "empty"
            // With -Dtaxi.stops=yes the server's settings allow two extra stops (max_extra_waypoints).
            if (System.getProperty("taxi.stops") == "yes") backend.data.settings["max_extra_waypoints"] = 2
            if (!emptyWallet) synchronized(backend.data) { backend.data.users.values.forEach { it.balance = 5000 } }
            // The device's place, as its location provider hands it to the app (LocationObserver
            // asks for updates once started), with the location permission granted.
            shadowOf(application).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
            LocationOnDevice.place = Location("fused").apply {
                latitude = 54.6707; longitude = 25.2846; accuracy = 5f; time = System.currentTimeMillis()
            }
            val taxi = enterTaxi(rows) ?: return
            var root = rootController!!
            val navigation = application.sessionHolder.events
            fun step(name: String, action: () -> Unit) {
                HostedRiderApplication.mainThreadFailures.clear()
                // When the app is ended, the where-to-go screen keeps its chosen stops, not a stop's typed
                // text, the request screen not its chosen time (its view model's own) and the schedule
                // sheet closes while the new ride state has no dates (ScheduleEffect): it isn't ended there.
                fun ending() = System.getProperty("rotate") == "process" && (root.currentDestination?.route?.startsWith("taxiWhereToGoRoute") == true ||
                    name in setOf("calendar", "day turned", "time turned", "time chosen"))
                val thrown = runCatching { action(); idle(30); if (turning && !ending()) root = turned(name) ?: root }.exceptionOrNull()
                val failures = listOfNotNull(thrown) + HostedRiderApplication.mainThreadFailures
                // The home content (and its taxi NavController) is made anew when the rider comes back to it.
                val taxiNow = runCatching { taxiNavController(root.getBackStackEntry("homeRoute"), root) }.getOrNull() ?: taxi
                val at = "root ${root.currentDestination?.route?.substringBefore('/')}, taxi ${taxiNow.currentDestination?.route?.substringBefore('/')}"
                val result = (if (failures.isEmpty()) "done" else "exception: " + failureText(failures)) + "; at $at"
                rows += name to result
                println("STEP $name: $result")
                println("  texts: ${texts().take(30)}")
                failures.firstOrNull()?.printStackTrace(System.out)
            }
            step("taxi home") {}
            // With -Dtaxi.reload=yes each screen whose vehicles are asked again every next_request_seconds
            // is held 15 s of the machine's time (the fetcher's delay runs in it; three answers' time limits) and what it shows is printed before and after.
            // With -Dtaxi.reload=zoom the rider zooms in without leaving the app (the map's move listener told, as a phone does).
            val zoomOnly = System.getProperty("taxi.reload") == "zoom"
            val reload = System.getProperty("taxi.reload") == "yes" || zoomOnly
            fun vehiclesAsked() = backend.answered.count { "user/taxi/vehicles" in it }
            fun hold(name: String) = step("$name held 15 s") {
                val before = texts() to vehiclesAsked()
                val end = System.nanoTime() + 15_000_000_000L
                while (System.nanoTime() < end) idle(1)
                val main = runCatching { taxiNavController(root.getBackStackEntry("homeRoute"), root)!!.getBackStackEntry("taxiMainRoute") }.getOrNull()
                println("  map handed ${main?.let { ViewModelProvider(it)[app.taxi.TaxiViewModel::class.java].mapFragmentState.mapScope.value != null }}, camera ${MapsOnDevice.map.cameraPosition}")
                println("  vehicles asked ${before.second} -> ${vehiclesAsked()}; gone ${before.first.filter { it !in texts() }}; new ${texts().filter { it !in before.first }}")
            }
            if (reload) {
                // The map opens over the world, where the taxis are hidden (hide_taxi_pins_if_radius_above_meters):
                // the rider zooms in on the place, leaves the app and comes back (the screen checks the span as it starts).
                step(if (zoomOnly) "zoomed in" else "zoomed in, app left and back") {
                    MapsOnDevice.map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(com.google.android.gms.maps.model.LatLng(54.6707, 25.2846), 15f))
                    if (zoomOnly) (MapsOnDevice.listeners["setOnCameraMoveListener"] as com.google.android.gms.maps.internal.zzt).zzb()
                    else { controller!!.pause().stop(); idle(5); controller!!.start().resume() }
                }
                hold("taxi home")
            }
            // With -Dtaxi.again=yes a second ride follows the first, from the taxi home that its rating left.
            for (round in 1..(if (System.getProperty("taxi.again") == "yes") 2 else 1)) {
                // The where-to-go screen, as the taxi home's search opens it (ChooseOnMapResultRoute).
                step("where to go") {
                    if (!tap("taxi.map.choose.destination")) {
                        navigation.navigate(NavigateTo(routeOf("taxiWhereToGoRoute/{argumentPlaceholder}")!!, null, null))
                    }
                }
                // The screen's view model (a new one when the app was ended and opened again).
                val whereToGo by kotlin.properties.ReadOnlyProperty<Any?, TaxiWhereToGoViewModel?> { _, _ -> runCatching { ViewModelProvider(root.getBackStackEntry("taxiWhereToGoRoute/{argumentPlaceholder}"))[TaxiWhereToGoViewModel::class.java] }.getOrNull() }
                println("Where-to-go waypoints: ${whereToGo?.waypoints}")
                // With -Dtaxi.stops=yes (on the map, #rideTaxiOnTheMap) a stop is added between the two through the
                // top bar's add button and picked from the suggestions, and the destination is chosen on the map
                // (taxiChoosePlaceOnMapRoute): the camera moved over the airport and at rest, the card's confirm.
                if (System.getProperty("taxi.stops") == "yes") {
                    if (whereToGo?.waypoints?.getOrNull(0)?.title != "Central station") {
                        step("type stop 0") { whereToGo!!.onWaypointFocused(0); whereToGo!!.onWaypointTextFieldValue(0, androidx.compose.ui.text.input.TextFieldValue("Central station")) }
                        step("pick stop 0") { check(tap("Central station")) { "no suggestion to tap" } }
                    }
                    step("stop added") {
                        whereToGo!!.onWaypointFocused(1)
                        // The add button: the top bar's rightmost clickable without a text (the back button is at its left).
                        val bar = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null && it.boundsInRoot.top < 60f }
                        println("  top bar buttons at ${bar.map { it.boundsInRoot }}")
                        bar.maxBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action?.invoke()
                    }
                    println("Where-to-go waypoints: ${whereToGo?.waypoints}; focused ${whereToGo?.queryLength?.value}")
                    step("type stop 1") { whereToGo!!.onWaypointFocused(1); whereToGo!!.onWaypointTextFieldValue(1, androidx.compose.ui.text.input.TextFieldValue("Cathedral square")) }
                    step("pick stop 1") { check(tap("Cathedral square")) { "no suggestion to tap" } }
                    println("Where-to-go waypoints: ${whereToGo?.waypoints}; focused ${whereToGo?.queryLength?.value}")
                    step("choose on map") { whereToGo!!.onWaypointFocused(2); check(tap("taxi.choose.destination.choose.on.map")) { "no choose-on-map button" } }
                    step("map moved to the airport") {
                        MapsOnDevice.map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(com.google.android.gms.maps.model.LatLng(54.6341, 25.2858), 16f))
                        (MapsOnDevice.listeners["setOnCameraIdleListener"] as com.google.android.gms.maps.internal.zzp).zzb()
                    }
                    println("  texts: ${texts()}")
                    step("place confirmed") { check(tap("taxi.choose.destination.choose.on.map.confirm")) { "no confirm" } }
                    println("Where-to-go waypoints: ${whereToGo?.waypoints}")
                }
                // Each stop: its field focused and the place typed, then its suggestion tapped (the
                // pick-up, where the app did not fill it from the device's place).
                for ((index, title) in (if (System.getProperty("taxi.stops") == "yes") emptyList() else listOf(0 to "Central station", 1 to "Airport"))) {
                    if (whereToGo?.waypoints?.getOrNull(index)?.title == title) continue
                    step("type stop $index") {
                        whereToGo!!.onWaypointFocused(index)
                        whereToGo!!.onWaypointTextFieldValue(index, androidx.compose.ui.text.input.TextFieldValue(title))
                    }
                    println("Suggestions: ${whereToGo?.suggestions?.value}")
                    if (reload && index == 1) { hold("typed destination"); println("  typed: ${whereToGo?.waypoints?.getOrNull(index)}") }
                    step("pick stop $index") {
                        check(tap(title)) { "no suggestion $title to tap" }
                    }
                }
                println("Where-to-go waypoints: ${whereToGo?.waypoints}")
                // With -Dtaxi.schedule=yes the ride is booked for later: the request sheet's time row
                // opens the schedule sheet, its wheels turned to a later day and time and its choose
                // button take them, the request books the ride; back in the app, the taxi home's
                // scheduled rides button lists it, its close button opens the cancel dialog, whose
                // confirm cancels it.
                // With -Dtaxi.schedule=two the ride gets a comment first (the request sheet's comment row, the
                // comment sheet's field and save), another ride of the rider's is booked for later on the stand-in
                // (a day later), and the first row's close button (the program's ride) cancels it.
                val two = System.getProperty("taxi.schedule") == "two"
                if (System.getProperty("taxi.schedule") == "yes" || two) {
                    if (two) {
                        step("comment sheet") { check(tap("add.comment.placeholder")) { "no comment row" } }
                        step("comment saved") {
                            val field = nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }
                            field.config[SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString("Gate B"))
                            idle(5)
                            check(tap("save")) { "no save button" }
                        }
                        println("  texts: ${texts()}")
                    }
                    fun clickable() = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
                        .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } }
                    fun taxiStack() = (runCatching { taxiNavController(root.getBackStackEntry("homeRoute"), root) }.getOrNull() ?: taxi).currentBackStack.value.map { it.destination.route }
                    step("calendar") { check(tap("taxi.scheduled.ride.now")) { "no time row: ${clickable()}" } }
                    println("  taxi back stack: ${taxiStack()}")
                    // The date wheel turned to a later day, then the time wheel (it shows once a day has
                    // times) to a later time, as a finger scrolls them; then the choose button.
                    // A wheel is the scrollable whose rows show the days (" Dec") or the times (":").
                    fun wheel(mark: String) = nodes().lastOrNull { node -> node.config.getOrNull(SemanticsActions.ScrollBy) != null &&
                        node.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(mark) } == true } }
                    fun wheels() = nodes().filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.map { w -> w.children.flatMap { c -> c.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() } }
                    step("day turned") { println("  wheels: ${wheels()}"); wheel(" ${java.time.LocalDate.now().month.name.take(3).lowercase().replaceFirstChar { it.uppercase() }}")!!.config[SemanticsActions.ScrollBy].action!!(0f, 90f) }
                    step("time turned") { println("  wheels: ${wheels()}"); wheel(":")?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 1200f) }
                    println("  wheels: ${wheels()}")
                    step("time chosen") { println("  clickable: ${clickable()}"); check(tap("taxi.scheduled.ride.choose.button")) { "no choose button" } }
                    step("book the ride") {
                        println("  clickable: ${clickable()}")
                        check(clickable().firstOrNull { it.startsWith("taxi.scheduled.ride.request") }?.let { failingOnce(backend, ::settle) { tap(it) } } == true) { "no request button" }
                    }
                    println("Rides: " + synchronized(backend.data) { backend.data.taxiRides.values.map { "${it.id} ${it.status} ${it.scheduledDate} ${it.scheduledTime}" } })
                    // The booking's confirmation (the API message dialog) closed with its OK.
                    step("confirmation closed") { println("  clickable: ${clickable()}"); check(tap("alert.ok")) { "no confirmation" } }
                    // The home asks for the scheduled rides each time it starts: the rider leaves the
                    // app and comes back.
                    // With -Dtaxi.restart=yes the app is ended and started again instead.
                    if (two) synchronized(backend.data) {
                        val mine = backend.data.taxiRides.values.last { it.status == "scheduled" }
                        BackendData.TaxiRide().apply {
                            id = backend.data.nextId(); userId = mine.userId; status = "scheduled"; classId = mine.classId
                            waypoints = backend.data.places.values.reversed().take(2).toMutableList()
                            scheduledDate = mine.scheduledDate; scheduledTime = mine.scheduledTime
                        }.also { backend.data.taxiRides[it.id] = it }
                    }
                    if (System.getProperty("taxi.restart") == "yes") step("app restarted") { root = launch(root) ?: root }
                    else step("app left and back") { controller!!.pause().stop(); idle(5); controller!!.start().resume() }
                    step("scheduled rides") {
                        println("  clickable: ${clickable()}")
                        check(clickable().firstOrNull { it.contains(" scheduled ride") }?.let { tap(it) } == true) { "no scheduled rides button" }
                    }
                    // With two rides the dialog's close.button keeps the ride first, then the dialog opens again.
                    for (name in if (two) listOf("cancel dialog", "ride kept", "cancel dialog again") else listOf("cancel dialog")) if (name == "ride kept") {
                        step(name) { check(tap("close.button")) { "no keep button" } }
                        println("  root ${root.currentDestination?.route}; rides " + synchronized(backend.data) { backend.data.taxiRides.values.map { "${it.id} ${it.status}" } })
                    } else step(name) {
                        println("  clickable: ${clickable()}")
                        // The ride's close button (an icon, under the sheet's back button) in the sheet's window.
                        val sheet = org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView
                        val closes = sheet?.let { semanticsNodes(it) }.orEmpty()
                            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
                        println("  sheet: ${sheet?.let { semanticsNodes(it) }.orEmpty().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }}")
                        // With two rides the first row's button (after the sheet's back button), else the last.
                        val close = if (two) closes.getOrNull(closes.size - 2) else closes.lastOrNull()
                        check(close != null) { "no cancel button" }
                        close.config[SemanticsActions.OnClick].action?.invoke()
                    }
                    step("cancelled") {
                        println("  clickable: ${clickable()}")
                        // The dialog's confirm (prompt_cancel; close.button keeps the ride), in the window on top.
                        val confirm = nodes().lastOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "prompt_cancel" } == true }
                        check(confirm != null) { "no confirm button" }
                        failingOnce(backend, ::settle) { confirm.config[SemanticsActions.OnClick].action?.invoke() }
                    }
                    println("Rides: " + synchronized(backend.data) { backend.data.taxiRides.values.map { "${it.id} ${it.status} ${it.scheduledDate} ${it.scheduledTime} ${it.comment} ${it.waypoints.map { p -> p.title }}" } })
                    return
                }
                // With -Dtaxi.errors=yes: every taxi taken by other riders' rides, the request is refused
                // (no driver found) and the server's message shown; then the ride requested again is
                // cancelled by its driver instead of driven.
                val errors = System.getProperty("taxi.errors") == "yes"
                if (errors) {
                    val taken = synchronized(backend.data) {
                        backend.data.taxiCars.values.map { car -> BackendData.TaxiRide().apply { id = backend.data.nextId(); userId = -1; status = "driving"; carId = car.id } }
                            .onEach { backend.data.taxiRides[it.id] = it }
                    }
                    step("request with no taxi free") { check(tap("taxi.request.ride.request")) { "no request button" } }
                    println("  texts: ${texts()}")
                    step("message closed") { check(tap("alert.ok")) { "no message" } }
                    synchronized(backend.data) { taken.forEach { it.status = "finished" } }
                }
                // With -Dtaxi.wallet=empty the request on the wallet is refused: the wallet opens under the
                // server's message; the message closed, the wallet topped up on the stand-in, back to the request.
                if (emptyWallet) {
                    step("request on an empty wallet") { check(tap("taxi.request.ride.request")) { "no request button" } }
                    println("  root ${root.currentDestination?.route}; texts: ${texts()}")
                    step("message closed") { check(tap("close.button")) { "no message" } }
                    synchronized(backend.data) { backend.data.users.values.forEach { it.balance = 5000 } }
                    step("back to the request") { controller!!.get().onBackPressed() }
                }
                // With -Dtaxi.wait=yes (and -Dtaxi.restart=yes) the ride waits for a driver: the stand-in's
                // answer goes out late, the ride set back to look for a driver meanwhile, until the
                // next step gives it its car again.
                val restarting = System.getProperty("taxi.restart") == "yes"
                val waiting = restarting || System.getProperty("taxi.wait") == "yes"
                var waitingCar: Int? = null
                // With -Dtaxi.sharing=yes a sharing ride of the rider's is under way on the stand-in when the taxi is requested.
                if (System.getProperty("taxi.sharing") == "yes") { scooterId = backend.data.scooters.keys.first(); riding(backend, true) }
                // With -Dtaxi.payment=yes the rider, who holds a card, changes the request's payment
                // method first: the sheet's payment row (above the request button) opens the payment
                // methods, where the other method is tapped.
                // With -Dtaxi.payment=declined the card is declined at the first request: the server's message, closed, then through.
                val declined = System.getProperty("taxi.payment") == "declined"
                if (System.getProperty("taxi.payment") == "yes" || declined) {
                    fun clickable() = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.map { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
                    synchronized(backend.data) { backend.data.users.values.forEach { user -> user.paymentMethods.add(BackendData.PaymentMethod().apply { id = "pm_card_1"; customerId = user.customerId() }) } }
                    if (!declined) backend.letPaymentsThrough()
                    val shown = clickable()
                    val row = shown.getOrNull(shown.indexOfFirst { it?.startsWith("taxi.request.ride.request") == true } - 1)
                    step("payment methods ($row)") { check(row != null && tap(row)) { "no payment row: $shown" } }
                    val methods = clickable()
                    println("  clickable: $methods; root ${root.currentDestination?.route}")
                    step("payment method changed") { check(methods.filterNotNull().firstOrNull { it.contains("••••") }?.let { tap(it) } == true) { "no card" } }
                    // The screen stays on the methods, the chosen one marked: the rider goes back.
                    step("back to the request") { if (root.currentDestination?.route?.startsWith("paymentMethodRoute") == true) root.popBackStack() }
                    println("  clickable: ${clickable()}")
                    if (declined) {
                        step("request on a declined card") { check(tap("taxi.request.ride.request")) { "no request button" } }
                        println("  root ${root.currentDestination?.route}; clickable: ${clickable()}")
                        step("message closed") { check(tap("alert.ok")) { "no message" } }
                        backend.letPaymentsThrough()
                    }
                }
                // The request screen held with the other class chosen, then with its schedule sheet open.
                if (reload) {
                    step("Comfort chosen") { check(tap("Comfort")) { "no Comfort class" } }
                    hold("request screen")
                    step("schedule sheet") { check(tap("taxi.scheduled.ride.now")) { "no time row" } }
                    hold("schedule sheet")
                    step("schedule sheet closed") { controller!!.get().onBackPressed() }
                }
                step("request the ride") {
                    if (waiting) backend.slowOnce["user/taxi/request"] = 3000L
                    val buttons = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
                        .map { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } }
                    println("  clickable: $buttons")
                    val request = System.getProperty("walk.request") ?: buttons.filterNotNull().let { texts -> texts.firstOrNull { it == "taxi.request.ride.request" } ?: texts.firstOrNull { it.contains("request", true) } }
                    check(request != null && failingOnce(backend, ::settle) { tap(request) }) { "no request button" }
                    if (waiting) frames.await<BackendData.TaxiRide>("the ride on the stand-in") {
                        synchronized(backend.data) { backend.data.taxiRides.values.lastOrNull { it.status == "driver_assigned" }?.also { waitingCar = it.carId; it.status = "requested"; it.carId = null } }
                    }
                }
                // With -Dtaxi.restart=yes the app is ended and started again (a new activity, the same
                // stored session) while the ride looks for a driver, and again while it is driven.
                if (restarting) step("app restarted, the ride looking for a driver") {
                    root = launch(root) ?: root
                    println("  taxi back stack: ${runCatching { taxiNavController(root.getBackStackEntry("homeRoute"), root)?.currentBackStack?.value?.map { it.destination.route } }.getOrNull()}")
                }
                // With -Dtaxi.language=NAME the rider picks that language in the language dialog while the ride waits for a driver,
                // with -Dtaxi.push=SCREEN a push naming that screen is clicked then, and Back pressed.
                System.getProperty("taxi.language")?.let { name -> step("language $name chosen, the ride waiting") {
                    navigation.navigate(NavigateTo("changeLanguageRoute", null, null)); idle(30)
                    check(tap(name)) { "no $name" }; idle(10); check(tap("profile.language.save")) { "no save button" }
                } }
                System.getProperty("taxi.push")?.let { screen ->
                    step("push $screen, the ride waiting") { testsupport.clickPush(application, screen) }
                    step("back") { controller!!.get().onBackPressed() }
                }
                // With -Dtaxi.link=NUMBER a link's intent reaches the running activity, Branch's answer naming that vehicle.
                System.getProperty("taxi.link")?.let { number -> step("link to $number, the ride waiting") {
                    val activity = controller!!.get() as tormevan.app.features.SecondActivity
                    controller!!.newIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://rider.app.link/v")))
                    activity.branchObserver.callback.onInitFinished(org.json.JSONObject().put("+clicked_branch_link", true).put("vehicle_id", number), null)
                } }
                val ride = synchronized(backend.data) { backend.data.taxiRides.values.lastOrNull() }
                println("Ride: ${ride?.id} ${ride?.status} car ${ride?.carId} places ${ride?.waypoints?.map { it.title }} payment ${ride?.paymentMethodId}")
                // The app's ride follower (app.location2.CollectRideStateLambda) opens the ride screen
                // once a driver takes the ride: where the search screen is still shown, the walk opens
                // it as that step would.
                val taxiNow = { runCatching { taxiNavController(root.getBackStackEntry("homeRoute"), root) }.getOrNull() ?: taxi }
                // With -Dtaxi.cancel=lookup (and -Dtaxi.wait=yes) the server cancels the ride while it looks for a driver.
                if (waiting && System.getProperty("taxi.cancel") == "lookup") {
                    println("  taxi back stack: ${taxiNow().currentBackStack.value.map { it.destination.route }}")
                    step("cancelled while looking for a driver") {
                        frames.await<String>("the search for a driver") { taxiNow().currentDestination?.route?.takeIf { it.startsWith("taxiLookingDriverRoute") } }
                        backend.taxiDriverUpdate(ride!!.id, "cancelled")
                        frames.await<String>("the taxi home") { taxiNow().currentDestination?.route?.takeIf { it == "taxiMainRoute" } }
                    }
                    println("  ride ${synchronized(backend.data) { ride?.status }}; taxi ${taxiNow().currentBackStack.value.map { it.destination.route }}; root ${root.currentDestination?.route}")
                    return
                }
                step("driver assigned") {
                    if (waitingCar != null) synchronized(backend.data) { ride!!.carId = waitingCar; backend.taxiDriverUpdate(ride.id, "driver_assigned") }
                    frames.await<String>("the ride screen") { taxiNow().currentDestination?.route?.takeIf { it.startsWith("braveVanRoute") } }
                }
                println("Ride's class: ${ride?.classId} (${synchronized(backend.data) { backend.data.taxiClasses[ride?.classId]?.title }})")
                if (reload) { idle(60); hold("ride screen, the request screen left") }
                if (ride != null && taxiNow().currentDestination?.route != "braveVanRoute/{argumentPlaceholder}") {
                    step("ride screen (opened by the walk)") {
                        taxiRideId = ride.id
                        taxiNow().navigate(routeOf("braveVanRoute/{argumentPlaceholder}")!!)
                    }
                }
                if (errors) {
                    // The ride screen's cancel opens cancelBraveVanRoute; with -Dtaxi.cancel=rider its
                    // confirm cancels the ride, else its other button keeps it and the driver cancels.
                    fun clickable() = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
                    step("cancel dialog") { check(tap("taxi.ride.cancel")) { "no cancel button" } }
                    println("  clickable: ${clickable()}; taxi ${taxiNow().currentDestination?.route}")
                    val byRider = System.getProperty("taxi.cancel") == "rider"
                    step(if (byRider) "cancelled by the rider" else "ride kept") {
                        check(failingOnce(backend, ::settle) { tap(if (byRider) "taxi.cancel.ride.confirm.button" else clickable().last { it != "taxi.cancel.ride.confirm.button" }) }) { "no dialog button" }
                    }
                    println("  ride ${synchronized(backend.data) { ride?.status }}; taxi ${taxiNow().currentBackStack.value.map { it.destination.route }}")
                    if (byRider) {
                        step("taxi home after the cancel") { frames.await<String>("the taxi home") { taxiNow().currentDestination?.route?.takeIf { it == "taxiMainRoute" } } }
                        return
                    }
                    step("cancelled by the driver") {
                        backend.taxiDriverUpdate(ride!!.id, "cancelled")
                        frames.await<String>("the taxi home") { taxiNow().currentDestination?.route?.takeIf { it == "taxiMainRoute" } }
                    }
                    println("  taxi back stack: ${taxiNow().currentBackStack.value.map { it.destination.route }}; root ${root.currentDestination?.route}")
                    return
                }
                // With -Dtaxi.call=yes the ride card's call button: the phone's dialer asked for the driver's number.
                if (System.getProperty("taxi.call") == "yes") {
                    step("call the driver") { check(tap("taxi.ride.call")) { "no call button" } }
                    val dial = shadowOf(application).nextStartedActivity
                    println("  started: ${dial?.action} ${dial?.data}; driver's phone on the stand-in ${synchronized(backend.data) { backend.data.taxiCars[ride?.carId]?.let { it.driverName + " " + it.javaClass.fields.filter { f -> f.name.contains("phone", true) }.map { f -> f.get(it) } } }}")
                }
                // With -Dtaxi.driver=yes the ride card's driver opens the driver's details, then back.
                if (System.getProperty("taxi.driver") == "yes") {
                    val driver = synchronized(backend.data) { backend.data.taxiCars[ride?.carId]?.driverName }
                    step("driver info") { check(driver != null && tap(driver)) { "no driver $driver to tap" } }
                    step("back from driver info") { if (root.currentDestination?.route?.startsWith("taxiDriverInfoRoute") == true) root.popBackStack() }
                }
                step("driving") {
                    backend.taxiDriverUpdate(ride!!.id, "driving")
                    frames.await<String>("the ride under way") { texts().firstOrNull { it == "taxi.ride.title.in.process" } }
                }
                // With -Dtaxi.switch=yes the rider picks the sharing flow on the flow bar during the ride (the home goes back to the ride).
                if (System.getProperty("taxi.switch") == "yes") step("sharing flow chosen during the ride") {
                    check(tap("Scooters")) { "no Scooters on the flow bar" }
                    idle(30)
                    println("  ride title shown: ${"taxi.ride.title.in.process" in texts()}")
                }
                if (restarting) step("app restarted during the ride") {
                    root = launch(root) ?: root
                    frames.await<String>("the ride under way") { texts().firstOrNull { it == "taxi.ride.title.in.process" } }
                }
                step("finished") {
                    backend.taxiDriverUpdate(ride!!.id, "finished")
                    frames.await<String>("the ride's rating") { root.currentDestination?.route?.takeIf { it.startsWith("rateRideRoute") } }
                }
                // The rating: the rate-ride screen that the ride's end opens (opened by the walk where
                // it didn't), four stars sent with its submit button's action.
                if (ride != null && root.currentDestination?.route != "rateRideRoute/{argumentPlaceholder}") {
                    step("rate screen (opened by the walk)") {
                        root.navigate("rateRideRoute/" + URLEncoder.encode("{\"totalPaid\":\"4.00\",\"paymentInfo\":\"Card\",\"rideId\":${ride.id},\"controlFlow\":\"TAXI\",\"vehicleId\":0,\"damageReportingEnabled\":false}", "utf-8"))
                    }
                }
                // The drawn screen: the fourth star (the stars are the last five clickables without a text
                // before the comment field), a comment typed into the field, then the submit button.
                step("rate") {
                    val shown = nodes()
                    val field = shown.indexOfFirst { it.config.getOrNull(SemanticsActions.SetText) != null }
                    val stars = shown.take(field).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }.takeLast(5)
                    check(field >= 0 && stars.size == 5) { "no stars or comment field" }
                    stars[3].config[SemanticsActions.OnClick].action?.invoke(); idle(5)
                    shown[field].config[SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString("Friendly driver")); idle(5)
                    check(tap("feedback.submit")) { "no submit button" }
                }
                step("taxi home after the rating") { frames.await<String>("the taxi home") { taxiNow().currentDestination?.route?.takeIf { it == "taxiMainRoute" } } }
                println("Ride at the end: ${synchronized(backend.data) { ride?.let { "${it.status} rating ${it.rating} comment ${it.ratingComment}; wallet ${backend.data.users[it.userId]?.balance}" } }}")
            }
        } finally {
            report("Taxi job:", rows, counted = false)
            backend.stop()
        }
    }

    /** The walk's start: frames at 60 Hz as the clock moves on, and the backend's stand-in. */
    private fun startWalk(): BackendServer {
        printAppLogWhenAsked()
        framesAt60Hz()
        return startBackend()
    }

    /**
     * Opens the route [name] (its destination's [pattern]) on [nav] through [navigate], with the
     * main thread's failures cleared first and [after] run however it ends, and adds its row: it
     * opened (and stayed or left), or what failed, where. Returns the failures, the first printed.
     */
    private fun open(name: String, pattern: String, nav: NavController, rows: MutableList<Pair<String, String>>, navigate: () -> Unit, after: () -> Unit): List<Throwable> {
        HostedRiderApplication.mainThreadFailures.clear()
        println("Opening $name")
        var thrown: Throwable? = null
        try {
            navigate()
        } catch (t: Throwable) {
            thrown = t
        } finally {
            after()
        }
        val failures = listOfNotNull(thrown) + HostedRiderApplication.mainThreadFailures
        val at = nav.currentDestination?.route
        val result = if (failures.isEmpty()) {
            if (at == pattern) "opened" else "opened, then left for $at"
        } else "exception: " + failureText(failures)
        rows += name to result
        println("ROUTE $name: $result")
        failures.firstOrNull()?.printStackTrace(System.out)
        return failures
    }

    /** The routes that -Dwalk.routes names, or null for all. */
    private fun onlyRoutes() = System.getProperty("walk.routes")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }

    /**
     * A rider signed in, and the stand-in offering the taxi flow first: with no ride running (the
     * server's current flow is none) the home screen opens on the first flow offered.
     */
    private fun signInToTaxi(application: RiderApplication, backend: BackendServer) {
        signIn(application, backend)
        synchronized(backend.data) {
            places = backend.data.places.values.toList()
            @Suppress("UNCHECKED_CAST")
            val flows = backend.data.settings["flow"] as List<Map<String, Any?>>
            backend.data.settings["flow"] = flows.sortedBy { it["type"] != "TAXI" }
        }
    }

    /**
     * Prints the rows under [title] (with how many routes opened and failed where [counted]) and
     * writes them to the file of -Dwalk.report, a row a line, tab between.
     */
    private fun report(title: String, rows: List<Pair<String, String>>, counted: Boolean) {
        println(title)
        rows.forEach { (route, result) -> println("  $route | $result") }
        if (counted) println("${rows.count { it.second.startsWith("opened") }} routes opened, ${rows.count { it.second.startsWith("exception") }} failed")
        System.getProperty("walk.report")?.let { path ->
            File(path).writeText(rows.joinToString("\n") { (route, result) -> "$route\t$result" } + "\n")
        }
    }

    /** The stand-in's places, for the taxi routes' waypoints. */
    private var places: List<BackendData.Place> = emptyList()

    /**
     * Launches SecondActivity, taps the taxi flow on the home screen's flow sheet and returns the
     * taxi flow's NavController once its host has composed (null, with a row saying why, if not).
     */
    private fun enterTaxi(rows: MutableList<Pair<String, String>>): NavController? {
        val root = launch(rootController)
        rootController = root
        if (root == null) {
            rows += "(start)" to "no NavController: the root content did not compose"
            return null
        }
        println("Start: ${root.currentDestination?.route} (failures: ${failureText(HostedRiderApplication.mainThreadFailures)})")
        val home = runCatching { root.getBackStackEntry("homeRoute") }.getOrNull()
        var taxi = home?.let { taxiNavController(it, root) }
        // Else the rider picks the taxi flow on the home screen's flow sheet.
        val tapped = taxi == null && tap("Taxi")
        if (tapped) {
            idle(20)
            taxi = home?.let { taxiNavController(it, root) }
        }
        println("Semantics nodes: ${nodes().size}")
        println("Taxi flow: tapped $tapped, taxi at ${taxi?.currentDestination?.route} (failures: ${failureText(HostedRiderApplication.mainThreadFailures)})")
        if (taxi == null) {
            rows += "(taxi flow)" to "no taxi NavController (flow item tapped: $tapped; texts: ${texts().take(40)})"
            return null
        }
        // The taxi flow's state is the home entry's (RideScreenState), as its screens take it.
        println("Taxi state: ${ViewModelProvider(home!!)[RideScreenState::class.java]}")
        return taxi
    }

    private var rootController: NavController? = null

    /** With -Drotate=yes each step of [rideTaxi] and each route of [walk] ends with the phone turned (-Drotate=process: the app ended and opened again). */
    private val turning = System.getProperty("rotate") in setOf("yes", "process")

    /**
     * The phone turned after the step [name]: the routes and the texts before and after are printed
     * (a text gone is state the screen lost); gives the root NavController of the new activity.
     */
    @Suppress("UNCHECKED_CAST")
    private fun turned(name: String): NavController? {
        val navigation = ApplicationProvider.getApplicationContext<RiderApplication>().sessionHolder.events
        fun at() = navigation.navController?.let { root -> "root ${root.currentDestination?.route?.substringBefore('/')}, taxi " +
            runCatching { taxiNavController(root.getBackStackEntry("homeRoute"), root)?.currentBackStack?.value?.map { it.destination.route?.substringBefore('/') } }.getOrNull() }
        val before = texts() to at()
        controller = testsupport.turn(controller as ActivityController<SecondActivity>)
        idle(30)
        val after = texts() to at()
        println("TURNED after $name: ${before.second} -> ${after.second}; gone ${before.first.filter { it !in after.first }}; new ${after.first.filter { it !in before.first }}")
        return navigation.navController
    }

    /**
     * The taxi flow's NavController: the NavHost on the home entry hands it the entry as its
     * lifecycle owner, so it is the NavController that observes the home entry's lifecycle.
     */
    private fun taxiNavController(home: NavBackStackEntry, root: NavController): NavController? {
        val registry = home.lifecycle
        val field = generateSequence<Class<*>>(registry.javaClass) { it.superclass }.firstNotNullOfOrNull { type ->
            runCatching { type.getDeclaredField("observerMap") }.getOrNull()
        } ?: return null
        field.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        val observers = field.get(registry) as Iterable<Map.Entry<Any, Any>>
        // The newest one: the home content is made anew when the rider comes back to it.
        var found: NavController? = null
        for (entry in observers) {
            for (holder in generateSequence<Class<*>>(entry.key.javaClass) { it.superclass }) {
                for (f in holder.declaredFields) {
                    f.isAccessible = true
                    val value = runCatching { f.get(entry.key) }.getOrNull()
                    if (value is NavController && value !== root) found = value
                }
            }
        }
        return found
    }

    /**
     * With -Drotate=process [walk] takes each route it opened across the process's end ([turned]; with yes, the phone turned):
     * its first field typed in, then the shown route, its argument, its texts and the typed text
     * compared before and after, then its main control (the last clickable with a text in the window
     * on top, not the home's flow bar) tapped, except where that ends the walk's session; a row says
     * what came back and where the tap led. Gives the new root NavController.
     */
    private fun acrossTheEnd(name: String, rows: MutableList<Pair<String, String>>): NavController? {
        val navigation = ApplicationProvider.getApplicationContext<RiderApplication>().sessionHolder.events
        fun shown() = navigation.navController?.currentBackStackEntry?.let { it.destination.route to it.arguments?.getString("argumentPlaceholder") }
        // The screen's first field typed in (digits, which every field takes), as the rider leaves it.
        fun top() = windows().lastOrNull { semanticsNodes(it).isNotEmpty() }?.let { semanticsNodes(it) }.orEmpty()
        val field = top().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
        field?.config?.get(SemanticsActions.SetText)?.action?.invoke(androidx.compose.ui.text.AnnotatedString("4217"))?.also { idle(5) }
        fun typedShown() = top().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.contains("4217") == true }
        val typedBefore = typedShown()
        val before = texts() to shown()
        val root = turned(name)
        val after = texts() to shown()
        val typed = if (field == null) "" else "field " + (if (!typedBefore) "took no typing" else if (typedShown()) "kept" else "lost") + "; "
        val main = top().lastOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Text)?.let { it.joinToString { t -> t.text } !in flows } == true }
        val label = main?.config?.get(SemanticsProperties.Text)?.joinToString { it.text }
        val tapped = if (name in setOf("logoutRoute", "deleteAccountRoute")) "not tapped" else main?.let { it.config[SemanticsActions.OnClick].action?.invoke(); idle(20); "tapped $label -> ${shown()?.first} ${texts().takeLast(6)}" } ?: "no control"
        rows += "$name (turned)" to (if (after.second == before.second) "same route and argument" else "was ${before.second}, now ${after.second}") +
            "; ${after.first.size} texts, gone ${before.first - after.first.toSet()}, new ${after.first - before.first.toSet()}; $typed$tapped"
        return root
    }

    /** The semantics nodes of the launched activity's window and of the windows over it: the dialogs and sheets that are shown. */
    private fun nodes(): List<SemanticsNode> = (listOfNotNull(controller?.get()?.window?.decorView) +
        org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }).flatMap { semanticsNodes(it) }

    private fun texts(): List<String> = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    /** Clicks the node that shows [text] and takes a click, as a tap on it would. */
    private fun tap(text: String): Boolean {
        val node = nodes().firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && node.config.getOrNull(SemanticsActions.OnClick) != null
        } ?: return false
        node.config[SemanticsActions.OnClick].action?.invoke()
        return true
    }

    /** A taxi ride of the rider with [status] in the stand-in's data, over the first two places (no ride, all open ones finished, with null). */
    private fun taxiRide(backend: BackendServer, status: String?): Int = synchronized(backend.data) {
        val data = backend.data
        val rider = data.users.values.first()
        if (status == null) {
            data.taxiRides.values.filter { it.userId == rider.id && it.status != "finished" && it.status != "cancelled" }.forEach { it.status = "cancelled" }
            return@synchronized taxiRideId
        }
        val car = data.taxiCars.values.first()
        val ride = BackendData.TaxiRide().apply {
            id = data.nextId(); userId = rider.id; this.status = status; classId = data.taxiClasses.keys.first()
            carId = if (status == "requested") null else car.id; requestedAt = System.currentTimeMillis()
            waypoints.addAll(data.places.values.take(2))
        }
        data.taxiRides[ride.id] = ride
        ride.id
    }

    private fun placeJson(place: BackendData.Place) =
        "{\"title\":\"${place.title}\",\"longitude\":${place.longitude},\"latitude\":${place.latitude},\"token\":\"${place.token}\"}"

    /** Signs a rider in through the app's own AuthRepository, as the app's sign-in goes on. */
    private fun signIn(application: RiderApplication, backend: BackendServer) {
        val auth = application.sessionHolder
        runBlocking {
            signUpAndSignIn(auth, backend)
            // As the app's sign-in goes on: the user loaded, the fleets chosen.
            auth.LoginAndLoadUser(auth.loadUser())
        }
    }

    /** Starts (or ends) a ride of the signed-in rider on the walk's scooter, in the stand-in's data. */
    private fun riding(backend: BackendServer, on: Boolean) = synchronized(backend.data) {
        val data = backend.data
        if (on) {
            val ride = BackendData.Ride().apply {
                id = data.nextId(); userId = data.users.values.first().id; vehicleId = scooterId
                startedAt = System.currentTimeMillis() - 300_000
            }
            data.rides[ride.id] = ride
            data.scooters[scooterId]!!.rideId = ride.id
        } else {
            data.rides.values.filter { it.vehicleId == scooterId && !it.ended }.forEach { it.ended = true }
            data.scooters[scooterId]!!.rideId = null
        }
    }

    /**
     * Launches SecondActivity (after destroying [previous]'s activity) and runs its start until
     * the DI's NavigationController holds a new NavController and the start has settled.
     */
    private fun launch(previous: NavController?): NavController? {
        controller?.let { old -> runCatching { old.pause().stop().destroy() } }
        HostedRiderApplication.mainThreadFailures.clear()
        controller = launchSecondActivity()
        val navigation = ApplicationProvider.getApplicationContext<RiderApplication>().sessionHolder.events
        repeat(50) {
            runCatching { idle(1) }.exceptionOrNull()?.let { HostedRiderApplication.mainThreadFailures += it }
        }
        val navController = navigation.navController
        return if (navController != null && navController !== previous) navController else null
    }

    /** 3 s of the app's time after [name], then the texts on the screen. */
    private fun settle(name: String) { idle(30); println("  $name, texts: ${texts().take(30)}") }

    /** Runs [ticks] steps of 100 ms of the app's time. */
    private fun idle(ticks: Int) = repeat(ticks) { frames.step() }

    /** Whether [idle] draws the window at each step (the taxi walks'; the home screen's sheet layout draws its content). */
    private var drawing = false
    private val frames = WindowFrames { if (drawing) controller?.get()?.window?.decorView else null }

    /**
     * The routes of the graph's destinations, nested graphs walked through, in the graph's order,
     * each with the first route of its nested graph where that is another route (the root,
     * registration and home graphs' routes open alone).
     */
    private fun destinations(graph: NavGraph): List<Pair<String, String?>> {
        val out = mutableListOf<Pair<String, String?>>()
        for (destination in graph) {
            if (destination is NavGraph) out += destinations(destination)
            else destination.route?.let { route ->
                val start = graph.startDestinationRoute
                val alone = graph.parent == null || graph.route in setOf("registrationGraph", "homeGraph") || start == route
                out += route to (if (alone) null else start)
            }
        }
        return out
    }

    /** The route to navigate to for a destination's pattern, its arguments filled in. */
    private fun routeOf(pattern: String): String? {
        if (!pattern.endsWith("/{argumentPlaceholder}")) return pattern
        val name = pattern.substringBefore('/')
        val json = arguments(name) ?: return null
        return "$name/" + URLEncoder.encode(json.replace("%", "%25").replace("+", "%2B"), "utf-8")
    }

    private fun failureText(failures: List<Throwable>): String = failures.joinToString("; ") { failure ->
        var cause = failure
        while (cause.cause != null && cause.cause !== cause) cause = cause.cause!!
        val frame = (cause.stackTrace.firstOrNull { appFrame(it) } ?: failure.stackTrace.firstOrNull { appFrame(it) })
        val call = (cause as? HttpException)?.response()?.raw()?.request?.let { " (${it.method} ${it.url.encodedPath})" } ?: ""
        "$cause$call" + (frame?.let { " at $it" } ?: "")
    }

    private fun appFrame(frame: StackTraceElement): Boolean {
        val top = frame.className.substringBefore('.')
        return top in appPackages || frame.className.startsWith("com.ixrevan")
    }

    private val appPackages: Set<String> by lazy {
        val libraries = setOf("android", "androidx", "com", "io", "java", "javax", "kotlin", "kotlinx", "org", "dagger", "okhttp3", "retrofit2", "coil3", "zendesk")
        val source = File(System.getProperty("walk.src", "../src/main/java"))
        (source.list()?.toSet() ?: setOf("app", "tormevan")) - libraries + setOf("backendstub", "testsupport")
    }

    /** The JSON arguments that each route's destination reads, with the stand-in's seed ids. */
    private fun arguments(route: String): String? {
        val scooter = scooterId
        val days = "\"startDate\":\"2027-01-10T10:00:00\",\"endDate\":\"2027-01-12T10:00:00\""
        val startRide = "{\"controlFlow\":\"SHARING\",\"vehicleId\":$scooter,\"vehicleModelId\":1,\"title\":\"Scooter\",\"paymentMethodId\":null,\"addonsIds\":[]}"
        return when (route) {
            "webViewRoute" -> "{\"link\":\"http://127.0.0.1/\",\"title\":\"Web\"}"
            "alternativeRegistration" -> "{\"token\":\"alternative-token\"}"
            "phoneConfirmationRoute" -> "{\"phoneToken\":\"phone-token\",\"countryCode\":\"+370\",\"nextSmsCodeResendMillisInFuture\":60000,\"signInAfterVerification\":false,\"phoneNumber\":\"61234567\"}"
            "rateRideRoute" -> "{\"totalPaid\":\"2.50\",\"paymentInfo\":\"Card\",\"rideId\":$rideId,\"controlFlow\":\"SHARING\",\"vehicleId\":$scooter,\"damageReportingEnabled\":false}"
            "tutorialRoute" -> "{\"controlFlow\":\"SHARING\"}"
            "startRideRoute" -> startRide
            "endRideRoute" -> "{\"controlFlow\":\"SHARING\",\"vehicleId\":$scooter,\"title\":\"Scooter\",\"cydeZoTexts\":[],\"damageReportingEnabled\":false}"
            "cydeZoRoute" -> "{\"controlFlow\":\"SHARING\",\"vehicleId\":$scooter,\"cydeZoTexts\":[\"app_name\"],\"damageReportingEnabled\":false}"
            "taxiDriverInfoRoute" -> "{\"driverId\":$taxiRideId,\"driverName\":\"$taxiDriver\"}"
            "vehiclePricingV2Route" -> "{\"vehicleId\":$scooter,\"vehicleModelId\":1,\"v2Route\":true,\"selectedPackageId\":-1}"
            "vehiclePricingRoute" -> "{\"vehicleId\":$scooter,\"vehicleModelId\":1,\"v2Route\":false,\"selectedPackageId\":-1}"
            "calendarRoute" -> "{$days}"
            "rentSelectLocationRoute" -> "{\"pickupLocation\":true}"
            "carListRoute" -> "{\"availableCarsResponse\":{\"vehicle_models\":[],\"localized_title\":\"Cars\"},\"startZoneId\":6,\"endZoneId\":6,$days,\"selectedAddons\":[]}"
            "rentalClosestAvailabilityRoute" -> "{\"modelId\":14,\"pickupLocationId\":6,\"dates\":[],\"selectedAddons\":[]}"
            "reactionTestRoute" -> "{\"testData\":{\"id\":1,\"button_bg_colors\":{\"initial\":\"#2E7D32\",\"waiting\":\"#C62828\",\"active\":\"#1565C0\"},\"button_text_color\":\"#FFFFFF\"},\"startRideArgs\":$startRide}"
            "questionnaireRoute" -> "{\"id\":$questionnaireForm}"
            "subscriptionsRoute" -> "{}"
            "cancelSubscriptionRoute" -> "{\"subscriptionId\":$subscriptionId}"
            "walletRoute" -> "{\"controlFlow\":\"SHARING\"}"
            "webPaymentRoute" -> "{\"link\":\"http://127.0.0.1/\",\"paymentProvider\":\"STRIPE\"}"
            "addPromoCodeRoute" -> "{\"controlFlow\":\"SHARING\"}"
            "paymentMethodRoute" -> "{\"userId\":\"1\"}"
            "renlaLorRoute" -> "{\"accountId\":\"$accountId\"}"
            "corporateAccountsRoute" -> "{\"controlFlow\":\"$corporateMethod\"}"
            "saveCardCostRoute" -> "{\"amount\":100,\"paymentMethodId\":\"pm_1\",\"paymentId\":\"payment_1\",\"provider\":\"STRIPE\"}"
            "paymentCardAddedRoute" -> "{}"
            "addPaymentCardRoute" -> "{\"originatingScreen\":\"WALLET\"}"
            "selectionRoute" -> "{\"title\":\"Choose\",\"items\":[{\"label\":\"One\",\"value\":\"1\"}]}"
            "deleteRenlaLorRoute" -> "{\"renlaLorId\":$accountId}"
            "selectFleetRoute", "joinFleetRoute", "supportRoute" -> "{\"controlFlow\":\"SHARING\"}"
            "rideHistoryListRoute" -> "{\"type\":\"SHARING\"}"
            "rideHistoryDetailsRoute" -> "{\"rideId\":$rideId,\"controlFlow\":\"SHARING\"}"
            "scanCodeRoute" -> "{\"isFromScanButton\":true,\"enabled\":true}"
            "codeInputRoute" -> "{\"isFromScanButton\":true}"
            "reportDamageRoute" -> "{\"vehicleId\":$scooter}"
            "quadeDorRoute" -> "{\"clearImageFolder\":false}"
            "belmeTraRoute" -> "{\"descriptionKey\":\"app_name\"}"
            "zoneInfoRoute" -> "{\"id\":\"3\",\"type\":\"operating\",\"workHours\":[],\"timezone\":\"Europe/Vilnius\"}"
            "addonInfoRoute" -> "{\"addon\":{\"id\":8,\"name\":\"Helmet\",\"description\":\"A helmet in the vehicle's box\"},\"selected\":false,\"vehicleModelId\":1,\"enabled\":true}"
            "taxiWhereToGoRoute" -> "{\"maxExtraWaypoints\":2}"
            "taxiChoosePlaceOnMapRoute" -> "{\"waypoints\":[${places.take(2).joinToString(",") { placeJson(it) }}],\"waypointIndex\":1}"
            "taxiRequestRideRoute" -> "{\"placeWaypoints\":[${places.take(2).joinToString(",") { placeJson(it) }}]}"
            "taxiLookingDriverRoute" -> "{\"rideId\":$taxiRideId,\"placeWaypoints\":[${places.take(2).joinToString(",") { "{\"latitude\":${it.latitude},\"longitude\":${it.longitude}}" }}],\"secondsPassed\":0,\"elapsedMillisSinceBootWhenCreated\":${SystemClock.elapsedRealtime()}}"
            "braveVanRoute", "cancelBraveVanRoute" -> "{\"rideId\":$taxiRideId}"
            "taxiAddComment" -> "{\"comment\":\"\",\"maxLength\":200}"
            "taxiCalendarRoute" -> "{\"showNow\":true}"
            "moreVehicleActionsRoute" -> "{\"vehicleId\":$scooter,\"vehicleName\":\"Scooter\",\"isReserved\":false,\"coordinates\":{\"latitude\":54.6872,\"longitude\":25.2797}}"
            "idVerificationRequiredRoute" -> "{}"
            "cancelBookingRoute" -> "{\"bookingId\":$bookingId}"
            "cancelTaxiBookingRoute" -> "{\"bookingId\":$scheduledTaxiId}"
            "reservationRoute" -> "{\"vehicleId\":$scooter,\"vehicleName\":\"Scooter\",\"reservationMinutes\":15}"
            "cancelReservationRoute" -> "{\"reservationExpirationRealtime\":${SystemClock.elapsedRealtime() + 600_000}}"
            "insufficientFundsRoute" -> "{\"paymentMethodFlow\":false,\"controlFlow\":\"SHARING\",\"amount\":100}"
            "backendDialogRoute" -> "{\"title\":\"Notice\",\"content\":\"Text\",\"buttons\":[{\"text\":\"OK\"}]}"
            "apiErrorRoute" -> "{\"message\":\"Something went wrong\"}"
            "mandatoryUpdateRoute" -> "{}"
            else -> null
        }
    }
}
