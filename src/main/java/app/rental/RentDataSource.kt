package app.rental

import app.preferences.AppPreferencesImpl
import app.preferences.AppPreferencesRepository
import com.squareup.moshi.Moshi
import core.EventRouter
import app.zone.dao.ZoneDao
import kotlinx.coroutines.flow.Flow

/**
 * The rental endpoints and what their calls read: the rental API, the stored preferences (for the
 * rental fleet id), the event router, the JSON decoder and the rider database.
 */
class RentDataSource(
    val api: RentApi,
    val eventRouter: EventRouter,
    val argsDecoder: Moshi,
    val riderDao: ZoneDao,
    val preferences: AppPreferencesRepository
) {
    /** Gives the stored preferences; a call reads the current value with first(). */
    val flowProvider: PreferencesFlowProvider = PreferencesFlowProvider(preferences)

    /** Reads the preferences of the data source. */
    class PreferencesFlowProvider(private val preferences: AppPreferencesRepository) {
        fun flow(): Flow<AppPreferencesImpl> = preferences.appPreferences
    }
}
