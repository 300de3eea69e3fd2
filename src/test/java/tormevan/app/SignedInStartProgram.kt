package tormevan.app

import android.view.KeyEvent
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import testsupport.signUpAndSignIn
import testsupport.semanticsNodes
import android.app.Activity
import android.location.Location
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.gms.maps.model.Marker
import tormevan.rider.data.vehicle.SharingVehicle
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
import testsupport.LocationOnDevice
import testsupport.MapsOnDevice
import testsupport.PlayServicesOnDevice
import testsupport.WindowFrames
import testsupport.backStackRoutes
import testsupport.framesAt60Hz
import testsupport.launchSecondActivity
import testsupport.clickPush
import testsupport.printAppLogWhenAsked
import testsupport.rotate
import testsupport.screenTexts
import testsupport.shownRoute
import testsupport.startBackend
import testsupport.viewModelOn
import testsupport.writePng
import testsupport.windows

/**
 * The program's start for a rider who has signed in, run alone rather than with the test command
 * (`mvn -B -o -q test -Dtest=SignedInStartProgram -Dsurefire.failIfNoSpecifiedTests=false`): the
 * backend's stand-in, the application from the manifest, a rider signed up and signed in through
 * the application's own AuthRepository, then SecondActivity launched. It prints the route that the
 * root NavController shows, the failures on the main thread and the text on the screen, and writes
 * a PNG of the window (target/signed-in-start.png, or the path of -Dstart.png). System properties:
 * `flow` (SHARING, RENTAL or TAXI) puts that flow first in the stand-in's settings, so that the
 * home screen shows it (TAXI with the device's place, as sharing has it); `job=sharing` then drives a sharing ride from the home screen,
 * `job=account` the rider's account, support, push and deep-link jobs (accountJob), `job=payments`
 * the payment jobs from the home's menu (paymentsJob); `turn` (`job.turn` for the sharing job) turns the phone after each step
 * (the step `rotate` turns it once), `recreate` makes the activity anew from its saved state after
 * each (the step `die` once); `log` prints the app's log; `fleets=I+J` gives the rider the stand-in's
 * seeded fleets I and J (the last one the app stores).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = HostedRiderApplication::class, shadows = [PlayServicesOnDevice::class, MapsOnDevice::class, MapsOnDevice.Module::class, LocationOnDevice::class], instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.maps", "com.google.android.gms.location"])
class SignedInStartProgram {
    @Test
    fun start() {
        printAppLogWhenAsked()
        framesAt60Hz()
        val backend = startBackend { backend ->
            System.getProperty("flow")?.let { flow -> flowFirst(backend, flow) }
            // The payment jobs: a fleet whose menu offers subscriptions and loyalty.
            if (System.getProperty("job") == "payments") backend.putSettings(mapOf("show_subscription_in_sidebar" to true, "show_loyalty_in_sidebar" to true))
            // An app older than -DminVersion: the start opens the mandatory update dialog.
            System.getProperty("minVersion")?.let { backend.setMinAppVersion(it) }
            // A setting of the stand-in's before the start (-Dsetting=KEY=VALUE).
            System.getProperty("setting")?.split('=')?.let { (key, value) -> backend.putSettings(mapOf(key to (value.toBooleanStrictOrNull() ?: value))) }
        }
        try {
            val application = ApplicationProvider.getApplicationContext<RiderApplication>()
            val auth = application.sessionHolder
            runBlocking {
                signUpAndSignIn(auth, backend)
                // The payment and sharing jobs' saved cards (-Dcards=N, the first the default), there before the rider's data loads.
                if (System.getProperty("job") in setOf("payments", "sharing")) for (n in 1..(System.getProperty("cards")?.toInt() ?: 0)) backend.data.users.values.forEach { user ->
                    user.paymentMethods.add(backendstub.BackendData.PaymentMethod().apply { id = "pm_card_$n"; customerId = user.customerId(); isDefault = n == 1 })
                }
                // The rider's fleets (-Dfleets=I+J: the stand-in's seeded fleets I and J), there before the rider's data loads.
                System.getProperty("fleets")?.let { step -> backend.data.users.values.forEach { it.fleetIds.clear(); it.fleetIds.addAll(step.split('+').map { i -> backend.data.fleets.keys.toList()[i.toInt()] }) } }
                // The user, loaded as the phone confirmation loads it after the login: the load
                // stores the rider's fleet and rental fleet.
                val user = auth.loadUser()
                val preferences = application.appPreferencesRepository.appPreferences.first()
                println("Signed in, fleets ${user.fleets.map { it.id }}, rental fleets ${user.rentalFleets.map { it.id }}; stored fleet ${preferences.userFleetId}, rental fleet ${preferences.rentalFleetId}")
            }
            if (System.getProperty("job") == "sharing" || System.getProperty("flow") == "TAXI") {
                // The device's place, with the location permission granted, as a rider's phone has them.
                shadowOf(application).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                LocationOnDevice.place = Location("fused").apply { latitude = 54.6872; longitude = 25.2797; accuracy = 5f; time = System.currentTimeMillis() }
                // The end's photo pages (-Djob.photos) take them with the phone's camera.
                if (System.getProperty("job.photos") != null) testsupport.CamerasOnDevice.add(application).also { shadowOf(application).grantPermissions("android.permission.CAMERA") }
            }
            // A push naming a screen, clicked while the app wasn't running (-Dcold.push=SCREEN): handed on before the activity starts.
            System.getProperty("cold.push")?.let { clickPush(application, it) }
            started = launchSecondActivity()
            val activity = started.get()
            val navigation = (application.generatedComponent() as AppComponent).provider12.get() as NavigationController
            val routes = mutableListOf<String?>()
            // Ten seconds of the app's time: the start data loads, the splash decides and the route
            // it sends the rider to opens.
            val root = activity.window.decorView
            frames = WindowFrames { started.get().window.decorView }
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
            println("Flow shown: ${map?.mapFragmentState?.subscription}")
            val png = writePng(root, System.getProperty("start.png", "target/signed-in-start.png"))
            println("Window written to ${png.absolutePath}")
            println("Text on the screen:")
            screenTexts(activity.window.decorView).forEach { println("  $it") }
            if (System.getProperty("job") == "sharing") sharingJob(activity, navigation, backend)
            if (System.getProperty("job") == "account") accountJob(activity, navigation, backend)
            if (System.getProperty("job") == "payments") paymentsJob(activity, navigation, backend)
        } finally {
            backend.stop()
        }
    }

    /**
     * One sharing job from the home screen, as a rider does it: the vehicle's marker tapped on the
     * map, its pricing, its reservation and its cancel, the start, the ride card's actions, the
     * end and the rating; then the ride in the history with its invoice, a zone's information,
     * the fleets and the location rationale. Each step prints where it leads and what failed.
     */
    private fun sharingJob(activity: Activity, navigation: NavigationController, backend: BackendServer) {
        activityUnderTest = activity
        val sharing = frames.await("the sharing view model") { viewModelOn<SharingViewModel>(navigation, "homeRoute") }
        val vehicles = frames.await("vehicles on the map") { sharing.availableVehiclesState.value?.takeIf { it.isNotEmpty() } }
        println("Vehicles: ${vehicles.map { "${it.id} ${it.name}" }}")
        val vehicle = vehicles.first()
        val marker = frames.await("the vehicle's marker") { (sharing.mapFragmentState.polylineMap as Map<*, *>).entries.firstOrNull { (it.value as? SharingVehicle)?.id == vehicle.id }?.key as Marker? }
        step(navigation, "tap the vehicle's marker") { check(MapsOnDevice.tap(marker)) }
        println("Selected: ${sharing.selectedVehicle.value?.id}")
        // The rider's wallet holds 100.00 EUR (a top-up goes through the payment provider, which
        // answers unpaid here).
        backend.data.users.values.forEach { it.balance = 10_000 }
        // The vehicle asks for a reaction test before a ride (-Djob.reaction=ID, none with 0).
        backend.data.scooters.getValue(vehicle.id).reactionTestId = System.getProperty("job.reaction", "4").toInt().takeIf { it > 0 }
        // The vehicle asks for the stand-in's pre-ride questionnaire (-Djob.questionnaire).
        if (System.getProperty("job.questionnaire") != null) backend.data.scooters.getValue(vehicle.id).questionnaireFormId = backend.data.questionnaires.keys.first()
        // The end of a ride on it asks for photos of the parked vehicle (-Djob.photos=TEXT,TEXT: cydeZoRoute's pages).
        System.getProperty("job.photos")?.let { backend.data.scooters.getValue(vehicle.id).endRidePhotos = it.split(',') }
        for (tap in (System.getProperty("job.taps") ?: RIDER_TAPS).split(',').filter { it.isNotBlank() }) {
            // The back key to the window on top (a sheet's or dialog's own, where one is open), as a phone hands it.
            if (tap == "back-key") step(navigation, "the back key") { windows().last().let { top -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } } }
            else if (tap.startsWith("back")) step(navigation, "back") { activityUnderTest!!.onBackPressed() }
            // The app opened again mid-ride: its activity ends (the home's view models with it) and starts anew.
            else if (tap == "reopen") step(navigation, "reopen the app") {
                started.pause().stop().destroy()
                started = launchSecondActivity()
                activityUnderTest = started.get()
                frames = WindowFrames { activityUnderTest!!.window.decorView }
                frames.idle(10)
            }
            // The process gone while the app is away, then the app opened again: a new activity given the saved state, parcelled as the system keeps it.
            else if (tap == "die") step(navigation, "the process gone, the activity recreated from its saved state") { recreate() }
            // The next answer to PATH (slow:PATH, under the API's base) goes out 3 s late.
            else if (tap.startsWith("slow:")) backend.slowOnce[tap.removePrefix("slow:")] = 3_000L
            // Taps TEXT, and half a second later again where it is still drawn enabled, as a hurried rider does while its request runs.
            else if (tap.startsWith("twice:")) step(navigation, tap) {
                val text = tap.removePrefix("twice:")
                check(tapNode(text))
                repeat(5) { frames.step() }
                val again = clickableNodes().firstOrNull { node -> SemanticsProperties.Disabled !in node.config && node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
                println("  tapped again: ${again != null}")
                again?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
            }
            // The network gone (the stand-in down) until "online".
            else if (tap == "offline") backend.stop()
            else if (tap == "online") backend.start()
            // The home's reservation, banner and selected vehicle.
            else if (tap == "state") viewModelOn<SharingViewModel>(navigation, "homeRoute").let {
                println("STATE reservation ${it?.repository?.reservationState?.value} banner ${it?.banner?.value} selected ${it?.selectedVehicle?.value?.id} confirm ${it?.confirmRequest?.value} refreshing ${it?.isRefreshing?.value}" +
                    " home results ${navigation.navController?.getBackStackEntry("homeRoute")?.savedStateHandle?.keys()}" +
                    " zone info ${viewModelOn<app.rider.ui.ZoneInfoViewModel>(navigation, "zoneInfoRoute/{argumentPlaceholder}")?.args?.value}")
            }
            // The first zone's information, opened as the rental home's zone tap opens it.
            else if (tap == "zone-info") step(navigation, tap) {
                val zone = backend.data.zones.values.first()
                val json = "{\"id\":\"${zone.id}\",\"type\":\"${zone.type}\",\"workHours\":[],\"timezone\":\"UTC\",\"data\":\"${zone.title}\"}"
                navigation.navigate(app.navigation.NavigateTo("zoneInfoRoute/" + java.net.URLEncoder.encode(json, "utf-8"), null, null))
            }
            // What the home shows of the rider's fleet: its vehicles, their drawn markers, the zones drawn, the stored fleet and language, its parking places.
            else if (tap == "fleet") viewModelOn<SharingViewModel>(navigation, "homeRoute").let { home ->
                val preferences = runBlocking { (activity.application as RiderApplication).appPreferencesRepository.appPreferences.first() }
                println("FLEET vehicles ${home?.availableVehiclesState?.value?.map { "${it.id}@${backend.data.scooters[it.id]?.fleetId}" }} markers ${(home?.mapFragmentState?.polylineMap as Map<*, *>?)?.values?.map { (it as? SharingVehicle)?.id }}" +
                    " zones ${home?.mapFragmentState?.lifecycleHelper?.polygons?.size} stored fleet ${preferences.userFleetId} language ${preferences.appLanguageCode} zones stored for ${preferences.sharingZoneFleetId} in ${preferences.sharingZoneLanguageCode} selected ${home?.selectedVehicle?.value?.id}" +
                    " parking places ${home?.mapData?.parkingPlaces?.value?.size}, drawn ${home?.mapFragmentState?.overlays?.size}")
            }
            // The marker of the first vehicle that the home lists now (another fleet's after a change).
            else if (tap == "first-marker") step(navigation, "tap the first listed vehicle's marker") {
                val home = viewModelOn<SharingViewModel>(navigation, "homeRoute")!!
                check(MapsOnDevice.tap(frames.await("the first vehicle's marker") { (home.mapFragmentState.polylineMap as Map<*, *>).entries.firstOrNull { (it.value as? SharingVehicle)?.id == home.availableVehiclesState.value?.firstOrNull()?.id }?.key as Marker? }))
            }
            // The marker of the N-th vehicle that the home lists now (marker:N, from 0): another vehicle than the first.
            else if (tap.startsWith("marker:")) step(navigation, tap) {
                val home = viewModelOn<SharingViewModel>(navigation, "homeRoute")!!
                val other = home.availableVehiclesState.value!![tap.removePrefix("marker:").toInt()]
                println("MARKER ${other.id} ${other.name}")
                check(MapsOnDevice.tap(frames.await("the vehicle's marker") { (home.mapFragmentState.polylineMap as Map<*, *>).entries.firstOrNull { (it.value as? SharingVehicle)?.id == other.id }?.key as Marker? }))
            }
            // The first vehicle's marker tapped again (a second ride).
            else if (tap == "marker") step(navigation, "tap the vehicle's marker") {
                check(MapsOnDevice.tap(frames.await("the vehicle's marker") { (viewModelOn<SharingViewModel>(navigation, "homeRoute")?.mapFragmentState?.polylineMap as Map<*, *>?)?.entries?.firstOrNull { (it.value as? SharingVehicle)?.id == vehicle.id }?.key as Marker? }))
            }
            else if (tap.startsWith("type:")) step(navigation, tap) {
                val (field, text) = tap.removePrefix("type:").split(':')
                val node = clickableNodes().first { node -> field in labels(node) }
                check(node.config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text)))
            }
            // The first drawn zone (zone:KIND: the first of that kind, e.g. PaidParkingZone).
            else if (tap == "zone" || tap.startsWith("zone:")) step(navigation, "tap the first drawn zone") {
                val polygon = frames.await("a drawn zone") { sharing.mapFragmentState.lifecycleHelper.polygons.entries.firstOrNull { it.key.endsWith(tap.removePrefix("zone").removePrefix(":")) }?.value }
                val remote = com.google.android.gms.maps.model.Polygon::class.java.getDeclaredField("zza").apply { isAccessible = true }.get(polygon)
                (MapsOnDevice.listeners.getValue("setOnPolygonClickListener") as com.google.android.gms.maps.internal.zzbh).zzb(remote as com.google.android.gms.internal.maps.zzao)
            }
            // A finger's press where the last tap was, now (the reaction test's circle pressed while it waits, or late).
            else if (tap == "press") step(navigation, tap) {
                val (x, y) = lastTap!!
                val root = activityUnderTest!!.window.decorView
                val time = android.os.SystemClock.uptimeMillis()
                root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
                root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
            }
            else if (tap.startsWith("press-when-gone:")) step(navigation, tap) {
                // Held until TEXT has left the screen, then a finger's press where the last tap was.
                val gone = tap.removePrefix("press-when-gone:")
                frames.await("$gone gone") { Unit.takeIf { gone !in windowTexts() } }
                val (x, y) = lastTap!!
                val root = activityUnderTest!!.window.decorView
                val time = android.os.SystemClock.uptimeMillis()
                root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
                root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
            }
            else if (tap.startsWith("route:")) step(navigation, tap) { navigation.navigate(app.navigation.NavigateTo(tap.removePrefix("route:"), null, null)) }
            else if (tap.startsWith("#")) step(navigation, "tap clickable $tap") { check(clickNode(tap.drop(1).toInt())) }
            // The phone's own clock moves on MS milliseconds (sleep:MS): the reaction test times a press by it.
            else if (tap.startsWith("sleep:")) Thread.sleep(tap.removePrefix("sleep:").toLong())
            else if (tap.startsWith("wait")) step(navigation, "wait") { frames.idle(10) }
            // The reservation runs out: the stand-in's ends now, and the app's clock moves past the time it had left.
            else if (tap == "expire") step(navigation, "the reservation runs out") {
                backend.data.users.values.forEach { it.reservedUntil = System.currentTimeMillis() }
                org.robolectric.shadows.ShadowLooper.idleMainLooper((sharing.repository.reservationState.value?.remainingMillis() ?: 0L) + 1_000, java.util.concurrent.TimeUnit.MILLISECONDS)
            }
            // On the stand-in alone, the app's clock not moved: the reservation ends, the rider's ride ends (as the fleet's staff end it),
            // another vehicle stands at the vehicle's spot, the rider holds a subscription, the rider has ridden N rides before (rides:N, the newest paused).
            else if (tap == "server-cancel") backend.data.users.values.forEach { it.reservedUntil = System.currentTimeMillis() }
            else if (tap == "server-end") backend.data.rides.values.filter { !it.ended }.forEach { ride ->
                ride.ended = true; ride.endedAt = System.currentTimeMillis(); ride.cost = 100; backend.data.scooters[ride.vehicleId]?.rideId = null
            }
            else if (tap == "crowd") backend.data.scooters.values.first { it.id != vehicle.id && it.fleetId == backend.data.scooters.getValue(vehicle.id).fleetId }.let { other ->
                other.latitude = vehicle.coordinates.latitude; other.longitude = vehicle.coordinates.longitude; println("CROWD ${other.id} at ${vehicle.id}'s spot")
            }
            // The fleet lets a rider ride N vehicles at once (group:N, a group ride).
            else if (tap.startsWith("group:")) synchronized(backend.data) { backend.data.maxVehiclesPerUser = tap.removePrefix("group:").toInt() }
            else if (tap == "subscribed") backend.data.users.values.forEach { it.subscriptionId = backend.data.plans.keys.first(); it.subscriptionUntil = System.currentTimeMillis() + 86_400_000L }
            else if (tap.startsWith("rides:")) tap.removePrefix("rides:").toInt().let { count -> repeat(count) { n ->
                val ride = backendstub.BackendData.Ride().apply {
                    id = backend.data.nextId(); userId = backend.data.users.values.first().id; vehicleId = vehicle.id; startedAt = System.currentTimeMillis() - (n + 2) * 3_600_000L
                    ended = true; endedAt = startedAt + 1_200_000L; cost = 300L + n; if (n == count - 1) { pausedMillis = 300_000L; pausedAt = startedAt + 600_000L }
                }
                backend.data.rides[ride.id] = ride
            } }
            // The list on the screen scrolled down by a screen's height (its scroll action, as a swipe gives).
            else if (tap == "scroll") step(navigation, tap) { check(tapNode(SemanticsActions.ScrollBy, { true }) { it(0f, 2_000f) }) }
            // The home's menu button (the top left one without a text).
            else if (tap == "menu") step(navigation, "open the menu") { check(tapNode { SemanticsActions.OnClick in it.config && labels(it).isEmpty() && it.boundsInRoot.top < 400 && it.boundsInRoot.left < 100 }) }
            // Back to the app from the phone's settings: the activity paused and resumed.
            else if (tap == "resume") step(navigation, tap) { started.pause().resume() }
            // The vehicles reloaded, as a ride's end or a fleet change has them reloaded.
            else if (tap == "reload") step(navigation, tap) { viewModelOn<SharingViewModel>(navigation, "homeRoute")!!.vehiclesFetcher.invalidate() }
            // The vehicle's more-actions sheet, opened as the home's VehicleActionsViewModel opens it (nothing in the build creates its VehicleActionsLauncher).
            else if (tap == "more-actions") step(navigation, "open the more actions") {
                viewModelOn<VehicleActionsViewModel>(navigation, "homeRoute")!!.openMoreActions(tormevan.app.ui.screens.morevehicleactions.MoreVehicleActionsArgs(
                    vehicle.id, vehicle.name, vehicle.reservationMinutes, sharing.repository.reservationState.value != null, vehicle.coordinates, null))
            }
            // The selected vehicle's pricing sheet (the first vehicle's with none), opened as the ride sheet's package row opens it (OpenPricingEvent).
            else if (tap == "pricing") step(navigation, "open the vehicle's pricing") {
                val shown = viewModelOn<SharingViewModel>(navigation, "homeRoute")?.selectedVehicle?.value ?: vehicle
                app.core.ScreenRoutes.navigateToVehiclePricing(navigation.navController!!, tormevan.app.ui.screens.vehiclepricing.VehiclePricingArgs(shown.id, shown.modelId))
            }
            // The ride's end asks for photos of the parked vehicle (photos:TEXT|TEXT), the camera allowed.
            else if (tap.startsWith("photos:")) {
                shadowOf(activity.application).grantPermissions("android.permission.CAMERA")
                backend.data.scooters.getValue(vehicle.id).endRidePhotos = tap.removePrefix("photos:").split('|').filter { it.isNotEmpty() }
            }
            // The photo screen shown (the end's cydeZoRoute or the damage report's quadeDorRoute) given a photo
            // that the test writes, as the camera's capture callback hands it (Robolectric's camera draws none).
            else if (tap == "photo") step(navigation, tap) {
                val photo = java.io.File.createTempFile("photo", ".jpg")
                photo.outputStream().use { android.graphics.Bitmap.createBitmap(640, 480, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.GRAY) }.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
                viewModelOn<app.cydezo.FileStorageViewModel>(navigation, "cydeZoRoute/{argumentPlaceholder}")?.onImageSaved(photo.path)
                    ?: viewModelOn<app.quadedor.QuadeDorViewModel>(navigation, "quadeDorRoute/{argumentPlaceholder}")!!.onImageSaved(photo.path)
            }
            // The vehicle stands in a paid parking zone (a small square around it, 0.50 EUR an hour), the fleet's zones changed.
            else if (tap == "paid-zone") backend.data.scooters.getValue(vehicle.id).let { scooter ->
                val zone = backendstub.BackendData.Zone().apply { id = backend.data.nextId() }
                backend.data.zonesUpdatedAt = System.currentTimeMillis()
                backend.data.zones[zone.id] = zone.apply {
                    fleetId = scooter.fleetId; type = "paid_parking"; title = "Paid parking"; color = "F9A825"; price = "0.50 EUR/h"
                    polygon = listOf(-1 to -1, -1 to 1, 1 to 1, 1 to -1).map { (a, b) -> listOf(scooter.latitude + a * 0.0005, scooter.longitude + b * 0.0005) }
                }
            }
            // A tap on the map away from any marker, as the map hands it to the click listener that the app set.
            else if (tap == "map") step(navigation, "tap the map") {
                val listener = MapsOnDevice.listeners.getValue("setOnMapClickListener")!!
                listener.javaClass.methods.first { it.parameterTypes.contentEquals(arrayOf(com.google.android.gms.maps.model.LatLng::class.java)) }.invoke(listener, com.google.android.gms.maps.model.LatLng(vehicle.coordinates.latitude + 0.002, vehicle.coordinates.longitude))
            }
            // A rental under way on the stand-in (started an hour ago, back tomorrow), as the rental flow's booking and start leave it.
            else if (tap == "rental") synchronized(backend.data) {
                val car = backend.data.rentalCars.values.first()
                val location = backend.data.zones.values.first { it.type == "rental_location" }.id
                val format = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
                val booking = backendstub.BackendData.Booking().apply {
                    id = backend.data.nextId(); userId = backend.data.users.values.first().id; carId = car.id; modelId = car.modelId; pickUpLocation = location; returnLocation = location
                    pickUpDate = java.time.LocalDateTime.now().minusHours(1).format(format); returnDate = java.time.LocalDateTime.now().plusDays(1).format(format); started = true
                }
                backend.data.bookings[booking.id] = booking
            }
            // The rider's wallet emptied (a ride that goes on is then refused for funds).
            else if (tap == "broke") backend.data.users.values.forEach { it.balance = 0; it.bonus = 0 }
            // The rider's wallet holding N cents (balance:N), no bonus.
            else if (tap.startsWith("balance:")) backend.data.users.values.forEach { it.balance = tap.removePrefix("balance:").toLong(); it.bonus = 0 }
            // The payment provider lets payments through (as a test's own call does), and the rider saves a card.
            else if (tap == "paid") backend.letPaymentsThrough()
            else if (tap.startsWith("stripe:")) step(navigation, tap) { answerStripe(activity, tap.removePrefix("stripe:"), backend) }
            else if (tap == "card") backend.data.users.values.forEach { user -> user.paymentMethods.add(backendstub.BackendData.PaymentMethod().apply { id = "pm_card_${user.paymentMethods.size + 1}"; customerId = user.customerId(); isDefault = user.paymentMethods.isEmpty() }) }
            // The location permission taken back in the phone's settings (and "allow-location" given again).
            else if (tap == "deny-location" || tap == "allow-location") step(navigation, tap) {
                val permissions = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                if (tap == "deny-location") shadowOf(activity.application).denyPermissions(*permissions) else shadowOf(activity.application).grantPermissions(*permissions)
            }
            // A push naming a screen clicked while the app is open (push:SCREEN).
            else if (tap.startsWith("push:")) step(navigation, tap) { clickPush(activity.application as RiderApplication, tap.removePrefix("push:")) }
            // A link's intent handed to the running activity (intent:NUMBER), Branch's answer naming that vehicle.
            else if (tap.startsWith("intent:")) step(navigation, tap) {
                started.newIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://rider.app.link/v")))
                started.get().branchObserver.callback.onInitFinished(org.json.JSONObject().put("+clicked_branch_link", true).put("vehicle_id", tap.removePrefix("intent:")), null)
            }
            else step(navigation, "tap $tap") { check(tapNode(tap) || click(tap)) { "nothing to tap shows $tap" } }
            // The phone turned after each step (-Djob.turn, less the taps it lists as A|B): the texts that the turn took away or brought.
            if (System.getProperty("job.turn")?.split('|')?.contains(tap) == false) {
                fun shown() = windowTexts() + nodes().mapNotNull { node ->
                    listOfNotNull(node.config.getOrNull(SemanticsProperties.Selected)?.let { "selected $it" }, node.config.getOrNull(SemanticsProperties.ToggleableState)?.let { "toggled $it" })
                        .takeIf { it.isNotEmpty() }?.joinToString(" ", postfix = " ${labels(node)}")
                }
                val before = shown()
                step(navigation, "turn the phone after $tap") {
                    rotate(started)
                    activityUnderTest = started.get()
                    frames = WindowFrames { activityUnderTest!!.window.decorView }
                }
                println("TURNED after $tap: lost ${before - shown().toSet()}, new ${shown() - before.toSet()}")
            }
        }
        println("The stand-in's scooter: reserved by ${backend.data.scooters[vehicle.id]?.reservedBy}, ride ${backend.data.scooters[vehicle.id]?.rideId}")
        println("The stand-in's answered posts and deletes: ${backend.answered.filter { !it.startsWith("GET") }}")
        println("The stand-in's damage reports: ${backend.data.issueReports.map { "vehicle ${it.vehicleId} issue ${it.issue} comment ${it.comment} photos ${it.photos}" }}")
        println("The stand-in's reaction tests of the rider: ${backend.data.users.values.map { it.reactionTests }}")
        println("The home's location rationale result: ${navigation.navController?.getBackStackEntry("homeRoute")?.savedStateHandle?.get<Any>("locationRationaleNavigationResult")}")
        backend.data.rides.values.forEach { println("The stand-in's ride ${it.id}: paused ${it.paused} for ${it.pausedMillis} ms, ended ${it.ended}, paid with ${it.paymentMethodId}, cost ${it.cost}, package ${it.pricingPackageId}, rating ${it.rating}, comment ${it.comment}") }
    }

    /**
     * The payment jobs from where the app opens them: the stand-in's rider holds 100.00 EUR (or
     * `-Dbalance` cents), `-Dcards=N` N saved cards (the first the default), `-Dcorporate` a company's
     * billing, and card payments go through (`-Ddeclined`: they are declined, as the stand-in answers
     * by default); then accountJob's steps as `-Dsteps` lists them (e.g. menu,tap:menu.wallet,...).
     */
    private fun paymentsJob(activity: Activity, navigation: NavigationController, backend: BackendServer) {
        backend.data.users.values.forEach { it.balance = System.getProperty("balance")?.toLong() ?: 10_000 }
        if (System.getProperty("declined") == null) backend.letPaymentsThrough()
        if (System.getProperty("corporate") != null) backend.data.users.values.forEach { it.corporateBilling = true }
        accountJob(activity, navigation, backend)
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
        fun step(name: String, action: () -> Unit) = step(navigation, name, action)
        for (s in (System.getProperty("steps")?.takeIf { it.isNotEmpty() } ?: ACCOUNT_STEPS).split(',')) {
            val (verb, arg) = s.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            // The activity shown now: a turn of the phone (rotate, or -Dturn after every step) makes a new one.
            val activity = started.get()
            when (verb) {
                "menu" -> step("open the menu") { check(tapNode { SemanticsActions.OnClick in it.config && labels(it).isEmpty() && it.boundsInRoot.top < 400 && it.boundsInRoot.left < 100 }) }
                "tap" -> step("tap $arg") { check(click(arg) || tapNode { arg in labels(it) && SemanticsActions.OnClick in it.config }) { "nothing shows $arg" } }
                // The N-th clickable of the step's printed list (a drawn icon without a label).
                "click" -> step("tap clickable $arg") { check(clickNode(arg.toInt())) }
                "type" -> step("type $arg") {
                    val (field, text) = arg.split('=')
                    check(tapNode(SemanticsActions.SetText, { field in labels(it) }) { it.invoke(AnnotatedString(text)) }) { "no field $field" }
                }
                // The back key, to the window on top (a dialog's own, where one is open).
                "back" -> step("back") { windows().last().let { top -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } } }
                // A drawn control with no text, by a point inside it (at:X/Y, in the window's pixels).
                "at" -> step("tap at $arg") { arg.split('/').map { it.toFloat() }.let { (x, y) -> check(tapNode { it.boundsInRoot.contains(androidx.compose.ui.geometry.Offset(x, y)) }) } }
                "rotate" -> step("turn the phone") { turn() }
                // The process gone while the app was away: a new activity made from the old one's saved state.
                "die" -> step("the activity recreated from its saved state") { recreate() }
                // The network gone (the stand-in down) and back.
                "offline" -> backend.stop()
                "online" -> backend.start()
                "toggle" -> step("toggle") { check(tapNode { SemanticsProperties.ToggleableState in it.config }) }
                "wait" -> step("wait $arg") { frames.idle(arg.toInt()) }
                // The rider's answers to the stand-in's first pre-ride questionnaire, as a filled one leaves them.
                "answered" -> synchronized(backend.data) {
                    val (form, fields) = backend.data.questionnaires.entries.first()
                    backend.data.users.values.forEach { user -> user.questionnaireFormId = form; fields.forEach { user.questionnaireAnswers[it["id"] as Int] = "4711" } }
                }
                // The driver's side of the rider's last taxi ride (driver:finished, ...), as the driver's app tells the server.
                "driver" -> step("driver $arg") { backend.taxiDriverUpdate(backend.data.taxiRides.keys.last(), arg) }
                // The stand-in's answered requests so far.
                "calls" -> println("CALLS ${backend.answered}")
                "setting" -> arg.split('=').let { (key, value) -> backend.putSettings(mapOf(key to (value.toBooleanStrictOrNull() ?: value))) }
                // Another rider (signin:NUMBER) signs up and in through the application's AuthRepository, then the app is opened again.
                "signin" -> step("rider $arg signs in") {
                    val auth = (activity.application as RiderApplication).sessionHolder
                    runBlocking {
                        val sent = auth.requestCode(arg, "+370", false, "private-key")
                        auth.verifyPhone(sent.phoneToken!!, backend.smsCode(sent.phoneToken), "private-key")
                        auth.registerUser("other@example.com", "Other Rider", emptyList(), true, sent.phoneToken)
                        auth.login(sent.phoneToken!!)
                        auth.loadUser()
                    }
                    started.pause().stop().destroy()
                    started = launchSecondActivity()
                    frames = WindowFrames { started.get().window.decorView }
                    frames.idle(10)
                }
                // A language's texts on the stand-in (texts:CODE:NAME:key=text|key=text).
                "texts" -> arg.split(':', limit = 3).let { (code, name, texts) -> backend.putLanguage(code, name, texts.split('|').associate { it.substringBefore('=') to it.substringAfter('=') }) }
                // The activity that the app started last (mail, dialer, a browser's custom tab).
                "started" -> println("STARTED ${org.robolectric.Shadows.shadowOf(started.get()).nextStartedActivity?.let { "${it.action} ${it.data} ${it.`package`} ${it.extras?.keySet()}" }}")
                "webview" -> windows().forEach { root ->
                    fun find(v: View): List<android.webkit.WebView> = listOfNotNull(v as? android.webkit.WebView) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it)) } } ?: emptyList())
                    find(root).forEach { println("WEBVIEW ${org.robolectric.Shadows.shadowOf(it).lastLoadedUrl}") }
                }
                // A clicked push naming a screen, as OneSignal hands it to the application's click listener.
                "push" -> step("push $arg") { clickPush(activity.application as RiderApplication, arg) }
                // The app sent to the background (away) and brought to the front again (front), as the launcher or a push's tap does.
                "away" -> step("the app in the background") { started.pause().stop() }
                "front" -> step("the app in front again") { started.restart().resume() }
                // The manifest's push service: a new token (fcm:token) or a message whose receiver is fcm:RECEIVER (intercom_sdk: a support reply).
                "fcm" -> step("FCM $arg") {
                    val service = org.robolectric.Robolectric.setupService(tormevan.app.firebase.FirebaseMessagingServiceImpl::class.java)
                    if (arg == "token") service.onNewToken("push-token-1")
                    else service.onMessageReceived(com.google.firebase.messaging.RemoteMessage(android.os.Bundle().apply {
                        putString("receiver", arg); putString("intercom_push_type", "notification"); putString("conversation_id", "41"); putString("message", "Support: Your refund is on its way")
                    }))
                    println("FCM $arg: notifications ${shadowOf(activity.application.getSystemService(android.app.NotificationManager::class.java)).allNotifications.map { it.extras.getCharSequence("android.text") }}")
                }
                // The work queued with WorkManager and its state; work:run starts the queued work as the system's job service does once its time has come.
                "work" -> step("work $arg") {
                    val manager = androidx.work.impl.WorkManagerImpl.getInstance(activity.application)
                    fun queued() = manager.getWorkInfos(androidx.work.WorkQuery.fromStates(androidx.work.WorkInfo.State.values().toList())).get()
                    if (arg == "run") queued().filter { it.state == androidx.work.WorkInfo.State.ENQUEUED }.forEach {
                        androidx.work.impl.WorkLauncherImpl(manager.processor, manager.workTaskExecutor).startWork(androidx.work.impl.StartStopToken(androidx.work.impl.model.WorkGenerationalId(it.id.toString(), it.generation)), null)
                    }
                    frames.idle(5)
                    println("WORK ${queued().map { "${it.tags} ${it.state}" }}")
                }
                // A push that arrives while the app is open (foreground:true|false, its showInForeground), as OneSignal hands it to the application's listeners.
                "foreground" -> step("push in the foreground $arg") {
                    var prevented = false
                    val notification = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(com.onesignal.notifications.IDisplayableNotification::class.java)) { _, method, _ ->
                        if (method.name == "getAdditionalData") org.json.JSONObject().put("showInForeground", arg.toBoolean()) else null
                    } as com.onesignal.notifications.IDisplayableNotification
                    val event = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(com.onesignal.notifications.INotificationWillDisplayEvent::class.java)) { _, method, _ ->
                        if (method.name == "preventDefault") prevented = true
                        if (method.name == "getNotification") notification else null
                    } as com.onesignal.notifications.INotificationWillDisplayEvent
                    val services = com.onesignal.OneSignal::class.java.getMethod("getServices").invoke(com.onesignal.OneSignal) as com.onesignal.common.services.IServiceProvider
                    services.getService(com.onesignal.notifications.internal.lifecycle.INotificationLifecycleService::class.java).externalNotificationWillShowInForeground(event)
                    println("FOREGROUND showInForeground=$arg: display prevented $prevented")
                }
                // A Branch link naming a vehicle (branch:NUMBER, by default the stand-in's first scooter's), as Branch's session hands it to SecondActivity.
                "branch" -> step("branch link") {
                    started.get().branchObserver.callback.onInitFinished(
                        org.json.JSONObject().put("+clicked_branch_link", true).put("vehicle_id", arg.ifEmpty { backend.data.scooters.values.first().nr }), null)
                }
                // Stripe's payment sheet, last started, answers (stripe:completed or stripe:failed) as its activity's result does.
                "stripe" -> step("Stripe's sheet: $arg") { answerStripe(activity, arg, backend) }
                // The subscription's buy button's action, which the screen draws disabled while no purchase runs.
                "buy" -> step("buy") { viewModelOn<app.subscription.SubscriptionViewModel>(navigation, "subscriptionsRoute/{argumentPlaceholder}")!!.onPurchaseButtonClick() }
                "selected" -> println("SELECTED ${viewModelOn<SharingViewModel>(navigation, "homeRoute")?.let { "vehicles ${it.availableVehiclesState.value?.size}, selected ${it.selectedVehicle.value?.id}" }}")
                // A route opened as the app's own request opens it (where no built screen opens it).
                "nav" -> step("open $arg") { navigation.navigate(app.navigation.NavigateTo(arg, null, null)) }
                // The server's dialog after a refused start (backenddialog:TEXT/ACTION|TEXT|...), opened as StartRideResultLambda opens it.
                "backenddialog" -> step("backend dialog $arg") {
                    val buttons = arg.split('|').map { it.split('/').let { b -> tormevan.rider.data.DialogButton(b[0], b.getOrNull(1)) } }
                    val json = com.squareup.moshi.Moshi.Builder().build().adapter(tormevan.app.ui.screens.backenddialog.BackendDialogArgs::class.java)
                        .toJson(tormevan.app.ui.screens.backenddialog.BackendDialogArgs("SHARING", "The server's message", buttons))
                    navigation.navigate(app.navigation.NavigateTo("backendDialogRoute/" + java.net.URLEncoder.encode(json, "utf-8"), null, "backendDialogRoute/{argumentPlaceholder}"))
                }
                "result" -> println("RESULT $arg ${navigation.navController?.currentBackStackEntry?.savedStateHandle?.get<Any>(arg)}")
                // The system's permission dialogs opened since the last answer (permission:grant|deny), answered as the rider answers them.
                "permission" -> step("permission $arg") {
                    generateSequence { shadowOf(activity).nextStartedActivityForResult }.filter { it.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS" }.toList().forEach { asked ->
                        val names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
                        println("PERMISSION asked ${names.toList()}")
                        if (arg == "grant") shadowOf(activity.application).grantPermissions(*names)
                        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, android.content.Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { if (arg == "grant") 0 else -1 }))
                    }
                }
                // Whether the system would show a rationale for PERMISSION now (rationale:PERMISSION=true|false): true after a phone's first refusal, false after its second.
                "rationale" -> arg.split('=').let { (name, show) -> shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(name, show.toBoolean()) }
                // PERMISSION granted on the app's settings page (allow:PERMISSION), with no dialog.
                "allow" -> shadowOf(activity.application).grantPermissions(arg)
                // A second field on the stand-in's questionnaire (field:TITLE): letters only, three to ten, the text keyboard.
                "field" -> synchronized(backend.data) { backend.data.questionnaires.values.first().add(mutableMapOf("id" to 9001, "min_length" to 3, "max_length" to 10, "title" to arg, "regex" to "^[A-Za-z]+$", "keyboard_type" to "TEXT", "value" to null)) }
                // The rider's documents approved on the server (as a check that passed leaves them).
                "verified" -> synchronized(backend.data) { backend.data.users.values.forEach { it.documentFiles = 2 } }
                "prefs" -> println("PREFS ${runBlocking { (activity.application as RiderApplication).appPreferencesRepository.appPreferences.first() }}")
                "user" -> println("USER ${backend.data.users.values.map { "${it.name} ${it.email} ${it.language} marketing ${it.agreeMarketing} answers ${it.questionnaireAnswers} auto top-up ${it.autoTopUp} balance ${it.balance} cards ${it.paymentMethods.map { m -> m.id + if (m.isDefault) "*" else "" }}" }}")
            }
            if (System.getProperty("turn") != null && verb in TURNED_AFTER) step("turn the phone after $s") { turn() }
            if (System.getProperty("recreate") != null && verb in TURNED_AFTER) step("recreate the activity after $s") { recreate() }
        }
    }

    /**
     * Stripe's payment sheet or launcher, last started, answers ([arg] completed, failed, or canceled: the sheet's) as its
     * activity's result does; a completed one is also told to the stand-in, as Stripe tells the server.
     */
    private fun answerStripe(activity: Activity, arg: String, backend: BackendServer) {
        if (arg == "completed") backend.stripeIntentSucceeded()
        val sheet = (listOf(activity) + turnedFrom + started.get()).firstNotNullOfOrNull { shadowOf(it).nextStartedActivityForResult } ?: error("no activity started for a result")
        val launcher = sheet.intent.component?.className?.endsWith("PaymentLauncherConfirmationActivity") == true
        val bundle = if (launcher) {
            // Stripe's payment launcher (a bank method's confirm): its internal result, the intent succeeded or the bank's failure.
            val result = if (arg == "failed") com.stripe.android.payments.paymentlauncher.InternalPaymentResult.Failed(IllegalStateException("The bank declined the payment."))
                else com.stripe.android.payments.paymentlauncher.InternalPaymentResult.Completed(com.stripe.android.model.parsers.PaymentIntentJsonParser().parse(org.json.JSONObject()
                    .put("id", "pi_launched").put("object", "payment_intent").put("status", "succeeded").put("livemode", false).put("created", 0).put("payment_method_types", org.json.JSONArray().put("ideal")))!!)
            result.javaClass.superclass.getMethod("toBundle\$payments_core_release").invoke(result) as android.os.Bundle
        } else {
            val result = if (arg == "failed") com.stripe.android.paymentsheet.PaymentSheetResult.Failed(IllegalStateException("Your card was declined."))
                else if (arg == "canceled") com.stripe.android.paymentsheet.PaymentSheetResult.Canceled else com.stripe.android.paymentsheet.PaymentSheetResult.Completed
            val answer = Class.forName("com.stripe.android.paymentsheet.PaymentSheetContractV2\$Result").getConstructor(com.stripe.android.paymentsheet.PaymentSheetResult::class.java).newInstance(result)
            answer.javaClass.getMethod("toBundle").invoke(answer) as android.os.Bundle
        }
        // The answer goes to the activity shown now (a turned phone's new one), as its result registry restores the launch.
        (started.get() as androidx.activity.ComponentActivity).activityResultRegistry.dispatchResult(sheet.requestCode, Activity.RESULT_OK, android.content.Intent().putExtras(bundle))
    }

    /** The phone turned: the activity is recreated, and the steps draw and read the new one. */
    private fun turn() {
        turnedFrom += started.get()
        rotate(started)
        frames = WindowFrames { started.get().window.decorView }
        if (activityUnderTest != null) activityUnderTest = started.get()
    }

    /** The process gone while the app was in the background: a new activity from the old one's saved state. */
    private fun recreate() {
        turnedFrom += started.get()
        started = testsupport.recreateAfterProcessDeath(started)
        frames = WindowFrames { started.get().window.decorView }
        if (activityUnderTest != null) activityUnderTest = started.get()
    }

    /** The semantics nodes of every window's Compose content. */
    private fun nodes(): List<SemanticsNode> = windows().flatMap { semanticsNodes(it) }

    private fun labels(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** The clickable nodes of every window, each by the texts it holds. */
    private fun clickableLabels() = clickableNodes().map { labels(it).joinToString("|").ifEmpty { "(${it.boundsInRoot})" } }

    /** Runs the click action of the last node that [which] picks, as a tap on it gives. */
    private fun tapNode(which: (SemanticsNode) -> Boolean): Boolean = tapNode(SemanticsActions.OnClick, which) { it.invoke() }

    private fun <T : Function<Boolean>> tapNode(key: SemanticsPropertyKey<AccessibilityAction<T>>, which: (SemanticsNode) -> Boolean, run: (T) -> Unit = {}): Boolean {
        val node = nodes().lastOrNull { key in it.config && SemanticsProperties.Disabled !in it.config && which(it) } ?: return false
        run(node.config[key].action!!)
        return true
    }

    private companion object {
        /** The steps after which -Dturn turns the phone: those that draw or change a screen. */
        val TURNED_AFTER = setOf("menu", "tap", "type", "back", "at", "toggle", "wait", "push", "branch", "nav", "backenddialog", "stripe", "buy")

        const val ACCOUNT_STEPS = "answered,setting:is_document_verification_enabled=true,menu,tap:menu.profile," +
            "type:Rider=Renamed Rider,tap:profile.save,tap:alert.ok,user,toggle,wait:2,user,tap:profile.option.language,tap:Deutsch," +
            "tap:profile.language.save,user,tap:profile.option.legal.documents,tap:terms.webview.title,webview,back," +
            "tap:questionnaire.title,type:4711=1234,tap:submit,wait:2,tap:alert.ok,user,back," +
            "tap:profile.option.document.verification,tap:alert.document.required.confirm,back,back," +
            "menu,tap:menu.support,tap:How to ride,tap:tutorial.next,tap:tutorial.next,back,tap:Help,webview,back," +
            "tap:Write to City fleet,started,tap:Call City fleet,started,tap:subscription.area,tap:Riverside,back," +
            "push:loyalty,back,branch,selected,menu,tap:menu.profile,tap:profile.option.delete,tap:confirmation.button,wait:3"

        /**
         * A rider's taps through a sharing ride, each by the text it shows (#N: the N-th clickable,
         * type:FIELD:TEXT, route:ROUTE, press-when-gone:TEXT, back, reopen, wait, expire,
         * more-actions, pricing, photos:TEXT|TEXT, paid-zone, die, offline, online, marker, zone-info,
         * state, slow:PATH, twice:TEXT, fleet, first-marker, marker:N, press, sleep:MS, push:SCREEN, intent:NUMBER, map: a tap on the map, rental: a rental under way,
         * server-cancel, server-end, crowd, subscribed, group:N, rides:N, scroll, reload, menu, resume): the location rationale, a zone's sheet
         * opened and closed, the hold button's reservation run out (its dialog closed) and taken again, the start with
         * its reaction test, a damage report, the app opened again mid-ride, a pause and the ride
         * continued, the end in a paid parking zone, five stars, the ride in the history with its
         * invoice, and joining a private fleet.
         */
        const val RIDER_TAPS = "route:locationRationaleRoute,alert.ok,zone,wait,back-key,pause,alert.reserve.submit,expire,alert.ok,pause,alert.reserve.submit," +
            "start.ride,start.ride,reaction.test.start,press-when-gone:reaction.test.wait,continue.button.text,start.ride," +
            "report,Brakes,confirmation.button,back,reopen,pause,pause,paid-zone,end.ride,confirmation.button,end.ride.button,#6,feedback.submit,alert.rate.close," +
            "menu,menu.ride.history,Scooter S0010,history.download.invoice.button,back,back," +
            "menu,menu.fleet,fleet.join.with.code,type:fleet.join.code.placeholder:CAMPUS1,fleet.join,alert.ok,Campus fleet"
    }

    /**
     * Runs [action], then 3 s of the app's time; prints the route and back stack, the texts, the
     * clickables, the activity started from [activityUnderTest] where one is set, and what failed.
     */
    private fun step(navigation: NavigationController, name: String, action: () -> Unit) {
        HostedRiderApplication.mainThreadFailures.clear()
        val thrown = runCatching { action(); frames.idle(3) }.exceptionOrNull()
        val failures = listOfNotNull(thrown) + HostedRiderApplication.mainThreadFailures
        println("STEP $name: ${if (failures.isEmpty()) "done" else "FAILED"}; at ${navigation.shownRoute()} back stack ${navigation.backStackRoutes()}")
        println("  texts: ${windowTexts()}")
        println("  clickable: ${clickableLabels()}")
        // A PNG of each window after the step (-Dstep.pngs=DIR: DIR/step<N>-<window>.png).
        System.getProperty("step.pngs")?.let { dir -> pngSteps++; windows().forEachIndexed { i, w -> writePng(w, "$dir/step$pngSteps-$i.png") } }
        activityUnderTest?.let { shadowOf(it).nextStartedActivity }?.let { println("  activity started: ${it.action} ${it.data} ${it.extras?.keySet()}") }
        failures.forEach { it.printStackTrace(System.out) }
    }

    /** Clicks the clickable node whose merged texts hold [text]. */
    private fun tapNode(text: String): Boolean {
        val node = clickableNodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true } ?: return false
        lastTap = node.boundsInWindow.center.let { it.x to it.y }
        node.config[SemanticsActions.OnClick].action?.invoke()
        return true
    }

    /** Clicks the clickable node at [index] of [clickableLabels]' list. */
    private fun clickNode(index: Int): Boolean {
        val node = clickableNodes()[index]
        node.config[SemanticsActions.OnClick].action?.invoke()
        return true
    }

    private fun clickableNodes(): List<SemanticsNode> = nodes().filter { SemanticsActions.OnClick in it.config }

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

    /**
     * The sharing job's activity, whose started activities each step prints; the account and
     * payment jobs leave it unset, as their started and stripe steps read them themselves.
     */
    private var activityUnderTest: Activity? = null

    /** The activities that the phone's turns replaced, whose started activities the stripe step reads. */
    private val turnedFrom = mutableListOf<Activity>()

    /** The activity's controller, to end it and start it anew. */
    private lateinit var started: org.robolectric.android.controller.ActivityController<tormevan.app.features.SecondActivity>

    /** Where the last tap by text was, in the window. */
    private var lastTap: Pair<Float, Float>? = null
    private var pngSteps = 0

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
