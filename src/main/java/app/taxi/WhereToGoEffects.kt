package app.taxi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.taxi3.CurrentLocationLoader
import app.taxi3.MapResultRouter
import app.taxi3.SelectionIndexClamper
import app.taxi3.TaxiWhereToGoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Forwards the places chosen on the map (homeRoute's TaxiChooseOnMapResult) to the where-to-go
 * stops for as long as the caller's coroutine runs.
 */
@Suppress("UNCHECKED_CAST")
suspend fun observeMapResults(viewModel: TaxiWhereToGoViewModel) = coroutineScope {
    (MapResultRouter(viewModel, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}

/**
 * Each time the lifecycle reaches CREATED: resets the slide flags and, when the pick-up is still
 * empty, fills it from the current location.
 */
@Suppress("UNCHECKED_CAST")
suspend fun collectWhileCreated(lifecycle: Lifecycle, viewModel: TaxiWhereToGoViewModel) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED, CurrentLocationLoader(viewModel, null) as suspend CoroutineScope.() -> Unit)
}

/** Each time the lifecycle reaches RESUMED: focuses the last stop when no stop is focused. */
@Suppress("UNCHECKED_CAST")
suspend fun collectWhileResumed(lifecycle: Lifecycle, viewModel: TaxiWhereToGoViewModel) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, SelectionIndexClamper(viewModel, null) as suspend CoroutineScope.() -> Unit)
}
