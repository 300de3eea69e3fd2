package tormevan.app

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
import testsupport.launchSecondActivity
import testsupport.screenTexts
import testsupport.startBackend
import testsupport.writePng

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
}
