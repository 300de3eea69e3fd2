/*
 * Runs place selection on the map only while the lifecycle owner is at least STARTED, handing the
 * map, resources, context and screen state through to `collectPlaceSelection`.
 */
package app.taxi.booking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.location2.RideScreenState
import android.content.Context
import app.overlay.ZoneRenderer as ResourceProvider
import com.google.android.gms.maps.GoogleMap as MapScope
import com.google.android.gms.maps.model.LatLng as Place

/**
 * Forwards each point chosen on the map (the camera's resting centre) to the callback.
 */
suspend fun lifecycleCollector(
    lifecycleOwner: LifecycleOwner,
    waypointFlow: MapScope,
    callback: (Place) -> Unit,
    resources: ResourceProvider,
    context: Context,
    viewModel: RideScreenState,
) {
    // `repeatOnLifecycle` cancels the block when the owner falls below STARTED and starts it
    // afresh on each return. This call suspends until the owner is destroyed.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // The lambda forwards each place to `callback` unchanged.
        collectPlaceSelection(
            waypointFlow = waypointFlow,
            callback = { place ->
                callback(place)
            },
            resources = resources,
            context = context,
            viewModel = viewModel,
        )
    }
}
