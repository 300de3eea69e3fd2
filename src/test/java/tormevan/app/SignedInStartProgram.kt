package tormevan.app

import testsupport.signUpAndSignIn
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.viewModelScope
import app.di3.AppComponent
import app.map.MapViewModel
import app.map2.SharingViewModel
import app.map2.VehicleActionsViewModel
import app.endride.EndRideViewModel
import app.navigation.NavigationController
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backendstub.BackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.HostedRiderApplication
import testsupport.MapsOnDevice
import testsupport.PlayServicesOnDevice
import testsupport.WindowFrames
import testsupport.backStackRoutes
import testsupport.framesAt60Hz
import testsupport.launchSecondActivity
import testsupport.printAppLogWhenAsked
import testsupport.screenTexts
import testsupport.shownRoute
import testsupport.startBackend
import testsupport.viewModelOn
import testsupport.writePng

/**
 * The program's start for a rider who has signed in, run alone rather than with the test command
 * (`mvn -B -o -q test -Dtest=SignedInStartProgram -Dsurefire.failIfNoSpecifiedTests=false`): the
 * backend's stand-in, the application from the manifest, a rider signed up and signed in through
 * the application's own AuthRepository, then SecondActivity launched. It prints the route that the
 * root NavController shows, the failures on the main thread and the text on the screen, and writes
 * a PNG of the window (target/signed-in-start.png, or the path of -Dstart.png). System properties:
 * `flow` (SHARING, RENTAL or TAXI) puts that flow first in the stand-in's settings, so that the
 * home screen shows it; `job=sharing` then drives a sharing ride from the home screen;
 * `job=payments` taps through the payment jobs from the home's menu as `taps` lists them (see
 * paymentsJob); `log` prints the app's log.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = HostedRiderApplication::class, shadows = [PlayServicesOnDevice::class, MapsOnDevice.Module::class], instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.maps"])
class SignedInStartProgram {
    @Test
    fun start() {
        printAppLogWhenAsked()
        framesAt60Hz()
        val backend = startBackend { backend ->
            System.getProperty("flow")?.let { flow -> flowFirst(backend, flow) }
            // The payment jobs: a fleet whose menu offers subscriptions and loyalty.
            if (System.getProperty("job") == "payments") backend.putSettings(mapOf("show_subscription_in_sidebar" to true, "show_loyalty_in_sidebar" to true))
        }
        try {
            val application = ApplicationProvider.getApplicationContext<RiderApplication>()
            val auth = application.sessionHolder
            runBlocking {
                signUpAndSignIn(auth, backend)
                // The user, loaded as the phone confirmation loads it after the login: the load
                // stores the rider's fleet and rental fleet.
                val user = auth.loadUser()
                val preferences = application.appPreferencesRepository.appPreferences.first()
                println("Signed in, fleets ${user.fleets.map { it.id }}, rental fleets ${user.rentalFleets.map { it.id }}; stored fleet ${preferences.userFleetId}, rental fleet ${preferences.rentalFleetId}")
            }
            val activity = launchSecondActivity().get()
            this.activity = activity
            val navigation = (application.generatedComponent() as AppComponent).provider12.get() as NavigationController
            val routes = mutableListOf<String?>()
            // Ten seconds of the app's time: the start data loads, the splash decides and the route
            // it sends the rider to opens.
            val root = activity.window.decorView
            frames = WindowFrames { root }
            repeat(100) {
                frames.step()
                val route = navigation.shownRoute()
                if (routes.lastOrNull() != route) routes += route
                if (it % 10 == 0) println("${it / 10} s: $route")
            }
            println("Routes: $routes")
            println("Current route: ${navigation.shownRoute()}")
            println("Back stack: ${navigation.backStackRoutes()}")
            println("Failures on the main thread: ${HostedRiderApplication.mainThreadFailures.size}")
            HostedRiderApplication.mainThreadFailures.forEach { it.printStackTrace(System.out) }
            val home = navigation.navController?.currentBackStack?.value?.lastOrNull { it.destination.route == "homeRoute" }
            val map = viewModelOn<MapViewModel>(navigation, "homeRoute")
            println("Home's view models: ${home?.viewModelStore?.keys()}")
            println("Control flows: ${map?.device?.dataStore?.value?.controlFlows?.map { it.type }}")
            println("Flow shown: ${map?.application?.subscription}")
            val png = writePng(root, System.getProperty("start.png", "target/signed-in-start.png"))
            println("Window written to ${png.absolutePath}")
            println("Text on the screen:")
            screenTexts(activity.window.decorView).forEach { println("  $it") }
            if (System.getProperty("job") == "sharing") sharingJob(activity, navigation, backend)
            if (System.getProperty("job") == "payments") paymentsJob(navigation, backend)
        } finally {
            backend.stop()
        }
    }

    /**
     * One sharing job from the home screen, through the app's own view models: a vehicle chosen on
     * the map's view model, its card's reservation, then its card's start.
     */
    private fun sharingJob(activity: Activity, navigation: NavigationController, backend: BackendServer) {
        val sharing = frames.await("the sharing view model") { viewModelOn<SharingViewModel>(navigation, "homeRoute") }
        println("Vehicles' fetch: cached ${sharing.vehiclesFetcher.cacheFlow.value}, pending ${sharing.pendingRegion.value}, loaded ${sharing.vehicleFetcherArgs}")
        val vehicles = frames.await("vehicles on the map") { sharing.availableVehiclesState.value?.takeIf { it.isNotEmpty() } }
        println("Vehicles: ${vehicles.map { "${it.id} ${it.name}" }}")
        val vehicle = vehicles.first()
        sharing.onVehicleMarkerClick(vehicle, false)
        frames.idle(2)
        println("Selected: ${sharing.selectedVehicle.value?.id}")
        val actions = frames.await("the card's view model") { viewModelOn<VehicleActionsViewModel>(navigation, "homeRoute") }
        println("Text on the screen with the card:")
        screenTexts(activity.window.decorView).forEach { println("  $it") }
        // The rider's wallet holds 100.00 EUR (a top-up goes through the payment provider, which
        // answers unpaid here).
        backend.data.users.values.forEach { it.balance = 10_000 }
        runBlocking { actions.reserve(vehicle, false) }
        frames.idle(3)
        println("Reservation: ${navigation.shownRoute()}")
        windowTexts().forEach { println("  $it") }
        // The reservation dialog's submit button.
        println("Tapped alert.reserve.submit: ${click("alert.reserve.submit")}")
        frames.idle(3)
        println("After the reservation: ${navigation.shownRoute()}, the stand-in's scooter reserved by ${backend.data.scooters[vehicle.id]?.reservedBy}")
        windowTexts().forEach { println("  $it") }
        // The card's start button.
        println("Tapped start_ride: ${click("start_ride")}")
        frames.idle(3)
        println("Start: ${navigation.shownRoute()}")
        windowTexts().forEach { println("  $it") }
        println("Tapped start.ride: ${click("start.ride")}")
        frames.idle(5)
        println("After the start: ${navigation.shownRoute()}, the stand-in's scooter in ride ${backend.data.scooters[vehicle.id]?.rideId}")
        windowTexts().forEach { println("  $it") }
        frames.idle(10)
        println("The ride on the home screen, 10 s on:")
        windowTexts().forEach { println("  $it") }
        // The ride card's end-ride button.
        println("Tapped end.ride: ${click("end.ride")}")
        frames.idle(3)
        println("End of the ride: ${navigation.shownRoute()}")
        windowTexts().forEach { println("  $it") }
        // The end-ride screen's button.
        val endRide = frames.await("the end-ride view model") { viewModelOn<EndRideViewModel>(navigation, "endRideRoute/{argumentPlaceholder}") }
        endRide.viewModelScope.launch { endRide.onSupport(activity) }
        frames.idle(5)
        println("After the end: ${navigation.shownRoute()}, the stand-in's scooter in ride ${backend.data.scooters[vehicle.id]?.rideId}")
        windowTexts().forEach { println("  $it") }
        println("Failures on the main thread: ${HostedRiderApplication.mainThreadFailures.size}")
        HostedRiderApplication.mainThreadFailures.forEach { it.printStackTrace(System.out) }
    }

    /**
     * The payment jobs from where the app opens them, the menu's taps given by -Dtaps (a
     * comma-separated list of the texts to tap in turn; "<back>" goes back, "<idle>" waits 3 s):
     * after each tap, the route on top, the texts and buttons of every window and what failed.
     */
    private fun paymentsJob(navigation: NavigationController, backend: BackendServer) {
        backend.data.users.values.forEach { it.balance = 10_000 }
        // -Dcards=N: N saved cards on the stand-in, the first the default.
        for (n in 1..(System.getProperty("cards")?.toInt() ?: 0)) backend.data.users.values.forEach { user ->
            user.paymentMethods.add(backendstub.BackendData.PaymentMethod().apply { id = "pm_card_$n"; customerId = user.customerId(); isDefault = n == 1 })
        }
        // -Dcorporate: the rider may pay through a company.
        if (System.getProperty("corporate") != null) backend.data.users.values.forEach { it.corporateBilling = true }
        var failures = HostedRiderApplication.mainThreadFailures.size
        for (text in System.getProperty("taps", "").split(",").filter { it.isNotEmpty() }) {
            val done = when (text) {
                "<back>" -> { activity?.onBackPressedDispatcher?.onBackPressed(); true }
                "<idle>" -> true
                else -> if ("=" in text) type(text.substringBefore("="), text.substringAfter("=")) else tap(text)
            }
            frames.idle(3)
            println("== $text: $done, on top ${navigation.shownRoute()}, back stack ${navigation.backStackRoutes()}")
            println("   texts: " + windowTexts().distinct())
            println("   buttons: " + buttons())
            generateSequence { org.robolectric.Shadows.shadowOf(activity).nextStartedActivity }.forEach { println("   started: $it ${it.extras?.keySet()}") }
            writePng(windows().last(), "target/payments-${++shots}.png")
            HostedRiderApplication.mainThreadFailures.drop(failures).forEach { println("   FAILED: $it"); it.printStackTrace(System.out) }
            failures = HostedRiderApplication.mainThreadFailures.size
        }
    }

    private var activity: androidx.activity.ComponentActivity? = null
    private var shots = 0

    /** The clickable Compose nodes of every window, with their texts and content descriptions. */
    private fun clickable(): List<androidx.compose.ui.semantics.SemanticsNode> {
        fun roots(view: View): List<androidx.compose.ui.node.RootForTest> = listOfNotNull(view as? androidx.compose.ui.node.RootForTest) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())
        return windows().reversed().flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .filter { androidx.compose.ui.semantics.SemanticsActions.OnClick in it.config }
    }

    private fun labels(node: androidx.compose.ui.semantics.SemanticsNode): List<String> =
        node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.TestTag))

    private fun buttons(): List<String> = clickable().map { labels(it).joinToString("|").ifEmpty { "?" } }

    /** Types [value] into the text field whose texts hold [label]. */
    private fun type(label: String, value: String): Boolean {
        fun roots(view: View): List<androidx.compose.ui.node.RootForTest> = listOfNotNull(view as? androidx.compose.ui.node.RootForTest) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())
        val node = windows().reversed().flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .filter { androidx.compose.ui.semantics.SemanticsActions.SetText in it.config }
            .firstOrNull { labels(it).any { t -> t.contains(label) } } ?: return false
        return node.config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(value))
    }

    /** Taps the topmost window's clickable node whose texts hold [text] ("#N": the Nth button). */
    private fun tap(text: String): Boolean {
        val nodes = clickable()
        val node = if (text.startsWith("#")) nodes.getOrNull(text.drop(1).toInt())
            else nodes.firstOrNull { labels(it).any { t -> t == text } } ?: nodes.firstOrNull { labels(it).any { t -> t.contains(text) } }
        node ?: return false
        node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
        return true
    }

    /** The root views of every window of the app (the activity's, dialogs', popups'). */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(instance) as List<View>).toList()
    }

    /** The text of every window of the app. */
    private fun windowTexts(): List<String> = windows().flatMap { screenTexts(it) }

    /**
     * Taps the element that shows [text], in whichever window: the nearest clickable node at or
     * above it gets the accessibility click, as a tap on it gives.
     */
    private fun click(text: String): Boolean {
        for (root in windows().reversed()) {
            val found = findClickable(root, text)
            if (found != null) return found()
        }
        return false
    }

    private fun findClickable(view: View, text: String): (() -> Boolean)? {
        val provider = view.accessibilityNodeProvider
        if (provider != null) {
            val path = mutableListOf<Pair<Int, AccessibilityNodeInfo>>()
            if (pathTo(provider, View.NO_ID, text, path)) {
                val target = path.lastOrNull { it.second.isClickable } ?: return null
                return { provider.performAction(target.first, AccessibilityNodeInfo.ACTION_CLICK, null) }
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) findClickable(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun pathTo(provider: android.view.accessibility.AccessibilityNodeProvider, id: Int, text: String, path: MutableList<Pair<Int, AccessibilityNodeInfo>>): Boolean {
        val node = provider.createAccessibilityNodeInfo(id) ?: return false
        path += id to node
        if (node.text?.toString() == text) return true
        for (i in 0 until node.childCount) {
            val childId = AccessibilityNodeInfo::class.java.getMethod("getChildId", Int::class.java).invoke(node, i) as Long
            if (pathTo(provider, (childId shr 32).toInt(), text, path)) return true
        }
        path.removeAt(path.size - 1)
        return false
    }

    /** The steps of the app's time, the activity's window drawn at each. */
    private lateinit var frames: WindowFrames

    /**
     * Puts [flow] first among the control flows of the stand-in's settings: the home screen shows
     * the first one while the rider has nothing running.
     */
    private fun flowFirst(backend: BackendServer, flow: String) {
        @Suppress("UNCHECKED_CAST")
        val flows = backend.data.settings["flow"] as List<Map<String, Any?>>
        backend.putSettings(mapOf("flow" to flows.sortedBy { it["type"] != flow }))
        println("Flow first: $flow")
    }
}
