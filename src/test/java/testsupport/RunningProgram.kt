package testsupport

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.navigation.NavigationController
import backendstub.BackendServer
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import tormevan.app.RiderApplication
import tormevan.app.features.SecondActivity
import androidx.lifecycle.lifecycleScope

/*
 * The program run from its start under Robolectric as a phone runs it (tormevan.app's StartProgram,
 * SignedInStartProgram, RouteWalkProgram, RentalFlowProgram, ScanProgram and the tests that run
 * them): the backend's stand-in, SecondActivity launched, frames as the app's clock moves on with
 * the window drawn at each, a PNG of the window, the text on the screen and the routes shown.
 */

/**
 * Frames at a phone's 60 Hz, drawn as the app's clock moves on: Robolectric's choreographer
 * otherwise moves the clock itself at each frame, and a screen with an endless animation (the
 * map's, a loading indicator) keeps the main looper from ever being idle.
 */
fun framesAt60Hz() {
    composeFramesOnThisTestsChoreographer()
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
}

/**
 * Compose's main-thread dispatcher (AndroidUiDispatcher.Main) is made once in the JVM, and
 * keeps its "frame asked for" mark across tests: the frame callback that it gave the main
 * thread's Choreographer in an earlier test is gone with that test's frames, so it asks for no
 * frame again, and nothing waiting on one (the recomposer's frames) runs: the screens never
 * recompose. Its marks are cleared (it is pointed at this test's Choreographer, where that is
 * a new one) and its waiting work posted anew.
 */
fun composeFramesOnThisTestsChoreographer() {
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val type = AndroidUiDispatcher::class.java
    fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }
    synchronized(field("lock").get(main)!!) {
        if (main.choreographer !== Choreographer.getInstance()) field("choreographer").set(main, Choreographer.getInstance())
        field("scheduledTrampolineDispatch").setBoolean(main, false)
        field("scheduledFrameDispatch").setBoolean(main, false)
    }
    main.dispatch(EmptyCoroutineContext, Runnable {})
}

/**
 * With -Dlog, the app's log (Timber's debug tree on the platform log) is printed, so that failures
 * that the app catches and logs are seen.
 */
fun printAppLogWhenAsked() {
    if (System.getProperty("log") != null) {
        org.robolectric.shadows.ShadowLog.stream = System.out
        timber.log.Timber.plant(timber.log.Timber.DebugTree())
    }
}

/**
 * The backend's stand-in, seeded, with English texts (its languages hold no texts until a caller
 * puts some in; the screens draw once the texts have loaded), [prepare] run on it, then started
 * and the app pointed at it: before the application, which is created lazily, so that the DI's
 * Retrofit reads its address.
 */
fun startBackend(prepare: (BackendServer) -> Unit = {}): BackendServer {
    val backend = BackendServer()
    backend.seed()
    backend.putLanguage("EN", "English", mapOf("app_name" to "Rider"))
    // A language's texts for the hand-run programs (-Dtexts=CODE:NAME:key=text|key=text).
    System.getProperty("texts")?.split(':', limit = 3)?.let { (code, name, texts) -> backend.putLanguage(code, name, texts.split('|').associate { it.substringBefore('=') to it.substringAfter('=') }) }
    prepare(backend)
    backend.start()
    backend.pointApp()
    return backend
}

/** SecondActivity, the launcher activity, launched and resumed as a device launches it. */
fun launchSecondActivity(): ActivityController<SecondActivity> = Robolectric.buildActivity(SecondActivity::class.java).setup()

/**
 * The phone turned: a change of orientation, which SecondActivity doesn't take itself, so the
 * activity is recreated (its state saved, its view models kept) and the new one made visible.
 * Robolectric's recreate() can't run under [framesAt60Hz]: it asks for the new window's view root
 * after idling the looper once, and the window is attached only at the first frame, which the
 * paused choreographer draws when the clock moves on.
 */
fun rotate(controller: ActivityController<SecondActivity>) {
    val config = android.content.res.Configuration(controller.get().resources.configuration)
    val landscape = config.orientation != android.content.res.Configuration.ORIENTATION_LANDSCAPE
    config.orientation = if (landscape) android.content.res.Configuration.ORIENTATION_LANDSCAPE else android.content.res.Configuration.ORIENTATION_PORTRAIT
    config.screenWidthDp = config.screenHeightDp.also { config.screenHeightDp = config.screenWidthDp }
    controller.configurationChange(config).visible()
}

/**
 * The process ended while the app is in the background, and started again from the activity's
 * saved state: the state saved after the stop, written to a parcel and read back as the system
 * keeps it, the activity destroyed with its view models, and a new activity created and resumed
 * with the state read back. Robolectric keeps the application, whose singletons stay.
 */
fun recreateAfterProcessDeath(controller: ActivityController<SecondActivity>): ActivityController<SecondActivity> {
    val saved = android.os.Bundle()
    controller.pause().stop().saveInstanceState(saved).destroy()
    val parcel = android.os.Parcel.obtain()
    saved.writeToParcel(parcel, 0)
    parcel.setDataPosition(0)
    val restored = android.os.Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = SecondActivity::class.java.classLoader }
    parcel.recycle()
    return Robolectric.buildActivity(SecondActivity::class.java).setup(restored)
}

/**
 * The phone turned as -Drotate asks: turned ([rotate]) with "yes"; with "process" the app ended
 * in the background and opened again ([recreateAfterProcessDeath]). Gives the activity's controller.
 */
fun turn(controller: ActivityController<SecondActivity>): ActivityController<SecondActivity> =
    if (System.getProperty("rotate") == "process") recreateAfterProcessDeath(controller) else controller.also { rotate(it) }

/**
 * With -Dfail=once, [tap] runs first with the backend's stand-in down (the network gone for that
 * call): [settle] lets the app answer, the indicators still spinning are printed, the stand-in is
 * up again, the error's message is closed and [tap] runs once more. Gives the last tap's result.
 */
fun <T> failingOnce(backend: BackendServer, settle: (String) -> Unit, tap: () -> T): T {
    if (System.getProperty("fail") == "once") {
        backend.stop()
        println("   tapped with the network gone: " + tap())
        settle("network gone")
        val spinning = windows().flatMap { root -> semanticsNodes(root).filter { androidx.compose.ui.semantics.SemanticsProperties.ProgressBarRangeInfo in it.config }.map { root.javaClass.simpleName + " " + it.boundsInRoot } }
        println("   indicators spinning: $spinning")
        backend.start()
        // The error's message closed with its button, as the rider closes it.
        val ok = windows().flatMap { semanticsNodes(it) }.lastOrNull { node ->
            androidx.compose.ui.semantics.SemanticsActions.OnClick in node.config &&
                node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.any { it.text == "alert.ok" } == true
        }
        ok?.config?.get(androidx.compose.ui.semantics.SemanticsActions.OnClick)?.action?.invoke()
        settle("message closed: ${ok != null}")
    }
    return tap()
}

/**
 * Steps of the app's time on the main looper, the window that [window] gives drawn at each as a
 * device's renderer draws a frame: Compose measures, lays out and composes the content that waits
 * on layout (sheets, lazy lists) when it draws. Where [window] gives none, a step only runs the
 * looper.
 */
class WindowFrames(private val window: () -> View? = { null }) {
    private var bitmap: Bitmap? = null

    /** 100 ms of the app's time, the window drawn, then 20 ms of the machine's for the app's other threads. */
    fun step() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        draw()
        Thread.sleep(20)
    }

    fun idle(seconds: Int) = repeat(seconds * 10) { step() }

    /** Draws the window, once it is laid out, into a bitmap of its size. */
    fun draw() {
        val root = window() ?: return
        if (root.width <= 0 || root.height <= 0) return
        if (bitmap?.width != root.width || bitmap?.height != root.height) bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap!!))
    }

    /**
     * Runs the app for up to 20 s of its time, and at least 10 s of the machine's, until [read]
     * gives a value: a delay in a composition's effect (Compose's dispatcher times none of its own)
     * waits in the machine's time.
     */
    fun <T : Any> await(what: String, read: () -> T?): T {
        val end = System.nanoTime() + 10_000_000_000L
        var steps = 0
        while (steps++ < 200 || System.nanoTime() < end) {
            read()?.let { return it }
            step()
        }
        return read() ?: error("No $what after 20 s")
    }
}

/** Draws [root] into a PNG at [path] and returns its file. */
fun writePng(root: View, path: String): File {
    val bitmap = drawn(root)
    val png = File(path)
    png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return png
}

/**
 * The text on the screen below [view]: text views' text and the text of the accessibility nodes
 * (Compose's semantics), each node read once.
 */
fun screenTexts(view: View): List<String> {
    val out = mutableListOf<String>()
    if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
    val provider = view.accessibilityNodeProvider
    if (provider != null) collect(provider.createAccessibilityNodeInfo(View.NO_ID), provider, out, mutableSetOf())
    if (view is ViewGroup) for (i in 0 until view.childCount) out += screenTexts(view.getChildAt(i))
    return out
}

private fun collect(node: AccessibilityNodeInfo?, provider: AccessibilityNodeProvider, out: MutableList<String>, seen: MutableSet<Int>) {
    if (node == null) return
    node.text?.takeIf { it.isNotBlank() }?.let { out += it.toString() }
    for (i in 0 until node.childCount) {
        val childId = AccessibilityNodeInfo::class.java.getMethod("getChildId", Int::class.java).invoke(node, i) as Long
        val id = (childId shr 32).toInt()
        if (seen.add(id)) collect(provider.createAccessibilityNodeInfo(id), provider, out, seen)
    }
}

/** The root views of every window of the app (the activity's, its sheets', dialogs' and popups'). */
fun windows(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
}

/** The Compose semantics nodes drawn below [view]: merged as a tap meets them, or each one unmerged. */
fun semanticsNodes(view: View, merged: Boolean = true): List<SemanticsNode> =
    listOfNotNull(view as? RootForTest).flatMap { it.semanticsOwner.getAllSemanticsNodes(merged) } +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { semanticsNodes(group.getChildAt(it), merged) } } ?: emptyList())

/** The route that the root NavController shows. */
fun NavigationController.shownRoute(): String? = navController?.currentBackStackEntry?.destination?.route

/** The routes of the root NavController's back stack, the top last. */
fun NavigationController.backStackRoutes(): List<String?>? = navController?.currentBackStack?.value?.map { it.destination.route }

/** The view model of type [T] that the root back stack's entry of [route] holds. */
inline fun <reified T> viewModelOn(navigation: NavigationController, route: String): T? {
    val entry = navigation.navController?.currentBackStack?.value?.lastOrNull { it.destination.route == route } ?: return null
    val store = entry.viewModelStore
    return store.keys().map { store.get(it) }.filterIsInstance<T>().firstOrNull()
}

/** A clicked push naming [screen], as OneSignal hands it to the application's click listener. */
fun clickPush(application: RiderApplication, screen: String) {
    val notification = java.lang.reflect.Proxy.newProxyInstance(application.javaClass.classLoader, arrayOf(com.onesignal.notifications.INotification::class.java)) { _, method, _ ->
        if (method.name == "getAdditionalData") org.json.JSONObject().put("screen", screen) else null
    } as com.onesignal.notifications.INotification
    val click = java.lang.reflect.Proxy.newProxyInstance(application.javaClass.classLoader, arrayOf(com.onesignal.notifications.INotificationClickEvent::class.java)) { _, method, _ ->
        if (method.name == "getNotification") notification else null
    } as com.onesignal.notifications.INotificationClickEvent
    app.di3.NotificationClickHandler(androidx.lifecycle.ProcessLifecycleOwner.get().lifecycleScope, application).onClick(click)
}
