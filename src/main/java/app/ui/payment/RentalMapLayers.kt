package app.ui.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.booking.ui.ZoneBadgeSyncLambda
import app.map.flow.ZoneOverlayManager
import app.overlay.ZoneRenderer
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import tormevan.rider.database.zone.ZoneEntity

/**
 * The rental map's zones: once [zones] are known, the zones' badges are drawn by [renderer] and
 * every zone is synced as an overlay by the manager that [overlayManager] gives. Runs again when
 * the map, the zones or [revision] change; its body is app.booking.ui.ZoneBadgeSyncLambda.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MapZonesLayer(
    map: GoogleMap,
    overlayManager: () -> ZoneOverlayManager,
    renderer: ZoneRenderer,
    zones: List<ZoneEntity>?,
    revision: Int
) {
    val context = LocalContext.current
    LaunchedEffect(map, zones, revision) {
        (ZoneBadgeSyncLambda(zones, overlayManager, renderer, map, context, null) as suspend CoroutineScope.() -> Unit)()
    }
}

/**
 * Calls [onEvent] on every lifecycle event of [lifecycle] (the map's host) until the calling
 * coroutine is cancelled; the rental map counts these to draw its zones again once the map is
 * recreated.
 */
suspend fun GoogleMap.observeLifecycle(lifecycle: Lifecycle, onEvent: () -> Unit) {
    val observer = LifecycleEventObserver { _, _ -> onEvent() }
    lifecycle.addObserver(observer)
    try {
        awaitCancellation()
    } finally {
        lifecycle.removeObserver(observer)
    }
}
