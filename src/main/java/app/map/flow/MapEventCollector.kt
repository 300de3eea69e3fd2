/*
 * Routes values from several flows through one FlowCollector whose behaviour is picked by kind.
 * Kind 0 builds the location marker and accuracy circle on the first fix and moves them on later
 * fixes. Kind 1 cancels and joins the previous job before launching a new one for each value. Kind
 * 2 performs navigation commands, kind 3 counts press, hover and focus interactions, kind 4 fits
 * the camera to a taxi route, and any other kind handles a Boolean value. Kinds 0 and 1 keep
 * running jobs in Ref.ObjectRef holders shared with the caller, cancelling the stored job before
 * storing its replacement.
 */
package app.map.flow

import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.location.Location
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.State
import androidx.core.graphics.ColorUtils
import androidx.navigation.NavController
import app.map.animation.animateCircle
import app.map.animation.animateMarker
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.MarkerOptions
import crash.CrashLog
import java.net.URLDecoder
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import log.LogTree
import logging.Logs
import navigation.Logout
import app.navigation.NavigateTo
import navigation.NavigateUp
import navigation.NavigationCommand
import navigation.Navigator
import app.navigation.PopBackStackUpTo
import app.navigation.StartActivity
import tormevan.app.features.map.MapFragment
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess
import taxi.TaxiRouteMapper
import util.dpToPx
import util.findActivity
import util.fitCamera
import util.toLatLng
import util.toLocation

/**
 * The four untyped slots carry different objects per kind and are cast inside emit, so a collector
 * must be built with objects matching its kind; a mismatched non-null object makes the cast throw
 * ClassCastException.
 */
class MapEventCollector(val source: Any?, val holder: Any?, val extra: Any?, val scope: Any?, val kind: Int) :
    FlowCollector<Any?> {

    /**
     * Kind 1: holder keeps the job launched for the latest value, and source and extra are passed
     * together with each value to Fh.j_2 to build that job's block.
     */
    constructor(holder: Ref.ObjectRef<Job?>, scope: CoroutineScope, source: Fh.m_2<*, *>, extra: FlowCollector<*>) : this(source, holder, extra, scope, 1)

    /**
     * Kind 0: holder and extra keep the marker and accuracy-circle animation jobs across
     * emissions.
     */
    constructor(source: MapFragment, holder: Ref.ObjectRef<Job?>, scope: CoroutineScope, extra: Ref.ObjectRef<Job?>) : this(source, holder, extra, scope, 0)

    /**
     * Null fixes are ignored. While the fragment has no location marker, the fix builds the marker
     * and circle. After that, each fix moves both, animating over 500 ms when the fix is within
     * 1000 m and jumping otherwise. A move of exactly 1000 m still animates.
     */
    suspend fun updateLocation(location: Location?) {
        if (location == null) return
        val fragment = source as MapFragment
        if (fragment.locationMarkerHolder.marker != null) {
            val markerJob = holder as Ref.ObjectRef<Job?>
            // The previous animation is cancelled before a new one starts, so only the latest job
            // in the holder moves the marker.
            markerJob.element?.cancel()
            val marker = fragment.locationMarkerHolder.marker
            val coroutineScope = scope as CoroutineScope
            val newMarkerJob: Job?
            if (marker != null) {
                val duration = 500.toDuration(DurationUnit.MILLISECONDS)
                val startPosition = marker.position
                val rotation = marker.rotation
                val target = toLatLng(location)
                // Fixes more than 1 km away are jumped to instead of animated
                if (!(location.distanceTo(toLocation(startPosition)) > 1000f)) {
                    newMarkerJob = coroutineScope.launch {
                        animateMarker(duration, rotation, marker, startPosition, target)
                    }
                } else {
                    marker.position = target
                    newMarkerJob = null
                }
            } else {
                newMarkerJob = null
            }
            // The holder is always overwritten, so the next fix cancels this job.
            markerJob.element = newMarkerJob

            val accuracyJob = extra as Ref.ObjectRef<Job?>
            accuracyJob.element?.cancel()
            val circle = fragment.accuracyCircle
            val newAccuracyJob: Job?
            if (circle != null) {
                val center = circle.center
                val target = toLatLng(location)
                // This uses the same 1000 m threshold as the marker, but measured from the
                // circle's own center. A jump also resets the radius to the fix's accuracy in
                // meters. The animated path passes the current radius and the whole fix to
                // animateCircle.
                if (location.distanceTo(toLocation(center)) > 1000f) {
                    circle.center = target
                    circle.radius = location.accuracy.toDouble()
                    newAccuracyJob = null
                } else {
                    val radius = circle.radius
                    newAccuracyJob = coroutineScope.launch {
                        animateCircle(circle, center, target, location, radius)
                    }
                }
            } else {
                newAccuracyJob = null
            }
            accuracyJob.element = newAccuracyJob
            return
        }

        // First fix: build the location marker and the accuracy circle
        val settings = fragment.settingsRepository.settings().filterNotNull().first()
        val color = Color.parseColor("#" + settings.primaryColor)
        val markerHolder = fragment.locationMarkerHolder
        val map = fragment.googleMap
        val markerOptions = MarkerOptions()
        markerOptions.position(toLatLng(location))
        val drawable = fragment.requireContext().getDrawable(2131231389)!!
        drawable.setTint(color)
        drawable.setAlpha(150)
        // The icon is a square bitmap 100 dp on each side; the glow and dots below are all
        // centered in it.
        val size = dpToPx(100.0f, fragment.requireContext()).toInt()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The heading drawable is only drawn when a rotation sensor is available
        if (fragment.headingProvider.rotationSensor != null) {
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
        val center = canvas.width / 2.0f
        // Example: if dpToPx gives 300 px, center is 150 and glowRadius is about 33.3 px.
        val glowRadius = center / 4.5f
        val glowPaint = Paint()
        glowPaint.setDither(true)
        glowPaint.setAntiAlias(true)
        val tileMode = Shader.TileMode.CLAMP
        // The glow fades from the primary color at the center to fully transparent at glowRadius.
        // The circle drawn with it stops at that radius, so CLAMP never shows.
        glowPaint.setShader(RadialGradient(center, center, glowRadius, color, 0, tileMode))
        glowPaint.setAlpha(150)
        canvas.drawCircle(center, center, glowRadius, glowPaint)
        val dotPaint = Paint()
        dotPaint.setColor(-1)
        dotPaint.setStyle(Paint.Style.FILL)
        dotPaint.setDither(true)
        dotPaint.setAntiAlias(true)
        // A white dot 18 dp across is drawn, then a 14 dp dot in the primary color on top, leaving
        // a 2 dp white ring. Pixel sizes are truncated to Int before halving.
        canvas.drawCircle(center, center, dpToPx(18.0f, fragment.requireContext()).toInt() / 2.0f, dotPaint)
        val innerRadius = dpToPx(14.0f, fragment.requireContext()).toInt() / 2.0f
        dotPaint.setColor(color)
        canvas.drawCircle(center, center, innerRadius, dotPaint)
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        // Anchoring at the center puts the dot on the fix. flat keeps the icon lying on the map,
        // so its rotation is relative to the map. zIndex 999 draws it above markers with a lower
        // z.
        markerOptions.anchor(0.5f, 0.5f)
        markerOptions.zIndex(999.0f)
        markerOptions.flat(true)
        markerOptions.rotation(fragment.headingProvider.heading.value)
        // Once the holder has a marker, later fixes take the update path instead of rebuilding.
        markerHolder.marker = map.addMarker(markerOptions)

        val circleOptions = CircleOptions()
        circleOptions.center(toLatLng(location))
        circleOptions.radius(location.accuracy.toDouble())
        // A fill alpha of 25 of 255 is roughly 10% opacity, and zero stroke width leaves the
        // circle without an outline.
        circleOptions.fillColor(ColorUtils.setAlphaComponent(color, 25))
        circleOptions.strokeWidth(0.0f)
        fragment.accuracyCircle = fragment.googleMap.addCircle(circleOptions)
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> updateLocation(value as Location?)

            1 -> {
                // Each value first cancels the previous job with Fh.p_2() as the cause and waits
                // for it to finish. Because of this, jobs launched here never overlap.
                val previousJob = (holder as Ref.ObjectRef<Job?>).element
                if (previousJob != null) {
                    previousJob.cancel(Fh.p_2())
                    previousJob.join()
                }
                val jobRef = holder as Ref.ObjectRef<Job?>
                val collector = extra as FlowCollector<Any?>
                val transform = source as Fh.m_2<*, *>
                // UNDISPATCHED runs the new block on the caller's thread until its first
                // suspension, before emit returns.
                jobRef.element = (scope as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = Fh.j_2(transform, collector, value, null) as suspend CoroutineScope.() -> Unit,
                )
            }

            2 -> {
                val command = value as NavigationCommand
                val context = holder as Context
                val navController = source as NavController
                when (command) {
                    is NavigateTo -> {
                        val route = command.route
                        val skipIfRouteInBackStack = command.skipIfRouteInBackStack
                        // Nothing to do when that route is already on the back stack
                        if (skipIfRouteInBackStack != null) {
                            // Only each entry's destination route string is compared. A match
                            // returns before anything is logged or navigated.
                            val existing = navController.currentBackStack.value.firstOrNull {
                                it.destination.route == skipIfRouteInBackStack
                            }
                            if (existing != null) return
                        }
                        val navOptions = command.navOptions
                        val options = if (navOptions != null) {
                            "popUpToRoute=" + navOptions.popUpToRoute + ", singleTop=" + navOptions.shouldLaunchSingleTop() +
                                ", restoreState=" + navOptions.shouldRestoreState()
                        } else {
                            null
                        }
                        // The route is URL-decoded only for the log text; navigate receives it
                        // unchanged.
                        val message = "NavigateTo(route=" + URLDecoder.decode(route, "utf-8") + ", NavOptions(" + options + ")}"
                        Logs.tree.tag("Navigator")
                        LogTree.prepare()
                        CrashLog.getInstance().log("Navigator | $message")
                        navController.navigate(route, navOptions)
                    }

                    NavigateUp -> {
                        Logs.tree.tag("Navigator")
                        LogTree.prepare()
                        CrashLog.getInstance().log("Navigator | NavigateUp")
                        navController.navigateUp()
                    }

                    is PopBackStackUpTo -> {
                        val navigator = scope as Navigator
                        val route = command.route
                        val inclusive = command.inclusive
                        val saveState = command.saveState
                        val message = "PopBackStackUpTo(route=" + URLDecoder.decode(route, "utf-8") + ", inclusive=" + inclusive +
                            ", saveState=" + saveState
                        Logs.tree.tag("Navigator")
                        LogTree.prepare()
                        CrashLog.getInstance().log("Navigator | $message")
                        // The result is handled after the pop, so currentBackStackEntry below is
                        // whichever entry is left on top.
                        navController.popBackStack(route, inclusive, saveState)
                        val result = command.result
                        if (result != null) {
                            val resultValue = result.value
                            val key = result.key
                            // With a non-inclusive pop and a result route, the result goes to the
                            // navigator as pending and the branch returns. Otherwise it is written
                            // into the savedStateHandle of the current entry, and dropped if there
                            // is none. Example: inclusive = true always takes the savedStateHandle
                            // path.
                            if (!inclusive) {
                                val resultRoute = result.route
                                if (resultRoute != null) {
                                    navigator.setPendingResult(key, resultRoute, resultValue)
                                    return
                                }
                            }
                            val entry = navController.currentBackStackEntry
                            if (entry != null) {
                                val entryRoute = entry.destination.route
                                val resultMessage = "setResult: key=" + key + ", value=" + resultValue + ", route=" + entryRoute
                                Logs.tree.tag("Navigator")
                                LogTree.prepare()
                                CrashLog.getInstance().log("Navigator | $resultMessage")
                                entry.savedStateHandle[key] = resultValue
                            }
                        }
                    }

                    is StartActivity -> {
                        try {
                            // Only ActivityNotFoundException is caught, and it is handed to the
                            // command's own handler with the context. The intent is started on
                            // findActivity(context).
                            val intent = command.createIntent(context)
                            val message = "StartActivity(intent=$intent)"
                            Logs.tree.tag("Navigator")
                            LogTree.prepare()
                            CrashLog.getInstance().log("Navigator | $message")
                            findActivity(context).startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            command.onActivityNotFound(e, context)
                        }
                    }

                    Logout -> {
                        val navigator = scope as Navigator
                        Logs.tree.tag("Navigator")
                        LogTree.prepare()
                        CrashLog.getInstance().log("Navigator | Logout")
                        // extra holds the NavigateTo used as the logout destination. Navigation
                        // happens first, then onLogout is launched in the navigator's own scope
                        // rather than this collector's.
                        val logoutDestination = extra as NavigateTo
                        navController.navigate(logoutDestination.route, logoutDestination.navOptions)
                        navigator.scope.launch { navigator.onLogout() }
                    }
                }
            }

            3 -> {
                val interaction = value as Interaction
                val focusCount = extra as Ref.IntRef
                val hoverCount = holder as Ref.IntRef
                val pressCount = source as Ref.IntRef
                // Each start interaction increments its counter and each matching end decrements
                // it; Release and Cancel both end a press. Example: two presses and one release
                // leave pressCount at 1, so pressed stays true. Other interaction types change no
                // counter.
                when (interaction) {
                    is PressInteraction.Press -> pressCount.element++
                    is PressInteraction.Release -> pressCount.element--
                    is PressInteraction.Cancel -> pressCount.element--
                    is HoverInteraction.Enter -> hoverCount.element++
                    is HoverInteraction.Exit -> hoverCount.element--
                    is FocusInteraction.Focus -> focusCount.element++
                    is FocusInteraction.Unfocus -> focusCount.element--
                }
                val pressed = pressCount.element > 0
                val hovered = hoverCount.element > 0
                val focused = focusCount.element > 0
                val node = scope as c0.E_2
                // node.o, node.p and node.q are written only when they differ from the new flags.
                // o1.f_2.m is called on the node at most once per interaction, and only if any
                // flag changed.
                var invalidateNeeded = false
                if (node.o != pressed) {
                    node.o = pressed
                    invalidateNeeded = true
                }
                if (node.p != hovered) {
                    node.p = hovered
                    invalidateNeeded = true
                }
                if (node.q != focused) {
                    node.q = focused
                    invalidateNeeded = true
                }
                if (invalidateNeeded) {
                    o1.f_2.m(node)
                }
            }

            4 -> {
                // Nothing happens when toRoute returns null or the map state holds no map.
                // Otherwise the camera is fitted to the route points with 90 dp padding, and extra
                // is the Context used for the conversion.
                val taxiClasses = (holder as State<TaxiClassesResponseSuccess?>).value
                val route = (source as TaxiRouteMapper).toRoute(taxiClasses)
                if (route != null) {
                    val map = (scope as State<GoogleMap?>).value
                    if (map != null) {
                        val padding = dpToPx(90.0f, extra as Context).toInt()
                        fitCamera(map, route.points, padding)
                    }
                }
            }

            else -> {
                // Any kind other than 0 to 4 treats the value as a Boolean. p0.b0_2.n is called
                // only when it is true and state.b() returns true, passing the text field's j()
                // value and its b field. Every other case calls p0.b0_2.j with the state.
                val focused = value as Boolean
                val state = source as p0.g0_2
                if (focused && state.b()) {
                    val textField = extra as t0.J_2
                    val textFieldValue = textField.j()
                    val imeOptions = textField.b
                    p0.b0_2.n(holder as D1.E_2, state, textFieldValue, scope as D1.n, imeOptions)
                } else {
                    p0.b0_2.j(state)
                }
            }
        }
    }
}
