package tormevan.app

import androidx.lifecycle.ViewModelProvider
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
        HostedRiderApplication.mainThreadFailures.clear()
        val backend = BackendServer().apply { seed(); start(); pointApp() }
        try {
            val auth = ApplicationProvider.getApplicationContext<RiderApplication>().sessionHolder
            val root = launchSecondActivity().get().window.decorView
            val frames = WindowFrames { root }
            fun run(tenths: Int) = repeat(tenths) { frames.step() }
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
