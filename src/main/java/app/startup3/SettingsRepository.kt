package app.startup3

import android.content.Context
import android.os.Build
import crash.CrashReportingInit
import app.fetch.CachedFetcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.first
import tormevan.rider.data.app.RiderSettings
import app.ui.payment.AndroidUtils

class SettingsRepository(private val api: AppApi, private val context: Context) {

    /**
     * Must be set before emitSettings runs.
     */
    lateinit var scope: CoroutineDispatcher

    // Settings start loading eagerly on first use, and the state is null until they arrive; a
    // failed load (the server out of reach at the start) is tried again every 5 s.
    private val stateHolder = lazy { flow { while (!emitSettings(this@SettingsRepository, this)) delay(5_000L) }.stateIn(CoroutineScope(scope), SharingStarted.Eagerly, null) }

    fun state(): StateFlow<*> = stateHolder.value as StateFlow<*>

    /** The settings as they load: null until they have arrived. */
    @Suppress("UNCHECKED_CAST")
    val dataStore: StateFlow<RiderSettings?> get() = state() as StateFlow<RiderSettings?>

    companion object {
        // Emits at most one settings value; on failure nothing is emitted and false is returned.
        suspend fun emitSettings(repository: SettingsRepository, collector: FlowCollector<RiderSettings>): Boolean {
            try {
                // CachedFetcher wraps the request; only the first emission of its flow is used.
                val settings: RiderSettings = CachedFetcher({
                    repository.api.getSettings(
                        "ANDROID",
                        Build.VERSION.RELEASE,
                        AndroidUtils.appVersion(repository.context)
                    )
                }, repository.scope).flow.first()
                collector.emit(settings)
            } catch (e: Exception) {
                CrashReportingInit.init()
                return false
            }
            return true
        }
    }
}
