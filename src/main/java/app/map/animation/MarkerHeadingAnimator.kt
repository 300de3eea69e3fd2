/*
 * Moves a map marker from startPoint to endPoint in 16 ms frames while turning it from
 * baseRotation towards startHeading the shorter way round.
 */
package app.map.animation

import app.ui.payment.CameraUtils
import com.google.android.gms.maps.model.Marker as MarkerHolder
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay
import kotlin.time.Duration

private class MarkerHeadingAnimator(
    private val duration: Duration, private val startHeading: Int?, private val baseRotation: Float,
    private val marker: MarkerHolder, private val startPoint: LatLng, private val endPoint: LatLng) {

    suspend fun run() {
        // One step per 16 ms, with at least one step: 1000 ms gives 62 steps.
        val steps = (duration.inWholeMilliseconds / 16).coerceAtLeast(1L)
        val fraction = 1f / steps
        val heading = startHeading!!
        // Signed shortest turn from baseRotation towards the heading
        val clockwise = (heading.toFloat() - baseRotation + 360f) % 360f
        val counterClockwise = (baseRotation - heading.toFloat() + 360f) % 360f
        // Example: base 350 and heading 10 give clockwise 20 and counterclockwise 340, so bearing
        // is 20 and the last frame sets (350 + 20) % 360 = 10.
        val bearing = if (clockwise < counterClockwise) clockwise else -counterClockwise
        var i = 1L
        while (i <= steps) {
            marker.setPosition(CameraUtils.interpolate(fraction * i, startPoint, endPoint))
            bearing?.let {
                marker.setRotation((baseRotation + it * (fraction * i)) % 360)
            }
            delay(16L)
            if (i == steps) break
            i++
        }
    }
}
