package tormevan.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import backendstub.BackendServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import testsupport.HostedRiderApplication
import testsupport.PlayServicesOnDevice

/**
 * The program's start, run by scripts/start.sh rather than by the test command: the backend's
 * stand-in (started before the application, which is created lazily, so that the DI's Retrofit
 * reads its address), RiderApplication from the manifest as a device starts it, SecondActivity
 * launched, a PNG of its window written to target/start.png and the text on the screen printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = HostedRiderApplication::class, shadows = [PlayServicesOnDevice::class], instrumentedPackages = ["com.google.android.gms.common"])
class StartProgram {
    @Test
    fun start() {
        val backend = BackendServer()
        backend.seed()
        // The stand-in's languages hold no texts until a caller puts some in; the screens draw once
        // the texts have loaded.
        backend.putLanguage("EN", "English", mapOf("app_name" to "Rider"))
        backend.start()
        backend.pointApp()
        try {
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName("tormevan.app.features.SecondActivity") as Class<out Activity>
            val activity = Robolectric.buildActivity(activityClass).setup().get()
            // Five seconds of the app's time: the start data loads and the first route opens.
            repeat(50) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File(System.getProperty("start.png", "target/start.png"))
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Window written to ${png.absolutePath}")
            println("Text on the screen:")
            texts(root).forEach { println("  $it") }
        } finally {
            backend.stop()
        }
    }

    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        val provider = view.accessibilityNodeProvider
        if (provider != null) collect(provider.createAccessibilityNodeInfo(View.NO_ID), provider, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }

    private fun collect(node: AccessibilityNodeInfo?, provider: android.view.accessibility.AccessibilityNodeProvider, out: MutableList<String>) {
        if (node == null) return
        node.text?.takeIf { it.isNotBlank() }?.let { out += it.toString() }
        for (i in 0 until node.childCount) {
            val childId = AccessibilityNodeInfo::class.java.getMethod("getChildId", Int::class.java).invoke(node, i) as Long
            collect(provider.createAccessibilityNodeInfo((childId shr 32).toInt()), provider, out)
        }
    }
}
