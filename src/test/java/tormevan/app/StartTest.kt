package tormevan.app

import testsupport.signUpAndSignIn
import androidx.compose.ui.platform.ComposeView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.Lifecycle
import backendstub.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.HostedRiderApplication
import testsupport.PlayServicesOnDevice
import testsupport.WindowFrames
import testsupport.framesAt60Hz
import testsupport.launchSecondActivity
import testsupport.shownRoute

/**
 * The program's start as the manifest gives it, on the backend's stand-in: RiderApplication, then
 * SecondActivity, which passes the Play services check, sets the app's root content and stays
 * resumed while the start data loads and the first route opens, with nothing failing on the main
 * thread.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = HostedRiderApplication::class, shadows = [PlayServicesOnDevice::class], instrumentedPackages = ["com.google.android.gms.common"])
class StartTest {
    @Test
    fun theAppStartsIntoItsRootContent() {
        val backend = BackendServer().apply { seed(); start(); pointApp() }
        try {
            val controller = launchSecondActivity()
            WindowFrames().idle(5)
            val activity = controller.get()
            assertFalse(activity.isFinishing)
            assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
            assertNotNull(activity.findViewById<ComposeView>(R.id.compose_view))
            assertEquals(emptyList<Throwable>(), HostedRiderApplication.mainThreadFailures)
        } finally {
            backend.stop()
        }
    }

    /**
     * A rider who has signed in through the application's own AuthRepository: the splash sends
     * them to the home route, which draws with nothing failing on the main thread.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSignedInRiderStartsOnTheHomeRoute() {
        framesAt60Hz()
        HostedRiderApplication.mainThreadFailures.clear()
        val backend = BackendServer().apply { seed(); start(); pointApp() }
        try {
            val application = ApplicationProvider.getApplicationContext<RiderApplication>()
            val auth = application.sessionHolder
            runBlocking {
                signUpAndSignIn(auth, backend)
            }
            val root = launchSecondActivity().get().window.decorView
            val frames = WindowFrames { root }
            var route: String? = null
            repeat(100) {
                frames.step()
                route = auth.events.shownRoute()
            }
            assertEquals("homeRoute", route)
            assertEquals(emptyList<Throwable>(), HostedRiderApplication.mainThreadFailures)
        } finally {
            backend.stop()
        }
    }
}
