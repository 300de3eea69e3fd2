package app.zones

import app.preferences.AppPreferencesImpl
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

class ZonesLoadCoroutine(
    val preferencesRef: Ref.ObjectRef<AppPreferencesImpl>,
    val zonesFetcher: ZonesFetcher,
) : suspend () -> Unit {

    /**
     * Takes only the first emitted preferences snapshot and stores it in the shared ref for
     * ZoneEntityMapper.
     */
    override suspend fun invoke() {
        val preferencesFlow = zonesFetcher.preferencesRepository.observePreferences()
        preferencesRef.element = preferencesFlow.first()
    }
}
