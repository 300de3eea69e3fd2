/*
 * Creates two fresh empty job holders on each invoke and collects the fragment's last-location
 * flow into a LocationMarkerCollector built with the fragment, both holders and this coroutine
 * scope.
 */
package app.map.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import tormevan.app.features.map.MapFragment

class MarkerUpdateJob(val fragment: MapFragment, completion: kotlin.coroutines.Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val markerJob = Ref.ObjectRef<Job?>()
        val accuracyJob = Ref.ObjectRef<Job?>()
        fragment.mapLifecycleObserver.lastLocationFlow.collect(
            LocationMarkerCollector(fragment, markerJob, scope, accuracyJob)
        )
    }
}
