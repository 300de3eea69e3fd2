package app.taxi.booking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.GoogleMap as MapScope
import com.google.android.gms.maps.model.LatLng as Place

/** Collects the places of [flow] only while [lifecycleOwner] is at least STARTED. */
suspend fun lifecycleFlowLauncher(
    lifecycleOwner: LifecycleOwner,
    flow: MapScope,
    callback: (Place) -> Unit,
) {
    // Collection stops below STARTED and restarts from a fresh collect when STARTED again.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flowConsumer(flow) { place ->
            callback(place)
        }
    }
}
