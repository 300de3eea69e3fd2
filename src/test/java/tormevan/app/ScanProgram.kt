package tormevan.app

import testsupport.signUpAndSignIn
import testsupport.semanticsNodes
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.lifecycle.LifecycleCamera
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.conversation.ui.ScanCallback
import app.codeinput.CodeInputViewModel
import app.di3.AppComponent
import app.map2.SharingViewModel
import app.navigation.NavigationController
import app.scancode.BarcodeAnalyzer
import app.scancode.ScanCodeViewModel
import app.ui.payment.AddPromoRoute
import tormevan.app.ui.screens.addpromocode.AddPromoArgs
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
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
import testsupport.recreateAfterProcessDeath
import testsupport.backStackRoutes
import testsupport.framesAt60Hz
import testsupport.launchSecondActivity
import testsupport.printAppLogWhenAsked
import testsupport.screenTexts
import testsupport.shownRoute
import backendstub.BackendServer
import testsupport.startBackend
import testsupport.viewModelOn

/**
 * The scanning job from the program's start, run like scripts/start.sh rather than by the test
 * command (`mvn -B -o -q test -Dtest=ScanProgram -Dsurefire.failIfNoSpecifiedTests=false`): the
 * backend's stand-in, a rider signed in through the application's AuthRepository with money in the
 * wallet, SecondActivity launched to the home screen; the home's scan button (SharingViewModel.
 * onScanCodeButtonClick) opens scanCodeRoute; the frame analyzer that the scan screen bound to
 * the camera (BarcodeAnalyzer, with ML Kit's client decoding on the JVM,
 * testsupport.BarcodeScannerOnJvm) reads a camera frame (a JPEG, as CameraX hands one) that holds
 * a QR code of a seeded scooter's number; its callback is the scan screen's,
 * ScanCodeViewModel.onQrCodeDetected, which closes the scan screen with a
 * ScanCodeNavigationResult for the home; the home's collector hands it to RequestRideCoroutine,
 * which looks the vehicle up on the backend and opens the next step. Each step is printed. The
 * frame holds an Aztec code with -Dformat=aztec (the home's scanner reads QR codes only). The
 * phone's cameras are testsupport.CamerasOnDevice's (-Dcamera=none leaves the device without one),
 * and the camera permission is granted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(
    application = HostedRiderApplication::class,
    shadows = [PlayServicesOnDevice::class, MapsOnDevice.Module::class, BarcodeScannerOnJvm::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.maps"],
)
class ScanProgram {
    /** The text of the frame's code: -Dcode, else the seeded scooter's number. */
    var code: String? = System.getProperty("code")

    /** Whether the phone has cameras (-Dcamera=none: none), and whether it is turned on the scan screens (-Drotate=yes; -Drotate=process: the app ended and opened again). */
    var cameras = System.getProperty("camera") != "none"
    var turning = System.getProperty("rotate") in setOf("yes", "process")

    @Test
    fun scan() {
        printAppLogWhenAsked()
        framesAt60Hz()
        val backend = startBackend()
        try {
            val app = ApplicationProvider.getApplicationContext<HostedRiderApplication>()
            signedInRider(app, backend)
            // 100.00 EUR in the rider's wallet, so that a vehicle can be unlocked.
            backend.data.users.values.forEach { it.balance = 10_000 }
            val scooter = backend.data.scooters.values.first()
            println("Seeded scooter: id ${scooter.id}, number ${scooter.nr}")

            camerasOnPhone(app)
            var started = launchSecondActivity()
            var activity = started.get()
            val frames = WindowFrames { activity.window.decorView }
            val navigation = (app.generatedComponent() as AppComponent).provider12.get() as NavigationController
            var home = frames.await("the home's view model") { viewModelOn<SharingViewModel>(navigation, "homeRoute") }
            println("Home: ${navigation.shownRoute()}")

            home.onScanCodeButtonClick()
            var scan = frames.await("the scan screen's view model") { viewModelOn<ScanCodeViewModel>(navigation, "scanCodeRoute/{argumentPlaceholder}") }
            frames.idle(2)
            println("Scan screen: ${navigation.shownRoute()}, active ${scan.isScanCodeRouteActive.value}, back stack ${navigation.backStackRoutes()}")
            screenTexts(activity.window.decorView).forEach { println("  $it") }
            if (turning) {
                // The flash turned on, then the phone turned: the scan screen, its flash and its camera again.
                scan.onFlashButtonClick()
                frames.idle(2)
                started = testsupport.turn(started)
                activity = started.get()
                frames.idle(10)
                val before = scan
                scan = frames.await("the scan screen's view model") { viewModelOn<ScanCodeViewModel>(navigation, "scanCodeRoute/{argumentPlaceholder}") }
                println("TURNED on the scan screen: ${navigation.shownRoute()}, flash ${scan.viewState().value.isFlashOn}, same view model " +
                    "${before === scan}, active ${scan.isScanCodeRouteActive.value}")
                screenTexts(activity.window.decorView).forEach { println("  $it") }
            }

            // The frames' analyzer that the scan screen bound (CameraContent's BarcodeAnalyzer, its
            // callback the screen's); without a camera, one built as the screen builds it.
            val bound = boundAnalyzer()
            println("Analyzer the screen bound: $bound")
            val analyzer = bound ?: BarcodeAnalyzer(object : ScanCallback {
                override val onCodeScanned: (String, String) -> Unit = { code, type -> scan.onQrCodeDetected(code, type) }
            }, scan.args.enabled) { scan.isScanCodeRouteActive.value }
            val format = if (System.getProperty("format") == "aztec") BarcodeFormat.AZTEC else BarcodeFormat.QR_CODE
            val frame = JpegFrame(codeJpeg(code ?: scooter.nr, format), 90)
            analyzer.analyze(frame)
            frames.idle(5)
            println("Frame closed: ${frame.closed}")
            // The home's view model (a new one when the app was ended and opened again).
            home = frames.await("the home's view model") { viewModelOn<SharingViewModel>(navigation, "homeRoute") }
            println("After the scan: ${navigation.shownRoute()}, back stack ${navigation.backStackRoutes()}")
            println("Home's selected vehicle: ${home.selectedVehicle.value?.id}")
            screenTexts(activity.window.decorView).forEach { println("  $it") }
            println("Failures on the main thread: ${HostedRiderApplication.mainThreadFailures.size}")
            HostedRiderApplication.mainThreadFailures.forEach { it.printStackTrace(System.out) }
            // What ScanTest checks (with the phone's cameras): the frame was read and closed, the home
            // has the scanned vehicle chosen, and nothing failed on the main thread.
            if (!cameras) return
            if (code != null) {
                // A code that is no vehicle's: the server's refusal in the API error dialog.
                val dialog = navigation.navController?.currentBackStackEntry?.arguments?.getString("argumentPlaceholder")
                check(java.net.URLDecoder.decode(dialog.orEmpty(), "utf-8").contains("No vehicle has the code $code")) { "After a wrong code: ${navigation.shownRoute()} $dialog" }
                check(HostedRiderApplication.mainThreadFailures.isEmpty()) { "Failures on the main thread" }
                return
            }
            check(frame.closed) { "The frame wasn't closed" }
            check(home.selectedVehicle.value?.id == scooter.id) { "The home chose ${home.selectedVehicle.value?.id}, not ${scooter.id}" }
            check(HostedRiderApplication.mainThreadFailures.isEmpty()) { "Failures on the main thread" }
        } finally {
            backend.stop()
        }
    }

    /**
     * The ID scan from where the app opens it: a new rider at the registration form (the start
     * with no one signed in) taps the form's document upload, scanIdRoute opens on the camera;
     * each step's photo is taken with the screen's shutter and the next button goes on, and the
     * last step's photos come back to the form. Each step prints the route, the buttons and what
     * failed. `mvn -B -o -q test -Dtest=ScanProgram#scanId -Dsurefire.failIfNoSpecifiedTests=false`
     */
    @Test
    fun scanId() {
        printAppLogWhenAsked()
        framesAt60Hz()
        // The fleet asks new riders for their identity document.
        val backend = startBackend { it.data.settings["is_document_verification_enabled"] = true }
        try {
            val app = ApplicationProvider.getApplicationContext<HostedRiderApplication>()
            camerasOnPhone(app)
            var started = launchSecondActivity()
            var activity = started.get()
            val frames = WindowFrames { activity.window.decorView }
            val navigation = (app.generatedComponent() as AppComponent).provider12.get() as NavigationController
            fun clickable() = listOfNotNull(activity.window.decorView, org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
                .flatMap { semanticsNodes(it) }
                .filter { androidx.compose.ui.semantics.SemanticsActions.OnClick in it.config }
            fun labels(node: androidx.compose.ui.semantics.SemanticsNode) =
                (node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().map { it.text } +
                    node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription).orEmpty()).joinToString("|")
            fun tap(label: String): Boolean {
                val node = clickable().firstOrNull { labels(it).contains(label) } ?: return false
                node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
                return true
            }
            var seen = 0
            fun step(name: String) {
                frames.idle(2)
                if (turning) {
                    // The phone turned: the route and the texts before and after (a text gone is state the screen lost).
                    val before = screenTexts(activity.window.decorView) to navigation.shownRoute()
                    started = testsupport.turn(started)
                    activity = started.get()
                    frames.idle(5)
                    val after = screenTexts(activity.window.decorView)
                    println("TURNED at $name: ${before.second} -> ${navigation.shownRoute()}; gone ${before.first.filter { it !in after }}; new ${after.filter { it !in before.first }}")
                }
                println("== $name: ${navigation.shownRoute()}, back stack ${navigation.backStackRoutes()}")
                println("   buttons: " + clickable().map { labels(it) })
                println("   texts: " + screenTexts(activity.window.decorView).take(30))
                HostedRiderApplication.mainThreadFailures.drop(seen).forEach { println("   FAILED: $it"); it.printStackTrace(System.out) }
                seen = HostedRiderApplication.mainThreadFailures.size
            }
            frames.await("the registration form") { navigation.shownRoute()?.takeIf { it.startsWith("registration") } }
            step("start")
            println("   upload tapped: " + tap("upload.document"))
            step("scanIdRoute")
            repeat(2) { index ->
                // The shutter: the middle of the bottom row of icon buttons (flash, shutter, camera switch).
                val icons = clickable().filter { labels(it).isEmpty() }
                val row = icons.filter { it.boundsInRoot.bottom == icons.maxOfOrNull { b -> b.boundsInRoot.bottom } }.sortedBy { it.boundsInRoot.left }
                val shutter = row.getOrNull(row.size / 2)
                println("   shutter at ${shutter?.boundsInRoot} tapped: " + (shutter?.config?.get(androidx.compose.ui.semantics.SemanticsActions.OnClick)?.action?.invoke() != null))
                step("photo $index taken")
                // Robolectric's camera draws nothing into the capture's surface: the photo that the
                // test gives (a JPEG file) is handed to the scan screen as the capture's callback hands it.
                val scan = viewModelOn<app.routes.ScanViewModel>(navigation, "scanIdRoute")
                if (scan != null && scan.uiState.value.image == null) {
                    val photo = java.io.File.createTempFile("document$index", ".jpg")
                    photo.outputStream().use { Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                    scan.onImageSaved(photo.path)
                    step("photo $index given")
                }
                val next = clickable().map { labels(it) }.firstOrNull { it.contains("next", true) || it.contains("done", true) || it.contains("continue", true) }
                println("   next ($next) tapped: " + (next != null && tap(next)))
                step("after photo $index")
            }
            println("   the form's images: " + navigation.navController?.currentBackStackEntry?.savedStateHandle?.get<Any>("ImagesNavigationResult"))
        } finally {
            println("Failures on the main thread: ${HostedRiderApplication.mainThreadFailures.size}")
            backend.stop()
        }
    }

    /**
     * The promo code's scan from the signed-in start: the promo screen (addPromoCodeRoute, the
     * sharing flow) opens the scanner with its scan button, the frame holds -Dcode (else the
     * stand-in's welcome5), and the program prints where the code went: the route, the promo
     * screen's code, the rider's discounts on the backend. Then the scanner again, its keyboard
     * control when it is drawn, and a typed code submitted from the code input. With -Dpromo.die
     * the process ends while the scanner is open (the activity made again from its saved state).
     * `mvn -B -o -q test -Dtest=ScanProgram#promoScan -Dsurefire.failIfNoSpecifiedTests=false`
     */
    @Test
    fun promoScan() {
        printAppLogWhenAsked()
        framesAt60Hz()
        val backend = startBackend()
        try {
            val app = ApplicationProvider.getApplicationContext<HostedRiderApplication>()
            signedInRider(app, backend)
            camerasOnPhone(app)
            var started = launchSecondActivity()
            var activity = started.get()
            var frames = WindowFrames { activity.window.decorView }
            val navigation = (app.generatedComponent() as AppComponent).provider12.get() as NavigationController
            frames.await("the home's view model") { viewModelOn<SharingViewModel>(navigation, "homeRoute") }
            navigation.navigate(AddPromoRoute.routeFor(AddPromoArgs("SHARING")))
            var promo = frames.await("the promo screen's view model") { viewModelOn<promo.PromoCodeViewModel>(navigation, "addPromoCodeRoute/{argumentPlaceholder}") }
            fun report(what: String) {
                frames.idle(10)
                println("$what: ${navigation.shownRoute()}, back stack ${navigation.backStackRoutes()}, promo code '${promo.promoCode}', " +
                    "balance / discounts ${backend.data.users.values.map { u -> "${u.balance} / ${u.discounts.size}" }}, state ${(promo.uiState.context as kotlinx.coroutines.flow.StateFlow<*>).value}")
                screenTexts(activity.window.decorView).forEach { println("  $it") }
            }
            report("Promo screen")
            promo.onScanButtonClick()
            var scan = frames.await("the scan screen's view model") { viewModelOn<ScanCodeViewModel>(navigation, "scanCodeRoute/{argumentPlaceholder}") }
            frames.idle(2)
            println("Scan args: ${scan.args}")
            report("Scan screen")
            // The process gone with the scanner open (-Dpromo.die): the activity made again from its saved state, each screen with a new view model.
            if (System.getProperty("promo.die") != null) {
                started = recreateAfterProcessDeath(started).also { activity = it.get() }
                frames = WindowFrames { activity.window.decorView }
                frames.idle(3)
                scan = frames.await("the scan screen's new view model") { viewModelOn<ScanCodeViewModel>(navigation, "scanCodeRoute/{argumentPlaceholder}") }
                frames.idle(2)
            }
            val analyzer = boundAnalyzer() ?: BarcodeAnalyzer(object : ScanCallback {
                override val onCodeScanned: (String, String) -> Unit = { code, type -> scan.onQrCodeDetected(code, type) }
            }, scan.args.enabled) { scan.isScanCodeRouteActive.value }
            val frame = JpegFrame(codeJpeg(code ?: "welcome5", BarcodeFormat.QR_CODE), 90)
            analyzer.analyze(frame)
            frames.idle(2)
            promo = viewModelOn<promo.PromoCodeViewModel>(navigation, "addPromoCodeRoute/{argumentPlaceholder}") ?: promo
            report("After the scan (frame closed ${frame.closed})")
            if (navigation.shownRoute() != "addPromoCodeRoute/{argumentPlaceholder}") return
            promo.onScanButtonClick()
            scan = frames.await("the scan screen's view model") { viewModelOn<ScanCodeViewModel>(navigation, "scanCodeRoute/{argumentPlaceholder}") }
            frames.idle(2)
            scan.onKeyboardButtonClick()
            val input = frames.await("the code input") { viewModelOn<CodeInputViewModel>(navigation, "codeInputRoute/{argumentPlaceholder}") }
            report("Code input")
            input.onCodeChange("welcome5")
            input.onSubmitCode()
            report("After the typed code")
            println("Failures on the main thread: ${HostedRiderApplication.mainThreadFailures.size}")
            HostedRiderApplication.mainThreadFailures.forEach { it.printStackTrace(System.out) }
        } finally {
            backend.stop()
        }
    }

    /**
     * The analyzer of the ImageAnalysis use case bound to a camera now, read from CameraX's
     * repository of lifecycle cameras (package-private, so by reflection), or null.
     */
    /** A rider signed up and in, on the first fleet, with ML Kit's context, which its init provider sets up on a device (the frame's InputImage needs it). */
    private fun signedInRider(app: HostedRiderApplication, backend: BackendServer) {
        MlKitContext.initializeIfNeeded(app)
        runBlocking {
            signUpAndSignIn(app.sessionHolder, backend)
            app.appPreferencesRepository.setUserFleetId(app.sessionHolder.loadUser().fleets.first().id)
        }
    }

    /** The phone's cameras (none with -Dcamera=none), and the camera permission granted as the rider would. */
    private fun camerasOnPhone(app: HostedRiderApplication) {
        if (cameras) CamerasOnDevice.add(app)
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
    }

    private fun boundAnalyzer(): ImageAnalysis.Analyzer? {
        val repository = Class.forName("androidx.camera.lifecycle.LifecycleCameraRepository")
        val instance = repository.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
        val cameras = repository.getDeclaredMethod("getLifecycleCameras").apply { isAccessible = true }.invoke(instance) as Collection<*>
        val analysis = cameras.flatMap { (it as LifecycleCamera).useCases }.filterIsInstance<ImageAnalysis>().firstOrNull() ?: return null
        val field = ImageAnalysis::class.java.getDeclaredField("mSubscribedAnalyzer").apply { isAccessible = true }
        return field.get(analysis) as ImageAnalysis.Analyzer?
    }

    /** A QR (or Aztec) code of [text], black on white, as a camera's JPEG frame. */
    private fun codeJpeg(text: String, format: BarcodeFormat): ByteArray {
        val matrix = MultiFormatWriter().encode(text, format, 480, 480)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
            bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    }

    /** A camera frame in JPEG (ImageFormat.JPEG, one plane), as ImageAnalysis hands it over. */
    private class JpegFrame(private val jpeg: ByteArray, private val rotation: Int) : ImageProxy {
        var closed = false
        private val plane = object : Image.Plane() {
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(jpeg)
        }
        private val image = object : Image() {
            override fun getFormat() = 256
            override fun getWidth() = 480
            override fun getHeight() = 480
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = arrayOf(plane)
            override fun close() {}
        }

        override fun close() { closed = true }
        override fun getCropRect() = Rect(0, 0, 480, 480)
        override fun setCropRect(rect: Rect?) {}
        override fun getFormat() = 256
        override fun getHeight() = 480
        override fun getWidth() = 480
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
        override fun getImage(): Image = image
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = 0L
            override fun getRotationDegrees() = rotation
            override fun getSensorToBufferTransformMatrix() = Matrix()
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
    }
}
