package tormevan.app

import testsupport.signUpAndSignIn
import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import app.di3.AppComponent
import app.map.MapViewModel
import app.map2.SharingViewModel
import app.map2.VehicleActionsViewModel
import app.endride.EndRideViewModel
import app.navigation.NavigationController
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
 * home screen shows it; `job=sharing` then drives a sharing ride from the home screen,
 * `job=account` the rider's account, support, push and deep-link jobs (accountJob); `log`
 * prints the app's log.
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
        val backend = startBackend { backend -> System.getProperty("flow")?.let { flow -> flowFirst(backend, flow) } }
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
            if (System.getProperty("job") == "account") accountJob(activity, navigation, backend)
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
     * The rider's account from the home screen's side menu, each screen opened by a tap on what the
     * app draws, step by step as `-Dsteps=a,b:arg,...` lists them (by default [ACCOUNT_STEPS]: the
     * profile's name saved, its marketing consent, language, legal documents and their pages, the
     * questionnaire, the document verification; support with its tutorial, help page, mail, call
     * and area; a push click and a Branch link; the account's deletion). Each step prints the route,
     * the back stack, what failed, the texts and the clickable elements.
     */
    private fun accountJob(activity: Activity, navigation: NavigationController, backend: BackendServer) {
        fun step(name: String, action: () -> Unit) {
            HostedRiderApplication.mainThreadFailures.clear()
            val thrown = runCatching { action(); frames.idle(3) }.exceptionOrNull()
            println("STEP $name: at ${navigation.shownRoute()} back stack ${navigation.backStackRoutes()}")
            (listOfNotNull(thrown) + HostedRiderApplication.mainThreadFailures).forEach { it.printStackTrace(System.out) }
            println("  texts: ${windowTexts()}")
            println("  clickable: ${clickableLabels()}")
        }
        for (s in (System.getProperty("steps")?.takeIf { it.isNotEmpty() } ?: ACCOUNT_STEPS).split(',')) {
            val (verb, arg) = s.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "menu" -> step("open the menu") { check(tapNode { SemanticsActions.OnClick in it.config && labels(it).isEmpty() && it.boundsInRoot.top < 400 && it.boundsInRoot.left < 100 }) }
                "tap" -> step("tap $arg") { check(click(arg) || tapNode { arg in labels(it) && SemanticsActions.OnClick in it.config }) { "nothing shows $arg" } }
                "type" -> step("type $arg") {
                    val (field, text) = arg.split('=')
                    check(tapNode(SemanticsActions.SetText, { field in labels(it) }) { it.invoke(AnnotatedString(text)) }) { "no field $field" }
                }
                // The back key, to the window on top (a dialog's own, where one is open).
                "back" -> step("back") { windows().last().let { top -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } } }
                "toggle" -> step("toggle") { check(tapNode { SemanticsProperties.ToggleableState in it.config }) }
                "wait" -> step("wait $arg") { frames.idle(arg.toInt()) }
                // The rider's answers to the stand-in's first pre-ride questionnaire, as a filled one leaves them.
                "answered" -> synchronized(backend.data) {
                    val (form, fields) = backend.data.questionnaires.entries.first()
                    backend.data.users.values.forEach { user -> user.questionnaireFormId = form; fields.forEach { user.questionnaireAnswers[it["id"] as Int] = "4711" } }
                }
                "setting" -> arg.split('=').let { (key, value) -> backend.putSettings(mapOf(key to (value.toBooleanStrictOrNull() ?: value))) }
                // The activity that the app started last (mail, dialer, a browser's custom tab).
                "started" -> println("STARTED ${org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.let { "${it.action} ${it.data} ${it.`package`} ${it.extras?.keySet()}" }}")
                "webview" -> windows().forEach { root ->
                    fun find(v: View): List<android.webkit.WebView> = listOfNotNull(v as? android.webkit.WebView) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it)) } } ?: emptyList())
                    find(root).forEach { println("WEBVIEW ${org.robolectric.Shadows.shadowOf(it).lastLoadedUrl}") }
                }
                // A clicked push naming a screen, as OneSignal hands it to the application's click listener.
                "push" -> step("push $arg") {
                    val notification = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(com.onesignal.notifications.INotification::class.java)) { _, method, _ ->
                        if (method.name == "getAdditionalData") org.json.JSONObject().put("screen", arg) else null
                    } as com.onesignal.notifications.INotification
                    val click = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(com.onesignal.notifications.INotificationClickEvent::class.java)) { _, method, _ ->
                        if (method.name == "getNotification") notification else null
                    } as com.onesignal.notifications.INotificationClickEvent
                    app.di3.NotificationClickHandler(androidx.lifecycle.ProcessLifecycleOwner.get().lifecycleScope, activity.application as RiderApplication).onClick(click)
                }
                // A Branch link naming a vehicle (the number of the stand-in's first scooter), as Branch's session hands it to SecondActivity.
                "branch" -> step("branch link") {
                    (activity as tormevan.app.features.SecondActivity).branchObserver.callback.onInitFinished(
                        org.json.JSONObject().put("+clicked_branch_link", true).put("vehicle_id", backend.data.scooters.values.first().nr), null)
                }
                "selected" -> println("SELECTED ${viewModelOn<SharingViewModel>(navigation, "homeRoute")?.let { "vehicles ${it.availableVehiclesState.value?.size}, selected ${it.selectedVehicle.value?.id}" }}")
                // A route opened as the app's own request opens it (where the opener is another part's job).
                "nav" -> step("open $arg") { navigation.navigate(app.navigation.NavigateTo(arg, null, null)) }
                "user" -> println("USER ${backend.data.users.values.map { "${it.name} ${it.email} ${it.language} marketing ${it.agreeMarketing} answers ${it.questionnaireAnswers}" }}")
            }
        }
    }

    /** The semantics nodes of every window's Compose content. */
    private fun nodes(): List<SemanticsNode> {
        fun roots(view: View): List<RootForTest> = listOfNotNull(view as? RootForTest) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        return windows().flatMap { roots(it) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    }

    private fun labels(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun clickableLabels() = nodes().filter { SemanticsActions.OnClick in it.config }.map { labels(it).joinToString("|").ifEmpty { "(${it.boundsInRoot})" } }

    /** Runs the click action of the last node that [which] picks, as a tap on it gives. */
    private fun tapNode(which: (SemanticsNode) -> Boolean): Boolean = tapNode(SemanticsActions.OnClick, which) { it.invoke() }

    private fun <T : Function<Boolean>> tapNode(key: SemanticsPropertyKey<AccessibilityAction<T>>, which: (SemanticsNode) -> Boolean, run: (T) -> Unit = {}): Boolean {
        val node = nodes().lastOrNull { key in it.config && which(it) } ?: return false
        run(node.config[key].action!!)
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

    companion object {
        const val ACCOUNT_STEPS = "answered,setting:is_document_verification_enabled=true,menu,tap:menu.profile," +
            "type:Rider=Renamed Rider,tap:profile.save,tap:alert.ok,user,toggle,wait:2,user,tap:profile.option.language,tap:Deutsch," +
            "tap:profile.language.save,user,tap:profile.option.legal.documents,tap:terms.webview.title,webview,back," +
            "tap:questionnaire.title,type:4711=1234,tap:submit,wait:2,tap:alert.ok,user,back," +
            "tap:profile.option.document.verification,tap:alert.document.required.confirm,back,back," +
            "menu,tap:menu.support,tap:How to ride,tap:tutorial.next,tap:tutorial.next,back,tap:Help,webview,back," +
            "tap:Write to City fleet,started,tap:Call City fleet,started,tap:subscription.area,tap:Riverside,back," +
            "push:loyalty,back,branch,selected,menu,tap:menu.profile,tap:profile.option.delete,tap:confirmation.button,wait:3"
    }
}
