package app.ui.components

import app.ui.payment.visibleSpanMeters
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.awaitCancellation
import tormevan.rider.data.app.RiderSettings

/**
 * Whether the taxi map may show its vehicles now: half the visible map's height in metres is not
 * above the settings' hide_taxi_pins_if_radius_above_meters (strictly greater hides them, as in
 * app.taxi.SettingsFlowCollector).
 */
suspend fun GoogleMap.awaitVehiclesEnabled(settings: RiderSettings): Boolean =
    !(visibleSpanMeters(this) > settings.hideTaxiPinsIfRadiusAboveMeters)

/**
 * Calls [onIdle] each time the camera of this map comes to rest, until the calling coroutine is
 * cancelled; the idle listener is removed then.
 */
suspend fun GoogleMap.awaitCameraIdle(onIdle: () -> Unit) {
    setOnCameraIdleListener { onIdle() }
    try {
        awaitCancellation()
    } finally {
        setOnCameraIdleListener(null)
    }
}
