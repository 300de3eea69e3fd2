package tormevan.app

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.HostedRiderApplication
import testsupport.semanticsNodes
import testsupport.MapsOnDevice
import testsupport.PlayServicesOnDevice
import testsupport.WindowFrames
import testsupport.backStackRoutes
import testsupport.framesAt60Hz
import testsupport.printAppLogWhenAsked
import testsupport.rotate
import testsupport.shownRoute
import testsupport.launchSecondActivity
import testsupport.screenTexts
import testsupport.startBackend
import testsupport.writePng
import testsupport.windows

/**
 * The program's start, run by scripts/start.sh rather than by the test command: the backend's
 * stand-in (started before the application, which is created lazily, so that the DI's Retrofit
 * reads its address), RiderApplication from the manifest as a device starts it, SecondActivity
 * launched, a PNG of its window written to target/start.png and the text on the screen printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = HostedRiderApplication::class, shadows = [PlayServicesOnDevice::class, MapsOnDevice.Module::class], instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.maps"])
class StartProgram {
    @Test
    fun start() {
        val backend = startBackend()
        try {
            val activity = launchSecondActivity().get()
            // Five seconds of the app's time: the start data loads and the first route opens.
            WindowFrames().idle(5)
            val root = activity.window.decorView
            val png = writePng(root, System.getProperty("start.png", "target/start.png"))
            println("Window written to ${png.absolutePath}")
            println("Text on the screen:")
            screenTexts(root).forEach { println("  $it") }
        } finally {
            backend.stop()
        }
    }

    /**
     * The start's jobs driven through the drawn controls, step by step as -Dsteps gives them
     * (`-Dtest=StartProgram#jobs`): a new rider's registration from the splash to
     * the home, the back button on each start screen, the log-out and a new sign-in, the
     * language's change, API errors, the update dialog and a session that the server no longer
     * accepts; -Dsigned starts with a rider signed in (-Dexpired: whose session the server
     * has ended; -Dstale: whose token is older than two weeks, refreshed at the start), -Ddown
     * with the server down, -D500 with the server answering every request with a server error,
     * -Doffline with no network (the API's host doesn't resolve; -Dsigned signs in on the
     * stand-in's address; with -Djdk.net.hosts.file=FILE the steps online and offline bring the
     * network back and take it away), -Ddie with the process ended at the splash, -Dmin=VERSION
     * with the server's minimum app version raised. Each step prints the routes, the text of
     * every window, the clickable controls, an activity started and what failed on the main
     * thread.
     */
    @Test
    fun jobs() {
        printAppLogWhenAsked()
        framesAt60Hz()
        val backend = startBackend { it.putLanguage("DE", "Deutsch", mapOf("app_name" to "Fahrer", "menu.profile" to "Profil", "profile.option.logout" to "Abmelden")) }
        try {
            backendData = backend.data
            this.backend = backend
            val offline = System.getProperty("offline") != null
            // With -Djdk.net.hosts.file=FILE the API's host is named in that file while the
            // network is up (the steps offline and online), else it never resolves; the JVM
            // keeps a name it resolved for 30 s, so offline takes a while once it has been.
            val hosts = System.getProperty("jdk.net.hosts.file")?.let { java.io.File(it) }
            fun network(up: Boolean) = hosts!!.writeText(if (up) "127.0.0.1 rider.test\n" else "")
            if (hosts != null) network(!offline)
            if (hosts != null) System.setProperty("rider.api.url", backend.baseUrl().replace("127.0.0.1", "rider.test"))
            else if (offline) System.setProperty("rider.api.url", "http://offline.invalid/")
            val application = androidx.test.core.app.ApplicationProvider.getApplicationContext<RiderApplication>()
            val nav = application.sessionHolder.events
            if (System.getProperty("signed") != null) kotlinx.coroutines.runBlocking {
                testsupport.signUpAndSignIn(if (offline) onBackend(application, backend) else application.sessionHolder, backend)
            }
            System.getProperty("min")?.let { backend.setMinAppVersion(it) }
            // -DfailOnce=PATH=STATUS: the stand-in answers the first request to PATH (under the API's base) with that error.
            System.getProperty("failOnce")?.let { backend.failOnce[it.substringBefore('=')] = it.substringAfter('=').toInt() }
            if (System.getProperty("expired") != null) synchronized(backend.data) { backend.data.tokens.clear() }
            if (System.getProperty("down") != null) backend.stop()
            if (System.getProperty("500") != null) answer500(backend)
            if (System.getProperty("stale") != null) kotlinx.coroutines.runBlocking {
                @Suppress("UNCHECKED_CAST")
                application.appPreferencesRepository.dataStore.edit { it[preferences.PrefKeys.accessTokenTimestampKey as Preferences.Key<Long>] = System.currentTimeMillis() - 15 * 24 * 3600_000L }
            }
            // -Ddie: the process ends at the splash (the server answering nothing until then) and
            // a new activity is created from the saved state.
            if (System.getProperty("die") != null) synchronized(backend.data) {
                controller = launchSecondActivity()
                frames.await("the splash") { nav.shownRoute()?.takeIf { it == "splashRoute" } }
                controller = testsupport.recreateAfterProcessDeath(controller!!)
            } else controller = launchSecondActivity()
            frames.await("the first route") { nav.shownRoute()?.takeIf { it != "splashRoute" } }
            show("first route")
            // Steps, comma-separated: back; a control's text to tap it; #N to tap the Nth clickable
            // control; =N=TEXT to type into the Nth text field; code to type the last SMS code (code=K the Kth sent),
            // wrongcode zeros; restart to put the app in the background and back; rotate to turn
            // the phone, which recreates the activity; die to end the process in the background
            // and create a new activity from its saved state (forget first to drop the loaded
            // rider, as a new process starts without it); scan to open the home's code scanner,
            // keyboard its code input;
            // relaunch to close the activity and
            // launch it anew; down to stop the server, 500 to answer every request with a server
            // error, up to start it again; expire to end every session on the server; device2 to sign the first rider in on a second device;
            // wait=SECONDS; sleep=SECONDS of the machine's time only (the stand-in's clock); min=VERSION; fleets=I+J to make the stand-in's seeded fleets I and J
            // (by index) the riders' only ones; balance=CENTS the riders' wallets; ride and taxi to put the first rider's sharing ride or waiting taxi ride on the stand-in;
            // failOnce=PATH=STATUS (also -DfailOnce) to answer the next request to PATH with that error; push=SCREEN to click a push naming a screen; intent=URI to hand the running activity a link's
            // intent (onNewIntent); offline and online with -Djdk.net.hosts.file.
            System.getProperty("steps", "").split(',').filter { it.isNotEmpty() }.forEach { step ->
                when {
                    step == "back" -> back()
                    step == "code" || step.startsWith("code=") -> {
                        val code = synchronized(backend.data) { backend.data.phoneTokens.values.toList().let { it[step.substringAfter('=', "${it.size - 1}").toInt()] }.code }
                        code.forEachIndexed { i, c -> fields().getOrNull(i)?.config?.get(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(c.toString())); frames.idle(1) }
                    }
                    // sms (sms=K the Kth code sent): the code's SMS as Play services' SMS Retriever hands it to the app.
                    step == "sms" || step.startsWith("sms=") -> {
                        val code = synchronized(backend.data) { backend.data.phoneTokens.values.toList().let { it[step.substringAfter('=', "${it.size - 1}").toInt()] }.code }
                        androidx.test.core.app.ApplicationProvider.getApplicationContext<RiderApplication>().sendBroadcast(
                            android.content.Intent(com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_STATUS, 0)
                                .putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_SMS_MESSAGE, "Your code: $code"), com.google.android.gms.auth.api.phone.SmsRetriever.SEND_PERMISSION)
                    }
                    // done: the keyboard's action key on the last text field (Done, as the code input submits).
                    step == "done" -> fields().last().config[SemanticsActions.OnImeAction].action!!()
                    step == "wrongcode" -> fields().forEach { it.config[SemanticsActions.SetText].action!!(AnnotatedString("0")); frames.idle(1) }
                    step == "restart" -> { controller!!.pause().stop(); frames.idle(1); controller!!.restart().resume() }
                    step == "rotate" -> rotate(controller!!)
                    step == "die" -> { controller = testsupport.recreateAfterProcessDeath(controller!!); frames.idle(1) }
                    step == "scan" -> org.robolectric.Shadows.shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<RiderApplication>()).grantPermissions(android.Manifest.permission.CAMERA)
                        .also { testsupport.viewModelOn<app.map2.SharingViewModel>(androidx.test.core.app.ApplicationProvider.getApplicationContext<RiderApplication>().sessionHolder.events, "homeRoute")!!.onScanCodeButtonClick() }
                    step == "keyboard" -> testsupport.viewModelOn<app.scancode.ScanCodeViewModel>(androidx.test.core.app.ApplicationProvider.getApplicationContext<RiderApplication>().sessionHolder.events, "scanCodeRoute/{argumentPlaceholder}")!!.onKeyboardButtonClick()
                    step == "forget" -> androidx.test.core.app.ApplicationProvider.getApplicationContext<RiderApplication>().sessionHolder.userFlow.value = null
                    step == "offline" -> network(false)
                    step == "online" -> network(true)
                    step == "relaunch" -> { controller!!.pause().stop().destroy(); controller = launchSecondActivity() }
                    step == "down" -> backend.stop()
                    step == "up" -> { failing?.stop(0); failing = null; backend.start() }
                    step == "500" -> answer500(backend)
                    step == "expire" -> synchronized(backend.data) { backend.data.tokens.clear() }
                    // A second device signs in as the first rider (the stand-in's login).
                    step == "device2" -> synchronized(backend.data) { backend.data.signIn(backend.data.users.values.first()) }
                    // rider=NUMBER: another rider, signed up on the stand-in with that Lithuanian number (Second Rider, 50.00 EUR), as its registration leaves one.
                    step.startsWith("rider=") -> synchronized(backend.data) {
                        val other = backendstub.BackendData.User().apply { id = backend.data.nextId(); phonePrefix = "+370"; phone = step.removePrefix("rider="); name = "Second Rider"; email = "second@example.com"; balance = 5_000 }
                        other.fleetIds.addAll(backend.data.users.values.first().fleetIds); backend.data.users[other.id] = other
                    }
                    step.startsWith("wait=") -> frames.idle(step.removePrefix("wait=").toInt())
                    step.startsWith("sleep=") -> Thread.sleep(step.removePrefix("sleep=").toLong() * 1000)
                    // scroll=PIXELS: the first scrollable node scrolled down by that much, as a swipe does.
                    step.startsWith("scroll=") -> nodes().first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, step.removePrefix("scroll=").toFloat())
                    step.startsWith("balance=") -> synchronized(backend.data) { backend.data.users.values.forEach { it.balance = step.removePrefix("balance=").toLong() } }
                    // setting=KEY=VALUE: one of the stand-in's app settings (true and false as booleans).
                    step.startsWith("setting=") -> step.removePrefix("setting=").split('=').let { (key, value) -> backend.putSettings(mapOf(key to (value.toBooleanStrictOrNull() ?: value))) }
                    step.startsWith("min=") -> backend.setMinAppVersion(step.removePrefix("min="))
                    step.startsWith("failOnce=") -> step.removePrefix("failOnce=").let { backend.failOnce[it.substringBefore('=')] = it.substringAfter('=').toInt() }
                    step.startsWith("push=") -> testsupport.clickPush(androidx.test.core.app.ApplicationProvider.getApplicationContext(), step.removePrefix("push="))
                    step.startsWith("intent=") -> controller!!.newIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(step.removePrefix("intent="))))
                    step.startsWith("fleets=") -> synchronized(backend.data) {
                        val ids = step.removePrefix("fleets=").split('+').map { backend.data.fleets.keys.toList()[it.toInt()] }
                        backend.data.users.values.forEach { it.fleetIds.clear(); it.fleetIds.addAll(ids) }
                    }
                    // The first rider's sharing ride (ride) or taxi ride waiting for a driver (taxi), under way on the stand-in.
                    step == "ride" -> synchronized(backend.data) {
                        val scooter = backend.data.scooters.values.first()
                        val ride = backendstub.BackendData.Ride().apply { id = backend.data.nextId(); userId = backend.data.users.values.first().id; vehicleId = scooter.id; startedAt = System.currentTimeMillis() - 300_000 }
                        backend.data.rides[ride.id] = ride; scooter.rideId = ride.id
                    }
                    // reserve: the first rider's reservation of the first scooter, held for 15 minutes on the stand-in.
                    step == "reserve" -> synchronized(backend.data) {
                        val scooter = backend.data.scooters.values.first(); val user = backend.data.users.values.first()
                        scooter.reservedBy = user.id; user.reservedScooterId = scooter.id; user.reservedUntil = System.currentTimeMillis() + 900_000
                    }
                    step == "taxi" -> synchronized(backend.data) {
                        val ride = backendstub.BackendData.TaxiRide().apply { id = backend.data.nextId(); userId = backend.data.users.values.first().id; classId = backend.data.taxiClasses.keys.first(); requestedAt = System.currentTimeMillis() }
                        ride.waypoints.addAll(backend.data.places.values.take(2)); backend.data.taxiRides[ride.id] = ride
                    }
                    step.startsWith("#") -> nodes().filter { SemanticsActions.OnClick in it.config }.getOrNull(step.drop(1).toInt())?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
                    step.startsWith("=") -> fields().getOrNull(step.drop(1).substringBefore('=').toInt())?.config?.get(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(step.drop(1).substringAfter('=')))
                    else -> println("tap $step: ${tap(step)}")
                }
                frames.idle(2)
                show("after $step")
            }
            fields().forEach { println("   field: ${labels(it)}") }
        } finally {
            backend.stop()
        }
    }

    /** Stops the stand-in and answers every request on its port with a server error (500) until the step `up`. */
    private fun answer500(backend: backendstub.BackendServer) {
        val port = java.net.URI(backend.baseUrl()).port
        backend.stop()
        failing = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { it.sendResponseHeaders(500, 2); it.responseBody.use { body -> body.write("{}".toByteArray()) } }
            start()
        }
    }

    /** The application's session on the stand-in's address, for signing in while the app has no network. */
    private fun onBackend(application: RiderApplication, backend: backendstub.BackendServer): app.auth.AuthRepository {
        val moshi = app.di3.AppComponent(bootstrap.ApplicationModule(null), servicemodule.FlagValueProvider(1), retained.SingletonModule(5), netmodule.NetworkModule(2), httpmodule.RetrofitModule()).provider9.get() as com.squareup.moshi.Moshi
        val client = okhttp3.OkHttpClient.Builder().addInterceptor { chain ->
            val token = kotlinx.coroutines.runBlocking { application.appPreferencesRepository.appPreferences.first().accessToken }
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val api = retrofit2.Retrofit.Builder().baseUrl(backend.baseUrl()).client(client)
            .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(moshi)).build().create(app.auth.UserApi::class.java)
        return app.auth.AuthRepository(application, api, application.appPreferencesRepository, moshi, application.sessionHolder.events)
    }

    private var controller: org.robolectric.android.controller.ActivityController<tormevan.app.features.SecondActivity>? = null
    private val frames = WindowFrames { controller?.get()?.window?.decorView }
    private var failuresSeen = 0
    private var pngs = 0
    private var backendData: backendstub.BackendData? = null
    private var backend: backendstub.BackendServer? = null
    private var answeredSeen = 0
    private var failing: com.sun.net.httpserver.HttpServer? = null

    private fun nodes(): List<SemanticsNode> {
        return windows().flatMap { semanticsNodes(it) }
    }

    private fun labels(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun fields() = nodes().filter { SemanticsActions.SetText in it.config }

    /** Taps the last clickable node (the top window's first) whose labels hold [text]. */
    private fun tap(text: String): Boolean {
        val node = nodes().lastOrNull { SemanticsActions.OnClick in it.config && labels(it).any { l -> l == text } }
            ?: nodes().lastOrNull { SemanticsActions.OnClick in it.config && labels(it).any { l -> l.contains(text) } } ?: return false
        node.config[SemanticsActions.OnClick].action!!()
        return true
    }

    /** Back, as a device gives it: to the dialog's window where one is on top, else to the activity. */
    private fun back() {
        val top = windows().last()
        if (top !== controller!!.get().window.decorView) {
            top.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
            top.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        } else controller!!.get().onBackPressedDispatcher.onBackPressed()
        frames.idle(2)
    }

    private fun show(step: String) {
        val nav = androidx.test.core.app.ApplicationProvider.getApplicationContext<RiderApplication>().sessionHolder.events
        println("   codes sent: " + synchronized(backendData!!) { backendData!!.phoneTokens.size } + ", requests: " + backend!!.answered.drop(answeredSeen))
        answeredSeen = backend!!.answered.size
        println("== $step: ${nav.shownRoute()}  stack ${nav.backStackRoutes()}  activity finishing=${controller?.get()?.isFinishing}")
        kotlinx.coroutines.runBlocking { androidx.test.core.app.ApplicationProvider.getApplicationContext<RiderApplication>().appPreferencesRepository.appPreferences.first() }
            .let { println("   stored fleet ${it.userFleetId}, rental fleet ${it.rentalFleetId}, language ${it.appLanguageCode}") }
        println("   text: " + windows().flatMap { screenTexts(it) }.distinct().take(40))
        println("   buttons: " + nodes().filter { SemanticsActions.OnClick in it.config }.mapIndexed { i, it -> "#$i " + labels(it).joinToString("|") })
        testsupport.viewModelOn<app.auth.sms.PhoneConfirmationViewModel>(nav, "phoneConfirmationRoute/{argumentPlaceholder}")?.let { println("   confirmation: ${it.args} resend in ${it.resendSecondsLeft.value} s, digits ${it.codeDigits}") }
        org.robolectric.Shadows.shadowOf(controller?.get())?.nextStartedActivity?.let { println("   activity started: $it ${it.data}") }
        val failures = HostedRiderApplication.mainThreadFailures
        failures.drop(failuresSeen).forEach { println("   FAILED: $it"); it.printStackTrace(System.out) }
        failuresSeen = failures.size
        // A PNG of each window (-Dstep.pngs=DIR: DIR/start<N>-<window>.png).
        System.getProperty("step.pngs")?.let { dir -> pngs++; windows().forEachIndexed { i, w -> writePng(w, "$dir/start$pngs-$i.png") } }
    }
}
