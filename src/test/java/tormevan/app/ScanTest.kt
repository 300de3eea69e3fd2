package tormevan.app

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.BarcodeScannerOnJvm
import testsupport.HostedRiderApplication
import testsupport.MapsOnDevice
import testsupport.PlayServicesOnDevice

/**
 * The scanning job from the signed-in start: the home's scan button opens the scanner, the frame
 * analyzer that the scan screen binds to the camera reads a QR code of a seeded scooter's number,
 * and the home looks that vehicle up on the server and chooses it, with nothing failing on the
 * main thread (ScanProgram's run and its checks).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(
    application = HostedRiderApplication::class,
    shadows = [PlayServicesOnDevice::class, MapsOnDevice.Module::class, BarcodeScannerOnJvm::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.maps"],
)
class ScanTest {
    @Test
    fun aScannedCodeChoosesItsVehicleOnTheHome() = ScanProgram().scan()

    /** A code that is no vehicle's: the server's refusal shows in the API error dialog. */
    @Test
    fun aCodeOfNoVehicleShowsTheServersRefusal() = ScanProgram().apply { code = "NOT-A-VEHICLE" }.scan()
}
