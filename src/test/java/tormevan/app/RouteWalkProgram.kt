package tormevan.app

import android.app.Activity
import android.os.SystemClock
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.test.core.app.ApplicationProvider
import app.auth.LoginAndLoadUser
import backendstub.BackendData
import backendstub.BackendServer
import java.io.File
import java.net.URLEncoder
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Test
import retrofit2.HttpException
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import testsupport.HostedRiderApplication
import testsupport.PlayServicesOnDevice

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
 * `-Dwalk.routes=a,b` walks only the routes named, `-Dwalk.report=FILE` writes the table there.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = HostedRiderApplication::class, shadows = [PlayServicesOnDevice::class], instrumentedPackages = ["com.google.android.gms.common"])
class RouteWalkProgram {
    private var controller: ActivityController<out Activity>? = null
    private var questionnaireForm = 0
    /** The seed's first scooter, the vehicle of the walk's rides. */
    private var scooterId = 0
    private var rideId = 0
    private var taxiRideId = 0
    private var taxiDriver = ""

    @Test
    fun walk() {
        // A frame waits for the next vsync instead of moving the clock on: a screen with an
        // endless animation (a loading indicator) would otherwise keep the looper busy for ever.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val backend = BackendServer()
        backend.seed()
        backend.putLanguage("EN", "English", mapOf("app_name" to "Rider"))
        backend.start()
        backend.pointApp()
        val rows = mutableListOf<Pair<String, String>>()
        try {
            val application = ApplicationProvider.getApplicationContext<RiderApplication>()
            val auth = application.sessionHolder
            runBlocking {
                val sent = auth.requestCode("61234567", "+370", false, "private-key")
                auth.verifyPhone(sent.phoneToken!!, backend.smsCode(sent.phoneToken), "private-key")
                auth.registerUser("rider@example.com", "Rider", emptyList(), true, sent.phoneToken)
                auth.login(sent.phoneToken!!)
                // As the app's sign-in goes on: the user loaded, the fleets chosen.
                auth.LoginAndLoadUser(auth.loadUser())
            }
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
            val only = System.getProperty("walk.routes")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }
            val routes = destinations(navController.graph).filter { only == null || it.first.substringBefore('/') in only }
            for ((pattern, first) in routes) {
                val name = pattern.substringBefore('/')
                val route = routeOf(pattern)
                if (route == null) {
                    rows += name to "skipped: no arguments known"
                    continue
                }
                HostedRiderApplication.mainThreadFailures.clear()
                println("Opening $name")
                var thrown: Throwable? = null
                try {
                    // A route of a nested graph whose screen reads its graph's first route (its
                    // view model is scoped there) opens over that route, as in the app.
                    first?.let { routeOf(it) }?.let { navController!!.navigate(it); idle(5) }
                    // The end of a ride opens on a ride under way: the stand-in holds one on the
                    // scooter for as long as the route is open.
                    if (name == "endRideRoute") riding(backend, true)
                    navController!!.navigate(route)
                    idle(20)
                } catch (t: Throwable) {
                    thrown = t
                } finally {
                    if (name == "endRideRoute") riding(backend, false)
                }
                val failures = listOfNotNull(thrown) + HostedRiderApplication.mainThreadFailures
                val at = navController!!.currentDestination?.route
                val result = if (failures.isEmpty()) {
                    if (at == pattern) "opened" else "opened, then left for $at"
                } else "exception: " + failureText(failures)
                rows += name to result
                println("ROUTE $name: $result")
                if (failures.isNotEmpty()) {
                    failures.first().printStackTrace(System.out)
                    navController = launch(navController)
                    if (navController == null) {
                        rows += "(relaunch)" to "no NavController after the failure: the walk stops"
                        break
                    }
                } else {
                    // Back to where the start left the rider, for the next route.
                    runCatching { navController.popBackStack(home ?: "homeRoute", false) }
                    runCatching { idle(5) }
                }
            }
        } finally {
            println("Routes walked:")
            rows.forEach { (route, result) -> println("  $route | $result") }
            System.getProperty("walk.report")?.let { path ->
                File(path).writeText(rows.joinToString("\n") { (route, result) -> "$route\t$result" } + "\n")
            }
            backend.stop()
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
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName("tormevan.app.features.SecondActivity") as Class<out Activity>
        controller = Robolectric.buildActivity(activityClass).setup()
        val navigation = ApplicationProvider.getApplicationContext<RiderApplication>().sessionHolder.events
        repeat(50) {
            runCatching { idle(1) }.exceptionOrNull()?.let { HostedRiderApplication.mainThreadFailures += it }
        }
        val navController = navigation.navController
        return if (navController != null && navController !== previous) navController else null
    }

    private fun idle(ticks: Int) {
        repeat(ticks) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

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
            "cancelSubscriptionRoute" -> "{\"subscriptionId\":1}"
            "walletRoute" -> "{\"controlFlow\":\"SHARING\"}"
            "webPaymentRoute" -> "{\"link\":\"http://127.0.0.1/\",\"paymentProvider\":\"STRIPE\"}"
            "addPromoCodeRoute" -> "{\"controlFlow\":\"SHARING\"}"
            "paymentMethodRoute" -> "{\"userId\":\"1\"}"
            "renlaLorRoute" -> "{\"accountId\":\"1\"}"
            "corporateAccountsRoute" -> "{\"controlFlow\":\"SHARING\"}"
            "saveCardCostRoute" -> "{\"amount\":100,\"paymentMethodId\":\"pm_1\",\"paymentId\":\"payment_1\",\"provider\":\"STRIPE\"}"
            "paymentCardAddedRoute" -> "{}"
            "addPaymentCardRoute" -> "{\"originatingScreen\":\"WALLET\"}"
            "selectionRoute" -> "{\"title\":\"Choose\",\"items\":[{\"label\":\"One\",\"value\":\"1\"}]}"
            "deleteRenlaLorRoute" -> "{\"renlaLorId\":1}"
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
            "moreVehicleActionsRoute" -> "{\"vehicleId\":$scooter,\"vehicleName\":\"Scooter\",\"isReserved\":false,\"coordinates\":{\"latitude\":54.6872,\"longitude\":25.2797}}"
            "idVerificationRequiredRoute" -> "{}"
            "cancelBookingRoute", "cancelTaxiBookingRoute" -> "{\"bookingId\":1}"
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
