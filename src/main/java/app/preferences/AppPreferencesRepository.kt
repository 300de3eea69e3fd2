package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.session.serverNow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.util.Locale
import preferences.SaveLocalizationTimestamp

class AppPreferencesRepository {
    /**
     * Must be set before appPreferences or any save is first used, or access throws.
     */
    lateinit var dataStore: DataStore<Preferences>
    /**
     * Lazy so the mapped flow is built once, after dataStore has been assigned.
     */
    private val appPreferencesLazy = lazy {
        dataStore.data.map { it.toAppPreferences() }
    }
    val appPreferences: Flow<AppPreferencesImpl> get() = appPreferencesLazy.value

    /**
     * The stored access token as it changes: empty while no rider is signed in, as the start
     * reads it.
     */
    fun observeStartup(): Flow<String> = appPreferences.map { it.accessToken }


    suspend fun saveAccessToken(
        accessToken: String,
    ) {
        dataStore.edit { saveAccessToken(it, accessToken) }
    }



    suspend fun updateAppLanguage(languageCode: String, languageName: String?) {
        // Reads the current code first so the save can be told whether the language actually
        // changed.
        val prefs = appPreferences.first()
        dataStore.edit { saveLanguagePrefs(it, languageCode != prefs.appLanguageCode, languageCode, languageName) }
    }

    suspend fun setUserFleetId(fleetId: Int) {
        editWith(SetUserFleetId(fleetId, null))
    }

    suspend fun setRentalFleetId(fleetId: Int) {
        editWith(SetRentalFleetId(fleetId, null))
    }

    /** The support area chosen for the sharing flow; the other flows keep theirs. */
    suspend fun setSupportAreaIdForSharing(areaId: Int) {
        editWith(SetSupportAreaForSharingFlow(areaId, null))
    }

    /** The support area chosen for the taxi flow; the other flows keep theirs. */
    suspend fun setSupportAreaIdForTaxi(areaId: Int) {
        editWith(SetSupportAreaForTaxiFlow(areaId, null))
    }

    /** The support area chosen for the rental flow; the other flows keep theirs. */
    suspend fun setSupportAreaIdForRental(areaId: Int) {
        editWith(SetSupportAreaForRentalFlow(areaId, null))
    }

    /** The vehicle that a deep link named; an empty id clears it once it has been shown. */
    suspend fun setVehicleIdFromDeepLink(vehicleId: String) {
        editWith(SetVehicleIdFromDeepLink(vehicleId, null))
    }

    /** When the sharing zones were stored, in which language and for which fleet. */
    suspend fun setZone(timestamp: Long, languageCode: String, fleetId: Int) {
        editWith(SetZone(timestamp, languageCode, fleetId, null))
    }

    /** When the rental zones were stored, in which language and for which fleet. */
    suspend fun setRentalZone(timestamp: Long, languageCode: String, fleetId: Int) {
        editWith(SetRentalZone(timestamp, languageCode, fleetId, null))
    }

    /** Runs [step], one of the compiled preference edits (a suspend step on the preferences). */
    @Suppress("UNCHECKED_CAST")
    internal suspend fun editWith(step: Any) {
        dataStore.edit(step as suspend (MutablePreferences) -> Unit)
    }

    /**
     * A null name leaves the stored name as it is.
     */
    suspend fun saveLanguageName(languageName: String?) {
        dataStore.edit { saveLanguageName(it, languageName) }
    }

    /**
     * Stores the language of the synced texts and the server's date of their last change (a null
     * date removes the stored one, so that the next sync fetches every text).
     */
    suspend fun saveLocalizationUpdate(languageCode: String, dateUpdated: String?) {
        updateAppLanguage(languageCode, null)
        editWith(SaveLocalizationTimestamp(dateUpdated, null))
    }

    /**
     * The countries that the country picker lists: each ISO 3166 code with its name in the app
     * language, sorted by that name, so the order follows the language.
     */
    fun getDataStore(): Flow<List<Pair<String, String>>?> = appPreferences.map { prefs ->
        Locale.getISOCountries().map { it to Locale("", it).getDisplayCountry(Locale(prefs.appLanguageCode)) }
            .sortedBy { it.second }
    }

    /**
     * The server's time (the stored calibration, see serverNow) in the device's time zone: once
     * at once, then at the start of every minute, until the collector is cancelled.
     */
    fun currentTimeFlow(): Flow<ZonedDateTime> = flow {
        while (true) {
            val now = appPreferences.first().serverNow().atZone(ZoneId.systemDefault())
            emit(now)
            delay(60_000L - (now.second * 1_000L + now.nano / 1_000_000L))
        }
    }
}

/** This time written with a DateTimeFormatter pattern, in English ("h:mm a" gives "3:05 PM"). */
fun TemporalAccessor.formatPattern(pattern: String): String =
    DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH).format(this)
