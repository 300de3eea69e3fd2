package app.map2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// Re-emits the zone's flow, or a fallback flow when there is no zone or it has no flow.
private suspend fun switchCollector(
    collector: FlowCollector<Any?>,
    currentZone: CachedFetcher<Unit, ZoneWrapper>?,
    fallback: suspend FlowCollector<Any?>.() -> Unit
) {
    val zoneFlow = currentZone?.flow ?: flow(fallback)
    collector.emitAll(zoneFlow)
}
