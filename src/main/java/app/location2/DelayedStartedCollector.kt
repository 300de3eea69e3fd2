package app.location2

import app.render.MapScope
import androidx.compose.runtime.MutableLongState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay

suspend fun delayedStartedCollector(
    maxLeadTimeMs: Long,
    lifecycle: Lifecycle,
    clock: MutableLongState,
    subscriber: MapScope,
    onTaxiOverlay: () -> Unit,
) {
    // When the clock is within 20 ms of maxLeadTimeMs, wait 20 ms first. For example, with max 100
    // and clock 90, 80 < 90, so it delays.
    if (maxLeadTimeMs - 20L < clock.longValue) {
        delay(20L)
    }
    // The block restarts on every entry to STARTED and is cancelled on stop, so the scaler only
    // runs while visible.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        VehicleMarkerScaler(
            subscriber = subscriber,
            onTaxiOverlay = onTaxiOverlay,
            clock = clock
        )
    }
}
