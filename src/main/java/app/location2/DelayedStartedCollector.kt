/*
 * Waits briefly when the clock is close to the lead-time limit, then runs a VehicleMarkerScaler
 * over the map each time the lifecycle reaches STARTED. DelayedStartedCollector holds the same
 * arguments, so the call can be handed over as a suspend (CoroutineScope) -> Unit effect block.
 */
package app.location2

import com.google.android.gms.maps.GoogleMap as MapScope
import androidx.compose.runtime.MutableLongState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

suspend fun delayedStartedCollector(
    maxLeadTimeMs: Long,
    lifecycle: Lifecycle,
    clock: MutableLongState,
    subscriber: MapScope,
    onTaxiOverlay: () -> Unit,
) {
    // The 20 ms wait happens only near the limit: with maxLeadTimeMs 1000 and the clock at 990,
    // 980 < 990 so it delays; with the clock at 980 it starts at once.
    if (maxLeadTimeMs - 20L < clock.longValue) {
        delay(20L)
    }
    // The block builds a new VehicleMarkerScaler on every start and runs it as a suspend block,
    // and repeatOnLifecycle cancels it whenever the lifecycle drops below STARTED.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        (VehicleMarkerScaler(
            subscriber,
            onTaxiOverlay,
            clock,
            null
        ) as suspend CoroutineScope.() -> Unit)()
    }
}

/**
 * [delayedStartedCollector] as the effect block that the taxi vehicles layer
 * (app.ui.components.MapComposables.MapContent) launches; [completion] is the compiled coroutine's
 * completion slot, which its caller passes as null.
 */
class DelayedStartedCollector(
    private val maxLeadTimeMs: Long,
    private val lifecycle: Lifecycle,
    private val clock: MutableLongState,
    private val subscriber: MapScope,
    private val onTaxiOverlay: () -> Unit,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Each invocation repeats the delay check and the lifecycle loop with the stored values.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        delayedStartedCollector(maxLeadTimeMs, lifecycle, clock, subscriber, onTaxiOverlay)
}
