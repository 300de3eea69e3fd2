/*
 * Collects the fragment's map settings request flow into a MapFragmentEmitter built with the
 * fragment and mode 1, suspending while that flow runs.
 */
package app.map.flow

import kotlinx.coroutines.CoroutineScope
import tormevan.app.features.map.MapFragment

class MapStateJob(val fragment: MapFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mapRouteFlow = fragment.mapSettings.requestFlow
        val fragmentEmitter = MapFragmentEmitter(fragment, 1)
        mapRouteFlow.collect(fragmentEmitter)
    }
}
