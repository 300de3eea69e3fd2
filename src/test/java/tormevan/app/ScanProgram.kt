package tormevan.app

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthRepository
import app.conversation.ui.ScanCallback
import app.di3.AppComponent
import app.di3.ServiceProvider
import app.di3.SessionComponent
import app.di3.ViewModelComponent
import app.map2.RequestRideCoroutine
import app.map2.SharingViewModel
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.scancode.BarcodeAnalyzer
import app.scancode.ScanCodeResult
import app.scancode.ScanCodeViewModel
import backendstub.BackendServer
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.ByteArrayOutputStream
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import testsupport.BarcodeScannerOnJvm
import testsupport.HostedRiderApplication
import testsupport.PlayServicesOnDevice

/**
 * The scanning job, run like scripts/start.sh rather than by the test command: the backend's
 * stand-in with a signed-in rider; the scan screen's frame analyzer (BarcodeAnalyzer, with ML
 * Kit's client decoding on the JVM) reads a camera frame (a JPEG, as CameraX hands one) that holds
 * a QR code of a seeded scooter's number; its callback is the scan screen's, so
 * ScanCodeViewModel.onQrCodeDetected closes the scan screen with a ScanCodeNavigationResult; the
 * home's handler of that result (RequestRideCoroutine on the DI's SharingViewModel) looks the
 * vehicle up on the backend and asks the navigation for the next step. Each step is printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(
    application = HostedRiderApplication::class,
    shadows = [PlayServicesOnDevice::class, BarcodeScannerOnJvm::class],
    instrumentedPackages = ["com.google.android.gms.common"],
)
class ScanProgram {
    @Test
    fun scan() {
        val backend = BackendServer()
        backend.seed()
        backend.putLanguage("EN", "English", mapOf("app_name" to "Rider"))
        backend.start()
        backend.pointApp()
        try {
            val app = ApplicationProvider.getApplicationContext<HostedRiderApplication>()
            MlKitContext.initializeIfNeeded(app)
            val component = app.generatedComponent() as AppComponent
            val auth = component.provider10.get() as AuthRepository
            runBlocking {
                val sent = auth.requestCode("61234567", "+370", false, "private-key")
                auth.verifyPhone(sent.phoneToken!!, backend.smsCode(sent.phoneToken), "private-key")
                auth.registerUser("rider@example.com", "Rider", emptyList(), true, sent.phoneToken)
                auth.login(sent.phoneToken!!)
            }
            val navigation = component.provider12.get() as NavigationController
            val session = SessionComponent(component)

            val scooter = backend.data.scooters.values.first()
            println("Seeded scooter: id ${scooter.id}, number ${scooter.nr}")

            val args = URLEncoder.encode("""{"isFromScanButton":true,"enabled":false}""", "utf-8")
            val scanHandle = SavedStateHandle(mapOf("argumentPlaceholder" to args))
            val scan = ServiceProvider(component, session, ViewModelComponent(component, session, scanHandle), 64).get() as ScanCodeViewModel
            val home = ServiceProvider(component, session, ViewModelComponent(component, session, SavedStateHandle()), 69).get() as SharingViewModel

            // The scan screen's analyzer, its callback the screen's: QR codes only, while active.
            val callback = object : ScanCallback {
                override val onCodeScanned: (String, String) -> Unit = { code, type ->
                    println("Scanned: $code ($type)")
                    scan.onQrCodeDetected(code, type)
                }
            }
            val analyzer = BarcodeAnalyzer(callback, false) { true }
            val frame = JpegFrame(qrJpeg(scooter.nr), 90)
            analyzer.analyze(frame)

            val closing = await { navigation.resultChannel.tryReceive().getOrNull() }
            println("Scan screen's request: $closing")
            println("Frame closed: ${frame.closed}")
            val result = ((closing as PopBackStackUpTo).result!!.value) as ScanCodeResult

            // The home's collector of ScanCodeNavigationResult hands the result to this handler.
            RequestRideCoroutine(home, home.viewModelScope, null).invoke(result, null)
            val next = await { navigation.resultChannel.tryReceive().getOrNull() }
            println("Home's next step: $next")
            println("Home's sharing flag: ${home.isSharing.value}")
        } finally {
            backend.stop()
        }
    }

    /** A QR code of [text], black on white, as a camera's JPEG frame. */
    private fun qrJpeg(text: String): ByteArray {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 480, 480)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
            bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    }

    private fun <T> await(read: () -> T?): T? {
        val until = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            read()?.let { return it }
            Thread.sleep(20)
        }
        return null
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
