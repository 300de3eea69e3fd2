/*
 * Suspends until the preferences flow emits, then stores that first value in the shared Ref that
 * ZoneEntityMapper reads when it saves the zone version. If the flow completes without emitting,
 * first() throws NoSuchElementException.
 */
package app.zones

import zones.ZonesRepository as ZonesFetcher

import app.preferences.AppPreferencesImpl
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

class ZonesLoadCoroutine(
    val preferencesRef: Ref.ObjectRef<AppPreferencesImpl>,
    val zonesFetcher: ZonesFetcher,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val preferencesFlow = zonesFetcher.preferencesRepository.appPreferences
        preferencesRef.element = preferencesFlow.first()
    }
}
