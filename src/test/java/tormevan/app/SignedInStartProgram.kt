package tormevan.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import app.map.MapViewModel
import app.navigation.NavigationController
import backendstub.BackendServer
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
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

/**
 * The program's start for a rider who has signed in, run alone rather than with the test command
 * (`mvn -B -o -q test -Dtest=SignedInStartProgram -Dsurefire.failIfNoSpecifiedTests=false`): the
 * backend's stand-in, the application from the manifest, a rider signed up and signed in through
 * the application's own AuthRepository, then SecondActivity launched. It prints the route that the
 * root NavController shows, the failures on the main thread and the text on the screen. The system
 * property `flow` (SHARING, RENTAL or TAXI) puts that flow first in the stand-in's settings.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = HostedRiderApplication::class, shadows = [PlayServicesOnDevice::class], instrumentedPackages = ["com.google.android.gms.common"])
class SignedInStartProgram {
    @Test
    fun start() {
        // The app's log (Timber's debug tree on the platform log) is printed, so that failures that
        // the app catches and logs are seen.
        org.robolectric.shadows.ShadowLog.stream = System.out
        timber.log.Timber.plant(timber.log.Timber.DebugTree())
        // Frames at a phone's 60 Hz, drawn as the app's clock moves on: Robolectric's choreographer
        // otherwise moves the clock itself at each frame, and the map's endless animations keep
        // the main looper from ever being idle.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val backend = BackendServer()
        backend.seed()
        backend.putLanguage("EN", "English", mapOf("app_name" to "Rider"))
        System.getProperty("flow")?.let { flow -> flowFirst(backend, flow) }
        backend.start()
        backend.pointApp()
        try {
            val application = ApplicationProvider.getApplicationContext<RiderApplication>()
            val auth = application.sessionHolder
            runBlocking {
                val sent = auth.requestCode("61234567", "+370", false, "private-key")
                auth.verifyPhone(sent.phoneToken!!, backend.smsCode(sent.phoneToken), "private-key")
                auth.registerUser("rider@example.com", "Rider", emptyList(), true, sent.phoneToken)
                auth.login(sent.phoneToken!!)
            }
            println("Signed in")
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName("tormevan.app.features.SecondActivity") as Class<out Activity>
            val activity = Robolectric.buildActivity(activityClass).setup().get()
            val navigation = (application.generatedComponent() as AppComponent).provider12.get() as NavigationController
            val routes = mutableListOf<String?>()
            // Ten seconds of the app's time: the start data loads, the splash decides and the route
            // it sends the rider to opens.
            val root = activity.window.decorView
            var bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            repeat(100) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                // A frame drawn as a device's renderer draws it: Compose measures, lays out and
                // composes the content that waits on layout (sheets, lazy lists) when it draws.
                if (bitmap.width != root.width && root.width > 0) bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                Thread.sleep(20)
                val route = navigation.navController?.currentBackStackEntry?.destination?.route
                if (routes.lastOrNull() != route) routes += route
                if (it % 10 == 0) println("${it / 10} s: $route")
            }
            println("Routes: $routes")
            println("Current route: ${navigation.navController?.currentBackStackEntry?.destination?.route}")
            println("Back stack: ${navigation.navController?.currentBackStack?.value?.map { it.destination.route }}")
            println("Failures on the main thread: ${HostedRiderApplication.mainThreadFailures.size}")
            HostedRiderApplication.mainThreadFailures.forEach { it.printStackTrace(System.out) }
            val home = navigation.navController?.currentBackStack?.value?.lastOrNull { it.destination.route == "homeRoute" }
            val map = home?.viewModelStore?.let { store -> store.keys().map { store.get(it) } }?.filterIsInstance<MapViewModel>()?.firstOrNull()
            println("Home's view models: ${home?.viewModelStore?.keys()}")
            println("Control flows: ${map?.device?.dataStore?.value?.controlFlows?.map { it.type }}")
            println("Flow shown: ${map?.application?.subscription}")
            root.draw(Canvas(bitmap))
            val png = File(System.getProperty("start.png", "target/signed-in-start.png"))
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Window written to ${png.absolutePath}")
            println("Text on the screen:")
            texts(activity.window.decorView).forEach { println("  $it") }
        } finally {
            backend.stop()
        }
    }

    /**
     * Puts [flow] first among the control flows of the stand-in's settings: the home screen shows
     * the first one while the rider has nothing running.
     */
    private fun flowFirst(backend: BackendServer, flow: String) {
        @Suppress("UNCHECKED_CAST")
        val flows = backend.data.settings["flow"] as List<Map<String, Any?>>
        backend.putSettings(mapOf("flow" to flows.sortedBy { it["type"] != flow }))
        println("Flow first: $flow")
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
