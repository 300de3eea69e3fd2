package app.map.flow

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.location.Location
import androidx.core.graphics.ColorUtils
import app.map.animation.animateCircle
import app.map.animation.animateMarker
import helpers.LocationUtils.toLocation
import app.ui.payment.AndroidUtils.dpToPx
import app.util.toLatLng
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import tormevan.app.features.map.MapFragment

/**
 * The rider's location on the map host's map (kind 0 of the merged app.map.flow.MapEventCollector,
 * which MarkerUpdateJob runs on the location observer's last fix): the first fix adds the location
 * marker (MapFragmentState.overlay, which MapFragmentEmitter turns to the heading) and the accuracy
 * circle, later fixes move them. markerJob keeps the marker's animation, accuracyJob the circle's.
 */
class LocationMarkerCollector(
    val fragment: MapFragment,
    val markerJob: Ref.ObjectRef<Job?>,
    val scope: CoroutineScope,
    val accuracyJob: Ref.ObjectRef<Job?>,
) : FlowCollector<Location?> {

    /**
     * A null location is ignored. The first non-null fix creates the marker and the circle, and
     * later fixes move them.
     */
    override suspend fun emit(value: Location?) {
        val location = value ?: return
        val state = fragment.mapFragmentState
        if (state.overlay != null) {
            // Cancel any running animation first, so two animations never drive the same marker.
            markerJob.element?.cancel()
            val marker = state.overlay
            val newMarkerJob: Job?
            if (marker != null) {
                val duration = 500.toDuration(DurationUnit.MILLISECONDS)
                val startPosition = marker.position
                val rotation = marker.rotation
                val target = location.toLatLng()
                // Fixes more than 1 km away are jumped to instead of animated
                if (!(location.distanceTo(toLocation(startPosition)) > 1000f)) {
                    newMarkerJob = scope.launch {
                        animateMarker(duration, rotation, marker, startPosition, target)
                    }
                } else {
                    marker.position = target
                    newMarkerJob = null
                }
            } else {
                newMarkerJob = null
            }
            // Stored even when null, so a jump never leaves a stale job to be cancelled later.
            markerJob.element = newMarkerJob

            accuracyJob.element?.cancel()
            val circle = fragment.accuracyCircle
            val newAccuracyJob: Job?
            if (circle != null) {
                val center = circle.center
                val target = location.toLatLng()
                // Same 1 km rule as the marker: a far fix snaps the circle and sets its radius
                // straight to the new accuracy.
                if (location.distanceTo(toLocation(center)) > 1000f) {
                    circle.center = target
                    circle.radius = location.accuracy.toDouble()
                    newAccuracyJob = null
                } else {
                    val radius = circle.radius
                    newAccuracyJob = scope.launch {
                        animateCircle(circle, center, target, location, radius)
                    }
                }
            } else {
                newAccuracyJob = null
            }
            accuracyJob.element = newAccuracyJob
            return
        }

        // First fix: build the location marker and the accuracy circle in the app's colour
        val settings = fragment.mapRouter.dataStore.filterNotNull().first()
        // The colour is stored without the leading hash, so the hash is added here for parseColor.
        val color = Color.parseColor("#" + settings.primaryAppColor)
        val map = fragment.googleMap!!
        val context = fragment.requireContext()
        val markerOptions = MarkerOptions()
        markerOptions.position(location.toLatLng())
        val drawable = context.getDrawable(2131231389)!!
        drawable.setTint(color)
        drawable.setAlpha(150)
        // The icon is a square of 100 dp on each side; the anchor (0.5, 0.5) puts the dot on the fix.
        val size = dpToPx(100.0f, context).toInt()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The heading cone is only drawn when a rotation sensor is available
        if (fragment.lifecycleObserver.sensor != null) {
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
        val center = canvas.width / 2.0f
        // A glow wider than the white dot, fading from the app's colour to transparent.
        val glowRadius = center / 4.5f
        val glowPaint = Paint()
        glowPaint.setDither(true)
        glowPaint.setAntiAlias(true)
        glowPaint.setShader(RadialGradient(center, center, glowRadius, color, 0, Shader.TileMode.CLAMP))
        glowPaint.setAlpha(150)
        canvas.drawCircle(center, center, glowRadius, glowPaint)
        val dotPaint = Paint()
        // A white ring 2 dp wide around the coloured 14 dp dot.
        dotPaint.setColor(Color.WHITE)
        dotPaint.setStyle(Paint.Style.FILL)
        dotPaint.setDither(true)
        dotPaint.setAntiAlias(true)
        canvas.drawCircle(center, center, dpToPx(18.0f, context).toInt() / 2.0f, dotPaint)
        dotPaint.setColor(color)
        canvas.drawCircle(center, center, dpToPx(14.0f, context).toInt() / 2.0f, dotPaint)
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        markerOptions.anchor(0.5f, 0.5f)
        markerOptions.zIndex(999.0f)
        // A flat marker rotates with the map, so the rotation set from the heading stays tied to
        // the compass direction.
        markerOptions.flat(true)
        markerOptions.rotation(fragment.lifecycleObserver.azimuthFlow.value as Float)
        // Setting the marker makes every later fix take the animate path above.
        state.overlay = map.addMarker(markerOptions)

        val circleOptions = CircleOptions()
        circleOptions.center(location.toLatLng())
        circleOptions.radius(location.accuracy.toDouble())
        // An alpha of 25 out of 255 (about 10%) and no stroke: the circle shows as a faint fill.
        circleOptions.fillColor(ColorUtils.setAlphaComponent(color, 25))
        circleOptions.strokeWidth(0.0f)
        fragment.accuracyCircle = map.addCircle(circleOptions)
    }
}
