package tormevan.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.HostedRiderApplication
import testsupport.LocationOnDevice
import testsupport.MapsOnDevice
import testsupport.PlayServicesOnDevice
import testsupport.WindowFrames
import testsupport.controlsOnScreen
import testsupport.describe
import testsupport.framesAt60Hz
import testsupport.launchSecondActivity
import testsupport.layoutFaults
import testsupport.semanticsNodes
import testsupport.shownRoute
import testsupport.signUpAndSignIn
import testsupport.startBackend
import testsupport.touch
import testsupport.windows
import testsupport.words

/**
 * The screens as a rider meets them on a phone of 360 by 740 dp, followed by touch from the
 * program's start: each screen's controls with their size and place, what keeps one from use
 * (testsupport.layoutFaults) and a PNG of the screen (target/layout-walk/N.png, or -Dpngs=DIR).
 * From each screen not met before, every control is touched in turn, up to -Ddepth touches from
 * the start (3); the back key, or the start made anew and the touches given again, bring the rider
 * back. -Dsigned starts with a rider signed in (the home), -Droute=ROUTE opens that route (with
 * its arguments) over the start, -Dpath=A>B touches those controls first, -Dskip=REGEX leaves the
 * controls whose words match it untouched. Run alone:
 * `mvn -B -q test -Dtest=LayoutWalkProgram -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = HostedRiderApplication::class, qualifiers = "w360dp-h740dp", shadows = [PlayServicesOnDevice::class, MapsOnDevice::class, MapsOnDevice.Module::class, LocationOnDevice::class], instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.maps", "com.google.android.gms.location"])
class LayoutWalkProgram {
    private lateinit var controller: ActivityController<*>
    private lateinit var frames: WindowFrames
    private val met = mutableSetOf<String>()
    private var shown = 0
    private val pngs = File(System.getProperty("pngs", "target/layout-walk")).apply { mkdirs() }
    private val depth = System.getProperty("depth", "3").toInt()
    private val skip = Regex(System.getProperty("skip", "logout|delete|remove|log.out|sign.out"), RegexOption.IGNORE_CASE)
    private val start = System.getProperty("path", "").split('>').filter { it.isNotEmpty() }
    private val faults = mutableMapOf<String, MutableList<String>>()

    @Test
    fun walk() {
        framesAt60Hz()
        val backend = startBackend { it.putSettings(mapOf("show_subscription_in_sidebar" to true, "show_loyalty_in_sidebar" to true)) }
        try {
            val application = ApplicationProvider.getApplicationContext<RiderApplication>()
            if (System.getProperty("signed") != null) runBlocking {
                signUpAndSignIn(application.sessionHolder, backend)
                application.sessionHolder.loadUser()
            }
            launch(start)
            explore(start)
        } finally {
            println("FAULTS by screen:")
            faults.forEach { (screen, list) -> println("  $screen"); list.forEach { println("    $it") } }
            backend.stop()
        }
    }

    private fun navigation() = ApplicationProvider.getApplicationContext<RiderApplication>().sessionHolder.events

    /** Where the rider is: the route, and the window on top with its first words and how many it shows. */
    private fun key(): String {
        val top = windows().last()
        val shown = semanticsNodes(top).flatMap { words(it) }.filter { it.isNotBlank() }
        return "${navigation().shownRoute()}|${top.javaClass.simpleName}|${shown.firstOrNull()}|${shown.size}"
    }

    private fun launch(path: List<String>) {
        if (::controller.isInitialized) runCatching { controller.pause().stop().destroy() }
        controller = launchSecondActivity()
        frames = WindowFrames { (controller.get() as android.app.Activity).window.decorView }
        frames.idle(8)
        System.getProperty("route")?.let { navigation().navigate(app.navigation.NavigateTo(it, null, null)); frames.idle(3) }
        for (label in path) {
            val node = clickables().firstOrNull { label(it) == label } ?: return println("  (replay: no $label at ${key()})")
            touch(windows().last(), node)
            frames.idle(2)
        }
    }

    private fun label(node: SemanticsNode) = words(node).joinToString("|").ifEmpty { "(${node.boundsInWindow.left.toInt()},${node.boundsInWindow.top.toInt()})" }

    /** The controls that a tap on the top window meets. */
    private fun clickables(): List<SemanticsNode> = semanticsNodes(windows().last()).filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config }

    private fun explore(path: List<String>) {
        val here = key()
        if (!met.add(here)) return
        report(path, here)
        if (path.size >= depth) return
        val labels = clickables().map { label(it) }.distinct()
        for (label in labels) {
            if (skip.containsMatchIn(label)) continue
            if (key() != here) launch(path)
            if (key() != here) return println("  (could not come back to $here)")
            val node = clickables().firstOrNull { label(it) == label } ?: continue
            touch(windows().last(), node)
            frames.idle(2)
            if (key() == here) continue
            explore(path + label)
            repeat(3) {
                if (key() == here) return@repeat
                windows().last().let { top -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } }
                frames.idle(1)
            }
        }
    }

    private fun report(path: List<String>, here: String) {
        val density = windows().first().resources.displayMetrics.density
        shown++
        println("SCREEN $shown: $here, by ${path.joinToString(" > ").ifEmpty { "(start)" }}")
        controlsOnScreen().forEach { (root, node) -> println("  ${root.javaClass.simpleName}: ${describe(node, density)}") }
        val found = layoutFaults()
        found.forEach { println("  FAULT $it") }
        if (found.isNotEmpty()) faults["$shown $here"] = found.toMutableList()
        val metrics = windows().first().resources.displayMetrics
        val screen = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screen)
        for (root in windows().filter { it.visibility == View.VISIBLE && it.width > 0 }) {
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); root.draw(canvas); canvas.restore()
        }
        File(pngs, "$shown.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
