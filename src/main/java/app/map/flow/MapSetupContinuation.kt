package app.map.flow

import app.map.flow.MarkerClickConsumer
import com.google.android.gms.maps.GoogleMap
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.SupportMapFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import tormevan.app.features.map.MapFragment

// Waits for the map, configures it and starts the jobs that keep it in sync with the fragment.
internal suspend fun CoroutineScope.setupMap(
    fragment: MapFragment,
    supportMapFragment: SupportMapFragment
) {
    // Suspends until the getMapAsync callback resumes with the map; cancelling this scope abandons
    // the wait.
    val map = suspendCancellableCoroutine<GoogleMap> { cont ->
        supportMapFragment.getMapAsync(ContinuationResumer(0, cont))
    }
    val settings = map.uiSettings
    map.setMyLocationEnabled(false)
    settings.setCompassEnabled(false)
    settings.setMapToolbarEnabled(false)
    map.setOnMarkerClickListener(MarkerClickConsumer())
    map.setOnMapClickListener(NoOpLatLngListener())
    // Must be assigned before the next step, which reads fragment.googleMap.
    fragment.googleMap = map

    val mapViewModel = fragment.mapFragmentState!!
    mapViewModel.stateFlow.value = fragment.googleMap

    // Cancels any earlier job first so only one marker job runs after a repeated setup.
    fragment.mapPreferences?.cancel()
    fragment.mapPreferences = launch(block = MarkerUpdateJob(fragment, null))

    // Collection is tied to the view lifecycle, not this scope, so it stops when the view is
    // destroyed.
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        collectMapState(fragment)
    }

    fragment.binding?.overlay?.setOnTouchListener(MapPressRecorder(0, fragment))
}
