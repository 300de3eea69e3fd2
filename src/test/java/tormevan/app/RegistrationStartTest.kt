package tormevan.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.auth.sms.PhoneConfirmationViewModel
import app.ui.wrappers.SignUpViewModel
import backendstub.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import testsupport.HostedRiderApplication
import testsupport.PlayServicesOnDevice
import testsupport.composeFramesOnThisTestsChoreographer
import tormevan.app.features.SecondActivity
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * A new rider's registration from the program's start: the registration form on the registration
 * graph's SignUpViewModel asks for the SMS code and opens the phone confirmation, whose screen
 * takes the code digit by digit; the confirmed number signs the rider up and the home route opens,
 * with nothing failing on the main thread.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = HostedRiderApplication::class, shadows = [PlayServicesOnDevice::class], instrumentedPackages = ["com.google.android.gms.common"])
class RegistrationStartTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aNewRiderSignsUpFromTheStartAndReachesHome() {
        // Frames at 60 Hz, drawn as the clock moves on, as in StartTest, with Compose's frames on
        // this test's choreographer.
        composeFramesOnThisTestsChoreographer()
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        HostedRiderApplication.mainThreadFailures.clear()
        val backend = BackendServer().apply { seed(); start(); pointApp() }
        try {
            val auth = ApplicationProvider.getApplicationContext<RiderApplication>().sessionHolder
            val root = Robolectric.buildActivity(SecondActivity::class.java).setup().get().window.decorView
            val frame = Bitmap.createBitmap(1080, 2200, Bitmap.Config.ARGB_8888)
            fun run(tenths: Int) = repeat(tenths) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                root.draw(Canvas(frame))
                Thread.sleep(20)
            }
            run(30)
            val nav = auth.events.navController!!
            val form = ViewModelProvider(nav.getBackStackEntry("registrationGraph"))[SignUpViewModel::class.java]
            form.updateCountryIsoCode("lt")
            form.setName("New Rider")
            form.setEmail("new.rider@example.com")
            form.setPhoneNumber("62345678")
            form.setTermsCheckboxChecked(true)
            run(10)
            form.register()
            run(20)
            assertEquals("phoneConfirmationRoute/{argumentPlaceholder}", nav.currentDestination?.route)

            val confirmation = ViewModelProvider(nav.currentBackStackEntry!!)[PhoneConfirmationViewModel::class.java]
            val sent = backend.data.phoneTokens.values.last()
            sent.code.forEachIndexed { index, digit -> confirmation.onSmsCodeValueChange(index, digit.toString()) }
            run(40)

            assertEquals("homeRoute", nav.currentDestination?.route)
            assertEquals("New Rider", backend.data.users.values.single { it.phone == "62345678" }.name)
            assertEquals(emptyList<Throwable>(), HostedRiderApplication.mainThreadFailures)
        } finally {
            backend.stop()
        }
    }
}
