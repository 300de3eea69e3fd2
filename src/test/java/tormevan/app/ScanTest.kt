package tormevan.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import app.map2.SharingViewModel
import app.navigation.NavigationController
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.BarcodeScannerOnJvm
import testsupport.CamerasOnDevice
import testsupport.HostedRiderApplication
import testsupport.MapsOnDevice
import testsupport.PlayServicesOnDevice
import testsupport.WindowFrames
import testsupport.framesAt60Hz
import testsupport.launchSecondActivity
import testsupport.semanticsNodes
import testsupport.shownRoute
import testsupport.signUpAndSignIn
import testsupport.startBackend
import testsupport.viewModelOn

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

    /**
     * The home's scan button opens the scanner with ScanCodeArgs(false, true): its overlay draws
     * the keyboard control beside the flash, and a tap on it opens codeInputRoute over the scan.
     */
    @Test
    fun theScanScreensKeyboardControlOpensTheCodeInput() {
        framesAt60Hz()
        val backend = startBackend()
        try {
            val app = ApplicationProvider.getApplicationContext<HostedRiderApplication>()
            com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(app)
            runBlocking {
                signUpAndSignIn(app.sessionHolder, backend)
                app.appPreferencesRepository.setUserFleetId(app.sessionHolder.loadUser().fleets.first().id)
            }
            CamerasOnDevice.add(app)
            org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
            val started = launchSecondActivity()
            val window = started.get().window.decorView
            val frames = WindowFrames { window }
            val navigation = (app.generatedComponent() as AppComponent).provider12.get() as NavigationController
            frames.await("the home's view model") { viewModelOn<SharingViewModel>(navigation, "homeRoute") }.onScanCodeButtonClick()

            // The overlay's bottom bar: the flash control, then the keyboard control to its right.
            val keyboard = frames.await("the keyboard control beside the flash") {
                val all = semanticsNodes(window)
                val height = all.maxOfOrNull { it.boundsInRoot.bottom } ?: 0f
                all.filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config && it.boundsInRoot.top > height / 2 }
                    .takeIf { it.size == 2 }?.maxByOrNull { it.boundsInRoot.left }
            }
            keyboard.config[SemanticsActions.OnClick].action!!()
            frames.await("the code input") { navigation.shownRoute()?.takeIf { it == "codeInputRoute/{argumentPlaceholder}" } }
            started.pause().stop().destroy()
        } finally {
            backend.stop()
        }
    }
}
