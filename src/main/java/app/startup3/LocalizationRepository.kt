package app.startup3

import app.localization.LocalizationState
import crash.CrashReportingInit
import app.fetch.CachedFetcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import localization.LocalizationItem
import localization.LocalizationSource
import app.preferences.AppPreferencesRepository
import app.ui.StringResolver
import tormevan.core.data.app.LocalizationResponse
import java.util.Locale

class LocalizationRepository(private val api: AppApi) {

    /**
     * scope and localeStore must be assigned before any suspend method runs, or lateinit throws.
     */
    lateinit var scope: CoroutineDispatcher
    lateinit var localeStore: AppPreferencesRepository

    lateinit var localizationSource: LocalizationSource
    var loaded: Boolean = false

    // The stored texts, observed as the table changes, once the texts of the current language
    // have been synced; empty until then. A failed sync (the server out of reach at the start)
    // shows the stored texts and is tried again every 5 s. Sharing stops five seconds after the
    // last collector.
    private val stateHolder = lazy {
        localizationSource.observeAll().combine(flow {
            val langCode = getCurrentLanguage(this@LocalizationRepository)
            while (!syncLocalization(langCode, localeStore.appPreferences.first().localizationLastUpdateTimestamp).also { emit(it) }) delay(5_000L)
        }) { items, _ -> LocalizationState(items.associate { it.key to it.value }) }
            .stateIn(CoroutineScope(scope), SharingStarted.WhileSubscribed(5000L), LocalizationState(emptyMap()))
    }

    fun state(): StateFlow<*> = stateHolder.value as StateFlow<*>

    // The same texts as a StringResolver for the screens, shared as state() is.
    private val resolverHolder = lazy {
        stateHolder.value.map { StringResolver(it.texts) }
            .stateIn(CoroutineScope(scope), SharingStarted.WhileSubscribed(5000L), StringResolver())
    }

    /** The app's texts in the current language, as the screens look them up. */
    fun observe(): StateFlow<StringResolver> = resolverHolder.value

    /**
     * Reads the stored timestamp, so only changes since the last sync are requested.
     */
    suspend fun fetchLocalization(langCode: String): LocalizationResponse =
        api.getLocalization(langCode, localeStore.appPreferences.first().localizationLastUpdateTimestamp)

    /**
     * Returns false on any exception instead of rethrowing, so callers only see success or
     * failure.
     */
    suspend fun syncLocalization(langCode: String, lastUpdateTimestamp: String?): Boolean {
        try {
            val response: LocalizationResponse =
                CachedFetcher({ api.getLocalization(langCode, lastUpdateTimestamp) }, scope).flow.first()
            val items = response.toItems()
            // An empty response is stored as a single placeholder entry
            val items2 = if (items.isEmpty()) listOf(LocalizationItem("fixEmpty", "fixEmpty")) else items
            // A delta merge happens only when a timestamp was sent and the server answered for the
            // same language; otherwise the table is replaced, for example after a language switch.
            if (lastUpdateTimestamp != null && response.code == langCode) {
                localizationSource.insertAll(items2)
            } else {
                localizationSource.replaceAll(items2)
            }
            // The language is saved only after the items are stored, so a failure never records a
            // language whose strings are missing.
            localeStore.saveLanguageName(response.languageName)
            localeStore.saveLocalizationUpdate(response.code, response.dateUpdated)
        } catch (e: Exception) {
            CrashReportingInit.init()
            return false
        }
        return true
    }

    companion object {
        // Falls back to the device language, or "EN", when no language is stored yet
        suspend fun getCurrentLanguage(repository: LocalizationRepository): String {
            var langCode = repository.localeStore.appPreferences.first().appLanguageCode
            // An empty stored code means first launch; the fallback is saved with a null timestamp
            // so the next sync fetches everything.
            if (langCode.length == 0) {
                val language = Locale.getDefault().language
                // Only two-letter locale codes are accepted, for example "de" becomes "DE";
                // anything else falls back to "EN".
                langCode = if (!language.isNullOrEmpty() && language.length == 2) {
                    language.uppercase(Locale.ROOT)
                } else {
                    "EN"
                }
                repository.localeStore.updateAppLanguage(langCode, null)
            }
            return langCode
        }
    }
}
