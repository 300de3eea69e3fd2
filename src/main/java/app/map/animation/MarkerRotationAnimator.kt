package app.map.animation

import app.ui.payment.CameraUtils
import com.google.android.gms.maps.model.Marker as MapInterface
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay
import kotlin.time.Duration

private class MarkerRotationAnimator(
    private val duration: Duration, private val startRotation: Float, private val marker: MapInterface,
    private val startPoint: LatLng, private val endPoint: LatLng) {

    suspend fun run() {
        // A duration under 16 ms still gives one step, so the marker reaches the end point.
        val steps = (duration.inWholeMilliseconds / 16).coerceAtLeast(1L)
        val fraction = 1f / steps
        var i = 1L
        while (i <= steps) {
            marker.setPosition(CameraUtils.interpolate(fraction * i, startPoint, endPoint))
            // bearing is always null, so rotation is never applied here.
            val bearing: Float? = null
            if (bearing != null) marker.setRotation((startRotation + bearing * (fraction * i)) % 360)
            delay(16L)
            if (i == steps) break
            i++
        }
    }
}

/** Moves [marker] from [startPoint] to [endPoint] over [duration] in 16 ms frames. */
suspend fun animateMarker(duration: Duration, startRotation: Float, marker: MapInterface, startPoint: LatLng, endPoint: LatLng) =
    MarkerRotationAnimator(duration, startRotation, marker, startPoint, endPoint).run()
