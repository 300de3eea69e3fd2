/*
 * Mirrors marker dragging into an int state: while the owner is at least STARTED, a drag start
 * sets 1 and each drag-move event sets 0, so 1 holds only until the first move. Collection
 * restarts whenever the lifecycle returns to STARTED.
 */
package app.booking.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.google.maps.android.ktx.MarkerDragEvent
import com.google.maps.android.ktx.MarkerDragStartEvent
import com.google.maps.android.ktx.markerDragEvents
import androidx.compose.runtime.MutableIntState
import com.google.android.gms.maps.GoogleMap

/**
 * Collects the map's events into [onResult] while the lifecycle is at least STARTED.
 */
internal suspend fun collectLifecycleMap(
    lifecycleOwner: LifecycleOwner,
    mapController: GoogleMap,
    onResult: MutableIntState
) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        mapController.markerDragEvents().collect {
            if (it is MarkerDragStartEvent) {
                onResult.intValue = 1
                return@collect
            }
            if (it is MarkerDragEvent) {
                onResult.intValue = 0
                return@collect
            }
            // Drag-end events and any other event type fall through here and leave the value
            // unchanged.
            return@collect
        }
    }
}
