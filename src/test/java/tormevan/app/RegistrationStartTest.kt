/*
 * Two Robolectric tests run SecondActivity against a seeded stub backend and advance the app with
 * WindowFrames steps. The first fills the registration form through its SignUpViewModel rather
 * than by touch, then reads the SMS code that the stub stored and feeds it to
 * PhoneConfirmationViewModel. It then checks the route, the stub's user record and the main-thread
 * failures. The second scrolls the empty form through its ScrollBy action, draws the window into a
 * bitmap and samples pixels under the button and checkbox. Each test stops the backend in its
 * finally block.
 */
package tormevan.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.theme2.Palette
import androidx.test.core.app.ApplicationProvider
import app.auth.sms.PhoneConfirmationViewModel
import app.ui.wrappers.SignUpViewModel
import backendstub.BackendServer
import org.junit.Assert.assertEquals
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
import testsupport.framesAt60Hz
import testsupport.launchSecondActivity
import testsupport.semanticsNodes

/**
 * A new rider's registration from the program's start: the registration form on the registration
 * graph's SignUpViewModel asks for the SMS code and opens the phone confirmation, whose screen
 * takes the code digit by digit; the confirmed number signs the rider up and the home route opens,
 * with nothing failing on the main thread.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = HostedRiderApplication::class, shadows = [PlayServicesOnDevice::class, MapsOnDevice.Module::class], instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.maps"])
class RegistrationStartTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aNewRiderSignsUpFromTheStartAndReachesHome() {
        framesAt60Hz()
        // The failure list lives on HostedRiderApplication rather than on this test, so it is
        // cleared here to keep earlier failures out of the final empty-list assertion.
        HostedRiderApplication.mainThreadFailures.clear()
        val backend = BackendServer().apply { seed(); start(); pointApp() }
        try {
            val auth = ApplicationProvider.getApplicationContext<RiderApplication>().sessionHolder
            val root = launchSecondActivity().get().window.decorView
            val frames = WindowFrames { root }
            fun run(tenths: Int) = repeat(tenths) { frames.step() }
            run(30)
            // This throws if no NavController is set after the 30 steps.
            val nav = auth.events.navController!!
            // The provider is keyed on the graph's entry, so it hands back the SignUpViewModel
            // that the registration screens share, and the setters below reach the shown form.
            val form = ViewModelProvider(nav.getBackStackEntry("registrationGraph"))[SignUpViewModel::class.java]
            form.updateCountryIsoCode("lt")
            form.setName("New Rider")
            form.setEmail("new.rider@example.com")
            form.setPhoneNumber("62345678")
            form.setTermsCheckboxChecked(true)
            run(10)
            form.register()
            run(20)
            // The expected route is the destination's template with its placeholder, not the
            // filled argument.
            assertEquals("phoneConfirmationRoute/{argumentPlaceholder}", nav.currentDestination?.route)

            val confirmation = ViewModelProvider(nav.currentBackStackEntry!!)[PhoneConfirmationViewModel::class.java]
            // The most recently stored token is taken; last() throws if the stub never sent a
            // code.
            val sent = backend.data.phoneTokens.values.last()
            // Each digit goes in with its index as a one-character string: code "4821" gives
            // (0,"4"), (1,"8"), (2,"2"), (3,"1").
            sent.code.forEachIndexed { index, digit -> confirmation.onSmsCodeValueChange(index, digit.toString()) }
            run(40)

            assertEquals("homeRoute", nav.currentDestination?.route)
            // single() fails if no user, or more than one, has this phone.
            assertEquals("New Rider", backend.data.users.values.single { it.phone == "62345678" }.name)
            assertEquals(emptyList<Throwable>(), HostedRiderApplication.mainThreadFailures)
        } finally {
            backend.stop()
        }
    }

    /**
     * The empty registration form, scrolled down as a rider swipes it, draws its disabled continue
     * button in the disabled grey under its white text, and its marketing checkbox's box; the start's
     * Material scheme gives neither a color.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theEmptyFormsContinueButtonAndCheckboxShow() {
        framesAt60Hz()
        val backend = BackendServer().apply { seed(); start(); pointApp() }
        try {
            val root = launchSecondActivity().get().window.decorView
            val frames = WindowFrames { root }
            repeat(80) { frames.step() }
            // The first scrollable node is scrolled 600 px down, as a swipe would.
            semanticsNodes(root).first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 600f)
            repeat(5) { frames.step() }
            val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
            val button = semanticsNodes(root).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "continue.button.text" } == true }.boundsInWindow
            // The pixel is sampled an eighth of the way across the button at its vertical centre,
            // away from the centred text: a button of 320 px at left 20 gives x = 60.
            assertEquals(Palette.disabled.toArgb(), screen.getPixel((button.left + button.width / 8).toInt(), button.center.y.toInt()))
            // Unmerged semantics keep the checkbox's own toggleable node, so its bounds are the
            // box alone.
            val box = semanticsNodes(root, merged = false).first { SemanticsProperties.ToggleableState in it.config }.boundsInWindow
            // The box's top-left pixel stands for the background.
            val background = screen.getPixel(box.left.toInt(), box.top.toInt())
            val drawn = (box.left.toInt() until box.right.toInt()).flatMap { x -> (box.top.toInt() until box.bottom.toInt()).map { y -> screen.getPixel(x, y) } }
            // The test passes if any pixel inside the box differs from that background.
            assertEquals(true, drawn.any { it != background })
        } finally {
            backend.stop()
        }
    }
}
