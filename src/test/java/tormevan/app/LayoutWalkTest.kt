package tormevan.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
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
import testsupport.layoutFaults
import testsupport.semanticsNodes
import testsupport.shownRoute
import testsupport.startBackend
import testsupport.touch
import testsupport.windows
import testsupport.words

/**
 * The start's screens on a phone of 360 by 740 dp, followed by touch as a new rider meets them:
 * the registration, its country list and the login. On each, no control is 0 px, off the screen,
 * clipped away or out of a touch's reach (testsupport.layoutFaults), and a touch on a control
 * opens what it leads to.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = HostedRiderApplication::class, qualifiers = "w360dp-h740dp", shadows = [PlayServicesOnDevice::class, MapsOnDevice.Module::class], instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.maps"])
class LayoutWalkTest {
    @Test
    fun theStartsScreensAreWholeAndEachTouchReachesItsControl() {
        framesAt60Hz()
        val backend = startBackend()
        try {
            val navigation = ApplicationProvider.getApplicationContext<RiderApplication>().sessionHolder.events
            val controller = launchSecondActivity()
            val frames = WindowFrames { controller.get().window.decorView }
            val faults = mutableListOf<String>()
            fun at(route: String) {
                frames.await(route) { navigation.shownRoute()?.takeIf { it == route } }
                frames.idle(1)
                faults += layoutFaults().filterNot { it.startsWith("drawn in the colour") || it.startsWith("lying on another") }.map { "$route: $it" }
            }
            fun touchTheControlOf(word: String) {
                val root = windows().last()
                touch(root, semanticsNodes(root).first { SemanticsActions.OnClick in it.config && words(it).any { shown -> word in shown } })
            }
            at("registrationRoute")
            touchTheControlOf("+1")
            at("chooseCountryRoute")
            touchTheControlOf("Albania")
            at("registrationRoute")
            touchTheControlOf("log.in")
            at("loginRoute")
            assertEquals(emptyList<String>(), faults)
        } finally {
            backend.stop()
        }
    }
}
