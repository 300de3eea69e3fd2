package tormevan.app

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import testsupport.signUpAndSignIn
import testsupport.semanticsNodes
import android.app.Notification
import android.app.NotificationManager
import androidx.compose.ui.platform.ComposeView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import androidx.lifecycle.Lifecycle
import app.ui.payment.AndroidUtils
import app.auth.AuthRepository
import backendstub.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import testsupport.HostedRiderApplication
import testsupport.MapsOnDevice
import testsupport.PlayServicesOnDevice
import testsupport.WindowFrames
import testsupport.framesAt60Hz
import testsupport.launchSecondActivity
import testsupport.recreateAfterProcessDeath
import testsupport.rotate
import testsupport.windows
import testsupport.screenTexts
import org.robolectric.android.controller.ActivityController
import testsupport.shownRoute
import testsupport.startBackend
import testsupport.backStackRoutes
import tormevan.app.features.SecondActivity
import java.util.concurrent.TimeUnit

/**
 * The program's start as the manifest gives it, on the backend's stand-in: RiderApplication, then
 * SecondActivity, which passes the Play services check, clears the notifications left, sets the
 * app's root content and stays resumed while the start data loads and the first route opens, with
 * nothing failing on the main thread.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = HostedRiderApplication::class, shadows = [PlayServicesOnDevice::class, MapsOnDevice.Module::class], instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.maps"])
class StartTest {
    @Test
    fun theAppStartsIntoItsRootContent() {
        val backend = BackendServer().apply { seed(); start(); pointApp() }
        try {
            val notifications = ApplicationProvider.getApplicationContext<RiderApplication>().getSystemService(NotificationManager::class.java)!!
            notifications.notify(1, Notification.Builder(ApplicationProvider.getApplicationContext(), "rides").setContentTitle("Ride ended").build())
            val controller = launchSecondActivity()
            WindowFrames().idle(5)
            val activity = controller.get()
            assertFalse(activity.isFinishing)
            assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
            assertNotNull(activity.findViewById<ComposeView>(R.id.compose_view))
            assertEquals(0, shadowOf(notifications).allNotifications.size)
            assertEquals(emptyList<Throwable>(), HostedRiderApplication.mainThreadFailures)
        } finally {
            backend.stop()
        }
    }

    /**
     * The process observer's check each time the app is in front: a signed-in rider's open-app call
     * tells the server that the app opened on this device, and when its answer requires an update
     * (the server's minimum version raised while the app was away) the update dialog opens over the
     * home that the splash led to.
     */
    @Test
    fun anOpenAppAnswerRequiringAnUpdateOpensTheUpdateDialog() {
        val backend = BackendServer().apply { seed(); start(); pointApp() }
        try {
            val application = ApplicationProvider.getApplicationContext<RiderApplication>()
            val auth = application.sessionHolder
            runBlocking { signUpAndSignIn(auth, backend) }
            val controller = launchSecondActivity()
            val frames = WindowFrames()
            frames.await("home route") { auth.events.shownRoute()?.takeIf { it == "homeRoute" } }
            backend.setMinAppVersion("999")
            controller.pause().stop()
            frames.idle(1)
            controller.restart().resume()
            frames.await("update dialog") { auth.events.shownRoute()?.takeIf { it.startsWith("mandatoryUpdateRoute/") } }
            assertEquals(listOf("homeRoute", "mandatoryUpdateRoute/{argumentPlaceholder}"), auth.events.backStackRoutes()!!.takeLast(2))
            assertEquals(List(2) { AndroidUtils.deviceId(application) }, synchronized(backend.data) { backend.data.openedDevices.toList() })
        } finally {
            backend.stop()
        }
    }

    /**
     * A signed-in rider's start when the server already requires an update: the open-app answer's
     * dialog opens over the home that the splash leads to, not over the splash, whose pop would
     * take it off again.
     */
    @Test
    fun anUpdateRequiredAtTheStartOpensTheDialogOverTheHome() {
        framesAt60Hz()
        val backend = BackendServer().apply { seed(); start(); pointApp() }
        try {
            val auth = ApplicationProvider.getApplicationContext<RiderApplication>().sessionHolder
            runBlocking { signUpAndSignIn(auth, backend) }
            backend.setMinAppVersion("999")
            val frames = WindowFrames()
            val shown = mutableListOf<String?>()
            // The server answers nothing until the routes shown are followed from the first.
            synchronized(backend.data) {
                launchSecondActivity()
                frames.await("root navigation") { auth.events.navController }.addOnDestinationChangedListener { _, destination, _ -> shown += destination.route }
            }
            frames.await("update dialog over the home") { auth.events.backStackRoutes()?.takeLast(2)?.takeIf { it == listOf("homeRoute", "mandatoryUpdateRoute/{argumentPlaceholder}") } }
            assertEquals(listOf("splashRoute", "homeRoute", "mandatoryUpdateRoute/{argumentPlaceholder}"), shown.distinct())
        } finally {
            backend.stop()
        }
    }

    /**
     * A deep link that opens the app: the vehicle that the link's data names, as Branch's session
     * hands it to SecondActivity's deep-link observer, is stored for the home map to open.
     */
    @Test
    fun aDeepLinksVehicleIsKeptForTheHome() {
        val backend = BackendServer().apply { seed(); start(); pointApp() }
        try {
            val activity = Robolectric.buildActivity(SecondActivity::class.java).setup().get()
            activity.branchObserver.callback.onInitFinished(JSONObject().put("+clicked_branch_link", true).put("vehicle_id", "17"), null)
            val preferences = activity.branchObserver.provider.appPreferences
            var vehicleId = ""
            val until = System.currentTimeMillis() + 10_000
            while (vehicleId.isEmpty() && System.currentTimeMillis() < until) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
                vehicleId = runBlocking { preferences.first().vehicleIdFromDeepLink }
            }
            assertEquals("17", vehicleId)
        } finally {
            backend.stop()
        }
    }

    /**
     * A rider who has signed in through the application's own AuthRepository: the splash sends
     * them to the home route, which draws with nothing failing on the main thread, and whose menu
     * opens the wallet.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSignedInRiderStartsOnTheHomeRoute() {
        HostedRiderApplication.mainThreadFailures.clear()
        signedInHome {
            repeat(10) { frames.step() }
            assertEquals(emptyList<Throwable>(), HostedRiderApplication.mainThreadFailures)
            // The home's menu button opens the side menu, whose wallet item opens the wallet.
            tap(root, "menu")
            repeat(10) { frames.step() }
            tap(root, "menu.wallet")
            repeat(10) { frames.step() }
            assertEquals("walletRoute/{argumentPlaceholder}", auth.events.shownRoute())
            assertEquals(emptyList<Throwable>(), HostedRiderApplication.mainThreadFailures)
        }
    }

    /**
     * The home's flow bar draws the chosen flow's title in the brand's primary color of the rider
     * settings, which the start's theme provides, not in the app's fixed default.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theHomesChosenFlowIsDrawnInTheBrandsPrimaryColor() {
        signedInHome({ it.data.settings["primary_hex_app_color"] = "8E24AA" }) {
            val titleColors = frames.await("the flow bar") {
                semanticsNodes(root, merged = false).filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text in setOf("Scooters", "Rentals", "Taxi") } }
                    .map { node -> mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single().layoutInput.style.color }
                    .takeIf { it.size >= 3 }
            }
            assertTrue(titleColors.toString(), Color(0xFF8E24AA) in titleColors)
        }
    }

    /**
     * The rental home's search button draws its label in white on its dark container: the start's
     * theme leaves the Material scheme's colors unspecified, which drew it black.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theRentalSearchButtonsLabelReadsOnTheButton() {
        @Suppress("UNCHECKED_CAST")
        signedInHome({ it.data.settings["flow"] = (it.data.settings["flow"] as List<Map<String, Any?>>).sortedBy { flow -> flow["type"] != "RENTAL" } }) {
            val labelColor = frames.await("the search button") {
                semanticsNodes(root, merged = false).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "rent.sheet.show.available.cars" } }
                    ?.let { node -> mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single().layoutInput.style.color }
            }
            assertEquals(Color.White, labelColor)
        }
    }

    /**
     * The wallet's top-up sheet, opened from the home's menu, draws its amounts' radio buttons: the
     * start's Material scheme gives them no color.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theWalletsTopUpSheetDrawsItsRadioButtons() {
        signedInHome {
            for (label in listOf("menu", "menu.wallet", "wallet.add.balance")) {
                repeat(10) { frames.step() }
                tap(windows().last(), label)
            }
            val (sheet, radio) = frames.await("the top-up sheet's radio button") {
                windows().firstNotNullOfOrNull { window -> semanticsNodes(window, merged = false).firstOrNull { SemanticsProperties.Selected in it.config }?.let { window to it.boundsInWindow } }
            }
            val screen = android.graphics.Bitmap.createBitmap(sheet.width, sheet.height, android.graphics.Bitmap.Config.ARGB_8888).also { sheet.draw(android.graphics.Canvas(it)) }
            val background = screen.getPixel(radio.left.toInt(), radio.top.toInt())
            assertTrue((radio.left.toInt() until radio.right.toInt()).any { x -> (radio.top.toInt() until radio.bottom.toInt()).any { y -> screen.getPixel(x, y) != background } })
        }
    }

    /**
     * The corporate account form, filled and with a card chosen, draws its enabled save button in
     * the accent (the start's Material scheme gave it no container, while the disabled one is grey).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCorporateFormsEnabledSaveButtonIsFilled() {
        signedInHome {
            auth.events.navigate(app.navigation.NavigateTo("renlaLorRoute/%7B%22accountId%22%3A%22SHARING%22%7D", null, null))
            val form = frames.await("the form") { testsupport.viewModelOn<app.renlalor.RenlaLorViewModel>(auth.events, "renlaLorRoute/{argumentPlaceholder}")?.takeIf { it.accountResponse.value != null } }
            form.onFieldValueChange("company", "Harbour works")
            form.onFieldValueChange("vat_number", "LT100001")
            auth.events.navController!!.getBackStackEntry("renlaLorRoute/{argumentPlaceholder}").savedStateHandle["PaymentMethodSelectedResult"] = app.payment.PaymentMethodSelectedResult("pm_corporate", "Company card")
            frames.await("the enabled save button") { form.canSaveState.value.takeIf { it } }
            repeat(10) { frames.step() }
            val save = semanticsNodes(root).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "save" } == true }.boundsInWindow
            val screen = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888).also { root.draw(android.graphics.Canvas(it)) }
            assertEquals(app.theme2.Palette.accent.toArgb(), screen.getPixel((save.left + save.width / 8).toInt(), save.center.y.toInt()))
        }
    }

    /**
     * A signed-in rider's start with the server out of reach: the general error shows over the
     * splash, and once the server is up again the start's retry opens the home, drawn with the
     * settings and texts that the start's first loads missed.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aStartWithTheServerDownDrawsTheHomeOnceTheServerIsUp() {
        framesAt60Hz()
        signedIn { backend, auth ->
            val application = ApplicationProvider.getApplicationContext<RiderApplication>()
            backend.stop()
            val root = launchSecondActivity().get().window.decorView
            val frames = WindowFrames { root }
            frames.await("general error") { auth.events.shownRoute()?.takeIf { it == "generalErrorRoute" } }
            backend.start()
            val texts = application.localizationRepository.observe()
            frames.await("home drawn with the texts") { screenTexts(root).takeIf { auth.events.shownRoute() == "homeRoute" && "Rentals" in it && texts.value.getString("app_name") == "Rider" } }
        }
    }

    /**
     * The phone turned at the splash and again on the home, each time recreating the activity (its
     * view models kept): the splash still leads to the home, which the new activity's navigation
     * shows, and whose drawn menu still opens; turned once more with the menu open, the menu stays
     * open and its wallet item opens the wallet.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theStartSurvivesTheActivitysRecreation() {
        framesAt60Hz()
        HostedRiderApplication.mainThreadFailures.clear()
        signedIn { backend, auth ->
            lateinit var controller: ActivityController<SecondActivity>
            val frames = WindowFrames { controller.get().window.decorView }
            // The server answers nothing until the phone has turned at the splash.
            synchronized(backend.data) {
                controller = launchSecondActivity()
                frames.await("splash") { auth.events.shownRoute()?.takeIf { it == "splashRoute" } }
                rotate(controller)
            }
            frames.await("home route") { auth.events.shownRoute()?.takeIf { it == "homeRoute" } }
            rotate(controller)
            frames.idle(2)
            assertSame(controller.get(), auth.events.navController!!.context)
            assertEquals(listOf(null, "homeGraph", "homeRoute"), auth.events.backStackRoutes())
            tap(controller.get().window.decorView, "menu")
            frames.idle(1)
            rotate(controller)
            frames.idle(2)
            tap(controller.get().window.decorView, "menu.wallet")
            frames.idle(1)
            assertEquals("walletRoute/{argumentPlaceholder}", auth.events.shownRoute())
            assertEquals(emptyList<Throwable>(), HostedRiderApplication.mainThreadFailures)
        }
    }

    /**
     * The process ended in the background while a new rider was filling in the registration form,
     * then started again from the saved state: the new activity shows the one registration form,
     * restored with its typed name, and no second registration graph over it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theRegistrationFormComesBackOnceAfterTheProcessEnded() {
        framesAt60Hz()
        val backend = startBackend()
        try {
            val auth = ApplicationProvider.getApplicationContext<RiderApplication>().sessionHolder
            var controller = launchSecondActivity()
            val frames = WindowFrames { controller.get().window.decorView }
            val name = frames.await("the form's name field") { semanticsNodes(controller.get().window.decorView).firstOrNull { SemanticsActions.SetText in it.config } }
            name.config[SemanticsActions.SetText].action!!(AnnotatedString("Ann"))
            frames.idle(1)
            controller = recreateAfterProcessDeath(controller)
            frames.idle(2)
            assertEquals(listOf(null, "registrationGraph", "registrationRoute"), auth.events.backStackRoutes())
            assertTrue(screenTexts(controller.get().window.decorView).contains("Ann"))
        } finally {
            backend.stop()
        }
    }

    /**
     * A signed-in rider's session ended on the server while the app was away, and the process
     * ended in the background: the new activity's restored home asks the server again, each
     * refusal ends the session and the registration opens alone, with no general error over it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSessionEndedOnTheServerLeadsToTheRegistrationAfterTheProcessEnded() {
        signedInHome {
            frames.idle(1)
            synchronized(backend.data) { backend.data.tokens.clear() }
            val shown = mutableListOf<String?>()
            synchronized(backend.data) {
                controller = recreateAfterProcessDeath(controller)
                frames.await("the new activity's navigation") { auth.events.navController?.takeIf { it.context === controller.get() } }
                    .addOnDestinationChangedListener { _, destination, _ -> shown += destination.route }
            }
            frames.await("the registration") { auth.events.backStackRoutes()?.takeIf { "registrationRoute" in it } }
            frames.idle(3)
            assertEquals(listOf(null, "registrationGraph", "registrationRoute"), auth.events.backStackRoutes())
            assertFalse(shown.toString(), "generalErrorRoute" in shown)
        }
    }

    /**
     * A signed-in rider's session refused by the server at the start: the registration opens, and
     * a new rider's registration there (the form, then the phone confirmation) opens the home
     * once, with no second home from the start, which had waited for a rider since.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRegistrationAfterASessionRefusedAtTheStartOpensOneHome() {
        framesAt60Hz()
        signedIn { backend, auth ->
            synchronized(backend.data) { backend.data.tokens.clear() }
            val controller = launchSecondActivity()
            val frames = WindowFrames { controller.get().window.decorView }
            frames.await("the registration") { auth.events.shownRoute()?.takeIf { it == "registrationRoute" } }
            val form = frames.await("the form") { testsupport.viewModelOn<app.ui.wrappers.SignUpViewModel>(auth.events, "registrationGraph") }
            form.updateCountryIsoCode("lt")
            form.setName("New Rider")
            form.setEmail("new.rider@example.com")
            form.setPhoneNumber("62345678")
            form.setTermsCheckboxChecked(true)
            frames.idle(1)
            form.register()
            val confirmation = frames.await("the phone confirmation") { testsupport.viewModelOn<app.auth.sms.PhoneConfirmationViewModel>(auth.events, "phoneConfirmationRoute/{argumentPlaceholder}") }
            backend.data.phoneTokens.values.last().code.forEachIndexed { index, digit -> confirmation.onSmsCodeValueChange(index, digit.toString()) }
            frames.await("the home route") { auth.events.shownRoute()?.takeIf { it == "homeRoute" } }
            frames.idle(2)
            assertEquals(listOf(null, "homeGraph", "homeRoute"), auth.events.backStackRoutes())
        }
    }

    /**
     * The process gone with the payment methods open (from the home's menu and the wallet): the
     * activity made again from its saved state restores them, its screens' view models made anew
     * as the graph comes back, with nothing failing, and the screen still follows its dialogs'
     * results: a new card's accepted cost opens Stripe's sheet.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aScreenMadeAgainFromTheSavedStateGoesOnWithItsDialogs() {
        HostedRiderApplication.mainThreadFailures.clear()
        signedInHome {
            fun tapWhenShown(label: String) {
                val window = frames.await(label) { windows().lastOrNull { root -> semanticsNodes(root).any { label in labels(it) } } }
                tap(window, label)
                frames.idle(1)
            }
            listOf("menu", "menu.wallet", "wallet.manage.cards").forEach(::tapWhenShown)
            frames.await("payment methods") { auth.events.shownRoute()?.takeIf { it.startsWith("paymentMethodRoute") } }

            controller = recreateAfterProcessDeath(controller)
            listOf("Card", "alert.save.card.cost.submit").forEach(::tapWhenShown)

            assertEquals(emptyList<Throwable>(), HostedRiderApplication.mainThreadFailures)
            frames.await("Stripe's sheet") {
                generateSequence { shadowOf(controller.get()).nextStartedActivityForResult }
                    .firstOrNull { it.intent.component?.className == "com.stripe.android.paymentsheet.PaymentSheetActivity" }
            }
        }
    }

    /**
     * The home's first start asks for the location alone: the notification permission waits for
     * the location's answer (the system cancels a request made while another is up), so the
     * location is not stored as never to be asked again before the rider has answered it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theHomeAsksForNotificationsOnlyAfterTheLocationsAnswer() {
        signedInHome {
            val activity = controller.get()
            fun asked() = generateSequence { shadowOf(activity).nextStartedActivityForResult }.filter { it.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS" }.toList()
            fun names(request: org.robolectric.shadows.ShadowActivity.IntentForResult) = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.toList()
            frames.idle(2)
            val location = asked()
            assertEquals(listOf(listOf("android.permission.ACCESS_FINE_LOCATION")), location.map(::names))
            // Refused, as the system's dialog answers the activity.
            shadowOf(activity).receiveResult(location.single().intent, android.app.Activity.RESULT_OK, android.content.Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names(location.single()).toTypedArray()).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(-1)))
            frames.idle(2)
            assertEquals(listOf(listOf("android.permission.POST_NOTIFICATIONS")), asked().map(::names))
        }
    }

    /**
     * Runs [test] with a rider signed up and signed in, through the application's own
     * AuthRepository, on a started stand-in ([prepare]d before it starts), which stops after it.
     */
    private fun <T> signedIn(prepare: (BackendServer) -> Unit = {}, test: (BackendServer, AuthRepository) -> T): T {
        val backend = startBackend(prepare)
        try {
            val auth = ApplicationProvider.getApplicationContext<RiderApplication>().sessionHolder
            runBlocking { signUpAndSignIn(auth, backend) }
            return test(backend, auth)
        } finally {
            backend.stop()
        }
    }

    /**
     * Runs [test] on the home that a signed-in rider's start opens ([signedIn], the stand-in
     * [prepare]d), at 60 Hz: SecondActivity launched and the home route awaited.
     */
    private fun <T> signedInHome(prepare: (BackendServer) -> Unit = {}, test: Home.() -> T): T {
        framesAt60Hz()
        return signedIn(prepare) { backend, auth ->
            Home(backend, auth, launchSecondActivity()).run {
                frames.await("the home route") { auth.events.shownRoute()?.takeIf { it == "homeRoute" } }
                test()
            }
        }
    }

    /** A signed-in rider's launched app: its activity's [controller] (set anew where it is made again), [root] view and [frames]. */
    private class Home(val backend: BackendServer, val auth: AuthRepository, var controller: ActivityController<SecondActivity>) {
        val root: View get() = controller.get().window.decorView
        val frames = WindowFrames { root }
    }

    /** Taps the drawn node under [view] whose text, description or test tag is [label], as a tap runs its click. */
    private fun tap(view: View, label: String) {
        semanticsNodes(view).first { node -> SemanticsActions.OnClick in node.config && label in labels(node) }.config[SemanticsActions.OnClick].action!!()
    }

    /** A drawn node's texts, descriptions and test tag. */
    private fun labels(node: androidx.compose.ui.semantics.SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + listOfNotNull(node.config.getOrNull(SemanticsProperties.TestTag))
}
