/*
 * Slides a map circle from startPoint to endPoint in 16 ms frames over about 500 ms, setting its
 * radius on each frame from the location's accuracy and baseAccuracy.
 */
package app.map.animation

import app.ui.payment.CameraUtils
import com.google.android.gms.maps.model.Circle as MapController
import com.google.android.gms.maps.model.LatLng
import android.location.Location
import kotlinx.coroutines.delay

private class RouteAnimationCoroutine(
    private val marker: MapController, private val startPoint: LatLng, private val endPoint: LatLng,
    private val location: Location, private val baseAccuracy: Double) {

    suspend fun run() {
        // Integer division gives 31 steps, so the slide lasts about 496 ms.
        val steps = 500L / 16
        val fraction = 1f / steps
        var i = 1L
        while (i <= steps) {
            marker.setCenter(CameraUtils.interpolate(fraction * i, startPoint, endPoint))
            marker.setRadius(
                (location.accuracy - baseAccuracy) * fraction + baseAccuracy)
            delay(16L)
            if (i == steps) break
            i++
        }
    }
}

/** Moves [circle] from [startPoint] to [endPoint] in 500 ms, its radius a step towards [location]'s accuracy. */
suspend fun animateCircle(circle: MapController, startPoint: LatLng, endPoint: LatLng, location: Location, baseAccuracy: Double) =
    RouteAnimationCoroutine(circle, startPoint, endPoint, location, baseAccuracy).run()
