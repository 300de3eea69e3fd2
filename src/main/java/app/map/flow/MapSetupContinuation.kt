package app.map.flow

import A4.SetupCallback
import com.google.android.gms.maps.GoogleMap
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.SupportMapFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import tormevan.app.features.map.MapFragment

// Waits for the map, configures it and starts the jobs that keep it in sync with the fragment.
private suspend fun CoroutineScope.setupMap(
    fragment: MapFragment,
    supportMapFragment: SupportMapFragment
) {
    // Suspends until the getMapAsync callback resumes with the map; cancelling this scope abandons
    // the wait.
    val map = suspendCancellableCoroutine<GoogleMap> { cont ->
        supportMapFragment.getMapAsync(ContinuationResumer(0, cont))
    }
    val settings = map.f()
    map.i(false)
    settings.s(false)
    settings.t(false)
    map.n(SetupCallback(7))
    map.m(ClickListener())
    // Must be assigned before the next step, which reads fragment.viewModel.
    fragment.viewModel = map

    val mapViewModel = fragment.mapViewModel!!
    mapViewModel.stateFlow.o(fragment.viewModel)

    // Cancels any earlier job first so only one marker job runs after a repeated setup.
    fragment.mapPreferences?.cancel()
    fragment.mapPreferences = launch(block = MarkerUpdateJob(fragment, null))

    // Collection is tied to the view lifecycle, not this scope, so it stops when the view is
    // destroyed.
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        collectMapState(fragment)
    }

    fragment.binding?.c?.setOnTouchListener(MapTouchListener(0, fragment))
}
