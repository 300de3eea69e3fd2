/*
 * Forwards each value of the fragment's azimuthFlow to a MapFragmentEmitter, suspending until
 * cancelled.
 */
package app.map.flow

import tormevan.app.features.map.MapFragment

internal suspend fun collectMapState(fragment: MapFragment) {
    // Throws if lifecycleObserver is still null when collection starts.
    val zoomMap = fragment.lifecycleObserver!!.azimuthFlow
    zoomMap.collect(MapFragmentEmitter(fragment, 0))
}
