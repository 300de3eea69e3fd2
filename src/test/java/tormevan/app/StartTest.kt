package tormevan.app

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import backendstub.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import testsupport.HostedRiderApplication
import testsupport.PlayServicesOnDevice
import tormevan.app.features.SecondActivity
import java.util.concurrent.TimeUnit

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
            val controller = Robolectric.buildActivity(SecondActivity::class.java).setup()
            repeat(50) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
            val activity = controller.get()
            assertFalse(activity.isFinishing)
            assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
            assertNotNull(activity.findViewById<ComposeView>(R.id.compose_view))
            assertEquals(emptyList<Throwable>(), HostedRiderApplication.mainThreadFailures)
        } finally {
            backend.stop()
        }
    }
}
